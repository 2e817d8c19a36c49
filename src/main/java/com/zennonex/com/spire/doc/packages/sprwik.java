package com.zennonex.com.spire.doc.packages;

/** A pen of a metafile: its style bits, width in logical units, colour and user dash pattern. */
public class sprwik extends MetafileObject {
    private int style;
    private float width;
    private spryqm color = spryqm.spr__103;
    private float[] userDashes = new float[0];

    /** Reads a pen record: the index, the style, the width (a point whose x counts) and the colour. */
    public void spr___18408(sprrpk reader) {
        index = reader.spr___2666();
        style = reader.spr___2666();
        width = reader.spr___2666();
        // The y of the width point is read and dropped; only x gives the width.
        reader.spr___2666();
        color = reader.sprㆀ__79();
    }

    /** Reads an extended pen record: the index, the bitmap fields, the style, width, brush and dash entries. */
    public void spr___35352(sprrpk reader) {
        index = reader.spr___2666();
        // Skips the four values between the index and the style that this pen does not keep.
        for (int i = 0; i < 4; i++) {
            reader.spr___2666();
        }
        style = reader.spr___2666();
        width = reader.spr___2666();
        int brushStyle = reader.spr___2666();
        color = reader.sprㆀ__79();
        // The value after the colour is read and dropped.
        reader.spr___2666();
        int entries = reader.spr___2666();
        // A negative count gives no dashes instead of a NegativeArraySizeException.
        userDashes = new float[Math.max(0, entries)];
        for (int i = 0; i < userDashes.length; i++) {
            userDashes[i] = reader.spr___2666();
        }
        // A brush style of 1 turns the low four style bits into 5, the null pen, and keeps the
        // higher bits.
        if (brushStyle == 1) {
            style = (style & ~0xF) | 5;
        }
    }

    /** Makes this a stock pen of the style and colour, one pixel wide. */
    void setStock(int style, spryqm color) {
        this.style = style;
        // Width 0 is the one-pixel cosmetic pen that getWidth describes.
        this.width = 0f;
        this.color = color;
    }

    /** Whether the pen draws nothing. */
    public boolean isNull() {
        return (style & 0xF) == 5;
    }

    /** The width in logical units; 0 for a one-pixel cosmetic pen. */
    public float getWidth() {
        return width;
    }

    /**
     * The stroke of the pen with the width given in output units, or null for the null pen. Dashes
     * are in multiples of the width.
     */
    public sprrvl toStroke(float outputWidth) {
        if (isNull()) {
            return null;
        }
        sprrvl stroke = new sprrvl(new sprtdm(color), outputWidth);
        // Bits 0xF000 choose the join: 0x1000 gives join 1, 0x2000 gives join 0, and anything else
        // gives join 2.
        switch (style & 0xF000) {
            case 0x1000:
                stroke.setLineJoin(1);
                break;
            case 0x2000:
                stroke.setLineJoin(0);
                break;
            default:
                stroke.setLineJoin(2);
                break;
        }
        // Dashes are in stroke widths, so {3, 1} draws three widths on and one width off.
        switch (style & 0xF) {
            case 1:
                stroke.setDashes(new float[] { 3f, 1f });
                break;
            case 2:
                stroke.setDashes(new float[] { 1f, 1f });
                break;
            case 3:
                stroke.setDashes(new float[] { 3f, 1f, 1f, 1f });
                break;
            case 4:
                stroke.setDashes(new float[] { 3f, 1f, 1f, 1f, 1f, 1f });
                break;
            case 7:
                float[] dashes = new float[userDashes.length];
                for (int i = 0; i < dashes.length; i++) {
                    // Logical dash lengths become multiples of the width, and widths below 1 count
                    // as 1. For example, dash 6 on width 3 gives 2.
                    dashes[i] = userDashes[i] / Math.max(width, 1f);
                }
                stroke.setDashes(dashes);
                break;
            default:
                break;
        }
        return stroke;
    }
}
