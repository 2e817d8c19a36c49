package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of wrapped layout elements, in the order they were added.
 */
public class ElementWrapperList implements Iterable<ElementWrapper> {
    private final ArrayList<ElementWrapper> wrappers = new ArrayList<ElementWrapper>();

    /**
     * ArrayList accepts null, so a null wrapper is kept and later reached by iteration.
     */
    public void addWrapper(ElementWrapper wrapper) {
        wrappers.add(wrapper);
    }

    @Override
    public Iterator<ElementWrapper> iterator() {
        // The iterator is over the list itself, so its remove changes this list.
        return wrappers.iterator();
    }
}
