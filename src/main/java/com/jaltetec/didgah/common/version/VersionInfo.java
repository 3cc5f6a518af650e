package com.jaltetec.didgah.common.version;

/**
 * What the app reports about itself and where its application server is. baseUrl comes from the
 * "base_url" setting (support.AppSettings).
 */
public final class VersionInfo {
    public static String baseUrl = "";
    public static String appName = "";

    private VersionInfo() {
    }
}
