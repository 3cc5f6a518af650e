/*
 * Network task that posts a password request model to the server and turns the returned credential
 * model into a binding holding three credential strings. It hands that binding to the dialog
 * callback, and a failure is wrapped in a RequestError and reported to the same callback.
 */
package serverinfo;

import android.content.Context;

import binding.PageHeaderBinding;

import callback.ResultCallback;

import com.jaltetec.didgah.common.version.VersionInfo;
import com.jaltetec.didgah.saferemotetool.model.CredentialModel;
import com.jaltetec.didgah.saferemotetool.model.PasswordRequestModel;

import error.RequestError;

import network.NetworkTask;
import network.RequestManager;

public final class PasswordRequestTask extends NetworkTask {
    public final ResultCallback callback;
    public final Context context;
    public final PasswordRequestModel requestModel;

    public PasswordRequestTask(Context context, PasswordRequestModel requestModel, ServerInformationDialogCallback callback) {
        super(context, true);
        this.context = context;
        this.requestModel = requestModel;
        this.callback = callback;
    }

    @Override
    public final void onRequestFailed(Exception exception) {
        this.callback.onExceptionOccurred(new RequestError(exception));
    }

    @Override
    public final void onResponse(Object response) {
        // The request names CredentialModel.class as the response type, so response must be that
        // class.
        CredentialModel credentialModel = (CredentialModel) response;
        // Values are copied as returned, so a null field in the model stays null in the binding.
        PageHeaderBinding credentials = new PageHeaderBinding(8);
        credentials.windowsUsername = credentialModel.getWindowsUsername();
        credentials.windowsPassword = credentialModel.getWindowsPassword();
        credentials.didgahPassword = credentialModel.getDidgahPassword();
        this.callback.onSuccess(credentials);
    }

    @Override
    public final void startRequest() {
        String url = VersionInfo.baseUrl + "/Server/Server/GetPassword";
        // The task itself is passed as both trailing arguments, and the response is requested as
        // CredentialModel, which onResponse casts back.
        RequestManager.getInstance(this.context).post(url, this.requestModel, CredentialModel.class, this, this);
    }
}
