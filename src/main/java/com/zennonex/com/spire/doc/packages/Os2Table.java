/*
 * Holds the values of a font's OS/2 metrics table as public fields that other code fills and
 * reads. It does no parsing or checking of its own.
 */
package com.zennonex.com.spire.doc.packages;

/** The OS/2 metrics table. */
public class Os2Table {
    public int version;
    public short xAvgCharWidth;
    public int usWeightClass;
    public int usWidthClass;
    public short fsType;
    public short ySubscriptXSize;
    public short ySubscriptYSize;
    public short ySubscriptXOffset;
    public short ySubscriptYOffset;
    public short ySuperscriptXSize;
    public short ySuperscriptYSize;
    public short ySuperscriptXOffset;
    public short ySuperscriptYOffset;
    public short yStrikeoutSize;
    public short yStrikeoutPosition;
    public short sFamilyClass;
    public byte[] panose;
    /**
     * The ul range and code-page fields are long, so an unsigned 32-bit value with bit 31 set
     * stays positive.
     */
    public long ulUnicodeRange1;
    public long ulUnicodeRange2;
    public long ulUnicodeRange3;
    public long ulUnicodeRange4;
    /**
     * Both byte arrays stay null until they are assigned.
     */
    public byte[] achVendID;
    public int fsSelection;
    public int usFirstCharIndex;
    public int usLastCharIndex;
    public short sTypoAscender;
    public short sTypoDescender;
    public short sTypoLineGap;
    public int usWinAscent;
    public int usWinDescent;
    public long ulCodePageRange1;
    public long ulCodePageRange2;
    public short sxHeight;
    public short sCapHeight;
    public int usDefaultChar;
    public int usBreakChar;
    public int usMaxContext;
}
