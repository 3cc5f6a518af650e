package com.jaltetec.didgah.saferemotetool;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinder mapper used to merge all the data binding libraries included in the project.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * With no entry for a layout id, get returns 0 and getDataBinder returns null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(2);
        // Bindings from both library modules are resolved through these mappers.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.jaltetec.didgah.common.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }

        if (view.getTag() == null) {
            // A view reaching here without a tag throws before the null return.
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }
}
