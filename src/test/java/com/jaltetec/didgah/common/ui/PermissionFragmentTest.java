/*
 * Feeds permission results into PermissionFragment through a hosted test subclass and checks what
 * follows: a callback when something is granted, and a dialog listing permissions denied without a
 * rationale. answer builds the activity, adds the fragment and launches its permission launcher.
 * It then hands the shadow's recorded request back with chosen results, so the fragment handles
 * them as if they came from the system.
 */
package com.jaltetec.didgah.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import dialogs.MessageDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {
    /**
     * Tag under which the fragment shows its denied-permissions dialog.
     */
    private static final String TAG = "tag_dialog_show_non_rational_permission";
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    public static class CameraFragment extends PermissionFragment {
        /**
         * Counts calls to requestPermissions instead of requesting, so tests can see when the
         * fragment calls back.
         */
        int calls;

        @Override
        public void requestPermissions() {
            calls++;
        }
    }

    private VoiceRecorderActivity activity;
    private CameraFragment fragment;

    private void answer(String[] permissions, int... results) {
        activity = Robolectric.buildActivity(VoiceRecorderActivity.class).setup().get();
        fragment = new CameraFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commit();
        // launcherReference holds the fragment's registered launcher; launching it records the
        // request on the shadow activity.
        fragment.launcherReference.get().launch(permissions);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Results line up by index with permissions, and the activity routes them back to the
        // fragment's launcher.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private String dialogMessage() {
        MessageDialogFragment dialog = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        assertNotNull(dialog);
        // The dialog fragment must exist and be showing before its message is read.
        assertTrue(dialog.mDialog.isShowing());
        return shadowOf(dialog.mAlertDialog).getMessage().toString();
    }

    @Test
    public void deniedWithoutRationaleListsEachTitle() {
        answer(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, DENIED, DENIED);
        // Each denied permission adds one "Permission denied: <title>\n" line, in request order.
        assertEquals("Permission denied: Camera\nPermission denied: Microphone\n", dialogMessage());
        // With nothing granted, requestPermissions is not called.
        assertEquals(0, fragment.calls);
        MessageDialogFragment dialog = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // Drops earlier started intents so that only the one started by the button is seen.
        shadowOf(activity).clearNextStartedActivities();
        dialog.mAlertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The positive button opens this app's details page in system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void grantedCallsBack() {
        answer(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PackageManager.PERMISSION_GRANTED, DENIED);
        // One grant is enough for one call back, while the denied microphone is still listed.
        assertEquals(1, fragment.calls);
        assertEquals("Permission denied: Microphone\n", dialogMessage());
    }

    @Test
    public void rationaleSkipsTheDialog() {
        activity = Robolectric.buildActivity(VoiceRecorderActivity.class).setup().get();
        // A denial for which a rationale may be shown does not produce the dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        fragment = new CameraFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commit();
        fragment.launcherReference.get().launch(new String[]{Manifest.permission.CAMERA});
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{DENIED});
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TAG));
    }

    @Test
    public void deniedNotificationsShowNothing() {
        answer(new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS}, DENIED, DENIED);
        // A denied POST_NOTIFICATIONS in the same request suppresses the dialog entirely, even for
        // the camera.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TAG));
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void unknownPermissionShowsItsName() {
        answer(new String[]{"com.example.OWN"}, DENIED);
        // A permission with no known title is listed by its raw name.
        assertEquals("Permission denied: com.example.OWN\n", dialogMessage());
    }
}
