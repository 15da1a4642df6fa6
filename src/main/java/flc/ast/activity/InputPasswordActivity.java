/*
 * Asks for the answer to the saved security question before opening a protected album, either
 * local or cloud. Callers set the static inputPasswordBean or cloudAlbumBean before starting; a
 * non-null inputPasswordBean picks the local album, otherwise the cloud album is opened. The
 * question is read from SPUtils key "problem" and the typed text is compared with key "answer".
 * R.id.tvInputPasswordForget opens ForgetPasswordActivity.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.mi0;
import com.huawei.hms.videoeditor.ui.misc.y1;
import com.valtaza.cloud.album.lib.bean.Album;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.AlbumBean;

public class InputPasswordActivity extends BaseAc<y1> implements View.OnClickListener {

    public static AlbumBean inputPasswordBean;
    /**
     * Used only when inputPasswordBean is null, so a caller opening a cloud album must leave that
     * field null.
     */
    public static Album cloudAlbumBean;

    @Override
    public int onCreate() {
        return R.layout.activity_input_password;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mi0.b(mDataBinding.b, 12);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume rather than once, so the question shown reflects what is stored
        // when the screen returns to the front.
        mDataBinding.f.setText(SPUtils.getInstance().getString("problem", ""));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvInputPasswordConfirm:
                if (TextUtils.isEmpty(mDataBinding.b.getText().toString())) {
                    ToastUtils.showShort(R.string.et_answer_tips2);
                    return;
                }
                // the entered text must match the saved answer
                if (!SPUtils.getInstance().getString("answer", "").equals(mDataBinding.b.getText().toString())) {
                    ToastUtils.showShort(R.string.answer_fail_tips);
                    // A wrong answer clears the field so the user starts over.
                    mDataBinding.b.setText("");
                    return;
                }
                if (inputPasswordBean != null) {
                    LocalAlbumActivity.localAlbumBean = inputPasswordBean;
                    LocalAlbumActivity.localAlbumType = 35;
                    startActivity(LocalAlbumActivity.class);
                } else {
                    AlbumDetailsActivity.albumBean = cloudAlbumBean;
                    // The stored answer itself is passed on as the album password.
                    AlbumDetailsActivity.albumPassword = SPUtils.getInstance().getString("answer", "");
                    startActivity(AlbumDetailsActivity.class);
                }
                // Finishes after either route so back skips this screen.
                finish();
                break;
            case R.id.tvInputPasswordForget:
                startActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivInputPasswordBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
