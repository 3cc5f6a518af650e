/*
 * Robolectric tests of the update check, run against a StandInServer whose URL setUp puts in
 * AppSettings.updateHost. Results land in the shared client_config preferences and in result[0],
 * which the listener fills with an UpdateInfo, the string "null" or a RequestError. One test
 * drives VersionHelper.check end to end, including the update dialog and the once-a-day skip.
 * Another shows that a failed fetch still stamps the check time. The last feeds hand-built answers
 * straight into ServerOrUpdateTask.onResponse.
 */
package update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.jaltetec.didgah.common.history.ChangeHistoryActivity;
import com.jaltetec.didgah.common.update.model.AppUpdateModel;
import com.jaltetec.didgah.common.version.VersionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import error.RequestError;
import serverinfo.ServerOrUpdateTask;
import stubserver.StandInServer;
import static network.StandInRule.await;
import support.AppSettings;
import com.jaltetec.didgah.common.update.model.AppUpdate;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final StandInServer server = new StandInServer();
    private Application app;
    private SharedPreferences prefs;
    /**
     * A one-element array so the anonymous listener can write the outcome; null means no callback
     * yet, which the await in failureStillStampsLastCheck relies on.
     */
    private final Object[] result = new Object[1];
    private final UpdateCheckListener listener = new UpdateCheckListener() {
        // A null info is stored as the string "null" so it stays distinguishable from no callback
        // at all.
        public void onUpdateChecked(UpdateInfo info) { result[0] = info == null ? "null" : info; }
        public void onExceptionOccurred(int id, RequestError error) { result[0] = error; }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        AppSettings.updateHost = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("client_config", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checkStoresLatestVersionAndShowsUpdateDialog() throws Exception {
        ChangeHistoryActivity activity = Robolectric.buildActivity(ChangeHistoryActivity.class,
                new Intent().putExtra("key_app_update", new AppUpdate())).setup().get();
        VersionHelper.check(app);
        // The background check writes this key; one more idle afterwards lets main-thread work
        // queued after the write run before the dialog is looked up.
        await(() -> prefs.contains("key_latest_version"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, prefs.getInt("key_latest_version", 0));
        assertTrue(prefs.getLong("last_check_update", 0) > 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // not mandatory: closing keeps the activity
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // a second check within a day is skipped
        prefs.edit().remove("key_latest_version").commit();
        VersionHelper.check(app);
        // Nothing signals a skipped check, so a fixed 200 ms sleep and one idle give a running
        // check time to write before the assert.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("key_latest_version"));
    }

    @Test
    public void failureStillStampsLastCheck() throws Exception {
        // With the server stopped before the fetch, the listener is expected to get a RequestError
        // instead of an UpdateInfo.
        server.stop();
        AppUpdate.fetch(app, listener, 12, true);
        await(() -> result[0] != null);
        assertTrue(result[0] instanceof RequestError);
        assertTrue(prefs.getLong("last_check_update", 0) > 0);
    }

    /**
     * Builds an answer with one ReleaseNote per code, in the given order; versionName is "1." plus
     * the code minus 10, so 14 gives "1.4", and no codes gives an empty array.
     */
    private static AppUpdateModel model(int... codes) {
        AppUpdateModel model = new AppUpdateModel();
        model.versions = new ReleaseNote[codes.length];
        for (int i = 0; i < codes.length; i++) {
            model.versions[i] = new ReleaseNote();
            model.versions[i].versionCode = codes[i];
            model.versions[i].versionName = "1." + (codes[i] - 10);
        }
        return model;
    }

    @Test
    public void mandatoryEmptyAndNullAnswers() {
        // The task is given answers directly through onResponse, with no network, and reports to
        // the same listener; 12 is the version it compares against.
        ServerOrUpdateTask task = new ServerOrUpdateTask(app, app, listener, 12, ApplicationIdentifier.SAFE_REMOTE_TOOL);
        AppUpdateModel mandatory = model(14, 13);
        // Only the older entry, 13, is marked mandatory, yet the info is expected to be mandatory
        // with 14 stored as the newest.
        mandatory.versions[1].mandatory = true;
        task.onResponse(mandatory);
        UpdateInfo info = (UpdateInfo) result[0];
        assertTrue(info.mandatory && info.hasNewVersion);
        // The -5 default shows the stamp is written as 0, not merely left unset.
        assertEquals(0L, prefs.getLong("last_check_update", -5));
        assertEquals(14, prefs.getInt("key_latest_version", 0));

        // a mandatory update's close button finishes the activity
        ChangeHistoryActivity activity = Robolectric.buildActivity(ChangeHistoryActivity.class,
                new Intent().putExtra("key_app_update", new AppUpdate())).setup().get();
        UpdateDialog dialog = new UpdateDialog(info, activity).show();
        dialog.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Codes 12 and 11 are not above 12, so no new version is expected, and this answer does
        // stamp the check time.
        task.onResponse(model(12, 11));
        assertFalse(((UpdateInfo) result[0]).hasNewVersion);
        assertTrue(prefs.getLong("last_check_update", 0) > 0);
        // An empty version list is expected to store -1 as the latest version.
        task.onResponse(model());
        assertEquals(-1, prefs.getInt("key_latest_version", 0));
        // A null answer reaches the listener as null info, which it stores as "null".
        task.onResponse(null);
        assertEquals("null", result[0]);
    }
}
