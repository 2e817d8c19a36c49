package com.zennonex.com.spire.doc.packages;

/** 
 This structure combines an id (tag) with a range of coordinates.
*/
@FontNote
public final class TaggedBounds
{
    public GlyphCoordinate minCoord;

    public GlyphCoordinate maxCoord;

    public String tag;

    public TaggedBounds()
    {
    }

    /**
     * The coordinate objects are stored by reference, so later changes to them show through this
     * range.
     */
    public TaggedBounds(String tag, GlyphCoordinate minCoord,
            GlyphCoordinate maxCoord)
    {
        this.tag = tag;
        this.minCoord = minCoord;
        this.maxCoord = maxCoord;
    }
}
