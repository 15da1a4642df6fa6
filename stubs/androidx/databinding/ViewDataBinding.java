/*
 * Stand-in for the androidx data-binding runtime's ViewDataBinding (the runtime is not served).
 * It keeps the part the app's generated bindings call: the root view, mapBindings, which finds
 * the views of a layout by id, and the rebind hooks.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** A layout without variables, as all of the app's are, takes none. */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This is abstract in the real ViewDataBinding; here it is an empty default.
     */
    protected void executeBindings() {
    }

    /** Binds at once: the stand-in has no frame scheduler. */
    protected void requestRebind() {
        executeBindings();
    }

    public void executePendingBindings() {
        executeBindings();
    }

    /**
     * The real runtime stores the binding under its own tag key, but this stub uses the view's
     * plain tag and replaces any tag already set.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Slot 0 is the root; every view below it whose id is in viewsWithIds goes to the slot given
     * there; a view tagged with an included layout's name is bound to that layout's binding.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(Object bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot) {
            if (includes != null && view.getTag() instanceof String) {
                for (int i = 0; i < includes.layouts.length; i++) {
                    String[] names = includes.layouts[i];
                    for (int j = 0; names != null && j < names.length; j++) {
                        if (names[j].equals(view.getTag())) {
                            bindings[includes.indexes[i][j]] = DataBindingUtil.bind(view, includes.layoutIds[i][j]);
                            return;
                        }
                    }
                }
            }
            int index = viewsWithIds == null || view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included in a layout, by the slot of the view group that holds them. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
