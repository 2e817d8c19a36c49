/*
 * Holds a short coordinate with its base format, plus an optional reference glyph and offset, all
 * as public fields read and written directly.
 */
package com.zennonex.com.spire.doc.packages;

/** 
 This structure combines a coordinate with an optional reference glyph and offset.
*/
@FontNote
public final class GlyphCoordinate
{
    public int baseFormat;

    public short coord;

    public int referenceGlyph;

    public int offset;

    public GlyphCoordinate()
    {
    }

    /**
     * Leaves reference glyph and offset at zero, the same values the no-argument constructor
     * leaves.
     */
    public GlyphCoordinate(int baseFormat, short coord)
    {
        this.baseFormat = baseFormat;
        this.coord = coord;
        this.offset = 0;
        this.referenceGlyph = 0;
    }

    public GlyphCoordinate(int baseFormat, short coord, int referenceGlyph,
            int offset)
    {
        this.baseFormat = baseFormat;
        this.coord = coord;
        this.referenceGlyph = referenceGlyph;
        this.offset = offset;
    }
}
