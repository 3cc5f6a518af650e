/*
 * Sends the configuration endpoint's two POST calls through one task type whose moduleType picks
 * the call. Null means the standard-version request, and any other value registers that module's
 * trial. Each static entry point builds a task and executes it. The task posts a JSON body to
 * baseUrl + PATH + the call's name and routes the answer to the matching callback method. A
 * failure goes to onExceptionOccurred as a WrappedException, always with the caller's request id.
 */
package com.jaltetec.didgah.common.configuration;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.jaltetec.didgah.common.ui.BaseActivity;
import com.jaltetec.didgah.common.version.VersionSettings;

import java.util.List;

import common.ModuleType;
import exception.RequestException;
import exception.WrappedException;
import network.NetworkTask;
import network.RequestManager;

/**
 * The application server's configuration calls. Each answer, or its failure, reaches the callback
 * with the caller's request id.
 */
public final class Configuration {
    /**
     * Shared with the access-code fetchers, which append their own call names to it.
     */
    public static final String PATH = "/Configuration/Configuration/";

    private Configuration() {
    }

    /**
     * One listener serves every configuration call, so a caller tells answers apart by requestId;
     * ConfigurationCallbackWrapper supplies empty defaults.
     */
    public interface ConfigurationCallback {
        void onAccessCodesFetched(int requestId, AccessCode accessCode);

        void onStaffGroupsFetched(int requestId, List staffGroups);

        void onStandardRequestSent(int requestId);

        void onUserTrialRegistered(int requestId, boolean successful);

        void onExceptionOccurred(int requestId, RequestException exception);
    }

    public static void sendStandardVersionRequest(int requestId, FragmentActivity activity, ConfigurationCallback callback) {
        new ConfigurationTask(activity, requestId, callback, null).execute();
    }

    public static void registerUserTrial(int requestId, BaseActivity activity, ConfigurationCallback callback, ModuleType moduleType) {
        new ConfigurationTask(activity, requestId, callback, moduleType).execute();
    }

    /** The standard-version request (no module) or the trial registration of a module. */
    static final class ConfigurationTask extends NetworkTask {
        private final int requestId;
        private final ConfigurationCallback callback;
        /**
         * Null selects the standard-version request; the value also decides which callback
         * receives the answer.
         */
        private final ModuleType moduleType;

        ConfigurationTask(Context context, int requestId, ConfigurationCallback callback, ModuleType moduleType) {
            super(context);
            this.requestId = requestId;
            this.callback = callback;
            this.moduleType = moduleType;
        }

        @Override
        public void startRequest() {
            JsonObject body = new JsonObject();
            // The standard-version request posts {}, while a trial registration posts
            // {"ModuleType": "<enum name>"}.
            if (moduleType != null) {
                body.addProperty("ModuleType", moduleType.name());
            }
            RequestManager.getInstance(taskContext).post(VersionSettings.baseUrl + PATH
                    + (moduleType == null ? "standardVersionRequest" : "registerUserTrial"), body, JsonObject.class, this, this);
        }

        @Override
        public void onResponse(Object response) {
            // The standard-version answer's body is not read; any response counts as sent.
            if (moduleType == null) {
                callback.onStandardRequestSent(requestId);
            } else {
                JsonObject answer = (JsonObject) response;
                // A missing body or a missing Successful field counts as failure: {} gives false,
                // {"Successful": true} gives true.
                callback.onUserTrialRegistered(requestId, answer != null && answer.has("Successful")
                        && answer.get("Successful").getAsBoolean());
            }
        }

        @Override
        public void onRequestFailed(Exception exception) {
            callback.onExceptionOccurred(requestId, new WrappedException(exception));
        }
    }
}
