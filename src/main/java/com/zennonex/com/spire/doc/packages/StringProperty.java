package com.zennonex.com.spire.doc.packages;

/** A text property of the binary drawing format (stored as complex data); its number is the text's length in bytes. */
public class StringProperty extends Property {
    private final String text;

    public StringProperty(int id, String text) {
        // The bytes of UTF-16 text plus a two-byte closing zero: "abc" gives 8, and null gives 0.
        super(id, text == null ? 0 : (text.length() + 1) * 2);
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
