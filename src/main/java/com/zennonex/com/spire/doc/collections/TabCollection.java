/*
 * Keeps the tab stops of one format in insertion order; addTab creates each stop with Tab's
 * defaults and hands it back for the caller to set.
 */
package com.zennonex.com.spire.doc.collections;

import com.zennonex.com.spire.doc.Tab;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The tab stops of a paragraph format. */
public class TabCollection implements Iterable<Tab> {

    private final List<Tab> tabs = new ArrayList<Tab>();
    /**
     * Stored only for getOwner; the tabs get no link to it, and the no-argument constructor leaves
     * it null.
     */
    private final Object owner;

    public TabCollection() {
        this(null);
    }

    public TabCollection(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    public int getCount() {
        return tabs.size();
    }

    public Tab get(int index) {
        return tabs.get(index);
    }

    /** Adds a new tab stop and returns it. */
    public Tab addTab() {
        Tab tab = new Tab();
        tabs.add(tab);
        return tab;
    }

    public void removeAt(int index) {
        // Shifts later stops down one; an out-of-range index throws IndexOutOfBoundsException.
        tabs.remove(index);
    }

    public void clear() {
        tabs.clear();
    }

    @Override
    public Iterator<Tab> iterator() {
        return tabs.iterator();
    }
}
