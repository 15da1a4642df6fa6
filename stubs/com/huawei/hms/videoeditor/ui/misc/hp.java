// Stand-in for the database-statement interface (greenDAO-like) that StatementWrapper implements;
// the wrapper's own methods carry other names, so only the type is named.
package com.huawei.hms.videoeditor.ui.misc;

public interface hp {
}
