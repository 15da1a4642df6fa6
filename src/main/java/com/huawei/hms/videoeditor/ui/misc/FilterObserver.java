/*
 * Forwards each observed value to a static handler of CreateFilterActivity chosen by kind. Kind 0
 * casts the value to String for onTextChanged, and any other kind casts it to List for
 * onListChanged, so a value of the wrong type throws ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.activity.CreateFilterActivity;

import java.util.List;

public final class FilterObserver implements Observer {
    public final int kind;
    public final CreateFilterActivity activity;

    public FilterObserver(CreateFilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object param) {
        switch (kind) {
            case 0:
                CreateFilterActivity.onTextChanged(activity, (String) param);
                return;
            default:
                CreateFilterActivity.onListChanged(activity, (List) param);
                return;
        }
    }
}
