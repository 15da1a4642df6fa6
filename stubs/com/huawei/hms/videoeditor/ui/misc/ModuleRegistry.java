// Stand-in for ExoPlayer's ExoPlayerLibraryInfo (ExoPlayer 2 is not served): the registered module names.
package com.huawei.hms.videoeditor.ui.misc;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ModuleRegistry {
    public static final Set<String> MODULES = new LinkedHashSet<>();

    public static synchronized void register(String name) {
        MODULES.add(name);
    }
}
