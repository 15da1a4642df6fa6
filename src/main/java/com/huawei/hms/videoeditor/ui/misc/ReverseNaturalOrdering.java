package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.util.Objects;

/**
 * Natural ordering reversed, kept as a single shared instance.
 */
public final class ReverseNaturalOrdering extends BaseOrdering implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // Throws on a null first argument; a null second argument is caught only when compareTo
        // throws.
        Objects.requireNonNull(comparable);
        if (comparable == comparable2) {
            return 0;
        }
        // Arguments are swapped so that larger values sort first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public BaseOrdering reverse() {
        // Reversing twice gives back ascending order.
        return AscendingOrdering.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }
}
