/*
 * Looks up five views by id under the inflated root, including a SquarePuzzleView and a
 * RecyclerView, and fills final fields. The binding callbacks it overrides all do nothing, since
 * the class declares no variables or observed fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.SquarePuzzleView;

import dshark.mine.album.R;

/**
 * Binding for activity_pic_puzzle.
 */
public class ActivityPicPuzzleBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 are used and slot 0 is not, so the array size below is 6. ivPicPuzzleBack lands
     * in backButton and ivPicPuzzleConfirm in confirmButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPicPuzzleBack, 1);
        sViewsWithIds.put(R.id.ivPicPuzzleConfirm, 2);
        sViewsWithIds.put(R.id.puzzleView, 3);
        sViewsWithIds.put(R.id.styleRecycler, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
    }

    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final SquarePuzzleView puzzleView;
    @NonNull
    public final RecyclerView styleRecycler;
    @NonNull
    public final RelativeLayout titleBar;

    public ActivityPicPuzzleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPicPuzzleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (TextView) bindings[1];
        confirmButton = (TextView) bindings[2];
        puzzleView = (SquarePuzzleView) bindings[3];
        styleRecycler = (RecyclerView) bindings[4];
        titleBar = (RelativeLayout) bindings[5];
        setRootTag(root);
    }

    /**
     * There are no expressions to evaluate, so the pending-binding pass has nothing to write to
     * the views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no change is ever queued.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 given to the base constructor means no fields are observed, so no change is ever
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, so any variable set on this binding is rejected.
        return false;
    }
}
