/*
 * Collects a password across six text boxes and checks it against the string stored under
 * key_password. Focus starts in the first box with the soft keyboard forced open. One shared
 * TextWatcher moves focus forward whenever a box gets one character, and one shared key listener
 * steps back when delete is pressed in an empty box. When the last box is filled, the joined text
 * is compared: a match hides the keyboard, closes the dialog and calls onPasswordCorrect, while a
 * mismatch only shows a toast. The modify link closes the dialog and calls onModify.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.qt;

import dshark.mine.album.R;

import stark.common.basic.base.BaseSmartDialog;

public class InputPasswordDialog extends BaseSmartDialog<qt> implements View.OnClickListener {

    public interface PasswordListener {
        void onPasswordCorrect();

        void onModify();
    }

    private PasswordListener listener;

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public InputPasswordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_password;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View v) {
        mDataBinding.g.setOnClickListener(this);
        // One watcher serves all six boxes, so it finds the changed box by checking focus rather
        // than by the Editable it receives.
        mDataBinding.c.addTextChangedListener(textWatcher);
        mDataBinding.f.addTextChangedListener(textWatcher);
        mDataBinding.e.addTextChangedListener(textWatcher);
        mDataBinding.b.addTextChangedListener(textWatcher);
        mDataBinding.a.addTextChangedListener(textWatcher);
        mDataBinding.d.addTextChangedListener(textWatcher);

        mDataBinding.c.setOnKeyListener(onKeyListener);
        mDataBinding.f.setOnKeyListener(onKeyListener);
        mDataBinding.e.setOnKeyListener(onKeyListener);
        mDataBinding.b.setOnKeyListener(onKeyListener);
        mDataBinding.a.setOnKeyListener(onKeyListener);
        mDataBinding.d.setOnKeyListener(onKeyListener);

        // Focus goes to the first box in the order c, f, e, b, a, d, which the watcher, the key
        // listener and getValue all share.
        mDataBinding.c.setFocusable(true);
        mDataBinding.c.setFocusableInTouchMode(true);
        mDataBinding.c.requestFocus();

        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Forces the soft keyboard open. The success and modify paths call hideSoftInput
            // explicitly before dismissing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvInputPasswordModify) {
            KeyboardUtils.hideSoftInput(getWindow());
            dismiss();
            if (listener != null) {
                listener.onModify();
            }
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Move to the next digit box; after the last one check the whole password
            if (s.toString().length() == 1) {
                if (mDataBinding.c.isFocused()) {
                    mDataBinding.f.requestFocus();
                } else if (mDataBinding.f.isFocused()) {
                    mDataBinding.e.requestFocus();
                } else if (mDataBinding.e.isFocused()) {
                    mDataBinding.b.requestFocus();
                } else if (mDataBinding.b.isFocused()) {
                    mDataBinding.a.requestFocus();
                } else if (mDataBinding.a.isFocused()) {
                    mDataBinding.d.requestFocus();
                } else if (mDataBinding.d.isFocused()) {
                    // Example: boxes holding 1, 2, 3, 4, 5, 6 join to "123456", which must equal
                    // the stored string exactly. On a mismatch the boxes keep their text and focus
                    // stays on the last box. Retyping that box runs the check again.
                    if (!getValue().toString().equals(AppPrefs.a.a.getString("key_password", ""))) {
                        ToastUtils.showShort(R.string.password_fail_tips);
                        return;
                    }
                    KeyboardUtils.hideSoftInput(getWindow());
                    dismiss();
                    if (listener != null) {
                        listener.onPasswordCorrect();
                    }
                }
            }
        }
    };

    /**
     * Joins the boxes in focus order. An empty box adds nothing, so the result can be shorter than
     * six characters.
     */
    private StringBuilder getValue() {
        StringBuilder sb = new StringBuilder();
        sb.append(mDataBinding.c.getText().toString())
                .append(mDataBinding.f.getText().toString())
                .append(mDataBinding.e.getText().toString())
                .append(mDataBinding.b.getText().toString())
                .append(mDataBinding.a.getText().toString())
                .append(mDataBinding.d.getText().toString());
        return sb;
    }

    public View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Delete on an empty box goes back to the previous box and clears it
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mDataBinding.d.isFocused() && mDataBinding.d.getText().length() == 0) {
                        mDataBinding.a.requestFocus();
                        // Clearing fires the watcher with length 0, which does not move focus back
                        // out.
                        mDataBinding.a.setText("");
                    } else if (mDataBinding.a.isFocused() && mDataBinding.a.getText().length() == 0) {
                        mDataBinding.b.requestFocus();
                        mDataBinding.b.setText("");
                    } else if (mDataBinding.b.isFocused() && mDataBinding.b.getText().length() == 0) {
                        mDataBinding.e.requestFocus();
                        mDataBinding.e.setText("");
                    } else if (mDataBinding.e.isFocused() && mDataBinding.e.getText().length() == 0) {
                        mDataBinding.f.requestFocus();
                        mDataBinding.f.setText("");
                    } else if (mDataBinding.f.isFocused() && mDataBinding.f.getText().length() == 0) {
                        mDataBinding.c.requestFocus();
                        mDataBinding.c.setText("");
                    }
                }
            }
            // Returning false lets the box still handle the delete key itself, so a non-empty box
            // loses its character as usual.
            return false;
        }
    };
}
