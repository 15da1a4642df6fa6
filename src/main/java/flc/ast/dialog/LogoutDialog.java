/*
 * Bottom sheet that confirms logging out. Confirm hands off to GetSmsActivity rather than logging
 * out here, first setting that activity's static phone and type fields. The activity is started
 * from the listener's activity, so the listener must be a SettingLogoutListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.st;

import dshark.mine.album.R;

import flc.ast.activity.GetSmsActivity;
import flc.ast.activity.SettingActivity.SettingLogoutListener;

import stark.common.basic.base.BaseSmartDialog;

public class LogoutDialog extends BaseSmartDialog<st> implements View.OnClickListener {

    /**
     * Declares no methods; it is only kept and cast to SettingLogoutListener on confirm.
     */
    public interface LogoutListener {

    }

    private LogoutListener listener;

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    public LogoutDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View v) {
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLogoutCancel:
                dismiss();
                break;
            case R.id.ivLogoutConfirm:
                dismiss();
                if (listener != null) {
                    SettingLogoutListener settingLogoutListener = (SettingLogoutListener) listener;
                    // Logging out is confirmed with an SMS code sent to the saved phone
                    GetSmsActivity.getSmsPhone = AppPrefs.a.a.getString("key_phone", "");
                    GetSmsActivity.getSmsType = 3;
                    settingLogoutListener.activity.startActivity(GetSmsActivity.class);
                }
                break;
        }
    }
}
