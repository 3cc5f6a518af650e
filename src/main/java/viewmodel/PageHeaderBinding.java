package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import shared.Factory;

/**
 * A ViewModelProvider: one view model per class in the given store, made by the factory when the
 * store has none.
 */
public final class PageHeaderBinding {
    private final Map<String, Object> store;
    private final Factory factory;
    public final Bundle extras;

    public PageHeaderBinding(Map store, Factory factory, Bundle extras) {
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
