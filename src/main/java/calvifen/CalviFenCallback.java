/*
 * Handles the results of configuration requests made during the trial onboarding, choosing the
 * branch by type and acting on the fragment or activity held in target. The outcome of a
 * standard-version request shows a toast, and on success the fragment is also closed. Exceptions
 * are logged, or passed to ErrorHandler when the target is a BaseActivity. A successful trial
 * registration records the standard subscription both in the account's stored module data and in
 * the application, then offers a restart dialog.
 */
package calvifen;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.account.AvailableMobileModulesHolder;
import com.jaltetec.didgah.common.async.ServerError;
import com.jaltetec.didgah.common.configuration.ConfigurationCallbackWrapper;
import com.jaltetec.didgah.common.onboarding.trial.CalviFenFragment;
import com.jaltetec.didgah.common.ui.BaseActivity;

import java.util.HashMap;

import common.ModuleType;
import resources.StringResources;

import account.AccountHelper;
import account.SubscriptionType;

import logging.Logger;

import dialog.DialogButtonListener;
import dialog.MessageDialog;

import error.ErrorHandler;

import exception.RequestException;

import json.JsonConverter;

import notice.Notice;

import util.Utils;

/**
 * type selects the target: 0 expects a CalviFenFragment, 1 a FragmentActivity, 2 a
 * BaseActivity. Other types fall back to the superclass, except in onExceptionOccurred, where
 * every type but 0 and 1 expects a BaseActivity.
 */
public final class CalviFenCallback extends ConfigurationCallbackWrapper {

    /**
     * Fixed at construction; picks the branch each callback runs.
     */
    public final int type;
    /**
     * Its runtime type must match type, or the casts in the callbacks throw ClassCastException.
     */
    public final Object target;

    public CalviFenCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onStandardRequestSent(int requestID) {
        switch (type) {
            case 0: {
                CalviFenFragment calviFenFragment = (CalviFenFragment) target;
                // The toast and dismiss() are skipped while getActivity() returns null.
                if (calviFenFragment.getActivity() != null) {
                    Toast.makeText(calviFenFragment.getActivity(), StringResources.light_version_request_successful, Toast.LENGTH_SHORT).show();
                    // The fragment is dismissed after the toast, and only while it is attached.
                    calviFenFragment.dismiss();
                }
            }
            break;
            case 1: {
                FragmentActivity activity = (FragmentActivity) target;
                Toast.makeText(activity, StringResources.light_version_request_successful, Toast.LENGTH_SHORT).show();
            }
            break;
            default:
                // Types other than 0 and 1 keep the superclass behaviour.
                super.onStandardRequestSent(requestID);
        }


    }

    @Override
    public final void onExceptionOccurred(int requestID, RequestException ex) {
        switch (type) {
            case 0: {
                // Logging comes first, so the exception is recorded even when the fragment is
                // detached and no toast appears.
                Logger.getInstance().logException("CalviFenFragment.sendStandardVersionRequest()", ex);
                CalviFenFragment calviFenFragment = (CalviFenFragment) target;
                if (calviFenFragment.getActivity() != null) {
                    Toast.makeText(calviFenFragment.getActivity(), StringResources.light_version_request_fail, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 1: {
                Logger.getInstance().logException("AsyncOperationException.sendStandardVersionRequest()", ex);
                Toast.makeText((FragmentActivity) target, StringResources.light_version_request_fail, Toast.LENGTH_SHORT).show();
            }
            break;
            default: {
                BaseActivity baseActivity = (BaseActivity) target;
                ServerError serverError = ex.serverError;
                // The event is logged only when serverError is present, matches the expected
                // reference GUID and reference code 39, and analytics is available; serverError is
                // null-checked before its fields are read.
                if (serverError != null && Utils.areEqual(serverError.referenceSoftwareGuid, "00000000-0000-0000-0000-000000000000") && ex.serverError.referenceCode == 39 && baseActivity.firebaseAnalytics != null) {
                    baseActivity.firebaseAnalytics.logEvent("trial_expired", null);
                }

                // ErrorHandler runs in every case of this branch, whether or not the event was
                // logged.
                new ErrorHandler().handle(baseActivity, ex, "BaseActivityregisterUserTrialCallback().onExceptionOccurred");
            }
            break;
        }
    }

    @Override
    public void onUserTrialRegistered(int requestId, boolean successful) {

        switch (type) {
            // Only type 2, a BaseActivity target, handles trial registration here; every other
            // type goes to the superclass.
            case 2: {
                BaseActivity baseActivity = (BaseActivity) target;
                if (successful) {
                    if (baseActivity.firebaseAnalytics != null) {
                        baseActivity.firebaseAnalytics.logEvent("register_trial", null);
                    }

                    ModuleType moduleType = ((BaseApplication) baseActivity.getApplication()).getModuleType();
                    String accountName = AccountHelper.getAccountName(baseActivity);
                    // The stored module data is updated only when an account name exists, its
                    // availableModules data is non-empty, and the JSON parses to a non-null
                    // holder. Otherwise this step is skipped silently, while the application
                    // update and the dialog below still run.
                    if (!TextUtils.isEmpty(accountName)) {
                        Account account = new Account(accountName, "ir.jaltetec.didgah");
                        String jsonHolder = AccountManager.get(baseActivity).getUserData(account, "availableModules");
                        if (!TextUtils.isEmpty(jsonHolder)) {
                            AvailableMobileModulesHolder availableMobileModulesHolder = (AvailableMobileModulesHolder) new JsonConverter()
                                    .fromJson(AvailableMobileModulesHolder.class, jsonHolder);
                            if (availableMobileModulesHolder != null) {
                                if (availableMobileModulesHolder.subscriptionTypes == null) {
                                    // A holder stored without a subscriptionTypes map gets a new
                                    // one, so the put below cannot fail on null.
                                    availableMobileModulesHolder.subscriptionTypes = new HashMap<>();
                                }

                                // Replaces any earlier entry for this module type, then writes the
                                // whole holder back as JSON under the same key.
                                availableMobileModulesHolder.subscriptionTypes.put(moduleType, SubscriptionType.STANDARD);
                                AccountManager.get(baseActivity).setUserData(account, "availableModules",
                                        (new JsonConverter()).toJson(availableMobileModulesHolder));
                            }
                        }
                    }

                    ((BaseApplication) baseActivity.getApplication()).subscriptionType = SubscriptionType.STANDARD;

                    // The positive button reuses the activity's restartListener; the negative
                    // button gets no listener.
                    DialogButtonListener listener = baseActivity.restartListener;
                    MessageDialog dialogFragment = new MessageDialog();
                    dialogFragment.message = baseActivity.getString(StringResources.dialog__register_trial_complete);
                    dialogFragment.mode = 0;
                    dialogFragment.positiveButtonTitle = baseActivity.getString(StringResources.dialog__positive_button_title_restart_now);
                    dialogFragment.positiveButtonListener = listener;
                    dialogFragment.negativeButtonTitle = baseActivity.getString(StringResources.dialog__negative_button_title_return);
                    dialogFragment.negativeButtonListener = null;
                    // The dialog is shown through getSupportFragmentManager() under a fixed tag.
                    dialogFragment.show(baseActivity.getSupportFragmentManager(), "tag_dialog_register_trial_complete");
                } else {
                    // On failure a Notice is anchored to the activity's content view, and no
                    // account data or subscription type is changed.
                    View contentView = baseActivity.findViewById(android.R.id.content);
                    Notice.make(StringResources.trial_register_failed, contentView).show();
                }
            }
            break;
            default:
                super.onUserTrialRegistered(requestId, successful);
                break;

        }

    }
}
