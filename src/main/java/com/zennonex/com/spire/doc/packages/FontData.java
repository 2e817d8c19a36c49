/*
 * Holds one font's parsed metrics, names, tables and flags, and turns them into text measurements
 * for layout. Width measurement walks the text by code point and looks each code up in charMap for
 * its advance. It adds kerning from kerningPairs, keyed by glyph ids, and uses fallbackMetrics
 * only when the new-engine flag allows it. It then scales the design-unit sum by fontSize /
 * unitsPerEm. Glyph bounding boxes are filled lazily from the glyph filer under a static lock
 * shared by all instances. Readers fill the object through its setters first; charMap must be set
 * before any measuring call, because those calls dereference it.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.compression.zip.ZipArchiveItem;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

import java.util.ArrayList;
import java.util.Iterator;

public class FontData {

	/**
	 * Bit field read through hasFlagOne (bit 1) and hasFlagTwo (bit 2); its hash is also part of
	 * cacheKey and uniqueName, so it should be set before either is first built.
	 */
	private int flags;
	private FontOwner owner;
	private int leading;
	public boolean hasEncoding;
	private int unitsPerEm;
	private int maxHeight;
	private int ascent;
	private int descent;
	private int capHeight;
	private String psName;
	private String familyName;
	private int missingWidth;
	private int xMin;
	private int xMax;
	private int yMin;
	private int yMax;
	private int minWidth;
	private int stemWidth;
	private int avgWidth;
	public boolean bold;
	private boolean italic;
	private float italicAngle;
	private float fontWeight;
	private boolean fixedPitch;
	private boolean symbolFont;
	private boolean isCff;
	// key value pairs
	private Hashtable fontNames;
	// font data
	private byte[] fontData;
	private FontFile2 fontFile;
	/**
	 * Maps a character code to a CharEntry carrying its glyph id and widths; every width, kerning
	 * and glyph-id lookup goes through it.
	 */
	private CharacterMap charMap;
	private OsTable osTable;
	private HmtxTable hmtxTable;
	private String styleName;
	private NameTable2 nameTable;
	private CmapTable cmap;
	private GlyphTable glyphTable;
	private int extraSpacing;
	private boolean readOnly;
	private boolean visible;
	private boolean checksumValid;
	private boolean subset;
	public boolean composite = false;
	/**
	 * Kerning values keyed by KerningPair of left and right glyph ids, read by
	 * getKerningFromPairs.
	 */
	private Hashtable kerningPairs;
	/**
	 * Consulted for kerning only when fallback is allowed and the pair table yields 0.
	 */
	private FallbackMetrics fallbackMetrics;
	private boolean trueType;
	private FontEncoding encoding;
	private String fullName;
	private String postScriptName;
	private int designSize;
	/**
	 * Stored by setBaseline and read back by getBaseline, and by getBaselineOffset with
	 * extraSpacing added.
	 */
	private int leadingOffset;
	private long modifiedTime;
	private boolean hasKerning;
	private boolean hasGlyphRanges;
	private float lineGap;
	private boolean isVertical;
	private boolean embedded;
	/**
	 * The flag isSimulated reports, written by setIsBold2; it is separate from bold.
	 */
	private boolean bold2 = false;

	private GlyphFiler mglyphFiler;
	// the cache key built from the font names and flags
	private String cacheKey;

	/**
	 * Built once by getUniqueName from style name, family name and flags hash, then reused.
	 */
	private String uniqueName;

	private boolean lenient;

	/**
	 * Static, so one lock serialises lazy box filling across every FontData instance, not just
	 * this one.
	 */
	private static Object syncLock = new Object();

	/**
	 * Boxes are filled lazily: the empty check runs once outside the lock and again inside it, so
	 * two threads racing on the same entry make only one filer lookup. The found box is stored on
	 * the CharEntry and reused by later calls. With no filer, or no glyph found, the font-wide box
	 * from xMin..yMax is returned instead.
	 */
	public BoundingBox getBoundingBox(int charCode) {
		CharEntry entry = getCharEntry(charCode);
		if (getGlyphFiler() != null && entry.getBox().isEmpty()) {
			synchronized (syncLock) {
				if (entry.getBox().isEmpty()) {
					GlyphEntry glyph = getGlyphFiler().findGlyph(getOwner(), entry.getGlyphId(), getUnitsPerEm());
					if (glyph != null) {
						entry.setBox(glyph.getBox());
					}
				}
			}
		}

		if (entry.getBox().isEmpty())
			return createBoundingBox();
		else
			return entry.getBox();
	}

	/**
	 * Only visible differs from the Java field default; the other assignments restate defaults.
	 */
	public FontData() {
		bold = false;
		hasEncoding = false;
		embedded = false;
		isVertical = false;
		leading = 0;
		trueType = false;

		visible = true;
		mglyphFiler = null;
	}

	public void setSubset(boolean value) {
		subset = value;
	}

	public void setFlags(int value) {
		flags = value;
	}

	public boolean isVisible() {
		return visible;
	}

	public byte[] getFontData() {
		return fontData;
	}

	public GlyphFiler getGlyphFiler() {
		return mglyphFiler;
	}

	public void setYMax(int value) {
		yMax = value;
	}

	public Hashtable getKerningPairs() {
		return kerningPairs;
	}

	public int getMissingWidth() {
		return missingWidth;
	}

	public boolean getReadOnly() {
		return readOnly;
	}

	/**
	 * Passing -1 as the following character means the last character gets no kerning, because
	 * getKerningForPair requires nextChar > 0.
	 */
	public float getTextWidth(String text, float fontSize, boolean bIsAutoKerning) {
		int noNextChar = -1;
		return getTextWidthWithNext(text, fontSize, bIsAutoKerning, noNextChar);
	}

	public void setXMin(int value) {
		xMin = value;
	}

	/**
	 * Needs glyphTable to be set; it is not derived from charMap.
	 */
	public boolean hasGlyph(int character) {
		return glyphTable.containsChar(character);
	}

	public void setEncoding(FontEncoding value) {
		encoding = value;
	}

	public float getLineGap() {
		return lineGap;
	}

	public boolean isVerticalFlag() {
		return isVertical;
	}

	/**
	 * Built on first call from psName, familyName and the flags hash, then cached. Later name or
	 * flag changes do not alter it, and buildCacheKey fills the same field, so whichever runs
	 * first decides the key.
	 */
	public String getCacheKey() {

		if (StringUtils.isEmpty(cacheKey)) {
			cacheKey = joinStrings(new String[] {getPsName(), getFamilyName(), HashUtil.hash(getFlags()) });
		}

		return cacheKey;
	}

	public boolean hasFlagOne() {
		if ((flags & 1) != 0) {
			return true;
		}
		return false;
	}

	public void setVertical(boolean plIsVertical) {
		isVertical = plIsVertical;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setVisible(boolean value) {
		visible = value;
	}

	public int getDescent() {
		return descent;
	}

	public FontEmbedder createFontEmbedder(boolean isFullEmbedding) {
		return createEmbedderWithMode(isFullEmbedding, false);
	}

	public String getFamilyName() {
		return familyName;
	}

	public CharacterMap getCharMap() {
		return charMap;
	}

	public int getYMin() {
		return yMin;
	}

	public float getScaledAdvance(int charCode, float fontSize) {
		return scaleToFontSize(getGlyphAdvance(charCode), fontSize);
	}

	public void setUnitsPerEm(int value) {
		unitsPerEm = value;
	}

	public boolean isCff() {
		return isCff;
	}

	/**
	 * The kerning-found flag is collected into a throwaway array; only the width is returned.
	 */
	public float getTextWidthWithNext(String text, float fontSize, boolean bIsAutoKerning, int nextTextFirstChar) {
		boolean dummy = false;
		boolean[] hasKerningData = { dummy };
		float width = measureTextWithFlag(text, fontSize, bIsAutoKerning, nextTextFirstChar, hasKerningData);
		return width;
	}

	public void setMissingWidth(int value) {
		missingWidth = value;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setFullName(String value) {
		fullName = value;
	}

	/**
	 * A right code of 0 or below (such as the -1 end marker) returns 0 without any table lookup.
	 */
	public int getKerning(int left, int right) {
		if (right <= 0)
			return 0;
		return getKerningValue(left, right);
	}

	public void setItalic(boolean value) {
		italic = value;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setModifiedTime(long value) {
		modifiedTime = value;
	}

	public int getAvgWidth() {
		return avgWidth;
	}

	public FontOwner getOwner() {
		return owner;
	}

	public void setFontWeight(float value) {
		fontWeight = value;
	}

	public void setDescent(int value) {
		descent = value;
	}

	/**
	 * Font-wide box in design units, used as the fallback when a glyph has no box of its own.
	 */
	public BoundingBox createBoundingBox() {
		return new BoundingBox(this.getXMin(), this.getYMin(), this.getXMax(), this.getYMax());
	}

	/**
	 * Sums advance plus kerning per code point as an int in design units and scales once at the
	 * end. Example: unitsPerEm 1000, advances 500 and 600, kerning -50, fontSize 12 gives 1050 *
	 * 12 / 1000 = 12.6. hasKerningData[0] ends true if any pair got nonzero kerning.
	 */
	public float measureTextInternal(String text, float fontSize, boolean bIsAutoKerning, int nextTextFirstChar, boolean bIsDocNewEngine,
			boolean[] hasKerningData) {
		int i = 0;
		int code = 0;
		hasKerningData[0] = false;

		CodePointIterator iterable = new CodePointIterator(text);
		Iterator iter = iterable.iterator();
		while (iter.hasNext()) {
			code = (int) iter.next();
			int nextChar = iterable.peekNext();
			// At the end of the text, kerning is taken against the first character of the
			// following text run.
			if (nextChar == -1) {
				nextChar = nextTextFirstChar;
			}
			i += getGlyphAdvance(code);
			// Each pair's flag starts false; getKerningForPair sets it, and it is OR-ed into the
			// caller's flag.
			boolean[] hasKerningDataTmp = new boolean[] { (0 & 0x01) != 0 };
			i += getKerningForPair(code, nextChar, bIsAutoKerning, bIsDocNewEngine, hasKerningDataTmp);
			hasKerningData[0] |= hasKerningDataTmp[0];
		}

		return scaleToFontSize(i, fontSize);
	}

	public void setLeading(int leading) {
		this.leading = leading;
	}

	public NameTable2 getNameTable() {
		return nameTable;
	}

	/**
	 * Appends the elements in order, putting the delimiter only between neighbours and never after
	 * the last.
	 */
	public static String joinStrings(String[] keyParams) {
		String delimiter = "";

		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < keyParams.length; ++idx) {
			TextAppender.appendNullable(sb, keyParams[idx]);

			if (idx < keyParams.length - 1) {
				TextAppender.appendNullable(sb, delimiter);
			}
		}

		return sb.toString();
	}

	/**
	 * Produces one GlyphLayout per code point, whose width is its advance plus kerning with the
	 * next code point. Kerning here does not depend on auto-kerning being on: bIsAutoKerning is
	 * passed to getKerningInternal, where it only decides whether fallback metrics may be used.
	 * Widths stay in design units until the final scaling loop.
	 */
	public ArrayList<GlyphLayout> layoutGlyphs(String text, float fontSize, boolean bIsAutoKerning, int nextTextFirstChar) {

		int lastCode = 0;
		int index = -1;
		CodePointIterator iterable = new CodePointIterator(text);
		ArrayList<GlyphLayout> layouts = new ArrayList<GlyphLayout>();

		GlyphLayout lastLayout = null;

		for (int ch : iterable) {

			index++;

			lastLayout = new GlyphLayout();
			layouts.add(lastLayout);
			lastLayout.codePoint = ch;

			lastCode = ch;
			int nextCode = iterable.peekNext();
			lastLayout.width += (float) getGlyphAdvance(ch);
			// add kerning
			lastLayout.width += (float) getKerningInternal(lastCode, nextCode, bIsAutoKerning);
		}

		// handle kerning for last char
		if (lastLayout != null) {
			// The last layout also gets kerning against nextTextFirstChar, on top of the in-loop
			// pass that used peekNext's end value.
			lastLayout.width += (float) getKerningInternal(lastCode, nextTextFirstChar, bIsAutoKerning);
		}

		for (int i = 0; i < layouts.size(); ++i)
			layouts.get(i).width = scaleToFontSize(layouts.get(i).width, fontSize);

		return layouts;
	}

	/**
	 * Unlike getKerning, this has no guard for right <= 0, so both codes always go through
	 * charMap.
	 */
	public float getKerningScaled(int left, int right, float fontSize) {
		return scaleToFontSize(getKerningValue(left, right), fontSize);
	}

	/**
	 * Table kerning only; fallback metrics are never consulted here.
	 */
	public int getKerningValue(int left, int right) {
		return getKerningWithFallback(left, right, false);
	}

	/**
	 * Uses the style name where getCacheKey uses psName; it is cached after the first call in the
	 * same way.
	 */
	public String getUniqueName() {
		if (FontUtil.isNullOrEmpty(uniqueName)) {
			uniqueName = joinStrings(new String[] {getStyleName(), getFamilyName(), HashUtil.hash(getFlags()) });
		}
		return uniqueName;
	}

	public void setKerningPairs(Hashtable value) {
		kerningPairs = value;
	}

	public void setExtraSpacing(int value) {
		extraSpacing = value;
	}

	public void setItalicAngle(float value) {
		italicAngle = value;
	}

	/**
	 * Takes the advance from the hmtx table by glyph id, not from the CharEntry width that
	 * getGlyphAdvance uses. It returns 0 when there is no table or no entry for the glyph.
	 */
	public int getAdvanceWidth(int charCode) {
		int glyphId = getGlyphId(charCode);
		if (getHmtxTable() != null && getHmtxTable().containsKey(glyphId)) {
			return (Integer) getHmtxTable().get(glyphId);
		}
		return 0;
	}

	public String getFullName() {
		return fullName;
	}

	public void setGlyphFiler(GlyphFiler mglyphFiler) {
		this.mglyphFiler = mglyphFiler;
	}

	/**
	 * A fresh KerningPair is used as the key, so a stored value is found only when KerningPair's
	 * equals and hashCode treat equal ids as equal. The stored value is parsed from its string
	 * form, and a non-numeric value makes Integer.parseInt throw.
	 */
	public int getKerningFromPairs(int leftGlyphId, int rightGlyphId) {
		if (kerningPairs == null) {
			return 0;
		}

		int kerning = 0;
		KerningPair pair = new KerningPair(leftGlyphId, rightGlyphId);
		if (kerningPairs.containsKey(pair)) {
			kerning = Integer.parseInt(kerningPairs.get_Item(pair).toString());
		}
		return kerning;
	}

	public boolean hasEncoding() {
		return hasEncoding;
	}

	/**
	 * The loop stops one short of the end, so the i + 1 read stays in range. A lone high surrogate
	 * at the end, null text or text shorter than two chars all give false.
	 */
	public boolean containsSurrogatePair(String text) {
		boolean hasSurrogatePair = false;

		if (text != null) {
			for (int i = 0; i < text.length() - 1; i++) {
				if (CharUtil.isHighSurrogate(text.charAt(i))) {
					if (CharUtil.isLowSurrogate(text.charAt(i + 1))) {
						hasSurrogatePair = true;
						break;
					}
				}
			}
		}
		return hasSurrogatePair;
	}

	public boolean hasGlyphRanges() {
		return hasGlyphRanges;
	}

	public void setHmtxTable(HmtxTable value) {
		hmtxTable = value;
	}

	/**
	 * Throws NullPointerException when no name table has been set.
	 */
	public int isBoldFromNames() {
		return getNameTable().bold;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public int getStemWidth() {
		return stemWidth;
	}

	public void setLenient(boolean value) {
		lenient = value;
	}

	public void setOwner(FontOwner value) {
		owner = value;
	}

	/**
	 * Adds extraSpacing to the value getBaseline returns alone.
	 */
	public int getBaselineOffset() {
		return leadingOffset + extraSpacing;
	}

	public int getAscent() {
		return ascent;
	}

	public int getUnitsPerEm() {
		return unitsPerEm;
	}

	public CharEntry getCharEntry(int charCode) {
		return charMap.getEntry(charCode);
	}

	/**
	 * Scales each box edge and the advance separately with the same fontSize / unitsPerEm factor.
	 */
	private GlyphMetrics2 scaleMetrics(final BoundingBox bBox, final int advanceWidth, final float fontSize) {

		return new GlyphMetrics2(scaleDesignUnits(bBox.getXMin(), fontSize), scaleDesignUnits(bBox.getYMin(), fontSize),
				scaleDesignUnits(bBox.getXMax(), fontSize), scaleDesignUnits(bBox.getYMax(), fontSize),
				scaleDesignUnits(advanceWidth, fontSize));

	}

	/**
	 * Each code point is replaced by the unicode of its CharEntry when lookup finds one, and
	 * otherwise kept as is. Values that CharUtil.needsEscape flags are written as CharUtil.escape
	 * output instead of a char.
	 */
	public String mapToGlyphText(String text) {
		StringBuilder encodedText = new StringBuilder();

		CodePointIterator enumerator = new CodePointIterator(text);
		for (int i : enumerator) {
			CharEntry entry = getCharMap().lookup(i);
			int c = entry == null ? i : entry.getUnicode();

			if (!CharUtil.needsEscape(c)) {
				TextAppender.appendObjectTo(encodedText, ((char) c));
			} else {
				TextAppender.appendNullable(encodedText, CharUtil.escape(c));
			}
		}

		return encodedText.toString();

	}

	public void setXMax(int value) {
		xMax = value;
	}

	public void setReadOnly(boolean value) {
		readOnly = value;
	}

	private int getGlyphAdvance(int charCode) {
		CharEntry entry = charMap.getEntry(charCode);

		// an unmapped entry with the default width of 600 uses 60% of the em size
		if (entry.getUnicode() == 65535 && entry.getWidth() == 600) {
			// Example: unitsPerEm 2048 gives (int) 1228.8 = 1228.
			return (int) (getUnitsPerEm() * 0.6f);
		}
		return entry.getWidth();
	}

	private int getKerningInternal(int left, int right, boolean bIsDocNewEngine) {
		return getKerningWithFallback(left, right, bIsDocNewEngine);
	}

	public FontFile2 getFontFile() {
		return fontFile;
	}

	public String getPostScriptName() {
		return postScriptName;
	}

	public void setAvgWidth(int value) {
		avgWidth = value;
	}

	public void setStemWidth(int value) {
		stemWidth = value;
	}

	public int getBaseline() {
		return leadingOffset;
	}

	public void setStyleName(String value) {
		styleName = value;
	}

	public void setBaseline(int value) {
		leadingOffset = value;
	}

	public boolean isBold() {
		return bold;
	}

	public int getCapHeight() {
		return capHeight;
	}

	/**
	 * Getting the box may trigger the lazy filer lookup in getBoundingBox before scaling.
	 */
	public GlyphMetrics2 getGlyphMetrics(int charCode, float fontSize) {
		return scaleMetrics(getBoundingBox(charCode), getGlyphAdvance(charCode), fontSize);
	}

	public int getXMin() {
		return xMin;
	}

	public void setMinWidth(int value) {
		minWidth = value;
	}

	public void setYMin(int value) {
		yMin = value;
	}

	public void setMaxHeight(int value) {
		maxHeight = value;
	}

	public String getPsName() {
		return psName;
	}

	public float getFontWeight() {
		return fontWeight;
	}

	public int getXMax() {
		return xMax;
	}

	/**
	 * Shares the cacheKey field with getCacheKey: if the key is already set, these arguments are
	 * ignored.
	 */
	public String buildCacheKey(String fullFontName, String familyName) {

		if (FontUtil.isNullOrEmpty(cacheKey)) {
			cacheKey = joinStrings(new String[] {fullFontName, familyName, HashUtil.hash(getFlags()) });
		}

		return cacheKey;
	}

	public void setFontFile(FontFile2 value) {
		fontFile = value;
	}

	public void setCmap(CmapTable value) {
		cmap = value;
	}

	public boolean isLenient() {
		return lenient;
	}

	public float getTextWidth(String text, float fontSize) {
		return getTextWidth(text, fontSize, false);
	}

	public boolean isEmbedded() {
		return embedded;
	}

	public CmapTable getCmap() {
		return cmap;
	}

	public void setOsTable(OsTable value) {
		osTable = value;
	}

	public boolean hasFlagTwo() {
		if ((flags & 2) != 0) {
			return true;
		}
		return false;
	}

	public int getYMax() {
		return yMax;
	}

	public void setNameTable(NameTable2 value) {
		nameTable = value;
	}

	public void setLineGap(float value) {
		lineGap = value;
	}

	public boolean isChecksumValid() {
		return checksumValid;
	}

	public void setFallbackMetrics(FallbackMetrics value) {
		fallbackMetrics = value;
	}

	public void setFontData(byte[] value) {
		fontData = value;
	}

	/**
	 * Maps both codes to glyph ids first, because kerning tables are keyed by glyph. The fallback
	 * is tried only when the flag is set and the table gives 0, so a pair stored with 0 still
	 * falls through to the fallback.
	 */
	public int getKerningWithFallback(int left, int right, boolean bIsDocNewEngine) {
		int leftGlyphId = charMap.getEntry(left).getGlyphId();
		int rightGlyphId = charMap.getEntry(right).getGlyphId();

		int kerning = getKerningFromPairs(leftGlyphId, rightGlyphId);

		if (bIsDocNewEngine && kerning == 0) {
			kerning = getFallbackKerning(leftGlyphId, rightGlyphId);
		}
		return kerning;
	}

	public void setHasKerning(boolean value) {
		hasKerning = value;
	}

	public int getGlyphId(int charCode) {
		return charMap.getEntry(charCode).getGlyphId();
	}

	public float getItalicAngle() {
		return italicAngle;
	}

	public GlyphTable getGlyphTable() {
		return glyphTable;
	}

	/**
	 * Uses the alternate width from the CharEntry rather than the one getScaledAdvance uses.
	 */
	public float getGlyphWidthScaled(int charCode, float fontSize) {
		return scaleToFontSize(getGlyphAdvanceAlt(charCode), fontSize);
	}

	public int getLeading() {
		return leading;
	}

	public int getFallbackKerning(int leftGlyphId, int rightGlyphId) {
		if (fallbackMetrics == null) {
			return 0;
		}

		return fallbackMetrics.getKerning(leftGlyphId, rightGlyphId);
	}

	/**
	 * Same 60%-of-em rule as getGlyphAdvance but on the alternate width; example: unitsPerEm 1000
	 * gives 600. Only getGlyphWidthScaled calls it.
	 */
	private int getGlyphAdvanceAlt(int charCode) {
		CharEntry entry = charMap.getEntry(charCode);
		// an unmapped entry with the default width of 600 uses 60% of the em size
		if (entry.getUnicode() == 65535 && entry.getWidthAlt() == 600) {
			return (int) (getUnitsPerEm() * 0.6f);
		}
		return entry.getWidthAlt();
	}

	public boolean isTrueType() {
		return trueType;
	}

	/**
	 * Decodes the code point at offset into utf32[0] and returns how many UTF-16 units it used: 1,
	 * 2, or 0 on error. On error utf32[0] is 0xFFFFFFFF. Needs non-null arrays and a utf32 of
	 * length 1 or more.
	 */
	public static int decodeUtf16(char[] utf16, int offset, long[] utf32) {
		// Characters (code units) in the "High Surrogates" or "Low Surrogates"
		// Unicode blocks must NOT appear alone, only in surrogate pairs;
		// such a character (code unit) is reported as an error

		if ((offset < 0) || (offset >= utf16.length)) {
			utf32[0] = (long) 0xFFFFFFFFL;
			return 0;
		}

		// The & 0xFFFF masks below keep the char's 16 bits as a non-negative int.
		int w1 = utf16[offset];

		// Is this character a surrogate element?
		if (((int) w1 & (int) 0xFFFF) >= 0xD800 && ((int) w1 & (int) 0xFFFF) <= 0xDFFF) {
			// A low surrogate cannot start a pair
			if (((int) w1 & (int) 0xFFFF) >= 0xDC00) {
				utf32[0] = (long) 0xFFFFFFFFL;
				return 0;
			}

			// Is this a valid surrogate pair?
			if ((offset + 2 > utf16.length) || (((int) utf16[offset + 1] & (int) 0xFFFF) < 0xDC00)
					|| (((int) utf16[offset + 1] & (int) 0xFFFF) > 0xDFFF)) {
				// No; return error
				utf32[0] = (long) 0xFFFFFFFFL;
				// Also reached when the high surrogate is the last unit, since offset + 2 would
				// pass the array length.
				return 0;
			}

			// Adding 0x40 before the 10-bit shift adds 0x10000. Example: D83D DE00 gives ((0x3D +
			// 0x40) << 10) | 0x200 = 0x1F400 | 0x200 = 0x1F600.
			utf32[0] = (((w1 & (int) 0xFFFF & (int) 0x03FF) + (int) 0x0040) << 10)
					| ((utf16[offset + 1] & (int) 0xFFFF & (int) 0x03FF));

			return 2;
		}

		// Valid, non-surrogate character
		utf32[0] = ((int) w1) & (int) 0xFFFF;
		return 1;
	}

	public HmtxTable getHmtxTable() {
		return hmtxTable;
	}

	/**
	 * Returns null without an owner; a DerivedFont owner supplies its own source name; any other
	 * owner gets a name computed from this font.
	 */
	public String getSourceName() {
		if (getOwner() == null) {
			return null;
		}

		if (getOwner() instanceof DerivedFont) {
			return ((DerivedFont) getOwner()).getSourceName();
		} else {
			return computeUniqueName();
		}
	}

	public FontEncoding getEncoding() {
		return encoding;
	}

	public boolean isItalic() {
		return italic;
	}

	public boolean isSymbolFont() {
		return symbolFont;
	}

	public int getFlags() {
		return flags;
	}

	public void setEmbedded(boolean plIsEmbed) {
		embedded = plIsEmbed;
	}

	/**
	 * Returns 0 unless auto kerning is on and nextChar > 0, which skips the -1 end marker and a 0
	 * code.
	 */
	private int getKerningForPair(int code, int nextChar, boolean bIsAutoKerning, boolean bIsDocNewEngine, boolean[] hasKerningData) {
		hasKerningData[0] = false;
		if (bIsAutoKerning && nextChar > (char) 0) {
			int kerning = 0;
			// spaces and, unless the new engine is used, word break characters get no kerning
			if (code != (char) 0x0020 && nextChar != (char) 0x0020
					&& ((!CharClassifier.isWordBreak((char) code) && !CharClassifier.isWordBreak((char) nextChar)) || bIsDocNewEngine)) {
				kerning = getKerningInternal(code, nextChar, bIsDocNewEngine);
			}
			// Set true only when some kerning was actually applied.
			hasKerningData[0] = ((kerning != 0) ? true : false);

			return kerning;
		}

		return 0;

	}

	public int getExtraSpacing() {
		return extraSpacing;
	}

	public FallbackMetrics getFallbackMetrics() {
		return fallbackMetrics;
	}

	public void setCapHeight(int value) {
		capHeight = value;
	}

	public void setGlyphTable(GlyphTable value) {
		glyphTable = value;
	}

	public void setFixedPitch(boolean value) {
		fixedPitch = value;
	}

	public void setSymbolFont(boolean value) {
		symbolFont = value;
	}

	public void setAscent(int value) {
		ascent = value;
	}

	public boolean isFixedPitch() {
		return fixedPitch;
	}

	public boolean isSubset() {
		return subset;
	}

	public void setDesignSize(int value) {
		designSize = value;
	}

	/**
	 * Equals designUnits * fontSize / unitsPerEm. Example: 500 units at unitsPerEm 1000 and
	 * fontSize 10 gives a factor of 100 and a result of 5.
	 */
	public float scaleToFontSize(float designUnits, float fontSize) {
		float scaleFactor = getUnitsPerEm() / fontSize;

		return designUnits / scaleFactor;
	}

	public void setTrueType(boolean isTrueTypeFont) {
		trueType = isTrueTypeFont;
	}

	/**
	 * Full embedding always wins; otherwise a CFF font gets CffEmbedder and any other font gets
	 * SubsetEmbedder.
	 */
	public FontEmbedder createEmbedderWithMode(boolean isFullEmbedding, boolean embedCffFileOnly) {
		if (isFullEmbedding)
			return new FullEmbedder(this);

		if (isCff()) {
			return new CffEmbedder(this, embedCffFileOnly);
		} else {
			return new SubsetEmbedder(this);
		}
	}

	public boolean isComposite() {
		return composite;
	}

	public int getDesignSize() {
		return designSize;
	}

	/**
	 * Reads the family-name map, family, PostScript and PS names, then the full name. When the
	 * family name is empty but psName is not, psName is written back into fontName as the family
	 * name (with 1033) and also used locally.
	 */
	public void loadNames(FontNames fontName) {

		fontNames = fontName.getNameMap(NameIds2.FAMILY_NAME);
		familyName = fontName.getName(NameIds2.FAMILY_NAME);
		postScriptName = fontName.getFirstName(NameIds2.POSTSCRIPT_NAME);
		psName = fontName.getFirstName(NameIds2.PS_NAME);

		if (StringUtils.isEmpty(familyName)) {
			if (!StringUtils.isEmpty(psName)) {

				fontName.setName(NameIds2.FAMILY_NAME, 1033, psName);
				familyName = psName;
			}

		}

		fullName = fontName.getName(NameIds2.FULL_NAME);

	}

	/**
	 * Same formula as scaleToFontSize.
	 */
	public float scaleDesignUnits(float designUnits, float fontSize) {
		float scaleFactor = getUnitsPerEm() / fontSize;

		return designUnits / scaleFactor;
	}

	/**
	 * Chooses the embedder the same way as createEmbedderWithMode; fixOs2Compatibility reaches
	 * only the SubsetEmbedder.
	 */
	public FontEmbedder createEmbedderWithFix(boolean isFullEmbedding, boolean embedCffFileOnly, boolean fixOs2Compatibility) {
		if (isFullEmbedding)
			return new FullEmbedder(this);

		if (isCff()) {
			return new CffEmbedder(this, embedCffFileOnly);
		} else {
			return new SubsetEmbedder(this, fixOs2Compatibility);
		}
	}

	public OsTable getOsTable() {
		return osTable;
	}

	public boolean hasKerning() {
		return hasKerning;
	}

	public float measureTextWithFlag(String text, float fontSize, boolean bIsAutoKerning, int nextTextFirstChar, boolean[] hasKerningData) {
		boolean isDocNewEngine = false;
		return measureTextInternal(text, fontSize, bIsAutoKerning, nextTextFirstChar, isDocNewEngine, hasKerningData);
	}

	public void setCharMap(CharacterMap value) {
		charMap = value;
	}

	/**
	 * Creates an empty table on first use, so callers never get null, even before loadNames.
	 */
	public Hashtable getFontNames() {
		if (fontNames == null) {
			fontNames = new Hashtable();
		}
		return fontNames;
	}

	public void setChecksumValid(boolean value) {
		checksumValid = value;
	}

	public void setCff(boolean value) {
		isCff = value;
	}

	public void setHasGlyphRanges(boolean value) {
		hasGlyphRanges = value;
	}

	/**
	 * Packs the family-name hash, the flags and the psName hash into the first 12 bytes of a
	 * 16-byte buffer and resolves a name from it via TempDirectory. Needs familyName and psName to
	 * be non-null. The prefix comes from StringCodec only for CFF fonts.
	 */
	private String computeUniqueName() {
		byte[] buffer = new byte[16];

		FontUtil.writeInt(getFamilyName().hashCode(), buffer, 0);
		FontUtil.writeInt(getFlags(), buffer, 4);
		FontUtil.writeInt(psName.hashCode(), buffer, 8);

		TempDirectory dir = new TempDirectory(buffer);
		String name = dir.resolve("");

		String prefix = isCff ? StringCodec.encode("") : "";
		String format = ZipArchiveItem.encode("");

		return StringUtils.format(format, name, prefix);
	}

	/**
	 * Fails only on a code point above 0x100 that the char map cannot look up. Code points up to
	 * and including 0x100 pass even when unmapped, and empty text returns true.
	 */
	public boolean canEncodeText(String text) {
		CodePointIterator iter = new CodePointIterator(text);

		Iterator it = iter.iterator();
		while (it.hasNext()) {
			int ch = (Integer) it.next();

			CharEntry entry = getCharMap().lookup(ch);

			if (ch > 0x0100 && entry == null) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Scales maxHeight, not the ascent field.
	 */
	public float getAscentScaled(float fontSize) {
		return scaleToFontSize(getMaxHeight(), fontSize);
	}


	// ---- members the font readers and the registry use ----

	public boolean hasCmapEntries;
	public boolean hasCmapFormat;
	public boolean hasCmapSubtable;
	private String fontName;
	private FontSource source;
	private boolean inCollection;
	private long offset;
	private boolean serif;
	private boolean hasVerticalHeader;
	private int metricsAdjustment;
	private int underlineThickness;
	private PostTable post;
	private boolean preferred;

	/** The characters of the font, with the char and glyph index tables. */
	public CharacterMap getGlyphMap() {
		return charMap;
	}

	public String getName() {
		return fontName;
	}

	public void setFontName(String value) {
		fontName = value;
	}

	/** The name the font is known by in a collection of fonts. */
	public String getBaseName() {
		// Returns the same fontName that getName returns.
		return fontName;
	}

	public FontSource getSource() {
		return source;
	}

	public void setSource(FontSource value) {
		source = value;
	}

	/** The file the font was read from, or null when it came from elsewhere. */
	public FontFile getSourceFile() {
		return source instanceof FontFile ? (FontFile) source : null;
	}

	public boolean isInCollection() {
		return inCollection;
	}

	public void setIsCollection(boolean value) {
		inCollection = value;
	}

	/** The offset of the font in its collection file. */
	public void setOffset(long value) {
		offset = value;
	}

	public boolean isFixedPitchOrCff() {
		// True when either fixedPitch or isCff is set.
		return fixedPitch || isCff;
	}

	/** True for a font preferred over others of the same family and style. */
	public boolean isPreferred() {
		return preferred;
	}

	/** True when the style is simulated rather than drawn by the font itself. */
	public boolean isSimulated() {
		return bold2;
	}

	public void setIsBold2(boolean value) {
		// Read back only through isSimulated.
		bold2 = value;
	}

	public void setIsItalic(boolean value) {
		// Writes the same field as setItalic.
		italic = value;
	}

	public void setIsSerif(boolean value) {
		serif = value;
	}

	public void setHasVerticalHeader(boolean value) {
		hasVerticalHeader = value;
	}

	public void setHasVerticalMetrics(boolean value) {
		// Writes isVertical, the same field as setVertical.
		isVertical = value;
	}

	/** Sets the ascent. */
	public void setStyleNameOffset(int value) {
		ascent = value;
	}

	/** Sets the descent. */
	public void setStyleWeight(int value) {
		descent = value;
	}

	/** The amount the ascent and descent of a symbol font were widened by to fill the em. */
	public void setMetricsAdjustment(int value) {
		metricsAdjustment = value;
	}

	public void setUnderlineThickness(int value) {
		underlineThickness = value;
	}

	public void setPost(PostTable value) {
		post = value;
	}

	// ---- values the font file reader sets ----

	private byte[] cffData;
	private boolean hasLoca;
	private short headFlags;
	private short boundingBoxValue;
	private OS2Table os2;
	private short weight;
	private long descent2;
	private long capHeight2;
	private long xHeight;
	private float italicAngle2;
	private BoundingBox bbox;
	private int size;
	private long stemH;
	private long flags2;
	private int flags3;
	private GlyphSubsetter glyfTable;
	private GposTable gposTable;
	private GsubTable gsubTable;

	/** The CFF program of a font with CFF outlines. */
	public void setCffData(byte[] value) {
		cffData = value;
	}

	public void setHasLoca(boolean value) {
		hasLoca = value;
	}

	public void setHeadFlags(short value) {
		headFlags = value;
	}

	public void setBoundingBox(short value) {
		boundingBoxValue = value;
	}

	public void setOs2(OS2Table value) {
		os2 = value;
	}

	/** Takes the font as fixed-pitch when its PANOSE proportion says monospaced (9). */
	public void setIsFixedPitch(byte[] panose) {
		// Index 3 is checked only after the length test, so null or short arrays give false.
		fixedPitch = panose != null && panose.length > 3 && panose[3] == 9;
	}

	public void setWeight(short value) {
		weight = value;
	}

	/** Same as {@link #setStemWidth}. */
	public void setStemV(short value) {
		// The short is widened to int, so negative values stay negative.
		setStemWidth(value);
	}

	/** Same as {@link #setFlags(int)}, for a 32-bit unsigned value. */
	public void setFlags(long value) {
		// The cast keeps the low 32 bits. Example: 0x80000001L becomes a negative int that still
		// has bit 1 set, so hasFlagOne is true.
		setFlags((int) value);
	}

	public void setDescent2(long value) {
		descent2 = value;
	}

	public void setCapHeight2(long value) {
		capHeight2 = value;
	}

	public void setXHeight(long value) {
		xHeight = value;
	}

	public void setItalicAngle2(float value) {
		italicAngle2 = value;
	}

	public void setBbox(BoundingBox value) {
		bbox = value;
	}

	public void setSize(int value) {
		size = value;
	}

	/** Sets the bold flag. */
	public void setIsBold(boolean value) {
		// Writes the same public bold field that isBold reads.
		bold = value;
	}

	public void setStemH(long value) {
		stemH = value;
	}

	public void setFlags2(long value) {
		flags2 = value;
	}

	public void setFlags3(int value) {
		flags3 = value;
	}

	/** Same as {@link #setCharMap}. */
	public void setCharSet(CharacterMap value) {
		// Replaces the char map that every width and kerning lookup uses.
		setCharMap(value);
	}

	public void setGlyfTable(GlyphSubsetter value) {
		glyfTable = value;
	}

	public void setGposTable(GposTable value) {
		gposTable = value;
	}

	public void setGsubTable(GsubTable value) {
		gsubTable = value;
	}
}
