package com.jaltetec.didgah.common.version;

/** The server module versions an app supports. */
public class Versions {
    public String[] jaltetecSupportVersions;
}
