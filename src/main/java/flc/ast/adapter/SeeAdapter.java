package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import dshark.mine.album.R;

import flc.ast.bean.LocalPhotoBean;

/** The pages of the local album viewer (item_see): a file with a length is a video, the rest images. */
public class SeeAdapter extends RecyclerView.Adapter<SeeAdapter.Page> {
    /**
     * Held as given, not copied; the list and the adapter share it.
     */
    private final List<LocalPhotoBean.ClassBean> list;
    private final Context context;

    public SeeAdapter(List<LocalPhotoBean.ClassBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Page(LayoutInflater.from(context).inflate(R.layout.item_see, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Page holder, int position) {
        LocalPhotoBean.ClassBean bean = list.get(position);
        // Duration stays 0 unless it was set, so such items show as images.
        holder.bind(bean.getPath(), bean.getDuration() > 0);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** One page: the image, or the player with its play button. */
    public static class Page extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final View video;
        private final StandardGSYVideoPlayer player;

        public Page(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivSeeImage);
            video = itemView.findViewById(R.id.flSeeVideo);
            player = itemView.findViewById(R.id.detail_player);
        }

        void bind(String path, boolean isVideo) {
            // Both views are set on every bind, because a recycled page may have shown the other
            // kind.
            image.setVisibility(isVideo ? View.GONE : View.VISIBLE);
            video.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            if (isVideo) {
                // Clears any earlier load so an old image cannot land in the reused page.
                Glide.with(image).clear(image);
                player.setUp(path, true, "");
            } else {
                Glide.with(image).load(path).into(image);
            }
        }
    }
}
