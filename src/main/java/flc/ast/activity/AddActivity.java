package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.videoeditor.ui.misc.ActivityAddBinding;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.huawei.hms.videoeditor.ui.misc.ye1;
import com.valtaza.cloud.album.lib.PhotoUploader;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;

/**
 * Picks the cloud album that addBeanList goes into. Type 28 moves the items out of album
 * addAlbumId; the other types (21 phone items, 22 and 32 cloud items) add them one after another
 * through the uploader, which only links items the cloud already holds. Set the static fields
 * before starting; the result is RESULT_OK once every item is in.
 */
public class AddActivity extends BaseAc<ActivityAddBinding> {

    /**
     * Every entry must be a PhoneAlbumBean.ClassBean; both the move and the upload path cast to
     * it.
     */
    public static List<? extends SelBean> addBeanList;
    public static int addType;
    /**
     * Source album for type 28; it is also left out of the album choices.
     */
    public static int addAlbumId;

    private ye1 mAlbumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_add;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(v -> finish());
        mDataBinding.c.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAlbumAdapter = new ye1();
        mDataBinding.c.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The source album is left out. On an error code the message is shown, yet whatever came
        // back is still listed; the empty view shows when nothing is left.
        CloudAlbumModule.b().getAlbumList(this, 1, 100, (code, msg, data) -> {
            List<Album> albums = new ArrayList<>();
            if (data != null) {
                for (Album album : data) {
                    if (album.getId() != addAlbumId) {
                        albums.add(album);
                    }
                }
            }
            if (code != 0) {
                ToastUtils.showShort(msg);
            }
            mAlbumAdapter.setList(albums);
            mDataBinding.b.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Album target = mAlbumAdapter.getItem(position);
        showDialog(getString(R.string.create_album_loading));
        if (addType == 28) {
            List<Integer> ids = new ArrayList<>();
            for (SelBean bean : addBeanList) {
                ids.add(((PhoneAlbumBean.ClassBean) bean).getImageId());
            }
            CloudAlbumModule.b().movePhotoFromAlbumToAlbum(this, addAlbumId, target.getId(), ids, (code, msg, data) -> done(code == 0, msg));
        } else {
            addNext(target, 0);
        }
    }

    /**
     * Adds one item at a time, starting the next only after the previous completes. An empty list
     * succeeds at once. A failure stops the rest without a message; items already added stay.
     */
    private void addNext(Album target, int index) {
        if (index == addBeanList.size()) {
            done(true, null);
            return;
        }
        PhoneAlbumBean.ClassBean bean = (PhoneAlbumBean.ClassBean) addBeanList.get(index);
        Photo photo = new Photo();
        photo.city = "";
        photo.duration = bean.getDuration();
        photo.shooting_time = bean.getShootTime();
        // 1 for an image, 2 otherwise, plus 2 in a private album: a video going into a private
        // album gives 4.
        photo.type = (bean.getType() == 18 ? 1 : 2) + (target.isPrivate() ? 2 : 0);
        photo.md5sum = bean.getMd5String();
        photo.size = bean.getSize();
        String path = bean.getPath();
        Uri uri = Uri.parse(bean.getUriString() != null ? bean.getUriString() : path);
        // Extension with its dot: "a.mp4" gives ".mp4"; a path with no dot gives "".
        UploadPhoto uploadPhoto = new UploadPhoto(uri, path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf(".")), photo);
        // Phone items (21) keep their own status; cloud items are sent as 1.
        uploadPhoto.setStatus(addType == 21 ? bean.getStatus() : 1);
        CloudAlbumModule.c().asyncUpload(target.getId(), uploadPhoto, new PhotoUploader.UploadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(boolean success) {
                // Back on the main thread, since done dismisses the dialog and finishes the
                // activity.
                runOnUiThread(() -> {
                    if (success) {
                        addNext(target, index + 1);
                    } else {
                        done(false, null);
                    }
                });
            }
        });
    }

    private void done(boolean success, @Nullable String msg) {
        dismissDialog();
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else if (msg != null) {
            ToastUtils.showShort(msg);
        }
    }
}
