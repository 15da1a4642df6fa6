// Stand-in for the unidentified object that StatementWrapper's kind 2 makes; only the constructor is called.
package com.huawei.hms.videoeditor.ui.misc;

public class jv1 {
}
