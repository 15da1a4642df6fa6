package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.u3;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.dialog.ContactUsDialog;
import flc.ast.dialog.InputPasswordDialog;
import flc.ast.dialog.LogoutDialog;

/**
 * Settings: set the password (once one is set, it is asked for before it can be changed, or an SMS
 * check replaces it), the permission manager, contact us, clean the cache, and account
 * cancellation.
 */
public class SettingActivity extends BaseAc<u3> {

    /** Hands LogoutDialog this screen, from which it starts the SMS check. */
    public static class SettingLogoutListener implements LogoutDialog.LogoutListener {
        public final SettingActivity activity;

        public SettingLogoutListener(SettingActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSettingBack:
                finish();
                break;
            case R.id.tvSettingPassword:
                if (AppPrefs.a.a.getString("key_password", "").isEmpty()) {
                    // SetPasswordActivity reads this static field at start, so it is set first. An
                    // empty stored password means none is set, so no check is asked for.
                    SetPasswordActivity.setPasswordType = 26;
                    startActivity(SetPasswordActivity.class);
                } else {
                    InputPasswordDialog passwordDialog = new InputPasswordDialog(mContext);
                    passwordDialog.setListener(new InputPasswordDialog.PasswordListener() {
                        @Override
                        public void onPasswordCorrect() {
                            // The right password was entered: change it (type 27).
                            SetPasswordActivity.setPasswordType = 27;
                            startActivity(SetPasswordActivity.class);
                        }

                        @Override
                        public void onModify() {
                            // Forgotten password: the SMS check (type 2) goes to the saved phone,
                            // which is an empty string when none is saved.
                            GetSmsActivity.getSmsPhone = AppPrefs.a.a.getString("key_phone", "");
                            GetSmsActivity.getSmsType = 2;
                            startActivity(GetSmsActivity.class);
                        }
                    });
                    passwordDialog.show();
                }
                break;
            case R.id.tvSettingPermission:
                startActivity(PermissionManageActivity.class);
                break;
            case R.id.tvSettingContactUs:
                new ContactUsDialog(mContext).show();
                break;
            case R.id.tvSettingCleanCache:
                // Clears only the app's internal cache directory; SharedPreferences, which hold
                // the password and phone, are not touched.
                CleanUtils.cleanInternalCache();
                ToastUtils.showShort(R.string.home_clean_cache_success);
                break;
            case R.id.tvSettingLogout:
                // The listener hands this screen to the dialog for starting the SMS check.
                LogoutDialog logoutDialog = new LogoutDialog(mContext);
                logoutDialog.setListener(new SettingLogoutListener(this));
                logoutDialog.show();
                break;
        }
    }
}
