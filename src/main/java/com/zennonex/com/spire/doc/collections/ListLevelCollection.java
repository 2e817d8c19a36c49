package com.zennonex.com.spire.doc.collections;

import com.zennonex.com.spire.doc.documents.ListLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The levels of a list style, from level 0. */
public class ListLevelCollection implements Iterable<ListLevel> {

    private final List<ListLevel> levels = new ArrayList<ListLevel>();

    public int getCount() {
        return levels.size();
    }

    public ListLevel get(int index) {
        // Throws IndexOutOfBoundsException for a level that was not added.
        return levels.get(index);
    }

    public void add(ListLevel level) {
        levels.add(level);
    }

    /** The position of the level in the collection, or -1. */
    public int indexOf(ListLevel level) {
        // Found through ListLevel.equals; the first match in order wins.
        return levels.indexOf(level);
    }

    @Override
    public Iterator<ListLevel> iterator() {
        return levels.iterator();
    }
}
