package com.jaltetec.didgah.saferemotetool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.jaltetec.didgah.common.history.ChangeHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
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

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.navigationView.getHeaderView(0).findViewById(id)).getText().toString();
    }

    @Test
    public void drawerShowsAccountAndOpensChangesHistory() {
        MainActivity activity = start("Ali Reza Karimi", 13);
        assertEquals("Ali Reza Karimi", text(activity, R.id.navigation_drawer_header__text_view_user_title));
        assertEquals("A.K", text(activity, R.id.navigation_drawer_header__text_view_avatar));
        View mark = activity.navigationView.getMenu().findItem(R.id.menu_navigation_drawer__item_changes_history).getActionView();
        assertEquals(View.VISIBLE, mark.getVisibility());

        activity.navigationDrawerTitleTextView.performLongClick();
        assertEquals("Ali Reza Karimi", ShadowToast.getTextOfLatestToast());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        View drawer = activity.findViewById(R.id.activity_main__nav_view);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(activity.isFinishing());

        ((View) mark.getParent()).performClick();
        assertEquals(ChangeHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initialsAndMarkRules() {
        MainActivity activity = start("Ali", 12);
        assertEquals("A", text(activity, R.id.navigation_drawer_header__text_view_avatar));
        assertEquals(View.INVISIBLE, activity.navigationView.getMenu()
                .findItem(R.id.menu_navigation_drawer__item_changes_history).getActionView().getVisibility());
        shadowOf(AccountManager.get(activity)).removeAllAccounts();
        assertEquals("", text(start(null, 0), R.id.navigation_drawer_header__text_view_avatar));
    }

    @Test
    public void settingsOpenFromDrawerAndListenWhileShown() throws Exception {
        MainActivity activity = start(null, 0);
        activity.navigationView.getChildAt(2).performClick();
        assertEquals(SafeRemoteToolSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ActivityController<SafeRemoteToolSettingsActivity> controller = Robolectric.buildActivity(SafeRemoteToolSettingsActivity.class).setup();
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("SafeRemoteTool", 0);
        Field listeners = preferences.getClass().getDeclaredField("mListeners");
        listeners.setAccessible(true);
        assertTrue(((Map<?, ?>) listeners.get(preferences)).containsKey(controller.get()));
        controller.pause();
        assertFalse(((Map<?, ?>) listeners.get(preferences)).containsKey(controller.get()));
    }
}
