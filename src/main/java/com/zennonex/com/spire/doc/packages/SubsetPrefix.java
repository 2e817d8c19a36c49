package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ThreadLocalRandom;

/** The tag of a subset font's name: six upper-case letters, written before a plus sign. */
public final class SubsetPrefix {

    private SubsetPrefix() {
    }

    /** A new random tag such as "KXQBAF". */
    public static String create() {
        char[] tag = new char[6];
        for (int i = 0; i < tag.length; i++) {
            // Each letter is one of the 26 from A to Z, so a tag never holds digits or lower case.
            tag[i] = (char) ('A' + ThreadLocalRandom.current().nextInt(26));
        }
        return new String(tag);
    }
}
