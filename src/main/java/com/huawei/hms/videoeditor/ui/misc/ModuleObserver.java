/*
 * Passes LiveData updates to static handlers on ModuleVideoFragment, choosing the handler by the
 * integer given at construction.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.huawei.hms.videoeditor.ui.template.module.ModuleVideoFragment;

/**
 * Forwards observed data changes to a {@link ModuleVideoFragment}.
 */
public final class ModuleObserver implements Observer {
    public final int mPhotoId;
    public final ModuleVideoFragment mPhotoPic;

    public ModuleObserver(ModuleVideoFragment mAdapter, int mPosition) {
        mPhotoId = mPosition;
        mPhotoPic = mAdapter;
    }

    @Override
    public final void onChanged(Object o) {
        // Id 0 expects a PagedList and goes to onPagedListLoaded. Any other id, for example 1,
        // expects an Integer status for onStatusChanged, and a value of another type fails the
        // cast.
        switch (mPhotoId) {
            case 0:
                ModuleVideoFragment.onPagedListLoaded(mPhotoPic, (PagedList) o);
                break;
            default:
                ModuleVideoFragment.onStatusChanged(mPhotoPic, (Integer) o);
                break;
        }
    }
}
