/*
 * Pairs a string tag with an int value; the empty constructor leaves tag null and value zero.
 */
package com.zennonex.com.spire.doc.packages;

@FontNote
public final class NamedValue
{
    public int value;

    public String tag;

    public NamedValue()
    {
    }

    public NamedValue(String tag, int value)
    {
        this.tag = tag;
        this.value = value;
    }
}
