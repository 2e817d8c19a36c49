package com.zennonex.com.spire.doc.packages;

/** A cmap subtable of format 4 (segment mapping to delta values). */
public class CmapFormat4 {
    public int format;
    public int length;
    public int language;
    /**
     * segCountX2 is twice the segment count; endCode, startCode, idDelta and idRangeOffset each
     * have segCountX2 / 2 entries.
     */
    public int segCountX2;
    public int searchRange;
    public int entrySelector;
    public int rangeShift;
    public int[] endCode;
    public int reservedPad;
    public int[] startCode;
    public int[] idDelta;
    public int[] idRangeOffset;
    public int[] glyphIdArray;
}
