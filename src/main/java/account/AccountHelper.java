package account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import common.ModuleType;

/** The device's account of the app's account type, through AccountManager. */
public final class AccountHelper {
    public static final String ACCOUNT_TYPE = "ir.jaltetec.didgah";

    /** The first account of the app's type, or null when the device has none. */
    public static Account getAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        return accounts.length == 0 ? null : accounts[0];
    }

    public static String getAccountName(Context context) {
        Account account = getAccount(context);
        return account == null ? null : account.name;
    }

    /** Stores on the account which app uses it. */
    public static void setAppType(Context context, ModuleType appType) {
        Account account = getAccount(context);
        if (account != null) {
            AccountManager.get(context).setUserData(account, "appType", appType.name());
        }
    }
}
