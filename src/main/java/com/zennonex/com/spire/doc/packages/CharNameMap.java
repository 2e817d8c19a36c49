package com.zennonex.com.spire.doc.packages;

/** The Unicode map of a CID font (a predefined UCS2 CMap), and the hexadecimal names of codes. */
public class CharNameMap {

    public final CMap cMap;

    public CharNameMap(CMap cMap) {
        // A null CMap is replaced by new CMap(), so the field is never null.
        this.cMap = cMap == null ? new CMap() : cMap;
    }

    /** The code in upper-case hexadecimal: two digits for a one-byte code, four otherwise. */
    public static String getName(char code) {
        // 'A' gives "41"; U+4E00 gives "4E00".
        return code <= 0xFF ? String.format("%02X", (int) code) : String.format("%04X", (int) code);
    }
}
