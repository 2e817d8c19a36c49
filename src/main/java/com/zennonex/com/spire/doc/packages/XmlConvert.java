package com.zennonex.com.spire.doc.packages;

/**
 * Writes values as XML text.
 */
public final class XmlConvert {

    private XmlConvert() {
    }

    /** "true" or "false". */
    public static String fromBoolean(boolean value) {
        // Lower case, as xsd:boolean text requires.
        return value ? "true" : "false";
    }

    /** The number in decimal. */
    public static String fromValue(int value) {
        return Integer.toString(value);
    }
}
