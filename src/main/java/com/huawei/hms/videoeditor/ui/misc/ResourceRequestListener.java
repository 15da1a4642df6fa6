/*
 * Declares two callbacks, both returning a boolean. One is for a failed load and carries a
 * GlideException that may be null; the other is for a ready resource and carries its DataSource.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface ResourceRequestListener<R> {
    boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
