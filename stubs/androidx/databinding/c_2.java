// Stand-in for androidx.databinding.DataBindingUtil (obfuscated name): inflates a layout and asks the mappers for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class c_2 {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    private c_2() {
    }

    /** inflate(inflater, layoutId, parent, false): the binding of the inflated layout. */
    public static ViewDataBinding a(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        ViewDataBinding binding = mapper.b(layoutId, root);
        if (binding == null)
            throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
        return binding;
    }
}
