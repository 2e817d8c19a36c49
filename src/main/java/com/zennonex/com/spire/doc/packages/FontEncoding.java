package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericList;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The encoding of a PDF font: its base encoding, the /Differences that replace glyph names of some
 * codes, and the /ToUnicode map; turns the codes of shown strings into text.
 */
public class FontEncoding {

    /** The glyph names that /Differences gives, by code; null when the encoding has none. */
    public Dictionary<Integer, String> differences;

    private final String subtype;
    private final String fontName;
    private String baseEncoding;
    private int[] baseCodes;
    private final Map<Integer, String> differenceMap = new HashMap<Integer, String>();
    private ToUnicodeMap toUnicodeMap;

    /** A code to text map read from a /ToUnicode CMap. */
    public static final class ToUnicodeMap {

        private final String name;
        private final Map<Integer, String> map = new HashMap<Integer, String>();
        private int codeLength = 1;

        ToUnicodeMap(String name) {
            this.name = name;
        }

        /** The name of the CMap (for example Identity-H), or null. */
        public String getName() {
            return name;
        }

        /** The number of bytes of a code. */
        public int getCodeLength() {
            return codeLength;
        }

        /** The text of a code, or null. */
        public String get(int code) {
            return map.get(code);
        }

        public int size() {
            return map.size();
        }
    }

    /**
     * @param subtype the font subtype (Type1, TrueType, Type0, Type3 ...)
     * @param fontDict the font dictionary
     * @param encoding the /Encoding entry: a name, or a dictionary with /BaseEncoding and /Differences
     * @param fontName the base font name
     */
    public FontEncoding(String subtype, PdfObject fontDict, PdfObject encoding, String fontName) {
        this.subtype = subtype;
        this.fontName = fontName;
        // A name sets only the base encoding, and an empty name counts as none. A dictionary may
        // add /BaseEncoding and /Differences. Any other value leaves both unset.
        Object enc = CrossReferenceTable.resolve((Object) encoding);
        if (enc instanceof PdfName) {
            String name = ((PdfName) enc).getValue();
            baseEncoding = name == null || name.isEmpty() ? null : name;
        } else if (enc instanceof PdfDictionary) {
            PdfDictionary dict = (PdfDictionary) enc;
            Object base = CrossReferenceTable.resolve(dict.get("BaseEncoding"));
            if (base instanceof PdfName) {
                baseEncoding = ((PdfName) base).getValue();
            }
            Object diffs = CrossReferenceTable.resolve(dict.get("Differences"));
            if (diffs instanceof PdfArray) {
                readDifferences((PdfArray) diffs);
            }
        }
        // An unknown or missing base encoding falls back to the Symbol table when the font name
        // contains Symbol, and to StandardEncoding otherwise.
        baseCodes = codesOf(baseEncoding, fontName);
        // Only a font dictionary passed directly is searched for /ToUnicode; any other type skips
        // it.
        if (fontDict instanceof PdfDictionary) {
            readToUnicode((PdfDictionary) fontDict);
        }
    }

    private static int[] codesOf(String encodingName, String fontName) {
        switch (EncodingRegistry.encodingTypeOf(encodingName)) {
            case WIN_ANSI:
                return EncodingRegistry.winAnsiCodes;
            case MAC_ROMAN:
                return EncodingRegistry.macRomanCodes;
            case SYMBOL:
                return EncodingRegistry.symbolCodes;
            case STANDARD:
                return EncodingRegistry.standardCodes;
            default:
                if (fontName != null && fontName.contains("Symbol")) {
                    return EncodingRegistry.symbolCodes;
                }
                return EncodingRegistry.standardCodes;
        }
    }

    private void readDifferences(PdfArray array) {
        differences = new Dictionary<Integer, String>();
        // /Differences is a list of runs: a number sets the next code, and each following name
        // takes that code and advances it. For example, [32 /space /a 65 /B] gives 32 space, 33 a
        // and 65 B.
        int code = 0;
        for (int i = 0; i < array.size(); i++) {
            Object item = CrossReferenceTable.resolve((Object) array.get(i));
            if (item instanceof PdfNumber) {
                code = ((PdfNumber) item).intValue();
            } else if (item instanceof PdfName) {
                String glyph = ((PdfName) item).getValue();
                differences.set_Item(code, glyph);
                // A glyph name with no known Unicode value stays in differences but is left out of
                // differenceMap.
                int unicode = EncodingRegistry.codeOfName(glyph);
                if (unicode >= 0) {
                    differenceMap.put(code, new String(Character.toChars(unicode)));
                }
                code++;
            }
        }
    }

    private static final Pattern BF_CHAR = Pattern.compile("<([0-9A-Fa-f]+)>\\s*<([0-9A-Fa-f]+)>");
    private static final Pattern BF_RANGE = Pattern.compile(
            "<([0-9A-Fa-f]+)>\\s*<([0-9A-Fa-f]+)>\\s*(<([0-9A-Fa-f]+)>|\\[([^\\]]*)\\])");
    private static final Pattern CMAP_NAME = Pattern.compile("/CMapName\\s*/([^\\s/\\[<(]+)");

    private void readToUnicode(PdfDictionary fontDict) {
        if (!fontDict.containsKey("ToUnicode")) {
            return;
        }
        Object value = CrossReferenceTable.resolve(fontDict.get("ToUnicode"));
        if (value instanceof PdfName) {
            toUnicodeMap = new ToUnicodeMap(((PdfName) value).getValue());
        } else if (value instanceof PdfStream) {
            byte[] data = ((PdfStream) value).getDataBytes();
            // A CMap given by name instead of a stream yields an empty map holding only the name.
            // Its size is 0, so decoding passes it over.
            toUnicodeMap = parseToUnicode(data == null ? "" : new String(data, StandardCharsets.ISO_8859_1));
        }
    }

    /** Reads the bfchar and bfrange sections of a ToUnicode CMap. */
    static ToUnicodeMap parseToUnicode(String text) {
        Matcher nameMatcher = CMAP_NAME.matcher(text);
        ToUnicodeMap result = new ToUnicodeMap(nameMatcher.find() ? nameMatcher.group(1) : null);
        // Sections are read in text order. Whichever of bfchar and bfrange begins first is parsed
        // up to its end marker, or to the end of the text when the marker is missing, and the
        // search resumes there.
        int at = 0;
        while (true) {
            int charStart = text.indexOf("beginbfchar", at);
            int rangeStart = text.indexOf("beginbfrange", at);
            if (charStart < 0 && rangeStart < 0) {
                break;
            }
            if (charStart >= 0 && (rangeStart < 0 || charStart < rangeStart)) {
                int end = text.indexOf("endbfchar", charStart);
                end = end < 0 ? text.length() : end;
                Matcher m = BF_CHAR.matcher(text.substring(charStart, end));
                while (m.find()) {
                    // The code length comes from the hex digits of the last source code read:
                    // <0041> gives 2 bytes and <41> gives one.
                    result.codeLength = Math.max(1, m.group(1).length() / 2);
                    result.map.put(Integer.parseInt(m.group(1), 16), utf16(m.group(2)));
                }
                at = end;
            } else {
                int end = text.indexOf("endbfrange", rangeStart);
                end = end < 0 ? text.length() : end;
                Matcher m = BF_RANGE.matcher(text.substring(rangeStart, end));
                while (m.find()) {
                    int lo = Integer.parseInt(m.group(1), 16);
                    int hi = Integer.parseInt(m.group(2), 16);
                    result.codeLength = Math.max(1, m.group(1).length() / 2);
                    if (m.group(4) != null) {
                        String first = utf16(m.group(4));
                        // A range with a single destination increments the last UTF-16 unit for
                        // each code, so <20> <22> <0041> maps 0x20, 0x21 and 0x22 to A, B and C.
                        // At most 0x10000 codes are filled.
                        for (int c = lo; c <= hi && c - lo < 0x10000; c++) {
                            char last = (char) (first.charAt(first.length() - 1) + (c - lo));
                            result.map.put(c, first.substring(0, first.length() - 1) + last);
                        }
                    } else {
                        // An array destination gives one string per code starting at lo. Entries
                        // past hi are ignored, and missing ones leave their codes unmapped.
                        Matcher items = Pattern.compile("<([0-9A-Fa-f]+)>").matcher(m.group(5));
                        int c = lo;
                        while (items.find() && c <= hi) {
                            result.map.put(c++, utf16(items.group(1)));
                        }
                    }
                }
                at = end;
            }
        }
        return result;
    }

    private static String utf16(String hex) {
        StringBuilder sb = new StringBuilder();
        // One or two hex digits are one character. Longer values are read as 4-digit UTF-16 units
        // and a trailing partial unit is dropped; for example, D83DDE00 gives a surrogate pair.
        if (hex.length() <= 2) {
            return String.valueOf((char) Integer.parseInt(hex, 16));
        }
        for (int i = 0; i + 4 <= hex.length(); i += 4) {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 4), 16));
        }
        return sb.toString();
    }

    /** The name of the base encoding, or null. */
    public String getBaseEncoding() {
        return baseEncoding;
    }

    /** The glyph names of /Differences by code (empty when there are none). */
    public Dictionary<Integer, String> getDifferences() {
        // A fresh empty dictionary is returned when there are no differences, and anything added
        // to it is not kept.
        return differences == null ? new Dictionary<Integer, String>() : differences;
    }

    /** The text of the codes /Differences names, by code. */
    public Map<Integer, String> getDifferenceMap() {
        return differenceMap;
    }

    /** The table of the base encoding: the Unicode value of each one-byte code. */
    public int[] getEncodingTable() {
        return baseCodes;
    }

    /** The /ToUnicode map of the font, or null. */
    public ToUnicodeMap getToUnicodeMap() {
        return toUnicodeMap;
    }

    /** 0 for a composite (Type0) font, 1 for a simple font. */
    public int getType() {
        return "Type0".equals(subtype) ? 0 : 1;
    }

    /** 1 when the codes of shown strings are two bytes long, 0 when one byte. */
    public int getEncodingType() {
        // A base encoding of the Identity type counts as two-byte, even for a simple font.
        if ("Type0".equals(subtype) || EncodingRegistry.encodingTypeOf(baseEncoding) == EncodingType.IDENTITY) {
            return 1;
        }
        return 0;
    }

    /** The text of the codes the differences name; other characters are kept. */
    public String mapDifferences(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each char is looked up as a code, and unmapped chars pass through unchanged.
            String mapped = differenceMap.get((int) c);
            sb.append(mapped != null ? mapped : String.valueOf(c));
        }
        return sb.toString();
    }

    /** Same as {@link #mapDifferences(String)}. */
    public String applyDifferences(String text) {
        return mapDifferences(text);
    }

    /** Same as {@link #mapDifferences(String)}, for the text of one code. */
    public String unescape(String text) {
        return mapDifferences(text);
    }

    /** The text of one-byte codes read through StandardEncoding; codes with no glyph are kept. */
    public String mapStandardEncoding(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Chars above 255, and codes that StandardEncoding leaves at 0, are kept as they are.
            int u = c < 256 ? EncodingRegistry.standardCodes[c] : 0;
            sb.append(u != 0 ? (char) u : c);
        }
        return sb.toString();
    }

    /** The text of codes read through the /ToUnicode map; codes it lacks are kept. */
    public String mapChars(PdfFont font, String text) {
        if (toUnicodeMap == null || toUnicodeMap.size() == 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int width = toUnicodeMap.getCodeLength();
        for (int i = 0; i < text.length();) {
            int code;
            int used;
            // With a two-byte map, two adjacent chars below 256 form one code, high byte first, so
            // 0x00 0x41 gives 0x0041. When that code is unmapped, the first char alone is tried
            // and only that char is consumed.
            if (width >= 2 && i + 1 < text.length() && text.charAt(i) < 256 && text.charAt(i + 1) < 256) {
                code = (text.charAt(i) << 8) | text.charAt(i + 1);
                used = 2;
            } else {
                code = text.charAt(i);
                used = 1;
            }
            String mapped = toUnicodeMap.get(code);
            if (mapped == null && used == 2) {
                mapped = toUnicodeMap.get((int) text.charAt(i));
                used = 1;
            }
            sb.append(mapped != null ? mapped : String.valueOf(text.charAt(i)));
            i += used;
        }
        return sb.toString();
    }

    /**
     * The text of the codes of a shown string: through /ToUnicode when the font has one, else
     * through the differences and the base encoding.
     */
    public String decodeString(PdfFont font, String text, java.util.List<?> mappings) {
        // A non-empty /ToUnicode map takes precedence over /Differences and the base encoding.
        if (toUnicodeMap != null && toUnicodeMap.size() > 0) {
            return mapChars(font, text);
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String mapped = differenceMap.get((int) c);
            if (mapped != null) {
                sb.append(mapped);
            } else if (c < 256 && baseCodes[c] != 0 && getEncodingType() == 0) {
                sb.append((char) baseCodes[c]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The glyph name of a one-byte code: from the differences, else from the base encoding. */
    private String glyphNameOf(int code) {
        // /Differences names take precedence over the base encoding. A code outside 0 to 255, or
        // one with no base value, has no name.
        if (differences != null && differences.containsKey(code)) {
            return differences.get_Item(code);
        }
        int unicode = code >= 0 && code < 256 ? baseCodes[code] : 0;
        return unicode == 0 ? null : EncodingRegistry.nameOfCode(unicode);
    }

    /** The glyphs of the one-byte codes of {@code text}, named through this encoding. */
    public IGenericList<Glyph> getGlyphs(PdfFont font, String text) {
        List<Glyph> glyphs = new List<Glyph>(text.length());
        for (int i = 0; i < text.length(); i++) {
            // Each char is cut to its low byte, so only one-byte codes are looked up.
            char c = (char) (text.charAt(i) & 0xFF);
            glyphs.addItem(font.getOrLoadGlyph(c, glyphNameOf(c)));
        }
        return glyphs;
    }
}
