/*
 * Lets the user enter an SMS code for a phone number and then, depending on the flow type, log in,
 * go on to set a password, or delete the account. Callers write the static getSmsPhone and
 * getSmsType before starting the activity, and initView reads them to pick the labels and show the
 * masked number. A click on R.id.tvGetSmsAgain requests a code; on success a Handler task ticks
 * once a second from 60 down to zero, then re-enables the view it updates. Confirm needs at least
 * four typed characters, then (after storage permission below Android 10) sends the request that
 * matches the type; onDestroy drops any pending tick.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.q1;
import com.huawei.hms.videoeditor.ui.misc.ys1;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import stark.common.basic.retrofit.INewReqRetCallback;

public class GetSmsActivity extends BaseAc<q1> implements TextWatcher {

    /**
     * Read once in initView for the masked display and again for every request; a number shorter
     * than 7 characters is shown unmasked.
     */
    public static String getSmsPhone;
    /**
     * Selects the flow: 1 logs in or registers by code, 2 checks the code and opens
     * SetPasswordActivity, 3 checks the code and deletes the account; any other value leaves the
     * layout's labels and makes confirm send nothing.
     */
    public static int getSmsType;

    /**
     * Seconds left in the countdown, set to 60 by startTime and lowered by one on each tick.
     */
    private int mCurrentTime;
    /**
     * Created in initView with no Looper argument, so ticks run on the thread that ran initView;
     * it must exist before startTime or stopTime run.
     */
    private Handler mHandler;

    /**
     * Decrements before checking, so the tick posted at once by startTime shows 59, and the 60th
     * tick, about 59 seconds later, reaches zero.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mCurrentTime -= 1;
            // At zero the label is restored and the view re-enabled, and nothing is reposted,
            // which ends the loop.
            if (mCurrentTime == 0) {
                mDataBinding.e.setText(R.string.reacquire_name);
                mDataBinding.e.setSelected(true);
                mDataBinding.e.setEnabled(true);
            } else {
                mDataBinding.e.setText(getString(R.string.reacquire_name) + " " + mCurrentTime);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Success is judged only by data being Boolean.TRUE, not by resultCode; on failure the server
     * message is shown and the view is set back to the click_get_name text and enabled so the user
     * can try again.
     */
    private void getSmsCode() {
        UserModule.userApi().getVerifyCode(this, getSmsPhone, new INewReqRetCallback() {
            @Override
            public void onResult(int resultCode, String resultMsg, @Nullable Object data) {
                // No data, as on a failed request, counts as not sent.
                boolean isSuccess = Boolean.TRUE.equals(data);
                if (isSuccess) {
                    ToastUtils.showShort(R.string.sms_send_success);
                    startTime();
                } else {
                    ToastUtils.showShort(resultMsg);
                    mDataBinding.e.setText(R.string.click_get_name);
                    mDataBinding.e.setSelected(true);
                    mDataBinding.e.setEnabled(true);
                }
            }
        });
    }

    /**
     * Disabling the view before the first tick keeps a second request from being started while the
     * countdown runs; post runs the first tick right away.
     */
    private void startTime() {
        mCurrentTime = 60;
        mDataBinding.e.setSelected(false);
        mDataBinding.e.setEnabled(false);
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes any queued tick so the runnable stops touching the binding once the activity is
     * destroyed.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Selected only at exactly four characters: three leaves it clear, four sets it, five
        // clears it again.
        mDataBinding.d.setSelected(s.length() > 0 && s.length() == 4);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_get_sms;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mHandler = new Handler();
        // Sets the two labels and the confirm drawable for the flow; the same type value later
        // picks the request in onGranted.
        switch (getSmsType) {
            case 1:
                mDataBinding.h.setText(R.string.login_name);
                mDataBinding.g.setText(R.string.get_sms_title);
                mDataBinding.d.setImageResource(R.drawable.login_selector);
                break;
            case 2:
                mDataBinding.h.setText(R.string.modify_tips);
                mDataBinding.g.setText(R.string.modify_tips2);
                mDataBinding.d.setImageResource(R.drawable.next_selector);
                break;
            case 3:
                mDataBinding.h.setText(R.string.logout_name);
                mDataBinding.g.setText(R.string.get_sms_title);
                mDataBinding.d.setImageResource(R.drawable.logout_selector);
                break;
        }
        // mask the middle four digits of the phone number
        String hidePhone = getSmsPhone.length() < 7 ? getSmsPhone : getSmsPhone.substring(0, 3) + "****" + getSmsPhone.substring(7);
        // For example "12345678901" shows as "123****8901"; a 7-character number keeps only its
        // first three characters before the stars.
        mDataBinding.f.setText(getString(R.string.verification_code_success_name) + " " + hidePhone);

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.b.addTextChangedListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivGetSmsConfirm) {
            // Empty input and input shorter than four characters get separate messages; longer
            // input is passed on to the server unchanged.
            if (TextUtils.isEmpty(mDataBinding.b.getText().toString())) {
                ToastUtils.showShort(R.string.et_verification_code_tips);
                return;
            }
            if (mDataBinding.b.getText().toString().length() < 4) {
                ToastUtils.showShort(R.string.et_get_sms_tips);
                return;
            }
            // Up to Android 9 every branch runs only after storage permission is granted; if it is
            // denied, no request is sent. From Android 10 that permission grants nothing.
            PermissionUtils.SimpleCallback permissionCallback = new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    switch (getSmsType) {
                        case 1:
                            // Only the login path shows a progress dialog, and the callback
                            // dismisses it whatever the result.
                            showDialog(getString(R.string.login_loading));
                            UserModule.userApi().registerLoginByCode(GetSmsActivity.this, getSmsPhone, mDataBinding.b.getText().toString(), new INewReqRetCallback<User>() {
                                @Override
                                public void onResult(int resultCode, String resultMsg, @Nullable User user) {
                                    // Here success is resultCode 0, whereas the other requests in
                                    // this class go by data being Boolean.TRUE.
                                    if (resultCode == 0) {
                                        // remember the phone number of the logged-in user
                                        ys1.a(AppPrefs.a.a, "key_phone", user.phone);
                                        startActivity(HomeActivity.class);
                                    } else {
                                        ToastUtils.showShort(resultMsg);
                                    }
                                    dismissDialog();
                                }
                            });
                            break;
                        case 2:
                            UserModule.userApi().checkVerifyCode(GetSmsActivity.this, getSmsPhone, mDataBinding.b.getText().toString(), new INewReqRetCallback() {
                                @Override
                                public void onResult(int resultCode, String resultMsg, @Nullable Object data) {
                                    // A TRUE result means the code checked out; the static type is
                                    // written before SetPasswordActivity starts, and this screen
                                    // finishes so back does not return to it.
                                    boolean isSuccess = Boolean.TRUE.equals(data);
                                    if (isSuccess) {
                                        SetPasswordActivity.setPasswordType = 27;
                                        startActivity(SetPasswordActivity.class);
                                        finish();
                                    } else {
                                        ToastUtils.showShort(resultMsg);
                                    }
                                }
                            });
                            break;
                        case 3:
                            UserModule.userApi().checkVerifyCode(GetSmsActivity.this, getSmsPhone, mDataBinding.b.getText().toString(), new INewReqRetCallback() {
                                @Override
                                public void onResult(int resultCode, String resultMsg, @Nullable Object data) {
                                    boolean isSuccess = Boolean.TRUE.equals(data);
                                    if (isSuccess) {
                                        // The account is deleted only after the code is verified;
                                        // the outcome is handled by DelAccountCallback, which is
                                        // given this activity.
                                        UserModule.userApi().delAccount(GetSmsActivity.this, new DelAccountCallback(GetSmsActivity.this));
                                    } else {
                                        ToastUtils.showShort(resultMsg);
                                    }
                                }
                            });
                            break;
                    }
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.no_permission_tips);
                }
            };
            // On Android 10 and later the request is sent at once without asking for any
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionCallback.onGranted();
            } else {
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(permissionCallback).request();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and resend are handled here; any other click, the confirm button included, is
        // passed to the base class's onClick.
        if (id == R.id.ivGetSmsBack) {
            finish();
        } else if (id == R.id.tvGetSmsAgain) {
            getSmsCode();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick runs after destruction.
        stopTime();
    }

}
