package com.zennonex.com.spire.doc.packages;

/** A glyph known by its name (such as "A" or "uni20AC"), with no outline of its own. */
public class NamedGlyph extends GlyphOutline implements GlyphKey {

    /** The glyph with the empty name. */
    public static final NamedGlyph EMPTY = new NamedGlyph("");
    /** The glyph shown for undefined characters. */
    public static final NamedGlyph NOT_DEFINED = new NamedGlyph(".notdef");

    /**
     * Must not be null, because equals and hashCode dereference it.
     */
    private final String name;

    public NamedGlyph(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The Unicode value the name stands for, or null when the name is not known. */
    public Integer getCode() {
        // A negative code means the map does not know the name; it becomes null instead.
        int code = GlyphNameMap.getInstance().codeOf(name);
        return code < 0 ? null : Integer.valueOf(code);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by name alone, so two instances named "A" are the same key.
        return obj instanceof NamedGlyph && ((NamedGlyph) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        // Just the name, so a glyph prints as, for example, uni20AC.
        return name;
    }
}
