/*
 * Holds a style flag word with an owning source, a value, a count and a secondary value; three
 * helpers report whether bits 0x80, 0x20 and 0x40 are set.
 */
package com.zennonex.com.spire.doc.packages;

public class StyleEntry {

    public int styleFlags;
    public int secondaryValue;

    public StyleSource owner;
    public int value;
    public int count;

    public boolean isFlag80Set(){
        if((styleFlags & 0x80) != 0)
            return true;
        else
            return false;
    }

    public boolean isFlag20Set(){
        if((styleFlags & 0x20) != 0)
            return true;
        else
            return false;
    }

    public boolean isFlag40Set(){
        if((styleFlags & 0x40) != 0)
            return true;
        else
            return false;
    }
}
