package com.zennonex.com.spire.doc.packages;

/** Characters the binary document text reader treats apart from plain text. */
public final class sprhqca {

    private sprhqca() {
    }

    /** Characters at which a run of text is cut, so that each stands in a run of its own. */
    public static final char[] spr__144 = new char[]{'\t', '\u000b', '\u000c', '\u000e', '\u001e', '\u001f', '\u0007', '\r'};

    /** Characters written as text pieces of their own. */
    public static final char[] spr__141 = new char[]{'\t', '\u000b', '\u000c', '\u000e', '\u001e', '\u001f'};

    /** Special characters (marked fSpec): pictures, comment references, drawn objects, field marks, symbols. */
    public static final char[] spr__8 = new char[]{'\u0001', '\u0005', '\b', '\u0013', '\u0014', '\u0015', '(', '<', '>'};
}
