package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dshark.mine.album.R;

import flc.ast.bean.PhoneAlbumBean;

/** The pages of the phone and cloud viewer (item_see): type 19 is a video, the rest images. */
public class CloudSeeAdapter extends RecyclerView.Adapter<SeeAdapter.Page> {
    /**
     * Held as given, not copied; the list and the adapter share it.
     */
    private final List<PhoneAlbumBean.ClassBean> list;
    private final Context context;

    public CloudSeeAdapter(List<PhoneAlbumBean.ClassBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public SeeAdapter.Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeeAdapter.Page(LayoutInflater.from(context).inflate(R.layout.item_see, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeeAdapter.Page holder, int position) {
        PhoneAlbumBean.ClassBean bean = list.get(position);
        // Only type 19 gets the player; 18 and 0 are shown as images. The page itself is
        // SeeAdapter's, so both viewers bind alike.
        holder.bind(bean.getPath(), bean.getType() == 19);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
