package com.zennonex.com.spire.doc.packages;

/**
 * A run of page text: a drawn text chunk placed on the page, with the way its line is laid out.
 * Its box stands on the baseline and is as high as the font size.
 */
public class TextRun2 extends PageElement {
    private final TextChunk chunk;
    private final LayoutMode mode;
    private PointF origin;

    public TextRun2(TextChunk chunk, LayoutMode mode) {
        this.chunk = chunk;
        this.mode = mode;
        PointF location = chunk.getLocation();
        // Copies the chunk's location so moving the run does not move the chunk; a null location
        // gives new PointF().
        this.origin = location == null ? new PointF() : new PointF(location.getX(), location.getY());
    }

    public TextChunk getChunk() {
        return chunk;
    }

    public LayoutMode getMode() {
        return mode;
    }

    public Font getFont() {
        return chunk.getFont();
    }

    public float getFontSize() {
        return chunk.getFontSize();
    }

    @Override
    public String getText() {
        return chunk.getText();
    }

    @Override
    public FontFlags getFlags() {
        Font font = chunk.getFont();
        // A chunk with no font reads as regular.
        return font == null ? FontFlags.REGULAR : font.getFlags();
    }

    @Override
    public Rectangle3 getBounds() {
        float height = chunk.getFontSize();
        // The box stands on the baseline: top is origin y minus font size, e.g. baseline 100 and
        // size 12 give top 88.
        return new Rectangle3(origin.getX(), origin.getY() - height, chunk.getWidth(), height);
    }

    /** The baseline origin of the run. */
    @Override
    public PointF getOrigin() {
        return origin;
    }

    @Override
    public void setLocation(PointF value) {
        // Copied so the caller can change its point later without moving the run.
        origin = new PointF(value.getX(), value.getY());
    }

    /** Marks the box of the run on the page. */
    @Override
    public void paint(Page targetPage) {
        BoundsMarker.mark(targetPage, getBounds(), BoundsMarker.TEXT);
    }
}
