/*
 * Base fragment that prepares a multiple-permissions launcher as it attaches, for subclasses to
 * use in requestPermissions(). onAttach builds the contract, a result callback and a deferred
 * activity lookup, then hands them with launcherReference to an OnPreAttachedListener. That
 * listener runs at once or is queued, depending on the fragment's state.
 */
package com.jaltetec.didgah.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.fragment.app.FragmentActivity;

import app.ui.support.CallbackDispatcher;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import listeners.PermissionDialogButtonListener;

public abstract class PermissionFragment extends BaseFragment {

    /**
     * Dialog button listeners tied to this fragment, told apart only by the code passed in, 0 or
     * 1.
     */
    public final PermissionDialogButtonListener settingsButtonListener = new PermissionDialogButtonListener(this, 0);
    public final PermissionDialogButtonListener backButtonListener = new PermissionDialogButtonListener(this, 1);
    /** The permissions launcher registered on attach; requestPermissions() launches through it. */
    public final AtomicReference<ActivityResultLauncher> launcherReference = new AtomicReference<>();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        CallbackDispatcher callback = new CallbackDispatcher(11, this);
        // requireActivity() throws when the fragment has no activity; wrapping it in a supplier
        // delays that lookup until the listener runs.
        Supplier<FragmentActivity> registryProvider = this::requireActivity;
        // Result callbacks must be registered before the fragment is created
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // launcherReference is final, so whatever the listener stores stays visible to
        // requestPermissions() through the same reference.
        OnPreAttachedListener preAttachedListener = new OnPreAttachedListener(this, registryProvider, launcherReference, contract, callback);
        // When mState is 0 or 1, the listener runs immediately. When mState is negative, it is queued
        // in mOnPreAttachedListeners instead.
        if (mState >= 0) {
            preAttachedListener.onPreAttached();
        } else {
            // Queued listeners run later, outside this method.
            mOnPreAttachedListeners.add(preAttachedListener);
        }
    }

    /**
     * Each subclass decides which permissions to ask for and when.
     */
    public abstract void requestPermissions();

    /**
     * Final and empty, so subclasses cannot add view setup here, and this class does nothing once
     * the view exists.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
