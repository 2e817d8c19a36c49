/*
 * Holds fixed encoding data: byte order mark arrays, named code page numbers, and two lookup
 * tables that the static initializer fills once when the class loads, before any method here can
 * run. mapCodePage turns a character set number into a code page through the first table and falls
 * back to a value the caller passes. isSupportedEncoding tests an encoding's code page against the
 * second table. The two tables are filled separately, so a code page that mapCodePage returns is
 * not necessarily one that isSupportedEncoding accepts.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * Code page constants, byte order marks and code page lookup tables.
 */
public class CodePageTables {

    //region Fields

    private static Dictionary MAC_TO_WINDOWS_CODE_PAGE = new Dictionary();
    /**
     * Used only as a set of code page numbers: every entry is stored with a null value, and
     * isSupportedEncoding only checks whether a key is present.
     */
    private static Dictionary SUPPORTED_CODE_PAGES = new Dictionary();

    /**
     * The byte order mark of UTF-16 little-endian files.
     */
    public static byte[] UTF16_LE_BOM = {(byte)0xFF, (byte)0xFE};

    /**
     * The byte order mark of UTF-16 big-endian files.
     */
    public static byte[] UTF16_BE_BOM = {(byte)0xFE, (byte)0xFF};

    /**
     * The byte order mark of UTF-8 files.
     */
    public static byte[] UTF8_BOM = {(byte)0xEF, (byte)0xBB, (byte)0xBF};

    /**
     * The byte order mark of UTF-32 little-endian files.
     */
    public static byte[] UTF32_LE_BOM = {(byte)0xFF, (byte)0xFE, 0x00, 0x00};

    /**
     * The byte order mark of UTF-32 big-endian files.
     */
    public static byte[] UTF32_BE_BOM = {0x00, 0x00, (byte)0xFE, (byte)0xFF};

    /**
     * The signature of UTF-7 files.
     */
    public static byte[] utf7Signature = {0x2B, 0x2F, 0x76, 0x38, 0x2D};

    /**
     * Named code page numbers. The ones for DOS US, DOS Latin-1, Windows-1251, Windows-1252,
     * KOI8-R and Mac Roman also appear in SUPPORTED_CODE_PAGES. UTF-8, GBK, GB18030, Shift-JIS,
     * EUC-KR and the UTF-7, UTF-16 and UTF-32 numbers do not, so isSupportedEncoding returns false
     * for them.
     */
    public static final int CODE_PAGE_DOS_US = 437;
    public static final int CODE_PAGE_UTF8 = 65001;
    public static final int CODE_PAGE_DOS_LATIN1 = 850;
    public static final int CODE_PAGE_WINDOWS_1252 = 1252;
    public static final int CODE_PAGE_WINDOWS_1251 = 1251;
    public static final int CODE_PAGE_GBK = 936;
    public static final int CODE_PAGE_SHIFT_JIS_ALT = 932;
    public static final int CODE_PAGE_SHIFT_JIS = 932;
    public static final int CODE_PAGE_GB18030 = 54936;
    public static final int CODE_PAGE_KOI8_R = 20866;
    public static final int CODE_PAGE_EUC_KR = 949;
    /**
     * Code page numbers for the Unicode forms whose byte order marks are declared above, one
     * number per byte order.
     */
    public static final int CODE_PAGE_UTF16_LE = 1200;
    public static final int CODE_PAGE_UTF16_BE = 1201;
    public static final int CODE_PAGE_UTF32_LE = 12000;
    public static final int CODE_PAGE_UTF32_BE = 12001;
    public static final int CODE_PAGE_UTF7 = 65000;
    public static final int CODE_PAGE_MAC_ROMAN = 10000;

    /**
     * Equals the width in bytes of one Java char, which is a 16-bit UTF-16 code unit.
     */
    public static final int BYTES_PER_CHAR = 2;

    //endregion

    //region Static Constructor

    static {
        //Initialize character set to code page map
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0, 1252);
        // Keys 0 and 1 both give 1252, the same value as CODE_PAGE_WINDOWS_1252. The int arguments
        // are autoboxed to Integer, which is why mapCodePage can cast the stored value back to
        // Integer.
        MAC_TO_WINDOWS_CODE_PAGE.addItem(1, 1252);
        // For example, mapCodePage(0x4D, d) returns 10000, the value of CODE_PAGE_MAC_ROMAN,
        // whatever d is. Key 0x52 is skipped in this run, so mapCodePage(0x52, d) returns d.
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x4D, 10000);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x4E, 10001);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x4F, 10003);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x50, 10008);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x51, 10002);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x53, 10005);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x54, 10004);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x55, 10006);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x56, 10081);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x57, 10021);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x58, 10029);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x59, 10007);
        // The values from here to 0x88 (932, 949, 1361, 936 and 950) are not in
        // SUPPORTED_CODE_PAGES. For example, mapCodePage(0x80, d) returns 932, but an encoding
        // whose code page is 932 fails isSupportedEncoding.
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x80, 932);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x81, 949);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x82, 1361);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x86, 936);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0x88, 950);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xA1, 1253);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xA2, 1254);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xA3, 1258);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xB1, 1255);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xB2, 1256);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xBA, 1257);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xCC, 1251);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xDE, 874);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xEE, 1250);
        // The last two keys map to the DOS code pages, 437 and 850, which are the values of
        // CODE_PAGE_DOS_US and CODE_PAGE_DOS_LATIN1.
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xFE, 437);
        MAC_TO_WINDOWS_CODE_PAGE.addItem(0xFF, 850);

        //Initialize supported code pages
        SUPPORTED_CODE_PAGES.addItem(37, null);
        // The entries are listed in ascending order and each number is added once. Order does not
        // affect lookups, but it makes a missing or repeated entry easy to spot when editing.
        SUPPORTED_CODE_PAGES.addItem(437, null);
        SUPPORTED_CODE_PAGES.addItem(500, null);
        SUPPORTED_CODE_PAGES.addItem(708, null);
        SUPPORTED_CODE_PAGES.addItem(720, null);
        SUPPORTED_CODE_PAGES.addItem(737, null);
        SUPPORTED_CODE_PAGES.addItem(775, null);
        SUPPORTED_CODE_PAGES.addItem(850, null);
        SUPPORTED_CODE_PAGES.addItem(852, null);
        SUPPORTED_CODE_PAGES.addItem(855, null);
        SUPPORTED_CODE_PAGES.addItem(857, null);
        SUPPORTED_CODE_PAGES.addItem(858, null);
        SUPPORTED_CODE_PAGES.addItem(860, null);
        SUPPORTED_CODE_PAGES.addItem(861, null);
        SUPPORTED_CODE_PAGES.addItem(862, null);
        SUPPORTED_CODE_PAGES.addItem(863, null);
        SUPPORTED_CODE_PAGES.addItem(864, null);
        SUPPORTED_CODE_PAGES.addItem(865, null);
        SUPPORTED_CODE_PAGES.addItem(866, null);
        SUPPORTED_CODE_PAGES.addItem(869, null);
        SUPPORTED_CODE_PAGES.addItem(870, null);
        SUPPORTED_CODE_PAGES.addItem(874, null);
        SUPPORTED_CODE_PAGES.addItem(875, null);
        SUPPORTED_CODE_PAGES.addItem(1026, null);
        SUPPORTED_CODE_PAGES.addItem(1047, null);
        SUPPORTED_CODE_PAGES.addItem(1140, null);
        SUPPORTED_CODE_PAGES.addItem(1141, null);
        SUPPORTED_CODE_PAGES.addItem(1142, null);
        SUPPORTED_CODE_PAGES.addItem(1143, null);
        SUPPORTED_CODE_PAGES.addItem(1144, null);
        SUPPORTED_CODE_PAGES.addItem(1145, null);
        SUPPORTED_CODE_PAGES.addItem(1146, null);
        SUPPORTED_CODE_PAGES.addItem(1147, null);
        SUPPORTED_CODE_PAGES.addItem(1148, null);
        SUPPORTED_CODE_PAGES.addItem(1149, null);
        SUPPORTED_CODE_PAGES.addItem(1250, null);
        SUPPORTED_CODE_PAGES.addItem(1251, null);
        SUPPORTED_CODE_PAGES.addItem(1252, null);
        SUPPORTED_CODE_PAGES.addItem(1253, null);
        SUPPORTED_CODE_PAGES.addItem(1254, null);
        SUPPORTED_CODE_PAGES.addItem(1255, null);
        SUPPORTED_CODE_PAGES.addItem(1256, null);
        SUPPORTED_CODE_PAGES.addItem(1257, null);
        SUPPORTED_CODE_PAGES.addItem(1258, null);
        // This Mac block has no 10001, 10002, 10003 or 10008, although mapCodePage can return all
        // four.
        SUPPORTED_CODE_PAGES.addItem(10000, null);
        SUPPORTED_CODE_PAGES.addItem(10004, null);
        SUPPORTED_CODE_PAGES.addItem(10005, null);
        SUPPORTED_CODE_PAGES.addItem(10006, null);
        SUPPORTED_CODE_PAGES.addItem(10007, null);
        SUPPORTED_CODE_PAGES.addItem(10010, null);
        SUPPORTED_CODE_PAGES.addItem(10017, null);
        SUPPORTED_CODE_PAGES.addItem(10021, null);
        SUPPORTED_CODE_PAGES.addItem(10029, null);
        SUPPORTED_CODE_PAGES.addItem(10079, null);
        SUPPORTED_CODE_PAGES.addItem(10081, null);
        SUPPORTED_CODE_PAGES.addItem(10082, null);
        SUPPORTED_CODE_PAGES.addItem(20105, null);
        SUPPORTED_CODE_PAGES.addItem(20106, null);
        SUPPORTED_CODE_PAGES.addItem(20107, null);
        SUPPORTED_CODE_PAGES.addItem(20108, null);
        SUPPORTED_CODE_PAGES.addItem(20127, null);
        SUPPORTED_CODE_PAGES.addItem(20269, null);
        SUPPORTED_CODE_PAGES.addItem(20273, null);
        SUPPORTED_CODE_PAGES.addItem(20277, null);
        SUPPORTED_CODE_PAGES.addItem(20278, null);
        SUPPORTED_CODE_PAGES.addItem(20280, null);
        SUPPORTED_CODE_PAGES.addItem(20284, null);
        SUPPORTED_CODE_PAGES.addItem(20285, null);
        SUPPORTED_CODE_PAGES.addItem(20290, null);
        SUPPORTED_CODE_PAGES.addItem(20297, null);
        SUPPORTED_CODE_PAGES.addItem(20420, null);
        SUPPORTED_CODE_PAGES.addItem(20423, null);
        SUPPORTED_CODE_PAGES.addItem(20424, null);
        SUPPORTED_CODE_PAGES.addItem(20833, null);
        SUPPORTED_CODE_PAGES.addItem(20838, null);
        SUPPORTED_CODE_PAGES.addItem(20866, null);
        SUPPORTED_CODE_PAGES.addItem(20871, null);
        SUPPORTED_CODE_PAGES.addItem(20880, null);
        SUPPORTED_CODE_PAGES.addItem(20905, null);
        SUPPORTED_CODE_PAGES.addItem(20924, null);
        SUPPORTED_CODE_PAGES.addItem(21025, null);
        SUPPORTED_CODE_PAGES.addItem(21866, null);
        SUPPORTED_CODE_PAGES.addItem(28591, null);
        SUPPORTED_CODE_PAGES.addItem(28592, null);
        SUPPORTED_CODE_PAGES.addItem(28593, null);
        SUPPORTED_CODE_PAGES.addItem(28594, null);
        SUPPORTED_CODE_PAGES.addItem(28595, null);
        SUPPORTED_CODE_PAGES.addItem(28596, null);
        SUPPORTED_CODE_PAGES.addItem(28597, null);
        SUPPORTED_CODE_PAGES.addItem(28598, null);
        SUPPORTED_CODE_PAGES.addItem(28599, null);
        SUPPORTED_CODE_PAGES.addItem(28603, null);
        SUPPORTED_CODE_PAGES.addItem(28605, null);
        SUPPORTED_CODE_PAGES.addItem(29001, null);
        SUPPORTED_CODE_PAGES.addItem(38598, null);
    }

    //endregion

    //region Constructors

    private CodePageTables() {}

    //endregion

    //region Methods

    /**
     * Maps a character set number to the corresponding Windows code page.
     *
     * @param charSet
     * The character set number to match the corresponding code page to.
     *
     * @param defaultCodePage
     * The code page returned when the character set is not mapped.
     *
     * @return The code page.
     */
    public static int mapCodePage(int charSet, int defaultCodePage) {
        // Declared here so the lookup result can be assigned inside the condition below and used
        // in the return.
        Object cp;
        // The containsKey test comes first, so a charSet with no entry, such as 2 or any value
        // above 0xFF, goes straight to the default. The null test also sends a key stored with a
        // null value to the default; every value added above is a non-null Integer.
        if (MAC_TO_WINDOWS_CODE_PAGE.containsKey(charSet) && null != (cp = MAC_TO_WINDOWS_CODE_PAGE.get_Item(charSet)))
            return ((Integer)cp).intValue();
        else
            return defaultCodePage;
    }

    /**
     * Determines if the passed in encoding is one we support.
     *
     * @param encoding
     * The encoding to check.
     *
     * @return True if supported otherwise false.
     */
    public static boolean isSupportedEncoding(Encoding encoding) {
        // The encoding's code page is boxed and looked up as a key, and the null values stored
        // with the keys are never read. Passing a null encoding throws NullPointerException when
        // getCodePage is called.
        return SUPPORTED_CODE_PAGES.containsKey(encoding.getCodePage());
    }

    //endregion
}
