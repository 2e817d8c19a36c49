/*
 * Holds the items of a drop-down field in the order added; add builds each item from its text,
 * duplicates are kept, and the index methods throw IndexOutOfBoundsException outside 0 to
 * getCount() - 1.
 */
package com.zennonex.com.spire.doc.collections;

import com.zennonex.com.spire.doc.documents.DropDownItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The items of a drop-down form field. */
public class DropDownCollection implements Iterable<DropDownItem> {

    private final List<DropDownItem> items = new ArrayList<DropDownItem>();

    public int getCount() {
        return items.size();
    }

    public DropDownItem get(int index) {
        return items.get(index);
    }

    /** Adds an item with the given text and returns it. */
    public DropDownItem add(String text) {
        DropDownItem item = new DropDownItem(text);
        items.add(item);
        return item;
    }

    public void removeAt(int index) {
        items.remove(index);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public Iterator<DropDownItem> iterator() {
        // The iterator runs on the live list, so adding or removing through this collection during
        // a loop makes the next step throw ConcurrentModificationException.
        return items.iterator();
    }
}
