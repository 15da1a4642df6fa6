/*
 * Binds the album fragment's header and paging views to fields a to d: the add button a, the
 * avatar b, the TabLayout c and the ViewPager d. They are found once, when the binding is built.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import dshark.mine.album.R;

/**
 * Binding for fragment_album_back: the add button, the avatar, the tab strip and the pager.
 */
public class p50 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the ids alphabetically and decide the field each view lands in, from
        // slot 1 going to a up to slot 4 going to d. Renumbering an id means moving its cast as
        // well.
        sViewsWithIds.put(R.id.ivAlbumAdd, 1);
        sViewsWithIds.put(R.id.ivAlbumHead, 2);
        sViewsWithIds.put(R.id.tabAlbum, 3);
        sViewsWithIds.put(R.id.vpAlbum, 4);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TabLayout c;
    @NonNull
    public final ViewPager d;

    public p50(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root takes 0, and the four ids take 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private p50(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (TextView) bindings[1];
        b = (ImageView) bindings[2];
        c = (TabLayout) bindings[3];
        d = (ViewPager) bindings[4];
        setRootTag(root);
    }
}
