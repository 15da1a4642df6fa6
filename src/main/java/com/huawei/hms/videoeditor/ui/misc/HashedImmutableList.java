/*
 * An immutable set backed by two arrays. elements keeps the members in order in its first size
 * slots and serves iteration, copying and the list view. table is an open-addressed hash table
 * that only contains searches. hashCode returns the stored hash rather than computing one.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class HashedImmutableList<E> extends BaseImmutableSet<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final HashedImmutableList<Object> EMPTY = new HashedImmutableList<>(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hash;
    /**
     * mask must be below the table length so that i & mask stays in range, and at least one slot
     * must stay null or the probe in contains never ends.
     */
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public HashedImmutableList(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        Object[] objArr = this.table;
        if (obj != null && objArr.length != 0) {
            int i = HashMixer.spread(obj);
            // open addressing: probe linearly until an empty slot ends the search
            while (true) {
                Object candidate = objArr[i & this.mask];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(obj)) {
                    return true;
                }
                i++;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        // Writes size elements from index i onward and returns the next free index; e.g. i 2 and
        // size 3 fill slots 2 to 4 and return 5.
        System.arraycopy(this.elements, 0, objArr, i, this.size);
        return i + this.size;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalArrayEnd() {
        return this.size;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public ReadOnlyIterator<E> listIterator() {
        return listView().listIterator();
    }

    @Override
    public BaseImmutableList<E> asList() {
        return BaseImmutableList.wrap(this.elements, this.size);
    }
}
