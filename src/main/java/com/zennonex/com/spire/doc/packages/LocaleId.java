package com.zennonex.com.spire.doc.packages;

/** A language by its locale id; UNKNOWN when the language is not known. */
public final class LocaleId {
    /**
     * Id 0 stands for a language that is not known.
     */
    public static final LocaleId UNKNOWN = new LocaleId(0);

    private final int value;

    public LocaleId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
