package com.zennonex.com.spire.doc.packages;

import java.util.TreeSet;

/** A set of names compared without regard to case. */
public class NameList {

    /**
     * Names differing only in case are one entry, so add keeps the first spelling and contains
     * matches any case. A null name throws NullPointerException.
     */
    private final TreeSet<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

    public void add(String name) {
        names.add(name);
    }

    public boolean contains(String name) {
        return names.contains(name);
    }
}
