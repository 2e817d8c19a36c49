/*
 * An ordered list of parts tied to the presentation given at construction; the presentation is
 * only stored and handed back, while add, remove, indexOf and iteration act on the item list.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The parts of one kind that a presentation holds, in order. */
public class PresentationPartList<T> implements Iterable<T> {
    private final Presentation presentation;
    private final List<T> items = new ArrayList<>();

    public PresentationPartList(Presentation presentation) {
        this.presentation = presentation;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public int size() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public void add(T item) {
        items.add(item);
    }

    /**
     * Removes only the first equal item and returns false when none matches; the Object parameter
     * means this is never a removal by index.
     */
    public boolean remove(Object item) {
        return items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    @Override
    public Iterator<T> iterator() {
        // The backing list's iterator: changing the list during iteration may throw
        // ConcurrentModificationException.
        return items.iterator();
    }
}
