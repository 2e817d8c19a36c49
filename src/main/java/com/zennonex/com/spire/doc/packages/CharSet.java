package com.zennonex.com.spire.doc.packages;

import java.util.regex.Pattern;

/** A set of names given by a regular expression the whole name must match. */
public class CharSet {

    private final Pattern pattern;

    public CharSet(String regex) {
        this(regex, 0);
    }

    /** The flags are those of {@link Pattern#compile(String, int)} (66: ignoring case, also outside ASCII). */
    public CharSet(String regex, int flags) {
        // A bad expression throws PatternSyntaxException here, when the set is made, not when a
        // name is looked up.
        this.pattern = Pattern.compile(regex, flags);
    }

    /** Whether the name is in the set; null is not. */
    public boolean contains(String name) {
        // The whole name must match: a set made from "a.c" holds "abc" but not "abcd".
        return name != null && pattern.matcher(name).matches();
    }
}
