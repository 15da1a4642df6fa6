/*
 * Collects a custom problem, its answer, and an answer to a chosen security question, then saves
 * all four strings to the default SPUtils store. The question list is created in initView, filled
 * in initData with the first three entries of R.array.problem_titles, and its first entry is shown
 * in g. The refresh tap cycles g through the list, and the save tap validates the three inputs
 * before writing and finishing.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.mi0;
import com.huawei.hms.videoeditor.ui.misc.q3;

import dshark.mine.album.R;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

public class SetPasswordActivityBack extends BaseAc<q3> {
    /**
     * initData adds to this list, so it must already exist; onClick's cycle compares g's text
     * against it.
     */
    private List<String> secretProtectionLists;

    @Override
    public int onCreate() {
        return R.layout.activity_set_password_back;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);

        secretProtectionLists = new ArrayList<>();

        mDataBinding.f.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mi0.b(mDataBinding.c, 12);
        mi0.b(mDataBinding.d, 12);
        mi0.b(mDataBinding.b, 12);
    }

    @Override
    public void initData() {
        String[] problemArray = getResources().getStringArray(R.array.problem_titles);
        // Requires problem_titles to hold at least three entries, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        secretProtectionLists.add(problemArray[0]);
        secretProtectionLists.add(problemArray[1]);
        secretProtectionLists.add(problemArray[2]);
        mDataBinding.g.setText(secretProtectionLists.get(0));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivSecretProtectionRefresh) {
            // Finds the shown question and advances it, wrapping from index 2 back to 0; if g's
            // text matches no entry, nothing changes.
            for (int i = 0; i < secretProtectionLists.size(); i++) {
                if (mDataBinding.g.getText().equals(secretProtectionLists.get(i))) {
                    if (i == secretProtectionLists.size() - 1) {
                        mDataBinding.g.setText(secretProtectionLists.get(0));
                    } else {
                        mDataBinding.g.setText(secretProtectionLists.get(i + 1));
                    }
                    break;
                }
            }
        } else if (id == R.id.ivSetPasswordBack) {
            finish();
        } else if (id == R.id.tvSetPasswordPreserve) {
            String problem = mDataBinding.d.getText().toString();
            if (TextUtils.isEmpty(problem)) {
                ToastUtils.showShort(R.string.et_problem_tips2);
                return;
            }
            String answer = mDataBinding.c.getText().toString();
            if (TextUtils.isEmpty(answer)) {
                ToastUtils.showShort(R.string.et_answer_tips2);
                return;
            }
            String secretProtection = mDataBinding.b.getText().toString();
            if (TextUtils.isEmpty(secretProtection)) {
                ToastUtils.showShort(R.string.et_secret_protection_tips);
                return;
            }
            // SpacePrivacyActivity reads "answer" to decide whether to continue or come here, and
            // SpacePrivacyRenameListener sends it with rename requests.
            SPUtils.getInstance().put("problem", problem);
            SPUtils.getInstance().put("answer", answer);
            SPUtils.getInstance().put("secretProtectionProblem", mDataBinding.g.getText().toString());
            SPUtils.getInstance().put("secretProtectionAnswer", secretProtection);
            ToastUtils.showShort(R.string.password_success);
            finish();
        }
    }
}
