/*
 * A JUnit rule for Robolectric tests that starts a StandInServer, points the app's base and update
 * URLs at it, adds a device account, clears the RequestManager session and launches MainActivity.
 * It keeps the activity's first added fragment as a CustomerSearchFragment. The package-private
 * search method runs a search through that fragment's edit text. It then waits until results, a
 * toast or a started activity appear. after stops the server.
 */
package network;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.Application;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import com.jaltetec.didgah.saferemotetool.MainActivity;
import com.jaltetec.didgah.saferemotetool.server.CustomerSearchFragment;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubserver.StandInServer;
import support.AppSettings;

public final class StandInRule extends ExternalResource {
    public final StandInServer server = new StandInServer();
    ActivityController<MainActivity> controller;
    MainActivity activity;
    CustomerSearchFragment fragment;

    @Override
    protected void before() throws Throwable {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        String url = server.baseUrl();
        app.getSharedPreferences("app_settings", 0).edit().putString("base_url", url).putString("update_host", url).commit();
        AppSettings.load(app);
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.com", "ir.jaltetec.didgah"));
        // Cleared so that no session set by an earlier test carries into this one.
        RequestManager.session = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The cast assumes the first added fragment is the customer search one; any other fragment
        // makes it throw ClassCastException.
        fragment = (CustomerSearchFragment) activity.getSupportFragmentManager().added.get(0);
    }

    @Override
    protected void after() { server.stop(); }

    void search(String text) throws InterruptedException {
        // Reset to null so the wait below can tell when this search has produced a new list.
        fragment.mServerInformationAdapter.items = null;
        fragment.mSearchEditText.setText(text);
        fragment.mSearchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> fragment.mServerInformationAdapter.items != null || ShadowToast.getLatestToast() != null
                || shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Idles the main looper until the condition holds (5 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // On timeout the loop just ends and returns without failing, so the caller's own asserts
        // must catch a condition that never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
