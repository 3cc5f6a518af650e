/*
 * Holds two maps keyed by module type, one listing the modules available on mobile and one giving
 * each type's subscription type; the constructor stores both references as passed.
 */
package com.jaltetec.didgah.common.account;

import java.util.List;
import java.util.Map;

import common.ModuleType;
import com.jaltetec.didgah.common.version.Module;
import account.SubscriptionType;

public class AvailableMobileModulesHolder {

    public Map<ModuleType, List<Module>> mobileAvailableModules;

    public Map<ModuleType, SubscriptionType> subscriptionTypes;

    public AvailableMobileModulesHolder(Map<ModuleType, List<Module>> mobileAvailableModules, Map<ModuleType, SubscriptionType> subscriptionTypes) {
        this.mobileAvailableModules = mobileAvailableModules;
        this.subscriptionTypes = subscriptionTypes;
    }
}
