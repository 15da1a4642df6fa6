package flc.ast;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** utilcode's ToastUtils shows its text in its own toast view, which ShadowToast can't read; a plain text toast it can. */
public final class Toasts {
    private Toasts() {
    }

    /** The text of the latest toast shown, or null if none was shown. */
    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A plain text toast has no view, and ShadowToast returns its text directly.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // The custom view is expected to hold its text in android.R.id.message. If it does not,
        // message is null and this throws.
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
