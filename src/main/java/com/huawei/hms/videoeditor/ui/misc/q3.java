/*
 * Binds the security-question screen's eight views to fields a to h. The three EditTexts are b, c
 * and d, and the text views e to h are the refresh, back, the preset question and save. All
 * lookups happen once, in the constructor.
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
 * Binding for activity_set_password_back: the question screen: the ad slot, the security answer, answer and question fields, the refresh, back, the preset question and save.
 */
public class q3 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        // Alphabetical id order puts etProtectionAnswer before etSetAnswer and etSetProblem. So b
        // is the security answer, c is the answer and d is the question; mixing these up would
        // read the wrong field.
        sViewsWithIds.put(R.id.etProtectionAnswer, 2);
        sViewsWithIds.put(R.id.etSetAnswer, 3);
        sViewsWithIds.put(R.id.etSetProblem, 4);
        sViewsWithIds.put(R.id.ivSecretProtectionRefresh, 5);
        sViewsWithIds.put(R.id.ivSetPasswordBack, 6);
        sViewsWithIds.put(R.id.tvSecretProtection, 7);
        sViewsWithIds.put(R.id.tvSetPasswordPreserve, 8);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final EditText c;
    @NonNull
    public final EditText d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;

    public q3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private q3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding has no observable variables, only view references.
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (EditText) bindings[2];
        c = (EditText) bindings[3];
        d = (EditText) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        setRootTag(root);
    }
}
