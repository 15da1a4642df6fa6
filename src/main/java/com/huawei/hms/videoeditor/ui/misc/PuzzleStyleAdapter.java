package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.SquarePuzzleView;

import dshark.mine.album.R;

/** The puzzle styles (item_pic_puzzle): each layout drawn empty, the one at selectedPos framed. */
public class PuzzleStyleAdapter extends BaseQuickAdapter<PuzzleLayout, BaseViewHolder> {
    /** The index of the chosen style. */
    public int selectedPos;

    public PuzzleStyleAdapter() {
        super(R.layout.item_pic_puzzle);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PuzzleLayout item) {
        SquarePuzzleView view = holder.getView(R.id.styleImage);
        view.setPuzzleLayout(item);
        // Starts at 0, so the first style is framed before any choice. Changing selectedPos needs
        // a notify call to redraw the old and new items.
        view.setSelected(getItemPosition(item) == selectedPos);
    }
}
