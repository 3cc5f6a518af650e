/*
 * Runs VoiceRecorderActivity through a record-and-stop cycle driven by one button and checks what
 * it hands back. The first press makes VoiceRecorderFragment record into a new .aac file in the
 * external cache directory. The second press stops it and finishes with RESULT_OK, a content URI
 * from a file provider, and the file size. The other tests cover the authority suffix extra,
 * back-press handling, recreation, and a cache directory where the file cannot be created.
 */
package com.jaltetec.didgah.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import resources.IdResources;
import resources.StringResources;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {

    private static VoiceRecorderActivity open(Intent intent) {
        return Robolectric.buildActivity(VoiceRecorderActivity.class, intent).setup().get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), VoiceRecorderActivity.class);
    }

    private static View button(Activity activity) {
        // The same button both starts and stops recording.
        return activity.findViewById(IdResources.fragment_voice_recorder__button_record);
    }

    @Test
    public void twoPressesReturnTheRecordedFile() throws Exception {
        VoiceRecorderActivity activity = open(intent());
        assertEquals(activity.getString(StringResources.activity_voice_recorder__title), activity.getTitle().toString());
        assertNotNull(activity.findViewById(IdResources.fragment_voice_recorder__chronometer));
        button(activity).performClick();
        // The fragment is looked up by tag so its recording fields can be inspected.
        VoiceRecorderFragment fragment = (VoiceRecorderFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_fragment_voice_recorder");
        assertTrue(fragment.mIsRecording);
        File file = fragment.mOutputFile;
        assertTrue(file.getName().endsWith(".aac"));
        assertEquals(activity.getExternalCacheDir(), file.getParentFile());
        button(activity).performClick();

        assertFalse(fragment.mIsRecording);
        // The second press stops recording and sets the result before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Uri uri = result.getData();
        assertEquals("content", uri.getScheme());
        // The default authority is the package name plus a fixed file-provider suffix.
        assertEquals(activity.getPackageName() + ".didgahfile.fileprovider", uri.getAuthority());
        // The size extra must equal the bytes written; -1 would mean the extra is missing.
        assertEquals(file.length(), result.getLongExtra("key_voice_recorded_file_size", -1));
        // The URI must be readable through the content resolver, with the file name as its display
        // name.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(file.getName(), cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void authoritySuffixExtraNamesTheProvider() {
        // key_authority_suffix replaces the default suffix, so the authority becomes the package
        // name plus ".files".
        VoiceRecorderActivity activity = open(intent().putExtra("key_authority_suffix", ".files"));
        button(activity).performClick();
        button(activity).performClick();
        assertEquals(activity.getPackageName() + ".files", shadowOf(activity).getResultIntent().getData().getAuthority());
    }

    @Test
    public void backWhileRecordingAsksThenStops() {
        VoiceRecorderActivity activity = open(intent());
        button(activity).performClick();
        // Back during recording asks first instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VoiceRecorderFragment fragment = (VoiceRecorderFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_fragment_voice_recorder");
        // After confirming, either the fragment is gone or its recorder field is null.
        assertNull(fragment == null ? null : fragment.mMediaRecorder);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordingSurvivesRecreation() {
        ActivityController<VoiceRecorderActivity> controller = Robolectric.buildActivity(VoiceRecorderActivity.class, intent()).setup();
        button(controller.get()).performClick();
        // recreate rebuilds the activity, yet the fragment found afterwards still reports
        // recording, so one more press stops it and returns RESULT_OK.
        VoiceRecorderActivity activity = controller.recreate().get();
        VoiceRecorderFragment fragment = (VoiceRecorderFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_fragment_voice_recorder");
        assertTrue(fragment.mIsRecording);
        button(activity).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backWhileIdleFinishes() {
        VoiceRecorderActivity activity = open(intent());
        // With nothing recording, back finishes at once and shows no dialog.
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uncreatableFileShowsToastAndDoesNotRecord() throws Exception {
        VoiceRecorderActivity activity = open(intent());
        File cache = activity.getExternalCacheDir();
        // Replacing the cache directory with a plain file makes creating the output file fail.
        cache.delete();
        assertTrue(cache.createNewFile());
        button(activity).performClick();
        VoiceRecorderFragment fragment = (VoiceRecorderFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_fragment_voice_recorder");
        assertFalse(fragment.mIsRecording);
        // The failure is shown as a toast, and recording never starts.
        assertEquals(activity.getString(StringResources.fragment_voice_recorder__error_start_recorder_voice), ShadowToast.getTextOfLatestToast());
    }
}
