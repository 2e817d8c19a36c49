package com.zennonex.com.spire.doc.packages;

/** 
 This structure combines an id (tag) with a range of values.
*/
@FontNote
public final class TaggedRange
{
    /**
     * Lower end of the range; the constructor stores it without checking that it does not exceed
     * maxCoord.
     */
    public int minCoord;

    public int maxCoord;

    /** 
     Feature table tag.
    */
    public String tag;

    public TaggedRange()
    {
    }

    public TaggedRange(String tag, int minCoord, int maxCoord)
    {
        this.tag = tag;
        this.minCoord = minCoord;
        this.maxCoord = maxCoord;
    }
}
