package com.zennonex.com.spire.doc.packages;

/**
 * A constant that stands for a number of the drawing format, stored in shape properties.
 */
public interface EnumValue {
    int getValue();
}
