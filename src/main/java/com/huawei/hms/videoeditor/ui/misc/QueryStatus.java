package com.huawei.hms.videoeditor.ui.misc;

/** Whether a GRS lookup answered from a still valid cache; the query handler sets it. */
public class QueryStatus {
    /**
     * A new instance reads as not valid until setValid(true) is called.
     */
    private boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
