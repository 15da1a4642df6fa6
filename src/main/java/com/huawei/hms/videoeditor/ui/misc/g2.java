/*
 * Gives the local album screen typed access to eighteen views. The public constructor lets
 * mapBindings walk the inflated tree once and place each listed view in its slot. The private
 * constructor casts slots 1 to 18, in order, into fields a to r. Each cast must match the view's
 * class in the layout, or construction throws ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_local_album: the normal and select bars, the album header (cover, name, date, counts), the file list, its empty view and the actions.
 */
public class g2 extends ViewDataBinding {
    /**
     * Slots follow the id order. a to e and g to i are the iv buttons, f is the ImageView
     * ivLocalAlbumImg, j to m are the four LinearLayouts, n is rvLocalAlbumList, and o to r are
     * the date, image count, name and video count texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivLocalAlbumAdd, 1);
        sViewsWithIds.put(R.id.ivLocalAlbumBack, 2);
        sViewsWithIds.put(R.id.ivLocalAlbumCancel, 3);
        sViewsWithIds.put(R.id.ivLocalAlbumDelete, 4);
        sViewsWithIds.put(R.id.ivLocalAlbumDownload, 5);
        sViewsWithIds.put(R.id.ivLocalAlbumImg, 6);
        sViewsWithIds.put(R.id.ivLocalAlbumMove, 7);
        sViewsWithIds.put(R.id.ivLocalAlbumSelectAll, 8);
        sViewsWithIds.put(R.id.ivLocalAlbumSet, 9);
        sViewsWithIds.put(R.id.llLocalAlbumEmpty, 10);
        sViewsWithIds.put(R.id.llLocalAlbumSelectBottom, 11);
        sViewsWithIds.put(R.id.llLocalAlbumSelectTop, 12);
        sViewsWithIds.put(R.id.llLocalAlbumTop, 13);
        sViewsWithIds.put(R.id.rvLocalAlbumList, 14);
        sViewsWithIds.put(R.id.tvLocalAlbumDate, 15);
        sViewsWithIds.put(R.id.tvLocalAlbumImageNum, 16);
        sViewsWithIds.put(R.id.tvLocalAlbumName, 17);
        sViewsWithIds.put(R.id.tvLocalAlbumVideoNum, 18);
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
    public final TextView e;
    @NonNull
    public final ImageView f;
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
    public final LinearLayout l;
    @NonNull
    public final LinearLayout m;
    @NonNull
    public final RecyclerView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;

    public g2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one more than the highest slot, 18. Adding a view means a new id
        // entry, a bigger size and a new field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private g2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable variables are tracked, so nothing rebinds later.
        super(bindingComponent, root, 0);
        // Field letters track slot numbers one to one, so moving an id above shifts which view
        // each field gets.
        a = (TextView) bindings[1];
        b = (TextView) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (ImageView) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        i = (TextView) bindings[9];
        j = (LinearLayout) bindings[10];
        k = (LinearLayout) bindings[11];
        l = (LinearLayout) bindings[12];
        m = (LinearLayout) bindings[13];
        // The file list must be a RecyclerView in the layout for this cast to succeed.
        n = (RecyclerView) bindings[14];
        o = (TextView) bindings[15];
        p = (TextView) bindings[16];
        q = (TextView) bindings[17];
        r = (TextView) bindings[18];
        // Tags the root with this binding so the library can hand it back for that view.
        setRootTag(root);
    }
}
