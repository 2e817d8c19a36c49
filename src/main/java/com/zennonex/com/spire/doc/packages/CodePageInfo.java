/*
 * Lists each code page the factory knows: its number, the JDK charset name or null, an index name,
 * the most bytes a char takes, and single-byte and Unicode flags. The static block builds a
 * number-to-constant map once at class load, and valueOf(int) looks numbers up in it, throwing for
 * unknown ones. Most name getters return the index name, and getJavaName falls back to it when no
 * JDK charset is named. The flag getters read the stored fields directly.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The facts the code page factory needs about each code page it knows: its number, the name
 * of the JDK charset that holds it (if any), its index name, and the shape of its bytes.
 */
public enum CodePageInfo {
    CP37(37, "IBM037", "IBM037", 1, true, false),
    CP437(437, "IBM437", "IBM437", 1, true, false),
    CP500(500, "IBM500", "IBM500", 1, true, false),
    /**
     * CP708 and CP28596 share the ISO-8859-6 charset and differ only in number and index name.
     */
    CP708(708, "ISO-8859-6", "ASMO-708", 1, true, false),
    /**
     * A null JDK name marks a page with no JDK charset, so getJavaName returns cp720 and
     * hasEncodingFlag is false.
     */
    CP720(720, null, "cp720", 1, true, false),
    CP737(737, "x-IBM737", "x-IBM737", 1, true, false),
    CP775(775, "IBM775", "IBM775", 1, true, false),
    CP850(850, "IBM850", "IBM850", 1, true, false),
    CP852(852, "IBM852", "IBM852", 1, true, false),
    CP855(855, "IBM855", "IBM855", 1, true, false),
    CP857(857, "IBM857", "IBM857", 1, true, false),
    CP858(858, "IBM00858", "IBM00858", 1, true, false),
    CP860(860, "IBM860", "IBM860", 1, true, false),
    CP861(861, "IBM861", "IBM861", 1, true, false),
    CP862(862, "IBM862", "IBM862", 1, true, false),
    CP863(863, "IBM863", "IBM863", 1, true, false),
    CP864(864, "IBM864", "IBM864", 1, true, false),
    CP865(865, "IBM865", "IBM865", 1, true, false),
    CP866(866, "IBM866", "IBM866", 1, true, false),
    CP869(869, "IBM869", "IBM869", 1, true, false),
    CP870(870, "IBM870", "IBM870", 1, true, false),
    CP874(874, "x-windows-874", "x-windows-874", 1, true, false),
    CP875(875, "x-IBM875", "x-IBM875", 1, true, false),
    /**
     * Double-byte pages: up to 2 bytes per char and not single-byte, so isMultiByteFlag is true.
     */
    CP932(932, "windows-31j", "windows-31j", 2, false, false),
    CP936(936, "GBK", "GBK", 2, false, false),
    CP949(949, "x-windows-949", "x-windows-949", 2, false, false),
    CP950(950, "x-windows-950", "x-windows-950", 2, false, false),
    CP1026(1026, "IBM1026", "IBM1026", 1, true, false),
    CP1047(1047, "IBM1047", "IBM1047", 1, true, false),
    CP1140(1140, "IBM01140", "IBM01140", 1, true, false),
    CP1141(1141, "IBM01141", "IBM01141", 1, true, false),
    CP1142(1142, "IBM01142", "IBM01142", 1, true, false),
    CP1143(1143, "IBM01143", "IBM01143", 1, true, false),
    CP1144(1144, "IBM01144", "IBM01144", 1, true, false),
    CP1145(1145, "IBM01145", "IBM01145", 1, true, false),
    CP1146(1146, "IBM01146", "IBM01146", 1, true, false),
    CP1147(1147, "IBM01147", "IBM01147", 1, true, false),
    CP1148(1148, "IBM01148", "IBM01148", 1, true, false),
    CP1149(1149, "IBM01149", "IBM01149", 1, true, false),
    /**
     * The UTF-16 pages are the first flagged Unicode; they count as multi-byte.
     */
    CP1200(1200, "UTF-16LE", "UTF-16LE", 2, false, true),
    CP1201(1201, "UTF-16BE", "UTF-16BE", 2, false, true),
    CP1250(1250, "windows-1250", "windows-1250", 1, true, false),
    CP1251(1251, "windows-1251", "windows-1251", 1, true, false),
    CP1252(1252, "windows-1252", "windows-1252", 1, true, false),
    CP1253(1253, "windows-1253", "windows-1253", 1, true, false),
    CP1254(1254, "windows-1254", "windows-1254", 1, true, false),
    CP1255(1255, "windows-1255", "windows-1255", 1, true, false),
    CP1256(1256, "windows-1256", "windows-1256", 1, true, false),
    CP1257(1257, "windows-1257", "windows-1257", 1, true, false),
    CP1258(1258, "windows-1258", "windows-1258", 1, true, false),
    CP1361(1361, "x-Johab", "x-Johab", 2, false, false),
    CP10000(10000, "x-MacRoman", "x-MacRoman", 1, true, false),
    CP10001(10001, null, "cp10001", 2, false, false),
    CP10002(10002, null, "cp10002", 2, false, false),
    CP10003(10003, null, "cp10003", 2, false, false),
    CP10004(10004, "x-MacArabic", "x-MacArabic", 1, true, false),
    CP10005(10005, "x-MacHebrew", "x-MacHebrew", 1, true, false),
    CP10006(10006, "x-MacGreek", "x-MacGreek", 1, true, false),
    CP10007(10007, "x-MacCyrillic", "x-MacCyrillic", 1, true, false),
    CP10008(10008, null, "cp10008", 2, false, false),
    CP10010(10010, "x-MacRomania", "x-MacRomania", 1, true, false),
    CP10017(10017, "x-MacUkraine", "x-MacUkraine", 1, true, false),
    CP10021(10021, "x-MacThai", "x-MacThai", 1, true, false),
    CP10029(10029, "x-MacCentralEurope", "x-MacCentralEurope", 1, true, false),
    CP10079(10079, "x-MacIceland", "x-MacIceland", 1, true, false),
    CP10081(10081, "x-MacTurkish", "x-MacTurkish", 1, true, false),
    CP10082(10082, "x-MacCroatian", "x-MacCroatian", 1, true, false),
    CP12000(12000, "UTF-32LE", "UTF-32LE", 4, false, true),
    CP12001(12001, "UTF-32BE", "UTF-32BE", 4, false, true),
    CP20000(20000, null, "cp20000", 2, false, false),
    CP20001(20001, null, "cp20001", 2, false, false),
    CP20002(20002, null, "cp20002", 2, false, false),
    CP20003(20003, null, "cp20003", 2, false, false),
    CP20004(20004, null, "cp20004", 2, false, false),
    CP20005(20005, null, "cp20005", 2, false, false),
    CP20105(20105, null, "cp20105", 1, true, false),
    CP20106(20106, null, "cp20106", 1, true, false),
    CP20107(20107, null, "cp20107", 1, true, false),
    CP20108(20108, null, "cp20108", 1, true, false),
    CP20127(20127, "US-ASCII", "US-ASCII", 1, true, false),
    CP20261(20261, null, "cp20261", 2, false, false),
    CP20269(20269, null, "cp20269", 1, true, false),
    CP20273(20273, "IBM273", "IBM273", 1, true, false),
    CP20277(20277, "IBM277", "IBM277", 1, true, false),
    CP20278(20278, "IBM278", "IBM278", 1, true, false),
    CP20280(20280, "IBM280", "IBM280", 1, true, false),
    CP20284(20284, "IBM284", "IBM284", 1, true, false),
    CP20285(20285, "IBM285", "IBM285", 1, true, false),
    CP20290(20290, "IBM290", "IBM290", 1, true, false),
    CP20297(20297, "IBM297", "IBM297", 1, true, false),
    CP20420(20420, "IBM420", "IBM420", 1, true, false),
    CP20423(20423, null, "cp20423", 1, true, false),
    CP20424(20424, "IBM424", "IBM424", 1, true, false),
    CP20833(20833, "x-IBM833", "x-IBM833", 1, true, false),
    CP20838(20838, "IBM-Thai", "IBM-Thai", 1, true, false),
    CP20866(20866, "KOI8-R", "KOI8-R", 1, true, false),
    CP20871(20871, "IBM871", "IBM871", 1, true, false),
    CP20880(20880, null, "cp20880", 1, true, false),
    CP20905(20905, null, "cp20905", 1, true, false),
    CP20924(20924, null, "cp20924", 1, true, false),
    /**
     * The JDK name EUC-JP is shared with CP51932, with a separate index name; CP20936 and CP20949
     * pair the same way with CP51936 and CP51949.
     */
    CP20932(20932, "EUC-JP", "cp20932", 2, false, false),
    CP20936(20936, "GB2312", "cp20936", 2, false, false),
    CP20949(20949, "EUC-KR", "cp20949", 2, false, false),
    CP21025(21025, "x-IBM1025", "x-IBM1025", 1, true, false),
    CP21866(21866, "KOI8-U", "KOI8-U", 1, true, false),
    CP28591(28591, "ISO-8859-1", "ISO-8859-1", 1, true, false),
    CP28592(28592, "ISO-8859-2", "ISO-8859-2", 1, true, false),
    CP28593(28593, "ISO-8859-3", "ISO-8859-3", 1, true, false),
    CP28594(28594, "ISO-8859-4", "ISO-8859-4", 1, true, false),
    CP28595(28595, "ISO-8859-5", "ISO-8859-5", 1, true, false),
    CP28596(28596, "ISO-8859-6", "ISO-8859-6", 1, true, false),
    CP28597(28597, "ISO-8859-7", "ISO-8859-7", 1, true, false),
    CP28598(28598, "ISO-8859-8", "ISO-8859-8", 1, true, false),
    CP28599(28599, "ISO-8859-9", "ISO-8859-9", 1, true, false),
    CP28603(28603, "ISO-8859-13", "ISO-8859-13", 1, true, false),
    CP28605(28605, "ISO-8859-15", "ISO-8859-15", 1, true, false),
    CP29001(29001, null, "cp29001", 1, true, false),
    /**
     * Same JDK charset as CP28598 under another index name.
     */
    CP38598(38598, "ISO-8859-8", "ISO-8859-8-I", 1, true, false),
    /**
     * These pages report up to 8 bytes per char, the largest in the list apart from none, and are
     * not single-byte.
     */
    CP50220(50220, "x-windows-50220", "x-windows-50220", 8, false, false),
    CP50221(50221, "x-windows-50221", "x-windows-50221", 8, false, false),
    CP50222(50222, "ISO-2022-JP", "ISO-2022-JP", 8, false, false),
    CP50225(50225, "ISO-2022-KR", "ISO-2022-KR", 8, false, false),
    CP50227(50227, null, "cp50227", 8, false, false),
    CP51932(51932, "EUC-JP", "EUC-JP", 2, false, false),
    CP51936(51936, "GB2312", "GB2312", 2, false, false),
    CP51949(51949, "EUC-KR", "EUC-KR", 2, false, false),
    CP52936(52936, null, "cp52936", 8, false, false),
    /**
     * GB18030 takes up to 4 bytes per char and is not flagged Unicode.
     */
    CP54936(54936, "GB18030", "GB18030", 4, false, false),
    CP57002(57002, "x-ISCII91", "x-ISCII91", 2, false, false),
    CP57003(57003, null, "cp57003", 2, false, false),
    CP57004(57004, null, "cp57004", 2, false, false),
    CP57005(57005, null, "cp57005", 2, false, false),
    CP57006(57006, null, "cp57006", 2, false, false),
    CP57007(57007, null, "cp57007", 2, false, false),
    CP57008(57008, null, "cp57008", 2, false, false),
    CP57009(57009, null, "cp57009", 2, false, false),
    CP57010(57010, null, "cp57010", 2, false, false),
    CP57011(57011, null, "cp57011", 2, false, false),
    /**
     * UTF-7 names no JDK charset, so getJavaName returns UTF-7 from the index name; it reports up
     * to 5 bytes per char.
     */
    CP65000(65000, null, "UTF-7", 5, false, true),
    CP65001(65001, "UTF-8", "UTF-8", 4, false, true);

    /**
     * Keyed by code page number; written only in the static block and only read afterwards by
     * valueOf.
     */
    private static final Map<Integer, CodePageInfo> BY_CODE_PAGE = new HashMap<Integer, CodePageInfo>();

    static {
        for (CodePageInfo info : values()) {
            BY_CODE_PAGE.put(info.codePage, info);
        }
    }

    private final int codePage;
    private final String javaName;
    private final String indexName;
    private final int maxBytesPerChar;
    private final boolean singleByte;
    private final boolean unicode;

    /**
     * Arguments run in the order of the list: number, JDK name or null, index name, most bytes per
     * char, single-byte, Unicode.
     */
    CodePageInfo(int codePage, String javaName, String indexName, int maxBytesPerChar, boolean singleByte, boolean unicode) {
        this.codePage = codePage;
        this.javaName = javaName;
        this.indexName = indexName;
        this.maxBytesPerChar = maxBytesPerChar;
        this.singleByte = singleByte;
        this.unicode = unicode;
    }

    /** The info of a code page number; throws NotSupportedException for an unknown one. */
    public static CodePageInfo valueOf(int codePage) {
        CodePageInfo info = BY_CODE_PAGE.get(codePage);
        if (info == null) {
            throw new NotSupportedException(Integer.toString(codePage));
        }
        return info;
    }

    public int getCodePage() {
        return codePage;
    }

    /** The name of the JDK charset of this code page; the index name when the JDK holds none. */
    public String getJavaName() {
        // CP720 gives cp720; CP1252 gives windows-1252.
        return javaName != null ? javaName : indexName;
    }

    /** The name the factory finds this code page by. */
    public String getIndexName() {
        return indexName;
    }

    /**
     * The display, MIME, style and fallback names all return the index name.
     */
    public String getDisplayName() {
        return indexName;
    }

    public String getMimeName() {
        return indexName;
    }

    public String getStyleName() {
        return indexName;
    }

    public String getFallbackStyle() {
        return indexName;
    }

    /** The most bytes one char can take. */
    public int getMaxCharsBuffer() {
        // 1 for single-byte pages, 2 for CP936, 4 for CP65001 and CP54936, 8 for CP50220.
        return maxBytesPerChar;
    }

    /** Whether the JDK holds a charset for this code page. */
    public boolean hasEncodingFlag() {
        // False for the entries listed with a null JDK name, such as CP720 and CP65000.
        return javaName != null;
    }

    /**
     * The plain negation of singleByte, so Unicode pages such as CP65001 count as multi-byte too.
     */
    public boolean isMultiByteFlag() {
        return !singleByte;
    }

    public boolean isSingleByte() {
        return singleByte;
    }

    public boolean isUnicodeFlag() {
        return unicode;
    }

    /** Shared instances are read-only. */
    public boolean isMutableFlag() {
        return true;
    }
}
