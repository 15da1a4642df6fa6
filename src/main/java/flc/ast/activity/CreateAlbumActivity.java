/*
 * Lets the user name and create a new album, either in the cloud or locally, and either open or
 * private, as chosen by the static createAlbumType before the screen starts. initView loads the
 * existing albums of the chosen kind into per-visibility lists. When the user confirms, those
 * lists answer the free-quota check passed to payEventWithFreeNum. Cloud albums are created
 * through a login step and then createAlbum. Local albums are only checked for a duplicate name,
 * and the name is handed back to the caller as the activity result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.j1;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;
import com.huawei.hms.videoeditor.ui.misc.mi0;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.bean.Album;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.retrofit.INewReqRetCallback;

public class CreateAlbumActivity extends BaseAc<j1> {


    /**
     * Must be set before the activity starts. The code's own case comments map 29 and 31 to cloud
     * open, 30 to cloud private, 34 to local open and 35 to local private. Any other value loads
     * nothing, leaves the title unset and makes confirm do nothing after the empty-name check.
     */
    public static int createAlbumType;
    /**
     * Every local album, open and private, used only for the duplicate-name check; it exists only
     * for types 34 and 35.
     */
    private List<AlbumBean> mLocalAlbumBeanList;
    private List<AlbumBean> mLocalOpenBeanList;
    private List<AlbumBean> mLocalPrivacyBeanList;
    /**
     * The four split lists are only created for the matching type; a list left null makes its
     * hasRemainFreeNum report that free quota remains.
     */
    private List<Album> mSpaceOpenBeanList;
    private List<Album> mSpacePrivacyBeanList;

    /**
     * 创建本地相册
     *
     * @param albumName ：相册名称
     */
    private void createLocalPrivacyAlbum(String albumName) {
        // Matching is exact and case-sensitive against all local albums, so "Trip" and "trip" can
        // coexist, and an open album's name also blocks a private one.
        boolean isRepeatTitle = false;
        for (AlbumBean albumBean : mLocalAlbumBeanList) {
            if (albumBean.getAlbumName().equals(albumName)) {
                isRepeatTitle = true;
                break;
            }
        }

        if (isRepeatTitle) {
            ToastUtils.showShort(R.string.et_folder_name_tips3);
        } else {
            // Nothing is stored here; the caller receives RESULT_OK and reads the name from the
            // "keyCreateAlbumName" extra.
            Intent intent = new Intent();
            intent.putExtra("keyCreateAlbumName", albumName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getCloudAlbumNumberData() {
        // The lists are replaced before the asynchronous request, so a confirm tapped before the
        // response arrives counts zero existing cloud albums.
        mSpaceOpenBeanList = new ArrayList<>();
        mSpacePrivacyBeanList = new ArrayList<>();

        CloudAlbumModule.b().getAlbumList(this, 1, 100, new INewReqRetCallback<List<Album>>() {
            @Override
            public void onResult(int code, String message, @Nullable List<Album> data) {
                // On a non-zero code the server message is shown and both lists stay empty.
                if (code != 0) {
                    ToastUtils.showShort(message);
                    return;
                }
                if (data != null && data.size() != 0) {
                    for (Album albumBean : data) {
                        // Private and open cloud albums are counted separately, because each kind
                        // has its own free quota below.
                        if (albumBean.isPrivate()) {
                            mSpacePrivacyBeanList.add(albumBean);
                        } else {
                            mSpaceOpenBeanList.add(albumBean);
                        }
                    }
                }
            }
        });
    }

    private void getLocalAlbumData() {
        mLocalAlbumBeanList = new ArrayList<>();
        mLocalOpenBeanList = new ArrayList<>();
        mLocalPrivacyBeanList = new ArrayList<>();
        // A null or empty result leaves all three lists empty, so no name is a duplicate and the
        // quota checks see zero albums.
        List<AlbumBean> albumBeans = AlbumListStore.loadAlbums();
        if (albumBeans == null || albumBeans.size() == 0) {
            return;
        }
        for (AlbumBean albumBean : albumBeans) {
            // Album type 1 is counted as open; every other type value lands in the private list.
            if (albumBean.getAlbumType() == 1) {
                mLocalOpenBeanList.add(albumBean);
            } else {
                mLocalPrivacyBeanList.add(albumBean);
            }
        }
        mLocalAlbumBeanList.addAll(albumBeans);
    }

    /**
     * Runs the login step first; creation, its loading dialog and the result all happen only
     * inside onLogin. The password is "" for open albums and the stored answer for private ones,
     * and the second string argument is passed empty.
     */
    private void showCloudAlbum(String password, String albumName) {
        UserSysEventProxy.getInstance().loginEvent(this, new IUserSysEvent.ILoginEventCallback() {
            @Override
            public void onLogin() {
                showDialog(getString(R.string.create_album_loading));
                CloudAlbumModule.b().createAlbum(CreateAlbumActivity.this, albumName, "", password, new INewReqRetCallback<Integer>() {
                    @Override
                    public void onResult(int code, String message, @Nullable Integer data) {
                        // The dialog is dismissed before either branch, so a failure leaves the
                        // screen usable for another attempt.
                        dismissDialog();
                        switch (code) {
                            case 0:
                                // A successful cloud creation returns an empty result Intent with
                                // no album name, unlike the local path.
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            default:
                                ToastUtils.showShort(message);
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen with no result set; every other view goes to the base handler,
        // and the confirm button is handled in onClickCallback.
        if (v.getId() == R.id.ivCreateAlbumBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_create_album;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        // The same type value picks both the data to preload here and the creation path in
        // onClickCallback, so the two switches must stay in step.
        switch (createAlbumType) {
            //创建公开相册（云空间）
            case 29:
            case 31:
                getCloudAlbumNumberData();
                mDataBinding.c.setText(R.string.create_album_name);
                break;

            //创建私密相册（云空间）
            case 30:
                getCloudAlbumNumberData();
                mDataBinding.c.setText(R.string.create_privacy_album_name);
                break;
            //创建公开相册（本地）
            case 34:
                getLocalAlbumData();
                mDataBinding.c.setText(R.string.create_local_open_album_name);
                break;

            //创建私密相册（本地）
            case 35:
                getLocalAlbumData();
                mDataBinding.c.setText(R.string.create_local_privacy_album_name);
                break;
        }

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mi0.a(mDataBinding.b);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(@NonNull View v) {
        if (v.getId() == R.id.ivCreateAlbumConfirm) {
            String albumName = mDataBinding.b.getText().toString();
            // Only an empty string is rejected; a name of spaces passes through to creation.
            if (TextUtils.isEmpty(albumName)) {
                ToastUtils.showShort(R.string.et_album_name_tips);
                return;
            }
            switch (createAlbumType) {
                //创建公开相册（云空间）
                case 29:
                case 31:
                    // hasRemainFreeNum compares the loaded count with maxNum; for example, with
                    // maxNum 2 and one open cloud album, 1 < 2 returns true.
                    UserSysEventProxy.getInstance().payEventWithFreeNum(this, "cloud_open_album", 2, new IUserSysEvent.IPayEventFreeNumCallback() {
                        @Override
                        public boolean hasRemainFreeNum(int maxNum) {
                            return mSpaceOpenBeanList == null || mSpaceOpenBeanList.size() < maxNum;
                        }

                        @Override
                        public void onPayOk(boolean isOk) {
                            // The isOk flag is not checked; creation proceeds whenever this
                            // callback fires.
                            showCloudAlbum("", albumName);
                        }
                    });
                    break;

                //创建私密相册（云空间）
                case 30:
                    UserSysEventProxy.getInstance().payEventWithFreeNum(this, "cloud_private_album", 2, new IUserSysEvent.IPayEventFreeNumCallback() {
                        @Override
                        public boolean hasRemainFreeNum(int maxNum) {
                            return mSpacePrivacyBeanList == null || mSpacePrivacyBeanList.size() < maxNum;
                        }

                        @Override
                        public void onPayOk(boolean isOk) {
                            // Private cloud albums use the string saved under "answer" as their
                            // password, or "" if nothing was saved.
                            showCloudAlbum(SPUtils.getInstance().getString("answer", ""), albumName);
                        }
                    });
                    break;
                //创建公开相册（本地）
                case 34:
                    UserSysEventProxy.getInstance().payEventWithFreeNum(this, "open_album", 2, new IUserSysEvent.IPayEventFreeNumCallback() {
                        @Override
                        public boolean hasRemainFreeNum(int maxNum) {
                            return mLocalOpenBeanList == null || mLocalOpenBeanList.size() < maxNum;
                        }

                        @Override
                        public void onPayOk(boolean isOk) {
                            // Both local types go through this same method, so the result Intent
                            // carries only the name and not whether the album is open or private.
                            createLocalPrivacyAlbum(albumName);
                        }
                    });
                    break;

                //创建私密相册（本地）
                case 35:
                    UserSysEventProxy.getInstance().payEventWithFreeNum(this, "private_album", 2, new IUserSysEvent.IPayEventFreeNumCallback() {
                        @Override
                        public boolean hasRemainFreeNum(int maxNum) {
                            return mLocalPrivacyBeanList == null || mLocalPrivacyBeanList.size() < maxNum;
                        }

                        @Override
                        public void onPayOk(boolean isOk) {
                            createLocalPrivacyAlbum(albumName);
                        }
                    });
                    break;
            }
        }
    }
}
