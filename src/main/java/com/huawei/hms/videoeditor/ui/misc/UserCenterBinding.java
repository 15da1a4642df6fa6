/*
 * Binds a ScrollView root, an inner LinearLayout, an included back-bar layout and fifteen views
 * mapped by id; it has no variables. The included back bar is the only observed field, so pending
 * checks, execution, invalidation and the lifecycle owner are all passed on to it. mDirtyFlags
 * holds 1 for a back-bar change and 2 for a full invalidation.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersysui.lib.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public class UserCenterBinding extends AbstractUserCenterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    public static final SparseIntArray VIEW_INDEXES;

    public long mDirtyFlags = -1;

    static {
        // Slot 1, the inner LinearLayout, includes layout_usu_vip_back_bar, whose binding fills
        // slot 2. With the root at slot 0 and VIEW_INDEXES filling slots 3 to 17, this accounts
        // for all 18 slots.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_usu_vip_back_bar"}, new int[]{2}, new int[]{R.layout.layout_usu_vip_back_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.headContainer, 3);
        VIEW_INDEXES.put(R.id.ivHead, 4);
        VIEW_INDEXES.put(R.id.vipContainer, 5);
        VIEW_INDEXES.put(R.id.tvVipInfo, 6);
        VIEW_INDEXES.put(R.id.nickContainer, 7);
        VIEW_INDEXES.put(R.id.tvNickName, 8);
        VIEW_INDEXES.put(R.id.tvUserId, 9);
        VIEW_INDEXES.put(R.id.phoneContainer, 10);
        VIEW_INDEXES.put(R.id.tvPhone, 11);
        VIEW_INDEXES.put(R.id.contactUsContainer, 12);
        VIEW_INDEXES.put(R.id.moreContainer, 13);
        VIEW_INDEXES.put(R.id.tvLogin, 14);
        VIEW_INDEXES.put(R.id.logoutContainer, 15);
        VIEW_INDEXES.put(R.id.tvLogout, 16);
        VIEW_INDEXES.put(R.id.tvDelAccount, 17);
    }

    public UserCenterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 18, INCLUDED_LAYOUTS, VIEW_INDEXES));
    }

    private UserCenterBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 declares one local observed field, the back bar, which onFieldChange handles as
        // local field 0.
        super(dataBindingComponent, root, 1, (StkLinearLayout) bindings[12], (StkLinearLayout) bindings[3], (LayoutUsuVipBackBarBinding) bindings[2], (RoundImageView) bindings[4], (LinearLayout) bindings[15], (StkLinearLayout) bindings[13], (StkLinearLayout) bindings[7], (StkLinearLayout) bindings[10], (StkTextView) bindings[17], (StkTextView) bindings[14], (StkTextView) bindings[16], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[6], (StkLinearLayout) bindings[5]);
        setContainedBinding(this.backBar);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Although nothing of its own is bound, executing still runs the back bar's bindings.
        executeBindingsOn(this.backBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The back bar is checked outside the lock, and only after this binding's own flags are
        // found clean.
        if (this.backBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The back bar is invalidated too, so a full rebind also reaches the included layout.
        this.backBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0 is handled; any other id returns false without marking anything
        // dirty.
        return onChangeVB((LayoutUsuVipBackBarBinding) obj, fieldId);
    }

    private boolean onChangeVB(LayoutUsuVipBackBarBinding vB, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps a pending full invalidation (2) while adding 1 for the back-bar change; for
            // example, flags of 2 become 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }
}
