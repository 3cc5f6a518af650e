/*
 * Network task with two modes set by the constructor. Mode 0 posts a request body to fetch the
 * server list and passes the result to a server callback. Mode 1 asks the update host for
 * available versions and reports them to an update listener. The payload, data and
 * currentVersionNumber fields change meaning with the mode, and startRequest, onResponse and
 * onRequestFailed each switch on it the same way. Mode 1 also records the time of each finished
 * check in the client_config preferences.
 */
package serverinfo;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import callback.ResultCallback;

import com.jaltetec.didgah.common.update.model.AppUpdateModel;
import com.jaltetec.didgah.common.version.VersionInfo;
import com.jaltetec.didgah.saferemotetool.model.ServerInformationModel;

import error.RequestError;

import java.util.ArrayList;

import network.NetworkTask;
import network.RequestManager;

import support.AppSettings;

import update.ApplicationIdentifier;
import update.UpdateCheckListener;
import update.UpdateInfo;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

import util.ListUtils;

import utils.CollectionUtils;

public final class ServerOrUpdateTask extends NetworkTask {
    /**
     * In mode 0 this holds the request id, which the server callback compares to the latest one to
     * drop outdated results.
     */
    public final int currentVersionNumber;
    public final ContextWrapper mContext;
    public final int mode;
    public final Object payload;
    public final Object data;

    public ServerOrUpdateTask(Application application, Application context, UpdateCheckListener listener, int currentVersionNumber, ApplicationIdentifier identifier) {
        super(application);
        this.mode = 1;
        // The context kept for preferences and requests is the second argument, and the first goes
        // only to the superclass.
        this.mContext = context;
        this.data = listener;
        this.currentVersionNumber = currentVersionNumber;
        this.payload = identifier;
    }

    @Override
    public final void onRequestFailed(Exception exception) {
        switch (this.mode) {
            case 0:
                ((ResultCallback) this.payload).onExceptionOccurred(new RequestError(exception));
                return;
            default:
                Context context = this.mContext;
                if (context != null) {
                    // A failed check still stamps the current time, just as a successful one does.
                    context.getSharedPreferences("client_config", Context.MODE_PRIVATE).edit().putLong("last_check_update", System.currentTimeMillis()).commit();
                }
                ((UpdateCheckListener) this.data).onExceptionOccurred(0, new RequestError(exception));
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.mode) {
            case 0:
                ((ResultCallback) this.payload).onResult(this.currentVersionNumber, ListUtils.toList((ServerInformationModel[]) response));
                return;
            default:
                AppUpdateModel appUpdateModel = (AppUpdateModel) response;
                UpdateCheckListener listener = (UpdateCheckListener) this.data;
                Context context = this.mContext;
                if (context != null) {
                    context.getSharedPreferences("client_config", Context.MODE_PRIVATE).edit().putLong("last_check_update", System.currentTimeMillis()).commit();
                }
                if (appUpdateModel != null) {
                    try {
                        // The installed version code is read from the package manager and given to
                        // UpdateInfo with the server model.
                        UpdateInfo updateInfo = new UpdateInfo(appUpdateModel, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
                        if (updateInfo.mandatory) {
                            // A mandatory update overwrites the stamp just written with 0.
                            context.getSharedPreferences("client_config", Context.MODE_PRIVATE).edit().putLong("last_check_update", 0L).commit();
                        }
                        ArrayList versions = updateInfo.versions;
                        // An empty versions list stores -1. Otherwise the first entry's
                        // versionCode is stored, so the first entry is taken as the latest
                        // version.
                        int latestVersion = CollectionUtils.isEmpty(versions) ? -1 : ((ReleaseNote) versions.get(0)).versionCode;
                        context.getSharedPreferences("client_config", Context.MODE_PRIVATE).edit().putInt("key_latest_version", latestVersion).commit();
                        listener.onUpdateChecked(updateInfo);
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        listener.onExceptionOccurred(0, new RequestError(e));
                        return;
                    }
                }
                // A null response reports no update info rather than an error.
                listener.onUpdateChecked(null);
        }
    }

    @Override
    public final void startRequest() {
        switch (this.mode) {
            case 0:
                String url = VersionInfo.baseUrl + "/Server/Server/GetServers";
                RequestManager.getInstance(this.mContext).post(url, this.data, ServerInformationModel[].class, this, this);
                return;
            default:
                Context context = this.mContext;
                String deviceId = null;
                if (context != null) {
                    try {
                        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        // Without a readable device id an empty one is sent.
                    }
                }
                ApplicationIdentifier identifier = (ApplicationIdentifier) this.payload;
                // For example, version 42, the first identifier constant and SDK 33 give
                // ?CurrentVersionNumber=42&ApplicationIdentifier=0&DeviceOSVersion=33&DeviceIdentifier=
                // followed by the id and model. The identifier is sent by ordinal, so reordering
                // its constants changes the number.
                String updateUrl = AppSettings.updateHost + "/wp-content/apps/api/android/v2/versions?CurrentVersionNumber=" + this.currentVersionNumber + "&ApplicationIdentifier=" + identifier.ordinal() + "&DeviceOSVersion=" + Build.VERSION.SDK_INT + "&DeviceIdentifier=" + (deviceId != null ? deviceId : "") + "&DeviceModelName=" + RequestManager.deviceModel;
                RequestManager.getInstance(context).get(updateUrl, AppUpdateModel.class, this, this, false, 15000);
        }
    }

    /**
     * Mode 0 constructor.
     */
    public ServerOrUpdateTask(FragmentActivity activity, boolean showProgress, String body, ServerInformationCallback callback, int requestId) {
        super(activity, showProgress);
        // Mode 0 puts the body in data and the callback in payload, so each field's type depends
        // on which constructor ran.
        this.mode = 0;
        this.mContext = activity;
        this.data = body;
        this.payload = callback;
        this.currentVersionNumber = requestId;
    }
}
