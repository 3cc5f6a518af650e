/*
 * onCreateView only inflates the layout, and onViewCreated finds its views and wires them. The
 * list uses a linear layout with the ServerInformationAdapter. Pressing search on the keyboard
 * calls search(), which starts a ServerOrUpdateTask carrying the text, a ServerInformationCallback
 * for this fragment and a fresh request id.
 */
package com.jaltetec.didgah.saferemotetool.server;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.saferemotetool.R;

import serverinfo.ServerInformationAdapter;
import serverinfo.ServerInformationCallback;
import serverinfo.ServerOrUpdateTask;

import support.ErrorReporter;

/**
 * MainActivity's content: a search field whose submitted text asks the application server for
 * matching servers, the list of matches, and the empty text shown when there are none. Only the
 * answer to the latest search (requestId) is shown.
 */
public final class CustomerSearchFragment extends Fragment {
    /**
     * Static, so the count carries across fragment instances and recreation, and ids never repeat
     * within the process.
     */
    public static int requestId;

    public final ErrorReporter mErrorReporter = new ErrorReporter();
    public ServerInformationAdapter mServerInformationAdapter;
    public View mEmptyTextView;
    public EditText mSearchEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mEmptyTextView = view.findViewById(R.id.fragment_customer_search__text_view_empty);
        // The adapter is built with the hosting activity rather than this fragment.
        mServerInformationAdapter = new ServerInformationAdapter(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.fragment_customer_search__recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(mServerInformationAdapter);
        mSearchEditText = view.findViewById(R.id.fragment_customer_search__edit_text_search);
        mSearchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Accepts the keyboard's search or done action, or a hardware Enter on key-down only;
            // key-up is ignored so one press searches once. event is null for plain keyboard
            // actions, hence the check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(textView.getText().toString());
                // Returning true consumes the action; false leaves other keys to the default
                // handling.
                return true;
            }
            return false;
        });
    }

    public void search(String text) {
        // Pre-increment: the first search sends id 1 and the third sends 3, so an answer carrying
        // an older id is out of date. The text is sent as typed, even when empty.
        new ServerOrUpdateTask(getActivity(), true, text, new ServerInformationCallback(this), ++requestId).execute();
    }
}
