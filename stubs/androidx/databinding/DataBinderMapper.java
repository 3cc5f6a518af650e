// Stand-in for androidx.databinding.DataBinderMapper: maps a layout id and its inflated view to a binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for the layout, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** Mappers of the libraries this module uses. */
    public List collectDependencies() {
        return Collections.emptyList();
    }
}
