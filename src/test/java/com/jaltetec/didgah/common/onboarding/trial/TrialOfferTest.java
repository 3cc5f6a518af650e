/*
 * Walks the trial offer flow in CalviFenActivity: the splash screen launching it, the comparison
 * table built by CalviFenAdapter, the request and back buttons, and the trial-registered callback.
 * setUp points the app at a local server and adds one account to the AccountManager, because
 * module data is read from and written to that account's user data. Failed requests end in an
 * in-layout notice or a toast. Once the offer is cancelled or a trial is registered,
 * CalviFenActivity.offer starts nothing.
 */
package com.jaltetec.didgah.common.onboarding.trial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import calvifen.*;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaltetec.didgah.saferemotetool.SplashActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stubserver.StandInServer;
import static network.StandInRule.await;
import support.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class TrialOfferTest {
    private final StandInServer server = new StandInServer();
    private Application app;
    /**
     * The registration test seeds this account's user data and reads it back.
     */
    private final Account account = new Account("me", "ir.jaltetec.didgah");

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_settings", 0).edit().putString("base_url", server.baseUrl()).commit();
        AppSettings.load(app);
        shadowOf(AccountManager.get(app)).addAccount(account);
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * standard chooses, through KEY_REQUEST_STANDARD_VERSION, between the trial offer and the
     * standard-version request.
     */
    private CalviFenActivity open(boolean standard) {
        return Robolectric.buildActivity(CalviFenActivity.class, new Intent(app, CalviFenActivity.class)
                .putExtra(CalviFenFragment.KEY_REQUEST_STANDARD_VERSION, standard)).setup().get();
    }

    private static CalviFenFragment fragment(CalviFenActivity activity) {
        return (CalviFenFragment) activity.getSupportFragmentManager().findFragmentByTag(CalviFenActivity.TAG_FRAGMENT);
    }

    private static void click(CalviFenActivity activity, boolean back) {
        // When back is true this clicks the back button, otherwise the request button, both looked
        // up in the fragment's own view.
        fragment(activity).getView().findViewById(back ? common.R.id.fragment_trial_on_boarding__button_back
                : common.R.id.fragment_trial_on_boarding__button_request).performClick();
    }

    private static String text(CalviFenAdapter adapter, int position) {
        // Builds and binds a fresh holder for one position outside the RecyclerView, so any row
        // can be read without scrolling. A row is either a bare TextView or a group whose text
        // sits in child 1; for example, position 0 reads "Do more with the standard version".
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) (holder.itemView instanceof TextView ? holder.itemView : ((ViewGroup) holder.itemView).getChildAt(1))).getText().toString();
    }

    @Test
    public void splashStartsOfferAndTrialIsRefused() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(CalviFenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        CalviFenActivity activity = open(false);
        CalviFenAdapter adapter = fragment(activity).adapter;
        // The adapter has 13 rows. The view types of the first ten are listed below, with type 0
        // being the page header at position 0.
        assertEquals(13, adapter.getItemCount());
        int[] types = {0, 2, 1, 1, 2, 3, 3, 2, 3, 3};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], adapter.getItemViewType(i));
        String rows = "";
        for (int i : new int[]{0, 2, 3, 10, 11, 12}) rows += text(adapter, i) + "|";
        assertEquals("Do more with the standard version|Base|Standard|Changes history and updates|Standard version|Base version|", rows);
        // a table: the page header spans it; the corner, "Base" and "Standard" cells share a row, left to right
        ViewGroup list = fragment(activity).getView().findViewById(common.R.id.fragment_trial_on_boarding__recycler_view);
        // Children 1 to 3 are the top-left corner and the "Base" and "Standard" column heads,
        // matching the text read at positions 2 and 3.
        View corner = list.getChildAt(1), base = list.getChildAt(2), standard = list.getChildAt(3);
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertEquals(corner.getTop(), base.getTop());
        assertEquals(corner.getTop(), standard.getTop());
        assertEquals(corner.getRight(), base.getLeft());
        assertEquals(base.getRight(), standard.getLeft());

        // Pressing request starts trial registration against the server.
        click(activity, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The fragment view is still a direct child of the content view, so the notice is laid
        // into the layout rather than shown in a dialog window.
        assertSame(content, fragment(activity).getView().getParent()); // no window over the notice
        // The notice view is added to content after the request fails, so the test waits for a
        // second child; the last child holds the text.
        await(() -> content.getChildCount() > 1);
        assertEquals("The trial could not be registered", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void standardVersionRequestIsUnpaid() throws Exception {
        CalviFenActivity activity = open(true);
        click(activity, false);
        // The failure is reported as a toast, which may arrive after the click returns.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The standard version request failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelCheckBoxStopsOffer() {
        CalviFenActivity activity = open(false);
        click(activity, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) shadowOf(dialog).getView()).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming stores the cancel flag in the "client_config" preferences and closes the
        // activity.
        assertTrue(app.getSharedPreferences("client_config", 0).getBoolean("key_trial_on_boarding_canceled", false));
        assertTrue(activity.isFinishing());
        // With the flag set, offer starts no activity.
        CalviFenActivity.offer(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registeredTrialShowsRestartAndStoresStandard() {
        // Seeds the account with an empty subscriptionTypes map, so the later check can see
        // STANDARD being added.
        AccountManager.get(app).setUserData(account, "availableModules", "{\"subscriptionTypes\":{}}");
        CalviFenActivity activity = open(false);
        // Calls the callback directly for request 1 with a successful result, without going
        // through the server.
        activity.registerUserTrialCallback.onUserTrialRegistered(1, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper lets the completion dialog fragment get committed.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("tag_dialog_register_trial_complete"));
        assertTrue(AccountManager.get(app).getUserData(account, "availableModules").contains("STANDARD"));
        assertTrue(FirebaseAnalytics.getInstance(app).events.contains("register_trial"));
        // After registration, offer also starts nothing.
        CalviFenActivity.offer(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
