// Stand-in for the Alipay SDK's report session (not served): the events reported for it.
package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportSession {
    public final List<String> events = new CopyOnWriteArrayList<>();
}
