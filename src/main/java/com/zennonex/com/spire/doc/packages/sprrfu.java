package com.zennonex.com.spire.doc.packages;

import java.util.regex.Matcher;

/** A match of a regular expression, or one of its named groups: whether it matched and its text. */
public class sprrfu {
    private final Matcher matcher;
    private final boolean success;
    private final String value;

    /** The match the matcher stands on; found tells whether it found one. */
    public sprrfu(Matcher matcher, boolean found) {
        // The matcher is kept only on success, so every group of a failed match is itself a
        // failure.
        this.matcher = found ? matcher : null;
        this.success = found;
        // The text is read now and kept; later finds on the matcher do not change it.
        this.value = found ? matcher.group() : "";
    }

    private sprrfu(String value) {
        this.matcher = null;
        // A null text, from a group that did not take part, counts as a failure with empty text.
        this.success = value != null;
        this.value = value != null ? value : "";
    }

    /** Whether it matched. */
    public boolean spr___18390() {
        return success;
    }

    /** The matched text; empty when it did not match. */
    public String spr____116() {
        return value;
    }

    /** The groups of the match. */
    public Groups spr__⃡_27() {
        // A new view on each call; group lookups read the kept matcher.
        return new Groups();
    }

    /** The groups of a match, found by name. */
    public class Groups {
        /** The group of that name; a failed group when the match failed or has no such group. */
        public sprrfu spr___11196(String name) {
            if (matcher == null) {
                return new sprrfu((String) null);
            }
            try {
                return new sprrfu(matcher.group(name));
            } catch (IllegalArgumentException e) {
                return new sprrfu((String) null);
            }
        }
    }
}
