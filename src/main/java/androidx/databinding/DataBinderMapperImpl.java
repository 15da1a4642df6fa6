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
        BINDINGS.put(R.layout.activity_resource, com.huawei.hms.videoeditor.ui.misc.l3.class);
        BINDINGS.put(R.layout.activity_edit_pic, com.huawei.hms.videoeditor.ui.misc.l1.class);
        BINDINGS.put(R.layout.fragment_pic_crop, com.huawei.hms.videoeditor.ui.misc.u60.class);
        BINDINGS.put(R.layout.fragment_pic_filter, com.huawei.hms.videoeditor.ui.misc.w60.class);
        BINDINGS.put(R.layout.fragment_pic_paint, com.huawei.hms.videoeditor.ui.misc.PicPaintBrushBinding.class);
        BINDINGS.put(R.layout.fragment_pic_text, com.huawei.hms.videoeditor.ui.misc.a70.class);
        BINDINGS.put(R.layout.fragment_pic_tune, com.huawei.hms.videoeditor.ui.misc.c70.class);
        BINDINGS.put(R.layout.activity_pic_text, com.huawei.hms.videoeditor.ui.misc.f3.class);
        BINDINGS.put(R.layout.activity_pic_tonal, com.huawei.hms.videoeditor.ui.misc.h3.class);
        BINDINGS.put(R.layout.activity_pic_filter, com.huawei.hms.videoeditor.ui.misc.ActivityPicFilterBinding.class);
        BINDINGS.put(R.layout.activity_pic_frame, com.huawei.hms.videoeditor.ui.misc.PhotoPickerBindingImpl.class);
        BINDINGS.put(R.layout.activity_pic_paint_brush, com.huawei.hms.videoeditor.ui.misc.ActivityPicPaintBrushBinding.class);
        BINDINGS.put(R.layout.activity_pic_puzzle, com.huawei.hms.videoeditor.ui.misc.ActivityPicPuzzleBinding.class);
        BINDINGS.put(R.layout.activity_pic_tailor, com.huawei.hms.videoeditor.ui.misc.ActivityPicTailorBinding.class);
        BINDINGS.put(R.layout.item_pic_puzzle, com.huawei.hms.videoeditor.ui.misc.PuzzleStyleBinding.class);
        BINDINGS.put(R.layout.activity_video_compress, com.huawei.hms.videoeditor.ui.misc.m4.class);
        BINDINGS.put(R.layout.activity_video_cut, com.huawei.hms.videoeditor.ui.misc.o4.class);
        BINDINGS.put(R.layout.activity_video_gif, com.huawei.hms.videoeditor.ui.misc.q4.class);
        BINDINGS.put(R.layout.activity_video_inverted, com.huawei.hms.videoeditor.ui.misc.s4.class);
        BINDINGS.put(R.layout.activity_video_speed, com.huawei.hms.videoeditor.ui.misc.u4.class);
        BINDINGS.put(R.layout.activity_video_split, com.huawei.hms.videoeditor.ui.misc.w4.class);
        BINDINGS.put(R.layout.activity_video_tailor, com.huawei.hms.videoeditor.ui.misc.y4.class);
        BINDINGS.put(R.layout.activity_video_text, com.huawei.hms.videoeditor.ui.misc.a5.class);
        BINDINGS.put(R.layout.fragment_album_back, com.huawei.hms.videoeditor.ui.misc.p50.class);
        BINDINGS.put(R.layout.fragment_album_cloud, com.huawei.hms.videoeditor.ui.misc.r50.class);
        BINDINGS.put(R.layout.dialog_create, com.huawei.hms.videoeditor.ui.misc.it.class);
        BINDINGS.put(R.layout.activity_create_album, com.huawei.hms.videoeditor.ui.misc.j1.class);
        BINDINGS.put(R.layout.dialog_delete_album, com.huawei.hms.videoeditor.ui.misc.kt.class);
        BINDINGS.put(R.layout.dialog_rename, com.huawei.hms.videoeditor.ui.misc.au.class);
        BINDINGS.put(R.layout.activity_album_details, com.huawei.hms.videoeditor.ui.misc.b1.class);
        BINDINGS.put(R.layout.activity_cloud_see, com.huawei.hms.videoeditor.ui.misc.f1.class);
        BINDINGS.put(R.layout.activity_add, com.huawei.hms.videoeditor.ui.misc.ActivityAddBinding.class);
        BINDINGS.put(R.layout.dialog_upload_tips, com.huawei.hms.videoeditor.ui.misc.UploadTipsBinding.class);
        BINDINGS.put(R.layout.activity_space_privacy, com.huawei.hms.videoeditor.ui.misc.SpacePrivacyBinding2.class);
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
