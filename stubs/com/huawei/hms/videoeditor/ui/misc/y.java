// Stand-in for the unidentified type that StatementWrapper's kind 3 wraps; only the type is named.
package com.huawei.hms.videoeditor.ui.misc;

public class y {
}
