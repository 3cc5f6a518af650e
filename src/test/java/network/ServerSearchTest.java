/*
 * Tests the customer search screen through the StandInRule fixture, which supplies the server, the
 * activity and the CustomerSearchFragment. A search fills the list and an answer to an older
 * request is dropped. Tapping a row opens a credentials dialog whose copy button fills the
 * clipboard. Server and network failures are reported by toast and show no dialog.
 */
package network;

import static com.jaltetec.didgah.saferemotetool.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jaltetec.didgah.saferemotetool.model.PasswordRequestModel;
import com.jaltetec.didgah.saferemotetool.server.CustomerSearchFragment;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import serverinfo.*;

@RunWith(RobolectricTestRunner.class)
public class ServerSearchTest {
    private static final String TAG = "server_information_dialog_tag";
    @Rule
    public StandInRule stand = new StandInRule();

    /**
     * Searches, checks the row count and returns the holder of the last row. With a count of 0 it
     * looks up position -1 and the result is not used.
     */
    private ServerInformationViewHolder search(String text, int count) throws InterruptedException {
        stand.search(text);
        RecyclerView list = stand.fragment.getView().findViewById(fragment_customer_search__recycler_view);
        assertEquals(count, list.getChildCount());
        return (ServerInformationViewHolder) list.findViewHolderForAdapterPosition(count - 1);
    }

    @Test
    public void searchListsMatchesAndDropsOlderAnswers() throws Exception {
        View empty = stand.fragment.mEmptyTextView;
        ServerInformationViewHolder row = search("parsian", 2);
        assertEquals("Parsian Backup 10.20.1.6 Parsian Trading", row.titleView.getText() + " " + row.addressView.getText() + " " + row.customerNameView.getText());
        assertEquals(View.GONE, empty.getVisibility());
        // An answer tagged with the previous request id is older than the latest search, so its
        // empty list is ignored and the two rows stay.
        new ServerInformationCallback(stand.fragment).onResult(CustomerSearchFragment.requestId - 1, new ArrayList());
        assertEquals(2, stand.fragment.mServerInformationAdapter.getItemCount());
        search("no such customer", 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void rowTapShowsCredentialsAndCopies() throws Exception {
        search("alborz", 1).itemView.performClick();
        // The dialog fragment appears asynchronously, so the test waits until it is found by its
        // tag.
        StandInRule.await(() -> stand.activity.getSupportFragmentManager().findFragmentByTag(TAG) != null);
        AlertDialog dialog = (AlertDialog) ((ServerInformationDialog) stand.activity.getSupportFragmentManager().findFragmentByTag(TAG)).mDialog;
        // The Java literal "\\" is a single backslash, so the text shown is alborz\support.
        assertEquals("alborz\\support", ((TextView) dialog.findViewById(dialog_server_information__text_view_windows_username)).getText().toString());
        dialog.findViewById(dialog_server_information__button_copy_windows_password).performClick();
        ClipData clip = stand.activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        // The clip's label is "Windows Password" and its text is the password.
        assertEquals("Windows Password Alb@3321", clip.getDescription().getLabel() + " " + clip.getItemAt(0).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal commit before the test checks that the fragment is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(stand.activity.getSupportFragmentManager().findFragmentByTag(TAG));
    }

    @Test
    public void failuresAreReportedAndShowNothing() throws Exception {
        // Requests the password for server id 99 through the row's own callback. The server
        // rejects the id, so a toast appears and no dialog opens.
        new PasswordRequestTask(stand.activity, new PasswordRequestModel(99, 1), search("sina", 1).callback).execute();
        StandInRule.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Unknown server 99"));
        assertNull(stand.activity.getSupportFragmentManager().findFragmentByTag(TAG));
        // With the server stopped, the next search fails: the empty text shows and the toast is
        // reset first so only the new failure is checked.
        stand.server.stop();
        ShadowToast.reset();
        stand.search("sina");
        assertEquals(View.VISIBLE, stand.fragment.mEmptyTextView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Request failed"));
    }
}
