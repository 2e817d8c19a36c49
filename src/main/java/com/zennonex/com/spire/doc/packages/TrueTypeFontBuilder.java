package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.PdfDocument;
import com.zennonex.com.spire.pdf.graphics.PdfFontBase;
import com.zennonex.com.spire.pdf.graphics.PdfFontFamily;
import com.zennonex.com.spire.pdf.graphics.PdfFontStyle;
import com.zennonex.com.spire.pdf.graphics.PdfTrueTypeFont;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

/**
 * Builder for TrueType fonts.
 */
public class TrueTypeFontBuilder implements FontInternals {
    /**
     * Scale coefficient.
     */
    private static final float SCALE = 72000.0F;

    /**
     * Font cache.
     */
    private FontCache cache = null;

    /**
     * Name of the encoding.
     */
    private final String encodingName = "WinAnsiEncoding"; //$NON-NLS-1$

    /**
     * Suffix of bold italic font names.
     */
    private static final String BOLD_ITALIC_SUFFIX = ",BoldItalic"; //$NON-NLS-1$

    /**
     * Suffix of bold font names.
     */
    private static final String BOLD_SUFFIX = ",Bold"; //$NON-NLS-1$

    /**
     * Suffix of italic font names.
     */
    private static final String ITALIC_SUFFIX = ",Italic"; //$NON-NLS-1$

    /**
     * Internal font metrics.
     */
    private OutlineMetrics metrics = new OutlineMetrics();

    /**
     * Font for which metrics is required.
     */
    private FontStyle fontStyle;

    /**
     * Font size.
     */
    private float size;

    /**
     * Font dictionary.
     */
    private PdfDictionary fontDictionary;

    /**
     * Widths of font glyphs.
     */
    private GlyphWidths glyphWidths;

    private TrueTypeFontInfo fontInfo;

    /**
     * Returns "true" if the font is symbolic.
     * 
     * @return True if the font is symbolic.
     */
    private boolean isSymbolicFlag1() {
        boolean result1 = false;

        if (((metrics.textMetrics.pitchAndFamily & 0xFF)
                & (PitchAndFamily.PITCH_BIT.getValue() & 0xFF)) != PitchAndFamily.PITCH_BIT.getValue()) {
            result1 = true;
        }

        return result1;
    }

    private byte[] readFileBytes(File file) {

        ByteArrayOutputStream out = new ByteArrayOutputStream(((int) file.length()));
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(file));
            int bufferSize = 1024 * 4;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while (-1 != (len = input.read(buffer, 0, bufferSize))) {
                out.write(buffer, 0, len);
            }
            byte[] array = out.toByteArray();
            out.close();
            return array;
        } catch (FileNotFoundException fileException) {
            fileException.printStackTrace();

        } catch (IOException ioError) {
            ioError.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Generates font descriptor for TrueType font.
     * 
     * @return The font descriptor.
     */
    private PdfDictionary buildFontDescriptor() {
        PdfDictionary fontDescriptor = new PdfDictionary();
        TextMetrics tables = this.metrics.textMetrics;
        fontDescriptor.set("Type", new PdfName("FontDescriptor")); //$NON-NLS-1$
        fontDescriptor.set("FontName", new PdfName(buildFontName())); //$NON-NLS-1$
        fontDescriptor.set("Flags", new NumberPrimitive(buildFlags())); //$NON-NLS-1$
        fontDescriptor.set("FontBBox", ArrayPrimitive.fromRectangle(buildBoundingBox())); //$NON-NLS-1$
        fontDescriptor.set("MissingWidth", new NumberPrimitive(tables.averageCharWidth)); //$NON-NLS-1$
        fontDescriptor.set("StemV", new NumberPrimitive((this.fontStyle.isBold2() ? 144 : 72))); //$NON-NLS-1$
        fontDescriptor.set("StemH", new NumberPrimitive((this.fontStyle.isBold2() ? 144 : 72))); //$NON-NLS-1$
        fontDescriptor.set("ItalicAngle", //$NON-NLS-1$
                new NumberPrimitive(((this.fontStyle.isItalic2() ? (this.metrics.italicAngle / 10) : 0)))); //$NON-NLS-1$
        fontDescriptor.set("CapHeight", new NumberPrimitive(this.metrics.capHeight & 0xFFFFFFFFL)); //$NON-NLS-1$
        fontDescriptor.set("XHeight", new NumberPrimitive((int) (this.metrics.xHeight & 0xFFFFFFFFL))); //$NON-NLS-1$
        fontDescriptor.set("Ascent", new NumberPrimitive(this.metrics.ascent)); //$NON-NLS-1$
        fontDescriptor.set("Descent", new NumberPrimitive(this.metrics.descent)); //$NON-NLS-1$
        fontDescriptor.set("Leading", //$NON-NLS-1$
                new NumberPrimitive((this.metrics.lineAscent - this.metrics.lineDescent
                        + ((int) (this.metrics.lineGap & 0xFFFFFFFFL))))); //$NON-NLS-1$
        fontDescriptor.set("MaxWidth", new NumberPrimitive(tables.maxCharWidth)); //$NON-NLS-1$
        fontDescriptor.set("AvgWidth", new NumberPrimitive(tables.averageCharWidth)); //$NON-NLS-1$
        return fontDescriptor;
    }

    /**
     * Creates a reader over the font data.
     * 
     * @return The new reader.
     */
    private BinaryStreamReader createFontReader() {
        FontInputStream fontStream = null;
        if (fontStyle != null) {
            fontStream = new ByteArrayStream(loadFontBytes(this.fontStyle));
        }
        return new BinaryStreamReader(fontStream, TrueTypeReader.encoding);
    }

    /**
     * Checks whether the given character is a name byte.
     * 
     * @param ch The character.
     * @return 'true' if the character is a name byte, otherwise 'false'.
     */
    private boolean isNameByte(byte ch) {
        char c = (char) (ch & 0xFF);
        return isNameChar(c);
    }

    /**
     * Generates the font dictionary.
     * 
     * @param fontDescriptor Font descriptor.
     */
    private void buildFontDictionary(PdfDictionary fontDescriptor) {
        if (fontDescriptor == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.fontDictionary.set("Type", new PdfName("Font")); //$NON-NLS-1$
        this.fontDictionary.set("Subtype", new PdfName("TrueType")); //$NON-NLS-1$
        this.fontDictionary.set("BaseFont", new PdfName(buildFontName())); //$NON-NLS-1$
        this.fontDictionary.set("FontDescriptor", new ReferenceHolder(fontDescriptor)); //$NON-NLS-1$
        this.fontDictionary.set("FirstChar", new NumberPrimitive(this.glyphWidths.firstChar)); //$NON-NLS-1$
        int lastChar = this.isSymbolicFlag1() ? this.glyphWidths.firstChar : this.glyphWidths.lastChar;
        this.fontDictionary.set("LastChar", new NumberPrimitive(lastChar)); //$NON-NLS-1$
        this.fontDictionary.set("Widths", this.glyphWidths.getWidthTable().toPdfArray()); //$NON-NLS-1$

        if (this.fontStyle.getCharSet() != (byte) FontCharSet.SYMBOL.getValue()) {
            this.fontDictionary.set("Encoding", new PdfName(encodingName)); //$NON-NLS-1$
        }
    }

    /**
     * Types whose sizes are summed.
     */
    private List<Class> primitiveTypeList;

    /**
     * Sums the sizes of the fields whose types are listed.
     */
    private long sumFieldSizes(Field[] fields) {
        long globalSize = 0;
        for (Field field : fields) {
            if (((Class) field.getGenericType()).getName().contains(TextDecoder.decode(""))) { //$NON-NLS-1$
                Field[] fs = ((Class) field.getGenericType()).getClass().getFields();
                for (Field f : fs) {
                    if (primitiveTypeList.contains(((Class) f.getGenericType()))) {
                        long size = TypeSizes.sizeOf(((Class) f.getGenericType()));
                        globalSize += size;
                    }
                }
            } else {
                if (primitiveTypeList.contains(((Class) field.getGenericType()))) {
                    long size = TypeSizes.sizeOf(((Class) field.getGenericType()));
                    globalSize += size;
                }
            }
        }
        return globalSize;
    }

    /**
     * Primitive types.
     */
    private final Class[] primitiveTypes = { /* object. */Pointer.class,
            /* long */ long.class, Long.class, /* int */ int.class, Integer.class,
            /* short */ short.class, Short.class,
            /* byte */ byte.class, Byte.class,
            /* char */ char.class, Character.class,
            /* boolean */ boolean.class, Boolean.class,
            /* float */ float.class, Float.class,
            /* double */ double.class, Double.class };

    /**
     * Checks whether the string has characters above the Latin 1 block.
     * 
     * @param value The string to examine.
     * @return True if the string has such characters.
     */
    private boolean hasWideChars(String value) {
        for (char word : value.toCharArray()) {
            if (word > 0xFF) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return true if character is Latin 1 character.
     * 
     * @param ch The character.
     * @return Returns true if character is Latin 1 character.
     */
    @Override
    public  boolean isLatin1(char ch) {
        boolean result1 = false;
        if (ch <= 0xFF) {
            result1 = true;
        }
        return result1;
    }

    /**
     * Reads font information from TrueType file.
     */
    private void initialize() {
        BinaryStreamReader reader = createFontReader();

        try {
            TrueTypeReader trueTypeFile = null;
            trueTypeFile = new TrueTypeReader(reader, this.fontStyle);
            this.fontInfo = trueTypeFile.getFontInfo();
            trueTypeFile.close();
            trueTypeFile = null;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Returns width of the specified line.
     * 
     * @param line Line for which width should be measured.
     * @return Width of the specified line.
     */
    @Override
    public int measureWidth(String line) {
        if (line == null) {
            throw new NullPointerException("line"); //$NON-NLS-1$
        }
        int width = 0;
        for (int i = 0, len = line.length(); i < len; ++i) {
            width = width + this.getCharWidth(line.charAt(i));
        }
        return width;
    }

    /**
     * Returns "true" if the text rendered by the font has fixed pitch.
     * 
     * @return True if the text rendered by the font has fixed pitch.
     */
    private boolean isFixedPitch() {
        boolean result = false;

        if (this.metrics.textMetrics.charSet == (byte) FontCharSet.SYMBOL.getValue()) {
            result = true;
        }
        return result;
    }

    /**
     * Returns a font dictionary.
     * 
     * @return A font dictionary.
     */
    @Override
    public PrimitiveObject getDictionary() {
        return this.fontDictionary;
    }

    /**
     * Returns information about how many glyphs of text are actually encoded in the font and how much is the space between glyphs.
     * 
     * @return An object that stores information about how many glyphs of text are actually encoded in the font and how much is the space between glyphs.
     */
    @Override
    public GlyphWidths getMetrics() {
        return this.glyphWidths;
    }

    /**
     * Creates a zero-filled widths array covering the character range.
     * 
     * @param dc Device context.
     * @return The array of character widths.
     */
    private int[] createWidthArray(Pointer dc) {
        int firstChar = this.glyphWidths.firstChar;
        int lastChar =
                this.isSymbolicFlag1()
                        ? this.glyphWidths.firstChar
                        : this.glyphWidths.lastChar;

        int[] charWidths = new int[(lastChar - firstChar) + 1];

        return charWidths;
    }

    /**
     * Releases the font dictionary and the font.
     */
    @Override
    public void dispose() {
        if (this.fontDictionary != null) {
            this.fontDictionary.clear();
            this.fontDictionary = null;
        }
        if (this.fontStyle != null) {
            this.fontStyle.dispose();
            this.fontStyle = null;
        }
        this.glyphWidths = null;
    }

    /**
     * Determines whether a string has only Latin 1 code points.
     * 
     * @param value The String to examine.
     * @return True if string has only Latin 1 code points.
     */
    @Override
    public boolean isLatin1String(String value) {
        if (value == null) {
            return false;
        }
        boolean isLatin1 = true;
        for (int i = 0, length = value.length(); i < length; i++) {
            if ((isLatin1 = isLatin1(value.charAt(i))) == false) {
                break;
            }
        }
        return isLatin1;
    }

    /**
     * Is current font same instance as font parameter.
     * 
     * @param font Font for which check is made.
     * @return Is current font same instance as font parameter.
     */
    @Override
    public boolean isSameFont(PdfFontBase font) {
        boolean isSame = false;

        PdfTrueTypeFont trueTypeFont = ObjectCaster.tryCast(font, PdfTrueTypeFont.class);
        if (trueTypeFont != null && !trueTypeFont.isUnicode()) {
            if ((trueTypeFont.getFontInternals().getFont()) != null) {
                if (fontStyle != null) {
                    boolean isNamesEqual =
                            fontStyle.getFontName().equals(
                                    trueTypeFont.getFontInternals().getMetrics().name);
                    boolean areStyleBitsEqual =
                            (fontStyle.getStyleBits() & ~0x0C) == (trueTypeFont.getFontInternals()
                                    .getFont().getStyleBits() & ~0x0C);
                    if (isNamesEqual && areStyleBitsEqual) {
                        isSame = true;
                    }
                }
            }
        }

        return isSame;
    }

    private void fillMetrics(Pointer dc) {
        TextMetrics tables = this.metrics.textMetrics;

        // Fall back to the text metrics when the ascent or descent is missing;
        // the descent is kept negative.
        if (this.metrics.lineAscent == 0) {
            this.metrics.lineAscent = tables.ascent;
        }
        if (this.metrics.lineDescent == 0) {
            this.metrics.lineDescent = -Math.abs(tables.descent);
        }

        // Obtain the ascent and descent of the font
        this.glyphWidths.ascent = this.metrics.lineAscent;
        this.glyphWidths.descent = this.metrics.lineDescent;

        // Get the first character to form the character widths table
        glyphWidths.firstChar = tables.firstChar & 0xFF;

        // Get the last character to form the character widths table
        glyphWidths.lastChar = tables.lastChar & 0xFF;
        glyphWidths.height =
                this.metrics.lineAscent - this.metrics.lineDescent
                        + ((int) (this.metrics.lineGap & 0xFFFFFFFFL));
        glyphWidths.lineGap = (int) (this.metrics.lineGap & 0xFFFFFFFFL);
        glyphWidths.size = this.size;
        glyphWidths.setWidthTable(new WidthTable(createWidthArray(dc)));
        glyphWidths.name = this.fontStyle.getFontName();
        glyphWidths.postScriptName = buildFontName();
        glyphWidths.subscriptSizeFactor =
                (float) (this.metrics.emSquare & 0xFFFFFFFFL) / (this.metrics.subscriptSize
                        .x + this.metrics.subscriptSize.y);
        glyphWidths.superscriptSizeFactor =
                (float) (this.metrics.emSquare & 0xFFFFFFFFL) / (this.metrics.superscriptSize
                        .x + this.metrics.superscriptSize.y);

    }

    /**
     * Loads font from its bytes.
     * 
     * @param font The {@link FontStyle} instance.
     * @return Array of bytes with loaded font.
     */
    private byte[] loadFontBytes(FontStyle font) {
        if (font == null) {
            throw new ArgumentNullException("font"); //$NON-NLS-1$
        }
        if (PdfDocument.getEnableFontCache() && (cache != null)
                && cache.getFontBytesMap().containsKey(font)) {
            return (byte[]) cache.getFontBytesMap().get(font);
        }

        byte[] fileContent = null;
        // Current fontData.
        FontData fontData =
                FontRegistry.getInstance().findFontWithFallback(
                        this.fontStyle.getFamily2().getFontName(),
                        this.fontStyle.getStyleBits(),
                        this.fontStyle.getFamily2().getFontName());
        if (fontData.isInCollection()) {
            TrueTypeFontSubsetter subset = new TrueTypeFontSubsetter();
            ByteArrayStream stream = new ByteArrayStream();
            subset.writeAllTables(fontData, stream);
            fileContent = new byte[(int) stream.getLength()];
            stream.setPosition(0);
            stream.read(fileContent, 0, fileContent.length);
            stream.dispose();
        } else {
            FontInputStream subset = fontData.getSource().openStream();
            FontInputStream tempStream = subset;
            fileContent = new byte[(int) subset.getLength()];
            subset.read(fileContent, 0, fileContent.length);
            tempStream.dispose();
        }

        if (PdfDocument.getEnableFontCache() && (cache != null)
                && !cache.getFontBytesMap().containsKey(font)) {
            cache.getFontBytesMap().put(font, fileContent);
        }

        return fileContent;
    }

    /**
     * Returns "true" if the font has serifs, "false" - if it does not.
     * 
     * @return True if the font has serifs, False - if it does not.
     */
    private boolean isSerif() {
        boolean isSerif = false;

        if (((this.metrics.textMetrics.pitchAndFamily & 0xFF) & (PitchAndFamily.SERIF_BITS.getValue() & 0xFF)) == PitchAndFamily.SERIF_BITS
                .getValue()) {
            isSerif = true;
        }

        return isSerif;
    }

    /**
     * Load metrics of the font.
     */
    private void loadMetrics() {

        Class type = OutlineMetrics.class;
        this.metrics = new OutlineMetrics();

        Field[] fields = type.getFields();
        // Sum size of fields.
        this.metrics.structSize = sumFieldSizes(fields);
        // Fill the glyph widths: names, ascent, descent and character range
        fillMetrics(null);

        Bitmap fontBitmap = new Bitmap(1, 1);
        try {
            Graphics g = Graphics.fromBitmap(fontBitmap);
            try {
                float emSize = TrueTypeFontBuilder.SCALE / g.getDpiX();
                new FontStyle(this.fontStyle.getFontName(), emSize,
                        this.fontStyle.getStyleBits(), 3);
                // Get family and styles
                PdfFontFamily fontFamily = PdfFontFamily.fromName(this.fontStyle.getFontName());
                EnumSet<PdfFontStyle> styles = PdfFontStyle.fromStyleBits(this.fontStyle.getStyleBits());
                // Get the metrics of the matching standard font
                GlyphWidths gWidth = FontMetricsFactory.getMetrics(fontFamily, styles, emSize);
                // Use its glyph widths
                this.glyphWidths.setWidthTable(gWidth.getWidthTable());
                // Get width of space
                this.metrics.textMetrics.averageCharWidth = this.getCharWidth(' ');
            } finally {
                if (g != null) {
                    g.dispose();
                    g = null;
                }
            }
        } finally {
            if (fontBitmap != null) {
                fontBitmap.dispose();
                fontBitmap = null;
            }
        }

    }

    /**
     * Creates TrueType font builder.
     */
    @Override
    public void build() {
        // Create a new font dictionary
        this.fontDictionary = new PdfDictionary();
        // Create a GlyphWidths object
        this.glyphWidths = new GlyphWidths();

        // Load metrics
        loadMetrics();

        // Generate the font descriptor
        PdfDictionary fontDescriptor = buildFontDescriptor();

        // Generate the font dictionary
        buildFontDictionary(fontDescriptor);
    }

    /**
     * Gets the font size.
     * 
     * @return The font size.
     */
    @Override
    public float getFontSize() {
        return this.size;
    }

    /**
     * Returns width of the specified character.
     * 
     * @param ch Character for which width should be obtained.
     * @return Width of the specified character.
     */
    @Override
    public int getCharWidth(char ch) {
        int charWidth = 0;
        int charCode = ch;
        int startChar = this.metrics.textMetrics.firstChar & 0xFF;
        charCode = charCode - startChar;
        AbstractWidthTable widthTable = this.glyphWidths.getWidthTable();
        if ((charCode < 0) || (charCode >= ObjectCaster.tryCast(widthTable, WidthTable.class).getCount())) {
            charWidth = this.metrics.textMetrics.averageCharWidth;
        } else {
            charWidth = widthTable.getWidth(charCode);
        }
        return charWidth;
    }

    /**
     * Gets the underlying information.
     * 
     * @return An instance of the underlying information of the src.
     */
    @Override
    public TrueTypeFontInfo getFontInfo() {
        return this.fontInfo;
    }

    /**
     * Builds and returns font name.
     * 
     * @return built font name.
     */
    private String buildFontName() {
        // Start with the font name
        StringBuilder builder = new StringBuilder();
        builder.append(this.fontInfo.fontName);
        if (this.fontStyle.isBold2() && !this.fontInfo.isBold()
                && this.fontStyle.isItalic2() && !this.fontInfo.isItalic()) {
            StringBuilderUtil.append(builder, BOLD_ITALIC_SUFFIX);
        } else if (this.fontStyle.isBold2() && !this.fontInfo.isBold()) {
            StringBuilderUtil.append(builder, BOLD_SUFFIX);
        } else if (this.fontStyle.isItalic2() && !this.fontInfo.isItalic()) {
            StringBuilderUtil.append(builder, ITALIC_SUFFIX);
        }
        return builder.toString();
    }

    /**
     * Generates font flags for TrueType font.
     * 
     * @return Flags.
     */
    private int buildFlags() {
        int flags = 0;

        if (isSymbolicFlag1()) {
            flags |= FontFlags.FIXED_PITCH.getValue();
        }
        if (!isNonSymbolic()) {
            flags |= FontFlags.SERIF.getValue();
        }
        if (isFixedPitch()) {
            flags |= FontFlags.SYMBOLIC.getValue();
        }
        if (isSerif()) {
            flags |= FontFlags.SCRIPT.getValue();
        }
        if (!isFixedPitch()) {
            flags |= FontFlags.NONSYMBOLIC.getValue();
        }
        if (this.fontStyle.isItalic2()) {
            flags |= FontFlags.ITALIC.getValue();
        }

        return flags;
    }

    /**
     * Indicates whether a character code is above Latin-1 block.
     * 
     * @param word The character to check.
     * @return True if the specified char is above Latin1 block.
     */
    private boolean isAboveLatin1(char word) {
        if (word > 0xFF) {
            return true;
        }
        return false;
    }

    /**
     * Returns "true" if the font is non-symbolic.
     * 
     * @return True if the font is non-symbolic.
     */
    private boolean isNonSymbolic() {
        boolean result = false;

        if (((this.metrics.textMetrics.pitchAndFamily & 0xFF) & (PitchAndFamily.NON_SYMBOLIC_BITS.getValue() & 0xFF)) == PitchAndFamily.NON_SYMBOLIC_BITS
                .getValue()) {
            result = true;
        }

        return result;
    }

    /**
     * Gets the font.
     * 
     * @return The font.
     */
    @Override
    public FontStyle getFont() {
        return this.fontStyle;
    }

    private String getEmptyName() {
        return null;
    }

    private String encodeFontName(String fontName) {
        if (fontName == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        StringBuilder builder = new StringBuilder();
        if (this.hasWideChars(fontName)) {
            for (char word : fontName.toCharArray()) {
                if (!this.isAboveLatin1(word)) {
                    if (this.isNameChar(word)) {
                        builder.append(word);

                    } else {
                        StringBuilderUtil.appendFormat(builder, TextDecoder.decode(""), (byte) word);

                    }
                } else {
                    builder.append(word);

                }
            }

        } else {
            for (byte bte : PdfTrueTypeFont.ENCODING.getBytes(fontName)) {
                if (this.isNameByte(bte)) {
                    builder.append((char) (bte & 0xFF));

                } else {
                    StringBuilderUtil.appendFormat(builder, StringDecoder.decode(""), (byte) bte);

                }
            }

        }
        return builder.toString();
    }

    /**
     * Checks whether the given character is a valid character for the name.
     * 
     * @param ch The character.
     * @return 'true' if the character is a valid character for the name, otherwise 'false'.
     */
    private boolean isNameChar(char ch) {
        if (Character.isLetter(ch) || CharClassifier.isDigit(ch)) {
            return true;
        } else {
            return false;
        }
    }

    private Rectangle3 buildBoundingBox() {
        int left = this.metrics.fontBox.left; // XMin
        int right = this.metrics.fontBox.right; // XMax

        int top = this.metrics.lineDescent; // YMin
        int bottom = (int) (this.metrics.lineAscent + (this.metrics.lineGap & 0xFFFFFFFFL)); // YMax

        return new Rectangle3(left, top, right - left, bottom - top);
    }

    /**
     * Creates an instance of TrueTypeFontBuilder class.
     * 
     * @param ft - Font which will be described.
     * @param pfSize - Font size.
     * @param cacheFont - Font cache.
     */
    public TrueTypeFontBuilder(FontStyle ft, float pfSize, FontCache cacheFont) {
        this.primitiveTypeList = Arrays.asList(primitiveTypes);
        if (ft == null) {
            throw new ArgumentNullException("font"); //$NON-NLS-1$
        }
        this.cache = cacheFont;
        this.fontStyle = ft;
        this.size = pfSize;
        initialize();
    }
}
