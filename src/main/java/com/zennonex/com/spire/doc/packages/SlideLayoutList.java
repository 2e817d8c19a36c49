package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The slide layouts of a presentation. */
public class SlideLayoutList implements Iterable<SlideLayoutContext> {
    private final Presentation presentation;
    private final List<SlideLayoutContext> items = new ArrayList<>();

    public SlideLayoutList(Presentation presentation) {
        this.presentation = presentation;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public int size() {
        return items.size();
    }

    public SlideLayoutContext get(int index) {
        return items.get(index);
    }

    public void add(SlideLayoutContext item) {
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
    public Iterator<SlideLayoutContext> iterator() {
        return items.iterator();
    }
}
