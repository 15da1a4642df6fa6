package com.huawei.hms.videoeditor.ui.misc;

import java.util.LinkedHashSet;

/**
 * Each create() returns a new, empty, insertion-ordered set; owner is not used.
 */
public class LinkedHashSetProvider implements SetSupplier<Object> {
    public LinkedHashSetProvider(Owner owner) {
    }

    @Override
    public Object create() {
        return new LinkedHashSet<>();
    }
}
