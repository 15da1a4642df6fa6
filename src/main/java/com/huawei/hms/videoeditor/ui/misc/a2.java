/*
 * Binds the eight views of activity_input_phone by id into fields a to h. The static table gives
 * each id a slot from 1 to 8, and mapBindings fills an array by slot from the inflated root. The
 * private constructor casts each slot in turn and tags the root with this binding.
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
 * Binding for activity_input_phone: the phone number screen: the two ad slots, the number field, back, confirm, the agreement box and the two agreement links.
 */
public class a2 extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order decides the fields: container goes to a, container5 to b, etInputPhone to c,
        // and the rest to d through h in the order listed.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.container5, 2);
        sViewsWithIds.put(R.id.etInputPhone, 3);
        sViewsWithIds.put(R.id.ivInputPhoneBack, 4);
        sViewsWithIds.put(R.id.ivInputPhoneConfirm, 5);
        sViewsWithIds.put(R.id.ivLoginAgree, 6);
        sViewsWithIds.put(R.id.tvLoginPrivacyPolicy, 7);
        sViewsWithIds.put(R.id.tvLoginUserAgreement, 8);
    }

    @NonNull
    public final FrameLayout a;
    @NonNull
    public final FrameLayout b;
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
    @NonNull
    public final TextView h;

    public a2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 makes room for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private a2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        a = (FrameLayout) bindings[1];
        b = (FrameLayout) bindings[2];
        // Only slot 3 is an EditText; the cast fails if that layout view is of another type.
        c = (EditText) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
        f = (TextView) bindings[6];
        g = (TextView) bindings[7];
        h = (TextView) bindings[8];
        setRootTag(root);
    }
}
