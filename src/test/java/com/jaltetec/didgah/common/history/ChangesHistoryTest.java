/*
 * Opens the change-history screen in one of two ways and checks its list rows and its new-version
 * menu item. With no extra, the screen loads release notes from AppSettings.updateHost, which
 * points at a local server, and the test waits for the adapter to fill. With an UpdateInfo extra,
 * the note's version code and mandatory flag decide whether the menu item shows and what happens
 * after its dialog is confirmed.
 */
package com.jaltetec.didgah.common.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import com.jaltetec.didgah.common.update.model.AppUpdateModel;
import com.jaltetec.didgah.customrecyclerview.CustomRecyclerView;
import com.jaltetec.didgah.saferemotetool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import network.StandInRule;
import stubserver.StandInServer;
import support.AppSettings;
import update.UpdateInfo;
import com.jaltetec.didgah.common.update.model.ReleaseNote;

@RunWith(RobolectricTestRunner.class)
public class ChangesHistoryTest {
    /**
     * Only the fetching test starts the server; tearDown stops it after every test.
     */
    private final StandInServer server = new StandInServer();

    @After
    public void tearDown() {
        server.stop();
    }

    private static ChangeHistoryActivity open(Intent intent) {
        return Robolectric.buildActivity(ChangeHistoryActivity.class, intent).setup().get();
    }

    private static CustomRecyclerView list(ChangeHistoryActivity activity) {
        return activity.findViewById(R.id.fragment_changes_history__custom_recycler_view_releases);
    }

    /**
     * Wraps one release note in an UpdateInfo, with the given version code and mandatory flag and
     * a download link built from the code. The test below expects code 12 to hide the new-version
     * item and code 13 to show it.
     */
    private static UpdateInfo update(int code, boolean mandatory) {
        ReleaseNote item = new ReleaseNote();
        item.versionCode = code;
        item.versionName = "v" + code;
        item.releaseDate = "2024-11-18";
        item.note = "note " + code;
        item.downloadLink = "http://127.0.0.1/app-" + code + ".apk";
        item.mandatory = mandatory;
        AppUpdateModel model = new AppUpdateModel();
        model.versions = new ReleaseNote[]{item};
        return new UpdateInfo(model, 12);
    }

    private static Menu menu(ChangeHistoryActivity activity) {
        // A fresh RoboMenu filled by onCreateOptionsMenu lets the test read item visibility for
        // the activity's current state.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void fetchesAndListsHeaderAndNoteRows() throws Exception {
        server.start();
        // Set before the activity is opened so that its fetch goes to this server.
        AppSettings.updateHost = server.baseUrl();
        ChangeHistoryActivity activity = open(new Intent());
        CustomRecyclerView list = list(activity);
        // Waits until the fetched release notes have filled the adapter.
        StandInRule.await(() -> !list.mAdapter.items.isEmpty());
        assertEquals(8, list.mAdapter.items.size());
        ReleaseHeader header = (ReleaseHeader) list.mAdapter.items.get(0);
        // The list is flat: a ReleaseHeader is followed by the very ReleaseNote object it wraps.
        assertSame(header.releaseNote, list.mAdapter.items.get(1));
        assertEquals(13, header.releaseNote.versionCode);
        // RecyclerView creates child views only on layout, so a 1000 by 2000 area is measured and
        // laid out before children 0 and 1 are read.
        list.getRecyclerView().measure(1000, 2000);
        list.getRecyclerView().layout(0, 0, 1000, 2000);
        TextView version = list.getRecyclerView().getChildAt(0).findViewById(R.id.list_item_release_header__text_view_version);
        assertEquals("1.3", version.getText().toString());
        TextView note = list.getRecyclerView().getChildAt(1).findViewById(R.id.list_item_release_note__text_view_note);
        assertEquals(((ReleaseNote) list.mAdapter.items.get(1)).note, note.getText().toString());
        // A fetched list containing a newer version shows the new-version item.
        assertTrue(menu(activity).findItem(R.id.menu_fragment_changes_history__item_get_new_version).isVisible());
    }

    @Test
    public void getNewVersionOffersLinksOnlyForNewerVersion() {
        ChangeHistoryActivity old = open(new Intent().putExtra("key_app_update", update(12, false)));
        assertFalse(menu(old).findItem(R.id.menu_fragment_changes_history__item_get_new_version).isVisible());

        ChangeHistoryActivity activity = open(new Intent().putExtra("key_app_update", update(13, true)));
        Menu menu = menu(activity);
        // Selecting the item is handled (returns true) and opens a dialog offering the download
        // link.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_fragment_changes_history__item_get_new_version)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's follow-up work is posted to the main looper, so the looper is idled before
        // the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // mandatory: the activity finishes, then the chosen link opens
        assertTrue(activity.isFinishing());
        // The chosen link opens as an ACTION_VIEW intent carrying the note's download link.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app-13.apk", view.getDataString());
    }
}
