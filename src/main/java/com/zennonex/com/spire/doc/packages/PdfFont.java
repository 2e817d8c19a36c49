/*
 * Builds a font object from a PDF font dictionary and answers glyph, style and text-decoding
 * queries for it. createFont reads Subtype, BaseFont (or Name), Encoding and FontDescriptor and
 * picks a subclass by subtype. It then sets the subtype, encoding, predefined-encoding flag,
 * vertical flag, ToUnicode CMap and style bits on the new font. Subclasses supply loadGlyph,
 * createGlyph and getFontMetrics, and both glyph lookups here share one per-code cache that is
 * created on first use and emptied by dispose. decodeToText tries the ToUnicode CMap first, then
 * the encoding's differences, then the raw code, so it needs the CMap that createFont loads.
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

public abstract class PdfFont
{
    public static final int DEFAULT_SIZE = 12;
    public static final int STYLE_NORMAL = 0;
    /**
     * Set directly through setInheritedFlag, or copied from the first descendant by
     * isInheritedFlag when this is a CompositeFont.
     */
    private boolean inheritedFlag = false;
    private PdfDictionary fontDict;
    private boolean symbolic;
    private boolean vertical;
    /**
     * Reported by isEmbedded and changed by setEmbedded; createFont resets it to false and sets it
     * to true only when the Encoding entry is a name that passes its suffix check.
     */
    private boolean isPredefinedEncoding = false;
    /**
     * Bit flags: 1 is bold and 2 is italic. createFont replaces the starting value of 1 with the
     * result of parseStyleFlags, so a font from that path can hold 0 to 3.
     */
    private int style = 1;
    private String baseFont;
    private String subtype;
    private FontEncoding encoding;
    private FontDescriptor descriptor;
    /**
     * Keyed by character code only. The glyph name and font type passed to the lookups are not
     * part of the key.
     */
    private IGenericDictionary<Character, Glyph> glyphCache;
    /**
     * ToUnicode CMap, filled lazily by loadToUnicode through getCMap or by createFont.
     */
    private CMap cmap;
    /**
     * Stored only after a program loads successfully, so a failed load leaves it null and the next
     * getFontFile call tries again.
     */
    private EmbeddedFont fontFile;

    public int getStyle()
    {
        return style;
    }

    /**
     * Only the values 1 and 2 get literal names. The value 0 and every other value, such as 3 for
     * bold plus italic, fall to the decoded strings.
     */
    public String getStyleName()
    {
        if (style == 0)
        {
            return StringCipher.decode("");
        }
        if (style == 1)
        {
            return "Bold";
        }
        if (style == 2)
        {
            return "Italic";
        }
        return StringMask.decode("");
    }

    /**
     * Decodes the whole array with the UTF-7 decoder from AsciiDecoder; a null array fails on its
     * length.
     */
    public static String bytesToString(byte[] p)
    {
        return AsciiDecoder.getUtf7Instance().decodeToString(p, 0, p.length);
    }

    // Unmasks a string whose characters were XOR-ed with two alternating keys, starting from its last character.
    public static String decode(String s)
    {
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0)
        {
            // Example for a three-character input: index 2 is XOR-ed with 7, index 1 with 22 and
            // index 0 with 7 again.
            chars[i] = (char) (s.charAt(i) ^ 7);
            i--;
            // Stops an odd-length string from reading index -1; even lengths leave through the
            // loop condition instead.
            if (i < 0)
            {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ 22);
            i--;
        }
        return new String(chars);
    }

    public boolean isSymbolic()
    {
        return symbolic;
    }

    public void setSymbolic(boolean value)
    {
        symbolic = value;
    }

    public boolean isVertical()
    {
        return vertical;
    }

    public void setVertical(boolean value)
    {
        vertical = value;
    }

    /**
     * Reads the predefined-encoding flag that createFont sets, not the presence of a font program.
     */
    public boolean isEmbedded()
    {
        return isPredefinedEncoding;
    }

    public void setEmbedded(boolean value)
    {
        isPredefinedEncoding = value;
    }

    /** Same as {@link #isVertical()}. */
    public boolean spr___12010()
    {
        return isVertical();
    }

    /** Same as {@link #isEmbedded()}. */
    public boolean spr___12030()
    {
        return isEmbedded();
    }

    /** Same as {@link #getFontFile()}. */
    public PdfFontReference spr___11996()
    {
        return getFontFile();
    }

    /** True when the font dictionary gives the widths of its glyphs (/Widths, or the widths of a CID font under their hidden key). */
    public boolean hasWidthTable()
    {
        return fontDict != null && (fontDict.containsKey("Widths") || fontDict.containsKey(""));
    }

    /** The glyph a code maps to, named through the encoding; the missing glyph when the encoding names none. */
    public GlyphKey getGlyphMapping(char code)
    {
        if (encoding != null)
        {
            String name = null;
            // A Differences entry overrides the base table. The table is read only for codes below
            // 256, and a zero entry counts as unmapped.
            if (encoding.getDifferences().containsKey((int) code))
            {
                name = encoding.getDifferences().get_Item((int) code);
            }
            else if (code < 256 && encoding.getEncodingTable() != null && encoding.getEncodingTable()[code] != 0)
            {
                name = EncodingRegistry.nameOfCode(encoding.getEncodingTable()[code]);
            }
            if (name != null)
            {
                return new NamedGlyph(name);
            }
        }
        return IndexedGlyph.MISSING;
    }

    /** The embedded font program, loaded; null when the font has none that can be read. */
    public PdfFontReference getFontFile()
    {
        if (fontFile == null && descriptor != null)
        {
            // Picks FontFile2 first, then the descriptor's font-file reference, then FontFile. The
            // chosen object's bytes come from FontOutlines.programBytes.
            PdfObject file = descriptor.getFontFile2() != null ? descriptor.getFontFile2()
                    : descriptor.getFontFileRef() != null ? descriptor.getFontFileRef() : descriptor.getFontFile();
            byte[] data = file == null ? null : FontOutlines.programBytes(file);
            EmbeddedFont program = data == null ? null : new EmbeddedFont(data, 0);
            if (program != null && program.hasProgram())
            {
                fontFile = program;
            }
        }
        return fontFile;
    }

    /**
     * Resolves an indirect object and returns the entry's value when it is a name or a string. It
     * returns null when the object is not a dictionary, when the key is absent, or when the entry
     * has another type.
     */
    public static String getNameValue(PdfObject pdfObject, String key)
    {
        String value = null;
        PdfDictionary dict = ObjectCaster.tryCast(ObjectResolver.resolve(pdfObject), PdfDictionary.class);
        if ((dict != null) && dict.containsKey(key))
        {
            PdfObject entry = dict.get(key);
            entry = ObjectResolver.resolve(entry);
            if (entry instanceof PdfName)
            {
                value = ObjectCaster.tryCast(entry, PdfName.class).getValue();
            }
            else if (entry instanceof PdfString)
            {
                value = ObjectCaster.tryCast(entry, PdfString.class).getValue();
            }
        }
        return value;
    }

    /**
     * Unlike getNameValue, it returns the entry without resolving it, so callers may receive a
     * reference.
     */
    public static PdfObject getEntry(PdfObject pdfObject, String key)
    {
        PdfObject entry = null;
        PdfDictionary dict = ObjectCaster.tryCast(ObjectResolver.resolve(pdfObject), PdfDictionary.class);
        if ((dict != null) && dict.containsKey(key))
        {
            entry = dict.get(key);
        }
        return entry;
    }

    /**
     * Orders the corners so the result always has a non-negative width and height. Example: [100
     * 200 50 20] gives left 50, top 20, width 50 and height 180. A null argument gives an empty
     * Rectangle3; a non-array or an array without exactly four entries throws PdfParseException.
     */
    public static Rectangle3 toRectangle(PdfObject obj)
    {
        PdfArray array = null;
        Rectangle3 fontRect = new Rectangle3();
        if (obj != null)
        {
            obj = ObjectResolver.resolve(obj);
            if (obj instanceof PdfArray)
            {
                array = ObjectCaster.tryCast(obj, PdfArray.class);
            }
            else
            {
                throw new PdfParseException(StringMask.decode(""));
            }
            if (array.size() == 4)
            {
                double v0 = ObjectCaster.tryCast(ObjectResolver.resolve(array.get(0)), PdfNumber.class).doubleValue();
                double v1 = ObjectCaster.tryCast(ObjectResolver.resolve(array.get(1)), PdfNumber.class).doubleValue();
                double v2 = ObjectCaster.tryCast(ObjectResolver.resolve(array.get(2)), PdfNumber.class).doubleValue();
                double v3 = ObjectCaster.tryCast(ObjectResolver.resolve(array.get(3)), PdfNumber.class).doubleValue();
                double left = v0;
                double top = v1;
                double right = v2;
                double bottom = v3;
                if (v0 > v2)
                {
                    left = v2;
                    right = v0;
                }
                if (v1 > v3)
                {
                    top = v3;
                    bottom = v1;
                }
                fontRect = new Rectangle3(((float) left), ((float) top), ((float) Math.abs(right - left)), ((float) Math.abs(bottom - top)));
            }
            else
            {
                throw new PdfParseException(StringCipher.decode(""));
            }
        }
        return fontRect;
    }

    public PdfFont(String baseFontName, FontDescriptor fontDescriptor, PdfObject fontObject)
    {
        this.baseFont = baseFontName;
        setDescriptor(fontDescriptor);
        // fontDict stays null when the resolved object is not a dictionary. hasWidthTable handles
        // that case, but loadToUnicode does not.
        fontDict = ObjectCaster.tryCast(ObjectResolver.resolve(fontObject), PdfDictionary.class);
    }

    /**
     * The base class reports a simple font; composite handling is decided elsewhere.
     */
    public boolean isCompositeFont()
    {
        return false;
    }

    public void setEncoding(FontEncoding value)
    {
        encoding = value;
    }

    public FontEncoding getEncoding()
    {
        return encoding;
    }

    /**
     * The base class returns width 0 for every code.
     */
    public float getCharWidth(char code, String name)
    {
        return 0;
    }

    public void setBaseFont(String value)
    {
        baseFont = value;
    }

    /**
     * Looks up the shared cache first. For a Type3 font with no glyph name it returns an
     * empty-path glyph without loading anything. Otherwise it calls loadGlyph and caches the
     * result, except for Type3 fonts, whose glyphs are reloaded on every call.
     */
    public Glyph getGlyphWithType(char src, String name, FontType type)
    {
        if (glyphCache == null)
        {
            glyphCache = new Dictionary<Character, Glyph>();
        }
        Glyph glyph = null;
        Glyph[] outValue = new Glyph[1];
        outValue[0] = glyph;
        // tryGetValue writes into the one-element array, which stands in for an out parameter; a
        // cache miss leaves the element null.
        glyphCache.tryGetValue(src, outValue);
        glyph = outValue[0];
        if (glyph == null)
        {
            if (("Type3".equals(this.subtype) && ((name == null) || StringUtil.equalsNullable(name, ""))))
            {
                return new Glyph(src, "", new GlyphPath(0, 0));
            }
            glyph = loadGlyph(src, name, type);
            if (!"Type3".equals(this.subtype))
            {
                glyphCache.addItem(src, glyph);
            }
        }
        return glyph;
    }

    /**
     * Shares the cache with getGlyphWithType, so whichever method loads a code first decides the
     * glyph that both return for it. Here glyphs are cached whatever the subtype.
     */
    public Glyph getOrLoadGlyph(char src, String name)
    {
        if (glyphCache == null)
        {
            glyphCache = new Dictionary<Character, Glyph>();
        }
        Glyph glyph = null;
        Glyph[] outValue = new Glyph[1];
        outValue[0] = glyph;
        glyphCache.tryGetValue(src, outValue);
        glyph = outValue[0];
        if (glyph == null)
        {
            glyph = createGlyph(src, name);
            glyphCache.addItem(src, glyph);
        }
        return glyph;
    }

    public abstract Glyph loadGlyph(char src, String name, FontType fontType);
    public abstract Glyph createGlyph(char src, String name);

    /**
     * The base class has no outline and returns null.
     */
    public GlyphOutline getGlyphOutline(char src)
    {
        return null;
    }

    public abstract FontMetrics getFontMetrics();

    /**
     * The base class applies no horizontal scaling (factor 1).
     */
    public float getHorizontalScaling()
    {
        return 1;
    }

    public FontDescriptor getDescriptor()
    {
        return descriptor;
    }

    public void setDescriptor(FontDescriptor value)
    {
        descriptor = value;
    }

    public String getBaseFont()
    {
        return baseFont;
    }

    public String getSubtype()
    {
        return subtype;
    }

    public void setSubtype(String value)
    {
        subtype = value;
    }

    /**
     * When this is a CompositeFont and its own flag is false, it copies the first descendant's
     * flag. Once that flag is true it is stored and never read again, and the method needs
     * descendants to have at least one element.
     */
    public boolean isInheritedFlag()
    {
        if ((!inheritedFlag) && (this instanceof CompositeFont))
        {
            inheritedFlag = ObjectCaster.tryCast(this, CompositeFont.class).descendants[0].inheritedFlag;
        }
        return inheritedFlag;
    }

    public void setInheritedFlag(boolean value)
    {
        inheritedFlag = value;
    }

    public PdfDictionary getFontDict()
    {
        return fontDict;
    }

    /**
     * Derives bold (1) and italic (2) from the normalized base font name. A name holding '-' is
     * checked first, then ',', then the third delimiter, and only the text after the first
     * delimiter is searched. Example: a normalized name of Arial,Bold gives the suffix Bold and
     * the result 1. A null or empty base font name gives 0.
     */
    private int parseStyleFlags()
    {
        int styleFlags = 0;
        if ((baseFont != null) && !"".equals(baseFont))
        {
            String normalizedName = CharClassifier.normalizeName(baseFont);
            if (normalizedName.contains("-") || normalizedName.contains(",") || normalizedName.contains(StringCipher.decode("")))
            {
                String styleSuffix = "";
                if (normalizedName.contains("-"))
                {
                    // Takes piece 1 of the split, so a name with two hyphens keeps only the middle
                    // part.
                    styleSuffix = StringUtil.split(normalizedName, '-')[1];
                }
                else if (normalizedName.contains(","))
                {
                    styleSuffix = StringUtil.split(normalizedName, ',')[1];
                }
                else if (normalizedName.contains(StringCipher.decode("")))
                {
                    int delimeterIndex = normalizedName.indexOf(StringMask.decode(""));
                    // Skips three characters from the start of the matched delimiter.
                    styleSuffix = normalizedName.substring(delimeterIndex + 3);
                }
                if (styleSuffix == null)
                {
                    return styleFlags;
                }
                // italic
                if (styleSuffix.contains("Italic") || styleSuffix.contains(StringCipher.decode("")))
                {
                    styleFlags |= 2;
                }
                // bold
                if (styleSuffix.contains("Bold") || styleSuffix.contains(StringMask.decode(""))
                        || styleSuffix.contains(StringCipher.decode("")) || styleSuffix.contains(StringMask.decode("")))
                {
                    styleFlags |= 1;
                }
                return styleFlags;
            }
            // For names with no delimiter, occurrences of the masked text are replaced by spaces,
            // and then the whole name is searched.
            normalizedName = normalizedName.replace(StringMask.decode(""), " ");
            if (normalizedName.contains("Italic") || normalizedName.contains(StringCipher.decode("")))
            {
                styleFlags |= 2;
            }
            if (normalizedName.contains("Bold") || normalizedName.contains(StringMask.decode("")))
            {
                styleFlags |= 1;
            }
        }
        return styleFlags;
    }

    private void loadToUnicode()
    {
        // Works only while no CMap is loaded, and needs fontDict to be non-null. A name value is
        // looked up in the bundled CMap archive, an indirect value is resolved to a stream, and
        // any other value is cast to a stream directly.
        if ((cmap == null) && fontDict.containsKey("ToUnicode"))
        {
            PdfObject unicodeObj = fontDict.get("ToUnicode");
            PdfStream unicodeStream = null;
            if (unicodeObj instanceof PdfName)
            {
                String cmapName = ((PdfName) unicodeObj).getValue();
                cmap = loadCMap(cmapName);
            }
            else if (unicodeObj instanceof PdfReference)
            {
                unicodeStream = ObjectCaster.tryCast(ObjectResolver.resolve(unicodeObj), PdfStream.class);
                unicodeStream.enableBeginSave();
            }
            else
            {
                unicodeStream = ObjectCaster.tryCast(unicodeObj, PdfStream.class);
            }
            if (unicodeStream != null)
            {
                ByteArrayStream stream = new ByteArrayStream(unicodeStream.getDataBytes());
                stream.setPosition(0);
                // The second CMap argument is true only when the encoding's type is 0. This is why
                // createFont sets the encoding before calling this method.
                if (getEncoding() != null)
                {
                    cmap = new CMap(stream, (getEncoding().getType() == 0),
                            true);
                }
                else
                {
                    cmap = new CMap(stream, false, true);
                }
            }
        }
    }

    /**
     * Looks the name up in the CMap resource archive under a fixed prefix and returns null when
     * there is no matching entry. After reading a matching entry it disposes both the entry and
     * the archive.
     */
    private CMap loadCMap(String cmapName)
    {
        CMap cMap = null;
        ZipArchive archive = null;
        CMap tmp = new CMap();
        archive = tmp.getResourceArchive();
        if ((archive != null) && archive.getEntries().containsKey(StringCipher.decode("") + cmapName))
        {
            ZipArchiveItem item = (ZipArchiveItem) archive.getEntries().get(StringMask.decode("") + cmapName);
            if (item != null)
            {
                cMap = new CMap(item.getDataStream());
                item.dispose();
                archive.dispose();
            }
        }
        return cMap;
    }

    public CMap getCMap()
    {
        // Loads the ToUnicode map on first use. It stays null when the font dictionary has no
        // ToUnicode entry.
        if (this.cmap == null)
        {
            loadToUnicode();
        }
        return cmap;
    }

    /**
     * True only when a ToUnicode CMap exists and contains the character. Fonts without one report
     * false for every character.
     */
    public boolean hasGlyph(char poChar)
    {
        boolean ret = false;
        if (getCMap() != null)
        {
            ret = cmap.containsChar(poChar);
        }

        return ret;

    }

    /**
     * A one-character string returns that character and an empty string returns 0. Longer strings
     * pack the low byte of each character big-endian: the character at j is shifted left by 8
     * times the number of characters after it.
     */
    public char toCharCode(String str)
    {
        char result = 0x0000;
        if (str.length() == 1)
        {
            result = str.charAt(0);
        }
        else if (str.length() > 1)
        {
            for (int j = 0; j < str.length(); ++j)
            {
                int diff = (str.charAt(j) & 0xFF) << 8 * (str.length() - j - 1);
                // Any shifted value above 0xFFFF is zeroed. Example: for three characters, the
                // first one's non-zero byte shifted by 16 is dropped, so only the last two
                // characters add bits.
                if (diff > 0xFFFF || diff < 0)
                {
                    diff = 0x0000;
                }
                int code = BigEndianCodec.packCode(diff);
                result |= code;
            }
        }
        return result;
    }
    
    /**
     * Needs cmap to be loaded already, since it reads the field without calling getCMap. Each
     * character is keyed by its hex string, taken from decodedTextHexs when that list matches the
     * text length and from CharNameMap otherwise.
     */
    public String decodeToText(String decodedText, boolean isUnicode, boolean isXpsConvert, List<String> decodedTextHexs)
    {
        boolean isXpsVerticalText = false;
        if (isXpsConvert && this.isVertical())
        {
            isXpsVerticalText = true;
        }

        String result = "";
        for (int i = 0; i < decodedText.length(); ++i)
        {
            int charCode = (int) decodedText.charAt(i);
            String unicode = "";

            if (decodedTextHexs.size() == decodedText.length())
                unicode = decodedTextHexs.get_Item(i);
            else unicode = CharNameMap.getName((char)charCode);

            // The hex string is parsed as base 16 and its length goes with it into the CharCode,
            // so "0041" and "41" make different codes.
            CharCode code = new CharCode(Integer.parseInt(unicode, 16), unicode.length());

            if (this.cmap.containsCode(code))
            {
                String mappedString = this.cmap.lookup(code, true);
                // For vertical text during XPS conversion, a one-character mapping is used as is.
                // A longer mapping is replaced by the original code, and an empty mapping adds
                // nothing.
                if (isXpsVerticalText)
                {
                    if (mappedString.length() == 1)
                    {
                        result = result + mappedString;
                    }
                    else if (mappedString.length() > 1)
                    {
                        result += (char)charCode;
                    }
                }
                else
                {
                    if (mappedString.length() > 1)
                    {
                        // In normal text, a multi-character mapping is passed through
                        // CharClassifier.toStandardName first.
                        result = result + CharClassifier.toStandardName(mappedString);
                    }
                    else
                    {
                        result = result + mappedString;
                    }
                }
            }
            else if(this.getEncoding() != null && this.getEncoding().getDifferences() != null && this.getEncoding().getDifferences().size() > 0)
            {
                // Without a CMap entry, a non-empty Differences map has the code unescaped by the
                // encoding and packed back into one character by toCharCode.
                result += toCharCode(this.getEncoding().unescape(Character.toString((char)charCode)));
            }
            else if (isUnicode)
            {
                // When none of these branches applies and isUnicode is false, the character is
                // dropped from the result.
                result += (char)charCode;
            }
        }
        return result;
    }

    public void dispose()
    {
        // Disposes every cached glyph before dropping the cache. fontDict and fontFile are kept.
        if (glyphCache != null)
        {
			for (Glyph g : glyphCache.getValues())
			{
                g.dispose();
            }
            glyphCache.clear();
            glyphCache = null;
        }
        encoding = null;
        baseFont = null;
        descriptor = null;
        cmap = null;
    }

    @Override
    public boolean equals(Object o)
    {
        // Two fonts are equal when their base font names match, which matches hashCode. Both
        // methods need a non-null base font name.
        if ((o instanceof PdfFont) && (((PdfFont) o).getBaseFont().equals(this.getBaseFont())))
        {
            return true;
        }
        return false;
    }

    @Override
    public String toString()
    {
        return this.getBaseFont();
    }

    @Override
    public int hashCode()
    {
        return this.getBaseFont().hashCode();
    }

    public IGenericList<Glyph> createGlyphList(String text)
    {
        IGenericList<Glyph> glyphs = null;
        if (encoding != null)
        {
            glyphs = encoding.getGlyphs(this, text);
        }
        else
        {
            char[] chars = text.toCharArray();
            glyphs = new List<Glyph>(chars.length);
            for (char c : chars)
            {
                c = (char) (c & 0xff);
                glyphs.addItem(getOrLoadGlyph(c, null));
            }
        }
        return glyphs;
    }

    public static void copyEntries(IGenericDictionary dest, PdfDictionary source)
    {
        // Every key of the source dictionary is cast to PdfName, and each entry is copied under
        // the same key.
        for (Object key : (Iterable) source.getKeys())
        {
            PdfName name = (PdfName) key;
            dest.addItem(name, source.get(ObjectCaster.tryCast(name, PdfName.class)));
        }
    }

    public static boolean isDelimiter(int c)
    {
        // The ten PDF delimiter characters: parentheses, angle brackets, square brackets, braces,
        // slash and percent.
        switch (c)
        {
            case '(':
            case ')':
            case '<':
            case '>':
            case '[':
            case ']':
            case '{':
            case '}':
            case '/':
            case '%':
                return true;

            default:
                return false;
        }
    }

    public static boolean isWhitespace(int c)
    {
        switch (c)
        {
            // The six PDF whitespace bytes: NUL, tab, line feed, form feed, carriage return and
            // space.
            case 0:
            case 9:
            case 10:
            case 12:
            case 13:
            case 32:
                return true;

            default:
                return false;
        }
    }

    public static boolean isRegularChar(int c)
    {
        return !(isWhitespace(c) || isDelimiter(c));
    }

    public static byte[] toByteArray(String input)
    {
        byte[] output = new byte[input.length()];
        for (int i = 0, n = i; i < input.length(); ++n)
        {
            char c = input.charAt(i);
            output[n] = (byte) c;
            ++i;
        }
        return output;
    }

    public static PdfFont createFont(PdfObject obj)
    {
        PdfFont result = null;
        PdfDictionary dict = null;
        // An object that is already a PdfFont is returned unchanged.
        result = ObjectCaster.tryCast(obj, PdfFont.class);
        if (result != null)
        {
            return result;
        }
        if (obj instanceof PdfReference)
        {
            // For a reference, the target dictionary is fetched and enableBeginSave is called on
            // it before any entries are read.
            dict = ObjectCaster.tryCast(ObjectCaster.tryCast(obj, PdfReference.class).getObject(), PdfDictionary.class);
            if (dict != null)
            {
                dict.enableBeginSave();
            }
        }
        String subtype = null;
        String fontName = null;
        FontEncoding fontEncoding = null;
        FontDescriptor descriptor = null;
        subtype = getNameValue(obj, "Subtype");
        if (subtype == null)
        {
            // Falls back to a second key when Subtype is missing.
            subtype = getNameValue(obj, "");
        }
        PdfObject baseFontObj = getEntry(obj, "BaseFont");
        PdfObject encodingObj = getEntry(obj, "Encoding");
        PdfObject descriptorObj = getEntry(obj, "FontDescriptor");
        // The font name comes from BaseFont, resolved if indirect. When BaseFont is absent it
        // comes from Name, which is not resolved.
        if (baseFontObj != null)
        {
             fontName = ObjectCaster.tryCast(ObjectResolver.resolve(baseFontObj), PdfName.class).getValue();
            if (encodingObj != null)
            {
                fontEncoding = new FontEncoding(subtype, obj, encodingObj, fontName);
            }
            else if ("Type1".equals(subtype))
            {
                fontEncoding = new FontEncoding(subtype, obj, new PdfName(), fontName);
            }
        }
        else
        {
            baseFontObj = getEntry(obj, "Name");
            if (baseFontObj != null)
            {
                 fontName = ObjectCaster.tryCast(baseFontObj, PdfName.class).getValue();
            }
            if (encodingObj != null)
            {
                fontEncoding = new FontEncoding(subtype, obj, encodingObj, fontName);
            }
            else if ("Type1".equals(subtype))
            {
                fontEncoding = new FontEncoding(subtype, obj, new PdfName(), fontName);
            }
        }
        if (descriptorObj != null)
        {
            descriptor = new FontDescriptor(descriptorObj);
        }
        else
        {
            // Without a FontDescriptor entry, the descriptor is built from the font name alone.
            descriptor = new FontDescriptor(fontName);
        }
        if ((descriptorObj != null) && (descriptor.getFontFile() != null))
        {
            PdfStream fontFile = ObjectCaster.tryCast(ObjectResolver.resolve(descriptor.getFontFile()), PdfStream.class);
            String temp = ObjectCaster.tryCast(fontFile.get("Subtype"), PdfName.class).getValue();
            temp = ObjectCaster.tryCast(fontFile.get("Subtype"), PdfName.class).getValue();
            // A Type1 font whose FontFile stream has Subtype OpenType is built as a TrueType font.
            if (temp.equals("OpenType") && subtype.equals("Type1"))
            {
                subtype = "TrueType";
            }
        }
        if (subtype.equals("Type0"))
        {
            result = new CompositeFont(fontName, obj, descriptor);
            if ((descriptorObj == null) && (ObjectCaster.tryCast(result, CompositeFont.class).descendants.length > 0))
            {
                // A Type0 font with no FontDescriptor of its own takes the first descendant's
                // descriptor.
                result.descriptor = ObjectCaster.tryCast(result, CompositeFont.class).descendants[0].descriptor;
            }
        }
        else if (subtype.equals("Type1") || (subtype.equals("MMType1")) || subtype.equals(""))
        {
            // Type1, MMType1 and the empty subtype get Type1Font when a font program is present
            // and SimpleType1Font otherwise.
            if ((descriptor != null) && (descriptor.getFontFile() != null))
            {
                result = new Type1Font(fontName, obj, descriptor, false);
            }
            else
            {
                result = new SimpleType1Font(fontName, obj, descriptor);
            }
        }
        else if (subtype.equals("TrueType"))
        {
            if (descriptor.getFontFile2() != null)
            {
                result = new TrueTypePdfFont(fontName, obj, descriptor);
            }
            else
            {
                result = new TrueTypePdfFont(fontName, obj, descriptor);
            }
        }
        else if (subtype.equals("Type3"))
        {
            result = new Type3Font(fontName, obj, descriptor);
        }
        else if (subtype.equals("CIDFontType2"))
        {
            result = new CidFont(fontName, obj, descriptor);
        }
        else if (subtype.equals("CIDFontType0"))
        {
            result = new CidFont(fontName, obj, descriptor);
            ((TrueTypePdfFont) result).isCidType0 = true;
        }
        // An unrecognized subtype leaves the result null and the method returns null.
        if (result != null)
        {
            if (result instanceof TrueTypePdfFont)
            {
                ((TrueTypePdfFont) result).setSubsetFlag(false);
            }
            result.setSubtype(subtype);
            result.setEncoding(fontEncoding);
            result.isPredefinedEncoding = false;
            if (encodingObj instanceof PdfName)
            {
                String enc = ObjectCaster.tryCast(encodingObj, PdfName.class).getValue();
                if (enc.endsWith(""))
                {
                    result.isPredefinedEncoding = true;
                }
            }
            // Vertical starts as the opposite of the descriptor's non-symbolic flag.
            if (result.getDescriptor().isNonSymbolic())
            {
                result.vertical = false;
            }
            else
            {
                result.vertical = true;
            }
            // Runs after setEncoding because building the CMap reads the encoding type.
            result.loadToUnicode();
            if (result instanceof TrueTypePdfFont)
            {
                // For TrueTypePdfFont results, vertical survives only when isCidType0 is set.
                result.vertical = result.vertical && ((TrueTypePdfFont) result).isCidType0;
            }
            result.style = result.parseStyleFlags();
        }
        return result;
    }
}
