package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The comment author parts of a presentation. */
public class CommentAuthors implements Iterable<CommentAuthor> {
    private final Presentation presentation;
    private final List<CommentAuthor> items = new ArrayList<>();

    public CommentAuthors(Presentation presentation) {
        this.presentation = presentation;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public void add(CommentAuthor author) {
        items.add(author);
    }

    /** True if an author is held in the part of that name. */
    public boolean contains(String partName) {
        for (CommentAuthor a : items) {
            // Authors without a part are skipped. The match is exact and case-sensitive, and
            // partName must not be null once an author with a part is met.
            if (a.part != null && partName.equals(a.part.name)) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return items.size();
    }

    /** The first letters of the words of the text, in upper case. */
    public static String getInitials(String text) {
        StringBuilder sb = new StringBuilder();
        boolean start = true;
        // Null text gives an empty result.
        for (char c : (text == null ? "" : text).toCharArray()) {
            // A word is a run of letters or digits, and any other char ends it: "jean-paul smith
            // 2nd" gives "JPS2". Each half of a surrogate pair also counts as a separator, so
            // letters outside the basic plane are dropped.
            if (Character.isLetterOrDigit(c)) {
                if (start) {
                    sb.append(Character.toUpperCase(c));
                }
                start = false;
            } else {
                start = true;
            }
        }
        return sb.toString();
    }

    @Override
    public Iterator<CommentAuthor> iterator() {
        return items.iterator();
    }
}
