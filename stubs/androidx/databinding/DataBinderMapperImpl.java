// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates: merges the app's mapper with every mapper it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new com.jaltetec.didgah.saferemotetool.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers)
            if (known.getClass() == mapper.getClass()) return;
        mappers.add(mapper);
        for (Object dependency : mapper.collectDependencies()) addMapper((DataBinderMapper) dependency);
    }

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }
}
