/*
 * Shows AlbumBean items as item_local rows through one registered item provider. Each bind fills
 * in the album name and a count string, hides the more icon unless showMore is set, and loads the
 * cover with Glide, using the aamoren drawable if loading fails. Albums of type 1 get a sharp
 * cover with the privacy icon hidden, and any other type gets a blurred cover with the privacy
 * icon shown.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jp.wasabeef.glide.transformations.BlurTransformation;

import dshark.mine.album.R;

import flc.ast.bean.AlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class AlbumAdapter extends StkProviderMultiAdapter<AlbumBean> {
    /**
     * Read each time a row is bound, so a change only shows on rows bound after it.
     */
    public boolean showMore;

    public class AlbumItemProvider extends ItemProvider
    {

        private AlbumItemProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object item) {
            AlbumBean bean = (AlbumBean) item;
            RoundImageView view = (RoundImageView) holder.getView(R.id.ivLocalImage);
            holder.setText(R.id.tvLocalName, bean.getAlbumName());
            holder.setText(R.id.tvLocalSize,
                    context.getString(R.string.album_num_tips, Integer.valueOf(bean.getAlbumNum())));
            holder.setGone(R.id.ivLocalMore, !AlbumAdapter.this.showMore);
            if (bean.getAlbumType() == 1) {
                holder.setGone(R.id.ivLocalPrivacy, true);
                Glide.with(getContext()).load(bean.getAlbumCover()).error(R.drawable.aamoren).into(view);
            } else {
                holder.setGone(R.id.ivLocalPrivacy, false);
                Glide.with(getContext()).load(bean.getAlbumCover()).error(R.drawable.aamoren)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 4))).into(view);
            }
        }

        @Override
        public int getItemViewType() {
            // This is the type key under which the constructor registers this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_local;
        }
    }

    public AlbumAdapter() {
        super(2);
        addItemProvider(new AlbumItemProvider());
    }
}
