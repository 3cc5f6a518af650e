package com.jaltetec.didgah.common.version;

/**
 * The common library's view of the application server; baseUrl comes from the "base_url"
 * setting (support.AppSettings), like VersionInfo.baseUrl.
 */
public final class VersionSettings {
    public static String baseUrl = "";

    private VersionSettings() {
    }
}
