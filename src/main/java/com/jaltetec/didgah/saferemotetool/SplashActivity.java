/*
 * A start-up activity that shows the splash screen and then chooses between onboarding and the
 * main screen. It reads the last onboarding version from preferences, loads the onboarding items
 * newer than that version, sorts them and keeps at most three. It then records the installed
 * versionCode as the new last version. With no items left it opens MainActivity, passing on any
 * launch extras; otherwise it opens OnBoardingActivity with the items.
 */
package com.jaltetec.didgah.saferemotetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.onboarding.OnBoardingActivity;
import com.jaltetec.didgah.common.onboarding.OnBoardingComparator;
import com.jaltetec.didgah.common.onboarding.OnBoardingItem;
import com.jaltetec.didgah.common.onboarding.OnBoardingLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import common.R;

import account.AccountHelper;

import splash.SplashScreenDelegate;

import splashcompat.SplashScreenApi31;

import utils.CollectionUtils;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends Activity {
    public static final int INITIAL_VERSION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreenDelegate splashScreen;
        // On API 31 and above, the SplashScreenApi31 variant is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = new SplashScreenApi31(this);
        } else {
            splashScreen = new SplashScreenDelegate(this);
        }
        splashScreen.prepare();

        super.onCreate(savedInstanceState);
        // Nothing is left to wait for: the splash goes at once.
        splashScreen.setCondition(() -> false);

        ArrayList<OnBoardingItem> items = null;
        // A missing key reads as "0".
        String version = getSharedPreferences("client_persist_config", MODE_PRIVATE)
                .getString("key_last_on_boarding_version", "0");
        // parseInt throws on a non-numeric value. This class only ever writes versionCode strings
        // to this key.
        int lastOnBoardingVersion = Integer.parseInt(version);
        // On a fresh install the stored value is 0, so items stays null, onboarding is skipped and
        // only the version is recorded.
        if (lastOnBoardingVersion != INITIAL_VERSION) {
            items = OnBoardingLoader.loadItems(this, "OnBoardingItems.json");
            if (items != null) {
                for (Iterator<OnBoardingItem> iterator = items.iterator(); iterator.hasNext(); ) {
                    OnBoardingItem item = iterator.next();
                    // Item ids are compared with the stored versionCode. Example: with a stored 12
                    // and ids 10, 13 and 15, only 13 and 15 remain.
                    if (item.id <= lastOnBoardingVersion) {
                        iterator.remove();
                    }
                }

                Collections.sort(items, new OnBoardingComparator(0));

                if (items.size() > 3) {
                    // The subList view is copied into a new ArrayList because the view itself is
                    // not Serializable, and the list is later put into the Intent as a
                    // Serializable extra.
                    items = new ArrayList<>(items.subList(0, 3));
                }
            }
        }

        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String lastVersion = String.valueOf(packageInfo.versionCode);
            // The value is written on every launch, whether or not onboarding is shown. Next time,
            // items up to this build's versionCode are filtered out.
            getSharedPreferences("client_persist_config", MODE_PRIVATE).edit()
                    .putString("key_last_on_boarding_version", lastVersion).commit();
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        // items is null both when the stored version is 0 and when loading returns null.
        if (CollectionUtils.isEmpty(items)) {
            // The app type is stored only when an account already exists.
            if (AccountHelper.getAccount(this) != null) {
                AccountHelper.setAppType(this, ((BaseApplication) getApplication()).getAppType());
            }

            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Launch extras are forwarded so that MainActivity receives whatever data started the
            // app.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            com.jaltetec.didgah.common.onboarding.trial.CalviFenActivity.offer(this);
            // finish removes the splash from the back stack, so Back does not return to it.
            finish();
        } else {
            Intent intent = new Intent(this, OnBoardingActivity.class);
            intent.putExtra("key_app_name", getString(R.string.local_app_name));
            intent.putExtra("key_on_boarding_items", items);
            startActivity(intent);
            finish();
        }
    }
}
