/*
 * Lets a caller implement only the configuration answers it waits for. Every method here,
 * including the failure callback, does nothing, so any answer or failure the subclass does not
 * override is dropped without notice.
 */
package com.jaltetec.didgah.common.configuration;

import java.util.List;

import exception.RequestException;

/** A ConfigurationCallback that ignores every answer; callers override the ones they wait for. */
public class ConfigurationCallbackWrapper implements Configuration.ConfigurationCallback {
    @Override
    public void onAccessCodesFetched(int requestId, AccessCode accessCode) {
    }

    @Override
    public void onStaffGroupsFetched(int requestId, List staffGroups) {
    }

    @Override
    public void onStandardRequestSent(int requestId) {
    }

    @Override
    public void onUserTrialRegistered(int requestId, boolean successful) {
    }

    @Override
    public void onExceptionOccurred(int requestId, RequestException exception) {
    }
}
