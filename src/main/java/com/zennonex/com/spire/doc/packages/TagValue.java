package com.zennonex.com.spire.doc.packages;

/** 
 This structure combines an id (tag) with a single value.
*/
@FontNote
public final class TagValue
{
    public int value;

    /** 
     Script tag.
    */
    public String tag;

    public TagValue()
    {
    }

    /**
     * Both values are stored as given; a null tag is accepted.
     */
    public TagValue(String tag, int value)
    {
        this.tag = tag;
        this.value = value;
    }
}
