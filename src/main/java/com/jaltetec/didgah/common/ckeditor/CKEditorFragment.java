/*
 * Hosts a rich-text editor page in a CKEditorWebView and exposes this fragment to the page's
 * scripts under the name "bridge". onCreateView binds the views, registers a back-press callback,
 * reads the draft id from the arguments, configures the WebView and gets a view model built for
 * that draft id, whose data is observed for as long as the view lives. The Done menu item hides
 * the keyboard and runs the page's getOutput(). onOutput, callable from page scripts, starts a
 * DraftOutputTask for the draft that reports to outputCallback. onViewCreated binds a confirm
 * dialog that is already showing to this instance.
 */
package com.jaltetec.didgah.common.ckeditor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import com.jaltetec.didgah.common.ui.BaseFragment;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import binding.CkeditorFragmentBinding;

import bridge.BridgeHelper;

import callbacks.ConfirmCallback;

import clicklisteners.ConfirmButtonClickListener;

import resources.DrawableResources;
import resources.IdResources;
import resources.LayoutResources;
import resources.MenuResources;
import resources.StringResources;

import confirm.ConfirmDialogFragment;

import editor.CKEditorViewModel;
import editor.DraftOutputTask;
import editor.EditorDataCallback;
import editor.EditorDataObserver;
import editor.EditorOutputCallback;
import editor.OutputValueCallback;

import factory.ViewModelFactory;

import progress.DismissMode;

public class CKEditorFragment extends BaseFragment {
    public CKEditorViewModel viewModel;
    public CkeditorFragmentBinding binding;
    public String draftId;
    public final BridgeHelper bridgeHelper = new BridgeHelper();
    /**
     * Created once per fragment instance and handed to every DraftOutputTask that onOutput starts.
     */
    public final EditorOutputCallback outputCallback = new EditorOutputCallback(0, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // calls, so the Done item would never appear.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.fragment_ckeditor, container, false);

        // Bind the layout's child views; the id of the first missing one is reported
        int viewId = IdResources.ckeditor_fragment__button_info;
        AppCompatImageButton infoButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, viewId);
        if (infoButton != null) {
            viewId = IdResources.ckeditor_fragment__progressBar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, viewId);
            if (progressBar != null) {
                viewId = IdResources.ckeditor_fragment__switch_tooltip;
                SwitchCompat tooltipSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, viewId);
                if (tooltipSwitch != null) {
                    viewId = IdResources.ckeditor_fragment__webview;
                    CKEditorWebView webView = (CKEditorWebView) ViewBindings.findChildViewById(view, viewId);
                    if (webView != null) {
                        // The binding is built only when all four children are found. Otherwise
                        // control falls through to the throw at the end, with viewId still holding
                        // the id of the lookup that failed.
                        binding = new CkeditorFragmentBinding((ConstraintLayout) view, infoButton, progressBar, tooltipSwitch, webView);

                        OnBackPressedDispatcher backDispatcher = this.requireActivity().getOnBackPressedDispatcher();
                        if (this.mViewLifecycleOwner == null) {
                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                        }
                        // The callback is tied to the view's lifecycle, so it is removed with the
                        // view rather than outliving it.
                        backDispatcher.addCallback(this.mViewLifecycleOwner, new FragmentBackPressedCallback(this, 1));

                        // draftId stays null when there are no arguments or the key is absent. It
                        // is passed as is to the ViewModelFactory and to each DraftOutputTask.
                        if (this.mArguments != null) {
                            draftId = this.mArguments.getString("key_draft_id");
                        }

                        ((CKEditorWebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                        ((CKEditorWebView) binding.webView).getSettings().setDomStorageEnabled(true);
                        ((CKEditorWebView) binding.webView).getSettings().setDefaultTextEncodingName("base64");
                        ((CKEditorWebView) binding.webView).addJavascriptInterface(this, "bridge");

                        // ViewModelProvider returns the CKEditorViewModel already held in this
                        // fragment's store when there is one. The factory and its draftId
                        // therefore matter only on first creation, and a view recreated after
                        // rotation reuses the same view model.
                        viewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelFactory(this.requireActivity(), draftId, 3, false), this.getDefaultViewModelCreationExtras()).get(CKEditorViewModel.class);
                        if (this.mViewLifecycleOwner == null) {
                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                        }
                        // The observer receives this fragment and the saved state bundle, which is
                        // null on a first creation.
                        viewModel.data.observe(this.mViewLifecycleOwner, new EditorDataObserver(0, this, savedInstanceState));

                        // The keyboard starts hidden, and when it opens the window pans instead of
                        // resizing.
                        this.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                        ((AppCompatActivity) this.requireActivity()).getSupportActionBar().setHomeAsUpIndicator(DrawableResources.ic_close);
                        ((AppCompatActivity) this.requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        ((AppCompatActivity) this.requireActivity()).getSupportActionBar().setTitle(StringResources.fragment_ckeditor_title);

                        return binding.root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. Resolving viewId to its
        // resource name puts the missing view's id in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ((CKEditorWebView) binding.webView).evaluateJavascript("editor.getData()", new EditorDataCallback(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops items that other menu owners added, so only this fragment's menu
        // shows.
        menu.clear();
        menuInflater.inflate(MenuResources.fragment_ckeditor, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the Done item is handled here. Returning false for other items lets the next
        // handler process them.
        if (itemId == IdResources.ckeditor_menu__done) {
            Activity activity = this.getActivity();
            if (activity != null) {
                // The keyboard is hidden through the focused view's window token. With no activity
                // or no focused view this step is skipped, but the output is still requested.
                View currentFocusedView = activity.getCurrentFocus();
                if (currentFocusedView != null) {
                    InputMethodManager inputManager = (InputMethodManager) currentFocusedView
                            .getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(
                                currentFocusedView.getWindowToken(),
                                InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    }
                }
            }
            ((CKEditorWebView) binding.webView).evaluateJavascript("getOutput()", new OutputValueCallback());
            return true;
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up a confirm dialog that is already showing under its tag in the activity's
        // fragment manager, for example one still shown after the fragment was recreated.
        ConfirmDialogFragment confirmDialog = (ConfirmDialogFragment) this.requireActivity().getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG);

        if (confirmDialog != null) {
            ConfirmCallback confirmCallback = new ConfirmCallback(1, this);

            // The listener is replaced only when the dialog and its positive button already exist.
            // Otherwise the dialog is left as it is.
            if (confirmDialog.alertDialog != null && confirmDialog.alertDialog.controller.positiveButton != null) {
                confirmDialog.clickListener = confirmCallback;
                confirmDialog.alertDialog.controller.positiveButton.setOnClickListener(new ConfirmButtonClickListener(2, confirmDialog, confirmCallback));
            }

        }
    }

    //region JavascriptInterface methods

    @JavascriptInterface
    public void onOutput(String base64) {
        // getActivity() returns null while the fragment is detached, so output that arrives then
        // is dropped.
        if (this.getActivity() == null)
            return;

        // The activity fills two arguments. draftId may be null when no draft id was passed in the
        // arguments.
        new DraftOutputTask(
                this.getActivity(),
                DismissMode.DISMISS_AUTOMATICALLY,
                draftId,
                this.getActivity(),
                base64,
                outputCallback).execute();
    }

    //endregion
}
