package com.zennonex.com.spire.doc.packages;

/**
 * An 8-byte border descriptor (Brc) of the Word binary format: colour (COLORREF), line width in
 * eighths of a point, border type, then space in points (5 bits) with shadow and frame flags.
 */
public class BorderDescriptor {

    private Color color = new Color(0, 0, 0);
    private int lineWidth;
    private int borderType;
    private int space;
    private boolean shadow;
    private boolean frame;

    /** Reads the 8 bytes of the descriptor. */
    public void read(DataReader reader) {
        // Each byte is masked with 0xFF, so it reads as 0 to 255 instead of a negative value.
        int red = reader.readByte() & 0xFF;
        int green = reader.readByte() & 0xFF;
        int blue = reader.readByte() & 0xFF;
        // The fAuto byte is skipped, so the colour is always the plain RGB.
        reader.readByte(); // fAuto
        this.color = new Color(red, green, blue);
        this.lineWidth = reader.readByte() & 0xFF;
        this.borderType = reader.readByte() & 0xFF;
        int flags = reader.readByte() & 0xFF;
        // The low 5 bits give a space of 0 to 31 points. For example, flags 0x23 give space 3 with
        // a shadow and no frame.
        this.space = flags & 0x1F;
        this.shadow = (flags & 0x20) != 0;
        this.frame = (flags & 0x40) != 0;
        // Read only so that the reader ends after all 8 bytes.
        reader.readByte(); // reserved
    }

    public Color getColor() {
        return color;
    }

    /** The line width in eighths of a point. */
    public int getLineWidth() {
        return lineWidth;
    }

    /** The border type code (brcType). */
    public int getBorderType() {
        return borderType;
    }

    /** The space between border and text, in points. */
    public int getSpace() {
        return space;
    }

    public boolean hasShadow() {
        return shadow;
    }
}
