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

import support.AppSettings;

/**
 * Posts the request model to GetPassword and hands the returned credentials to a dialog callback.
 */
public final class PasswordRequestTask extends NetworkTask {
    public final ResultCallback callback;
    public final Context context;
    public final PasswordRequestModel requestModel;

    public PasswordRequestTask(Context context, PasswordRequestModel passwordRequestModel, ServerInformationDialogCallback serverInformationDialogCallback) {
        super(context, true);
        this.context = context;
        this.requestModel = passwordRequestModel;
        this.callback = serverInformationDialogCallback;
    }

    @Override
    public final void onRequestFailed(Exception exception) {
        // Failures are wrapped in RequestError, so the callback only ever sees that type.
        this.callback.onExceptionOccurred(new RequestError(exception));
    }

    @Override
    public final void onResponse(Object obj) {
        // The request names CredentialModel.class as the response type, so obj must be that class.
        CredentialModel credentialModel = (CredentialModel) obj;
        PageHeaderBinding pageHeaderBinding = new PageHeaderBinding(8);
        // Copies all three credential fields. The binding is what the dialog receives in
        // onSuccess.
        pageHeaderBinding.windowsUsername = credentialModel.getWindowsUsername();
        pageHeaderBinding.windowsPassword = credentialModel.getWindowsPassword();
        pageHeaderBinding.didgahPassword = credentialModel.getDidgahPassword();
        this.callback.onSuccess(pageHeaderBinding);
    }

    @Override
    public final void startRequest() {
        int flags = AppSettings.flags;
        String url = VersionInfo.baseUrl + "/Server/Server/GetPassword";
        RequestManager.getInstance(this.context).post(url, this.requestModel, CredentialModel.class, this, this);
    }
}
