/*
 * Retained fragment for recording voice notes, holding a chronometer, a record button, the
 * recorder and the output file. Its view is inflated once and reused across configuration changes.
 * The toolbar's home button and back presses both go through confirmAndExit, which asks first
 * while a recording runs and otherwise closes the activity. The recorder is released when the
 * fragment is finally destroyed.
 */
package com.jaltetec.didgah.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentBackPressedCallback;
import androidx.fragment.app.FragmentViewLifecycleOwner;

import app.ui.support.ActionClickListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import serverinfo.DialogClickListener;

import resources.FontResources;
import resources.IdResources;
import resources.LayoutResources;
import resources.StringResources;

import utils.UiUtils;

public class VoiceRecorderFragment extends BaseFragment {

    /**
     * Kept across view recreations, which is possible because the instance is retained.
     */
    public View rootView;
    public boolean mIsRecording = false;
    public Chronometer mChronometer;
    public ImageView mRecordButton;
    public MediaRecorder mMediaRecorder;
    public File mOutputFile;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reused views keep their found children and click listener, so onViewCreated need not set
        // them again.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutResources.fragment_voice_recorder, container, false);
        }
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Reads the same field getViewLifecycleOwner() would check, so the null check gives the
        // same error.
        FragmentViewLifecycleOwner viewLifecycleOwner = mViewLifecycleOwner;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed;
        // each new view adds a fresh one.
        dispatcher.addCallback(viewLifecycleOwner, new FragmentBackPressedCallback(this, 3));
        return rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmAndExit();
            return true;
        }
        // Returning false lets the activity or other fragments handle the item.
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // On recreation the saved state is non-null, and the fields already point into the reused
        // rootView, so the lookups are skipped.
        if (savedInstanceState == null) {
            mChronometer = rootView.findViewById(IdResources.fragment_voice_recorder__chronometer);
            mRecordButton = rootView.findViewById(IdResources.fragment_voice_recorder__button_record);
            // Views are found before this check, but the font and click listener are set only with
            // an activity.
            if (getActivity() == null) return;
            Context context = getActivity();
            // A restricted context cannot load resources, so a null typeface is passed, which
            // gives the default font.
            Typeface font = context.isRestricted() ? null
                    : ResourcesCompat.loadFont(context, FontResources.iran_sans_mobile_light, new TypedValue(), Typeface.NORMAL, null, false, false);
            mChronometer.setTypeface(font);

            mRecordButton.setOnClickListener(new ActionClickListener(6, this));
        }

    }

    /**
     * Throws IOException when the temporary file cannot be created.
     */
    public final void createOutputFile() throws IOException {
        // Without an activity, mOutputFile keeps its earlier value.
        if (getActivity() == null)
            return;

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The name is "AAC_", the timestamp and "_"; createTempFile adds random characters and the
        // ".aac" suffix, so two files in the same second do not collide.
        String fileName = "AAC_" + timeStamp + "_";
        // If getExternalCacheDir() returns null, File.createTempFile uses the system temporary
        // directory.
        mOutputFile = File.createTempFile(fileName, ".aac", getActivity().getExternalCacheDir());
    }

    public final void confirmAndExit() {
        if (getActivity() == null) return;

        // Only a running recording triggers the confirmation; the dialog listener decides what a
        // confirmed exit does.
        if (mIsRecording)
            UiUtils.showConfirmDialog((AppCompatActivity) getActivity(), StringResources.fragment_voice_recorder__confirm_dialog_message,
                    new DialogClickListener(3, this));
        else
            getActivity().finish();
    }

    @Override
    public final void onDestroy() {
        // A recording still running when the fragment goes for good is dropped with its recorder.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            // Cleared so the recorder is not released twice.
            mMediaRecorder = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the home button.
        setHasOptionsMenu(true);
        // Retained so the recorder, output file and recording flag survive configuration changes;
        // onDestroy then runs only when the activity really finishes.
        setRetainInstance(true);
    }
}
