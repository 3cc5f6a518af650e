/*
 * A settings screen whose preferences are stored under the name "SafeRemoteTool". Changes to them
 * trigger no extra work here.
 */
package com.jaltetec.didgah.saferemotetool;

import android.content.SharedPreferences;

import com.jaltetec.didgah.common.preferences.SettingsActivity;

public final class SafeRemoteToolSettingsActivity extends SettingsActivity {
    @Override
    public final String getPreferenceName() {
        return "SafeRemoteTool";
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
    }
}
