// Stand-in for androidx.lifecycle.ViewModelProvider: one view model per class in the given store, made by the factory when the store has none.
package androidx.lifecycle;

import android.os.Bundle;

import java.util.Map;

public final class ViewModelProvider {
    /** Makes a view model of the given class. */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final Map<String, Object> store;
    private final Factory factory;
    public final Bundle extras;

    public ViewModelProvider(Map store, Factory factory, Bundle extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getName();
        Object model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(key, model);
        }
        return modelClass.cast(model);
    }
}
