package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;

/**
 * Load callbacks for a resource of type R; each returns a boolean.
 */
public interface ResourceRequestListener<R> {
    boolean onLoadFailed(@Nullable LoadException exception, Object model, ResourceTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, ResourceTarget<R> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
