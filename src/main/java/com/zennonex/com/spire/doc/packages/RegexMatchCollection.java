/*
 * Collects matches in the order they are added; RegexPattern.matchesPattern fills it through the
 * package-private add, one entry for each find.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The successive matches of a regular expression in a text. */
public class RegexMatchCollection implements Iterable<RegexMatch> {

    private final List<RegexMatch> matches = new ArrayList<RegexMatch>();

    void add(RegexMatch match) {
        matches.add(match);
    }

    public int getCount() {
        return matches.size();
    }

    /**
     * An index outside 0 to getCount() - 1 throws, as ArrayList.get does.
     */
    public RegexMatch get(int index) {
        return matches.get(index);
    }

    @Override
    public Iterator<RegexMatch> iterator() {
        return matches.iterator();
    }
}
