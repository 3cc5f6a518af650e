package editor;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.nio.charset.StandardCharsets;

/**
 * The editor's state: data holds the stored draft's HTML (empty for a new draft); lastData the
 * editor's latest content, kept when the fragment saves its state.
 */
public final class CKEditorViewModel extends ViewModel {
    public final MutableLiveData<String> data = new MutableLiveData<>();
    public String lastData;

    public CKEditorViewModel(Context context, String draftId) {
        String stored = DraftOutputTask.readDraft(context, draftId);
        data.setValue(stored == null ? "" : new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
