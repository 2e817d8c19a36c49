package com.zennonex.com.spire.doc.packages;

/** A text value of a style definition (a name or the name of a linked style). */
public class TextPart {

    private final String key;

    public TextPart(String key) {
        this.key = key;
    }

    /** The text, used as the key of the style it names. */
    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        // Prints as the key itself, so a part can stand in wherever its text is wanted.
        return key;
    }
}
