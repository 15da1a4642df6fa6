/*
 * Collects six views under the inflated root by id in one call to mapBindings and exposes them as
 * final typed fields. The public constructor does the lookup and the private one unpacks the
 * result.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_local_privacy_album: the event container, back, add, create, the empty view and the album grid.
 */
public class ActivityLocalPrivacyAlbumBinding extends ViewDataBinding {
    /**
     * Slots 1 to 6 follow the alphabetical order of the ids. Slot 0 is left unused, which is why
     * the array length passed below is 7, not 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivLocalPrivacyAlbumAdd, 2);
        sViewsWithIds.put(R.id.ivLocalPrivacyAlbumBack, 3);
        sViewsWithIds.put(R.id.ivLocalPrivacyAlbumCreate, 4);
        sViewsWithIds.put(R.id.llLocalPrivacyAlbumEmpty, 5);
        sViewsWithIds.put(R.id.rvLocalPrivacyAlbumList, 6);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView ivLocalPrivacyAlbumAdd;
    @NonNull
    public final TextView ivLocalPrivacyAlbumBack;
    @NonNull
    public final TextView ivLocalPrivacyAlbumCreate;
    @NonNull
    public final LinearLayout llLocalPrivacyAlbumEmpty;
    @NonNull
    public final RecyclerView rvLocalPrivacyAlbumList;

    public ActivityLocalPrivacyAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityLocalPrivacyAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the real class of the view with that id in the layout, or
        // construction throws ClassCastException; when built through the mapper, that surfaces as
        // an IllegalStateException.
        container = (FrameLayout) bindings[1];
        ivLocalPrivacyAlbumAdd = (TextView) bindings[2];
        ivLocalPrivacyAlbumBack = (TextView) bindings[3];
        ivLocalPrivacyAlbumCreate = (TextView) bindings[4];
        llLocalPrivacyAlbumEmpty = (LinearLayout) bindings[5];
        rvLocalPrivacyAlbumList = (RecyclerView) bindings[6];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
    }
}
