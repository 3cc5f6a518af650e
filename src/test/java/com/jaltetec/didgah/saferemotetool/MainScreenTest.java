/*
 * Tests MainActivity's navigation drawer. start() optionally registers an account with a display
 * name and stores a latest version in "client_config" before the activity is built, so each test
 * fixes that state first. The tests check the title and the initials avatar, the changes-history
 * mark, the toast on long press, opening and closing the drawer with home and back, and the
 * screens started from drawer entries.
 */
package com.jaltetec.didgah.saferemotetool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.view.View;

import com.jaltetec.didgah.common.history.ChangeHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A null displayName registers no account. Version 13 shows the changes-history mark and 12
     * hides it.
     */
    private static MainActivity start(String displayName, int latestVersion) {
        Context context = RuntimeEnvironment.getApplication();
        if (displayName != null) {
            Account account = new Account("ali", "ir.jaltetec.didgah");
            shadowOf(AccountManager.get(context)).addAccount(account);
            AccountManager.get(context).setUserData(account, "displayName", displayName);
        }
        context.getSharedPreferences("client_config", 0).edit().putInt("key_latest_version", latestVersion).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String avatar(MainActivity activity) {
        return activity.navigationDrawerAvatarTextView.getText().toString();
    }

    private static View mark(MainActivity activity) {
        return activity.navigationView.getMenu().findItem(R.id.menu_navigation_drawer__item_changes_history).getActionView();
    }

    @Test
    public void drawerShowsAccountAndOpensChangesHistory() {
        MainActivity activity = start("Ali Reza Karimi", 13);
        assertEquals("Ali Reza Karimi", activity.navigationDrawerTitleTextView.getText().toString());
        // The initials come from the first and last words: "Ali Reza Karimi" gives "A.K", the
        // single word "Ali" gives "A", and no account gives "".
        assertEquals("A.K", avatar(activity));
        View mark = mark(activity);
        assertEquals(View.VISIBLE, mark.getVisibility());

        activity.navigationDrawerTitleTextView.performLongClick();
        assertEquals("Ali Reza Karimi", ShadowToast.getTextOfLatestToast());

        // Home opens the drawer. Back then closes it rather than finishing the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        View drawer = activity.findViewById(R.id.activity_main__nav_view);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(activity.isFinishing());

        ((View) mark.getParent()).performClick();
        // The click goes to the mark's parent, the menu row, which starts ChangeHistoryActivity.
        assertEquals(ChangeHistoryActivity.class.getName(), StartTest.next(activity));
    }

    @Test
    public void initialsAndMarkRules() {
        MainActivity activity = start("Ali", 12);
        assertEquals("A", avatar(activity));
        assertEquals(View.INVISIBLE, mark(activity).getVisibility());
        // Removes the account added by the first start() so that the second start() sees none.
        shadowOf(AccountManager.get(activity)).removeAllAccounts();
        assertEquals("", avatar(start(null, 0)));
    }

    @Test
    public void settingsOpenFromDrawerOnTheirFile() {
        MainActivity activity = start(null, 0);
        // The drawer child at index 2 is taken to be the settings entry; changing the drawer's
        // order changes which screen this click opens.
        activity.navigationView.getChildAt(2).performClick();
        assertEquals(SafeRemoteToolSettingsActivity.class.getName(), StartTest.next(activity));

        ActivityController<SafeRemoteToolSettingsActivity> controller = Robolectric.buildActivity(SafeRemoteToolSettingsActivity.class).setup();
        assertEquals("Settings", controller.get().getActionBar().getTitle().toString());
        // Settings are stored in the shared preferences file named "SafeRemoteTool".
        assertEquals("SafeRemoteTool", controller.get().getPreferenceManager().getSharedPreferencesName());
    }
}
