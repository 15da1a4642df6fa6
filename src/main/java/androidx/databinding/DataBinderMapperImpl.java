package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.s1;

import dshark.mine.album.R;

import java.util.Collections;
import java.util.List;

/**
 * The app's data-binding mapper: each layout of the app with the binding class made for it.
 * Layouts of the libraries are left to their own mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(R.layout.activity_guide, s1.class);
        BINDINGS.put(R.layout.activity_backups, com.huawei.hms.videoeditor.ui.misc.d1.class);
        BINDINGS.put(R.layout.activity_upload, com.huawei.hms.videoeditor.ui.misc.y3.class);
        BINDINGS.put(R.layout.activity_collection, com.huawei.hms.videoeditor.ui.misc.h1.class);
        BINDINGS.put(R.layout.activity_recycle_bin, com.huawei.hms.videoeditor.ui.misc.j3.class);
        BINDINGS.put(R.layout.activity_manage_space, com.huawei.hms.videoeditor.ui.misc.ActivityManageSpaceBinding.class);
        BINDINGS.put(R.layout.fragment_space, com.huawei.hms.videoeditor.ui.misc.i70.class);
        BINDINGS.put(R.layout.include_space_bottom, com.huawei.hms.videoeditor.ui.misc.IncludeSpaceBottomBinding.class);
        BINDINGS.put(R.layout.fragment_recycle_cloud, com.huawei.hms.videoeditor.ui.misc.FragmentRecycleCloudBinding.class);
        BINDINGS.put(R.layout.fragment_recycle_local, com.huawei.hms.videoeditor.ui.misc.LocalMediaBinding.class);
        BINDINGS.put(R.layout.dialog_recycle, com.huawei.hms.videoeditor.ui.misc.yt.class);
        BINDINGS.put(R.layout.dialog_permanent_delete, com.huawei.hms.videoeditor.ui.misc.wt.class);
        BINDINGS.put(R.layout.dialog_delete_space, com.huawei.hms.videoeditor.ui.misc.ot.class);
        BINDINGS.put(R.layout.dialog_see_range, com.huawei.hms.videoeditor.ui.misc.cu.class);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Class<? extends ViewDataBinding> type = BINDINGS.get(layoutId);
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(DataBindingComponent.class, View.class).newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + type.getName(), e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new com.valtaza.cloud.album.lib.DataBinderMapperImpl());
    }
}
