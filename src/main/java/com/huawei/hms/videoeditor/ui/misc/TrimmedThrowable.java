/*
 * Makes a copy of a throwable that is safer to log. Its stack trace is cut short and every second
 * character of its message is masked. wrap repeats this for the whole cause chain, linking the
 * copies through the cause field. getMessage, getCause and toString are overridden so that they
 * report the masked message and the copied chain instead of the base Throwable's state.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;

public class TrimmedThrowable extends Throwable {
    public Throwable cause;
    public String sanitizedMessage;
    public Throwable source;

    public TrimmedThrowable(Throwable throwable) {
        this.source = throwable;
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        // IOException and JSONException keep at most 8 frames, all others 20; a 35-frame
        // IOException keeps its first 8.
        int trimmedStackTraceLength = (!(throwable instanceof IOException) && !(throwable instanceof JSONException)) ? 20 : 8;
        if (stackTraceElements.length > trimmedStackTraceLength) {
            setStackTrace(Arrays.copyOf(stackTraceElements, trimmedStackTraceLength));
        } else {
            setStackTrace(stackTraceElements);
        }
        String str = throwable.getMessage();
        // A null message, or one that is only whitespace, is kept unchanged.
        if (str != null) {
            if (!str.trim().isEmpty()) {
                // mask every second character of the message
                char[] charArray = str.toCharArray();
                int i = 0;
                // Odd indexes are masked, so "abcde" becomes "a*c*e".
                for (char c : charArray) {
                    if (i % 2 != 0) {
                        charArray[i] = '*';
                    }
                    i++;
                }
                str = new String(charArray);
            }
        }
        this.sanitizedMessage = str;
    }

    public static Throwable wrap(Throwable th) {
        // A null input returns null instead of a wrapper.
        if (th == null) {
            return null;
        }
        TrimmedThrowable trimmedThrowable = new TrimmedThrowable(th);
        TrimmedThrowable trimmedThrowable2 = trimmedThrowable;
        // Walks the original cause chain, wraps each cause and links it from the previous wrapper,
        // so the copied chain mirrors the original one.
        for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
            TrimmedThrowable trimmedThrowable3 = new TrimmedThrowable(cause);
            trimmedThrowable2.cause = trimmedThrowable3;
            trimmedThrowable2 = trimmedThrowable3;
        }
        return trimmedThrowable;
    }

    @Override
    public Throwable getCause() {
        Throwable th = this.cause;
        // A cause that points back to this object is reported as null.
        if (th != this) {
            return th;
        }
        return null;
    }

    @Override
    public String getMessage() {
        return this.sanitizedMessage;
    }

    @Override
    public String toString() {
        Throwable th = this.source;
        if (th == null) {
            return "";
        }
        String name = th.getClass().getName();
        String str = name;
        String str2 = this.sanitizedMessage;
        if (str2 != null) {
            String prefix = StringConcat.join(str, ": ");
            // If the masked message already starts with "ClassName: ", it is returned as is so the
            // prefix does not appear twice.
            if (str2.startsWith(prefix)) {
                return str2;
            }
            // Otherwise the class name is prefixed: java.io.IOException with masked message "a*c"
            // gives "java.io.IOException: a*c".
            StringBuilder oSb = StringBuilderFactory.newBuilder(prefix);
            oSb.append(this.sanitizedMessage);
            str = oSb.toString();
        }
        // With a null message, only the class name is returned.
        return str;
    }
}
