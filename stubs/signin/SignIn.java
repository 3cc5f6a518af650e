// Stand-in for the company's sign-in library: signs the device's account in at the application server and keeps the session it hands out.
package signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import callback.OperationCallback;

import com.google.gson.JsonObject;

import com.jaltetec.didgah.common.version.VersionInfo;

import error.OperationException;

import network.RequestManager;

public final class SignIn {
    public static final String ACCOUNT_TYPE = "ir.jaltetec.didgah";

    private SignIn() {
    }

    public static void signIn(Context context, OperationCallback callback) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        JsonObject body = new JsonObject();
        body.addProperty("AccountName", accounts.length > 0 ? accounts[0].name : "");
        RequestManager.getInstance(context).post(VersionInfo.baseUrl + "/Account/Account/SignIn", body, JsonObject.class,
                response -> {
                    RequestManager.session = ((JsonObject) response).get("SessionId").getAsString();
                    callback.onSuccess();
                },
                error -> callback.onExceptionOccurred(error instanceof OperationException
                        ? (OperationException) error : new OperationException(error)));
    }
}
