/*
 * Tests UI helpers on a Robolectric activity: LabelTextView's text marking and default size, and
 * the keyboard-listening layouts. It also covers keyboard-committed content reaching an EditText,
 * and the password-toggle and clear-text end icons run through ActionClickListener.
 */
package app.ui.support;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.view.View.MeasureSpec;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.textfield.*;
import com.jaltetec.didgah.common.ui.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LabelTextView and keyboard layouts, content and input, drawer header insets. */
@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void labelTextViewMarksTextUsesDefaults() {
        LabelTextView view = new LabelTextView(activity);
        view.setText("abc");
        // setText appends a left-to-right mark (U+200E) after the text.
        assertEquals("abc\u200e", view.getText().toString());
        assertEquals(activity.getResources().getDimensionPixelOffset(resources.DimenResources.content_text_view_default_text_size), view.getTextSize(), 0.1f);
    }

    /**
     * Measures and lays out at a fixed width of 100 px and the given height, which simulates the
     * window resizing.
     */
    private static void resize(View view, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, height);
    }

    @Test
    public void keyboardLayoutsReportShrinkAndGrowth() {
        List<Object> seen = new ArrayList<>();
        KeyboardListenerFrameLayout frame = new KeyboardListenerFrameLayout(activity);
        frame.setOnKeyboardVisibilityChangeListener(seen::add);
        KeyboardListenerRelativeLayout relative = new KeyboardListenerRelativeLayout(activity);
        relative.setOnKeyboardVisibilityChangeListener(seen::add);
        // The first height of 1000 only sets the baseline and reports nothing. At 600 the frame
        // layout reports true and the relative layout reports the 400 px shrink; back at 1000 they
        // report false and 0, in that order.
        for (int height : new int[]{1000, 600, 1000}) {
            resize(frame, height);
            resize(relative, height);
        }
        assertEquals(List.of(true, 400, false, 0), seen);
    }

    @Test
    public void keyboardContentReachesEditText() {
        AppCompatEditText editText = new AppCompatEditText(activity);
        List<ContentInfo> received = new ArrayList<>();
        // The listener consumes only the first payload by returning null, and hands every later
        // one back unconsumed.
        editText.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> received.add(payload) && received.size() == 1 ? null : payload);
        InputContentInfoCompat info = new InputContentInfoCompat(Uri.parse("content://media/1"), new ClipDescription("image", new String[]{"image/png"}), null);
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, editText);
        // onCommitContent returns true when the content is consumed, and false on the second call
        // when the listener returns the payload.
        assertTrue(dispatcher.onCommitContent(info, 0, null));
        assertEquals(Uri.parse("content://media/1"), received.get(0).getClip().getItemAt(0).getUri());
        assertFalse(dispatcher.onCommitContent(info, 0, null));
    }

    @Test
    public void passwordToggleKeepsCursorClearEmpties() {
        EditText field = new EditText(activity);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setSelection(3);
        View icon = new View(activity);
        // Action 4 runs the password toggle, which removes the transformation so the text shows
        // while the cursor stays at 3. Action 2 at 583 runs the clear-text delegate, which empties
        // the field.
        new ActionClickListener(4, new PasswordToggleEndIconDelegate(field, icon)).onClick(null);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        new ActionClickListener(2, new ClearTextEndIconDelegate(field, icon)).onClick(icon);
        assertEquals("", field.getText().toString());
    }
}
