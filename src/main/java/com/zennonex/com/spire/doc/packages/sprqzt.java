package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The successive matches of a regular expression in a text. */
public class sprqzt implements Iterable<sprrfu> {
    private final List<sprrfu> matches;

    public sprqzt(List<sprrfu> matches) {
        // Copied, so later changes to the caller's list do not change the matches.
        this.matches = new ArrayList<>(matches);
    }

    @Override
    public Iterator<sprrfu> iterator() {
        return matches.iterator();
    }
}
