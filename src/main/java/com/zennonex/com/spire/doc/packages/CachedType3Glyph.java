package com.zennonex.com.spire.doc.packages;

/**
 * A rendered Type 3 glyph kept for reuse: the operations of its glyph program and the path they
 * drew (a {@link GlyphPath} once the program has been run).
 */
public class CachedType3Glyph {

    private ContentList elements;
    private Object pathObject;

    public CachedType3Glyph() {
    }

    public void setElements(ContentList elements) {
        this.elements = elements;
    }

    /** The operations of the glyph program (none when they were not kept). */
    public ContentElements getContentElements() {
        // When the kept list already is ContentElements, it is returned itself, so changes to the
        // result change the glyph. Otherwise a fresh copy is returned, and it is empty when
        // nothing was kept.
        if (elements instanceof ContentElements) {
            return (ContentElements) elements;
        }
        ContentElements copy = new ContentElements();
        if (elements != null) {
            copy.addAll(elements);
        }
        return copy;
    }

    /** Keeps the operations drawn through this glyph (or image) as a clip. */
    public void draw(ContentList elements) {
        // Replaces the operations kept before rather than adding to them.
        setElements(elements);
    }

    /** Keeps the path the glyph program drew. */
    public void setFont(Object path) {
        this.pathObject = path;
    }

    public Object getPathObject() {
        return pathObject;
    }
}
