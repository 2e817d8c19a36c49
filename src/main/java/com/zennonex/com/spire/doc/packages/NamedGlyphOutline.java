package com.zennonex.com.spire.doc.packages;

/** The key of a glyph looked up by its name; two keys of one name are equal. */
public class NamedGlyphOutline extends GlyphOutline {
    private final String name;

    public NamedGlyphOutline(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // A null name is allowed here. Objects.equals and Objects.hashCode make two null-named
        // keys equal.
        return other instanceof NamedGlyphOutline && java.util.Objects.equals(name, ((NamedGlyphOutline) other).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }
}
