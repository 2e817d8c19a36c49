package com.zennonex.com.spire.doc.packages;

/** One "name: value" declaration of a style attribute. */
public class StyleProperty {
    private final String name;
    private final String value;

    public StyleProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Parses "name:value"; a declaration without a colon or name gives null. */
    public static StyleProperty parse(String declaration) {
        if (declaration == null) {
            return null;
        }
        int colon = declaration.indexOf(':');
        // Position 0 means there is no name, and -1 means there is no colon.
        if (colon <= 0) {
            return null;
        }
        // The split is at the first colon, so "a:b:c" gives name "a" and value "b:c".
        String name = declaration.substring(0, colon).trim();
        // A name of only spaces is rejected, but an empty value is kept.
        if (name.isEmpty()) {
            return null;
        }
        return new StyleProperty(name, declaration.substring(colon + 1).trim());
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
