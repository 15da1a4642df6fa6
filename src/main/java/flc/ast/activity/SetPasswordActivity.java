/*
 * Takes a password typed twice and saves it with ys1.a under "key_password". The static
 * setPasswordType, set before launch, picks the title and the success toast. One shared
 * TextWatcher sets f's selected state from both fields' lengths. onClick toggles masking for each
 * field, and the confirm tap, handled in onClickCallback, runs the checks before saving and
 * finishing.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.s3;
import com.huawei.hms.videoeditor.ui.misc.ys1;

import dshark.mine.album.R;

import flc.ast.BaseAc;

public class SetPasswordActivity extends BaseAc<s3> {
    // 26: setting a new password, 27: modifying the existing one
    public static int setPasswordType;

    @Override
    public int onCreate() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);

        switch (setPasswordType){
            case 26:
                mDataBinding.e.setText(R.string.set_password_title);
                break;
            case 27:
                mDataBinding.e.setText(R.string.modify_password_title);
                break;
        }
        // Selected marks a field as masked: tapping a selected eye reveals its text and clears the
        // flag, tapping an unselected one masks it again; g pairs with c, d with b.
        mDataBinding.g.setSelected(true);
        mDataBinding.d.setSelected(true);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);

        // A single watcher instance serves both fields, so f is re-evaluated whichever field
        // changes.
        PasswordTextWatcher watcher = new PasswordTextWatcher();
        mDataBinding.c.addTextChangedListener(watcher);
        mDataBinding.b.addTextChangedListener(watcher);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSetPasswordBack:
                finish();
                break;
            case R.id.ivSetPasswordSee:
                if (mDataBinding.g.isSelected()) {
                    mDataBinding.c.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mDataBinding.c.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mDataBinding.g.setSelected(!mDataBinding.g.isSelected());
                break;
            case R.id.ivSetPasswordAgainSee:
                if (mDataBinding.d.isSelected()) {
                    mDataBinding.b.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mDataBinding.b.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mDataBinding.d.setSelected(!mDataBinding.d.isSelected());
                break;
            default:
                // Every other id, including the confirm button, is passed to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSetPasswordConfirm) {
            String password = mDataBinding.c.getText().toString();
            // Six or more characters pass here; "12345" gets a toast and the screen stays open
            // with nothing saved.
            if (TextUtils.isEmpty(password) || mDataBinding.c.length() < 6) {
                ToastUtils.showShort(R.string.et_set_password_tips);
                return;
            }

            String passwordAgain = mDataBinding.b.getText().toString();
            if (TextUtils.isEmpty(passwordAgain) || mDataBinding.b.length() < 6) {
                ToastUtils.showShort(R.string.et_set_password_again_tips);
                return;
            }

            // Reached only when both entries meet the length rule, so this toast means two
            // different entries of valid length.
            if (!password.equals(mDataBinding.b.getText().toString())) {
                ToastUtils.showShort(R.string.password_inconsistency_tips);
                return;
            }
            // Written only after all three checks; setting and modifying both store the value
            // under the same key.
            ys1.a(AppPrefs.a.a, "key_password", password);

            switch (setPasswordType){
                case 26:
                    ToastUtils.showShort(R.string.set_password_success);
                    break;
                case 27:
                    ToastUtils.showShort(R.string.modify_password_success);
                    break;
            }
            finish();
        }
    }

    public class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Selected only when both fields hold exactly six characters; a seven-character entry
            // clears it, although the confirm checks accept that length.
            mDataBinding.f.setSelected(mDataBinding.c.length() > 0 && mDataBinding.c.length() == 6
                    && mDataBinding.b.length() > 0 && mDataBinding.b.length() == 6);
        }
    }
}
