/*
 * Bottom sheet offering to create either a cloud album or a local album. Both choices close the
 * sheet and act through the stored listener, which must be an AlbumCreateListener. The cloud path
 * first goes through the login event with a CloudLoginCallback. The local path sets a static type
 * on CreateAlbumActivity and starts it for a result from the listener's fragment.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.it;

import dshark.mine.album.R;

import flc.ast.activity.CreateAlbumActivity;
import flc.ast.fragment.AlbumFragmentBack.AlbumCreateListener;
import flc.ast.fragment.CloudLoginCallback;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.event.usersys.UserSysEventProxy;

public class CreateDialog extends BaseSmartDialog<it> implements View.OnClickListener {

    /**
     * Declares no methods; onClick casts the stored listener to AlbumCreateListener.
     */
    public interface CreateListener {

    }

    private CreateListener listener;

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }

    public CreateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View v) {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCreateClose:
                dismiss();
                break;
            case R.id.ivCreateCloudAlbum:
                dismiss();
                if (listener != null) {
                    // The cast throws ClassCastException if the listener is some other
                    // CreateListener.
                    AlbumCreateListener albumCreateListener = (AlbumCreateListener) listener;
                    // A cloud album needs a logged-in user
                    UserSysEventProxy.getInstance()
                            .loginEvent(albumCreateListener.fragment.getActivity(), new CloudLoginCallback(albumCreateListener));
                }
                break;
            case R.id.ivCreateLocalAlbum:
                dismiss();
                if (listener != null) {
                    AlbumCreateListener albumCreateListener = (AlbumCreateListener) listener;
                    // Static field read by CreateAlbumActivity, so it must be set before the
                    // activity starts. It stays set for later launches until something changes it.
                    CreateAlbumActivity.createAlbumType = 34;
                    // Request code 100 routes the result back to the fragment's onActivityResult.
                    albumCreateListener.fragment.startActivityForResult(new Intent(albumCreateListener.fragment.mContext, CreateAlbumActivity.class), 100);
                }
                break;
        }
    }
}
