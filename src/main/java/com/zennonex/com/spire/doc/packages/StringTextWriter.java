package com.zennonex.com.spire.doc.packages;

/** Writes text into a string. */
public class StringTextWriter {

    private final StringBuilder text = new StringBuilder();
    /**
     * Only held and handed back; nothing here formats with it.
     */
    private final CultureInfoHolder culture;

    public StringTextWriter(CultureInfoHolder culture) {
        this.culture = culture;
    }

    /** The culture numbers are written in. */
    public CultureInfoHolder getCulture() {
        return culture;
    }

    public void write(String value) {
        // A null value writes nothing rather than the text "null".
        if (value != null) {
            text.append(value);
        }
    }

    public void write(char value) {
        text.append(value);
    }

    /** The text written so far. */
    @Override
    public String toString() {
        return text.toString();
    }
}
