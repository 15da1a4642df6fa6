package flc.ast.activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import dshark.mine.album.R;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * Result of deleting the account from GetSmsActivity (type 3): on success the saved phone is
 * forgotten and the screen closes; otherwise the server message is shown.
 */
public class DelAccountCallback implements INewReqRetCallback<Boolean> {
    private final GetSmsActivity activity;

    public DelAccountCallback(GetSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, @Nullable Boolean data) {
        if (code == 0) {
            ToastUtils.showShort(R.string.account_logout_success);
            // Only the saved phone is removed; apply() writes the change in the background.
            AppPrefs.a.a.edit().remove("key_phone").apply();
            // Closes GetSmsActivity itself, not whatever screen is on top.
            activity.finish();
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
