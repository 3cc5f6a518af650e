/*
 * Tests session handling through the StandInRule fixture. RequestManager.session is static state
 * shared by every request. An expired session is renewed and the answer still arrives. Reference
 * codes 10, 14, 23 and 25 clear the session and the list and start an add-account screen. Other
 * codes are reported by toast, and code 2000 makes the request retry later. A sign-in success
 * reruns a task only while its activity is active.
 */
package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import app.view.wrap.TypedViewWrapper;
import java.time.Duration;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SessionRenewalTest {
    @Rule
    public StandInRule stand = new StandInRule();

    /**
     * A null list means no answer has reached the adapter.
     */
    private List items() { return stand.fragment.mServerInformationAdapter.items; }

    @Test
    public void expiredSessionIsRenewedAndTheAnswerArrives() throws Exception {
        // A session value the server does not accept forces a renewal before the answer arrives.
        RequestManager.session = "expired";
        stand.search("alborz");
        assertEquals(1, items().size());
        assertNotEquals("expired", RequestManager.session);
    }

    @Test
    public void referenceCodesClearTheSessionAndShowLogin() throws Exception {
        for (int code : new int[]{10, 14, 23, 25}) {
            // Each round sets the error code, then searches and expects a login screen.
            stand.server.answerServerError(code);
            stand.search("alborz");
            Intent login = shadowOf(stand.activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_ADD_ACCOUNT, login.getAction());
            // The login mode is 0 for code 25 and 2 for the others. A default of -1 would show the
            // extra is missing.
            assertEquals(code == 25 ? 0 : 2, login.getIntExtra(NetworkTask.EXTRA_LOGIN_MODE, -1));
            assertNull(RequestManager.session);
            assertNull(items());
        }
    }

    @Test
    public void otherCodesAreReportedAndLoginInProgressRetriesLater() throws Exception {
        stand.server.answerServerError(99);
        stand.search("alborz");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Server error 99"));
        ShadowToast.reset();
        // With code 2000 the answer is held back. After the main looper advances 10 seconds, the
        // retry runs off the main thread, so the test waits until items arrive.
        stand.server.answerServerError(2000);
        stand.search("sina");
        assertNull(items());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandInRule.await(() -> items() != null);
        assertEquals(1, items().size());
    }

    @Test
    public void signInSuccessRerunsOnlyForAnActiveActivity() {
        int[] runs = {0};
        // A task that only counts how often startRequest runs.
        NetworkTask task = new NetworkTask(stand.activity) {
            public void startRequest() { runs[0]++; }
            public void onResponse(Object o) { }
            public void onRequestFailed(Exception e) { }
        };
        // While the activity is resumed, a sign-in success reruns the task. After pause it does
        // not, so the count stays at 1.
        new TypedViewWrapper(NetworkTask.SIGN_IN_CALLBACK, task).onSuccess();
        stand.controller.pause();
        new TypedViewWrapper(NetworkTask.SIGN_IN_CALLBACK, task).onSuccess();
        assertEquals(1, runs[0]);
    }
}
