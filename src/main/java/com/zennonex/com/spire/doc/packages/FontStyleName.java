package com.zennonex.com.spire.doc.packages;

/** The style flags of a font, by name. */
public enum FontStyleName {
    /**
     * Each value is a separate bit, so names combine with OR.
     */
    Regular(0),
    Bold(1),
    Italic(2),
    Underline(4),
    Strikeout(8);

    private final int value;

    FontStyleName(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The flags of a list of style names separated by commas, such as "Bold, Italic". */
    public static int parse(String text) {
        int flags = 0;
        // Case is ignored and empty parts are skipped, so "bold,, Italic" gives 3; an unknown name
        // throws and a null text fails on split.
        for (String part : text.split(",")) {
            String name = part.trim();
            if (name.isEmpty()) {
                continue;
            }
            boolean found = false;
            for (FontStyleName style : values()) {
                if (style.name().equalsIgnoreCase(name)) {
                    flags |= style.value;
                    found = true;
                }
            }
            if (!found) {
                throw new ArgumentException("unknown font style: " + name);
            }
        }
        return flags;
    }
}
