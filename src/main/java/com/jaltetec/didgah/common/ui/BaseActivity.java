package com.jaltetec.didgah.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaltetec.didgah.common.history.ChangeHistoryActivity;
import com.jaltetec.didgah.saferemotetool.SafeRemoteToolSettingsActivity;

import app.ui.support.CallbackDispatcher;
import calvifen.CalviFenCallback;
import dialog.DialogButtonListener;
import links.LinkDialog;
import common.R;
import com.jaltetec.didgah.common.update.model.AppUpdate;

/**
 * Common base of the app's activities: tracks whether it is in the foreground, pads its content by
 * the window insets, keeps a navigation drawer up to date and opens the drawer's screens.
 */
public class BaseActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    public final CalviFenCallback registerUserTrialCallback = new CalviFenCallback(2, this);
    public final DialogButtonListener restartListener = this::restart;
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new CallbackDispatcher(9, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        if (hasNavigationDrawer()) {
            updateNavigationDrawer();
        }
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasNavigationDrawer() {
        return false;
    }

    /** Refreshes the drawer's header and items; called whenever the drawer is shown. */
    public void updateNavigationDrawer() {
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_navigation_drawer__item_changes_history) {
            startActivity(new Intent(this, ChangeHistoryActivity.class));
            return true;
        } else if (id == R.id.menu_navigation_drawer__item_settings) {
            startActivity(new Intent(this, SafeRemoteToolSettingsActivity.class));
            return true;
        }
        return false;
    }

    /** Offers the update's download links; the chosen one is opened. */
    public void getNewVersion(AppUpdate appUpdate) {
        LinkDialog.show(this, appUpdate);
    }

    /** Starts the app again from its launcher activity. */
    public void restart() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finishAffinity();
    }
}
