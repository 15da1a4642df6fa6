/*
 * Shows whether external-storage write permission is granted, as the selected state of a single
 * toggle, and lets the user request it. granted is read once when the view is built. Tapping while
 * it is true only clears the flag and the toggle, without changing the system permission. Tapping
 * while it is false requests the permission and sets both from the result.
 */
package flc.ast.activity;

import android.Manifest;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.ActivityPermissionManageBinding;

import dshark.mine.album.R;

import flc.ast.BaseAc;

public class PermissionManageActivity extends BaseAc<ActivityPermissionManageBinding> {
    private boolean granted;

    @Override
    public int onCreate() {
        return R.layout.activity_permission_manage;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);
        // Read once here, so a change made outside this screen while it is open is not reflected
        // until the screen is recreated.
        granted = com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mDataBinding.tvPermissionManageLocal.setSelected(granted);
        mDataBinding.ivPermissionManageBack.setOnClickListener(this);
        mDataBinding.tvPermissionManageLocal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPermissionManageBack) {
            finish();
        } else if (id == R.id.tvPermissionManageLocal) {
            if (granted) {
                granted = false;
                mDataBinding.tvPermissionManageLocal.setSelected(false);
            } else {
                String[] p = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                com.blankj.utilcode.util.PermissionUtils permissionUtils = com.blankj.utilcode.util.PermissionUtils.permission(p);
                permissionUtils.callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onDenied() {
                        granted = false;
                        mDataBinding.tvPermissionManageLocal.setSelected(false);
                    }

                    @Override
                    public void onGranted() {
                        granted = true;
                        mDataBinding.tvPermissionManageLocal.setSelected(true);
                    }
                });
                // The callback is attached before request(), and the toggle changes only when the
                // result arrives.
                permissionUtils.request();
            }
        }
    }
}
