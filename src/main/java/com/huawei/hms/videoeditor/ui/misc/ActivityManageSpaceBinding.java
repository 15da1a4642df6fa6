/*
 * Resolves sixteen views by id under the inflated root and holds them as final fields, including a
 * RecyclerView, a CircularProgressView and a SmartRefreshLayout. The lookup happens only in the
 * public constructor. The private constructor just casts array slots to the field types and then
 * tags the root.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dshark.mine.album.R;

/**
 * Binding for activity_manage_space.
 */
public class ActivityManageSpaceBinding extends ViewDataBinding {
    /**
     * The rule is that each slot here equals the index its field reads below. For example,
     * R.id.cpvManageSpace maps to 2 and cpvManageSpace reads bindings[2].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvManageSpace, 1);
        sViewsWithIds.put(R.id.cpvManageSpace, 2);
        sViewsWithIds.put(R.id.srlManageSpace, 3);
        sViewsWithIds.put(R.id.ivManageSpaceAdd, 4);
        sViewsWithIds.put(R.id.llManageSpaceTop, 5);
        sViewsWithIds.put(R.id.ivManageSpaceBack, 6);
        sViewsWithIds.put(R.id.ivManageSpaceMore, 7);
        sViewsWithIds.put(R.id.tvManageSpaceEdit, 8);
        sViewsWithIds.put(R.id.llManageSpaceEmpty, 9);
        sViewsWithIds.put(R.id.tvManageSpaceCount, 10);
        sViewsWithIds.put(R.id.ivManageSpaceCancel, 11);
        sViewsWithIds.put(R.id.ivManageSpaceDelete, 12);
        sViewsWithIds.put(R.id.llManageSpaceBottom, 13);
        sViewsWithIds.put(R.id.tvManageSpaceMemory, 14);
        sViewsWithIds.put(R.id.tvManageSpacePercent, 15);
        sViewsWithIds.put(R.id.ivManageSpaceSelectAll, 16);
    }

    @NonNull
    public final RecyclerView rvManageSpace;
    @NonNull
    public final CircularProgressView cpvManageSpace;
    @NonNull
    public final SmartRefreshLayout srlManageSpace;
    @NonNull
    public final TextView ivManageSpaceAdd;
    @NonNull
    public final LinearLayout llManageSpaceTop;
    @NonNull
    public final TextView ivManageSpaceBack;
    @NonNull
    public final TextView ivManageSpaceMore;
    @NonNull
    public final TextView tvManageSpaceEdit;
    @NonNull
    public final LinearLayout llManageSpaceEmpty;
    @NonNull
    public final TextView tvManageSpaceCount;
    @NonNull
    public final TextView ivManageSpaceCancel;
    @NonNull
    public final TextView ivManageSpaceDelete;
    @NonNull
    public final LinearLayout llManageSpaceBottom;
    @NonNull
    public final TextView tvManageSpaceMemory;
    @NonNull
    public final TextView tvManageSpacePercent;
    @NonNull
    public final TextView ivManageSpaceSelectAll;

    public ActivityManageSpaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the highest slot, 16, plus one for the unused slot 0. Adding a view means
        // putting a new id at slot 17, raising this size to 18 and adding a matching field read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityManageSpaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing in this binding is watched for changes.
        super(bindingComponent, root, 0);
        rvManageSpace = (RecyclerView) bindings[1];
        // cpvManageSpace and srlManageSpace are cast to their concrete classes, so the layout must
        // declare exactly those view types, or subclasses of them, at these ids.
        cpvManageSpace = (CircularProgressView) bindings[2];
        srlManageSpace = (SmartRefreshLayout) bindings[3];
        ivManageSpaceAdd = (TextView) bindings[4];
        llManageSpaceTop = (LinearLayout) bindings[5];
        ivManageSpaceBack = (TextView) bindings[6];
        ivManageSpaceMore = (TextView) bindings[7];
        tvManageSpaceEdit = (TextView) bindings[8];
        llManageSpaceEmpty = (LinearLayout) bindings[9];
        tvManageSpaceCount = (TextView) bindings[10];
        ivManageSpaceCancel = (TextView) bindings[11];
        ivManageSpaceDelete = (TextView) bindings[12];
        llManageSpaceBottom = (LinearLayout) bindings[13];
        tvManageSpaceMemory = (TextView) bindings[14];
        tvManageSpacePercent = (TextView) bindings[15];
        ivManageSpaceSelectAll = (TextView) bindings[16];
        // Tagging the root lets this binding be retrieved from the root view later; it runs last,
        // after every field is set.
        setRootTag(root);
    }
}
