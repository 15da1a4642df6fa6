package com.huawei.hms.videoeditor.ui.misc;

import java.util.LinkedHashSet;

import com.google.common.base.Supplier;

/**
 * Each get() returns a new, empty, insertion-ordered set; owner is not used.
 */
public class LinkedHashSetProvider implements Supplier<Object> {
    public LinkedHashSetProvider(Owner owner) {
    }

    @Override
    public Object get() {
        return new LinkedHashSet<>();
    }
}
