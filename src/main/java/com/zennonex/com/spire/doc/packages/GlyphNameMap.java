/*
 * Builds two tables from the name list and the single letters: one from each name to its code, and
 * one from each code to all of its names. A shared instance is built when the class loads, and the
 * constructor fills each new instance through initialize. codeOf looks a name up exactly, then
 * without any suffix after the first dot, then reads it as an algorithmic uniXXXX or uXXXX form.
 * nameOf and getGlyphNamesForChar go the other way, falling back to the uniXXXX form when a code
 * has no listed name.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps glyph names to Unicode values and back: the names of the Latin glyphs of the standard
 * PDF encodings (Standard, WinAnsi, Mac Roman), and the algorithmic forms uniXXXX and uXXXX[XX].
 */
public class GlyphNameMap {

    /**
     * Names and hexadecimal values alternate, each separated by a single space, and initialize
     * reads them in pairs; an unpaired token at the end would be dropped.
     */
    private static final String NAMES =
        "space 20 exclam 21 quotedbl 22 numbersign 23 dollar 24 percent 25 ampersand 26 quotesingle 27 "
        + "parenleft 28 parenright 29 asterisk 2A plus 2B comma 2C hyphen 2D period 2E slash 2F zero 30 one 31 "
        + "two 32 three 33 four 34 five 35 six 36 seven 37 eight 38 nine 39 colon 3A semicolon 3B less 3C "
        + "equal 3D greater 3E question 3F at 40 bracketleft 5B backslash 5C bracketright 5D asciicircum 5E "
        + "underscore 5F grave 60 braceleft 7B bar 7C braceright 7D asciitilde 7E nbspace A0 exclamdown A1 "
        + "cent A2 sterling A3 currency A4 yen A5 brokenbar A6 section A7 dieresis A8 copyright A9 ordfeminine AA "
        + "guillemotleft AB logicalnot AC sfthyphen AD registered AE macron AF degree B0 plusminus B1 "
        + "twosuperior B2 threesuperior B3 acute B4 mu B5 paragraph B6 periodcentered B7 cedilla B8 "
        + "onesuperior B9 ordmasculine BA guillemotright BB onequarter BC onehalf BD threequarters BE "
        + "questiondown BF Agrave C0 Aacute C1 Acircumflex C2 Atilde C3 Adieresis C4 Aring C5 AE C6 Ccedilla C7 "
        + "Egrave C8 Eacute C9 Ecircumflex CA Edieresis CB Igrave CC Iacute CD Icircumflex CE Idieresis CF "
        + "Eth D0 Ntilde D1 Ograve D2 Oacute D3 Ocircumflex D4 Otilde D5 Odieresis D6 multiply D7 Oslash D8 "
        + "Ugrave D9 Uacute DA Ucircumflex DB Udieresis DC Yacute DD Thorn DE germandbls DF agrave E0 aacute E1 "
        + "acircumflex E2 atilde E3 adieresis E4 aring E5 ae E6 ccedilla E7 egrave E8 eacute E9 ecircumflex EA "
        + "edieresis EB igrave EC iacute ED icircumflex EE idieresis EF eth F0 ntilde F1 ograve F2 oacute F3 "
        + "ocircumflex F4 otilde F5 odieresis F6 divide F7 oslash F8 ugrave F9 uacute FA ucircumflex FB "
        + "udieresis FC yacute FD thorn FE ydieresis FF dotlessi 131 Lslash 141 lslash 142 OE 152 oe 153 "
        + "Scaron 160 scaron 161 Ydieresis 178 Zcaron 17D zcaron 17E florin 192 circumflex 2C6 caron 2C7 "
        + "breve 2D8 dotaccent 2D9 ring 2DA ogonek 2DB tilde 2DC hungarumlaut 2DD endash 2013 emdash 2014 "
        + "quoteleft 2018 quoteright 2019 quotesinglbase 201A quotedblleft 201C quotedblright 201D "
        + "quotedblbase 201E dagger 2020 daggerdbl 2021 bullet 2022 ellipsis 2026 perthousand 2030 "
        + "guilsinglleft 2039 guilsinglright 203A fraction 2044 Euro 20AC trademark 2122 minus 2212 "
        + "fi FB01 fl FB02";

    private static final GlyphNameMap INSTANCE = new GlyphNameMap();

    /**
     * A name keeps only one code; if a name were added twice, the later code would win here.
     */
    private final Map<String, Integer> codes = new HashMap<String, Integer>();
    /**
     * Names are kept in the order they are added, so the first entry of a list is the name nameOf
     * returns.
     */
    private final Map<Integer, List<String>> names = new HashMap<Integer, List<String>>();

    public GlyphNameMap() {
        initialize();
    }

    public static GlyphNameMap getInstance() {
        return INSTANCE;
    }

    /** Fills the tables; calling it again changes nothing. */
    public synchronized void initialize() {
        // A non-empty code table marks the tables as already filled; synchronization keeps two
        // threads from filling them at once.
        if (!codes.isEmpty()) {
            return;
        }
        String[] parts = NAMES.split(" ");
        for (int i = 0; i + 1 < parts.length; i += 2) {
            // The value is parsed as hexadecimal, so the pair "nbspace A0" maps nbspace to 160.
            add(parts[i], Integer.parseInt(parts[i + 1], 16));
        }
        // Single letters are named after themselves, so "A" maps to 65 and 97 maps back to "a";
        // the name list itself has no one-letter names.
        for (char c = 'A'; c <= 'Z'; c++) {
            add(String.valueOf(c), c);
        }
        for (char c = 'a'; c <= 'z'; c++) {
            add(String.valueOf(c), c);
        }
    }

    /**
     * A name repeated under a second code would stay in the first code's list while the code table
     * points to the new code.
     */
    private void add(String name, int code) {
        codes.put(name, Integer.valueOf(code));
        List<String> list = names.get(Integer.valueOf(code));
        if (list == null) {
            list = new ArrayList<String>();
            names.put(Integer.valueOf(code), list);
        }
        list.add(name);
    }

    /** The Unicode value of the glyph name, or -1 when the name is not known. */
    public int codeOf(String name) {
        if (name == null) {
            return -1;
        }
        Integer code = codes.get(name);
        if (code != null) {
            return code.intValue();
        }
        // A suffix is stripped only when the dot is not the first character: "a.sc" becomes "a"
        // and gives 97, while ".notdef" is kept whole and ends up as -1.
        String base = name;
        int dot = base.indexOf('.');
        if (dot > 0) {
            base = base.substring(0, dot);
            code = codes.get(base);
            if (code != null) {
                return code.intValue();
            }
        }
        // The uni form is tested before the u form, because "uni0041" is also seven characters
        // long and starts with "u". In the u form it would parse "ni0041" and fail. Only the four
        // digits after "uni" are read, so "uni00410042" gives 0x41.
        if (base.startsWith("uni") && base.length() >= 7) {
            return parseHex(base.substring(3, 7));
        }
        // The u form allows four to six hex digits: "u1F600" gives 0x1F600. A shorter uni name
        // such as "uni12" lands here and fails to parse, which gives -1.
        if (base.startsWith("u") && base.length() >= 5 && base.length() <= 7) {
            return parseHex(base.substring(1));
        }
        return -1;
    }

    public int lookupCode(String name) {
        return codeOf(name);
    }

    /**
     * A string with non-hex characters gives -1, the same result as an unknown name.
     */
    private static int parseHex(String s) {
        try {
            return Integer.parseInt(s, 16);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The usual name of the character: its listed name, or else uniXXXX. */
    public String nameOf(char c) {
        // For example, a space gives "space", and a character with no listed name, such as 0x416,
        // gives "uni0416": four uppercase hex digits, padded with zeros.
        List<String> list = names.get(Integer.valueOf(c));
        if (list != null) {
            return list.get(0);
        }
        return String.format("uni%04X", (int) c);
    }

    /** Every name the character goes by, the algorithmic uniXXXX form last. */
    public String[] getGlyphNamesForChar(char c) {
        // The uniXXXX form is always added, even when listed names exist, so a space gives
        // ["space", "uni0020"].
        List<String> result = new ArrayList<String>();
        List<String> list = names.get(Integer.valueOf(c));
        if (list != null) {
            result.addAll(list);
        }
        result.add(String.format("uni%04X", (int) c));
        return result.toArray(new String[0]);
    }
}
