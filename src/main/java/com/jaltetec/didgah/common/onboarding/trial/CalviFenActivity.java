/*
 * Hosts the standard-version offer and decides when to show it. offer checks for a signed-in
 * account and the user's opt-out, then reads the module subscription types stored as JSON in the
 * account's user data. It starts this activity only when the app's module is on BASE. onCreate
 * adds the offer fragment once, passing the request-standard-version flag on from the intent, and
 * the back key opens the fragment's cancel dialog instead of closing the activity.
 */
package com.jaltetec.didgah.common.onboarding.trial;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.account.AvailableMobileModulesHolder;
import com.jaltetec.didgah.common.ui.BaseActivity;

import account.AccountHelper;
import account.SubscriptionType;
import json.JsonConverter;

/** Shows the standard-version offer (CalviFenFragment); back asks before closing it. */
public class CalviFenActivity extends BaseActivity {
    public static final String TAG_FRAGMENT = "tag_fragment_trial_on_boarding";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, and adding another here
        // would stack a second copy.
        if (savedInstanceState == null) {
            CalviFenFragment fragment = new CalviFenFragment();
            Bundle arguments = new Bundle();
            // Defaults to false, so without the extra the button offers the trial.
            arguments.putBoolean(CalviFenFragment.KEY_REQUEST_STANDARD_VERSION,
                    getIntent().getBooleanExtra(CalviFenFragment.KEY_REQUEST_STANDARD_VERSION, false));
            fragment.setArguments(arguments);
            // Shown in the activity's own content, where the back key and the failure notice reach it.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, TAG_FRAGMENT).commit();
        }
    }

    @Override
    public void onBackPressed() {
        CalviFenFragment fragment = (CalviFenFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        // Normal back handling applies only when no fragment is found under TAG_FRAGMENT.
        if (fragment != null) {
            fragment.showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts the offer for a signed-in account whose app module is on the base subscription,
     * unless the user turned the offer off.
     */
    public static void offer(Activity activity) {
        Account account = AccountHelper.getAccount(activity);
        // With no account or a stored opt-out, offer returns before reading any subscription data.
        if (account == null || activity.getSharedPreferences("client_config", 0).getBoolean("key_trial_on_boarding_canceled", false)) {
            return;
        }
        BaseApplication application = (BaseApplication) activity.getApplication();
        String json = AccountManager.get(activity).getUserData(account, "availableModules");
        // Empty or missing user data yields no holder, and the stored type is then null.
        AvailableMobileModulesHolder holder = TextUtils.isEmpty(json) ? null
                : (AvailableMobileModulesHolder) new JsonConverter().fromJson(AvailableMobileModulesHolder.class, json);
        SubscriptionType stored = holder == null || holder.subscriptionTypes == null ? null : holder.subscriptionTypes.get(application.getModuleType());
        // A type stored for the module wins, and the application's own subscriptionType is used
        // only when none is stored. For example, a stored non-BASE type suppresses the offer even
        // if the application's type is BASE.
        if ((stored != null ? stored : application.subscriptionType) == SubscriptionType.BASE) {
            activity.startActivity(new Intent(activity, CalviFenActivity.class));
        }
    }
}
