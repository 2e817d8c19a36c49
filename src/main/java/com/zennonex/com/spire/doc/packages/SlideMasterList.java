package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The slide masters of a presentation. */
public class SlideMasterList implements Iterable<SlideMasterContext> {
    private final Presentation presentation;
    private final List<SlideMasterContext> items = new ArrayList<>();

    public SlideMasterList(Presentation presentation) {
        this.presentation = presentation;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public int size() {
        return items.size();
    }

    public SlideMasterContext get(int index) {
        return items.get(index);
    }

    public void add(SlideMasterContext item) {
        items.add(item);
    }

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
    public Iterator<SlideMasterContext> iterator() {
        return items.iterator();
    }
}
