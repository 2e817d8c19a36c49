package com.zennonex.com.spire.doc.packages;

/** A style rule of the page writer: font family, font size and vertical alignment. */
public class sprgaf {
    /**
     * An empty string means unset. Null or empty values are left out of the written rule.
     */
    private String family = "";
    private String size = "";
    private String alignment = "";

    /** Sets the font family. */
    public void spr___2281(String value) {
        family = value;
    }

    /** Sets the font size. */
    public void spr___2450(String value) {
        size = value;
    }

    /** Sets the vertical alignment. */
    public void spr___2458(String value) {
        alignment = value;
    }

    /** The declarations of the rule, as written. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        // Declarations are written in a fixed order (family, size, alignment) as property:value;
        // with no spaces.
        append(text, sprpef.spr__10, family);
        append(text, sprpef.spr__9, size);
        append(text, sprpef.spr__142, alignment);
        return text.toString();
    }

    private static void append(StringBuilder text, sprpef property, String value) {
        if (value != null && !value.isEmpty()) {
            // Values are written as given, without escaping or quoting.
            text.append(property.text()).append(':').append(value).append(';');
        }
    }
}
