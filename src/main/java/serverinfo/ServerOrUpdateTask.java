package serverinfo;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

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

import exchange.Exchangeable;

import util.ListUtils;

import utils.CollectionUtils;

/**
 * One task with two jobs. In mode 0 it fetches the server list: data is the request body, payload
 * a ResultCallback, mContext a FragmentActivity. In mode 1 it checks for updates: data is an
 * UpdateCheckListener, payload an ApplicationIdentifier, mContext an Application.
 */
public final class ServerOrUpdateTask extends NetworkTask {
    /**
     * In mode 0 this is the request id echoed to onResult, which lets stale results be dropped. In
     * mode 1 it is the version reported to the update server.
     */
    public final int currentVersionNumber;
    public final ContextWrapper mContext;
    public final int mode;
    public final Object payload;
    public final Object data;

    /**
     * The first Application goes to the base class. The second is used for preferences, package
     * info and the device id.
     */
    public ServerOrUpdateTask(Application application, Application application1, UpdateCheckListener updateCheckListener, int i, ApplicationIdentifier applicationIdentifier) {
        super(application);
        this.mode = 1;
        this.mContext = application1;
        this.data = updateCheckListener;
        this.currentVersionNumber = i;
        this.payload = applicationIdentifier;
    }

    @Override
    public final void onRequestFailed(Exception exc) {
        switch (this.mode) {
            case 0:
                ((ResultCallback) this.payload).onExceptionOccurred(new RequestError(exc));
                return;
            default:
                // last_check_update is written on failure as well as on success.
                Context context = (Application) this.mContext;
                if (context != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    (TextUtils.isEmpty("client_config") ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences("client_config", 0)).edit().putLong("last_check_update", currentTimeMillis).commit();
                }
                ((UpdateCheckListener) this.data).onExceptionOccurred(0, new RequestError(exc));
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.mode) {
            case 0:
                ServerInformationModel[] serverInformationModelArr = (ServerInformationModel[]) obj;
                ((ResultCallback) this.payload).onResult(this.currentVersionNumber, ListUtils.toList((Exchangeable[]) serverInformationModelArr));
                return;
            default:
                AppUpdateModel appUpdateModel = (AppUpdateModel) obj;
                UpdateCheckListener listener = (UpdateCheckListener) this.data;
                Context context = (Application) this.mContext;
                if (context != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    (TextUtils.isEmpty("client_config") ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences("client_config", 0)).edit().putLong("last_check_update", currentTimeMillis).commit();
                }
                // A null model is reported as onUpdateChecked(null) rather than as an error.
                if (appUpdateModel != null) {
                    try {
                        UpdateInfo updateInfo = new UpdateInfo(appUpdateModel, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
                        // A mandatory update resets the timestamp written just above to 0.
                        if (updateInfo.mandatory) {
                            (TextUtils.isEmpty("client_config") ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences("client_config", 0)).edit().putLong("last_check_update", 0L).commit();
                        }
                        ArrayList arrayList = updateInfo.versions;
                        // The first entry's versionCode is stored, or -1 when the list is empty.
                        // For versions [57, 55] it stores 57.
                        int i = CollectionUtils.isEmpty(arrayList) ? -1 : ((ReleaseNote) arrayList.get(0)).versionCode;
                        (TextUtils.isEmpty("client_config") ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences("client_config", 0)).edit().putInt("key_latest_version", i).commit();
                        listener.onUpdateChecked(updateInfo);
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        // The preferences written above stay changed even when the installed
                        // package cannot be read.
                        listener.onExceptionOccurred(0, new RequestError(e));
                        return;
                    }
                }
                listener.onUpdateChecked(null);
                return;
        }
    }

    @Override
    public final void startRequest() {
        switch (this.mode) {
            case 0:
                int flags = AppSettings.flags;
                String url = VersionInfo.baseUrl + "/Server/Server/GetServers";
                // Posts the body string to GetServers and expects an array of
                // ServerInformationModel.
                RequestManager.getInstance((FragmentActivity) this.mContext).post(url, (String) this.data, ServerInformationModel[].class, this, this);
                return;
            default:
                Context context = (Application) this.mContext;
                String deviceId = null;
                if (context != null) {
                    try {
                        deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    } catch (Exception e) {
                        // Without a readable device id an empty one is sent.
                    }
                }
                // The identifier is sent as its ordinal, so reordering ApplicationIdentifier
                // constants changes the value the server receives.
                ApplicationIdentifier identifier = (ApplicationIdentifier) this.payload;
                int sdkInt = Build.VERSION.SDK_INT;
                String deviceModel = RequestManager.deviceModel;
                String appName = VersionInfo.appName;
                // For example, version 42, ordinal 0 and SDK 34 give
                // "?CurrentVersionNumber=42&ApplicationIdentifier=0&DeviceOSVersion=34&…". A
                // missing device id is sent as an empty value.
                String str2 = AppSettings.updateHost + "/wp-content/apps/api/android/v2/versions?CurrentVersionNumber=" + this.currentVersionNumber + "&ApplicationIdentifier=" + identifier.ordinal() + "&DeviceOSVersion=" + sdkInt + "&DeviceIdentifier=" + (deviceId != null ? deviceId : "") + "&DeviceModelName=" + deviceModel;
                RequestManager.getInstance(context).get(str2, AppUpdateModel.class, this, this, false, 15000);
                return;
        }
    }

    /**
     * Mode 0 constructor. The int i is the request id.
     */
    public ServerOrUpdateTask(FragmentActivity activity, boolean z, String body, ServerInformationCallback serverInformationCallback, int i) {
        super(activity, z);
        this.mode = 0;
        this.mContext = activity;
        this.data = body;
        this.payload = serverInformationCallback;
        this.currentVersionNumber = i;
    }
}
