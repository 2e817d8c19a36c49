/*
 * Runs the pattern over the whole text once, in the constructor, and keeps each match's text and
 * start offset; the count, the lookup by index and the iterator only read that list.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** All the matches of a pattern in a text, in order. */
public class MatchCollection implements Iterable<Match> {
    private final List<Match> matches = new ArrayList<>();

    public MatchCollection(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        // Each find resumes after the previous match, and after an empty match the matcher steps
        // one character, so the loop always ends.
        while (m.find()) {
            matches.add(new Match(m.group(), m.start()));
        }
    }

    public int getCount() {
        return matches.size();
    }

    public Match get(int index) {
        return matches.get(index);
    }

    @Override
    public Iterator<Match> iterator() {
        return matches.iterator();
    }
}
