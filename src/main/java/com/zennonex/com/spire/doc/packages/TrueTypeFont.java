/*
 * Reads a TrueType or OpenType font and turns glyphs into vector paths and metrics through two
 * sets of members. One set loads a FontFile through FontReader, caches its tables with loadTables,
 * scales hhea metrics by pointSize and builds glyf outlines, optionally hinted, which getGlyph
 * then scales to pixel size. The other set parses a raw byte array: parseHeader reads the table
 * directory of a font or collection, lazy getters bind tables to one shared SfntDataReader, and
 * the get…Path methods draw cached GlyphOutline2 contours into a GeneralPath. The constructor used
 * decides which set is filled, and the locaTable field is shared by both.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * TrueType font reader that builds glyph outlines, paths and metrics.
 */
public class TrueTypeFont extends Object implements Typeface
{
	private String fontName;

	/**
	 * The parsed font that every lookup in the first set of members goes through. Only
	 * loadFromBuffer and loadFromFile assign it, so on an instance built without loading, the
	 * methods that use it throw NullPointerException. getFontFileName is the one exception,
	 * because it catches the exception and returns null.
	 */
	public FontFile fontFile;

	/**
	 * Supplies unitsPerEm to every scale computation. Callers mask that value with 0xFFFF so it is
	 * read as an unsigned 16-bit number.
	 */
	public HeaderTable headTable;

	/**
	 * Source of the ascender, descender and line gap that updateMetrics turns into point values.
	 */
	public HorizontalHeaderTable hheaTable;

	public MaxProfileTable maxpTable;

	private NameTable nameTable;

	/**
	 * Only used together with glyphTable in isCffFont: present while glyphTable is absent means a
	 * font without glyf outlines.
	 */
	private OptionalTable optionalTable;

	/**
	 * Shared by both sets of members. loadTables assigns it from fontFile, reload sets it to null,
	 * and getLocaTable then creates a new LocaTable bound to the raw byte data in its place.
	 */
	private LocaTable locaTable;

	private PostTable postTable;

	private CharacterMapTable cmapTable;

	/**
	 * When this is null, getGlyph returns null at once, so a font without a glyf table yields no
	 * outlines through that path.
	 */
	public GlyfTable glyphTable;

	/**
	 * The horizontal metrics table.
	 */
	public HmtxTable hmtxTable;

	/**
	 * loadTables creates the hinter only when this table is present and getAttachPoints returns a
	 * non-empty array. Otherwise hinter stays null and buildGlyphResult skips hinting.
	 */
	public HintProgramTable gdefTable;

	public PrepTable prepTable;

	public VerticalTable verticalTable;

	private FontData fontTable;

	/**
	 * The lineGap, ascent and descent fields are in points: font units divided by unitsPerEm and
	 * multiplied by pointSize. updateMetrics recomputes them on load and on every setPointSize
	 * call.
	 */
	private float lineGap = 0;

	private float ascent = 0;

	private float descent = 0;

	/**
	 * Starts at 0, so ascent, descent, line gap and the getGlyph scale factors are all 0 until
	 * setPointSize is called.
	 */
	private float pointSize;

	/**
	 * Horizontal scale target in getGlyph, while pointSize drives the vertical scale. setPointSize
	 * resets it to pointSize, so a setDisplaySize call made before setPointSize is overwritten.
	 */
	private float displaySize;

	/**
	 * In this class only the accessors below read or write hintingEnabled and forceHinting.
	 */
	private boolean hintingEnabled = false;

	private boolean forceHinting = false;

	// -- HINTING: Code to enable hinting
	private InstructionHinter hinter;

	public void setHintingEnabled(boolean hintingEnabled)	
	{
		this.hintingEnabled = hintingEnabled;
	}

	public void setForceHinting(boolean forceHinting)	
	{
		this.forceHinting = forceHinting;
	}

	public boolean isForceHinting()	
	{
		return forceHinting;
	}

	public boolean isHintingEnabled()	
	{
		return hintingEnabled;
	}

	/**
	 * One-shot flag that getGlyph passes to buildGlyphResult as processInstructions. getGlyph
	 * clears it before use when the glyph has contours, and clears it after every glyph. So it
	 * enables instructions only for the next glyph, and only when that glyph is composite or has
	 * no header.
	 */
	private boolean cmapOrCjk = false;

	public void setCmapOrCjk(boolean cmapOrCjk)	
	{
		this.cmapOrCjk = cmapOrCjk;
	}

	public boolean isCmapOrCjk()	
	{
		return cmapOrCjk;
	}

	private boolean runInstructions = true;

	/**
	 * Instructs the TTF reader to run glyph instructions (hinted). This is the default option.
	 */
	public void setRunInstructions(boolean runInstructions)	
	{
		this.runInstructions = runInstructions;
	}

	/**
	 * Maps string keys built from a character code to strings. isCjkChar tests the first character
	 * of a value, and getGlyphId passes the whole map to lookupGlyph.
	 */
	private IGenericDictionary<String, String> nameDictionary;

	public void setNameDictionary(IGenericDictionary<String, String> value)	
	{
		nameDictionary = value;
	}

	public IGenericDictionary<String, String> getNameDictionary()	
	{
		return nameDictionary;
	}

	/**
	 * Retrieves the glyph id (gid) for a character code (cc) from the cmap table.
	 */
	public int getGlyphIdFromCmap(char character)	
	{
		// The mask keeps the low 32 bits of the lookup result, and the cast returns exactly those
		// bits as an int.
		return (int) (fontFile.lookupCmap(character, true) & 0xFFFFFFFFL);
	}

	public boolean isCjkChar(char character)	
	{
		// Two keys are built from the same character code with two different format patterns.
		// Either key may be present in nameDictionary.
		String charCode = String.format(CharKeyFormat.decode(""), (int) character);
		String charCodeAlt = String.format(UniKeyFormat.decode(""), (int) character);
		if (nameDictionary != null)
		{
			int charAsInt = 0;
			// Only the first character of a non-empty value is used. When both keys are present,
			// the second key's value, checked below, overrides this one.
			if (nameDictionary.containsKey(charCode) && nameDictionary.get_Item(charCode) != null && nameDictionary.get_Item(charCode).length() != 0)
			{
				charAsInt = (char) nameDictionary.get_Item(charCode).charAt(0);
			}

			if (nameDictionary.containsKey(charCodeAlt) && nameDictionary.get_Item(charCodeAlt) != null && nameDictionary.get_Item(charCodeAlt).length() != 0)
			{
				charAsInt = (char) nameDictionary.get_Item(charCodeAlt).charAt(0);
			}

			// The test is on the mapped value, never on the argument itself. For example, a mapped
			// 0x4E2D returns true and 0x3042 returns false, and a null dictionary or a missing key
			// leaves 0, which returns false.
			if (charAsInt >= 0x4E00 && charAsInt <= 0x9FBF)
			{
				return true;
			}
		}

		return false;
	}

	public boolean hasUnicodeCmap()	
	{
		// Reads the cmap through fontFile rather than the cmapTable field, so the answer reflects
		// the loaded font even if that field was not yet set.
		CharacterMapTable cmap = Cast.as(fontFile.getTable(TableTag.of("cmap")), CharacterMapTable.class);
		if (cmap != null)
		{
			// Per the OpenType cmap platform IDs, platform 3 encoding 1 is the Windows Unicode BMP
			// subtable, and platform 0 encoding 1, checked next, is a Unicode-platform subtable.
			// Either one is enough.
			CharacterMapSubtable subtable = cmap.getSubtable(3, 1);
			if (subtable != null)
			{
				return true;
			}

			subtable = cmap.getSubtable(0, 1);
			if (subtable != null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Retrieves the glyph id (gid) for a character code (cc), using the name dictionary.
	 */
	@Override
	public int getGlyphId(char character)	
	{
		return (int) (fontFile.lookupGlyph(character, true, getNameDictionary()) & 0xFFFFFFFFL);
	}

	public boolean hasCharacter(char character)	
	{
		return fontFile.hasCharacter(character);
	}

	public boolean isCffFont()	
	{
		// True only when the optional table exists and no glyf table was found.
		return (optionalTable != null) && (glyphTable == null);
	}

	@Override
	public float getAscent()	
	{
		return ascent;
	}

	@Override
	public float getDescent()	
	{
		return descent;
	}

	public int getGlyphIdByName(String name)	
	{
		// Returns -1 without asking the post table when it is absent or lists no glyph names.
		// Otherwise the result is whatever findGlyphIndex returns.
		if (postTable == null || postTable.getNumberOfNames() <= 0)
		{
			return -1;
		}
		return postTable.findGlyphIndex(name);
	}

	public float getUnitsPerEm()	
	{
		return headTable.getUnitsPerEm();
	}

	@Override
	public void setPointSize(float pointSize)	
	{
		// displaySize is reset together with pointSize, and updateMetrics needs hheaTable and
		// headTable, so a font must be loaded before this is called.
		this.pointSize = pointSize;
		displaySize = pointSize;
		updateMetrics();
	}

	@Override
	public float getPointSize()	
	{
		return pointSize;
	}

	/**
	 * Gives the raw-byte parser fields their defaults but loads no data. The first set of table
	 * fields stays null until readFrom, loadFromBuffer or loadFromFile runs. rowCount 37 sizes the
	 * per-table arrays for the tag ids 0 to 36 that getTagId returns.
	 */
	public TrueTypeFont()
	{
    this.rowCount = 37;
    this.data = null;
    this.unicodeId = 0;
    this.segmentBounds = new List();
    this.byteStream = new ByteArrayStream();
    this.glyphCache = new Dictionary();
    this.isLoaded = true;
    this.tableTags = new List();
    this.arrayAllocator = new ArrayAllocator();
    this.tableRecordList = new List();
    this.tableRecords = new Dictionary();
    this.readPos = 0;
    this.formatVersion = 2;
    this.faceIndex = 0;
    this.glyphsPerTable = 1;
    this.baseOffset = 0;
    this.blockCount = 11;
    this.bufferSize = 128;
    this.hintLevel = 3;
    this.lineGapUnits = 48;
	}

	/**
	 * Only loadFromFile runs here. The raw-parser fields that the other constructors set, such as
	 * glyphCache and tableRecords, keep their Java defaults.
	 */
	public TrueTypeFont(String fontFile)
	{
		loadFromFile(fontFile);
	}

	/**
	 * Reads all font data from an input stream. 
	 * 
	 * @param fileStream The input stream.
	 */
	public void readFrom(InputStream fileStream)
	{
		// The whole stream is read into a ByteSource first, and then loading proceeds exactly as
		// in loadFromBuffer.
		ByteSource source = ByteSource.read(fileStream);
		loadFromBuffer(source);
	}

	public String getFontName()	
	{
		return fontName;
	}

	public void setFontName(String fontName)	
	{
		this.fontName = fontName;
	}

	@Override
	@FontNote
	@Deprecated
	public String getFontFileName()	
	{
		try
		{
			// Any exception, including the NullPointerException raised before a font is loaded, is
			// printed and turned into a null result.
			return fontFile.getFileName();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads all font data from a file buffer. 
	 * 
	 * @param fileBuffer The file buffer.
	 */
	public void loadFromBuffer(ByteSource fileBuffer)
	{
		FontReader fontReader = new FontReader();

		fontReader.load(fileBuffer);
		// The reader may hold several fonts, and index 0 selects the first. loadTables must
		// follow, because every cached table field and the metrics are taken from fontFile.
		fontFile = fontReader.read(0);

		loadTables();
	}

	/**
	 * Reads all font data from a file.
	 * 
	 * @param fileName The file path string.
	 */
	public void loadFromFile(String fileName)
	{
		FontReader fontReader = new FontReader();
		fontReader.open(fileName);
		fontFile = fontReader.read(0);

		loadTables();
	}

	/**
	 * Writes the font back into a byte array.
	 */
	public byte[] getFontBytes()
	{
		OutputBuffer buffer = new OutputBuffer();
		try
		{
			// toArray runs before close, and the finally block closes the buffer even when save
			// throws.
			FontReader.save(buffer, fontFile);
			return buffer.toArray();
		}
		finally
		{
			buffer.close();
		}
	}

	@Override
	public float getLineGap()	
	{
		return lineGap;
	}

	/**
	 * Loads available font descriptive tables. 
	 */
	private void loadTables()
	{
		// Every table is fetched by its tag from the font just read, so calling loadTables again
		// after a new load replaces all these fields.
		nameTable = (NameTable) fontFile.getTable(TableTag.of(""));
		optionalTable = (OptionalTable) fontFile.getTable(TableTag.of(""));

		// -- Store font header data as convenience
		headTable = (HeaderTable) fontFile.getTable(TableTag.of("head"));
		maxpTable = (MaxProfileTable) fontFile.getTable(TableTag.of("maxp"));
		locaTable = (LocaTable) fontFile.getTable(TableTag.of("loca"));
		cmapTable = (CharacterMapTable) fontFile.getTable(TableTag.of("cmap"));
		hheaTable = (HorizontalHeaderTable) fontFile.getTable(TableTag.of("hhea"));
		hmtxTable = (HmtxTable) fontFile.getTable(TableTag.of(""));
		postTable = (PostTable) fontFile.getTable(TableTag.of("post"));
		glyphTable = (GlyfTable) fontFile.getTable(TableTag.of(""));
		gdefTable = (HintProgramTable) fontFile.getTable(TableTag.of(""));
		verticalTable = (VerticalTable) fontFile.getTable(TableTag.of(""));
		prepTable = (PrepTable) fontFile.getTable(TableTag.of("prep"));

		// Runs with the current pointSize, which is 0 on a fresh instance, so the metrics stay 0
		// until setPointSize.
		updateMetrics();

		// -- HINTING: Initialize hinting engine
		if (gdefTable == null || gdefTable.getAttachPoints().length <= 0)
		{
			// Returning here leaves hinter as it was.
			return; // -- No hinting
		}

		hinter = new InstructionHinter();

		// attach runs last, after every table field and the metrics have been set on this font.
		hinter.attach(this);
	}

	/**
	 * Updates the font metrics. 
	 */
	private void updateMetrics()
	{
		// Example: ascender 1854, unitsPerEm 2048 and pointSize 12 give 1854 / 2048 * 12 ≈ 10.86.
		// A descender of -434 gives about -2.54. The float cast makes the division floating point;
		// integer division would truncate these ratios to 0.
		ascent = (float) (hheaTable.getAscender()) / (headTable.getUnitsPerEm() & 0xFFFF) * pointSize;
		descent = (float) (hheaTable.getDescender()) / (headTable.getUnitsPerEm() & 0xFFFF) * pointSize;
		lineGap = (float) (hheaTable.getLineGap()) / (headTable.getUnitsPerEm() & 0xFFFF) * pointSize;
	}

	/**
	 * Retrieves the metric entry for the specified glyph index, or null when the
	 * hmtx table has no entry for it.
	 *
	 * @param glyphIndex The glyph index.
	 * @return The HMetric value.
	 */
	private LongHorMetric getHorizontalMetric(int glyphIndex)
	{
		LongHorMetric metric = null;

		// hasMetric is checked first so getMetric is only asked for indices the hmtx table covers.
		// A null result makes buildGlyphResult use 0 for width and bearing.
		if (hmtxTable != null && hmtxTable.hasMetric(glyphIndex, fontFile))
		{
			metric = hmtxTable.getMetric(glyphIndex, fontFile);
		}

		return metric;
	}

	/**
	 * Returns a scaled vector graphics path and metrics for the specified glyph id.
	 *
	 * @param glyphId The glyph identifier.
	 * @param width Not used.
	 * @return The GlyphResult object.
	 */
	@Override
	public GlyphResult getGlyph(int glyphId, float width)
	{
		// A font without a glyf table yields null, not an empty glyph.
		if (glyphTable == null)
		{
			return null;
		}
		// glyph id outside range of glyph entries
		GlyphHeader glyphHeader = glyphTable.getGlyphHeader(glyphId, fontFile);
		// The unsigned mask makes a negative id compare as a large value, so -1 becomes 4294967295
		// and also falls back to glyph 0. A null header for an id inside the range keeps its id.
		if (glyphHeader == null && (glyphId & 0xFFFFFFFFL) >= (fontFile.getNumGlyphs() & 0xFFFF))
		{
			// check notdef glyph #0
			glyphHeader = glyphTable.getGlyphHeader(0, fontFile);
			// glyphId must follow the header swap so the loca, hmtx and isEmpty lookups below all
			// refer to glyph 0.
			glyphId = 0;
		}

		LocaTable loca = (LocaTable) fontFile.getTable(TableTag.of("loca"));
		GlyphResult glyphResult = null;
		// Ids above the loca glyph count get an empty path with default metrics and skip outline
		// building entirely.
		if (glyphId > loca.getNumGlyphs(fontFile))
		{
			// glyph out of bounds
			GlyphPath glyphPath = new GlyphPath();
			glyphResult = new GlyphResult(glyphPath, new GlyphMetrics(), false);
		}
		else
		{
			// buildCharData returns null when the header is null. buildGlyphResult turns that null
			// into an empty result.
			CharacterData characterData = buildCharData(glyphId, glyphHeader);

			// simple glyphs are not hinted in this mode
			if (cmapOrCjk && glyphHeader != null && glyphHeader.getNumberOfContours() > 0)
			{
				cmapOrCjk = false;
			}

			// build glyph
			LongHorMetric horizontalMetric = getHorizontalMetric(glyphId);
			glyphResult = buildGlyphResult(characterData, horizontalMetric, cmapOrCjk);

			// the flag only applies to one glyph
			cmapOrCjk = false;

			// empty glyphs get empty bounds
			if (glyphTable.isEmpty(glyphId, fontFile))
			{
				// Glyphs that the glyf table reports as empty get a zero box on the unscaled path,
				// before it is cloned and scaled.
				GlyphPath glyphPath = glyphResult.getPath();
				glyphPath.setBounds(0, 0, 0, 0);
			}
		}

		float scaleToEmSize = 0;

		if (glyphResult == null)
		{
			return null;
		}
		GlyphPath path = (GlyphPath) glyphResult.getPath().deepClone();

		float scaleFactor = 1;

		// scale to pixel size
		float scaleToPx = ((pointSize * scaleFactor) / (headTable.getUnitsPerEm() & 0xFFFF));
		float scaleToDs = ((displaySize * scaleFactor) / (headTable.getUnitsPerEm() & 0xFFFF));

		// scale the relative point size, reflect y-axis
		Matrix2D matrix = new Matrix2D();
		// Ascent plus descent in points: 10.86 + -2.54 = 8.32 for the numbers above. Dividing by
		// scaleToPx turns it back into font units, here 8.32 / 0.00586 ≈ 1420, which is the
		// ascender plus the descender (1854 - 434).
		float extraBeforeDescender = getDescent() + getAscent();
		matrix.translate(0, -(extraBeforeDescender / scaleToPx));
		// The y scale is negative so that font y, which grows upward, becomes device y, which
		// grows downward. x uses the display size and y the point size.
		matrix.scale(scaleToDs, -scaleToPx, 1);

		// transform the glyph from font em to pixel size
		path.transform(matrix);

		// transform the character advance and left-side bearing (pixel size)
		GlyphMetrics glyphMetrics = new GlyphMetrics();
		// Advance and bearing scale with displaySize and top with pointSize, matching the x and y
		// factors of the path transform.
		glyphMetrics.setAdvanceWidth(scaleToDs * glyphResult.getMetrics().getAdvanceWidth());
		glyphMetrics.setLeftSideBearing(scaleToDs * glyphResult.getMetrics().getLeftSideBearing());
		glyphMetrics.setTop(scaleToPx * glyphResult.getMetrics().getTop());
		// xMin and yMin are set to 0 rather than taken from the glyph header.
		glyphMetrics.setXMin(0);
		glyphMetrics.setYMin(0);

		if (glyphHeader != null)
		{
			glyphMetrics.setXMax(scaleToDs * (glyphHeader.getXMax()));
			// yMax holds scaleToPx times (yMin - yMax), which is zero or negative. For example,
			// yMin -20 and yMax 700 give -720 times the scale.
			glyphMetrics.setYMax(scaleToPx * (glyphHeader.getYMin() - glyphHeader.getYMax()));
		}

		// In every branch above the flag of glyphResult is false, so the result returned here also
		// reports false.
		return new GlyphResult(path, glyphMetrics, glyphResult.needsHinting());
	}

	public void reset()
	{
	}

	@Override
	public void setDisplaySize(float fontSize)	
	{
		// Zero means "same as pointSize". For example, pointSize 12 with setDisplaySize(0) gives
		// 12, and setDisplaySize(10) gives 10.
		displaySize = (fontSize == 0) ? pointSize : fontSize;
	}

	@Override
	public float getDisplaySize()	
	{
		return displaySize;
	}

	/**
	 * Builds the unscaled glyph outline for the specified glyph identifier; composite
	 * glyphs are resolved recursively.
	 */
	public GlyphOutline getGlyphOutline(int glyphId, GlyphHeader header)
	{
		// The set holds the composite glyphs on the current chain of references, so a component
		// that points back to an ancestor ends the walk instead of recursing forever.
		return getGlyphOutline(glyphId, header, new HashSet<Integer>());
	}

	private GlyphOutline getGlyphOutline(int glyphId, GlyphHeader header, Set<Integer> activeGlyphs)
	{
		int numberOfContours = header.getNumberOfContours();
		BoundingBox bounds = new BoundingBox(header.getXMin(), header.getYMin(), header.getXMax(), header.getYMax());
		GlyphOutline outline = null;
		GlyphOutline componentOutline = null;

		if (header != null)
		{
			// More than zero contours means a simple glyph. Zero or a negative count sends the
			// glyph through the component walk.
			if (header.getNumberOfContours() > 0)
			{
				outline = buildGlyphOutline(header, glyphId);
			}
			else
			{
				GlyphComponent glyphComponent = header.getComponents();
				// The id is added before the walk and removed after it, so the set only holds the
				// current ancestor chain. A glyph used twice by sibling components is still
				// accepted. For example, A→B→A stops at B's reference to A.
				activeGlyphs.add(glyphId);

				while (glyphComponent != null)
				{
					// The index is masked to unsigned 16 bits for the cycle check and the
					// recursion, while getGlyphHeader receives the unmasked value.
					int componentId = glyphComponent.getGlyphIndex() & 0xFFFF;
					if (activeGlyphs.contains(componentId))
					{
						break;
					}

					GlyphHeader componentHeader = glyphTable.getGlyphHeader(glyphComponent.getGlyphIndex(), fontFile);

					componentOutline = getGlyphOutline(componentId, componentHeader, activeGlyphs);
					// A component without points ends the walk, so components after it are
					// dropped.
					if (componentOutline.getPoints().length == 0)
					{
						break;
					}

					glyphComponent.getFlags();
					Matrix2D transform = glyphComponent.getTransform();
					// Each component is moved into place by its own transform before it is merged.
					componentOutline.transform(transform);

					// The first component's outline object becomes the result itself, and each
					// later one is appended to it.
					if (outline == null)
					{
						outline = componentOutline;
					}
					else
					{
						GlyphOutline.appendOutline(outline, componentOutline);
					}

					// Every component carrying the instructions flag overwrites the merged
					// outline's instructions, so the last flagged component wins.
					if ((GlyphFlags.getFlagBits(glyphComponent.getFlags()) & GlyphFlags.WE_HAVE_INSTRUCTIONS.getValue()) ==
						GlyphFlags.WE_HAVE_INSTRUCTIONS.getValue())
					{
						byte[] instructions = new byte[glyphComponent.getInstructionLength()];
						for (int i = 0; i < instructions.length; i++)
						{
							instructions[i] = glyphComponent.getInstruction(i);
						}

						outline.setInstructions(instructions);
					}

					// -- Next component
					glyphComponent = glyphComponent.getNext();
				}

				activeGlyphs.remove(glyphId);
			}
		}

		if (header != null && hmtxTable != null)
		{
			// Per the hmtx layout, only glyphs below numberOfHMetrics have a full entry. For
			// example, with 200 long metrics, glyph 150 returns here and glyph 250 takes the
			// trailing-metric lookup below.
			if (glyphId < (hmtxTable.getNumberOfHMetrics() & 0xFFFF))
			{
				outline.advanceWidth = hmtxTable.getMetric(glyphId, fontFile).advanceWidth & 0xFFFF;
				outline.leftSideBearing = hmtxTable.getMetric(glyphId, fontFile).lsb;
				return outline;
			}

			int trailingIndex = glyphId - (hmtxTable.getNumberOfHMetrics() & 0xFFFF);

			// Glyphs past the long metrics read their bearing and width through getTrailingMetric
			// with the glyph id itself.
			outline.leftSideBearing = hmtxTable.getTrailingMetric(glyphId, fontFile).lsb;
			outline.advanceWidth = hmtxTable.getTrailingMetric(glyphId, fontFile).advanceWidth & 0xFFFF;
		}

		return outline;
	}

	/**
	 * Builds the unscaled glyph path and metrics without hinting; composite glyphs are
	 * resolved recursively.
	 */
	public GlyphResult buildGlyph(int glyphId, GlyphHeader header)
	{
		// Same cycle-guard scheme as getGlyphOutline, but the result is a GlyphPath, and
		// instructions are never collected or run.
		return buildGlyph(glyphId, header, new HashSet<Integer>());
	}

	private GlyphResult buildGlyph(int glyphId, GlyphHeader header, Set<Integer> activeGlyphs)
	{
		GlyphPath path = new GlyphPath();
		GlyphMetrics metrics = new GlyphMetrics();
		float advanceWidth = 0;
		float leftSideBearing = 0;
		float top = 0;
		boolean composite = false;

		path.setWindingRule(1);

		if (header != null)
		{
			// Zero or negative contour counts go through the component walk, and positive counts
			// are decoded as a simple glyph.
			if (header.getNumberOfContours() <= 0)
			{
				GlyphComponent glyphComponent = header.getComponents();
				activeGlyphs.add(glyphId);

				while (glyphComponent != null)
				{
					// The masked index is used for the cycle check and the recursion. A component
					// referring to an ancestor ends the walk.
					int componentId = glyphComponent.getGlyphIndex() & 0xFFFF;
					if (activeGlyphs.contains(componentId))
					{
						break;
					}

					GlyphHeader componentHeader = glyphTable.getGlyphHeader(glyphComponent.getGlyphIndex(), fontFile);

					GlyphResult componentResult = buildGlyph(componentId, componentHeader, activeGlyphs);
					// A component with no path points stops the walk, so any later components are
					// not added.
					if (componentResult.getPath().getPointCount() == 0)
					{
						break;
					}

					// The component path is transformed before it is added, and a figure is closed
					// after each component.
					componentResult.getPath().transform(glyphComponent.getTransform());
					path.addPath(componentResult.getPath(), false);
					path.closeFigure();

					if ((GlyphFlags.getFlagBits(glyphComponent.getFlags()) & GlyphFlags.WE_HAVE_INSTRUCTIONS.getValue()) ==
						GlyphFlags.WE_HAVE_INSTRUCTIONS.getValue())
					{
						// component instructions are ignored here
					}

					glyphComponent = glyphComponent.getNext();
				}

				activeGlyphs.remove(glyphId);
				composite = true;
			}
			else
			{
				// buildSimpleGlyphPath returns a path of its own, which replaces the one created
				// above.
				path = buildSimpleGlyphPath(header, path);
				composite = false;
			}

			// top is the glyph's yMax in font units, with no scaling.
			top = header.getYMax();
		}

		if (header != null && hmtxTable != null)
		{
			// Same split between long and trailing metrics as in getGlyphOutline. Without a header
			// or an hmtx table, width and bearing stay 0.
			if (glyphId < (hmtxTable.getNumberOfHMetrics() & 0xFFFF))
			{
				advanceWidth = (hmtxTable.getMetric(glyphId, fontFile).advanceWidth & 0xFFFF);
				leftSideBearing = hmtxTable.getMetric(glyphId, fontFile).lsb;
			}
			else
			{
				int trailingIndex = glyphId - (hmtxTable.getNumberOfHMetrics() & 0xFFFF);

				leftSideBearing = hmtxTable.getTrailingMetric(glyphId, fontFile).lsb;
				advanceWidth = (hmtxTable.getTrailingMetric(glyphId, fontFile).advanceWidth & 0xFFFF);
			}
		}

		metrics.setAdvanceWidth(advanceWidth);
		metrics.setLeftSideBearing(leftSideBearing);
		metrics.setTop(top);

		if (header != null)
		{
			metrics.setXMax(header.getXMax());
			metrics.setXMin(header.getXMin());
			metrics.setYMax(header.getYMax());
			metrics.setYMin(header.getYMin());
		}

		// The flag is true for simple glyphs and also when the header is null. It is false only
		// for composites.
		return new GlyphResult(path, metrics, !composite);
	}

	/**
	 * Builds the path of a simple glyph directly from its header data.
	 */
	private GlyphPath buildSimpleGlyphPath(GlyphHeader header, GlyphPath path)
	{
		GlyphData data = header.getGlyphData();
		float yMax = header.getYMax();
		// Point deltas become absolute coordinates in place. The contour loop below relies on
		// absolute values.
		RawPoint[] points = decodeCoordinates(data.getPoints(), (short) yMax);
		int[] endPoints = data.getEndPoints();
		RawPoint[] rotated = null;

		// Each contour i spans from endPoints[i-1]+1 to endPoints[i]. For example, endPoints [3,
		// 7] give contours 0..3 and 4..7.
		for (int i = 0; i < endPoints.length; i++)
		{
			if (i == 0)
			{
				rotated = sliceRawContour(points, 0, endPoints[i] + 1);
			}
			else
			{
				// Example: for contour 1 with endPoints [3, 7] the slice is 4 up to, but not
				// including, 8.
				rotated = sliceRawContour(points, endPoints[i - 1] + 1, endPoints[i] + 1);
			}

			for (int j = 0; j < rotated.length; j++)
			{
				if (i == 0)
				{
					points[j] = rotated[j];
				}
				else
				{
					// The rotated contour is written back into its own index range, so the point
					// order changes only inside that contour.
					points[endPoints[i - 1] + j + 1] = rotated[j];
				}
			}
		}

		int contourIndex = 0;
		PathState pstate = new PathState();
		pstate.path = new GlyphPath();
		pstate.path.setWindingRule(1);

		// Points are drawn in index order. contourIndex tracks which endPoints entry closes the
		// current contour.
		for (int i = 0; i < points.length; i++)
		{
			PathPoint3 current = new PathPoint3(points, i);
			// On-curve points end segments, and off-curve points become pending control points.
			if (current.onCurve)
			{
				addPoint(current, pstate);
			}
			else
			{
				addOffCurvePoint(current, pstate);
			}

			// -- Last point of the contour closes it
			if (i == endPoints[contourIndex])
			{
				// At a contour's last point the pending first off-curve point and then the first
				// on-curve point are replayed, so the outline closes back on its start.
				contourIndex++;

				if (pstate.firstOffCurve != null)
				{
					addOffCurvePoint(pstate.firstOffCurve, pstate);
				}

				if (pstate.firstPoint != null)
				{
					addPoint(pstate.firstPoint, pstate);
				}

				// All three state fields are cleared so the next contour starts a new figure.
				pstate.firstPoint = null;
				pstate.firstOffCurve = null;
				pstate.controlPoint = null;
			}
		}

		return pstate.path;
	}

	/**
	* 
	* Creates Character Data for the specified glyph identifier.
	* 
	* @param glyphId The glyph identifier code.
	* @param glyphHeader The glyph data header.
	* @return Returns the character data.
	*/
	private CharacterData buildCharData(int glyphId, GlyphHeader glyphHeader)
	{
		// Flattens a glyph into a list of SimpleGlyphData entries, recursing into components. The
		// set guards against component cycles.
		return buildCharData(glyphId, glyphHeader, new HashSet<Integer>());
	}

	private CharacterData buildCharData(int glyphId, GlyphHeader glyphHeader, Set<Integer> activeGlyphs)
	{
		float top = 0;
		float advanceWidth = 0;
		float leftSideBearing = 0;

		CharacterData characterData = null;

		if (glyphHeader != null)
		{
			// A positive contour count gives a one-entry list built by buildSimpleGlyph.
			if (glyphHeader.getNumberOfContours() > 0)
			{
				// -- Process as a simple glyph
				SimpleGlyphData simpleGlyphData = buildSimpleGlyph(glyphId, glyphHeader);
				characterData = new CharacterData();
				characterData.getGlyphDataList().add(simpleGlyphData);
			}
			else
			{
				// -- Process as a composite glyph
				GlyphComponent glyphComponent = glyphHeader.getComponents();

				CharacterData compositeCharData = null;
				activeGlyphs.add(glyphId);

				while (glyphComponent != null)
				{
					// The raw index, not a masked one, is used here for both the header lookup and
					// the cycle check.
					int compositeGlyphId = glyphComponent.getGlyphIndex();

					// -- Retrieve the referenced glyph data; recursive operation
					GlyphHeader compositeGlyphHeader = glyphTable.getGlyphHeader(compositeGlyphId, fontFile);

					// A reference to an ancestor skips only this component, and the walk continues
					// with the next one. getGlyphOutline and buildGlyph stop the walk in that case
					// instead.
					if (activeGlyphs.contains(compositeGlyphId))
					{
						compositeCharData = null;
					}
					else
					{
						compositeCharData = buildCharData(compositeGlyphId, compositeGlyphHeader, activeGlyphs);
					}

					if (compositeCharData != null)
					{
						// -- Append transformation info
						SimpleGlyphData composite = (SimpleGlyphData) compositeCharData.getGlyphDataList().get(0);
						// Only entry 0 of the component's list receives the component transform,
						// replacing any transform that a deeper level had set on it.
						composite.setTransform(glyphComponent.getTransform());
					}

					if (characterData == null)
					{
						// The first component that yields data becomes the result object, and
						// entries of later components are appended to its list.
						characterData = compositeCharData;
					}
					else if (compositeCharData != null)
					{
						// -- Merge glyph data
						for (Iterator iterator = compositeCharData.getGlyphDataList().iterator(); iterator.hasNext();)
						{
							SimpleGlyphData simpleGlyphData = (SimpleGlyphData) iterator.next();
							
							characterData.getGlyphDataList().add(simpleGlyphData);
						}
					}

					// Instructions go into entry 0 of the merged list. Each flagged component
					// overwrites them, so the last flagged one wins.
					if (characterData != null &&
						(GlyphFlags.getFlagBits(glyphComponent.getFlags()) & GlyphFlags.WE_HAVE_INSTRUCTIONS.getValue()) ==
						GlyphFlags.WE_HAVE_INSTRUCTIONS.getValue())
					{
						byte instructions[] = new byte[glyphComponent.getInstructionLength()];
						for (int i = 0; i < instructions.length; i++)
						{
							instructions[i] = glyphComponent.getInstruction(i);
						}

						// -- Store glyph instructions into the first glyph data
						((SimpleGlyphData) characterData.getGlyphDataList().get(0)).setInstructions(instructions);
					}

					// -- Next component
					glyphComponent = glyphComponent.getNext();
				}

				activeGlyphs.remove(glyphId);
			}

			// top is the header's yMax in font units.
			top = glyphHeader.getYMax();
		}

		// Width and bearing are set only when some data was produced, using the same long and
		// trailing metric split as above.
		if (characterData != null && glyphHeader != null && hmtxTable != null)
		{
			if (glyphId < (hmtxTable.getNumberOfHMetrics() & 0xFFFF))
			{
				advanceWidth = (hmtxTable.getMetric(glyphId, fontFile).advanceWidth & 0xFFFF);
				leftSideBearing = hmtxTable.getMetric(glyphId, fontFile).lsb;
				characterData.setAdvanceWidth(advanceWidth);
				characterData.setLeftSideBearing(leftSideBearing);
			}
			else
			{
				int trailingIndex = glyphId - (hmtxTable.getNumberOfHMetrics() & 0xFFFF);

				leftSideBearing = hmtxTable.getTrailingMetric(glyphId, fontFile).lsb;
				advanceWidth = (hmtxTable.getTrailingMetric(glyphId, fontFile).advanceWidth & 0xFFFF);
				characterData.setLeftSideBearing(leftSideBearing);
				characterData.setAdvanceWidth(advanceWidth);
			}
		}

		// The metrics object is filled even when characterData is null, but it is attached only
		// when there is data to attach it to.
		GlyphMetrics glyphMetrics = new GlyphMetrics();
		glyphMetrics.setAdvanceWidth(advanceWidth);
		glyphMetrics.setLeftSideBearing(leftSideBearing);
		glyphMetrics.setTop(top);

		if (glyphHeader != null)
		{
			glyphMetrics.setXMax(glyphHeader.getXMax());
			glyphMetrics.setXMin(glyphHeader.getXMin());
			glyphMetrics.setYMax(glyphHeader.getYMax());
			glyphMetrics.setYMin(glyphHeader.getYMin());
		}

		if (characterData != null)
		{
			characterData.setMetrics(glyphMetrics);
		}

		// Null when the header is null, or when every component was skipped or yielded nothing.
		return characterData;
	}

	/**
	 * Transforms the specified glyph outlines by the given matrix.
	 */
	private void transformGlyph(GlyphOutline glyph, Matrix2D matrix)
	{
		OutlinePoint[] points = glyph.getPoints();
		for (int i = 0; i < points.length; i++)
		{
			// Points are transformed in place on the outline's own point objects.
			matrix.transformPoint(points[i].point);
		}

		// -- Calculate transformed bounds
		PointF upper = new PointF(glyph.getBounds().getXMin(), glyph.getBounds().getYMin());
		// Only the two corners (xMin, yMin) and (xMax, yMax) are transformed. For example, scale
		// 0.5 with a shift of (100, 0) maps the box (0,0)-(1000,700) to (100,0)-(600,350).
		PointF lower = new PointF(glyph.getBounds().getXMax(), glyph.getBounds().getYMax());

		matrix.transformPoint(upper);
		matrix.transformPoint(lower);

		// The short casts truncate fractional corner coordinates.
		BoundingBox box = new BoundingBox((short) upper.getX(), (short) upper.getY(), (short) lower.getX(), (short) lower.getY());

		glyph.setBounds(box);
	}

	/**
	 * Creates a glyph result for the given character data entry.
	 */
	private GlyphResult buildGlyphResult(CharacterData characterData, LongHorMetric horizontalMetric,
										 boolean processInstructions)
	{
		GlyphOutline appendedGlyph = null;
		GlyphOutline glyph = null;

		// No character data, or an empty list, gives an empty path with default metrics.
		if (characterData == null || characterData.getGlyphDataList().size() == 0)
		{
			return emptyResult(); // -- Non-existing glyph
		}

		// -- Process glyph outlines
		Iterator iterator = characterData.getGlyphDataList().iterator();
		SimpleGlyphData glyphData;
		while (iterator.hasNext())
		{
			glyphData = (SimpleGlyphData) iterator.next();
			// Each entry is converted with its own transform applied before it is merged into the
			// first outline.
			glyph = toGlyphOutline(glyphData);
			if (appendedGlyph == null)
			{
				appendedGlyph = glyph;
			}
			else
			{
				GlyphOutline.appendOutline(appendedGlyph, glyph);
			}

		}

		// The count is taken before hinting. buildResultFromOutline draws only this many points,
		// so any extra points in a hinted array are not drawn.
		int numUnhintedPoints = appendedGlyph.getPoints().length;

		// -- HINTING: Apply glyph instructions
		if (processInstructions && hinter != null)
		{
			OutlinePoint[] points;
			// A missing metric passes 0 for both values. The width is read as unsigned 16 bits.
			int advanceWidth = horizontalMetric == null ? 0 : horizontalMetric.advanceWidth & 0xFFFF;
			int leftSideBearing = horizontalMetric == null ? 0 : (int) horizontalMetric.lsb;

			points = hinter.hintGlyph(advanceWidth, leftSideBearing, appendedGlyph.getGlyphIndex(), appendedGlyph.getInstructions(),
				appendedGlyph.getPoints(), appendedGlyph.getEndPoints(), appendedGlyph.getContourCount(),
				headTable.getUnitsPerEm());

			// Hinted points replace the outline only when the hinter reports itself active and
			// returned an array. Otherwise the unhinted points are drawn.
			if (hinter.isActive() && points != null)
			{
				appendedGlyph.setPoints(points);
			}
		}

		// -- Build the new character glyph path
		return buildResultFromOutline(characterData, appendedGlyph, numUnhintedPoints);
	}

	private GlyphResult buildResultFromOutline(CharacterData charData, GlyphOutline glyph, int numUnhintedPoints)
	{
		// -- Path variables
		int firstPointIndex;
		PathPoint3 lastOffCurvePoint;
		OutlinePoint[] rotated = null;

		// -- Complete sets of (curve) points
		int[] endPoints = glyph.getEndPoints();
		// Rotated contours are written back into the array returned by getPoints, exactly as
		// buildSimpleGlyphPath does with raw points.
		OutlinePoint[] points = glyph.getPoints();

		// The contour ranges run from endPoints[i-1]+1 to endPoints[i], as in
		// buildSimpleGlyphPath.
		for (int i = 0; i < endPoints.length; i++)
		{
			if (i == 0)
			{
				// -- [0 .. endPoints[i]] -- first contour
				rotated = sliceContour(glyph.getPoints(), 0, endPoints[i] + 1);
			}
			else
			{
				// -- [endPoints[i-1] + 1 .. endPoints[i]] -- this contour
				rotated = sliceContour(glyph.getPoints(), endPoints[i - 1] + 1, endPoints[i] + 1);
			}

			for (int j = 0; j < rotated.length; j++)
			{
				if (i == 0)
				{
					points[j] = rotated[j];
				}
				else
				{
					points[endPoints[i - 1] + j + 1] = rotated[j];
				}
			}
		}

		firstPointIndex = 0;
		PathState pstate = new PathState();
		pstate.path = new GlyphPath();
		pstate.path.setWindingRule(1);
		
		// The loop stops at the unhinted point count, not at the length of the array.
		for (int i = 0; i < numUnhintedPoints; i++)
		{
			OutlinePoint point = points[i];

			PathPoint3 current;
			if (point.onCurve)
			{
				// Coordinates are truncated to int when path points are created.
				current = new PathPoint3((int) point.getX(), (int) point.getY(), point.onCurve);

				addPoint(current, pstate);
			}
			else
			{
				// -- Off-curve point; processing is different
				current = new PathPoint3((int) point.getX(), (int) point.getY(), point.onCurve);

				addOffCurvePoint(current, pstate);
			}

			// -- Check if this is the last point of the contour
			if (i == endPoints[firstPointIndex])
			{
				// -- Process last off-points
				lastOffCurvePoint = pstate.firstOffCurve;
				// The contour counter advances before the closing replay, so the next point starts
				// the next contour.
				firstPointIndex++;

				if (lastOffCurvePoint != null)
				{
					addOffCurvePoint(pstate.firstOffCurve, pstate);
				}

				// Replaying the first on-curve point closes the contour. After that the state is
				// cleared, so each contour begins a new figure.
				if (pstate.firstPoint != null)
				{
					addPoint(pstate.firstPoint, pstate);
				}

				// -- Restart processing
				pstate.firstPoint = null;
				pstate.firstOffCurve = null;
				pstate.controlPoint = null;
			}
		}

		// Advance and bearing come from the unhinted character data, while the box and top come
		// from the outline bounds.
		GlyphMetrics glyphMetrics = new GlyphMetrics();
		glyphMetrics.setAdvanceWidth(charData.getMetrics().getAdvanceWidth());
		glyphMetrics.setLeftSideBearing(charData.getMetrics().getLeftSideBearing());
		glyphMetrics.setTop(glyph.getBounds().getYMax());
		glyphMetrics.setXMax(glyph.getBounds().getXMax());
		glyphMetrics.setXMin(glyph.getBounds().getXMin());
		glyphMetrics.setYMax(glyph.getBounds().getYMax());
		glyphMetrics.setYMin(glyph.getBounds().getYMin());

		// Always false, so getGlyph never reports a glyph built here as needing hinting.
		return new GlyphResult(pstate.path, glyphMetrics, false);
	}

	/**
	 * Copies out one contour of outline points; when it starts with an off-curve point
	 * followed by an on-curve point, it is rotated so the on-curve point comes first.
	 * 
	 * @param points The outline points of the glyph
	 * @param startIndex The index of the first contour point
	 * @param endIndex The index after the last contour point
	 */
	private OutlinePoint[] sliceContour(OutlinePoint[] points, int startIndex, int endIndex)
	{
		OutlinePoint[] contour = new OutlinePoint[endIndex - startIndex];
		System.arraycopy(points, startIndex, contour, 0, endIndex - startIndex);

		OutlinePoint[] rotated = new OutlinePoint[contour.length];

		// A single point or an empty contour is returned as the plain copy.
		if (contour.length < 2)
		{
			return contour; // too few length, won't rotate
		}
		else if (!contour[0].onCurve && contour[1].onCurve)
		{
			// Example: [off A, on B, off C] becomes [B, C, A]. A contour such as [off, off, on] is
			// not rotated.
			System.arraycopy(contour, 1, rotated, 0, contour.length - 1);
			rotated[rotated.length - 1] = contour[0];
			contour = rotated;
		}

		return contour;
	}

	/**
	 * Same as {@link #sliceContour(OutlinePoint[], int, int)} for raw glyph points.
	 */
	private RawPoint[] sliceRawContour(RawPoint[] points, int startIndex, int endIndex)
	{
		RawPoint[] contour = new RawPoint[endIndex - startIndex];
		System.arraycopy(points, startIndex, contour, 0, endIndex - startIndex);

		RawPoint[] rotated = new RawPoint[contour.length];

		// Same rule as sliceContour: no rotation below two points, and a rotation only for an
		// off-curve point followed by an on-curve one.
		if (contour.length < 2)
		{
			return contour;
		}
		else if (!contour[0].onCurve && contour[1].onCurve)
		{
			System.arraycopy(contour, 1, rotated, 0, contour.length - 1);
			rotated[rotated.length - 1] = contour[0];
			contour = rotated;
		}

		return contour;
	}

	private void addPoint(PathPoint3 current, PathState pstate)
	{
		if (pstate.firstPoint == null)
		{
			// The first on-curve point of a figure starts it with a zero-length line and sets the
			// bounds to that single point.
			pstate.firstPoint = current; // start of the path
			pstate.path.startFigure();
			pstate.path.addLine(current.x, current.y, current.x, current.y);
			pstate.path.setBounds(current.x, current.y, current.x, current.y);
		}
		else if (pstate.controlPoint != null)
		{
			// In & Out controls; use a bezier curve
			Point2D lastPoint = pstate.path.getCurrentFigure().getCurrentPoint(); // is current pen position
			// A pending control point turns this step into a quadratic segment from the pen
			// position, which addCubicCurve sends to the path as a cubic.
			addCubicCurve(pstate.path, (float) lastPoint.getX(), (float) lastPoint.getY(), pstate.controlPoint.x, pstate.controlPoint.y,
				current.x, current.y);

			// The control point is used up, so the next on-curve point draws a straight segment
			// unless a new control point arrives first.
			pstate.controlPoint = null;
		}
		else
		{
			// -- Straight line
			Point2D lastPoint = pstate.path.getCurrentFigure().getCurrentPoint();
			// With no pending control point the segment from the pen position to this point is
			// drawn with quadTo.
			pstate.path.quadTo((float) lastPoint.getX(), (float) lastPoint.getY(), current.x, current.y);
		}
	}

	/**
	 * Converts a quadratic curve into four cubic curve points with integer coordinates.
	 */
	private IntPoint[] toCubicPoints(PointF[] points)
	{
		IntPoint[] cubic = new IntPoint[4];
		for (int i = 0; i < 4; i++)
		{
			cubic[i] = new IntPoint();
		}

		cubic[0] = new IntPoint((int) points[0].getX(), (int) points[0].getY());
		cubic[1].setX((int) (points[0].getX() + 2.0F * (points[1].getX() - points[0].getX()) / 3.0F));
		cubic[1].setY((int) (points[0].getY() + 2.0F * (points[1].getY() - points[0].getY()) / 3.0F));
		cubic[2].setX((int) (points[1].getX() + 1.0F * (points[2].getX() - points[1].getX()) / 3.0F));
		cubic[2].setY((int) (points[1].getY() + 1.0F * (points[2].getY() - points[1].getY()) / 3.0F));
		cubic[3] = new IntPoint((int) points[2].getX(), (int) points[2].getY());
		return cubic;
	}

	private void addCubicCurve(GlyphPath path, float prevX, float prevY, float currX, float currY, float nextX, float nextY)
	{
		float CTRL1_X, CTRL1_Y, CTRL2_X, CTRL2_Y, ANCHOR_X, ANCHOR_Y;

		// Compute intermediate control points
		// Conversion from a quadratic to a cubic curve
		
		CTRL1_X = prevX + 2 * (currX - prevX) / 3;
		// The cubic control points of a quadratic curve with start P0, control P1 and end P2 are
		// P0 + 2/3·(P1−P0) and P1 + 1/3·(P2−P1). For example, (0,0), (300,600), (600,0) give
		// (200,400) and (400,400).
		CTRL1_Y = prevY + 2 * (currY - prevY) / 3;
		CTRL2_X = currX + ((nextX - currX) / 3);
		CTRL2_Y = currY + ((nextY - currY) / 3);
		ANCHOR_X = nextX;
		ANCHOR_Y = nextY;

		// The curve ends on the quadratic's end point. The start point is passed too, because
		// curveTo takes all four points.
		path.curveTo(prevX, prevY, CTRL1_X, CTRL1_Y, CTRL2_X, CTRL2_Y, ANCHOR_X, ANCHOR_Y);
	}

	private void addOffCurvePoint(PathPoint3 current, PathState pstate)
	{
		if (pstate.controlPoint != null)
		{
			// Two off-curve points in a row imply an on-curve point halfway between them, per the
			// TrueType outline rule. For example, (100,0) then (200,100) imply (150,50), which
			// closes the previous curve.
			PathPoint3 midPoint = new PathPoint3((current.x + pstate.controlPoint.x) / 2, (current.y + pstate.controlPoint.y) / 2, true);
			addPoint(midPoint, pstate);
		}
		else if (pstate.firstPoint == null)
		{
			// An off-curve point seen before any on-curve point is remembered, so the end of the
			// contour can replay it.
			pstate.firstOffCurve = current;
		}

		// Every off-curve point becomes the new pending control for the next on-curve or implied
		// point.
		pstate.controlPoint = current;
	}

	/**
	 * Represents an empty glyph result object.
	 */
	private GlyphResult emptyResult()
	{
		// Returned when there is no glyph data. The empty path and default metrics report no
		// hinting.
		GlyphPath path = new GlyphPath();
		GlyphMetrics metrics = new GlyphMetrics();
		return new GlyphResult(path, metrics, false);
	}

	/**
	 * Converts simple glyph data to an outline object.
	 */
	private GlyphOutline toGlyphOutline(SimpleGlyphData glyphData)
	{
		OutlinePoint[] points = new OutlinePoint[glyphData.getPoints().length];
		{
			for (int i = 0; i < points.length; i++)
			{
				// Each raw point is copied into a new OutlinePoint with the same coordinates and
				// on-curve flag.
				points[i] = new OutlinePoint(glyphData.getPoints()[i].x, glyphData.getPoints()[i].y, glyphData.getPoints()[i].onCurve);
			}

			GlyphOutline outline = new GlyphOutline(points, glyphData.getEndPoints(), glyphData.getBounds(), glyphData.getInstructions(),
				glyphData.getGlyphIndex());

			// Component transforms stored by buildCharData are applied here, before
			// buildGlyphResult merges the outlines.
			if (glyphData.getTransform() != null)
			{
				transformGlyph(outline, glyphData.getTransform());
			}

			outline.setInstructions(glyphData.getInstructions());

			return outline;
		}
	}

	/**
	 * Builds a single glyph from the specified glyph header entry.
	 */
	private SimpleGlyphData buildSimpleGlyph(int glyphId, GlyphHeader header)
	{
		// -- Retrieve stored header data
		GlyphData data = header.getGlyphData();
		// endPoints holds the index of the last point of each contour, in contour order.
		int[] endPoints = data.getEndPoints();

		// Decoding turns the stored deltas into absolute coordinates, and the instructions are
		// copied byte by byte below.
		RawPoint[] simpleGlyphPoints = decodeCoordinates(data.getPoints(), header.getYMax());
		BoundingBox bounds = new BoundingBox(header.getXMin(), header.getYMin(), header.getXMax(), header.getYMax());

		// -- Setup instruction set if any
		byte[] instructions = new byte[data.getInstructionLength()];

		for (int i = 0; i < instructions.length; i++)
		{
			instructions[i] = data.getInstruction(i);
		}

		// -- Now store appending data
		return new SimpleGlyphData(simpleGlyphPoints, endPoints, bounds, instructions, glyphId);
	}

	/**
	 * Builds a single glyph outline from the specified glyph header entry.
	 */
	public GlyphOutline buildGlyphOutline(GlyphHeader header, int glyphIndex)
	{
		// -- Retrieve stored header data
		GlyphData data = header.getGlyphData();

		// The outline keeps the header's box in font units. No transform or hinting is applied
		// here.
		BoundingBox bounds = new BoundingBox(header.getXMin(), header.getYMin(), header.getXMax(), header.getYMax());
		int[] endPoints = data.getEndPoints();

		byte[] instructions = new byte[data.getInstructionLength()];

		// -- Load optional instructions if any
		for (int j = 0; j < instructions.length; j++)
		{
			instructions[j] = data.getInstruction(j);
		}

		// Same decoding as buildSimpleGlyph. The decoded points are then converted to OutlinePoint
		// objects.
		RawPoint[] simpleGlyphPoints = decodeCoordinates(data.getPoints(), header.getYMax());

		OutlinePoint[] pointOutlines = new OutlinePoint[simpleGlyphPoints.length];

		for (int i = 0; i < pointOutlines.length; i++)
		{
			RawPoint rawPoint = simpleGlyphPoints[i];
			pointOutlines[i] = rawPoint.toOutlinePoint();
		}

		return new GlyphOutline(pointOutlines, endPoints, bounds, instructions, glyphIndex);
	}

	/**
	 * Converts relative point coordinates into absolute ones, in place.
	 */
	private RawPoint[] decodeCoordinates(RawPoint[] coordinates, short yMax)
	{
		// -- Convert relative to raw world coordinates
		int px = 0; // previous x
		// Running sums of the deltas. For example, deltas (10,0), (5,20), (-15,-20) become (10,0),
		// (15,20), (0,0).
		int py = 0; // previous y

		for (int i = 0; i < coordinates.length; i++)
		{
			// -- Retrieve stored point data
			RawPoint current = coordinates[i];
			px += current.x;
			py += current.y;
			// The sums are stored back into the same point objects, so the input array must still
			// hold deltas when this runs. The short casts wrap any sum outside −32768..32767.
			current.x = (short) px;
			current.y = (short) py;

			coordinates[i] = current;
		}

		return coordinates;
	}


  public static final int CODE_0 = 0;
  public static final int CODE_1 = 1;
  public static final int CODE_2 = 2;
  public static final int CODE_3 = 29;
  public static final int CODE_4 = 9;
  public static final int CODE_5 = 21;
  public static final int CODE_6 = 19;
  public static final int CODE_8 = 36;
  public static final int CODE_10 = 3;
  public static final int CODE_11 = 26;
  public static final int CODE_12 = 5;
  public static final int CODE_13 = 33;
  public static final int CODE_91 = 1;
  public static final int CODE_92 = 16;
  public static final int CODE_97 = 11;
  public static final int CODE_99 = 4;
  public static final int CODE_102 = 2;
  public static final int CODE_104 = 6;
  public static final int CODE_124 = 3;
  public static final int CODE_730 = 7;
  public static final int CODE_731 = 8;
  public static final int CODE_732 = 10;
  public static final int CODE_733 = 12;
  public static final int CODE_734 = 13;
  public static final int CODE_735 = 14;
  public static final int CODE_736 = 15;
  public static final int CODE_737 = 17;
  public static final int CODE_738 = 18;
  public static final int CODE_739 = 20;
  public static final int CODE_740 = 22;
  public static final int CODE_741 = 23;
  public static final int CODE_742 = 24;
  public static final int CODE_743 = 25;
  public static final int CODE_744 = 27;
  public static final int CODE_745 = 28;
  public static final int CODE_746 = 30;
  public static final int CODE_747 = 31;
  public static final int CODE_748 = 32;
  public static final int CODE_749 = 34;
  public static final int CODE_750 = 35;
  /**
   * The raw font bytes read by the second set of members. Records and offsets all refer to
   * positions in this array.
   */
  public byte[] data;
  /**
   * Every tag in directory order, including tags that getTagId does not know.
   */
  public List<String> tableTags;
  public List rawEntries;
  /**
   * Known tables keyed by their getTagId id. A later record with the same id replaces an earlier
   * one, so in a collection the last face's record is kept.
   */
  public Dictionary<Integer, TableRecord> tableRecords;
  /**
   * Every directory record in order, across all faces. findTableRecord scans it and takes the
   * first match.
   */
  public List<TableRecord> tableRecordList;
  /**
   * Byte cursor for readShort, readInt and the other read methods. It is separate from the
   * position of readerCursor.
   */
  public int readPos;
  /**
   * 2 by default, 1 after an 'OTTO' header, and 3 for a 'ttcf' collection.
   */
  public int formatVersion;
  /**
   * Column index into the per-table arrays. parseHeader leaves it at 0, so table offset lookups
   * refer to the first face.
   */
  public int faceIndex;
  public int rowCount;
  /**
   * tableOffsets, tableLengths and baseMatrix are indexed [tag id][face]: rowCount rows and one
   * column per face. baseMatrix holds the record checksums.
   */
  public int[][] tableOffsets;
  /**
   * Face count of a collection as read by parseHeader, and 1 for a single font.
   */
  public int glyphsPerTable;
  public int[][] tableLengths;
  public int[][] auxiliaryMatrix;
  public int[][] baseMatrix;
  public int baseOffset;
  /**
   * blockCount is the table count read from the directory and is the bound of the record loop.
   */
  public int blockCount;
  public int bufferSize;
  public int hintLevel;
  public int lineGapUnits;
  private int scratch;
  private int unicodeId;
  /**
   * Set as a side effect of every getTagId call. getTableBytes, getTableData and
   * getCurrentTableOffset read it, so their results depend on the last tag looked up.
   */
  private int currentTagId;
  private int tableCount;
  private int checksumSeed;
  private int[] locaOffsets;
  private long[] longValues;
  private int[] offsets;
  private int[] platformIds;
  private int[] encodingIds;
  private short[] languageIds;
  private List<Integer[]> segmentBounds;
  private ByteArrayStream byteStream;

  private static final long serialVersionId = -3097990864237320960L;
  /**
   * GlyphOutline2 objects keyed by glyph index. getGlyph(int) only adds glyphs that it actually
   * loaded from the glyf data.
   */
  private Dictionary<Integer, GlyphOutline2> glyphCache;
  private boolean isLoaded;
  /**
   * One shared reader over data. initTable and getGlyph save its position and restore it after
   * moving it.
   */
  private SfntDataReader readerCursor;
  private GlyphOutline2 glyphOutlineTable;
  private HeadTable headRecord;
  private HheaTable hheaRecord;
  private MetricsTable fontMetricsCache;
  private boolean strictMode;
  private int scratchValue;
  private ArrayAllocator arrayAllocator;
  /**
   * Each get…Path method assigns a new GeneralPath here before drawing, so a path already returned
   * is not changed by later calls. appendPathPoints needs it to be set.
   */
  public GeneralPath currentPath;

  public PointF toScaledPoint(PointF units, float fontSize)
  {
    // The 72s cancel, so x becomes x · fontSize / unitsPerEm. For example, 1024 units at size 100
    // with unitsPerEm 2048 gives 50.
    double dx = ((units.getX() * 72.0D * fontSize) / (72.0D * (getFontMetrics().getUnitsPerEm() & 0xFFFF)));
    double dy = ((units.getY() * 72.0D * fontSize) / (72.0D * (getFontMetrics().getUnitsPerEm() & 0xFFFF)));
    // y is negated so font y, which grows upward, points downward in the GeneralPath. For example,
    // 700 units becomes about -34.18 with the numbers above.
    return new PointF((float)dx, (float)-dy);
  }

  public GeneralPath getCharPath(char c, Dictionary dictionary)
  {
    currentPath = new GeneralPath();
    int code = c;
    // The code is looked up as an Integer key. When it is present, the code itself is used as the
    // glyph index, and size 100 is used for scaling.
    if (dictionary.containsKey(code))
    {
      GlyphOutline2 gt = getGlyph(code);
      if (gt.getContourCount() == 0)
        return currentPath;

      Iterator contours = gt.getContours().iterator();
      while (contours.hasNext())
        appendPathPoints((PathPoint[]) contours.next(), 100.0F);
    }

    return currentPath;
  }

  public String getGlyphName(byte val, String Winansi)
  {
    // The byte is masked to 0..255 so it indexes the encoding's name list without going negative.
    return EncodingRegistry.getEncoding(Winansi).getNames()[(val & 0xFF)];
  }

  private static boolean isFlagBit1Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 1);
  }

  private static boolean isFlagBit2Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 2);
  }

  private static boolean isFlagBit3Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 3);
  }

  private static boolean isFlagBit4Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 4);
  }

  private static boolean isFlagBit5Set(byte[] flags, int index)
  {
    return testBit(flags[index] & 0xFF, (byte) 5);
  }

  // Decodes an XOR-obfuscated string, walking from the end and alternating two keys.
  public static String decode(String s)
  {
    // Walks from the last character to the first. The last character is combined with primaryKey,
    // the one before it with secondaryKey, and so on, alternating. Because XOR undoes itself,
    // applying decode twice returns the input. For an odd length the first character takes
    // primaryKey.
    int length = s.length();
    char[] chars = new char[length];
    int secondaryKey = 2 << 3 ^ 4;
    int primaryKey = 5 << 4 ^ (2 << 2 ^ 1);
    int i = length - 1;
    while (i >= 0) {
      chars[i] = (char) (s.charAt(i) ^ primaryKey);
      i--;
      if (i < 0)
        break;
      chars[i] = (char) (s.charAt(i) ^ secondaryKey);
      i--;
    }
    return new String(chars);
  }

  private boolean tryDecodeByte(byte b, int[] res)
  {
    res[0] = 0;
    try {
      byte[] bytes = toBytes16(getUnicodeId());
      int decoded = bytesToInt(new byte[] { bytes[0], b });

      res[0] = decoded;
      return true;
    } catch (Exception ex) {
      return false;
    }
  }

  public TrueTypeFont(byte[] buffer)
  {
    this.rowCount = 37;
    this.data = null;
    this.unicodeId = 0;
    this.segmentBounds = new List();
    this.byteStream = new ByteArrayStream();
    this.glyphCache = new Dictionary();
    this.isLoaded = true;
    this.tableTags = new List();
    this.arrayAllocator = new ArrayAllocator();
    this.tableRecordList = new List();
    this.tableRecords = new Dictionary();
    this.readPos = 0;
    this.formatVersion = 2;
    this.faceIndex = 0;
    this.glyphsPerTable = 1;
    this.baseOffset = 0;
    this.blockCount = 11;
    this.bufferSize = 128;
    this.hintLevel = 3;
    this.lineGapUnits = 48;

    // Raw-byte mode: the fields above get the same defaults as the no-argument constructor, then
    // the directory is parsed at once. A bad collection face count throws IllegalArgumentException
    // from parseHeader.
    this.strictMode = true;
    this.isLoaded = true;
    this.data = buffer;
    parseHeader();
  }

  /** The mode a TrueTypeStream is opened with for this reader: the whole program, from its start. */
  public static final int STREAM_MODE = 0;

  /** Parses the font program of the stream. */
  public TrueTypeFont(FontStream stream)
  {
    // Both FontStream constructors copy the stream's bytes and parse them exactly as the byte
    // array constructor does.
    this(stream.toByteArray());
  }

  /** Parses the font program of the stream, a font of the document with that cross-reference table. */
  public TrueTypeFont(FontStream stream, CrossReferenceTable crossTable)
  {
    this(stream.toByteArray());
  }

  /** Reads the table directory again and drops the tables and glyphs read so far. */
  public void reload()
  {
    // Resets every directory structure and lazy table so that parseHeader can fill them again from
    // the start.
    this.tableTags = new List();
    this.tableRecordList = new List();
    this.tableRecords = new Dictionary();
    this.glyphCache = new Dictionary();
    this.locaTable = null;
    this.glyphOutlineTable = null;
    this.headRecord = null;
    this.hheaRecord = null;
    this.fontMetricsCache = null;
    this.formatVersion = 2;
    this.glyphsPerTable = 1;
    this.faceIndex = 0;
    this.readPos = 0;
    // The shared reader must be back at offset 0, because parseHeader starts reading at its
    // current position.
    getReader().seek(0);
    parseHeader();
  }

  /** The entry of the first face's table with the tag, found by its tag string; null when absent. */
  private TableRecord findTableRecord(String tag)
  {
    // Linear scan in directory order. For a collection, the records of face 0 come first, so they
    // win over the same tag in later faces.
    for (int i = 0; i < this.tableRecordList.size(); i++) {
      TableRecord record = this.tableRecordList.get_Item(i);
      // A record is returned only if its whole range lies inside data. The long cast keeps offset
      // plus length from wrapping, as 2,000,000,000 + 500,000,000 would in an int.
      if (tag.equals(record.tag) && record.offset >= 0 && record.length >= 0
          && (long) record.offset + record.length <= this.data.length)
        return record;
    }
    return null;
  }

  private SfntDataReader tableReader(TableRecord record, int at)
  {
    // A fresh reader per call, so these reads never move the shared readerCursor.
    SfntDataReader reader = new SfntDataReader(this.data);
    reader.seek(record.offset + at);
    return reader;
  }

  private CharacterMapTable readCmap()
  {
    TableRecord record = findTableRecord("cmap");
    if (record == null)
      return null;
    // The copy is in bounds because findTableRecord already checked that the record fits inside
    // data.
    byte[] bytes = new byte[record.length];
    System.arraycopy(this.data, record.offset, bytes, 0, bytes.length);
    return new CharacterMapTable(bytes);
  }

  private int unitsPerEmOrDefault()
  {
    TableRecord head = findTableRecord("head");
    // Per the head layout, version, fontRevision, checkSumAdjustment, magicNumber and flags take
    // 4+4+4+4+2 bytes, so unitsPerEm starts at 18.
    int unitsPerEm = head == null ? 0 : tableReader(head, 18).readUInt16();
    // A missing head table or a zero value falls back to 1000, so the divisions that follow never
    // divide by zero.
    return unitsPerEm == 0 ? 1000 : unitsPerEm;
  }

  /** The advance width of the glyph in font units, from the hmtx table; 0 without one. */
  private int advanceWidth(int glyphIndex)
  {
    TableRecord hhea = findTableRecord("hhea");
    TableRecord hmtx = findTableRecord(TableTag.of("").toString());
    if (hhea == null || hmtx == null || glyphIndex < 0)
      return 0;
    // numberOfHMetrics is the last 16-bit field of the 36-byte hhea table, at offset 34.
    int longMetrics = tableReader(hhea, 34).readUInt16();
    if (longMetrics == 0)
      return 0;
    // Glyphs past the long metrics share the advance of the last long metric. For example, 200
    // long metrics and glyph 250 give index 199.
    int index = Math.min(glyphIndex, longMetrics - 1);
    // Each long metric takes 4 bytes with the advance first. Index 199 needs 199·4+2 = 798 bytes
    // in the table, or 0 is returned.
    if (index * 4 + 2 > hmtx.length)
      return 0;
    return tableReader(hmtx, index * 4).readUInt16();
  }

  /**
   * The metrics of the font in thousandths of an em (unitsPerEm 1000): vertical metrics of the
   * hhea table, box and style of the head table, cap height, weight and PANOSE of the OS/2 table,
   * italic angle and pitch of the post table, and the advance widths of the codes 0 to 255.
   */
  public FontMetrics getFontInfo()
  {
    FontMetrics metrics = new FontMetrics();
    // Font units times this scale give thousandths of an em. For example, unitsPerEm 2048 gives
    // about 0.488.
    float scale = 1000f / unitsPerEmOrDefault();

    TableRecord head = findTableRecord("head");
    if (head != null) {
      // After unitsPerEm (18–19) come two 8-byte dates (20–35), so xMin starts at 36, and macStyle
      // follows yMax at 44.
      SfntDataReader in = tableReader(head, 36);
      int xMin = in.readShort();
      int yMin = in.readShort();
      int xMax = in.readShort();
      int yMax = in.readShort();
      metrics.boundingBox = new BoundingBox(Math.round(xMin * scale), Math.round(yMin * scale),
          Math.round(xMax * scale), Math.round(yMax * scale));
      metrics.macStyle = in.readUInt16();
    }

    TableRecord hhea = findTableRecord("hhea");
    if (hhea != null) {
      // The hhea version takes 4 bytes, followed by ascender, descender and lineGap as signed
      // 16-bit values.
      SfntDataReader in = tableReader(hhea, 4);
      metrics.ascent = in.readShort() * scale;
      metrics.descent = in.readShort() * scale;
      metrics.leading = in.readShort() * scale;
    }
    // The cap height defaults to the ascent and is replaced only by a positive OS/2 value below.
    metrics.capHeight = metrics.ascent;

    TableRecord os2 = findTableRecord(TableTag.of("").toString());
    int weightClass = 400;
    if (os2 != null) {
      // The fields read here are version at 0, a skipped 16-bit field at 2, the weight class at 4
      // and ten PANOSE bytes from 32.
      SfntDataReader in = tableReader(os2, 0);
      int version = in.readUInt16();
      in.readShort();
      // Without this table the weight stays 400. The stemV estimate after this block gives 10 +
      // 220·350/900 ≈ 95.6 for weight 400 and about 168.9 for weight 700.
      weightClass = in.readUInt16();
      in.seek(os2.offset + 32);
      for (int i = 0; i < 10; i++)
        metrics.panose[i] = (byte) in.readByte();
      // The cap height exists from OS/2 version 2 on. A length of at least 90 keeps both of its
      // bytes at 88 inside the table.
      if (version >= 2 && os2.length >= 90) {
        int capHeight = tableReader(os2, 88).readShort();
        if (capHeight > 0)
          metrics.capHeight = capHeight * scale;
      }
    }
    // the usual estimate of the dominant vertical stem from the weight class
    metrics.stemV = 10 + 220 * (weightClass - 50) / 900f;

    TableRecord post = findTableRecord("post");
    if (post != null) {
      SfntDataReader in = tableReader(post, 4);
      // italicAngle is a 16.16 fixed-point value. For example, -786432 / 65536 = -12.0 degrees.
      metrics.italicAngle = in.readInt() / 65536f;
      in.seek(post.offset + 12);
      // After version (0), italicAngle (4), underline position (8) and thickness (10),
      // isFixedPitch is the 32-bit field at 12, and any nonzero value means fixed pitch.
      metrics.fixedPitch = in.readUInt32() != 0;
    }

    CharacterMapTable cmap = readCmap();
    if (cmap != null) {
      // Symbolic means a platform 3 encoding 0 subtable exists without a platform 3 encoding 1
      // subtable.
      metrics.symbolic = cmap.getSubtable(3, 0) != null && cmap.getSubtable(3, 1) == null;
      for (int code = 0; code < metrics.widths.length; code++) {
        int glyph = cmap.lookup(code);
        // Codes that map to glyph 0 get width 0. For example, an advance of 1229 at unitsPerEm
        // 2048 rounds to 600.
        metrics.widths[code] = glyph == 0 ? 0 : Math.round(advanceWidth(glyph) * scale);
      }
    }
    // Every value above was scaled to thousandths of an em, so the reported unitsPerEm is 1000
    // whatever the font uses.
    metrics.unitsPerEm = 1000;
    return metrics;
  }

  /**
   * The glyph as an entry of a CID font: glyph index and code both the id, its advance width in
   * thousandths of an em and its box in font units (null for a glyph without an outline).
   * Taking an Integer, this is the overload an Integer argument selects; an int selects
   * {@link #getGlyph(int)}.
   */
  public GlyphEntry getGlyph(Integer glyphId)
  {
    int id = glyphId.intValue();
    GlyphEntry entry = new GlyphEntry();
    entry.ordinal = id;
    entry.sortKey = id;
    // The width in thousandths of an em, left unrounded as a double, unlike the widths in
    // getFontInfo.
    entry.tiebreakKey = advanceWidth(id) * 1000.0 / unitsPerEmOrDefault();
    TableRecord glyf = findTableRecord(TableTag.of("").toString());
    // Ids 3 and 0 are the getTagId ids of loca and head. The box is read only when both appear in
    // the directory.
    if (glyf != null && this.tableRecords.containsKey(3) && this.tableRecords.containsKey(0)) {
      long offset = getLocaTable().getGlyphOffset(id);
      // A glyph header needs 10 bytes: numberOfContours and then four signed 16-bit bounds. A
      // negative offset or a header that would run past the table leaves the box null.
      if (offset >= 0 && offset + 10 <= glyf.length) {
        // Reading starts 2 bytes in to skip numberOfContours. The box stays in font units and is
        // not scaled.
        SfntDataReader in = tableReader(glyf, (int) offset + 2);
        int xMin = in.readShort();
        int yMin = in.readShort();
        int xMax = in.readShort();
        int yMax = in.readShort();
        entry.box = new BoundingBox(xMin, yMin, xMax, yMax);
      }
    }
    return entry;
  }

  /**
   * The kind of font: OpenType when its outlines are CFF ('OTTO') or it has OpenType layout
   * tables, Adobe type when its outlines are compact font format (CFF) ones.
   */
  public SfntFormatInfo getInfo()
  {
    boolean cff = findTableRecord(TableTag.of("").toString()) != null;
    boolean layout = findTableRecord("GSUB") != null || findTableRecord("GPOS") != null
        || findTableRecord("GDEF") != null;
    // The first flag is set after an 'OTTO' header or when any of GSUB, GPOS or GDEF is present.
    // The second flag comes from the record looked up first.
    return new SfntFormatInfo(this.formatVersion == 1 || layout, cff);
  }

  public LocaTable getLocaOrNull()
  {
    if (this.locaTable == null);
    return this.locaTable;
  }

  public LocaTable getLocaTable()
  {
    if (this.locaTable == null)
    {
      // Created on first use and bound to the shared reader. After reload clears the field, the
      // next call creates a new one.
      this.locaTable = new LocaTable(this);
      // initTable binds the table only when its tag id is in tableRecords. Otherwise the object
      // keeps no reader or offset.
      initTable(this.locaTable);
    }
    return this.locaTable;
  }

  public GlyphOutline2 getGlyphTable()
  {
    if (this.glyphOutlineTable == null)
    {
      this.glyphOutlineTable = new GlyphOutline2(this);
      initTable(this.glyphOutlineTable);
    }
    return this.glyphOutlineTable;
  }

  public HeadTable getHeadTable()
  {
    if (this.headRecord == null)
    {
      this.headRecord = new HeadTable(this);
      initTable(this.headRecord);
    }
    return this.headRecord;
  }

  public HheaTable getHheaTable()
  {
    if (this.hheaRecord == null)
    {
      this.hheaRecord = new HheaTable(this);
      initTable(this.hheaRecord);
    }
    return this.hheaRecord;
  }

  public void initUnicodeId(CmapTable unicode)
  {
    // Only the first nonzero id is kept, masked to unsigned 16 bits. Later calls do not change it.
    if (this.unicodeId == 0)
      this.unicodeId = (unicode.getUnicodeId() & 0xFFFF);
  }

  public GeneralPath getAnsiPath(CmapTable unicode, char character)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(unicode.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    // Only the low 8 bits of the character survive the byte cast. For example, U+20AC becomes 0xAC
    // before the name lookup.
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr)
    {
      toUnsigned(b);
      String name = getGlyphName(b, "WinAnsiEncoding");

      // Only names that encode a Unicode value are mapped through the cmap. Any other name leaves
      // glyph index 0.
      if (GlyphNames.hasUnicodeName(name))
      {
        int code = GlyphNames.parseUnicode(name);

        glyphIndex = unicode.getGlyphIndex(code);
      }
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    // A glyph without contours returns the empty new path.
    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext())
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);

    return this.currentPath;
  }

  public void writeLocaOffsets()
    throws Exception
  {
    // Written in order through writeUInt16: the value 6, unicodeId, the entry count, then every
    // entry, each as 16 bits into byteStream.
    writeUInt16(6);
    writeUInt16(this.unicodeId);
    writeUInt16(this.locaOffsets.length);
    for (int i = 0; i < this.locaOffsets.length; ++i)
      writeUInt16(this.locaOffsets[i]);
  }

  private void writeSegmentTable()
    throws Exception
  {
    writeUInt16(4);
    writeUInt16(this.unicodeId);
    writeUInt16(this.tableCount);
    for (int i = 0; i < (this.tableCount & 0xFFFF); ++i) {
      writeUInt16(this.platformIds[i]);
      writeUInt16(this.encodingIds[i]);
      writeShort(this.languageIds[i]);
      writeUInt16(this.segmentBounds.get_Item(i).length);
      for (int j = 0; j < this.segmentBounds.get_Item(i).length; ++j)
        writeUInt16(this.segmentBounds.get_Item(i)[j]);
    }
  }

  public ByteArrayStream getByteStream()
  {
    return this.byteStream;
  }


  public void setUnicodeId(int value)
  {
    this.unicodeId = value;
  }

  public int getUnicodeId()
  {
    return this.unicodeId;
  }

  public void setStrictMode(boolean value)
  {
    this.strictMode = value;
  }

  public static boolean testBit(int n, byte bit)
  {
    boolean isBitSet = false;

    // Tests bit number bit, counted from 0 at the least significant end. For example, n = 0x12
    // with bit 4 is true, and with bit 0 it is false.
    if ((n & 1 << (bit & 0xFF)) != 0) {
      isBitSet = true;
    }
    return isBitSet;
  }

  private void writeUInt16(int value)
    throws Exception
  {
    byte[] bytes = new byte[2];
    bytes = ByteCodec.intToBytes(value);
    // Writes element 1 of intToBytes' result and then element 0. Values above 65535 keep only
    // those two bytes.
    for (int j = 1; j >= 0; )
      writeByte(bytes[j--]);
  }

  private void writeByte(byte value)
    throws Exception
  {
    byte[] arr = new byte[1];
    arr[0] = value;

    // Each byte goes to byteStream one at a time. getTableBytes and getTableData return that
    // buffer for id 2.
    this.byteStream.write(arr, 0, 1);
  }

  private void writeInt64(long value)
    throws Exception
  {
    byte[] bytes = new byte[4];
    bytes = ByteCodec.longToBytes(value);
    for (int j = 3; j >= 0; )
      writeByte(bytes[j--]);
  }

  public byte[] getData()
  {
    return this.data;
  }

  public void initTable(SfntTable tabb)
  {
    boolean hasValue = false;
    TableRecord[] res = new TableRecord[1];
    // The one-element array acts as an out parameter for tryGetValue. The key is whatever getTag
    // returns, so it must be a getTagId id.
    hasValue = this.tableRecords.tryGetValue(tabb.getTag(), res);
    TableRecord rec = res[0];

    if (hasValue) {
      // The shared reader's position is saved and restored, so binding a table does not disturb a
      // read in progress elsewhere.
      int oldPos = getReader().getPosition();
      getReader().seek(rec.offset);
      tabb.setReader(getReader());
      tabb.setOffset(rec.offset);
      getReader().seek(oldPos);
    }
  }

  private void writeShort(short value)
    throws Exception
  {
    byte[] bytes = new byte[2];
    bytes = ByteCodec.shortToBytes(value);
    for (int j = 1; j >= 0; )
      writeByte(bytes[j--]);
  }

  public GlyphOutline2 getGlyph(int value)
  {
    if (!this.glyphCache.containsKey(value))
    {
      // The glyph offset comes from the hhea table object, and -1 means no offset is known.
      long offset = getHheaTable().getGlyphOffset(value);
      TableRecord glyphRecord = null;
      TableRecord[] arrayRecord = { glyphRecord };
      // The glyf record is taken through the getTag key of the lazily created glyph table.
      this.tableRecords.tryGetValue(getGlyphTable().getTag(), arrayRecord);
      glyphRecord = arrayRecord[0];

      if ((offset != -1L) && (glyphRecord != null) && (offset < glyphRecord.offset + glyphRecord.length)) {
        int oldPos = getReader().getPosition();
        // The reader is placed at the glyf table offset plus the glyph offset so
        // GlyphOutline2.load can read the glyph there. It is restored afterwards.
        getReader().seek((int)offset + glyphRecord.offset);

        GlyphOutline2 res = GlyphOutline2.load(this, value);
        getReader().seek(oldPos);

        // Only glyphs loaded from data are cached. Later calls for this index return the same
        // object.
        this.glyphCache.set_Item(value, res);
        return res;
      }
      // Glyphs without data get a new, uncached GlyphOutline2 on every call.
      return new GlyphOutline2(this, value);
    }
    GlyphOutline2 res = this.glyphCache.get_Item(value);
    return res;
  }

  public void setSegments(List value)
  {
    this.segmentBounds = value;
  }

  public int bytesToInt(byte[] val)
  {
    int result = 0;
    int len = val.length;
    for (int i = 0; i < len; ++i) {
      // Big-endian fold: each earlier byte moves 8 bits further left. For example, {0x12, 0x34}
      // gives 0x1234 = 4660.
      result |= (len <= i) ? 0 : (val[i] & 0xFF & 0xFF);
      if (i < len - 1)
        result <<= 8;
    }
    return result;
  }

  public short readShort()
  {
    byte[] bytes = new byte[2];
    bytes[0] = 0;
    bytes[1] = 0;
    // The first data byte is stored in bytes[1] and the second in bytes[0] before conversion.
    // readPos advances by 2 even when data is empty, and reading past the end throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 1; i >= 0; --i) {
      if (this.data.length > 0)
        bytes[i] = this.data[this.readPos];
      ++this.readPos;
    }
    return (short)ByteCodec.bytesToInt16(bytes, 0);
  }

  public int toUnsigned(byte b)
  {
    byte[] scratchBytes = new byte[1];
    scratchBytes[0] = b;
    int res = b & 0xFF;
    return res;
  }

  /**
   * Same scheme as readShort over 4 bytes: the first data byte goes into the highest index.
   */
  public long readUInt32()
  {
    byte[] bytes = new byte[4];
    for (int j = 3; j >= 0; --j) {
      if (this.data.length > 0)
        bytes[j] = this.data[this.readPos];
      ++this.readPos;
    }
    return ByteCodec.bytesToLong(bytes, 0);
  }

  public long readUInt32Alt()
  {
    byte[] bytes = new byte[4];
    for (int j = 3; j >= 0; --j) {
      if (this.data.length > 0)
        bytes[j] = this.data[this.readPos];
      ++this.readPos;
    }
    return ByteCodec.bytesToLong(bytes, 0);
  }

  public int readInt()
  {
    int val = 0;
    int byteVal = 0;

    int j = 0;
    for (int i = 0; i < 4; ++i) {
      // Bytes past the end of data read as 0 instead of throwing. The value is big-endian, so
      // bytes 00 01 00 02 give 65538.
      if (this.readPos < this.data.length)
        byteVal = (this.data[this.readPos] & 0xFF) & 0xFF;
      else
        byteVal = 0;
      val += (byteVal << (3 - j) * 8);
      ++j;
      ++this.readPos;
    }
    return val;
  }

  public int readUInt16()
  {
    byte[] bytes = new byte[2];
    for (int j = 1; j >= 0; --j) {
      if (this.data.length > 0)
        bytes[j] = this.data[this.readPos];
      ++this.readPos;
    }
    return ByteCodec.bytesToUInt16(bytes, 0);
  }

  public int readUInt16Alt()
  {
    int val = 0;
    int j = 0;
    for (int i = 0; i < 2; ++i) {
      if (this.data.length > 0) {
        byte byteVal = this.data[this.readPos];
        // Big-endian: the first byte is shifted 8 bits. For example, 0x01 then 0x02 give 258.
        val += (byteVal & 0xFF & 0xFF) << (1 - j) * 8;
      }
      ++j;
      ++this.readPos;
    }
    return val;
  }

  public int readUnsigned64()
  {
    int val = 0;
    int byteVal = 0;
    int j = 0;
    for (int i = 0; i < 8; ++i) {
      byteVal = this.data[this.readPos] & 0xFF;
      if (byteVal < 0)
        byteVal += 256;
      val += (byteVal << (7 - j) * 8);
      ++j;
      ++this.readPos;
    }
    return val;
  }

  public byte readByte()
  {
    // Returns the signed byte at readPos and advances by one, with no bounds check.
    int val = this.data[this.readPos];
    ++this.readPos;
    return (byte)val;
  }

  private void parseHeader()
  {
    // The first 4 bytes identify the format. For a single font this also consumes the sfnt
    // version, so readTableRecords starts at the table count.
    int tag = getReader().readInt();
    // 'OTTO'
    if (tag == 1330926671)
      this.formatVersion = 1;
    // 'ttcf' (font collection)
    else if (tag == 1953784678) {
      this.formatVersion = 3;
    }

    if (this.formatVersion == 3)
    {
      // In a collection header the version that follows the tag is skipped, and the face count
      // comes next.
      getReader().readInt();
      this.glyphsPerTable = getReader().readInt();
      // Each face offset takes 4 bytes, so a count above the remaining bytes / 4 is rejected. For
      // example, 1000 bytes with the reader at 12 allow at most 247 faces, and negative counts
      // fail too.
      int available = this.data.length - getReader().getPosition();
      if (this.glyphsPerTable < 0 || this.glyphsPerTable > available / 4)
        throw new IllegalArgumentException("Invalid font collection face count: " + this.glyphsPerTable);
      // One row per tag id (rowCount) and one column per face.
      this.baseMatrix = this.arrayAllocator.allocate(this.rowCount, this.glyphsPerTable);
      this.tableOffsets = this.arrayAllocator.allocate(this.rowCount, this.glyphsPerTable);
      this.tableLengths = this.arrayAllocator.allocate(this.rowCount, this.glyphsPerTable);
      int[] dummy = new int[this.glyphsPerTable];
      // All face offsets are read before any directory, because reading a directory moves the
      // reader away from the offset list.
      for (int i = 0; i < this.glyphsPerTable; ) {
        this.faceIndex = i;
        dummy[(i++)] = getReader().readInt();
      }

      for (int i = 0; i < this.glyphsPerTable; ++i) {
        this.faceIndex = i;
        this.readPos = dummy[i];
        getReader().seek(dummy[i]);
        // Consumes the face's own sfnt version so readTableRecords starts at the table count, as
        // on the single-font path.
        tag = getReader().readInt();
        readTableRecords();
      }
      // Later offset lookups use column 0, so they refer to the first face of the collection.
      this.faceIndex = 0;
    } else {
      // A single font gets one column in each per-table array.
      this.baseMatrix = this.arrayAllocator.allocate(this.rowCount, 1);
      this.tableOffsets = this.arrayAllocator.allocate(this.rowCount, 1);
      this.tableLengths = this.arrayAllocator.allocate(this.rowCount, 1);
      readTableRecords();
    }
  }

  private void readTableRecords()
  {
    // In the sfnt table directory these are the table count, search range, entry selector and
    // range shift. Only blockCount is used, as the loop bound.
    this.blockCount = getReader().readUInt16();
    this.bufferSize = getReader().readUInt16();
    this.hintLevel = getReader().readUInt16();
    this.lineGapUnits = getReader().readUInt16();
    for (int i = 0; i < this.blockCount; ++i) {
      TableRecord tr = new TableRecord();
      // Each record is 16 bytes: tag, checksum, offset and length.
      tr.tag = getReader().readTagString();
      tr.checksum = getReader().readInt();
      tr.offset = getReader().readInt();
      tr.length = getReader().readInt();
      // Every record is listed, even when its tag is unknown, so findTableRecord can find any tag
      // by name.
      this.tableTags.add(tr.tag);
      this.tableRecordList.add(tr);

      // Only tags known to getTagId enter the keyed map and the per-face arrays.
      int index = getTagId(tr.tag);
      if (index != -1) {
        if (this.tableRecords.containsKey(index)) {
          this.tableRecords.removeItemByKey(index);
        }
        this.tableRecords.addItem(Integer.valueOf(index), tr);
        // The arrays keep each face's own values in its column, while the keyed map holds only the
        // latest record for each id.
        this.baseMatrix[index][faceIndex] = tr.checksum;
        this.tableOffsets[index][faceIndex] = tr.offset;
        this.tableLengths[index][faceIndex] = tr.length;
      }
    }
  }

  public int getTagId(String tag)
  {
    // -1 is left in place for an unknown tag. getTableData then returns null, and the keyed map
    // and arrays skip that tag.
    this.currentTagId = -1;

    if (tag.equals("maxp"))
      this.currentTagId = 1;
    else if (tag.equals("head"))
      this.currentTagId = 0;
    else if (tag.equals("cmap"))
      this.currentTagId = 2;
    else if (tag.equals("loca"))
      this.currentTagId = 3;
    else if (tag.equals(""))
      this.currentTagId = 4;
    else if (tag.equals("hhea"))
      this.currentTagId = 5;
    else if (tag.equals(""))
      this.currentTagId = 6;
    else if (tag.equals("name"))
      this.currentTagId = 7;
    else if (tag.equals("post"))
      this.currentTagId = 8;
    else if (tag.equals(""))
      this.currentTagId = 9;
    else if (tag.equals(""))
      this.currentTagId = 10;
    else if (tag.equals(""))
      this.currentTagId = 11;
    else if (tag.equals("kern"))
      this.currentTagId = 12;
    else if (tag.equals(""))
      this.currentTagId = 13;
    else if (tag.equals("prep"))
      this.currentTagId = 14;
    else if (tag.equals("DSIG"))
      this.currentTagId = 15;
    else if (tag.equals("BASE"))
      this.currentTagId = 18;
    else if (tag.equals(""))
      this.currentTagId = 16;
    else if (tag.equals("GSUB"))
      this.currentTagId = 17;
    else if (tag.equals(""))
      this.currentTagId = 19;
    else if (tag.equals(""))
      this.currentTagId = 20;
    else if (tag.equals("gasp"))
      this.currentTagId = 21;
    else if (tag.equals(""))
      this.currentTagId = 22;
    else if (tag.equals(""))
      this.currentTagId = 23;
    else if (tag.equals("GDEF"))
      this.currentTagId = 24;
    else if (tag.equals(""))
      this.currentTagId = 25;
    else if (tag.equals(""))
      this.currentTagId = 26;
    else if (tag.equals(""))
      this.currentTagId = 27;
    else if (tag.equals(""))
      this.currentTagId = 28;
    else if (tag.equals(TagDecoder.decode("")))
      this.currentTagId = 30;
    else if (tag.equals(TagCipher.decode("")))
      this.currentTagId = 29;
    else if (tag.equals(TagDecoder.decode("")))
      this.currentTagId = 31;
    else if (tag.equals(TagCipher.decode("")))
      this.currentTagId = 32;
    else if (tag.equals("GPOS"))
      this.currentTagId = 33;
    else if (tag.equals(TagDecoder.decode("")))
      this.currentTagId = 34;
    else if (tag.equals("just"))
      this.currentTagId = 35;
    else if (tag.equals(TagCipher.decode("")))
      this.currentTagId = 36;
    // Returned and also stored in currentTagId, so the next table-byte call uses this id.
    return this.currentTagId;
  }

  public SfntDataReader getReader()
  {
    // Created lazily over data and shared by every caller. Its position carries over between
    // calls.
    if (this.readerCursor == null) {
      this.readerCursor = new SfntDataReader(this.data);
    }
    return this.readerCursor;
  }

  public int getTableOffset(int i)
  {
    // The offset of table id i for the current face, which is the first face once parseHeader is
    // done.
    this.scratchValue = this.tableOffsets[i][this.faceIndex];
    return this.scratchValue;
  }

  public GeneralPath appendPathPoints(PathPoint[] points, float fontSize)
  {
    PointF[] arr = new PointF[2];

    // The first point opens the figure with moveTo. The contour must hold at least one point, or
    // points[0] throws.
    PointF prev = new PointF(points[0].getPoint().getX(), points[0].getPoint().getY());
    prev = toScaledPoint(prev, fontSize);
    this.currentPath.moveTo(prev.getX(), prev.getY());
    for (int i = 1; i < points.length; ++i) {
      // On-curve points are joined by straight lines.
      if (points[i].isOnCurve()) {
        PointF p = toScaledPoint(points[i].getPoint(), fontSize);

        arr = new PointF[] { prev, p };
        this.currentPath.lineTo(arr[1].getX(), arr[1].getY());
        prev = new PointF(arr[1].getX(), arr[1].getY());
      } else {
        PointF[] q = new PointF[3];

        // The modulo wraps around, so the last point's neighbour is the first point of the
        // contour.
        if (!points[((i + 1) % points.length)].isOnCurve()) {
          q[0] = prev;
          q[1] = toScaledPoint(points[i].getPoint(), fontSize);
          // Two off-curve points in a row: the curve ends at their midpoint, computed in font
          // units before scaling, which gives the same result because the scaling is linear.
          q[2] = toScaledPoint(midpoint(points[i].getPoint(), points[((i + 1) % 
            points.length)].getPoint()), fontSize);
          prev = new PointF(q[2].getX(), q[2].getY());
        } else {
          q[0] = prev;
          q[1] = toScaledPoint(points[i].getPoint(), fontSize);

          q[2] = toScaledPoint(points[((i + 1) % points.length)].getPoint(), fontSize);
          // The on-curve end point has just been drawn, so it is skipped. For example, in [on,
          // off, off, on] the pair of off-curve points yields two curves, and the last point is
          // consumed by the second.
          ++i;
          prev = new PointF(q[2].getX(), q[2].getY());
        }
        this.currentPath.quadTo(q[1].getX(), q[1].getY(), q[2].getX(), q[2].getY());
      }
    }
    // Closing the path joins the last drawn point back to the starting point of the contour.
    this.currentPath.closePath();
    return this.currentPath;
  }

  public GeneralPath getWinAnsiPath(CmapTable unicode, char character, boolean isWinAnsiEncoding)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(unicode.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr) {
      toUnsigned(b);
      // Mac Roman names are used unless the Win ANSI flag is set.
      String encodingName = "MacRomanEncoding";
      if (isWinAnsiEncoding)
        encodingName = "WinAnsiEncoding";

      String name = getGlyphName(b, encodingName);

      // The name's position in the standard encoding list becomes the code. A missing name gives
      // -1, and -1 & 0xFF maps it to code 255.
      int code = EncodingRegistry.getStandardEncoding().indexOf(name);

      glyphIndex = unicode.getGlyphIndex(code & 0xFF);
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext())
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);

    return this.currentPath;
  }

  private PointF midpoint(PointF a, PointF b)
  {
    // Averaged in double precision and then narrowed back to float.
    return new PointF((float)((a.getX() + b.getX()) / 2.0D), 
      (float)((a.getY() + b.getY()) / 2.0D));
  }

  /**
   * Four bytes from readPos, each taken as one character from 0 to 255.
   */
  public String readTag() { StringBuilder result = new StringBuilder();
    for (int x = 0; x < 4; ++x) {
      int byteval = this.data[this.readPos] & 0xFF;
      result.append((char)byteval);
      ++this.readPos;
    }
    return result.toString(); }

  public byte[] getTableBytes(int tableID)
    throws Exception
  {
    // Depends on the id left by the last getTagId call. When that id is 2 (cmap), the written
    // byteStream buffer is returned instead of the file bytes.
    if (this.currentTagId != 2)
    {
      int offset = this.tableOffsets[tableID][this.faceIndex];
      // The copy takes the length and offset of tableID for the current face.
      int len = this.tableLengths[tableID][this.faceIndex];
      byte[] buffer = new byte[len];
      System.arraycopy(this.data, offset, buffer, 0, len);
      return buffer;
    }
    return this.byteStream.getBuffer();
  }

  public byte[] getTableData(int tableID, boolean isTrueType)
    throws Exception
  {
    // An unknown last tag (-1) returns null before any array is touched.
    if (this.currentTagId == -1)
      return null;
    // For cmap (id 2) the file bytes are copied only when isTrueType is set. Otherwise
    // byteStream's buffer is returned.
    if (this.currentTagId == 2)
    {
      if (isTrueType)
      {
        int offset = this.tableOffsets[tableID][this.faceIndex];
        int len = this.tableLengths[tableID][this.faceIndex];
        byte[] buffer = new byte[len];
        System.arraycopy(this.data, offset, buffer, 0, len);
        return buffer;
      }
      return this.byteStream.getBuffer();
    }
    // Any other known id copies the recorded table bytes of the current face.
    int offset = this.tableOffsets[tableID][this.faceIndex];
    int len = this.tableLengths[tableID][this.faceIndex];
    byte[] buffer = new byte[len];
    System.arraycopy(this.data, offset, buffer, 0, len);
    return buffer;
  }

  public List getSegments()
  {
    return this.segmentBounds;
  }

  public int getCurrentTableOffset()
  {
    // The offset of the table from the last getTagId call. After an unknown tag the -1 index
    // throws ArrayIndexOutOfBoundsException.
    this.scratchValue = getTableOffset(this.currentTagId);
    return this.scratchValue;
  }

  public GeneralPath getSimplePath(CmapTable unicode, char character)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(unicode.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr)
    {
      // The byte is masked to 0..255 and passed to the cmap as the character code, with no
      // encoding name lookup.
      int code = b & 0xFF;

      glyphIndex = unicode.getGlyphIndex(code);
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext()) {
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);
    }
    return this.currentPath;
  }

  public void setScratch(int value)
  {
    this.scratchValue = value;
  }

  public byte[] toBytes16(int val)
  {
    // Keeps the first two bytes of intToBytes' result, in reversed order.
    byte[] bts = ByteCodec.intToBytes(val);

    byte[] bytes = { bts[0], bts[1] };
    IntArrays.reverse(bytes);

    return bytes;
  }

  public MetricsTable getFontMetrics()
  {
    if (this.fontMetricsCache == null)
    {
      // Created on first use and bound to the shared reader. toScaledPoint reads unitsPerEm from
      // it.
      this.fontMetricsCache = new MetricsTable(this);
      initTable(this.fontMetricsCache);
    }
    return this.fontMetricsCache;
  }

  public GeneralPath getBytePath(CmapTable cmapTable, char character)
  {
    this.currentPath = new GeneralPath();
    setUnicodeId(cmapTable.getUnicodeId());

    int glyphIndex = 0;
    byte[] encodingArr = new byte[1];
    encodingArr[0] = ((byte)character);

    for (byte b : encodingArr)
    {
      int code = b;
    }

    GlyphOutline2 glyphTable = getGlyph(glyphIndex);

    if (glyphTable.getContourCount() == 0)
      return this.currentPath;

    Iterator contours = glyphTable.getContours().iterator();
    while (contours.hasNext())
      appendPathPoints((PathPoint[]) contours.next(), 100.0F);

    return this.currentPath;
  }

  public int getHeadVersion() {
    return getHeadTable().getVersion();
  }

  public boolean isStrictMode()
  {
    return this.strictMode;
  }

  public GeneralPath getCmapPath(char c, Dictionary cmap, Dictionary cidmap)
  {
    this.currentPath = new GeneralPath();
    int code = c;

    // A match is tested among the cmap values, or among the cidmap keys when a cidmap is given.
    if ((cmap.size() > 0) && ((cmap.containsValue(code)) || ((cidmap != null) && (cidmap.containsKey(code & 0xFFFF)))))
    {
      // Whichever branch runs, the character code itself is used as the glyph index. The
      // dictionaries only choose the branch.
      if ((cmap.containsValue(code)) || (cidmap.containsKey(code & 0xFFFF)))
      {
        GlyphOutline2 glyphTable = getGlyph(code);

        if (glyphTable.getContourCount() == 0) {
          return this.currentPath;
        }
        Iterator contours = glyphTable.getContours().iterator();
        while (contours.hasNext()) {
          appendPathPoints((PathPoint[]) contours.next(), 100.0F);
        }
      }
    }
    else
    {
      // An empty cmap or a code found in neither dictionary also draws the glyph whose index
      // equals the code.
      GlyphOutline2 glyphTable = getGlyph(code);

      if (glyphTable.getContourCount() == 0) {
        return this.currentPath;
      }
      Iterator contours = glyphTable.getContours().iterator();
      while (contours.hasNext()) {
        appendPathPoints((PathPoint[]) contours.next(), 100.0F);
      }
    }
    return this.currentPath;
  }
}
