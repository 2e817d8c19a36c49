package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.PdfDocument;
import com.zennonex.com.spire.pdf.graphics.PdfFontBase;
import com.zennonex.com.spire.pdf.graphics.PdfTrueTypeFont;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class EmbeddedTrueTypeFont implements FontProgram {
  private static final int   BFRANGE_LIMIT   = 100;

  private static final char  SPACE_INDEX     = 32;      // ' ';

  private static final int   FLAGS_MASK      = 1 | 8 | 2;

  private static final char[] ALPHABET       = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
      .toCharArray();

  private static final String DISPLAY = "DISPLAY";

  private static final String REGISTRY = "Adobe";

  // CMap
  private static final String CMAP_PREFIX = "/CIDInit /ProcSet findresource begin\n12 dict begin\nbegincmap\r\n"
      + "/CIDSystemInfo << /Registry (Adobe)/Ordering (UCS)/Supplement 0>> def\n"
      + "/CMapName /Adobe-Identity-UCS def\n/CMapType 2 def\n1 begincodespacerange\r\n";

  private static final String CMAP_FOOTER = "endbfrange\nendcmap\n"
      + "CMapName currentdict /CMap defineresource pop\nend end\r\n";

  private static final String BFRANGE_BEGIN  = "beginbfrange\r\n", BFRANGE_END = "endbfrange\r\n",
      CODESPACE_END  = "endcodespacerange\r\n";

  private TrueTypeReader fontParser;

  private FontCache fontCache = null;

  private String baseFontName;

  private PdfDictionary fontDictionary;

  private PdfDictionary cidFontDictionary;

  private PdfStream fontFileStream, toUnicodeStream;

  private EncodingType encodingType;

  private GlyphWidths fontMetrics;

  public TrueTypeFontInfo fontInfo;

  private FontStyle sourceFont;

  private String filePath;

  private float fontSize;

  private FontInputStream fontStream;

  private void addToUnicodeEntry(Object sender, EventArgs args) {
    if (usedCharacters != null && usedCharacters.size() > 0 &&
        !fontDictionary.containsKey("ToUnicode")) {
      fontDictionary.set("ToUnicode", new PdfReference(toUnicodeStream));
    }
  }

  private void hookToUnicodeSave() {
    toUnicodeStream.beginSave.add(new EventHandler() {
      @Override
      public void invoke(Object sender, EventArgs args) {
        rebuildToUnicode(sender, args);
      }
    });
  }

  private void hookFontFileSave() {
    fontFileStream.beginSave.add(new EventHandler() {
      @Override
      public void invoke(Object sender, EventArgs args) {
        onFontFileSave(sender, args);
      }
    });
  }

  private void onFontFileSave(Object sender, EventArgs args) {
    writeFontFile();
  }

  private void initFontDict() {
    fontDictionary.beginSave.add(new EventHandler() {
      @Override
      public void invoke(Object sender, EventArgs args) {
        addToUnicodeEntry(sender, args);
      }
    });
    fontDictionary.set("Type", new PdfName("Font"));
    fontDictionary.set("BaseFont", new PdfName(baseFontName));
    long flags = 0L;
    if ((flags & 0xFFFFFFFFL) > 0L) {
      fontDictionary.set("Flags", new PdfNumber(flags & 0xFFFFFFFFL));
    }
    if (encodingType == EncodingType.IDENTITY) {
      fontDictionary.set("Subtype", new PdfName("Type0"));
      fontDictionary.set("Encoding", new PdfName("Identity-H"));
      PdfArray descendants = new PdfArray();
      final PdfDictionary id = cidFontDictionary;
      descendants.add(new PdfReference(id));
      fontDictionary.set("DescendantFonts", descendants);
    }
    else {
      fontDictionary.set("Subtype", new PdfName("TrueType"));
      fontDictionary.set("Encoding", new PdfName("WinAnsiEncoding"));
      fontDictionary.set("Widths", new PdfArray(fontInfo.widths));
      fontDictionary.set("FirstChar", new PdfNumber(0));
      fontDictionary.set("LastChar", new PdfNumber(255));
      PdfObject descriptor = createFontDescriptor();
      fontDictionary.set("FontDescriptor", new PdfReference(descriptor));
    }
  }

 /** Initializes a TrueType font object from a font program stream.
  * @param fontStream The font program stream.
  * @param fontSize The point size of the font.
  * @param encodingType Specifies the type of font encoding.
  * @param cache The font cache, may be null.
  */
  public EmbeddedTrueTypeFont(FontInputStream fontStream, float fontSize, EncodingType encodingType, FontCache cache) {
    if (fontStream == null) {
      throw new NullPointerException("font");
    }
    fontCache = cache;
    this.fontStream = fontStream;
    this.fontSize = fontSize;
    this.encodingType = encodingType;
    byte[] ttfbytes = new byte[(int) fontStream.getLength()];
    fontStream.read(ttfbytes, 0, ttfbytes.length);
    ByteArrayStream byteArraystream = new ByteArrayStream(ttfbytes);
    try {
      parseFontStream(byteArraystream);
    }
    finally {
      if (byteArraystream != null) {
        byteArraystream.close();
      }
    }
  }

  /** Returns the source font information object from which the TrueType font is created.
   * @return The FontStyle instance from which the font is created.
   */
  @Override
  public final com.zennonex.com.spire.doc.packages.FontStyle getSourceFont()
  {
    return this.sourceFont;
  }

  private void parseFont() {
    FontReader fontReader = openFontStream();
    try {
      fontParser = new TrueTypeReader(fontReader, sourceFont);
      fontParser.load();
      fontInfo = fontParser.getFontInfo();
    }
    finally {
      if (fontReader != null) {
        fontReader.close();
      }
    }
  }

  private FontReader openFontStream() {
    FontInputStream fontStream=null;
    if (sourceFont != null) {
      fontStream = new ByteArrayStream(loadFontBytes(sourceFont));
    }
    else if (this.fontStream != null) {
      fontStream = this.fontStream;
    }
    else {
      try {
        fontStream = new FileStream(filePath, 3, 1, 1);
      }
      catch (FontException e) {
        System.out.println(e.getMessage() + Messages.SEPARATOR + e.getStackTrace() +
          ResourceStrings.decode(""));
        throw new FontException(FontErrors.decode("") + filePath +
                                ResourceStrings.decode(""));
      }
    }
    return new FontReader(fontStream, TrueTypeReader.encoding);
  }

  private void parseFontStream(FontInputStream fontStream) {
    FontReader fontReader = new FontReader(fontStream, TrueTypeReader.encoding);
    try {
      fontParser = new TrueTypeReader(fontReader);
      fontParser.load();
      fontInfo = fontParser.getFontInfo();
    }
    finally {
      if (fontReader != null) {
        fontReader.close();
      }
    }
  }

  /** @return Returns the family name of the font */
  public final String getFamilyName() {
    return fontInfo.familyName;
  }

  /** @return Returns the font name of the font */
  public final String getFontName()
  {
    return this.fontInfo.fontName;
  }

  /**
   * Initializes a new instance from a given file path, source font and
   * encoding type.
   *
   * @param fontPath
   *            Path of font file
   * @param fontStyle
   *            The source font, which also supplies the font size
   * @param encodingType
   *            Specifies the encoding type
   */
  public EmbeddedTrueTypeFont(String fontPath, FontStyle fontStyle,
                              EncodingType encodingType) {
    if (fontPath == null) {
      throw new NullPointerException(FontErrors.decode(""));
    }
    if (fontPath.length() == 0) {
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    }
    filePath = fontPath;
    fontSize = fontStyle.getSize();
    this.encodingType = encodingType;
    sourceFont = fontStyle;
    parseFont();
  }

  /**
   * Initializes a new instance from a given file path, font size and
   * encoding type.
   *
   * @param fontPath
   *            The TrueType font file path.
   * @param fontSize
   *            Font size
   * @param encodingType
   *            Specifies the encoding type
   * @param cache
   *            The font cache, may be null.
   */
  public EmbeddedTrueTypeFont(String fontPath, float fontSize, EncodingType encodingType, FontCache cache) {
    if (fontPath == null) {
      throw new NullPointerException(FontErrors.decode(""));
    }
    if (fontPath.length() == 0) {
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    }
    fontCache = cache;
    filePath = fontPath;
    this.fontSize = fontSize;
    this.encodingType = encodingType;
    parseFont();
  }

  /**
   * Creates an instance from a given source font and encoding type. The font
   * size is taken from the source font.
   *
   * @param sourceFont
   *            Font information object from which to create the TrueType font.
   * @param encodingType
   *            Specifies the encoding type
   */
  public EmbeddedTrueTypeFont(FontStyle sourceFont, EncodingType encodingType) {
    if (sourceFont == null) {
      throw new NullPointerException("font");
    }
    fontSize = sourceFont.getSize();
    this.encodingType = encodingType;
    this.sourceFont = sourceFont;
    parseFont();
  }

  /**
   * Creates an instance from a given source font, encoding type and font
   * cache. The font size is taken from the source font.
   *
   * @param sourceFont
   *            Font information object from which to create the TrueType font.
   * @param encodingType
   *            Specifies the encoding type
   * @param cache
   *            The font cache, may be null.
   */
  public EmbeddedTrueTypeFont(FontStyle sourceFont, EncodingType encodingType, FontCache cache) {
    if (sourceFont == null) {
      throw new NullPointerException("font");
    }
    fontCache = cache;
    fontSize = sourceFont.getSize();
    this.encodingType = encodingType;
    this.sourceFont = sourceFont;
    parseFont();
  }

  /**
   * Initializes a new instance that copies the font information, source font,
   * file path and size of another instance.
   *
   * @param sourceFont
   *            The instance to copy from.
   * @param cache
   *            The font cache, may be null.
   */
  public EmbeddedTrueTypeFont(EmbeddedTrueTypeFont sourceFont, FontCache cache) {
    if (sourceFont == null) {
      throw new NullPointerException(FontErrors.decode(""));
    }
    fontCache = cache;
    fontInfo = sourceFont.getOwnFontInfo();
    this.sourceFont = sourceFont.getSourceFont();
    filePath = sourceFont.getFilePath();
    fontSize = sourceFont.getFontSize();
    parseFont();
  }

  /**
   * Initializes a new instance from a given source font, font size and
   * encoding type.
   *
   * @param sourceFont
   *            Font information object from which to create the TrueType font.
   * @param fontSize
   *            The point size of the font.
   * @param encodingType
   *            Specifies the encoding type
   * @param cache
   *            The font cache, may be null.
   */
  public EmbeddedTrueTypeFont(FontStyle sourceFont, float fontSize,
                              EncodingType encodingType,
                              FontCache cache) {
    if (sourceFont == null) {
      throw new NullPointerException("font");
    }
    fontCache = cache;
    this.sourceFont = sourceFont;
    this.fontSize = fontSize;
    this.encodingType = encodingType;
    parseFont();
  }

  /**
   * Initializes a new instance from a given source font, font size and
   * encoding type, without a font cache.
   *
   * @param sourceFont
   *            Font information object from which to create the TrueType font.
   * @param fontSize
   *            The point size of the font.
   * @param encodingType
   *            Specifies the encoding type
   *
   */
  public EmbeddedTrueTypeFont(FontStyle sourceFont, float fontSize,
                              EncodingType encodingType) {
    this(sourceFont, fontSize, encodingType, null);
  }

  /** Initializes a new instance from a given source font and font size.
   * @param sourceFont Font information object from which
   *        to create the TrueType font.
   * @param fontSize The point size of the font.
   */
  public EmbeddedTrueTypeFont(FontStyle sourceFont, float fontSize) {
    if (sourceFont == null) {
      throw new NullPointerException("font");
    }
    this.sourceFont = sourceFont;
    this.fontSize = fontSize;
    parseFont();
  }

  public String getFilePath() {
    return filePath;
  }

  private byte[] loadFontBytes(FontStyle font) {
    if (font == null) {
      throw new ArgumentNullException("font");
    }
    if (PdfDocument.getEnableFontCache()) {
      if (fontCache != null) {
        if (fontCache.getEntries().containsKey(font)) {
          return (byte[]) fontCache.getEntries().get(font);
        }
      }
    }

    FontData fontData = FontRegistry.getInstance().findFontWithFallback(sourceFont.getFamily2().getFontName(),
      sourceFont.getStyleBits(), sourceFont.getFamily2().getFontName());
    byte[] fontArray = null;
    if (fontData.getReadOnly()) {
      FontParser fontParser = new FontParser();
      ByteArrayStream ms = new ByteArrayStream();

      fontParser.writeAllTables(fontData, ms);

      fontArray = new byte[(int) ms.getLength()];
      ms.setPosition(0L);
      ms.read(fontArray, 0, fontArray.length);
      ms.dispose();
    }
    else {
      FontInputStream font2 = fontData.getOwner().openStream();

      fontArray = new byte[(int) font2.getLength()];
      font2.read(fontArray, 0, fontArray.length);
      font2.dispose();
    }
    if (PdfDocument.getEnableFontCache()) {
      if (fontCache != null) {
        if (!fontCache.getEntries().containsKey(font)) {
          fontCache.getEntries().put(font, fontArray);
        }
      }
    }
    return fontArray;
  }

  /**
   * Computes the font descriptor flags from the parsed font information.
   */
  private int computeFontFlags() {
    int result = 0;
    TrueTypeFontInfo info = fontParser.getFontInfo();
    if (info.fixedPitch) {
      result |= FontFlags.FIXED_PITCH.getValue(); // Fixed width
    }
    if (info.serif) {
      result |= FontFlags.SERIF.getValue();
    }
    else {
      result |= FontFlags.NON_SERIF.getValue();
    }
    if (info.hasFlagTwo()) {
      result |= FontFlags.SYMBOLIC.getValue();
    }
    if (info.hasFlagOne()) {
      result |= FontFlags.ITALIC.getValue();
    }
    return result;
  }

  private Rectangle3 computeBBox()
    {
    BoundingBox b = fontParser.getFontInfo().boundingBox;
    int w = Math.abs(b.xMax - b.xMin);
    int h = Math.abs(b.yMax - b.yMin);
    return new Rectangle3(b.xMin, b.yMin, w, h);
  }

  public void writeFontFile() {
    byte[] fontBytes = null;
    if (usedCharacters == null) {
      usedCharacters = new Hashtable<>();
    }
    fontParser.getFontReader().seek(0L);
    if (encodingType == EncodingType.IDENTITY &&
        fontParser.hasTable("loca")) {
      fontBytes = fontParser.subset(usedCharacters);
    }
    else {
      FontInputStream fontReader = openFontStream().getInputStream();
      fontBytes = new byte[(int) fontReader.getLength()];
      fontFileStream.set("Length1", new PdfNumber(fontBytes.length));
      fontReader.read(fontBytes, 0, fontBytes.length);
      fontReader.dispose();
    }
    fontFileStream.clear();
    StreamWriter writer = fontFileStream.getStreamWriter();
    writer.writeBytes(fontBytes);
    fontBytes = null;
  }

  private void rebuildToUnicode(Object sender, EventArgs args) {
    buildToUnicodeCMap();
  }

  /**
   * Sets the glyph widths array on the CID font dictionary.
   */
  private void writeCidWidths(Object sender, EventArgs args) {
    if (usedCharacters != null && usedCharacters.size() > 0) {
      PdfArray widths = buildCidWidths();
      if (null != widths) {
        this.cidFontDictionary.set("", widths);
      }
    }
  }

  /** Returns the font dictionary.
   * @return The PdfDictionary that represents the font.
   */
  @Override
  public PdfObject getFontDict() {
    return this.fontDictionary;
  }

  /**
   * Computes the total width of the string from the widths of its characters.
   *
   * @param line
   *            Text string
   * @return The sum of the character widths of line.
   */
  @Override
  public int measureWidth(String line) {
    if (line == null) {
      throw new NullPointerException("line");
    }
    int ret = 0;
    for (int idx = 0, len = line.length(); idx < len; ++idx) {
      ret += getCharWidth(line.charAt(idx));
    }
    return ret;
  }

  /**
   * Measures the width of the character c for the given font.
   *
   * @param c
   *            The character to measure
   * @return Width of this character.
   */
  @Override
  public int getCharWidth(char c) {
    return fontParser.getCharWidth(c);
  }

  /**
   * Returns the parsed font information.
   *
   * @return TrueTypeFontInfo of this font
   */
  @Override
  public TrueTypeFontInfo getFontInfo() {
    return fontInfo;
  }

  /** The font measurement information associated with this font program.*/
  @Override
  public GlyphWidths getFontMetrics() {
    return this.fontMetrics;
  }

  /**
   * Returns whether the current font contains characters which are passing in.
   *
   * @param line
   *            Characters to be detected
   * @return True if all characters in the line are contained in this font. it
   *         is false otherwise.
   */
  @Override
  public boolean containsAllChars(String line) {
    if (line == null) {
      return false;
    }
    boolean containsAll = true;
    for (int i = 0, len = line.length(); i < len; ++i) {
      containsAll = this.containsChar(line.charAt(i));
      if (!containsAll) {
        break;
      }
    }
    return containsAll;
  }

  /**
   * Detects the character c is contained in the given font.
   *
   * @param c
   *            The character to be detected
   * @return True if c is found in the target font. Otherwise, it is false.
   */
  @Override
  public boolean containsChar(char c) {
    return this.fontParser.hasGlyph(c);
  }

  /** Marks the characters of the text as used, so they are kept in the embedded subset.
   * @param texts The text whose characters are used.
   */
  public void markTextChars(String texts){
    if(texts == null){
      throw new NullPointerException("text");
    }
    if (this.usedCharacters == null) {
      this.usedCharacters = new Hashtable<>();
    }
    for (int i = 0; i < texts.length(); i++) {
    this.usedCharacters.put((char) texts.charAt(i), (char) 0);
  }
  }


  /**
   * Mark all glyphs that are used in the newly created PDF document. This
   * is done so the font object can generate a subset of used characters.
   *
   * @param glyphIndices
   *            The glyph indices to embed.
   */
  public void markGlyphs(int[] glyphIndices) {
    if (glyphIndices == null) {
      throw new NullPointerException(ResourceStrings.decode(""));
    }
    if (usedCharacters == null) {
      usedCharacters = new Hashtable<>();
    }
    for (int gi : glyphIndices) {
      gi &= 65535;
      GlyphEntry glyphEntry = GlyphEntry.of(fontParser.getGlyphByIndex(gi));
      if (!glyphEntry.isZero()) {
        char charCode = (char) glyphEntry.ordinal;
        usedCharacters.put((char) charCode, (char) 0);
      }
    }
  }

  /** Initializes a font resource. */
  @Override
  public void initialize() {
    fontDictionary = new PdfDictionary();
    fontFileStream = new PdfStream();
    toUnicodeStream = new PdfStream();
    cidFontDictionary = new PdfDictionary();
    fontMetrics = new GlyphWidths();
    fontParser.setInputStream(openFontStream());
    if (fontInfo != null) {
      fontParser.load();
      fontInfo = fontParser.getFontInfo();
      }
    copyFontMetrics();
    baseFontName = createBaseFontName();
    initCidFontDict();
    hookToUnicodeSave();
    initFontDict();
    hookFontFileSave();
  }

  private void copyFontMetrics()
    {
    TrueTypeFontInfo fontMetricsInfo = this.fontParser.getFontInfo();
    this.fontMetrics.maxX = fontMetricsInfo.xMax;
    this.fontMetrics.minY = fontMetricsInfo.yMin;
    this.fontMetrics.height = fontMetricsInfo.xMax - fontMetricsInfo.yMin + fontMetricsInfo.unitsPerEm;
    this.fontMetrics.fontName = fontMetricsInfo.fontName;
    this.fontMetrics.familyName = fontMetricsInfo.familyName;
    this.fontMetrics.psName = fontMetricsInfo.postScriptName;
    this.fontMetrics.fixedPitch = fontMetricsInfo.fixedPitch;
    this.fontMetrics.weight = fontMetricsInfo.weightClass;
    this.fontMetrics.flags = (short)(fontMetricsInfo.flagBits & 65535);
    this.fontMetrics.fontSize = this.fontSize;
    this.fontMetrics.setWidths(new WidthTable(fontMetricsInfo.widths));
    this.fontMetrics.unitsPerEm = fontMetricsInfo.unitsPerEm;
    this.fontMetrics.fontRevision = fontMetricsInfo.fontRevision;
    this.fontMetrics.fontVersion = fontMetricsInfo.fontVersion;
  }

  private Hashtable<Character, Character> usedCharacters;

  private String createBaseFontName() {
    StringBuilder ret = new StringBuilder();
    if (encodingType == EncodingType.IDENTITY) {
      // The format of a subset name is ABCDEF+Arial
      // ABCDEF is a subset prefix
      RandomGenerator random = new RandomGenerator();
      for (int i = 0; i < 6; i++) {
        char c = ALPHABET[random.nextInt(ALPHABET.length)];
        ret.append(c);
      }
      ret.append('+');
      if (!StringUtil.isEmpty(StringUtil.trim(fontParser.getFontInfo().postScriptName))) {
        TextBuilder.appendNullable(ret, fontParser.getFontInfo().postScriptName);
      }
      else {
        TextBuilder.appendNullable(ret, fontParser.getFontInfo().fontName);
      }
    }
    else {
      if (!StringUtil.isEmpty(StringUtil.trim(fontParser.getFontInfo().postScriptName))) {
        TextBuilder.appendNullable(ret, fontParser.getFontInfo().postScriptName);
      }
      else {
        TextBuilder.appendNullable(ret, fontParser.getFontInfo().fontName);
      }
    }
    return ret.toString();
  }

  /**
   * Builds the CMap for the ToUnicode entry in PdfFont.
   */
  public void buildToUnicodeCMap() {
    if (usedCharacters != null && usedCharacters.size() > 0) {
      Hashtable nameToGlyph = fontParser.mapCharsToGlyphs(usedCharacters);
      if (nameToGlyph.size() > 0) {
        // Sort the glyphs
        int[] glyphIndices = new int[nameToGlyph.size()];
        int j = 0;
        for (Iterator it = nameToGlyph.entrySet().iterator(); it.hasNext();) {
          Map.Entry entry = (Map.Entry) it.next();
          glyphIndices[j++] = (Integer) entry.getKey();
        }
        IntArrays.sort(glyphIndices);
        // Sort the chars
        List keyList = new List(nameToGlyph.keySet().size());
        keyList.add(nameToGlyph.keys());
        Object[] chars = keyList.toArray();
        ArrayUtil.sort(chars);
        int first = glyphIndices[0];
        int last = glyphIndices[glyphIndices.length - 1];
        StringBuilder cmap = new StringBuilder();
        int count = 0;
        String formattedCode = formatCode(first) + formatCode(last) + "\r\n";
        TextBuilder.appendNullable(cmap, CMAP_PREFIX);
        TextBuilder.appendNullable(cmap, formattedCode);
        TextBuilder.appendNullable(cmap, CODESPACE_END);
        int glyphLength = glyphIndices.length;
        for (int i = 0; i < glyphLength; i++) {
          // count <= 0 starts a new bfrange block
          if (count <= 0) {
            if (i != 0) {
              TextBuilder.appendNullable(cmap, BFRANGE_END);
            }
            count = Math.min(BFRANGE_LIMIT, glyphIndices.length - i);
            cmap.append(count);
            TextBuilder.appendNullable(cmap, " ");
            TextBuilder.appendNullable(cmap, BFRANGE_BEGIN);
          }
          count--;
          int glyphIndex = glyphIndices[i];
          if (fontParser.getCharNames() != null &&
              fontParser.getCharNames().containsKey(
                  (char) ((Integer) nameToGlyph.get(glyphIndex)).intValue())) {
            String charID = (String) fontParser.getCharNames().get_Item(
                                                  (char) ((Integer) nameToGlyph.
                get(glyphIndex)).intValue());
            byte[] charArray = AsciiDecoder.forName(ResourceStrings.decode("")).encodeString(charID);
            TextBuilder.appendFormatTo(cmap, FontErrors.decode(""),
                   glyphIndex, charArray[0], charArray[1], charArray[2],
                   charArray[3]);
          }
          else {
            TextBuilder.appendFormatTo(cmap, ResourceStrings.decode(""),
              glyphIndex, ((Integer) nameToGlyph.get(glyphIndex)).intValue());
          }
        }
        TextBuilder.appendNullable(cmap, CMAP_FOOTER);
        if (toUnicodeStream.getData().length != 0) {
          toUnicodeStream.clear();
        }
        toUnicodeStream.clear();
        StreamWriter writer = toUnicodeStream.getStreamWriter();
        writer.writeString(cmap.toString());
      }
    }
  }

  private String formatCode(int v) {
    String hex = BigEndianCodec.toHexDigits(v, 16);
    return FontErrors.decode("").substring(0, 5 - hex.length()) + hex + ">";
  }

  private void initCidFontDict() {
    cidFontDictionary.beginSave.add(new EventHandler() {
      @Override
      public void invoke(Object sender, EventArgs args) {
        writeCidWidths(sender, args);
      }
    });
    cidFontDictionary.set("Type", new PdfName("Font"));
    cidFontDictionary.set("Subtype", new PdfName("CIDFontType2"));
    cidFontDictionary.set("BaseFont", new PdfName(baseFontName));
    cidFontDictionary.set("", new PdfName("Identity"));
    cidFontDictionary.set("", new PdfNumber(1000));
    // Font descriptor
    PdfObject descriptor = createFontDescriptor();
    // Bit map with one set bit per glyph
    int v1 = fontParser.getGlyphCount() / 8;
    int v2 = fontParser.getGlyphCount() % 8;
    byte[] bytes = (0 == v2) ? new byte[v1] : new byte[v1 + 1];
    for (int idx = 0; idx < v1;) {
      bytes[idx++] = (byte) 0xff;
    }
    if (0 != v2) {
      int v3 = 0;
      for (int idx = 1; idx <= v2; ++idx) {
        v3 |= 1 << (8 - idx);
      }
      bytes[bytes.length - 1] = (byte) v3;
    }
    PdfStream cidSteam = new PdfStream();
    StreamWriter writer = cidSteam.getStreamWriter();
    writer.writeBytes(bytes);
    ((PdfDictionary) TypeUtil.cast(descriptor, PdfDictionary.class)).getItems()
        .addItem(new PdfName(""), new PdfReference(cidSteam));
   cidFontDictionary.set("FontDescriptor", new PdfReference(descriptor));
   // CIDSystemInfo
   PdfObject cidSystemInfo = createCidSystemInfo();
   cidFontDictionary.set("CIDSystemInfo", cidSystemInfo);
   bytes = null;
 }

  /**
   * Builds the glyph widths array of the CID font from the used characters.
   */
  public PdfArray buildCidWidths() {
    PdfArray ret = null;
    if (null != usedCharacters && usedCharacters.size() > 0) {
      ret = new PdfArray();
      List widths = new List();
      GlyphEntry glyphEntry;
      for (int key : this.usedCharacters
          .keySet()) {
        glyphEntry = this.fontParser.getGlyphEntry((char) key);
        if (glyphEntry.isZero()) {
          continue;
        }
        widths.add(glyphEntry);
        glyphEntry = this.fontParser.getGlyphEntry((char) key);
        int index = glyphEntry.sortKey;
        if (this.fontParser.hasFlagOneOrSymbolic()) {
          // Remap the glyph through its name in the post table
          String name = this.fontParser.getPostTable().getGlyphName(index);
          GlyphMetric metric = this.fontParser.getPostTable().findGlyph(name);
          if (metric.isValid()) {
            glyphEntry.sortKey = metric.sortKey;
          }
          widths.add(glyphEntry);
        }
      }
      widths.sort();
      // Group consecutive glyph ids into runs: first [w1 w2 ...]
      int first = 0, second = 0;
      boolean firstLoop = true;
      PdfArray array = new PdfArray();
      for (int i = 0, size = widths.size(); i < size; ++i) {
        GlyphEntry value = (GlyphEntry) widths.get_Item(i);
        if (firstLoop) {
          firstLoop = false;
          first = value.sortKey;
          second = value.sortKey - 1;
        }
        if (second + 1 != value.sortKey || i + 1 == size) {
          if (size > 1) {
            ret.add(new PdfNumber(first));
            if (i != 0) {
              ret.add(array);
            }
            first = value.sortKey;
            array = new PdfArray();
          }
        }
        array.add(new PdfNumber(value.tiebreakKey));
        if (i + 1 == size) {
          ret.add(new PdfNumber(first));
          ret.add(array);
        }
        second = value.sortKey;
      }
    }
    return ret;
  }

  private PdfObject createCidSystemInfo() {
    PdfDictionary ret = new PdfDictionary();
    ret.set("Registry", new PdfString(REGISTRY, "Auto"));
    ret.set("Ordering", new PdfString("Identity", "Auto"));
    ret.set("Supplement", new PdfNumber(0));
    return ret;
  }

  private PdfObject createFontDescriptor() {
    PdfDictionary dic = new PdfDictionary();
    TrueTypeFontInfo info = fontParser.getFontInfo();
    dic.set("Type", new PdfName("FontDescriptor"));
    dic.set("FontName", new PdfName(baseFontName));
    dic.set("Flags", new PdfNumber(computeFontFlags()));
    dic.set("FontBBox", PdfArray.fromRectangle(computeBBox()));
    dic.set("MissingWidth", new PdfNumber(info.widths[SPACE_INDEX]));
    dic.set("StemV", new PdfNumber((int) info.stemV));
    dic.set("ItalicAngle", new PdfNumber((int) info.italicAngle));
    dic.set("CapHeight", new PdfNumber((int) info.capHeight));
    dic.set("Ascent", new PdfNumber((int) info.ascent));
    dic.set("Descent", new PdfNumber((int) info.descent));
    dic.set("Leading", new PdfNumber((int) info.leading));
    dic.set("AvgWidth", new PdfNumber(info.widths[SPACE_INDEX]));
    // for subset font stream
    dic.set("FontFile2", new PdfReference(fontFileStream));
    dic.set("MaxWidth", new PdfNumber(info.widths[SPACE_INDEX]));
    dic.set("XHeight", new PdfNumber(0));
    dic.set("StemH", new PdfNumber(0));
    return dic;
  }

  private byte[] readFileBytes(File file) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((int) file.length());
    BufferedInputStream inputStream = null;
    try {
      inputStream = new BufferedInputStream(new FileInputStream(file));
      int buf_size = 1024 * 4;
      byte[] buffer = new byte[buf_size];
      int len = 0;
      while (-1 != (len = inputStream.read(buffer, 0, buf_size))) {
        byteArrayOutputStream.write(buffer, 0, len);
      }
      byte[] result = byteArrayOutputStream.toByteArray();
      byteArrayOutputStream.close();
      return result;
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    return new byte[0];
  }

   /** Determines whether the current PdfFontBase instance is adaptable the
   * specified font.
   * @param pdfFont The PdfFontBase to compare with the current PdfFontBase instance.
   * @return A boolean value indicating if the current instance is adaptable
   * the specified PdfFontBase object.
   */
  @Override
  public boolean isSameFont(PdfFontBase pdfFont) {
    boolean result = false;
    PdfTrueTypeFont font = TypeUtil.cast(pdfFont, PdfTrueTypeFont.class);
    if (font != null && font.isEmbedded()) {
      boolean fontName = false;
      boolean fontStyle = false;
     if (this.sourceFont!=null && font.getFontProgram().getSourceFont()!=null) {
      fontName = this.sourceFont.getFontName().equals(font.getFontProgram().getSourceFont().getFontName());
      fontStyle = this.sourceFont.getStyleBits() == font.getFontProgram().getSourceFont().getStyleBits();
      }
      else {
      EmbeddedTrueTypeFont trueTypeFont = (EmbeddedTrueTypeFont) font.getFontProgram();
        fontName = this.fontInfo.fontName.equals(trueTypeFont.fontInfo.fontName);
        fontStyle = this.fontInfo.styleCode == trueTypeFont.fontInfo.styleCode;
      }
      result = fontName && fontStyle;
    }
    return result;
  }

  /** Gets the point size of the font. */
  @Override
  public float getFontSize() {
    return this.fontSize;
  }

/**
   * Gets the type of font encoding.
   */
  public EncodingType getEncodingType() {
    return this.encodingType;
  }

/**
   * Sets the type of font encoding.
   */
  public void setEncodingType(EncodingType value) {
    this.encodingType = value;
  }

  @Override
  public void close() {
    if (fontDictionary != null) {
      fontDictionary.clear();
      fontDictionary = null;
    }
    if (cidFontDictionary != null) {
      cidFontDictionary.clear();
      cidFontDictionary = null;
    }
    if (fontFileStream != null) {
      fontFileStream.dispose();
      fontFileStream = null;
    }
    if (toUnicodeStream != null) {
      toUnicodeStream.dispose();
      toUnicodeStream = null;
    }
    if (fontParser != null) {
      fontParser.close();
      fontParser = null;
    }
    if (usedCharacters != null) {
      usedCharacters.clear();
      usedCharacters = null;
    }
    if (sourceFont != null) {
      sourceFont.dispose();
      sourceFont = null;
    }
    filePath = null;
    fontMetrics = null;
    baseFontName = null;
  }

  public TrueTypeReader getFontParser() {
    return this.fontParser;
  }

  public TrueTypeFontInfo getOwnFontInfo() {
    return fontInfo;
  }
}
