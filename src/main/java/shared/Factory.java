package shared;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ListViewModel;

/**
 * Makes view models by kind (a ViewModelProvider factory). Kind 8 makes a ListViewModel.
 */
public class Factory implements ViewModelProvider.Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel create(Class modelClass) {
        if (kind == 8 && modelClass.isAssignableFrom(ListViewModel.class))
            return new ListViewModel();
        throw new IllegalArgumentException("Cannot create " + modelClass.getName());
    }
}
