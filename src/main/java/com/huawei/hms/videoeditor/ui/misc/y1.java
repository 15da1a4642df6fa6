/*
 * Gives typed access to six views of the password answer screen layout: a FrameLayout, an EditText
 * and four TextViews. mapBindings walks the inflated root once and puts each view whose id is in
 * sViewsWithIds at that index. The private constructor casts slots 1 to 6 into fields a to f in
 * table order, so a new view needs a table entry, a larger array size and a matching field and
 * cast.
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
 * Binding for activity_input_password: the private album answer screen: the ad slot, the answer field, back, confirm, forgot and the question.
 */
public class y1 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.etInputAnswer, 2);
        sViewsWithIds.put(R.id.ivInputPasswordBack, 3);
        sViewsWithIds.put(R.id.tvInputPasswordConfirm, 4);
        sViewsWithIds.put(R.id.tvInputPasswordForget, 5);
        sViewsWithIds.put(R.id.tvInputProblem, 6);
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
    @NonNull
    public final TextView f;

    public y1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private y1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (EditText) bindings[2];
        c = (TextView) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        // Stores this binding on the root view so the data binding library can return it later for
        // that view.
        setRootTag(root);
    }
}
