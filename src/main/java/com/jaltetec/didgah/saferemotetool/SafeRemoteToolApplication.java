/*
 * An Application for this module. It reports its module type and app id, names itself, and narrows
 * BaseApplication's shared SUPPORTING_VERSIONS to one support version before returning that
 * object. At start-up initializeApp runs the base setUp first, then registers this instance with
 * ModuleRegistry while holding the class lock, and finally replaces the registry's instance.
 */
package com.jaltetec.didgah.saferemotetool;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.version.Module;
import com.jaltetec.didgah.common.version.Versions;

import java.util.ArrayList;

import common.ModuleType;

import registry.ModuleRegistry;

import apps.AppId;

public final class SafeRemoteToolApplication extends BaseApplication {
    public static final ArrayList supportedVersions = new ArrayList();

    {
        // This initializer runs for every instance. It overwrites the shared versions and appends
        // another JALTETEC_SUPPORT entry to the static list.
        SUPPORTING_VERSIONS.jaltetecSupportVersions = new String[]{"V20180507"};

        supportedVersions.add(Module.JALTETEC_SUPPORT);
    }

    @Override
    public final ModuleType getAppType() {
        return ModuleType.SAFE_REMOTE_TOOL;
    }

    @Override
    public final AppId getAppId() {
        return AppId.SAFE_REMOTE_TOOL;
    }

    @Override
    public final Versions getVersions() {
        // The shared object is returned, so the version array set in the initializer is what
        // callers see.
        return BaseApplication.SUPPORTING_VERSIONS;
    }

    @Override
    public final void setAppTitle() {
        APP_NAME = "Didgah Safe Remote Tool";
    }

    @Override
    public final void initializeApp(boolean isUserLoggedIn) {
        setUp(true, isUserLoggedIn);
        // Registration is synchronized on the ModuleRegistry class.
        synchronized (ModuleRegistry.class) {
            ModuleRegistry.register(this);
        }
        ModuleRegistry.instance = ModuleRegistry.createInstance(null);
    }
}
