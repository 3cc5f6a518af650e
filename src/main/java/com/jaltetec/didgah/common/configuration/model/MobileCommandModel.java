/*
 * Holds a mobile command's id, key and subscription type. As an Exchangeable it converts into a
 * MobileCommand built from this model, and exchange ignores its arguments.
 */
package com.jaltetec.didgah.common.configuration.model;

import exchange.Exchangeable;

import com.jaltetec.didgah.common.configuration.MobileCommand;

public class MobileCommandModel implements Exchangeable {

    public int Id;

    public String Key;

    public int SubscriptionType;

    public MobileCommandModel(final int id, final String key, final int subscriptionType) {
        this.Id = id;
        this.Key = key;
        this.SubscriptionType = subscriptionType;
    }

    @Override
    public MobileCommand exchange(final Object... objects) {
        return new MobileCommand(this);
    }
}
