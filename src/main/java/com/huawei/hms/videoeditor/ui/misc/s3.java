/*
 * Looks up the password screen's seven views by id once, in the public constructor, and the
 * private constructor casts them into final fields for the screen to read. Slots follow the
 * alphabetical order of the id names, so b holds etSetPasswordAgain and c holds etSetPasswordNew.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_set_password: the password screen: the ad slot, the repeat and password fields, the two eye toggles, back (which carries the title) and confirm.
 */
public class s3 extends ViewDataBinding {
    /**
     * Each id maps to the slot its field reads. Changing a number here without the matching cast
     * below would put the wrong view in a field or throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.etSetPasswordAgain, 2);
        sViewsWithIds.put(R.id.etSetPasswordNew, 3);
        sViewsWithIds.put(R.id.ivSetPasswordAgainSee, 4);
        sViewsWithIds.put(R.id.ivSetPasswordBack, 5);
        sViewsWithIds.put(R.id.ivSetPasswordConfirm, 6);
        sViewsWithIds.put(R.id.ivSetPasswordSee, 7);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final EditText c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;

    public s3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private s3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (EditText) bindings[2];
        c = (EditText) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
    }
}
