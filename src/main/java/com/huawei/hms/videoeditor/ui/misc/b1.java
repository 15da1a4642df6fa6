/*
 * Gives the album details screen typed access to nineteen views in one object. The public
 * constructor lets mapBindings walk the inflated tree once and put each listed view in its slot.
 * The private constructor casts slots 1 to 19, in order, into fields a to s. The view types in the
 * layout must match these casts, or construction fails.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dshark.mine.album.R;

/**
 * Binding for activity_album_details: the buttons, cover, empty view, the three bars, refresh layout, list and header texts.
 */
public class b1 extends ViewDataBinding {
    /**
     * Slots follow the id order below. a is ivAlbumDetailsAdd, e the ImageView ivAlbumDetailsImg,
     * l the SmartRefreshLayout refresh, o the list rvAlbumDetails, and p to s the date, image
     * count, name and video count texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAlbumDetailsAdd, 1);
        sViewsWithIds.put(R.id.ivAlbumDetailsBack, 2);
        sViewsWithIds.put(R.id.ivAlbumDetailsCancel, 3);
        sViewsWithIds.put(R.id.ivAlbumDetailsDelete, 4);
        sViewsWithIds.put(R.id.ivAlbumDetailsImg, 5);
        sViewsWithIds.put(R.id.ivAlbumDetailsMove, 6);
        sViewsWithIds.put(R.id.ivAlbumDetailsSelectAll, 7);
        sViewsWithIds.put(R.id.ivAlbumDetailsSet, 8);
        sViewsWithIds.put(R.id.ivAlbumDetailsShare, 9);
        sViewsWithIds.put(R.id.ivNoData, 10);
        sViewsWithIds.put(R.id.llAlbumDetailsBottom, 11);
        sViewsWithIds.put(R.id.refresh, 12);
        sViewsWithIds.put(R.id.rlAlbumDetailsEdit, 13);
        sViewsWithIds.put(R.id.rlAlbumDetailsTitle, 14);
        sViewsWithIds.put(R.id.rvAlbumDetails, 15);
        sViewsWithIds.put(R.id.tvAlbumDetailsDate, 16);
        sViewsWithIds.put(R.id.tvAlbumDetailsImageCount, 17);
        sViewsWithIds.put(R.id.tvAlbumDetailsName, 18);
        sViewsWithIds.put(R.id.tvAlbumDetailsVideoCount, 19);
    }

    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final LinearLayout j;
    @NonNull
    public final LinearLayout k;
    @NonNull
    public final SmartRefreshLayout l;
    @NonNull
    public final RelativeLayout m;
    @NonNull
    public final RelativeLayout n;
    @NonNull
    public final RecyclerView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;

    public b1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one more than the highest slot, 19. Adding a view means a new id
        // entry, a bigger size and a new field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private b1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so no variable changes cause a rebind.
        super(bindingComponent, root, 0);
        // Field letters track slot numbers one by one: slot n goes to the nth letter, so
        // reordering the ids above changes which view each field holds.
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (ImageView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        j = (LinearLayout) bindings[10];
        k = (LinearLayout) bindings[11];
        // The refresh layout is its own library type. If the layout used a different class here,
        // this cast would throw ClassCastException.
        l = (SmartRefreshLayout) bindings[12];
        m = (RelativeLayout) bindings[13];
        n = (RelativeLayout) bindings[14];
        o = (RecyclerView) bindings[15];
        p = (TextView) bindings[16];
        q = (TextView) bindings[17];
        r = (TextView) bindings[18];
        s = (TextView) bindings[19];
        // Tags the root with this binding so the library can hand it back for that view.
        setRootTag(root);
    }
}
