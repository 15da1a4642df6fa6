/*
 * Resolves a layout resource id to the binding class listed for it and builds that binding by
 * reflection over an already inflated view. The static table BINDINGS is filled once when the
 * class loads and only read afterwards. Both getDataBinder overloads end in the same lookup, and a
 * layout that is not in the table gives null rather than an exception. The reverse lookups, by tag
 * and by variable id, answer only the trivial cases. collectDependencies hands back one further
 * mapper to be consulted alongside this one.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.a2;
import com.huawei.hms.videoeditor.ui.misc.gt;
import com.huawei.hms.videoeditor.ui.misc.n1;
import com.huawei.hms.videoeditor.ui.misc.q1;
import com.huawei.hms.videoeditor.ui.misc.q3;
import com.huawei.hms.videoeditor.ui.misc.qt;
import com.huawei.hms.videoeditor.ui.misc.s1;
import com.huawei.hms.videoeditor.ui.misc.s3;
import com.huawei.hms.videoeditor.ui.misc.st;
import com.huawei.hms.videoeditor.ui.misc.y1;

import dshark.mine.album.R;

import java.util.Collections;
import java.util.List;

/**
 * The app's data-binding mapper: each layout of the app with the binding class made for it.
 * Layouts of the libraries are left to their own mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, with the binding class to construct as the value; a SparseArray
     * avoids boxing the int keys. It is written only in the static block below and read by
     * getDataBinder, so after class initialisation it never changes.
     */
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        // Each entry ties one layout to one class, and a second put for the same layout id would
        // silently replace the first, so each layout must appear only once. Every class listed
        // needs a public constructor taking (DataBindingComponent, View), because getDataBinder
        // looks that constructor up by reflection. A class without it fails only when its layout
        // is first bound, not when this table loads.
        BINDINGS.put(R.layout.activity_add_album, com.huawei.hms.videoeditor.ui.misc.ActivityAddAlbumBinding.class);
        BINDINGS.put(R.layout.activity_guide, s1.class);
        BINDINGS.put(R.layout.activity_forget_password, n1.class);
        BINDINGS.put(R.layout.activity_get_sms, q1.class);
        BINDINGS.put(R.layout.activity_input_password, y1.class);
        BINDINGS.put(R.layout.activity_input_phone, a2.class);
        BINDINGS.put(R.layout.activity_set_password, s3.class);
        BINDINGS.put(R.layout.activity_set_password_back, q3.class);
        BINDINGS.put(R.layout.dialog_contact_us, gt.class);
        BINDINGS.put(R.layout.dialog_input_password, qt.class);
        BINDINGS.put(R.layout.dialog_logout, st.class);

        // The order of puts does not affect lookup: SparseArray keeps its keys sorted and finds
        // them by binary search.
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

        BINDINGS.put(R.layout.activity_home, com.huawei.hms.videoeditor.ui.misc.u1.class);
        BINDINGS.put(R.layout.dialog_more, com.huawei.hms.videoeditor.ui.misc.ut.class);
        BINDINGS.put(R.layout.dialog_delete_local, com.huawei.hms.videoeditor.ui.misc.mt.class);
        BINDINGS.put(R.layout.dialog_see_range, com.huawei.hms.videoeditor.ui.misc.cu.class);
        BINDINGS.put(R.layout.fragment_home, com.huawei.hms.videoeditor.ui.misc.FragmentHomeBinding.class);
        BINDINGS.put(R.layout.fragment_tool, com.huawei.hms.videoeditor.ui.misc.ToolPanelBinding.class);
        BINDINGS.put(R.layout.item_tool_child, com.huawei.hms.videoeditor.ui.misc.ToolChildItemBinding.class);
        BINDINGS.put(R.layout.fragment_mine, com.huawei.hms.videoeditor.ui.misc.FragmentMineBinding.class);
        BINDINGS.put(R.layout.activity_setting, com.huawei.hms.videoeditor.ui.misc.u3.class);
        BINDINGS.put(R.layout.activity_permission_manage, com.huawei.hms.videoeditor.ui.misc.ActivityPermissionManageBinding.class);

        BINDINGS.put(R.layout.activity_backups, com.huawei.hms.videoeditor.ui.misc.d1.class);
        BINDINGS.put(R.layout.activity_upload, com.huawei.hms.videoeditor.ui.misc.y3.class);
        BINDINGS.put(R.layout.activity_collection, com.huawei.hms.videoeditor.ui.misc.h1.class);
        BINDINGS.put(R.layout.activity_recycle_bin, com.huawei.hms.videoeditor.ui.misc.j3.class);
        BINDINGS.put(R.layout.activity_manage_space, com.huawei.hms.videoeditor.ui.misc.ActivityManageSpaceBinding.class);
        BINDINGS.put(R.layout.fragment_space, com.huawei.hms.videoeditor.ui.misc.i70.class);
        BINDINGS.put(R.layout.include_space_bottom, com.huawei.hms.videoeditor.ui.misc.IncludeSpaceBottomBinding.class);
        BINDINGS.put(R.layout.activity_local_album, com.huawei.hms.videoeditor.ui.misc.g2.class);
        BINDINGS.put(R.layout.activity_see, com.huawei.hms.videoeditor.ui.misc.o3.class);
        BINDINGS.put(R.layout.fragment_album_local, com.huawei.hms.videoeditor.ui.misc.t50.class);
        BINDINGS.put(R.layout.activity_local_privacy_album, com.huawei.hms.videoeditor.ui.misc.ActivityLocalPrivacyAlbumBinding.class);
        BINDINGS.put(R.layout.activity_move, com.huawei.hms.videoeditor.ui.misc.ActivityMoveBinding.class);
        BINDINGS.put(R.layout.fragment_local, com.huawei.hms.videoeditor.ui.misc.FragmentLocalBinding.class);
        BINDINGS.put(R.layout.include_local_control, com.huawei.hms.videoeditor.ui.misc.IncludeLocalControlBinding.class);
        BINDINGS.put(R.layout.fragment_video_template, com.huawei.hms.videoeditor.ui.misc.b90.class);
        BINDINGS.put(R.layout.fragment_recycle_cloud, com.huawei.hms.videoeditor.ui.misc.FragmentRecycleCloudBinding.class);
        BINDINGS.put(R.layout.fragment_recycle_local, com.huawei.hms.videoeditor.ui.misc.LocalMediaBinding.class);
        BINDINGS.put(R.layout.dialog_recycle, com.huawei.hms.videoeditor.ui.misc.yt.class);
        BINDINGS.put(R.layout.dialog_permanent_delete, com.huawei.hms.videoeditor.ui.misc.wt.class);
        BINDINGS.put(R.layout.dialog_delete_space, com.huawei.hms.videoeditor.ui.misc.ot.class);
    }

    /**
     * Builds the binding for one inflated layout root. A layout id missing from BINDINGS returns
     * null, which tells the caller that this mapper does not handle that layout. Any failure to
     * construct a listed class becomes an IllegalStateException that names the class. A new
     * binding object is created on every call and nothing is cached.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Class<? extends ViewDataBinding> type = BINDINGS.get(layoutId);
        if (type == null) {
            return null;
        }
        try {
            // getConstructor finds only a public constructor with exactly these two parameter
            // types. An exception thrown inside the binding's own constructor, such as a
            // ClassCastException from a view of the wrong type, arrives wrapped in
            // InvocationTargetException. That is a ReflectiveOperationException, so it is caught
            // below.
            return type.getConstructor(DataBindingComponent.class, View.class).newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            // The cause is kept so the original reflective or constructor failure stays visible in
            // the stack trace.
            throw new IllegalStateException("cannot bind " + type.getName(), e);
        }
    }

    /**
     * Multi-view form, used for layouts whose root is made of several views. A null or empty array
     * gives null. Otherwise only views[0] is passed on and any further views are ignored, so for
     * an array of three views the binding sees just the first. The result then follows the
     * single-view rules above.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    /**
     * Reverse lookup from a view tag to a layout id is not supported here: the tag is never read,
     * and every input, null included, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; any other id gives null.
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a fresh single-element immutable list on each call, holding a new instance of
        // the other mapper; callers cannot add to it.
        return Collections.singletonList(new com.valtaza.cloud.album.lib.DataBinderMapperImpl());
    }
}
