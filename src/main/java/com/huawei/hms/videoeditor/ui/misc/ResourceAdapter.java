/*
 * Multi-type adapter whose single provider, view type 1, draws each ResourceBean as a date label
 * above a three-column grid of its class beans. Item clicks in the grid go to the outer adapter's
 * listener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dshark.mine.album.R;

import flc.ast.bean.ResourceBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ResourceAdapter extends StkProviderMultiAdapter<ResourceBean> {

    public ResourceAdapter() {
        addItemProvider(new ResourceChildProvider());
    }

    public class ResourceChildProvider extends ListItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder helper, Object obj) {
            ResourceBean item = (ResourceBean) obj;
            // The label is the text between the first and second "年" in getTime(), e.g. "A年B年C"
            // shows "B". The time must contain that character or index 1 is out of range.
            helper.setText(R.id.tvResourceDate, item.getTime().split("年")[1]);
            RecyclerView rvResourceChild = helper.getView(R.id.rvResourceChild);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rvResourceChild.setLayoutManager(layoutManager);
            // A fresh child adapter and layout manager are made on every bind, and the adapter
            // gets this row's position before its list is set.
            q71 childAdapter = new q71();
            rvResourceChild.setAdapter(childAdapter);
            childAdapter.a_4 = helper.getBindingAdapterPosition();
            childAdapter.setList(item.getClassBeanList());
            childAdapter.setOnItemClickListener(ResourceAdapter.this.getOnItemClickListener());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_resource;
        }
    }
}
