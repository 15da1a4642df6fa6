/*
 * Bottom sheet that loads customer-service contact details from the user module and lets the user
 * copy the email or the WeChat ID to the clipboard. initView starts the request and registers both
 * copy buttons at once, so a copy can happen before the reply arrives. A non-zero result code
 * shows the server message and closes the sheet.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.gt;
import com.blankj.utilcode.util.ClipboardUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.CsContact;

import dshark.mine.album.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.retrofit.INewReqRetCallback;

public class ContactUsDialog extends BaseSmartDialog<gt> implements View.OnClickListener {

    public ContactUsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_contact_us;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View v) {
        // Asynchronous request with no parameters. The result object is cast to CsContact, so code
        // 0 with null data leaves both text views as the layout set them.
        UserModule.userApi().getCsContact(null, new INewReqRetCallback() {
            @Override
            public void onResult(int code, String msg, @Nullable Object retData) {
                CsContact csContact = (CsContact) retData;
                if (code == 0) {
                    if (csContact != null) {
                        mDataBinding.c.setText(csContact.email);
                        mDataBinding.d.setText(csContact.wechat);
                    }
                } else {
                    ToastUtils.showShort(msg);
                    dismiss();
                }
            }
        });
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCopyEmil:
                // Copies whatever the text view holds at tap time, then toasts and closes the
                // sheet.
                ClipboardUtils.copyText(mDataBinding.c.getText().toString());
                ToastUtils.showShort(R.string.emil_copy_success);
                dismiss();
                break;
            case R.id.ivCopyWechat:
                ClipboardUtils.copyText(mDataBinding.d.getText().toString());
                ToastUtils.showShort(R.string.wechat_copy_success);
                dismiss();
                break;
        }
    }
}
