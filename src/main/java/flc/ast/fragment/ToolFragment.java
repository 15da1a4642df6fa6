/*
 * initData lists every number of PICTURE_TOOLS and then every number of VIDEO_TOOLS. The adapter
 * draws each one in a four-column grid, using the TOOL_ART entry at that item's index. A tap
 * writes the tool number and a flag into ResourceActivity's static fields and then starts that
 * activity, so the fields are set before startActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hms.videoeditor.ui.misc.ToolPanelBinding;

import java.util.ArrayList;
import java.util.List;

import dshark.mine.album.R;

import flc.ast.activity.ResourceActivity;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The tool tab: the picture tools (tailor, filter, text, paint, tonal, puzzle, frame) and the video
 * tools (speed, inverted, tailor, cut, split, text, compress, gif); a tap picks the material in
 * ResourceActivity, which opens the tool.
 */
public class ToolFragment extends BaseNoModelFragment<ToolPanelBinding> {
    /**
     * Both the list order and the TOOL_ART lookup depend on these arrays, so a new tool needs its
     * art at the same index.
     */
    private static final int[] PICTURE_TOOLS = {4, 5, 6, 7, 8, 9, 36};
    private static final int[] VIDEO_TOOLS = {10, 11, 12, 13, 14, 15, 16, 17};
    /** Each tool's tile with its name, in the list's order: PICTURE_TOOLS, then VIDEO_TOOLS. */
    private static final int[] TOOL_ART = {R.drawable.tool_pic_crop, R.drawable.tool_pic_filter, R.drawable.tool_pic_text,
            R.drawable.tool_pic_brush, R.drawable.tool_pic_adjust, R.drawable.tool_pic_puzzle, R.drawable.tool_pic_frame,
            R.drawable.tool_video_speed, R.drawable.tool_video_reverse, R.drawable.tool_video_trim, R.drawable.tool_video_crop,
            R.drawable.tool_video_merge, R.drawable.tool_video_text, R.drawable.tool_video_compress, R.drawable.tool_video_gif};
    private final BaseQuickAdapter<Integer, BaseViewHolder> mToolAdapter =
            new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_tool_child) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Integer type) {
                    // getItemPosition finds the item's index in the data, which equals the row
                    // position only because no tool number repeats. Type 10, the eighth item at
                    // index 7, gets tool_video_speed.
                    holder.setImageResource(R.id.ivToolChildImage, TOOL_ART[getItemPosition(type)]);
                }
            };

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void initView() {
        mDataBinding.c.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.c.setAdapter(mToolAdapter);
        mToolAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<Integer> tools = new ArrayList<>();
        for (int type : PICTURE_TOOLS) {
            tools.add(type);
        }
        for (int type : VIDEO_TOOLS) {
            tools.add(type);
        }
        mToolAdapter.setList(tools);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int type = mToolAdapter.getItem(position);
        ResourceActivity.resourceType = type;
        // The flag comes from the position, not from the number: position 6 (tool 36) gives 18,
        // and position 7 (tool 10) gives 19.
        ResourceActivity.resourceFlag = position < PICTURE_TOOLS.length ? 18 : 19;
        startActivity(ResourceActivity.class);
    }
}
