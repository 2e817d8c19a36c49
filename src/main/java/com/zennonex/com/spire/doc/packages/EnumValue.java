package com.zennonex.com.spire.doc.packages;

/** An enumeration constant with the number it is stored as. */
public interface EnumValue {

    /**
     * The stored number, which EnumSupport.isDefined compares against through reflection.
     */
    int getValue();
}
