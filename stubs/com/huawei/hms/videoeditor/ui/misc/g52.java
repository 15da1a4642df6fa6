// Stand-in for the task object (HMS tasks-like, not served) that StatementWrapper's kind 1 holds:
// its lock, done flag and exception, and f(), which tells the task's listeners; it has none.
package com.huawei.hms.videoeditor.ui.misc;

public class g52<T> {
    public final Object a = new Object();
    public boolean b;
    public Exception d;

    public void f() {
    }
}
