/*
 * Converts between the character codes stored in PDF font strings and Unicode text, glyphs and
 * widths, for two kinds of font. Simple fonts (fontKind 0) use a base name table, an optional
 * 256-entry code table and a Differences map. CMap fonts (fontKind 1) use a parsed CMap and, for
 * some CID fonts, a CharNameMap. The constructor reads the font type and Encoding object to pick
 * the kind and load these tables, then sets a code page from the CMap name. The public decode,
 * glyph and width methods branch on fontKind. Parsed CMaps sit in a static cache shared by all
 * instances.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.compression.zip.ZipArchive;
import com.zennonex.com.spire.compression.zip.ZipArchiveItem;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericList;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.util.ArrayList;
import java.util.Hashtable;

public class PdfEncoding
{
    // Parsed CMaps shared by all instances, keyed by CMap name
    private static Hashtable<String, CMap> cMapCache = new Hashtable<String, CMap>();
    
    /**
     * The active CMap for fontKind 1. The Type0 name path never leaves it null because of the
     * empty-CMap fallback. loadCMap also assigns it as a side effect.
     */
    private CMap cMap = null;
    
    /**
     * Indexed by single-byte code in getGlyph, where the source char is masked to 0..255, so a
     * table must cover all 256 codes. It stays null unless applyBaseEncoding matched one of its
     * four names.
     */
    private int[] encodingTable;
    /**
     * Set only by loadCidFont, when the descendant font has no ToUnicode entry and the registry is
     * known. encodeChar tries it before any other route.
     */
    private CharNameMap unicodeMap;
    
    /**
     * fontKind 0 returns the text unchanged and fontKind 1 maps it through the CMap. Any other
     * kind value yields an empty string.
     */
    public String decode(PdfFont font, String text) {
        String retValue = "";
        switch (this.fontKind) {
            case 0: {
                return retValue = text;
            }
            case 1: {
                return retValue = this.cMap.mapText(text);
            }
            default: {
                return retValue;
            }
        }
    }
    
    /**
     * Named values for the two fontKind states. The switches in this class compare against the
     * literals 0 and 1 directly.
     */
    private static final int TYPE_ENCODING = 0;
    private static final int TYPE_CMAP = 1;
    // 0: simple encoding with differences, 1: CMap based encoding
    private int fontKind;
    /**
     * Passed to applyBaseEncoding and checked again by encodeChar's Identity-H branch.
     */
    private String fontName;
    /**
     * The name table chosen by applyBaseEncoding; it is null when the registry type matches none
     * of its branches. encodeText, getGlyph and unescape all branch on whether it is null.
     */
    public AbstractNameTable encoding;
    
    public CMap getCMap() {
        return this.cMap;
    }
    
    public CharNameMap getUnicodeMap() {
        return this.unicodeMap;
    }
    
    /**
     * A null font name is treated as empty. With no encoding name, Symbol and ZapfDingbats fonts
     * get their built-in encoding names before the lookup. The name table comes from the
     * registry's type for the name. The code table is chosen separately by exact string match. If
     * nothing matches, both fields keep their earlier values, which are null on a fresh instance.
     */
    private void applyBaseEncoding(String encodingName, String fontName) {
        if (fontName == null) {
            fontName = "";
        }
        if ("".equals(encodingName) && fontName.equalsIgnoreCase("Symbol")) {
            encodingName = "SymbolEncoding";
        }
        if ("".equals(encodingName) && fontName.equalsIgnoreCase("ZapfDingbats")) {
            encodingName = "ZapfDingbatsEncoding";
        }
        final EncodingType type;
        // The type is computed once and the following if blocks test that single value, so at most
        // one of them assigns the table.
        if ((type = EncodingRegistry.encodingTypeOf(encodingName)) == EncodingType.MAPPING) {
            this.encoding = new MappingTable();
        }
        if (type == EncodingType.STANDARD) {
            this.encoding = new StandardNameTable();
        }
        if (type == EncodingType.DEFAULT) {
            this.encoding = new DefaultNameTable();
        }
        if (type == EncodingType.PDF_DOC || type == EncodingType.WIN_ANSI || type == EncodingType.MAC_ROMAN || type == EncodingType.IDENTITY) {
            this.encoding = EncodingFactory.getEncoder(type);
        }
        if (type == EncodingType.SYMBOL) {
            this.encoding = new SymbolNameTable();
        }
        // The code table is chosen by the literal encoding name, not by the registry type. A name
        // can therefore get a name table without a code table, or the reverse.
        if (encodingName.equals("MacRomanEncoding")) {
            this.encodingTable = EncodingRegistry.macRomanCodes;
        }
        else if (encodingName.equals(TextStrings.decode(""))) {
            this.encodingTable = EncodingRegistry.symbolCodes;
        }
        else if (encodingName.equals("WinAnsiEncoding")) {
            this.encodingTable = EncodingRegistry.winAnsiCodes;
        }
        else if (encodingName.equals("StandardEncoding")) {
            this.encodingTable = EncodingRegistry.standardCodes;
        }
    }
    
    /**
     * Returns one unscaled width per char, asking the font with no original-text hint. The list is
     * presized to the text length. getScaledWidths uses it for simple fonts.
     */
    public List<Float> getCharWidths(final PdfFont font, final String text) {
        final List<Float> widths = new List<Float>(text.length());
        for (int i = 0; i < text.length(); ++i) {
            final char c = text.charAt(i);
            final float charWidth = font.getCharWidth(c, null);
            widths.add(charWidth);
        }
        return widths;
    }
    
    /**
     * Holds the static lock for the whole check-then-load so that two instances do not parse the
     * same CMap at once. On a cache miss it opens the resource archive through a throwaway CMap,
     * parses the named entry, disposes the entry and archive, and caches the result. If the
     * archive or entry is missing, nothing is cached and the method returns whatever this.cMap
     * already held, which is null when called from the constructor.
     */
    public CMap loadCMap(final String cMapName) {
        synchronized (PdfEncoding.lock) {
            if (!cMapCache.containsKey(cMapName)) {
                final CMap cmapfactory = new CMap();
                final ZipArchive zipArchive;
                if ((zipArchive = cmapfactory.openArchive()) != null && zipArchive.getEntries().containsKey(TextLiterals.decode("") + cMapName)) {
                    final ZipArchiveItem item;
                    if ((item = (ZipArchiveItem) zipArchive.getEntries().get(TextStrings.decode("") + cMapName)) != null) {
                        this.cMap = new CMap(item.getDataStream());
                        item.dispose();
                        zipArchive.dispose();
                        PdfEncoding.cMapCache.put(cMapName, this.cMap);
                    }
                }
            }
            else {
                this.cMap = PdfEncoding.cMapCache.get(cMapName);
            }
            return this.cMap;
        }
    }
    
    public String convertToCodes(final String text) {
        String value = "";
        for (final char c : text.toCharArray()) {
            if (this.differences.containsKey(c)) {
                final String name = this.differences.get_Item(c);
                final int code = this.getCodeForName(name);
                value += (char)code;
            }
            else {
                value += this.toEncodedString(c);
            }
        }
        return value;
    }
    
    public int getFontKind() {
        return this.fontKind;
    }
    
    public PdfFont font;
    /**
     * Static monitor set up in the static initializer and used only by loadCMap.
     */
    private static final Object lock;
    
    /**
     * Returns the char's bytes in reverse order; for example, {0x12, 0x34} becomes {0x34, 0x12}.
     */
    private byte[] getReversedBytes(final char poChar) {
        final byte[] forwardBytes = CharBytes.getBytes(poChar);
        final byte[] reverse = new byte[forwardBytes.length];
        for (int i = 0; i < reverse.length; ++i) {
            reverse[i] = forwardBytes[forwardBytes.length - 1 - i];
        }
        return reverse;
    }
    
    /**
     * Builds the hex key that lookupUnicode looks up in a ToUnicode dictionary, from the char's
     * numeric value.
     */
    private String toHexCode(final char source, final boolean isBlank) {
        final String prefix = TextLiterals.decode("");
        String hexcode = StringUtils.format(prefix, (int) source);
        if (!isBlank) {
            // pad to four digits
            for (int i = hexcode.length(); i < 4; ++i) {
                hexcode = "" + hexcode;
            }
        }
        return hexcode;
    }
    
    /**
     * fontKind 0 builds per-byte glyphs through the encoding tables, and fontKind 1 decodes
     * through the CMap first. Any other kind returns null.
     */
    public IGenericList getGlyphs(final PdfFont font, final String text) {
        IGenericList collection = null;
        switch (this.fontKind) {
            case 0: {
                return collection = this.getGlyphList(font, text);
            }
            case 1: {
                collection = this.getCMapGlyphs(font, text);
                break;
            }
        }
        return collection;
    }
    
    /**
     * Chooses one route per char, in priority order. A CID unicode map converts the char's hex
     * form back to codes, with a digit count of twice the CMap code length (for example "4" for a
     * length of 2). An Identity-H CMap remaps the char through glyphCodeMap when a mapping exists.
     * Otherwise the char passes through when there is no CMap or the CMap has a name. A CMap with
     * a null name yields an empty string.
     */
    private String encodeChar(final char text) {
        String value = "";
        this.getReversedBytes(text);
        if (this.unicodeMap != null) {
            final int width = this.unicodeMap.cMap.getCodeLength();
            final String hex = HexCodes.encodeHex(text, "" + 2 * width);
            value = StringUtils.concatNullSafe(value, this.unicodeMap.cMap.toCodes(hex));
        }
        else if (this.getCMap() != null && this.getCMap().getName() != null && this.getCMap().getName().equalsIgnoreCase("Identity-H") && this.fontName != null && !this.fontName.equalsIgnoreCase(TextStrings.decode(""))) {
            int code = text;
            if (EncodingRegistry.glyphCodeMap.containsKey(code)) {
                code = EncodingRegistry.glyphCodeMap.get(code);
            }
            value = StringUtils.concatChar(value, (char)code);
        }
        else if (this.getCMap() == null || this.getCMap().getName() != null) {
            value = StringUtils.concatChar(value, text);
        }
        return value;
    }
    
    /**
     * The flags list is filled by the CMap decode in parallel with the decoded string. Each glyph
     * starts a run, and a set flag also ends it. Any exception, such as a flags list shorter than
     * the decoded text, stops the loop and returns the glyphs built so far.
     */
    public IGenericList<Glyph> getCMapGlyphs(final PdfFont font, final String text) {
        final IGenericList<Glyph> list = new List<Glyph>();
        final ArrayList<Boolean> flags = new ArrayList<Boolean>();
        final String retStr = this.getCMap().decodeWithFlags(text, flags);
        try {
            int i = 0;
            while (i < retStr.length()) {
                final Glyph g = font.getGlyphWithType(retStr.charAt(i), null, GlyphKind.CODED);
                g.setStartOfRun(true);
                if (flags.get(i)) {
                    g.setEndOfRun(true);
                }
                list.addItem(g);
                ++i;
            }
        }
        catch (Exception ex) {}
        return list;
    }
    
    /**
     * Chooses the font kind from the font type and the shape of the Encoding entry. A name on a
     * Type0 font means a CMap font. A name on any other font means a simple font with an empty
     * Differences map. A Type3 dictionary, or one whose Type is missing or is Encoding, is read as
     * base encoding plus Differences. A dictionary typed CMap is parsed as an embedded CMap
     * stream. codePage is cleared first, so setCodePage at the end is its only source.
     */
    public PdfEncoding(final String fontType, final PdfObject fontObj, final PdfObject encoding, final String fontName) {
        this.codePage = null;
        this.fontName = fontName;
        if (encoding instanceof PdfName) {
            if (fontType.equals("Type0")) {
                this.fontKind = 1;
                String name = Casts.cast(encoding, PdfName.class).getValue();
                // The cleaned name serves as both the cache key and the encoding name passed to
                // loadCidFont.
                name = name.replace(TextLiterals.decode(""), "");
                if (PdfEncoding.cMapCache.containsKey(name)) {
                    this.cMap = PdfEncoding.cMapCache.get(name);
                }
                else {
                    this.cMap = this.loadCMap(name);
                }
                // A failed load leaves an empty CMap, so fontKind 1 methods can call the CMap
                // without a null check.
                if (this.cMap == null) {
                    this.cMap = new CMap();
                }
                this.loadCidFont(fontObj, name);
            }
            else {
                this.fontKind = 0;
                this.differences = new Dictionary<Character, String>();
                this.applyBaseEncoding(Casts.cast(encoding, PdfName.class).getValue(), fontName);
            }
        }
        else if (fontType.equals("Type3")) {
            this.readDifferences(encoding, fontName);
        }
        else {
            final PdfObject resolvedObj;
            // A dictionary without a name-valued Type entry is read as a plain encoding
            // dictionary, leaving fontKind at 0.
            if ((resolvedObj = PdfFont.getEntry(encoding, "Type")) == null || !(resolvedObj instanceof PdfName)) {
                this.readDifferences(encoding, fontName);
            }
            else {
                final String fontKindValue;
                if ((fontKindValue = Casts.cast(resolvedObj, PdfName.class).getValue()).equals("Encoding")) {
                    this.fontKind = 0;
                    this.readDifferences(encoding, fontName);
                }
                else {
                    // At this point fontKind has not been assigned, so the exception message
                    // carries the default 0.
                    if (!fontKindValue.equals("CMap")) {
                        throw new IllegalArgumentException(TextLiterals.decode("") + this.fontKind);
                    }
                    this.fontKind = 1;
                    final PdfStream cmapkindStream;
                    // If the resolved object is not a stream, cMap stays null and no CID font data
                    // is loaded. The byte stream is rewound so that the CMap parser reads from the
                    // first byte. One specific CMapName selects the two-argument CMap constructor.
                    if ((cmapkindStream = Casts.cast(ObjectResolver.resolve(encoding), PdfStream.class)) != null) {
                        final String tounicode = PdfFont.getNameValue(Casts.cast(cmapkindStream, PdfDictionary.class), "CMapName");
                        final ByteArrayStream stream = new ByteArrayStream(cmapkindStream.getBytes());
                        stream.setPosition(0L);
                        if (TextStrings.decode("").equals(tounicode)) {
                            this.cMap = new CMap(stream, 1);
                        }
                        else {
                            this.cMap = new CMap(stream);
                        }
                        this.loadCidFont(fontObj, tounicode);
                    }
                }
            }
        }
        this.setCodePage();
    }
    
    /**
     * Default and Symbol name tables resolve names themselves; every other case uses the shared
     * glyph-name map. A result of zero or below counts as not found. A single-character name then
     * falls back to its own char code, so "A" gives 65. Otherwise the remainder after a prefix of
     * 3, 4 or 1 characters is parsed by NameLookup. The result can still be zero or negative, and
     * unescape checks for code > 0.
     */
    public int getCodeForName(final String name) {
        int glyphIndex = -1;
        if (this.encoding != null && (this.encoding instanceof DefaultNameTable || this.encoding instanceof SymbolNameTable)) {
            glyphIndex = this.encoding.codeOfName(name);
        }
        else {
            glyphIndex = GlyphNameMap.getInstance().codeOf(name);
        }
        if (glyphIndex <= 0) {
            if (name.length() == 1) {
                glyphIndex = name.charAt(0);
            }
            else {
                if (name.startsWith(TextStrings.decode(""))) {
                    // The one-element array works as an out parameter. It is seeded with the
                    // current value and read back after the call.
                    final int[] _glyphIndex = { glyphIndex };
                    NameLookup.lookup(name.substring(3), 515, null, _glyphIndex);
                    glyphIndex = _glyphIndex[0];
                }
            }
            if (glyphIndex <= 0 && name.startsWith(TextLiterals.decode(""))) {
                final int[] _glyphIndex2 = { glyphIndex };
                NameLookup.lookup(name.substring(4), 515, null, _glyphIndex2);
                glyphIndex = _glyphIndex2[0];
            }
            if (glyphIndex <= 0 && name.startsWith("")) {
                final int[] _glyphIndex3 = { glyphIndex };
                NameLookup.lookup(name.substring(1), 515, null, _glyphIndex3);
                glyphIndex = _glyphIndex3[0];
            }
        }
        return glyphIndex;
    }
    
    private CodePage codePage;
    /**
     * Maps single-byte codes to glyph names. It is created for simple fonts and stays null for
     * CMap fonts, so convertToCodes and unescape need a simple-font instance.
     */
    private IGenericDictionary<Character, String> differences;
    
    /**
     * Sets codePage only when the CMap name equals one of a fixed set. The first group of names
     * selects a code page by name, and the second group selects code page 932. Without a CMap or a
     * match, codePage stays null.
     */
    private void setCodePage() {
        if (this.getCMap() != null) {
            if (TextStrings.decode("").equals(this.getCMap().getName()) || TextLiterals.decode("").equals(this.getCMap().getName()) || TextStrings.decode("").equals(this.getCMap().getName())) {
                this.codePage = CodePage.forName(TextLiterals.decode(""));
            }
            else if (TextStrings.decode("").equals(this.getCMap().getName()) || TextLiterals.decode("").equals(this.getCMap().getName())) {
                this.codePage = CodePage.forCodePage(932);
            }
        }
    }
    
    /**
     * Per char, it uses encodeChar when no name table is set (the CMap route) and toEncodedString
     * otherwise. The pieces are concatenated, so empty input yields an empty string.
     */
    public String encodeText(final String text) {
        String encodedString = "";
        for (int i = 0; i < text.length(); ++i) {
            if (this.encoding == null) {
                encodedString = StringUtils.concatNullSafe(encodedString, this.encodeChar(text.charAt(i)));
                continue;
            }
            encodedString = StringUtils.concatNullSafe(encodedString, this.toEncodedString(text.charAt(i)));
        }
        return encodedString;
    }
    
    /**
     * Only the first descendant font is read, and only when that font lacks a ToUnicode entry. A
     * name is built from the Registry and Ordering of CIDSystemInfo, then cleaned and possibly
     * replaced. If CMapRegistry knows either the encoding or this name, and the name is not one of
     * two excluded values, the derived CMap is loaded from the cache or the archive. It is then
     * wrapped as unicodeMap.
     */
    private void loadCidFont(final PdfObject fontObj, final String encodingName) {
        PdfArray fontDescendant;
        if ((fontDescendant = Casts.cast(ObjectResolver.resolve(PdfFont.getEntry(fontObj, "DescendantFonts")), PdfArray.class)) != null && fontDescendant.size() > 0) {
            final PdfObject systeminfo = PdfFont.getEntry(fontDescendant.get(0), "CIDSystemInfo");
            if (PdfFont.getEntry(fontDescendant.get(0), "ToUnicode") == null) {
                String systemInfoName = StringUtils.format(TextStrings.decode(""), PdfFont.getNameValue(systeminfo, "Registry"), PdfFont.getNameValue(systeminfo, "Ordering"));
                systemInfoName = systemInfoName.replace("", "");
                systemInfoName = systemInfoName.replace("", "");
                if (TextLiterals.decode("").equals(systemInfoName)) {
                    systemInfoName = TextStrings.decode("");
                }
                if (CMapRegistry.getInstance().isKnownEncoding(encodingName) || CMapRegistry.getInstance().isKnownRegistry(systemInfoName)) {
                    final String cMapName = systemInfoName + TextLiterals.decode("");
                    if (!TextStrings.decode("").equals(systemInfoName) && !TextLiterals.decode("").equals(systemInfoName)) {
                        CMap cMap = null;
                        if (PdfEncoding.cMapCache.containsKey(cMapName)) {
                            cMap = PdfEncoding.cMapCache.get(cMapName);
                        }
                        else {
                            final CMap cmapfactory = new CMap();
                            ZipArchive zipArchive = null;
                            if ((zipArchive = cmapfactory.openArchive()) != null) {
                                ZipArchiveItem item = null;
                                if ((item = (ZipArchiveItem) zipArchive.getEntries().get(TextStrings.decode("") + cMapName)) != null) {
                                    cMap = new CMap(item.getDataStream());
                                    item.dispose();
                                    zipArchive.dispose();
                                }
                                else {
                                    cMap = new CMap();
                                }
                            }
                            else {
                                cMap = new CMap();
                            }
                            // Unlike loadCMap, this path also caches an empty CMap when the
                            // archive or entry is missing, so a name that failed to load is not
                            // retried. It writes the cache without the static lock.
                            PdfEncoding.cMapCache.put(cMapName, cMap);
                        }
                        this.unicodeMap = new CharNameMap(cMap);
                    }
                }
            }
        }
    }
    
    public IGenericDictionary<Character, String> getDifferences() {
        return this.differences;
    }
    
    private Glyph getGlyph(final PdfFont font, char src) {
        String name = null;
        src &= '\u00ff';
        if (this.differences != null && this.differences.containsKey(src)) {
            name = this.differences.get_Item(src);
            return font.getGlyphWithType(src, name, GlyphKind.NAMED);
        }
        if (this.encodingTable != null) {
            final int code = this.encodingTable[src];
            // TrueType fonts take the name from the base name table by the byte itself, or else
            // from the TrueType name list by the mapped code. Other fonts treat a mapped code of 0
            // as unmapped and fall back to the name table.
            if (font instanceof TrueTypePdfFont) {
                if (this.encoding != null) {
                    name = this.encoding.nameOf(src);
                }
                else {
                    name = EncodingRegistry.trueTypeNameOf(code);
                }
            }
            else if (code == 0 && this.encoding != null) {
                name = this.encoding.nameOf(src);
            }
            else {
                name = EncodingRegistry.nameOfCode(code);
            }
            return font.getGlyphWithType(src, name, GlyphKind.CODED);
        }
        return font.getGlyphWithType(src, name, GlyphKind.NAMED);
    }
    
    public void readDifferences(final PdfObject encoding, final String fontName) {
        this.differences = new Dictionary<Character, String>();
        String baseEncodingName = "";
        final PdfObject baseEncodingObject;
        if ((baseEncodingObject = PdfFont.getEntry(encoding, "BaseEncoding")) != null) {
            baseEncodingName = Casts.cast(baseEncodingObject, PdfName.class).getValue();
        }
        this.applyBaseEncoding(baseEncodingName, fontName);
        final PdfObject encodingDifferenceObject;
        if ((encodingDifferenceObject = PdfFont.getEntry(encoding, "Differences")) != null) {
            final PdfArray mapArray = Casts.cast(ObjectResolver.resolve(encodingDifferenceObject), PdfArray.class);
            int mapIndex = -1;
            for (int i = 0; i < mapArray.size(); ++i) {
                if (mapArray.get(i) instanceof PdfNumber) {
                    mapIndex = Casts.cast(mapArray.get(i), PdfNumber.class).intValue();
                }
                else {
                    if (!(mapArray.get(i) instanceof PdfName)) {
                        throw new IllegalArgumentException(TextLiterals.decode("") + mapArray.get(i));
                    }
                    this.differences.set_Item((char)mapIndex++, Casts.cast(mapArray.get(i), PdfName.class).getValue());
                }
            }
        }
    }
    
    /**
     * Raw widths come from the per-char path for fontKind 0 and the CMap path for fontKind 1, then
     * each is multiplied by the font size in place. For example, 0.5 at size 12 gives 6.0.
     * fontKind must be 0 or 1, or widths stays null and the loop fails.
     */
    public List<Float> getScaledWidths(final PdfFont font, final String text, final String decodeText, final float fontSize) {
        List<Float> widths = null;
        switch (this.fontKind) {
            case 0: {
                widths = this.getCharWidths(font, text);
                break;
            }
            case 1: {
                widths = this.getDecodedWidths(font, text, decodeText);
                break;
            }
        }
        for (int i = 0; i < widths.size(); ++i) {
            widths.set_Item(i, widths.get_Item(i) * fontSize);
        }
        return widths;
    }
    
    public int[] getEncodingTable() {
        return this.encodingTable;
    }
    
    /**
     * Each char of the CMap-mapped text is paired with the char at the same index of decodeText as
     * its original. If decodeText is shorter, the index exception is caught and the widths
     * gathered so far are returned.
     */
    public List getDecodedWidths(final PdfFont font, final String text, final String decodeText) {
        final List widths = new List();
        final String cMapText = this.getCMap().mapText(text);
        try {
            int i = 0;
            while (i < cMapText.length()) {
                final char c = cMapText.charAt(i);
                final String original = Character.toString(decodeText.charAt(i));
                final float charWidth = font.getCharWidth(c, original);
                widths.add(charWidth);
                ++i;
            }
        }
        catch (Exception ex) {}
        return widths;
    }
    
    /**
     * Reads PDF string text one char at a time. A Differences entry is checked first and also ends
     * any pending escape. After a backslash, 'n' (110) and 'r' (114) become the codes for newline
     * and carriage return, and any other char is kept literally. A lone backslash at the very end
     * is kept. Other chars go through the name table when it is set, and are copied otherwise. An
     * empty result returns the input unchanged.
     */
    public String unescape(final String encodeText) {
        int i = 0;
        String unescapedString = "";
        int count = 0;
        boolean isEscape = false;
        while (i < encodeText.length()) {
            ++count;
            final int ch = encodeText.charAt(i);
            if (this.differences.containsKey((char)ch)) {
                final String glyphName = this.differences.get_Item((char)ch);
                final int code = this.getCodeForName(glyphName);
                if (code > 0) {
                    unescapedString = StringUtils.concatChar(unescapedString, (char)code);
                }
                else {
                    unescapedString = StringUtils.concatChar(unescapedString, (char)ch);
                }
                isEscape = false;
            }
            else if (isEscape) {
                switch (ch) {
                    case 110: {
                        // The name is the single newline character, so unless the name lookup
                        // knows it, the single-character fallback returns its code 10.
                        unescapedString += (char) this.getCodeForName("\n");
                        break;
                    }
                    case 114: {
                        unescapedString += (char) this.getCodeForName("\r");
                        break;
                    }
                    default: {
                        unescapedString = unescapedString + "" + (char)ch;
                        break;
                    }
                }
                isEscape = false;
            }
            else if (ch == 92) {
                // backslash starts an escape sequence
                isEscape = true;
                // count equals the length only on the last char. For "ab\" (three chars), the
                // backslash is appended because the escape has nothing left to act on.
                if (count == encodeText.length()) {
                    unescapedString += (char)ch;
                }
            }
            else if (this.encoding != null) {
                final String t = this.encoding.nameOf(ch);
                // A name that does not resolve gives -1, which the char cast turns into 65535.
                final int pointValue = (char) this.getCodeForName(t);
                unescapedString = unescapedString + (char)pointValue;
            }
            else {
                unescapedString = unescapedString + (char)ch;
            }
            ++i;
        }
        if ("".equals(unescapedString)) {
            unescapedString = encodeText;
        }
        return unescapedString;
    }
    
    /**
     * Like decode, but fontKind 1 passes textHexs to the CMap's hex-aware mapping. Unknown kinds
     * return an empty string.
     */
    public String decodeCMapText(final PdfFont font, final String text, final List textHexs) {
        String retStr = "";
        switch (this.fontKind) {
            case 0: {
                return retStr = text;
            }
            case 1: {
                return retStr = this.cMap.mapHexText(text, textHexs);
            }
            default: {
                return retStr;
            }
        }
    }
    
    /**
     * Needs a non-null name table. Default tables keep the char. Symbol tables use the glyph-map
     * code of the char's name when it is positive, unless a fixed CJK font key is present. Other
     * tables use the name's Unicode code points: the char itself when there are none or the first
     * is 0, the first code point in most cases, and for a leading 160 a single space only if 32
     * appears in the list. So [160, 32] gives " " and [160] gives "".
     */
    private String toEncodedString(final char poChar) {
        String retStr = "";
        final String nameOf = this.encoding.nameOf(poChar);
        if (this.encoding instanceof DefaultNameTable) {
            retStr = StringUtils.concatChar(retStr, poChar);
        }
        else if (this.encoding instanceof SymbolNameTable) {
            if (FontInfo.cjkFontNames != null && FontInfo.cjkFontNames.containsKey(TextStrings.decode("").toLowerCase())) {
                retStr = StringUtils.concatChar(retStr, poChar);
            }
            else {
                int curCode;
                if ((curCode = GlyphNameMap.getInstance().codeOf(nameOf)) > 0) {
                    retStr = StringUtils.concatChar(retStr, (char)curCode);
                }
                else {
                    retStr = StringUtils.concatChar(retStr, poChar);
                }
            }
        }
        else {
            final int[] array;
            if ((array = UnicodeLookup.codePointsOf(nameOf)) == null || array.length <= 0 || array[0] == 0) {
                retStr = StringUtils.concatNullSafe(retStr, Character.toString(poChar));
            }
            else if (array[0] == 160) {
                int[] ex;
                for (int length = (ex = array).length, i = 0; i < length; ++i) {
                    final int chInt;
                    if ((chInt = ex[i]) == 32) {
                        retStr = StringUtils.concatChar(retStr, (char)chInt);
                        break;
                    }
                }
            }
            else {
                retStr = StringUtils.concatChar(retStr, (char)array[0]);
            }
        }
        return retStr;
    }
    
    /**
     * Builds one glyph per char through getGlyph into a list presized to the text length.
     */
    public IGenericList<Glyph> getGlyphList(final PdfFont font, final String text) {
        final IGenericList<Glyph> list = new List<Glyph>(text.length());
        for (int i = 0; i < text.length(); ++i) {
            final Glyph g = this.getGlyph(font, text.charAt(i));
            list.addItem(g);
        }
        return list;
    }
    
    /**
     * The hex key is tried as built and then in upper case. Only a mapping to exactly one char
     * replaces the source. A missing key, an empty dictionary or a multi-char value such as "fi"
     * returns the source unchanged.
     */
    private char lookupUnicode(final Dictionary<String, String> toUnicode, final char source, final boolean isBlank) {
        final String hex = this.toHexCode(source, isBlank);
        if (toUnicode == null || toUnicode.size() == 0 || (!toUnicode.containsKey(hex) && !toUnicode.containsKey(hex.toUpperCase()))) {
            return source;
        }
        String tovalue = "";
        if (toUnicode.containsKey(hex)) {
            tovalue = toUnicode.get_Item(hex);
        }
        else {
            tovalue = toUnicode.get_Item(hex.toUpperCase());
        }
        if (tovalue.length() == 1) {
            return tovalue.charAt(0);
        }
        return source;
    }
    
    static {
        // Runs when the class is initialized, before any loadCMap call can synchronize on the
        // lock.
        lock = new Object();
    }
}
