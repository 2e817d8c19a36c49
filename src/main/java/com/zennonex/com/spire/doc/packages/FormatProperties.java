package com.zennonex.com.spire.doc.packages;

/**
 * A set of format properties of a list level; a set built with {@code inherit} false holds
 * only its own values, not those of a base style.
 */
public class FormatProperties {
    private final boolean inherit;

    public FormatProperties() {
        // By default the set takes missing values from a base style.
        this(true);
    }

    public FormatProperties(boolean inherit) {
        this.inherit = inherit;
    }

    /** Whether the set takes the values of a base style it lacks. */
    public boolean isInherit() {
        return inherit;
    }
}
