/*
 * Gives the forgot-answer screen typed access to its five id-bearing views. mapBindings walks the
 * inflated tree once, the private constructor casts each slot to a field, and setRootTag links the
 * binding to its root view.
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
 * Binding for activity_forget_password: the forgot-answer screen: the ad slot, the security answer field, back, confirm and the security question.
 */
public class n1 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index is the view's slot in the bindings array and decides which field gets it:
        // slot 1 goes to a, and so on up to slot 5, which goes to e.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.etForgetAnswer, 2);
        sViewsWithIds.put(R.id.ivForgetPasswordBack, 3);
        sViewsWithIds.put(R.id.tvForgetPasswordConfirm, 4);
        sViewsWithIds.put(R.id.tvForgetProblem, 5);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    public n1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private n1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type used in the layout; a mismatch throws
        // ClassCastException when the binding is built.
        a = (FrameLayout) bindings[1];
        b = (EditText) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        setRootTag(root);
    }
}
