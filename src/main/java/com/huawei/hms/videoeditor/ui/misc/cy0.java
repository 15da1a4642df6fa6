package com.huawei.hms.videoeditor.ui.misc;

import java.text.DecimalFormat;

/**
 * Number format of the track scale: two decimals.
 */
public class cy0 {
    /**
     * Formats 1.5 as "1.50"; halves round to even, so 0.125 gives "0.12".
     */
    public static DecimalFormat a = new DecimalFormat("0.00");
}
