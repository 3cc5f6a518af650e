/*
 * The standard-version offer as a non-cancelable dialog fragment. It shows a three-column grid of
 * features loaded from TrialOnBoardingItems.json, a request button labelled for the standard
 * version or the trial by the argument flag, and a back button. Both buttons and the cancel
 * dialog's close button hand off to listener objects built with this fragment. Any dismissal also
 * finishes the hosting activity, so closing the offer leaves the screen.
 */
package com.jaltetec.didgah.common.onboarding.trial;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.common.onboarding.OnBoardingLoader;

import calvifen.CalviFenAdapter;
import calvifen.CalviFenClickListener;
import calvifen.DialogClickListener;
import common.R;

/** The standard-version offer: features per subscription type and a button for the trial or the standard version; closing it closes the activity. */
public class CalviFenFragment extends DialogFragment {
    public static final String KEY_REQUEST_STANDARD_VERSION = "key_request_standard_version";
    public static final String ITEMS_FILE = "TrialOnBoardingItems.json";

    public boolean requestStandardVersion;
    public CalviFenAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setting the flag directly makes the dialog non-cancelable, so the back key goes to the
        // activity, which opens showCancelDialog.
        mCancelable = false;
        // Missing arguments mean the trial wording.
        requestStandardVersion = mArguments != null && mArguments.getBoolean(KEY_REQUEST_STANDARD_VERSION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trial_on_boarding, container, false);
        RecyclerView list = view.findViewById(R.id.fragment_trial_on_boarding__recycler_view);
        // A table of three columns (the adapter's groups of three); the page header spans the whole width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes all three spans and every later position takes one, so three
                // cells fill each row after the header.
                return position == 0 ? 3 : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        adapter = new CalviFenAdapter(getActivity(), OnBoardingLoader.loadItems(getActivity(), ITEMS_FILE));
        list.setAdapter(adapter);
        Button button = view.findViewById(R.id.fragment_trial_on_boarding__button_request);
        button.setText(requestStandardVersion ? R.string.fragment_trial_on_boarding__button_standard : R.string.fragment_trial_on_boarding__button_trial);
        // The two listeners differ only in their number: 1 for the request button, 0 for back.
        button.setOnClickListener(new CalviFenClickListener(this, 1));
        view.findViewById(R.id.fragment_trial_on_boarding__button_back).setOnClickListener(new CalviFenClickListener(this, 0));
        return view;
    }

    /** Asks before closing; its check box stops the offer from coming back. */
    public AlertDialog showCancelDialog() {
        // The close listener receives this check box together with the fragment, so the opt-out is
        // read when the user closes.
        CheckBox checkBox = new CheckBox(requireActivity());
        checkBox.setText(R.string.fragment_trial_on_boarding__cancel_do_not_show);
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.fragment_trial_on_boarding__cancel_message)
                .setView(checkBox)
                .setPositiveButton(R.string.fragment_trial_on_boarding__cancel_close, new DialogClickListener(0, this, checkBox))
                .setNegativeButton(R.string.dialog__negative_button_title_return, null)
                .show();
    }

    @Override
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        FragmentActivity activity = getActivity();
        // The activity is read before super runs, because dismissal can detach the fragment and
        // leave getActivity null.
        super.dismissInternal(allowStateLoss, fromOnDismiss);
        // finish is skipped when the activity is already finishing, for example when the dismissal
        // is part of its own close.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
