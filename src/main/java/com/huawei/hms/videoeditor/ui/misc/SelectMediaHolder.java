/*
 * Lazily created process-wide holder for a LiveData list of selected media entities.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.MutableLiveData;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

public class SelectMediaHolder {
    /**
     * volatile makes a fully constructed instance visible to threads that skip the lock.
     */
    public static volatile SelectMediaHolder instance;
    public MutableLiveData<List<SelectMediaEntity> > mediaLiveData;

    public static SelectMediaHolder getInstance() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from each creating an instance.
        if (instance == null) {
            synchronized (SelectMediaHolder.class) {
                if (instance == null) {
                    instance = new SelectMediaHolder();
                }
            }
        }
        return instance;
    }
}
