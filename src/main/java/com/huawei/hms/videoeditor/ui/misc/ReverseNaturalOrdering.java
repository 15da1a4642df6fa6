/*
 * Singleton Guava ordering that sorts Comparables in descending order by swapping the arguments to
 * compareTo; reverse gives back natural ordering.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.util.Objects;

import com.google.common.collect.Ordering;

public final class ReverseNaturalOrdering extends Ordering implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Objects.requireNonNull(comparable);
        // Identical references return 0 without calling compareTo. Otherwise compare(1, 2) runs
        // 2.compareTo(1), which is positive, so 2 sorts first.
        if (comparable == comparable2) {
            return 0;
        }
        return comparable2.compareTo(comparable);
    }

    @Override
    public Ordering reverse() {
        return Ordering.natural();
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }
}
