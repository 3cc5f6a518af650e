/*
 * Tests SplashActivity's routing, which depends on the onboarding version stored in
 * "client_persist_config". With no stored version it opens MainActivity, forwards the launch
 * extras and stores "12". With an older version it opens OnBoardingActivity with the newest items,
 * and with "12" it goes straight to MainActivity. Further tests check the onboarding screen's
 * list, its action and back handling, and that the loader returns null for a missing asset. next()
 * is also used by MainScreenTest.
 */
package com.jaltetec.didgah.saferemotetool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.onboarding.OnBoardingActivity;
import com.jaltetec.didgah.common.onboarding.OnBoardingItem;
import com.jaltetec.didgah.common.onboarding.OnBoardingLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import registry.ModuleRegistry;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Returns the class name of the next activity started from a. It requires that an activity was
     * started, because a null intent fails here.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A null storedVersion leaves the preference unset, which is the first-launch case. The return
     * value is the intent the splash started.
     */
    private static Intent launch(String storedVersion, Intent intent) {
        if (storedVersion != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("client_persist_config", 0).edit()
                    .putString("key_last_on_boarding_version", storedVersion).commit();
        }
        return shadowOf(Robolectric.buildActivity(SplashActivity.class, intent).setup().get()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchStoresVersionAndOpensMainWithExtras() {
        Intent started = launch(null, new Intent().putExtra("key_extra", "value"));
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("value", started.getStringExtra("key_extra"));
        assertEquals("Didgah Safe Remote Tool", BaseApplication.APP_NAME);
        assertTrue(ModuleRegistry.instance.applications.contains(RuntimeEnvironment.getApplication()));
        // On first launch the current version "12" is written, so the next launch skips
        // onboarding.
        assertEquals("12", RuntimeEnvironment.getApplication().getSharedPreferences("client_persist_config", 0)
                .getString("key_last_on_boarding_version", null));
    }

    @Test
    public void olderVersionShowsThreeNewestItems() {
        Intent started = launch("3", new Intent());
        assertEquals(OnBoardingActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<OnBoardingItem> items = (ArrayList<OnBoardingItem>) started.getSerializableExtra("key_on_boarding_items");
        // ids 4, 8, 10 and 12 are newer than 3; the three with the highest sortOrder stay
        assertEquals(3, items.size());
        // The list is not in id order; it follows sortOrder.
        assertEquals(10, items.get(0).id);
        assertEquals(12, items.get(1).id);
        assertEquals(8, items.get(2).id);

        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
        // Runs pending main-looper work so the fragment and its list are in place before the views
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView header = onBoarding.findViewById(R.id.fragment_on_boarding__text_view_header);
        assertEquals("What's new in Safe Remote Tool", header.getText().toString());
        RecyclerView list = onBoarding.findViewById(R.id.fragment_on_boarding__recycler_view_items);
        assertEquals(3, list.getChildCount());
        assertEquals("Changes history", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_on_boarding__text_view_title)).getText().toString());
        // The action button starts MainActivity and finishes onboarding.
        onBoarding.findViewById(R.id.fragment_on_boarding__button_action).performClick();
        assertEquals(MainActivity.class.getName(), next(onBoarding));
        assertTrue(onBoarding.isFinishing());
    }

    @Test
    public void onBoardingSplashDrawsWhenShown() {
        RuntimeEnvironment.getApplication().getSharedPreferences("client_persist_config", 0).edit()
                .putString("key_last_on_boarding_version", "3").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes during setup, as soon as it has started onboarding.
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // the frame went through: nothing holds the next one back
        assertFalse(splash.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw());
    }

    @Test
    public void backOnOnBoardingOpensMain() {
        Intent started = launch("11", new Intent());
        // Only id 12 is newer than "11", so a single item is passed.
        assertEquals(1, ((ArrayList<?>) started.getSerializableExtra("key_on_boarding_items")).size());
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
        onBoarding.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(onBoarding));
        assertTrue(onBoarding.isFinishing());
    }

    @Test
    public void currentVersionOrMissingAssetGoesToMain() {
        // A stored version equal to the current one, "12", goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), launch("12", new Intent()).getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // loadItems returns null, not an empty list, when the asset file is absent.
        assertNull(OnBoardingLoader.loadItems(activity, "Missing.json"));
    }
}
