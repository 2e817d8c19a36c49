package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;

import static com.zennonex.com.spire.doc.packages.CmapTable.int32;
import static com.zennonex.com.spire.doc.packages.CmapTable.short16;

/** The OS/2 table read from a font, with what the subsetter asks of it, and written back. */
public class OS2Table extends Os2Table {
    /** The low byte of fsSelection: the style bits. */
    public int fsSelectionLow;
    /** The size of the table in bytes. */
    public int size;
    /** The box of an average character: the average width, typographic descender to ascender. */
    public BoundingBox bbox;
    /**
     * Read and written only for version 5 and above; otherwise they stay 0.
     */
    public int usLowerOpticalPointSize;
    public int usUpperOpticalPointSize;

    /** Reads the table at the position of the input; the fields a version lacks stay 0. */
    public OS2Table(SfntInput input) {
        // The fields are read in the order they lie in the table. Moving one read shifts every
        // field after it.
        version = input.readUnsignedShort();
        xAvgCharWidth = input.readShort();
        usWeightClass = input.readUnsignedShort();
        usWidthClass = input.readUnsignedShort();
        fsType = input.readShort();
        ySubscriptXSize = input.readShort();
        ySubscriptYSize = input.readShort();
        ySubscriptXOffset = input.readShort();
        ySubscriptYOffset = input.readShort();
        ySuperscriptXSize = input.readShort();
        ySuperscriptYSize = input.readShort();
        ySuperscriptXOffset = input.readShort();
        ySuperscriptYOffset = input.readShort();
        yStrikeoutSize = input.readShort();
        yStrikeoutPosition = input.readShort();
        sFamilyClass = input.readShort();
        panose = input.readBytes(10);
        ulUnicodeRange1 = input.readUnsignedInt2();
        ulUnicodeRange2 = input.readUnsignedInt2();
        ulUnicodeRange3 = input.readUnsignedInt2();
        ulUnicodeRange4 = input.readUnsignedInt2();
        achVendID = input.readBytes(4);
        fsSelection = input.readUnsignedShort();
        usFirstCharIndex = input.readUnsignedShort();
        usLastCharIndex = input.readUnsignedShort();
        sTypoAscender = input.readShort();
        sTypoDescender = input.readShort();
        sTypoLineGap = input.readShort();
        usWinAscent = input.readUnsignedShort();
        usWinDescent = input.readUnsignedShort();
        // 78 bytes: 16 shorts (32), panose (10), four ranges (16), vendor id (4) and 8 shorts
        // (16). Version 1 adds 8 bytes (86), version 2 adds 10 (96), version 5 adds 4 (100).
        // Versions 3 and 4 stay at 96.
        size = 78;
        if (version >= 1) {
            ulCodePageRange1 = input.readUnsignedInt2();
            ulCodePageRange2 = input.readUnsignedInt2();
            size = 86;
        }
        if (version >= 2) {
            sxHeight = input.readShort();
            sCapHeight = input.readShort();
            usDefaultChar = input.readUnsignedShort();
            usBreakChar = input.readUnsignedShort();
            usMaxContext = input.readUnsignedShort();
            size = 96;
        }
        if (version >= 5) {
            usLowerOpticalPointSize = input.readUnsignedShort();
            usUpperOpticalPointSize = input.readUnsignedShort();
            size = 100;
        }
        // Only bits 0-7 are kept, so higher bits such as 0x200 are not in this field.
        fsSelectionLow = fsSelection & 0xFF;
        // Horizontally the box runs from 0 to the average width; vertically it runs from the
        // descender, usually negative, to the ascender.
        bbox = new BoundingBox(0, sTypoDescender, xAvgCharWidth, sTypoAscender);
    }

    public boolean isItalic() {
        return (fsSelection & 0x01) != 0;
    }

    public boolean isBold() {
        return (fsSelection & 0x20) != 0;
    }

    public boolean isOblique() {
        return (fsSelection & 0x200) != 0;
    }

    /** Whether fsSelection asks for the typographic metrics (USE_TYPO_METRICS). */
    public boolean hasTypoMetrics() {
        return (fsSelection & 0x80) != 0;
    }

    /** Whether the font covers the symbol character set (code page range bit 31). */
    public boolean isSymbolic() {
        // The mask is a long because the range is held unsigned in a long, so bit 31 tests true.
        return (ulCodePageRange1 & 0x80000000L) != 0;
    }

    /** The style as head's macStyle gives it: 1 bold, 2 italic. */
    public int getMacStyle() {
        // Example: a bold italic font gives 3.
        return (isBold() ? 1 : 0) | (isItalic() ? 2 : 0);
    }

    /** The PDF font descriptor flags the table tells of: symbolic or not, italic, bold. */
    public int getFlags() {
        // 4 marks a symbolic font and 32 a non-symbolic one, 64 italic, and 1 << 18 (262144) bold.
        // Example: a bold italic non-symbolic font gives 32 | 64 | 262144 = 262240.
        int flags = isSymbolic() ? 4 : 32;
        if (isItalic() || isOblique()) {
            flags |= 64;
        }
        if (isBold()) {
            flags |= 1 << 18;
        }
        return flags;
    }

    /** Brings values older readers reject into range: weight and width classes, and a version 0 table. */
    public void fixCompatibility() {
        // Example: weight 0 becomes 1 and 1200 becomes 1000; width 0 becomes 1 and 12 becomes 9.
        usWeightClass = Math.max(1, Math.min(1000, usWeightClass));
        usWidthClass = Math.max(1, Math.min(9, usWidthClass));
        if (version == 0) {
            // With version 1, toBytes writes the two code page fields, and size grows to 86 to
            // match.
            version = 1;
            size = 86;
            if (ulCodePageRange1 == 0 && ulCodePageRange2 == 0) {
                ulCodePageRange1 = isSymbolic() ? 0x80000000L : 1;
            }
        }
    }

    /** The table's bytes, as long as its version makes it. */
    public byte[] toBytes() {
        // size only sets the initial capacity; the bytes written follow version alone.
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        short16(out, version);
        short16(out, xAvgCharWidth);
        short16(out, usWeightClass);
        short16(out, usWidthClass);
        short16(out, fsType);
        short16(out, ySubscriptXSize);
        short16(out, ySubscriptYSize);
        short16(out, ySubscriptXOffset);
        short16(out, ySubscriptYOffset);
        short16(out, ySuperscriptXSize);
        short16(out, ySuperscriptYSize);
        short16(out, ySuperscriptXOffset);
        short16(out, ySuperscriptYOffset);
        short16(out, yStrikeoutSize);
        short16(out, yStrikeoutPosition);
        short16(out, sFamilyClass);
        // panose must hold at least 10 bytes and achVendID at least 4, or write throws
        // IndexOutOfBoundsException.
        out.write(panose, 0, 10);
        int32(out, ulUnicodeRange1);
        int32(out, ulUnicodeRange2);
        int32(out, ulUnicodeRange3);
        int32(out, ulUnicodeRange4);
        out.write(achVendID, 0, 4);
        short16(out, fsSelection);
        short16(out, usFirstCharIndex);
        short16(out, usLastCharIndex);
        short16(out, sTypoAscender);
        short16(out, sTypoDescender);
        short16(out, sTypoLineGap);
        short16(out, usWinAscent);
        short16(out, usWinDescent);
        // These conditions mirror those in the constructor. Changing one without the other breaks
        // the table's length.
        if (version >= 1) {
            int32(out, ulCodePageRange1);
            int32(out, ulCodePageRange2);
        }
        if (version >= 2) {
            short16(out, sxHeight);
            short16(out, sCapHeight);
            short16(out, usDefaultChar);
            short16(out, usBreakChar);
            short16(out, usMaxContext);
        }
        if (version >= 5) {
            short16(out, usLowerOpticalPointSize);
            short16(out, usUpperOpticalPointSize);
        }
        return out.toByteArray();
    }
}
