/*
 * Collects a phone number and the user's consent before SMS login. A text watcher marks the
 * confirm view selected once 11 characters are typed. Confirm checks, in order, that the number is
 * non-empty, matches the mobile pattern and that consent was given; only then does it set
 * GetSmsActivity's statics to this number and type 1 and start it. The agreement view toggles
 * consent, and the terms and privacy views open their asset pages.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.a2;
import com.blankj.utilcode.util.RegexUtils;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import stark.common.basic.base.BaseWebviewActivity;

public class InputPhoneActivity extends BaseAc<a2> implements TextWatcher {

    /**
     * Reset to false in initView and flipped on each tap of R.id.ivLoginAgree; confirm refuses to
     * continue while it is false.
     */
    private boolean hasAgrees;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Selected only at exactly 11 characters, the length the pattern below requires.
        mDataBinding.e.setSelected(s.length() > 0 && s.length() == 11);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        getStartEvent5(mDataBinding.b);
        hasAgrees = false;
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.c.addTextChangedListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivInputPhoneConfirm) {
            String phone = mDataBinding.c.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.et_input_phone_tips);
                return;
            }
            // check the number against the mobile phone pattern
            String regex = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$";
            if (!RegexUtils.isMatch(regex, phone)) {
                ToastUtils.showShort(R.string.phone_fail_tips);
                return;
            }
            // Consent is checked last, so an invalid number is reported before the missing
            // agreement.
            if (!hasAgrees) {
                ToastUtils.showShort(R.string.agree_tips);
                return;
            }
            // The statics must be written before the start because GetSmsActivity reads them in
            // initView.
            GetSmsActivity.getSmsPhone = phone;
            GetSmsActivity.getSmsType = 1;
            startActivity(GetSmsActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivInputPhoneBack:
                finish();
                break;
            case R.id.ivLoginAgree:
                // Each tap flips consent, and the view's selected state mirrors it.
                hasAgrees = !hasAgrees;
                mDataBinding.f.setSelected(hasAgrees);
                break;
            case R.id.tvLoginUserAgreement:
                BaseWebviewActivity.openAssetTerms(mContext);
                break;
            case R.id.tvLoginPrivacyPolicy:
                BaseWebviewActivity.openAssetPrivacy(mContext);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
