/*
 * Wraps a RecyclerView in a FrameLayout that also holds a centred message text and a centred
 * indeterminate progress indicator, all built in the constructor from the emptyViewText and
 * showProgress XML attributes. updateEmptyState switches between the list and the message: it
 * reads the adapter's item count and whether the progress indicator is visible. The frame takes
 * the theme's colorBackground, so whatever lies behind it is hidden.
 */
package com.jaltetec.didgah.customrecyclerview.emptyrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import observers.DataObserver;

public class EmptyRecyclerView extends FrameLayout {

    public final EmptyStateRecyclerView recyclerView;
    public final boolean showProgress;
    public CircularProgressIndicator progressBar;
    public String emptyViewText;
    public MaterialTextView emptyTextView;
    public android.view.View loadingView, emptyView, errorView;

    public EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With the one-argument constructor attrs is null, and the lookups below then return their
        // defaults: a null text and showProgress true.
        TypedArray attributes = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.EmptyRecyclerView, 0, 0);
        try {
            emptyViewText = attributes.getString(R.styleable.EmptyRecyclerView_emptyViewText);
            showProgress = attributes.getBoolean(R.styleable.EmptyRecyclerView_showProgress, true);
        } finally {
            // The TypedArray is recycled in finally so it is released even when reading an
            // attribute throws.
            attributes.recycle();
        }

        recyclerView = new EmptyStateRecyclerView(this, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setId(R.id.empty_recycler_view__recycler_view);

        addView(recyclerView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // getEmptyView and getProgressBar assign emptyTextView and progressBar as a side effect,
        // so both calls must run before the aliasing below. FrameLayout draws children in the
        // order they are added, so the message sits over the list and the indicator sits over
        // both.
        addView(getEmptyView(), new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(getProgressBar());
        // errorView and emptyView are one and the same text view, so changing one changes the
        // other.
        loadingView = progressBar; emptyView = errorView = emptyTextView;

        // colorBackground is resolved from the theme and then read back through a one-entry
        // TypedArray, where index 0 is that attribute.
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        TypedArray background = getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.colorBackground});
        // If the theme has no colorBackground, the background is opaque white.
        int backgroundColor = background.getColor(0, Color.WHITE);
        background.recycle();

        setBackgroundColor(backgroundColor);
    }

    /**
     * An adapter that is null, or whose getItemCount() returns 0, counts as empty. Neither the list nor the
     * empty text shows while the progress indicator is visible. Views are set INVISIBLE rather
     * than GONE, so they keep their layout space.
     */
    public static void updateEmptyState(EmptyRecyclerView emptyRecyclerView) {
        // Example: with no adapter, or with 0 items and the indicator hidden, the list becomes
        // INVISIBLE and the text VISIBLE. With 5 items and the indicator shown, both are
        // INVISIBLE.
        boolean isEmpty = emptyRecyclerView.recyclerView.getAdapter() == null || emptyRecyclerView.recyclerView.getAdapter().getItemCount() == 0;
        emptyRecyclerView.recyclerView.setVisibility(!isEmpty && emptyRecyclerView.progressBar.getVisibility() != VISIBLE ? VISIBLE : INVISIBLE);
        emptyRecyclerView.emptyTextView.setVisibility(!isEmpty || emptyRecyclerView.progressBar.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    public final DataObserver dataObserver = new DataObserver(0, this);

    /**
     * Each call creates a new view and overwrites emptyTextView. The constructor calls it once,
     * and the view starts INVISIBLE until updateEmptyState runs.
     */
    private TextView getEmptyView() {
        emptyTextView = new MaterialTextView(getContext());
        emptyTextView.setId(R.id.empty_recycler_view__empty_text_view);
        emptyTextView.setText(emptyViewText);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setVisibility(INVISIBLE);
        // While visible, a clickable view consumes the touches that land on it, so taps on the
        // message do not reach the list beneath.
        emptyTextView.setClickable(true);

        return emptyTextView;
    }

    private CircularProgressIndicator getProgressBar() {
        progressBar = new CircularProgressIndicator(getContext());
        progressBar.setIndeterminate(true);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(INVISIBLE);

        return progressBar;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setEmptyViewText(String emptyViewText) {
        this.emptyViewText = emptyViewText;
        // Both the stored string and the view on screen are updated, so the message changes at
        // once.
        this.emptyTextView.setText(emptyViewText);
    }
}
