/*
 * Stand-in for the androidx data-binding runtime's DataBinderMapper: turns an inflated layout into
 * its binding; what a mapper does not know it asks the mappers it depends on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /** This mapper's binding, else the first one that a dependency gives. */
    final ViewDataBinding find(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = getDataBinder(bindingComponent, view, layoutId);
        for (DataBinderMapper mapper : collectDependencies()) {
            if (binding != null) {
                break;
            }
            binding = mapper.find(bindingComponent, view, layoutId);
        }
        return binding;
    }
}
