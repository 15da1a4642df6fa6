/*
 * Password-recovery screen: it shows the saved security question and compares the typed answer
 * with the saved one in SharedPreferences. On a match it opens SetPasswordActivityBack and closes;
 * otherwise it shows a toast and clears the input.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.mi0;
import com.huawei.hms.videoeditor.ui.misc.n1;

import dshark.mine.album.R;

import flc.ast.BaseAc;

public class ForgetPasswordActivity extends BaseAc<n1> implements View.OnClickListener {

    @Override
    public int onCreate() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);

        // The question comes from "secretProtectionProblem"; it shows blank if none was ever
        // saved.
        mDataBinding.e.setText(SPUtils.getInstance().getString("secretProtectionProblem",""));

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mi0.b(mDataBinding.b, 12);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.ivForgetPasswordBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        if (v.getId() == R.id.tvForgetPasswordConfirm) {
            if (TextUtils.isEmpty(mDataBinding.b.getText().toString())) {
                ToastUtils.showShort(R.string.et_secret_protection_tips);
                return;
            }
            // Exact, case-sensitive comparison with "secretProtectionAnswer". If no answer is
            // saved, the default "" never matches, because empty input is rejected above.
            if (SPUtils.getInstance().getString("secretProtectionAnswer","").equals(mDataBinding.b.getText().toString())){
                startActivity(SetPasswordActivityBack.class);
                // Finishing here keeps this screen out of the back stack, so Back from the
                // new-password screen does not return to the question.
                finish();
            }else {
                ToastUtils.showShort(R.string.answer_fail_tips);
                mDataBinding.b.setText("");
            }
        }
    }
}
