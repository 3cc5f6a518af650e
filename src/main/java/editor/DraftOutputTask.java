package editor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import progress.DismissMode;

/**
 * Stores the editor's base64 output as the draft under its id (a new id when there is none) in
 * the "ckeditor_drafts" preferences, then reports the id and output to the callback on the main
 * thread.
 */
public final class DraftOutputTask {
    static final String PREFERENCES = "ckeditor_drafts";

    private final Context context;
    public final DismissMode dismissMode;
    public final String draftId;
    private final Activity activity;
    private final String output;
    private final EditorOutputCallback callback;

    public DraftOutputTask(Context context, DismissMode dismissMode, String draftId, Activity activity, String output, EditorOutputCallback callback) {
        this.context = context.getApplicationContext();
        this.dismissMode = dismissMode;
        this.draftId = draftId != null ? draftId : UUID.randomUUID().toString();
        this.activity = activity;
        this.output = output;
        this.callback = callback;
    }

    static String readDraft(Context context, String draftId) {
        return draftId == null ? null : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(draftId, null);
    }

    public void execute() {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(draftId, output).apply();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) callback.onOutput(draftId, output);
        });
    }
}
