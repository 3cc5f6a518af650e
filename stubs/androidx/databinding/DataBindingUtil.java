// Stand-in for androidx.databinding.DataBindingUtil: inflates a layout and asks the mappers for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The binding of the inflated layout. */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        ViewDataBinding binding = mapper.getDataBinder(root, layoutId);
        if (binding == null)
            throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
        return binding;
    }
}
