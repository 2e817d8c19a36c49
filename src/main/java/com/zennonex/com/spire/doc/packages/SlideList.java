package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The slides of a presentation, in show order. */
public class SlideList implements Iterable<Slide> {
    private final Presentation presentation;
    private final List<Slide> items = new ArrayList<>();

    public SlideList(Presentation presentation) {
        this.presentation = presentation;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public int size() {
        return items.size();
    }

    public Slide get(int index) {
        return items.get(index);
    }

    public void add(Slide item) {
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
    public Iterator<Slide> iterator() {
        return items.iterator();
    }
}
