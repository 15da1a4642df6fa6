package com.huawei.hms.videoeditor.ui.misc;

import android.text.InputFilter;
import android.widget.EditText;

/** Limits how many characters an EditText takes. */
public class mi0 {
    /** The limit the password and name fields use. */
    private static final int DEFAULT_MAX_LENGTH = 12;

    public static void a(EditText editText) {
        b(editText, DEFAULT_MAX_LENGTH);
    }

    public static void b(EditText editText, int maxLength) {
        // setFilters replaces any filters the field already had, so only this length limit is
        // left.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
