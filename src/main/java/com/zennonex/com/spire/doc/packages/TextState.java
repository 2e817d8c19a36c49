package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Walks the texts of a run of items one at a time. */
public class TextState {
    private final List<String> texts = new ArrayList<>();
    private int index;

    /** Takes the texts of an Iterable or Iterator source, or one text. */
    public TextState(Object source) {
        // Iterable is tested first, so a source that is both is read as an Iterable; an Iterator
        // source is used up.
        if (source instanceof Iterable) {
            for (Object item : (Iterable<?>) source) {
                // Null items stay as null entries, so getCurrent may return null before the end.
                texts.add(item == null ? null : item.toString());
            }
        } else if (source instanceof Iterator) {
            Iterator<?> it = (Iterator<?>) source;
            while (it.hasNext()) {
                Object item = it.next();
                texts.add(item == null ? null : item.toString());
            }
        } else if (source != null) {
            // Any other object gives one text; a null source gives none.
            texts.add(source.toString());
        }
    }

    /** The current text, or null past the end. */
    public String getCurrent() {
        // The index starts at 0, so getCurrent gives the first text before any moveNext.
        return index < texts.size() ? texts.get(index) : null;
    }

    public boolean moveNext() {
        // The index stops at the size, so calls past the end keep returning false.
        if (index < texts.size()) {
            index++;
        }
        return index < texts.size();
    }
}
