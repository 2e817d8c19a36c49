package com.zennonex.com.spire.doc.packages;

/** A record of a font's naming table: platform, encoding, language, name id and the name. */
public class NameRecord {
    public int platformId;
    public int encodingId;
    public int languageId;
    public int nameId;
    /**
     * Byte length and offset of the string in the naming table's string storage.
     */
    public int length;
    public int offset;
    public String name;
}
