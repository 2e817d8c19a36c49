/*
 * Builds lookup tables for PDF's simple font encodings, once, in the static initializer. A packed
 * string of hex Unicode values and glyph names fills two maps between names and values.
 * StandardEncoding's codes are then resolved by name through those maps. WinAnsi, MacRoman and
 * Symbol codes are read by decoding single bytes through the JDK charsets windows-1252, x-MacRoman
 * and x-MacSymbol, and are named through nameOfCode. Four Encoding objects hold the results;
 * getEncoding picks one by the name found in a font dictionary, and nameOfCode and codeOfName
 * translate between glyph names and Unicode values.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * The simple font encodings of PDF (StandardEncoding, WinAnsiEncoding, MacRomanEncoding and the
 * Symbol font's encoding): for each one-byte code its Unicode value and its glyph name.
 */
public final class EncodingRegistry {

    /** Unicode value and glyph name pairs of the glyphs of the simple encodings (hex value, then name). */
    private static final String GLYPH_NAMES =
            "0020space 0021exclam 0022quotedbl 0023numbersign 0024dollar 0025percent 0026ampersand " +
            "0027quotesingle 0028parenleft 0029parenright 002Aasterisk 002Bplus 002Ccomma 002Dhyphen " +
            "002Eperiod 002Fslash 0030zero 0031one 0032two 0033three 0034four 0035five 0036six 0037seven " +
            "0038eight 0039nine 003Acolon 003Bsemicolon 003Cless 003Dequal 003Egreater 003Fquestion 0040at " +
            "0041A 0042B 0043C 0044D 0045E 0046F 0047G 0048H 0049I 004AJ 004BK 004CL 004DM 004EN 004FO 0050P " +
            "0051Q 0052R 0053S 0054T 0055U 0056V 0057W 0058X 0059Y 005AZ 005Bbracketleft 005Cbackslash " +
            "005Dbracketright 005Easciicircum 005Funderscore 0060grave 0061a 0062b 0063c 0064d 0065e 0066f " +
            "0067g 0068h 0069i 006Aj 006Bk 006Cl 006Dm 006En 006Fo 0070p 0071q 0072r 0073s 0074t 0075u 0076v " +
            "0077w 0078x 0079y 007Az 007Bbraceleft 007Cbar 007Dbraceright 007Easciitilde 00A0space " +
            "00A1exclamdown 00A2cent 00A3sterling 00A4currency 00A5yen 00A6brokenbar 00A7section 00A8dieresis " +
            "00A9copyright 00AAordfeminine 00ABguillemotleft 00AClogicalnot 00ADhyphen 00AEregistered " +
            "00AFmacron 00B0degree 00B1plusminus 00B2twosuperior 00B3threesuperior 00B4acute 00B5mu " +
            "00B6paragraph 00B7periodcentered 00B8cedilla 00B9onesuperior 00BAordmasculine 00BBguillemotright " +
            "00BConequarter 00BDonehalf 00BEthreequarters 00BFquestiondown 00C0Agrave 00C1Aacute " +
            "00C2Acircumflex 00C3Atilde 00C4Adieresis 00C5Aring 00C6AE 00C7Ccedilla 00C8Egrave 00C9Eacute " +
            "00CAEcircumflex 00CBEdieresis 00CCIgrave 00CDIacute 00CEIcircumflex 00CFIdieresis 00D0Eth " +
            "00D1Ntilde 00D2Ograve 00D3Oacute 00D4Ocircumflex 00D5Otilde 00D6Odieresis 00D7multiply " +
            "00D8Oslash 00D9Ugrave 00DAUacute 00DBUcircumflex 00DCUdieresis 00DDYacute 00DEThorn " +
            "00DFgermandbls 00E0agrave 00E1aacute 00E2acircumflex 00E3atilde 00E4adieresis 00E5aring 00E6ae " +
            "00E7ccedilla 00E8egrave 00E9eacute 00EAecircumflex 00EBedieresis 00ECigrave 00EDiacute " +
            "00EEicircumflex 00EFidieresis 00F0eth 00F1ntilde 00F2ograve 00F3oacute 00F4ocircumflex " +
            "00F5otilde 00F6odieresis 00F7divide 00F8oslash 00F9ugrave 00FAuacute 00FBucircumflex " +
            "00FCudieresis 00FDyacute 00FEthorn 00FFydieresis 0131dotlessi 0141Lslash 0142lslash 0152OE " +
            "0153oe 0160Scaron 0161scaron 0178Ydieresis 017DZcaron 017Ezcaron 0192florin 02C6circumflex " +
            "02C7caron 02D8breve 02D9dotaccent 02DAring 02DBogonek 02DCtilde 02DDhungarumlaut 0391Alpha " +
            "0392Beta 0393Gamma 0394Delta 0395Epsilon 0396Zeta 0397Eta 0398Theta 0399Iota 039AKappa " +
            "039BLambda 039CMu 039DNu 039EXi 039FOmicron 03A0Pi 03A1Rho 03A3Sigma 03A4Tau 03A5Upsilon 03A6Phi " +
            "03A7Chi 03A8Psi 03A9Omega 03B1alpha 03B2beta 03B3gamma 03B4delta 03B5epsilon 03B6zeta 03B7eta " +
            "03B8theta 03B9iota 03BAkappa 03BBlambda 03BCmu 03BDnu 03BExi 03BFomicron 03C0pi 03C1rho " +
            "03C2sigma1 03C3sigma 03C4tau 03C5upsilon 03C6phi 03C7chi 03C8psi 03C9omega 03D1theta1 " +
            "03D2Upsilon1 03D5phi1 03D6omega1 2013endash 2014emdash 2018quoteleft 2019quoteright " +
            "201Aquotesinglbase 201Cquotedblleft 201Dquotedblright 201Equotedblbase 2020dagger 2021daggerdbl " +
            "2022bullet 2026ellipsis 2030perthousand 2032minute 2033second 2039guilsinglleft " +
            "203Aguilsinglright 2044fraction 20ACEuro 2111Ifraktur 2118weierstrass 211CRfraktur 2122trademark " +
            "2126Omega 2135aleph 2190arrowleft 2191arrowup 2192arrowright 2193arrowdown 2194arrowboth " +
            "21B5carriagereturn 21D0arrowdblleft 21D1arrowdblup 21D2arrowdblright 21D3arrowdbldown " +
            "21D4arrowdblboth 2200universal 2202partialdiff 2203existential 2205emptyset 2206Delta " +
            "2207gradient 2208element 2209notelement 220Bsuchthat 220Dsuchthat 220Fproduct 2211summation " +
            "2212minus 2217asteriskmath 221Aradical 221Dproportional 221Einfinity 2220angle 2227logicaland " +
            "2228logicalor 2229intersection 222Aunion 222Bintegral 2234therefore 223Csimilar 2245congruent " +
            "2248approxequal 2260notequal 2261equivalence 2264lessequal 2265greaterequal 2282propersubset " +
            "2283propersuperset 2284notsubset 2286reflexsubset 2287reflexsuperset 2295circleplus " +
            "2297circlemultiply 22A5perpendicular 22C4lozenge 22C5dotmath 2320integraltp 2321integralbt " +
            "2329angleleft 232Aangleright 25CAlozenge 2660spade 2663club 2665heart 2666diamond 3008angleleft " +
            "3009angleright F8E5radicalex F8E6arrowvertex F8E7arrowhorizex F8F4braceex F8FFapple FB01fi " +
            "FB02fl ";

    /** Code and glyph name pairs of StandardEncoding (hex code, then name). */
    private static final String STANDARD_NAMES =
            "20space 21exclam 22quotedbl 23numbersign 24dollar 25percent 26ampersand 27quoteright 28parenleft " +
            "29parenright 2Aasterisk 2Bplus 2Ccomma 2Dhyphen 2Eperiod 2Fslash 30zero 31one 32two 33three " +
            "34four 35five 36six 37seven 38eight 39nine 3Acolon 3Bsemicolon 3Cless 3Dequal 3Egreater " +
            "3Fquestion 40at 41A 42B 43C 44D 45E 46F 47G 48H 49I 4AJ 4BK 4CL 4DM 4EN 4FO 50P 51Q 52R 53S 54T " +
            "55U 56V 57W 58X 59Y 5AZ 5Bbracketleft 5Cbackslash 5Dbracketright 5Easciicircum 5Funderscore " +
            "60quoteleft 61a 62b 63c 64d 65e 66f 67g 68h 69i 6Aj 6Bk 6Cl 6Dm 6En 6Fo 70p 71q 72r 73s 74t 75u " +
            "76v 77w 78x 79y 7Az 7Bbraceleft 7Cbar 7Dbraceright 7Easciitilde A1exclamdown A2cent A3sterling " +
            "A4fraction A5yen A6florin A7section A8currency A9quotesingle AAquotedblleft ABguillemotleft " +
            "ACguilsinglleft ADguilsinglright AEfi AFfl B1endash B2dagger B3daggerdbl B4periodcentered " +
            "B6paragraph B7bullet B8quotesinglbase B9quotedblbase BAquotedblright BBguillemotright BCellipsis " +
            "BDperthousand BFquestiondown C1grave C2acute C3circumflex C4tilde C5macron C6breve C7dotaccent " +
            "C8dieresis CAring CBcedilla CDhungarumlaut CEogonek CFcaron D0emdash E1AE E3ordfeminine E8Lslash " +
            "E9Oslash EAOE EBordmasculine F1ae F5dotlessi F8lslash F9oslash FAoe FBgermandbls ";

    private static final Map<Integer, String> NAME_OF_UNICODE = new HashMap<Integer, String>();
    /**
     * Maps glyph names to Unicode values. Several names occur twice in GLYPH_NAMES, such as
     * "space" at 0020 and 00A0 and "Omega" at 03A9 and 2126. Only the first one listed is kept, so
     * "space" resolves to 0x20.
     */
    private static final Map<String, Integer> UNICODE_OF_NAME = new HashMap<String, Integer>();

    /** Unicode values of the codes of StandardEncoding (0 where the code has no glyph). */
    public static final int[] standardCodes = new int[256];
    /** Unicode values of the codes of WinAnsiEncoding. */
    public static final int[] winAnsiCodes = new int[256];
    /** Unicode values of the codes of MacRomanEncoding. */
    public static final int[] macRomanCodes = new int[256];
    /** Unicode values of the codes of the Symbol font's encoding. */
    public static final int[] symbolCodes = new int[256];

    /**
     * Codes a symbol font is addressed with in the private use area (0xF020-0xF0FF), to the
     * Unicode values of the Symbol font's glyphs.
     */
    public static final Map<Integer, Integer> glyphCodeMap = new HashMap<Integer, Integer>();

    /**
     * These are the four fixed encodings getEncoding hands out. Each shares its codes array with
     * the public field it was built from, so a write to that field shows through getCodes.
     */
    private static final Encoding STANDARD;
    private static final Encoding WIN_ANSI;
    private static final Encoding MAC_ROMAN;
    private static final Encoding SYMBOL;

    static {
        // Each token is four hex digits followed by the name; "00E9eacute" puts 0xE9 and "eacute"
        // into both maps. trim drops the trailing space so that split leaves no empty token.
        String[] tokens = GLYPH_NAMES.trim().split(" ");
        for (String token : tokens) {
            int unicode = Integer.parseInt(token.substring(0, 4), 16);
            String name = token.substring(4);
            NAME_OF_UNICODE.put(unicode, name);
            if (!UNICODE_OF_NAME.containsKey(name)) {
                UNICODE_OF_NAME.put(name, unicode);
            }
        }
        // This loop must run after the one above, because each StandardEncoding name is resolved
        // through UNICODE_OF_NAME. Its tokens carry two hex digits, so "27quoteright" sets code
        // 0x27 to 0x2019.
        String[] standardNames = new String[256];
        for (String token : STANDARD_NAMES.trim().split(" ")) {
            int code = Integer.parseInt(token.substring(0, 2), 16);
            standardNames[code] = token.substring(2);
            // A name missing from GLYPH_NAMES leaves its code at 0, but the name itself stays in
            // standardNames; codes never listed stay 0 and null.
            Integer unicode = UNICODE_OF_NAME.get(token.substring(2));
            standardCodes[code] = unicode == null ? 0 : unicode;
        }
        // If the JDK lacks one of these charsets, its array stays all zeros and that encoding
        // names no glyphs.
        fillFromCharset("windows-1252", winAnsiCodes);
        fillFromCharset("x-MacRoman", macRomanCodes);
        fillFromCharset("x-MacSymbol", symbolCodes);
        // Codes 0x20 to 0xFF of the Symbol font are also reachable at 0xF000 plus the code, so
        // code 0x41 has the key 0xF041. Codes with no Unicode value get no entry.
        for (int code = 0x20; code < 0x100; code++) {
            if (symbolCodes[code] != 0) {
                glyphCodeMap.put(0xF000 + code, symbolCodes[code]);
            }
        }
        // StandardEncoding keeps the names it lists. The other three take names derived from their
        // Unicode values through nameOfCode, so a value with no listed name gets a "uniXXXX" name.
        STANDARD = new Encoding("StandardEncoding", standardCodes, standardNames);
        WIN_ANSI = new Encoding("WinAnsiEncoding", winAnsiCodes, namesOf(winAnsiCodes));
        MAC_ROMAN = new Encoding("MacRomanEncoding", macRomanCodes, namesOf(macRomanCodes));
        SYMBOL = new Encoding("SymbolEncoding", symbolCodes, namesOf(symbolCodes));
    }

    /**
     * Decodes each single byte from 0x20 to 0xFF through the charset and records the first char.
     * Codes below 0x20 and code 0x7F are never written and stay 0.
     */
    private static void fillFromCharset(String charsetName, int[] codes) {
        if (!Charset.isSupported(charsetName)) {
            return;
        }
        Charset charset = Charset.forName(charsetName);
        for (int code = 0x20; code < 0x100; code++) {
            if (code == 0x7F) {
                continue;
            }
            String s = new String(new byte[] {(byte) code}, charset);
            // A byte the charset cannot map decodes to U+FFFD, and an empty result is treated the
            // same way; both are stored as 0, meaning no glyph. If decoding yields more than one
            // char, only the first is kept.
            char c = s.isEmpty() ? 0xFFFD : s.charAt(0);
            codes[code] = c == 0xFFFD ? 0 : c;
        }
    }

    /**
     * Names each code from its Unicode value; a 0 means no glyph and gives null, which indexOf
     * never matches.
     */
    private static String[] namesOf(int[] codes) {
        String[] names = new String[256];
        for (int code = 0; code < 256; code++) {
            names[code] = codes[code] == 0 ? null : nameOfCode(codes[code]);
        }
        return names;
    }

    private EncodingRegistry() {
    }

    /** A simple encoding: the Unicode value and glyph name of each one-byte code. */
    public static final class Encoding {

        private final String name;
        private final int[] codes;
        private final String[] names;

        /**
         * Package-private, so the registry builds them; the arrays are kept by reference, not
         * copied.
         */
        Encoding(String name, int[] codes, String[] names) {
            this.name = name;
            this.codes = codes;
            this.names = names;
        }

        public String getName() {
            return name;
        }

        /** The glyph names by code (null where a code has no glyph). */
        public String[] getNames() {
            // Each call returns a fresh copy, so changes to the result do not reach the table.
            return names.clone();
        }

        /** The Unicode values by code (0 where a code has no glyph). */
        public int[] getCodes() {
            return codes.clone();
        }

        /** The code of a glyph name, or -1. */
        public int indexOf(String glyphName) {
            // Null is rejected first. Otherwise the scan runs over all 256 entries and the lowest
            // matching code wins, so a name listed at two codes returns the lower one.
            if (glyphName == null) {
                return -1;
            }
            for (int i = 0; i < names.length; i++) {
                if (glyphName.equals(names[i])) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** The encoding of the given name; StandardEncoding for a name that is not known. */
    public static Encoding getEncoding(String name) {
        // StandardEncoding, PDFDocEncoding, Identity-H and Identity-V, ZapfDingbatsEncoding,
        // unknown names and null all reach the default branch and get StandardEncoding.
        // MacExpertEncoding gets MacRomanEncoding.
        switch (encodingTypeOf(name)) {
            case WIN_ANSI:
                return WIN_ANSI;
            case MAC_ROMAN:
                return MAC_ROMAN;
            case SYMBOL:
                return SYMBOL;
            default:
                return STANDARD;
        }
    }

    public static Encoding getStandardEncoding() {
        return STANDARD;
    }

    /** The kind of the encoding named in a font dictionary. */
    public static EncodingType encodingTypeOf(String name) {
        // Null and empty names are checked first, because a switch on a null String throws
        // NullPointerException.
        if (name == null || name.isEmpty()) {
            return EncodingType.DEFAULT;
        }
        switch (name) {
            case "StandardEncoding":
                return EncodingType.STANDARD;
            case "WinAnsiEncoding":
                return EncodingType.WIN_ANSI;
            case "MacRomanEncoding":
            case "MacExpertEncoding":
                return EncodingType.MAC_ROMAN;
            case "PDFDocEncoding":
                return EncodingType.PDF_DOC;
            case "Identity-H":
            case "Identity-V":
                return EncodingType.IDENTITY;
            case "SymbolEncoding":
                return EncodingType.SYMBOL;
            case "ZapfDingbatsEncoding":
                return EncodingType.MAPPING;
            default:
                return EncodingType.DEFAULT;
        }
    }

    /** The glyph name of a Unicode value: its standard name, else "uniXXXX". */
    public static String nameOfCode(int unicode) {
        String name = NAME_OF_UNICODE.get(unicode);
        if (name != null) {
            return name;
        }
        // Listed names come first. Otherwise values up to 0xFFFF give four hex digits, so 0x1234
        // gives "uni1234"; larger values give "u" plus the hex, so 0x1F600 gives "u1F600".
        return unicode <= 0xFFFF ? String.format("uni%04X", unicode) : String.format("u%X", unicode);
    }

    /** The name of a Unicode value as TrueType post tables give it (the standard glyph names). */
    public static String trueTypeNameOf(int unicode) {
        // Answers from the same tables as nameOfCode, so both give the same name for any value.
        return nameOfCode(unicode);
    }

    /** The Unicode value of a glyph name ("uniXXXX" and "uXXXX" names included), or -1. */
    public static int codeOfName(String name) {
        if (name == null) {
            return -1;
        }
        // The listed names are looked up first; a duplicated name such as "space" gives its first
        // listed value.
        Integer unicode = UNICODE_OF_NAME.get(name);
        if (unicode != null) {
            return unicode;
        }
        // Otherwise the name goes to CharClassifier.toStandardName. A changed result of exactly
        // one code point is taken as the value, and anything else gives -1.
        String text = CharClassifier.toStandardName(name);
        if (!text.equals(name) && text.codePointCount(0, text.length()) == 1) {
            return text.codePointAt(0);
        }
        return -1;
    }
}
