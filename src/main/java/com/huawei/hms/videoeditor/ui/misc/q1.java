/*
 * Binds the SMS code screen's eight id-bearing views to fields a to h, looked up once through
 * sViewsWithIds when the binding is made. The private constructor casts each slot to its field and
 * tags the root with this binding.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_get_sms: the SMS code screen: the ad slot, the code field, back, confirm, resend, the masked phone, the subtitle and the title.
 */
public class q1 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids are in alphabetical order, so the slots do not follow the views' roles. The
        // confirm ImageView is d, resend is e, the phone is f, the subtitle is g and the title is
        // h.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.etGetSmsCode, 2);
        sViewsWithIds.put(R.id.ivGetSmsBack, 3);
        sViewsWithIds.put(R.id.ivGetSmsConfirm, 4);
        sViewsWithIds.put(R.id.tvGetSmsAgain, 5);
        sViewsWithIds.put(R.id.tvGetSmsPhone, 6);
        sViewsWithIds.put(R.id.tvGetSmsTips, 7);
        sViewsWithIds.put(R.id.tvGetSmsTitle, 8);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;

    public q1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 for the root, and 1 to 8 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private q1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (EditText) bindings[2];
        c = (TextView) bindings[3];
        d = (ImageView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        // setRootTag stores the binding on the root view, so a later lookup from that view returns
        // this same object instead of building a new one.
        setRootTag(root);
    }
}
