/*
 * Robolectric tests for CKEditorFragment inside an AppCompatActivity that has a toolbar action bar
 * and a fragment container. Drafts are Base64 strings in the ckeditor_drafts preferences, keyed by
 * draft id. The fragment loads the draft into a JavaScript-enabled CKEditorWebView, takes the
 * page's output through the "bridge" interface, stores it and returns it to the activity. Further
 * tests cover the done item, the tooltip switch, back-press confirmation and recreating the
 * example host.
 */
package com.jaltetec.didgah.common.ckeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CKEditorFragmentTest {
    AppCompatActivity activity;
    CKEditorFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Seeds draft d1 with the Base64 of "<p>hello</p>". commit writes synchronously, so the
        // draft exists before any fragment reads it.
        activity.getSharedPreferences("ckeditor_drafts", Context.MODE_PRIVATE).edit()
                .putString("d1", Base64.encodeToString("<p>hello</p>".getBytes(), Base64.NO_WRAP)).commit();
    }

    /**
     * Builds the host layout and sets the toolbar as the action bar so the fragment's options menu
     * has a place. It then adds the fragment, with an optional draft id argument, on the back
     * stack that the back-press test later pops.
     */
    private CKEditorWebView host(String draftId) {
        LinearLayout root = new LinearLayout(activity);
        Toolbar toolbar = new Toolbar(activity);
        FrameLayout container = new FrameLayout(activity);
        container.setId(0x7f0a7777);
        root.addView(toolbar);
        root.addView(container);
        activity.setContentView(root);
        activity.setSupportActionBar(toolbar);
        fragment = new CKEditorFragment();
        if (draftId != null) {
            Bundle args = new Bundle();
            args.putString("key_draft_id", draftId);
            fragment.setArguments(args);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment, "editor").addToBackStack(null).commit();
        return (CKEditorWebView) fragment.binding.webView;
    }

    @Test
    public void draftLoadsInThePage_outputIsStoredAndReturnedToTheHost() {
        CKEditorWebView webView = host("d1");
        ShadowWebView page = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertSame(fragment, page.getJavascriptInterface("bridge"));
        // The draft appears inside a script string in the loaded page, with its closing slash
        // escaped as <\/p>. The page also calls bridge.onOutput.
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<p>hello<\\/p>"));
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("bridge.onOutput"));

        // The output is handled on the main thread, so the looper is idled before checking that it
        // was saved under d1, returned as RESULT_OK with key_draft_output, and that the activity
        // is finishing.
        fragment.onOutput("QUJD");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QUJD", activity.getSharedPreferences("ckeditor_drafts", Context.MODE_PRIVATE).getString("d1", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("QUJD", shadowOf(activity).getResultIntent().getStringExtra("key_draft_output"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneAsksThePageForItsOutput_switchOffRefusesTheSelectionMenu() {
        CKEditorWebView webView = host("d1");
        // The done item is reported as handled and asks the page for its output by evaluating
        // getOutput().
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(resources.IdResources.ckeditor_menu__done)));
        assertEquals("getOutput()", shadowOf(webView).getLastEvaluatedJavascript());

        // Unchecking the tooltip switch turns off the web view's action-mode menu.
        fragment.binding.switchTooltip.setChecked(false);
        assertFalse(webView.showActionModeMenu);
    }

    @Test
    public void backAsksToConfirmThenPopsTheEditor() {
        host("d1");
        // Back does not pop at once. It shows a confirmation dialog, and the editor stays until
        // the positive button is pressed.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("editor"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("editor"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void readmeHostRecreatedAfterTheDataWasAnswered_showsThatTextAndBackPopsIt() {
        ActivityController<EditorHostActivity> controller = Robolectric.buildActivity(EditorHostActivity.class).setup();
        CKEditorFragment editor = (CKEditorFragment) controller.get().getSupportFragmentManager().findFragmentByTag("editor");
        // The state is saved before the page answers. The callback value is a JSON string literal,
        // hence the quotes, and the recreated editor must still show the answered text instead of
        // an empty draft.
        controller.saveInstanceState(new Bundle());
        shadowOf((CKEditorWebView) editor.binding.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>typed</p>\"");
        controller.recreate();
        CKEditorFragment recreated = (CKEditorFragment) controller.get().getSupportFragmentManager().findFragmentByTag("editor");
        assertNotSame(editor, recreated);
        // The recreated fragment is a new instance, and it loads the typed text with the slash
        // escaped.
        assertTrue(shadowOf((CKEditorWebView) recreated.binding.webView).getLastLoadDataWithBaseURL().data.contains("<p>typed<\\/p>"));
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("editor"));
    }

    /** The README's example host. */
    public static class EditorHostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            Toolbar toolbar = new Toolbar(this);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.widget_frame);
            root.addView(toolbar);
            root.addView(container, new LinearLayout.LayoutParams(-1, -1));
            setContentView(root);
            setSupportActionBar(toolbar);
            // On recreation the fragment manager restores the editor by itself, so adding it again
            // would create a second editor.
            if (savedInstanceState != null) return;
            CKEditorFragment editor = new CKEditorFragment();
            Bundle args = new Bundle();
            args.putString("key_draft_id", "note-1");
            editor.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), editor, "editor").addToBackStack(null).commit();
        }
    }
}
