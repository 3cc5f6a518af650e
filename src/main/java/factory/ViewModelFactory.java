package factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import editor.CKEditorViewModel;

import shared.Factory;

/**
 * View model factory bound to an activity and a draft id. Kind 3 makes the editor's
 * CKEditorViewModel; other kinds are shared.Factory's.
 */
public final class ViewModelFactory extends Factory {
    public final Activity activity;
    public final String draftId;
    public final boolean readOnly;

    public ViewModelFactory(Activity activity, String draftId, int kind, boolean readOnly) {
        super(kind);
        this.activity = activity;
        this.draftId = draftId;
        this.readOnly = readOnly;
    }

    @Override
    public ViewModel create(Class modelClass) {
        if (kind == 3 && modelClass.isAssignableFrom(CKEditorViewModel.class))
            return new CKEditorViewModel(activity, draftId);
        return super.create(modelClass);
    }
}
