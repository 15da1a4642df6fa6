/*
 * Binds the password dialog's six single-digit EditTexts and the change link to fields a to g.
 * They are found once through the id table, when the binding is built.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for dialog_input_password: the password dialog: the six digit boxes (ids sorted Five, Four, One, Six, Three, Two) and the change link.
 */
public class qt extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Because slots follow id names, field order is not digit order: a is box five, b is four,
        // c is one, d is six, e is three and f is two. Reading digits one to six in order
        // therefore takes c, f, e, b, a, d.
        sViewsWithIds.put(R.id.etInputPasswordFive, 1);
        sViewsWithIds.put(R.id.etInputPasswordFour, 2);
        sViewsWithIds.put(R.id.etInputPasswordOne, 3);
        sViewsWithIds.put(R.id.etInputPasswordSix, 4);
        sViewsWithIds.put(R.id.etInputPasswordThree, 5);
        sViewsWithIds.put(R.id.etInputPasswordTwo, 6);
        sViewsWithIds.put(R.id.tvInputPasswordModify, 7);
    }

    @NonNull
    public final EditText a;
    @NonNull
    public final EditText b;
    @NonNull
    public final EditText c;
    @NonNull
    public final EditText d;
    @NonNull
    public final EditText e;
    @NonNull
    public final EditText f;
    @NonNull
    public final TextView g;

    public qt(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root at 0, the six boxes at 1 to 6 and the link at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private qt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (EditText) bindings[1];
        b = (EditText) bindings[2];
        c = (EditText) bindings[3];
        d = (EditText) bindings[4];
        e = (EditText) bindings[5];
        f = (EditText) bindings[6];
        g = (TextView) bindings[7];
        setRootTag(root);
    }
}
