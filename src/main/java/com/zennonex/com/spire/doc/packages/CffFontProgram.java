/*
 * Parses a CFF font program held in a PDF font-file stream and turns its Type 2 charstrings into
 * glyph paths. The constructor loads the bytes, and parseHeader walks the header, the Name, Top
 * DICT, String and Global Subr INDEXes, then the Private DICT, the CharStrings count, the charset
 * and the encoding, filling the offsets and lookup arrays. Glyph requests map a character code or
 * glyph name through encoding and charset to a glyph index. buildGlyph then locates that
 * charstring and runs runCharString, which interprets operators, recurses into subroutines and
 * accented glyphs, and appends lines and curves to a GlyphPath before the font matrix is applied.
 * All readers share one byte cursor, position, and the interpreter's operand stack, so helpers
 * that jump elsewhere save and restore position, and glyph building resets the stack and stem
 * count before each run.
 */
package com.zennonex.com.spire.doc.packages;

public class CffFontProgram extends SimpleFont {
	/**
	 * Raw bytes of the CFF program; every offset stored in this class and every Span returned by
	 * locateItem indexes into this array, and the same positions into fontString.
	 */
	public byte[] data;

	/**
	 * position is the read cursor shared by all byte readers; lastTokenType records the kind
	 * readToken returned last.
	 */
	public int position, lastTokenType;

	/**
	 * Token kinds returned by readToken; readOperands pushes NUMBER_TOKEN and REAL_TOKEN values
	 * and stops at OPERATOR_TOKEN.
	 */
	public static int OPERATOR_TOKEN = 0, NUMBER_TOKEN = 1, REAL_TOKEN = 2;

	/**
	 * Integer result of the last token: a number's value, or for an operator its code, with
	 * two-byte escape operators stored as 1000 plus the second byte, so 12 7 becomes 1007.
	 */
	public int lastNumber;

	/**
	 * Value of the last real token, set by readReal or by the 16.16 fixed form in charstrings.
	 */
	public float realValue;

	/**
	 * Name taken from the first entry of the Name INDEX during parseHeader.
	 */
	public String fontName;

	/**
	 * The data as a string; substrings at the byte offsets from locateItem give the font name and
	 * the String INDEX entries.
	 */
	public String fontString;

	/**
	 * Byte offsets and sizes gathered from the Top and Private DICTs. glyphCount is the
	 * CharStrings INDEX count, and the two biases are added to subroutine numbers before lookup.
	 */
	public int glyphCount, charsetOffset, encodingOffset, charStringsOffset,
			privateOffset, privateSize, globalSubrsOffset, localSubrsOffset,
			globalSubrBias, localSubrBias;

	/**
	 * charset maps a glyph index to a string id, with glyph 0 as .notdef. encoding has 256 slots
	 * indexed by character code, holding glyph indexes for a custom encoding or string ids for the
	 * standard one.
	 */
	public int charset[], encoding[];

	/**
	 * Storage for the charstring put and get operators; put ignores an out-of-range index and get
	 * reads it as 0.
	 */
	public float transientArray[];

	/**
	 * Operand stack of the interpreter; readOperands and the push operators stop adding at
	 * MAX_OPERANDS, so entries past 48 are not written by them.
	 */
	public float operandStack[] = new float[100];

	/**
	 * Number of operands on operandStack; operators that consume the whole stack reset it to 0.
	 */
	public int stackTop;

	/**
	 * Transform from charstring units to glyph space, applied by buildGlyph to each finished path.
	 */
	public Matrix fontMatrix;

	/**
	 * Set when a DICT contains operator 12 30; getGlyphFallback then skips building the glyph from
	 * the raw id first.
	 */
	public boolean hasFlexOp = false;

	/**
	 * Count of stem hints seen in the current glyph, needed to know how many mask bytes hintmask
	 * and cntrmask take.
	 */
	public int stemCount = 0;

	/**
	 * Strings of the font's String INDEX, in order; getGlyphName and customGlyphIdOf index them
	 * after the predefined strings.
	 */
	public String glyphNames[];

	public String glyphNameCache[] = new String[256];

	/**
	 * Decoded font file built lazily by getFontFile and kept until dispose.
	 */
	private FontFileData cachedFile;

	/**
	 * Set by readCharset when a format 1 range starts at the string id equal to the length of
	 * StandardTables.SYMBOL_NAMES.
	 */
	public boolean hasCustomStrings;

	public byte[] scratch;

	/**
	 * Value of the CharstringType operator (12 6), 2 unless the DICT sets it.
	 */
	public int stdWidth;

	// argument stack limit of the Type 2 charstring format
	private static final int MAX_OPERANDS = 48;

	// subroutine nesting limit of the Type 2 charstring format
	private static final int MAX_SUBR_DEPTH = 10;

	/**
	 * Current subroutine and accent nesting. callsubr, callgsubr and endchar only recurse while it
	 * is below MAX_SUBR_DEPTH, and each recursion decrements it again in a finally block.
	 */
	private int subrDepth = 0;

	/**
	 * Create an object given stream data
	 * 
	 * @param fontId
	 *            the font Id
	 * @param fontStream
	 *            the font stream
	 * @param descriptor
	 *            the font descriptor
	 * @param throwException
	 *            whether a parse error is rethrown
	 */
	public CffFontProgram(String fontId, FontSource fontStream,
			FontDescriptor descriptor, boolean throwException) {
		super(fontId, fontStream, descriptor);

		this.stackTop = 0;
		// All 256 slots are zero until readEncoding fills them; with encoding offset 1 they stay
		// zero.
		this.encoding = new int[256];

		// set default matrix
		this.fontMatrix = new Matrix(0.001f, 0, 0, -0.001f, 0, 0);

		// The default matrix scales 1000 units to 1 and flips y. When the descriptor has metrics
		// it is also translated by minus the ascent. A FontMatrix in the Top DICT replaces this
		// matrix.
		if (this.getDescriptor() != null
				&& this.getDescriptor().getMetrics() != null) {
			this.fontMatrix.translate(0f, -this.getDescriptor().getMetrics()
					.getAscent());
		}

		// default charstring type
		this.stdWidth = 2;

		// 32 cells for put and get; the operand stack and counters start empty.
		this.transientArray = new float[32];

		this.charsetOffset = 0;
		this.encodingOffset = 0;
		this.charStringsOffset = 0;
		this.privateOffset = 0;
		this.privateSize = 0;

		this.globalSubrsOffset = 0;
		this.localSubrsOffset = 0;
		this.globalSubrBias = 0;
		this.localSubrBias = 0;
		// glyphCount stays 1 until parseHeader reads the CharStrings count.
		this.glyphCount = 1;

		// CFF file is wrapped in a stream
		PdfStream streamData = ObjectCaster.tryCast(
				ObjectResolver.resolve(descriptor.getFontFileRef()),
				PdfStream.class);
		// fontString mirrors data so INDEX entries can be cut out with substring at byte offsets.
		if (streamData != null) {
			this.data = streamData.getData();
			this.fontString = bytesToString(this.data);
		}

		// Parsing starts at byte 0, the CFF header.
		this.position = 0;

		try {
			parseHeader();
		} catch (FontException e) {
			// A parse failure either propagates to the caller, or the descriptor's font file
			// reference is cleared and construction finishes.
			if (throwException) {
				throw e;
			}
			// set font descriptor data to null
			descriptor.setFontFileRef(null);
		}
	}

	/*
	 * read a list of operands followed by an operator, stop at operator
	 */
	private int readOperands(boolean checkExists) {
		// Numbers accumulate until an operator arrives, whose code is left in lastNumber.
		// checkExists selects the charstring token rules in readToken; it is false for DICT data.
		for (;;) {
			int type = this.readToken(checkExists);
			if (type == OPERATOR_TOKEN) {
				break;
			} else { /* assume number or real */
				// Operands past MAX_OPERANDS are read but discarded, so a long run stays inside
				// the stack bound.
				if (this.stackTop >= 0 && this.stackTop < MAX_OPERANDS) {
					this.operandStack[this.stackTop++] = (type == NUMBER_TOKEN) ? this.lastNumber
							: this.realValue;
				}
			}
		}
		return this.lastNumber; // return number for subrs
	}

	/**
	 * Runs DICT data from the span's start to its end, applying only the operators listed below.
	 * It is called for the Top DICT and then the Private DICT, and that order is required because
	 * Subrs is relative to privateOffset, which only the Top DICT supplies.
	 */
	private void executeFontDict(Span fontDictData) {
		this.position = fontDictData.getStart();
		while (this.position < fontDictData.getEnd()) {
			// read a list of operands followed by an operator
			int operator = this.readOperands(false);

			if (operator == (1000 + 6)) { /* CharstringType */
				this.stdWidth = (int) this.operandStack[0];
			} else if (operator == (1000 + 7)) { /* FontMatrix */
				// With four operands only the linear part is set; operand 3 is negated so y is
				// flipped, as in the default matrix.
				if (this.stackTop == 4) {
					this.fontMatrix = new Matrix(this.operandStack[0],
							this.operandStack[1], this.operandStack[2],
							-this.operandStack[3], 0f, 0f);

					if (this.getDescriptor() != null
							&& this.getDescriptor().getMetrics() != null) {
						this.fontMatrix.translate(
								0f,
								-this.getDescriptor().getMetrics().getAscent());
					}
				} else {
					// The six-operand form also takes the translation, and the ascent shift is
					// doubled.
					this.fontMatrix = new Matrix(this.operandStack[0],
							this.operandStack[1], this.operandStack[2],
							-this.operandStack[3], this.operandStack[4],
							this.operandStack[5]);

					if (this.getDescriptor() != null
							&& this.getDescriptor().getMetrics() != null) {
						this.fontMatrix
								.translate(
										0f,
										-this.getDescriptor().getMetrics()
												.getAscent() * 2);
					}

				}

			} else if (operator == 15) { /* charset */
				this.charsetOffset = (int) this.operandStack[0];
			} else if (operator == 16) { /* Encoding */
				this.encodingOffset = (int) this.operandStack[0];
			} else if (operator == 17) { /* CharStrings */
				this.charStringsOffset = (int) this.operandStack[0];
			} else if (operator == 18) { /* Private */
				// Private takes size then offset, in that order on the stack.
				this.privateSize = (int) this.operandStack[0];
				this.privateOffset = (int) this.operandStack[1];
			} else if (operator == 19) { /* Subrs */
				// Subrs is an offset from the start of the Private DICT: privateOffset 5000 and
				// operand 200 put the local subroutine INDEX at 5200, and its bias follows from
				// that INDEX's count.
				this.localSubrsOffset = this.privateOffset
						+ (int) this.operandStack[0];
				this.localSubrBias = this.subrBiasFor(this.localSubrsOffset);
			} else if (operator == (1000 + 30)) {
				this.hasFlexOp = true;
			} else {
				// others not needed
			}
			// Clearing after every operator keeps operands from one entry leaking into the next.
			this.stackTop = 0;
		}
	}

	/**
	 * Get char glyph.
	 * 
	 * @param src
	 *            char
	 * @param width
	 *            the width
	 * @return glyph path
	 */
	@Override
	public GlyphPath getCharGlyph(char src, float width) {

		// Only the low byte selects an encoding slot, so 0x141 and 0x41 map alike.
		int code = (src & 0xff);

		// Offsets 0 and 1 mean a predefined encoding. The encoding then holds string ids, so the
		// glyph index is the position in charset holding that id.
		if (this.encodingOffset == 0 || this.encodingOffset == 1) {
			// standard or expert encoding - look the code up in the charset
			for (int gid = 0; gid < this.charset.length; gid++) {
				if (this.charset[gid] == this.encoding[code]) {
					return buildGlyph(this.charStringsOffset, gid);
				}
			}

		} else {
			// custom encoding in font file itself
			if (code > 0 && code < this.encoding.length) {
				// this gives us the gid of the glyph which maps to this code
				// now we need to get the glyph itself
				if (this.encoding[code] == 0) {
					code = this.resolveEncodedGlyph(src, EncodingKind.CUSTOM);
					return buildGlyph(this.charStringsOffset, code);
				} else {
					return buildGlyph(this.charStringsOffset, this.encoding[code]);

				}
			}
		}

		// Fallback: the glyph index in slot 0 if it is set, otherwise .notdef, glyph 0.
		if (this.encoding.length > 0 && this.encoding[0] > 0) {
			return buildGlyph(this.charStringsOffset, encoding[0]);
		} else {
			// last ditch if can't find anything - make .notdef
			return buildGlyph(this.charStringsOffset, 0);
		}
	}

	/**
	 * Finds entry subject of the INDEX at baseOffset and returns its absolute byte range, leaving
	 * position unchanged. An INDEX is a 2-byte count, a 1-byte offset size, count+1 offsets, then
	 * data; offsets are 1-based from the byte before the data. Example: base 100, count 2, offset
	 * size 1, offsets 1, 4, 9: entry 1 starts at 100+3+3+(4-1)=109 with length 5.
	 */
	public Span locateItem(int baseOffset, int subject) {
		int savePosition = this.position;
		this.position = baseOffset;

		int count = this.readUnsigned(2);
		int offsetSize;

		// An offset size outside 1..4 is only reported; reading continues with that size.
		if ((offsetSize = this.readByte()) < 1 || offsetSize > 4) {
			try {
				throw new FontException(CoordinateValue.decodeText("") + offsetSize
						+ Messages.decodeText(""));
			} catch (FontException e) {
				System.out.println(e.getMessage());
			}
		}

		// Out-of-range entries come back as start -1 and length 0. Callers test the start, and
		// runCharString does nothing for such a span.
		if (subject < 0 || subject >= count) {
			this.position = savePosition;
			return new Span(-1, 0);
		}

		// skip up to the relevant subject
		this.position += offsetSize * subject;

		// ok, this is the bit we want
		int start = this.readUnsigned(offsetSize);
		int nextstart = this.readUnsigned(offsetSize);

		Span toReturn = new Span(baseOffset + 2 + 1 + (count + 1)
				* offsetSize + (start - 1), nextstart - start);

		this.position = savePosition;
		return toReturn;
	}

	/**
	 * Total byte length of the INDEX at baseOffset, used by parseHeader to step from one INDEX to
	 * the next. The count, the offset-size byte and count+1 offsets precede the data, whose length
	 * is the last offset minus 1, so that byte and that minus 1 cancel. Example: count 2, size 1,
	 * last offset 9 gives 2+3+9 = 14. An empty INDEX is 2 bytes.
	 */
	public int indexSize(int baseOffset) {
		int savePosition = this.position;
		this.position = baseOffset;

		int count = this.readUnsigned(2);
		if (count <= 0) {
			return 2;
		}

		int offsetSize = this.readByte();
		if (offsetSize < 1 || offsetSize > 4) {
			throw new FontException(CoordinateValue.decodeText("") + offsetSize
					+ Messages.decodeText(""));
		}

		// Skip the first count offsets to land on the last one.
		this.position += offsetSize * count;

		// the last offset gives the size of the data
		int end = this.readUnsigned(offsetSize);

		this.position = savePosition;
		return 2 + (count + 1) * offsetSize + end;
	}

	/**
	 * Returns the 2-byte count at baseOffset, or 2 when it is zero; subrBiasFor uses it as the
	 * number of subroutines.
	 */
	public int dictSize(int baseOffset) {
		int savePosition = this.position;
		this.position = baseOffset;

		int offsetSize = this.readUnsigned(2);
		if (offsetSize <= 0) {
			return 2;
		}
		this.position = savePosition;
		return offsetSize;

	}

	/**
	 * Obtains the glyph mapping.
	 * 
	 * @param src
	 *            char
	 * @return the glyph mapping
	 */
	@Override
	public GlyphCode getGlyphMapping(char src) {
		// The result is a glyph index, and stays 0 (.notdef) when no step finds a match.
		int glyphIdx = 0;
		String glyphName = "";
		boolean isGlyphName = false;

		// if possible fetch from PDF content and return name
		if (super.getEncoding() != null
				&& super.getEncoding().getDifferences() != null
				&& super.getEncoding().getDifferences().size() > 0 && super.getEncoding().getDifferences()
						.containsKey(src)) {
			glyphName = (String) super.getEncoding().getDifferences().get_Item(src);
			isGlyphName = true;
		}

		// see if we can return char in base font
		if (super.getEncoding() != null
				&& super.getEncoding().getEncodingTable() != null
				&& !isGlyphName) {
			int code = super.getEncoding().getEncodingTable()[(int) src];
			if (super.getEncoding().getType() == EncodingKind.STANDARD
					.getCode()) {
				glyphName = StandardTables.standardNameOf(code);
			}
			if (super.getEncoding().getType() == EncodingKind.CUSTOM.getCode()) {
				glyphName = StandardTables.expertNameOf(code);
			}
		}

		// if we have the name, fetch the glyphId in the font
		if (!Strings.isEmpty(glyphName)) {

			// The name becomes a string id through the standard strings or the custom search, and
			// its position in charset is the glyph index; an id absent from charset leaves index
			// 0.
			int glyphId = -1;
			if (super.getEncoding().getType() == EncodingKind.STANDARD
					.getCode()) {
				glyphId = lookupStandardGlyph(glyphName);
			}

			if (super.getEncoding().getType() == EncodingKind.CUSTOM.getCode()) {
				glyphId = customGlyphIdOf(glyphName);
			}

			for (int i = 0; i < this.charset.length; i++) {
				if (this.charset[i] == glyphId) {
					glyphIdx = i;
					break;
				}
			}
		} else {
			// Without a name, the font's own encoding is used, as in getCharGlyph.
			int code = (src & 0xff);

			if (this.encodingOffset == 0 || this.encodingOffset == 1) {

				// its using built-in encoding
				for (int i = 0; i < this.charset.length; i++) {
					if (this.charset[i] == this.encoding[code]) {
						glyphIdx = i;
						break;
					}
				}
			} else {
				// uses own encoding which is within the font
				if (code > 0 && code < this.encoding.length) {
					glyphIdx = this.encoding[code];// this gives us the gid of
																// the glyph
																// which maps to
																// this code
				}
			}
		}

		return new IndexedGlyph(glyphIdx);
	}

	public GlyphPath getGlyphById(int gid) {
		// gid is used directly as a CharStrings index, without charset translation.
		return this.buildGlyph(this.charStringsOffset, gid);
	}

	public int lookupStandardGlyph(String name) {
		// A name's position in STANDARD_STRINGS is its standard string id.
		return StandardTables.indexOf(name, StandardTables.STANDARD_STRINGS);
	}

	/**
	 * Obtains the glyph by name.
	 * 
	 * @param charName
	 *            the characters name
	 * @param width
	 *            the width
	 * @return the glyph by name
	 */
	@Override
	public GlyphPath getGlyphByName(String charName, float width,
			EncodingKind namingScheme) {
	
		int gid = -1;		
		// Resolve the name to a string id according to namingScheme, then map it through charset
		// to a glyph index.
		gid=resolveGlyphId(namingScheme, charName);
		
		for ( int i=0,ii=0;i<this.charset.length;i++,ii++){
			if (this.charset[ii]==gid) {
				return buildGlyph(this.charStringsOffset, ii);				
			}
		}		

		if (charName.startsWith("")) {
			charName = charName.substring(1);
			gid = this.lookupStandardGlyph(charName);
			for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
				if (this.charset[ii] == gid) {
					return this.buildGlyph(this.charStringsOffset, ii);
				}
			}			
			// Second try with the string id one lower.
			gid = gid - 1;
			for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
				if (this.charset[ii] == gid) {
					return this.buildGlyph(this.charStringsOffset, ii);
				}
			}
		}
		
		// last ditch if can't find anything - make .notdef
		return this.buildGlyph(this.charStringsOffset, 0);
	}
	
	/**
	 * Obtains the char glyph by name.
	 * 
	 * @param src
	 *            the char
	 * @param charName
	 *            the char name
	 * @param width
	 *            the width
	 * @return the char glyph by name
	 */
	@Override
	public GlyphPath getCharGlyphByName(char src, String charName, float width,
			EncodingKind namingScheme) {
		int gid = -1;
		
		// Same resolution as getGlyphByName: a string id by scheme, then its charset position.
		gid=resolveGlyphId(namingScheme, charName);
		for ( int i=0,ii=0;i<this.charset.length;i++,ii++){
			if (this.charset[ii]==gid) {
				return buildGlyph(this.charStringsOffset, ii);				
			}
		}		

		// may be a problem with the name of the char
		int code = 0;
		int[] output = {
				code
		};
		BitStrings.decodeInto(
				BigEndianCodec.encodeBits(src & 0xff, 8),
				output);
		code = output[0];
		if(StandardTables.NAMES_BY_CODE.containsKey(code)){
			String tmpCharName = StandardTables.NAMES_BY_CODE.get(code);
			return getGlyphByName(tmpCharName, width, namingScheme);
		}
		
		if (charName.startsWith("")) {
			charName = charName.substring(1);
			gid = this.lookupStandardGlyph(charName);
			for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
				if (this.charset[ii] == gid) {
					return this.buildGlyph(this.charStringsOffset, ii);
				}
			}			
			gid = gid - 1;
			for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
				if (this.charset[ii] == gid) {
					return this.buildGlyph(this.charStringsOffset, ii);
				}
			}
		}

		// last ditch if can't find anything - make .notdef
		return this.buildGlyph(this.charStringsOffset, 0);
	}

	/**
	 * Obtains the named glyph.
	 * 
	 * @param unicodeName
	 *            the unicode name
	 * @param width
	 *            the width
	 * @return the named glyph
	 */
	@Override
	public GlyphPath getNamedGlyph(String unicodeName, float width) {
		// Only standard strings are searched here; getGlyphFallback handles an id that charset
		// lacks.
		int gid = this.lookupStandardGlyph(unicodeName);
		return this.getGlyphFallback(gid, unicodeName, width);
	}

	
	/*
	 * read data into array as big endian
	 */
	private int readUnsigned(int count) {
		// Big-endian unsigned integer of count bytes, advancing position; bytes 0x01 0x2C with
		// count 2 give 300.
		int toreturn = 0;
		for (int i = 0; i < count; i++) {
			int bi = this.data[this.position++] & 0xff;
			toreturn = (toreturn << 8) | (bi & 0xff);
		}
		return toreturn;
	}

	/*
	 * get index of glyph of the given glyphId.
	 */
	public int indexOfGlyph(int glyphId) {
		// Returns the charset position holding glyphId, or -1 when none does; charsetIdx always
		// equals i.
		int gid = -1;
		int charsetIdx = 0;

		for (int i = 0; i < this.charset.length; i++) {
			if (this.charset[i] == glyphId) {
				gid = charsetIdx;
				break;
			}
			charsetIdx++;
		}

		return gid;
	}

	/*
	 * get index of glyph with the given standard name, 0 if not found.
	 */
	public int glyphIndexOf(String charName) {
		// Unlike indexOfGlyph, a missing name yields 0, the .notdef glyph.
		int glyphIdx = 0;
		int id = this.lookupStandardGlyph(charName);
		for (int i = 0; i < this.charset.length; i++) {
			if (this.charset[i] == id) {
				glyphIdx = i;
				return i;
			}
		}
		return glyphIdx;
	}

	public int customGlyphIdOf(String name) {
		// Names in SYMBOL_NAMES use their position there. Other names are looked up in the font's
		// own strings and offset past that table, so the font's third string gets id
		// SYMBOL_NAMES.length + 2.
		int id = StandardTables.indexOf(name, StandardTables.SYMBOL_NAMES);
		if (id == -1) {
			id = StandardTables.indexOf(name, this.glyphNames)
					+ StandardTables.SYMBOL_NAMES.length;
		}

		if (id == -1) {
			id = 0;
		}
		return id;
	}

	/*
	 * find the name of the glyph
	 */
	public String getGlyphName(int gid) {
		// String ids below the standard table size name predefined strings. Larger ids index
		// glyphNames after subtracting that size, so with N standard strings id N+2 gives
		// glyphNames[2].
		if (gid < StandardTables.STANDARD_STRINGS.length) {
			return StandardTables.STANDARD_STRINGS[gid];
		}
		gid = gid - StandardTables.STANDARD_STRINGS.length;
		return this.glyphNames[gid];
	}

	/**
	 * Order matters: each INDEX starts where the previous one ends, the Private DICT location only
	 * exists after the Top DICT runs, and readCharset needs glyphCount from the CharStrings INDEX.
	 * The fourth header byte is read but not used.
	 */
	private void parseHeader() {
		// header: major, minor, header size, offset size
		this.readByte();
		this.readByte();
		int headerSize = this.readByte();
		this.readByte();

		// The Name INDEX begins right after the header, whose length is its third byte.
		int nameIndex = headerSize;
		int topDictIndex = nameIndex + this.indexSize(nameIndex);
		int stringIndex = topDictIndex + this.indexSize(topDictIndex);

		// global subrs follow the string index
		this.globalSubrsOffset = stringIndex + this.indexSize(stringIndex);
		// The global bias depends on how many global subroutines there are.
		this.globalSubrBias = this.subrBiasFor(this.globalSubrsOffset);
		this.readGlyphNames(stringIndex);

		// now the top dict index
		this.position = topDictIndex;
		// A Top DICT INDEX count other than 1 is only printed; parsing continues with entry 0.
		if (this.readUnsigned(2) != 1) {
			try {
				throw new FontException(CoordinateValue.decodeText(""));
			} catch (FontException e) {
				e.printStackTrace();
			}
		}
		Span nameRanges = this.locateItem(nameIndex, 0);
		this.fontName = this.fontString.substring(nameRanges.getStart(),
				nameRanges.getStart() + nameRanges.getLength());

		// parse charstring offsets, encoding offset, charset offset etc.
		this.executeFontDict(this.locateItem(topDictIndex, 0));

		// get local subr offset
		this.executeFontDict(new Span(this.privateOffset, this.privateSize));

		// set position to start of charstring
		this.position = this.charStringsOffset;
		// The CharStrings INDEX count is the number of glyphs.
		this.glyphCount = this.readUnsigned(2);

		// parse charset
		this.readCharset(this.charsetOffset);

		// parse encoding
		this.readEncoding(this.encodingOffset);
	}

	/**
	 * Fills the 256 code slots. Offset 0 copies the standard encoding of string ids, offset 1
	 * leaves them zero, and any other offset is read as a custom table of glyph indexes.
	 */
	private void readEncoding(int encodingOffset) {
		// encoding is stored as 256 byte ints
		if (encodingOffset == 0) {
			System.arraycopy(StandardTables.STANDARD_ENCODING, 0, this.encoding, 0,
					StandardTables.STANDARD_ENCODING.length);
			return;
		} else if (encodingOffset == 1) {
			return;
		}

		this.position = encodingOffset;
		int encodingFormat = this.readByte();
		int count;
		// The high bit of the format byte is masked off, and any data it flags is not read.
		if ((encodingFormat & 0x7f) == 0) {
			count = this.readByte();
			// Format 0 lists one code per glyph starting at glyph 1, since glyph 0 is .notdef.
			for (int i = 1; i < count + 1; i++) {
				int code = this.readByte() & 0xff;
				this.encoding[code] = i;
			}
		} else if ((encodingFormat & 0x7f) == 1) {
			// Format 1 gives ranges of a first code and an extra count: ranges 65,2 then 97,0 map
			// codes 65..67 to glyphs 1..3 and code 97 to glyph 4. A range stops at code 255.
			int nRanges = this.readByte();
			int gid = 1;
			for (int i = 0; i < nRanges; i++) {
				int first = this.readByte();
				int nLeft = this.readByte();
				for (int code = first; code < (first + nLeft + 1)
						&& code < this.encoding.length; code++) {
					this.encoding[code] = gid;
					gid++;
				}
			}
		}
	}

	/*
	 * read charset into a linear array of glyph names
	 */
	private void readCharset(int charsetOffset) {
		// charset is stored as 16 bit indexes
		if (charsetOffset == 0) {
			// Offset 0 is the predefined charset in which glyph i has string id i, for 229 glyphs.
			// The array index is evaluated before gid++, so each slot gets its own number.
			int[] newCharset = new int[229];
			int gid = 0;
			for (int i = 0; i < newCharset.length; i++) {
				newCharset[gid] = gid++;
			}
			this.charset = newCharset;
			return;
		} else if (charsetOffset == 1) {
			// Offsets 1 and 2 assign the predefined table arrays themselves rather than copies.
			this.charset = StandardTables.EXPERT_CHARSET;
			return;
		} else if (charsetOffset == 2) {
			this.charset = StandardTables.EXPERT_SUBSET_CHARSET;
			return;
		}

		// One slot per glyph, with at least one so slot 0 (.notdef, id 0) exists.
		this.charset = new int[Math.max(this.glyphCount, 1)];

		this.charset[0] = 0;
		this.position = charsetOffset;
		int format = this.readByte();

		if (format == 0) {
			// Format 0 lists a 2-byte string id for each glyph after .notdef.
			for (int i = 1; i < this.glyphCount; i++) {
				this.charset[i] = this.readUnsigned(2);
			}
		} else if (format == 1) {
			// ranges
			int gid = 1;
			while (gid < this.glyphCount) {
				int first = this.readUnsigned(2);
				if (first == StandardTables.SYMBOL_NAMES.length) {
					this.hasCustomStrings = true;
				}
				int nLeft = this.readByte() + 1;
				for (int i = 0; i < nLeft && gid < this.glyphCount; i++) {
					this.charset[gid++] = first++;
				}
			}
		} else if (format == 2) {
			// ranges
			int gid = 1;
			while (gid < this.glyphCount) {
				int first = this.readUnsigned(2);
				int nLeft = this.readUnsigned(2) + 1;
				for (int i = 0; i < nLeft && gid < this.glyphCount; i++) {
					this.charset[gid++] = first++;
				}
			}
		}
	}

	/*
	 * get glyph names as a linear array
	 */
	private void readGlyphNames(int stringsIndex) {
		// Each String INDEX entry is cut from fontString by its byte range, so glyphNames[i] holds
		// the i-th string after the predefined ones.
		this.position = stringsIndex;

		int stringCount = this.readUnsigned(2);
		this.glyphNames = new String[stringCount];
		String raw = this.fontString;

		for (int i = 0; i < stringCount; i++) {
			Span interval = this.locateItem(stringsIndex, i);
			this.glyphNames[i] = raw.substring(interval.getStart(),
					interval.getStart() + interval.getLength());
		}
	}

	/*
	 * local routine to read byte. code split into routines for easier profiling
	 */
	private int readByte() {
		// Returns the next byte as 0..255 and advances position.
		int ch = this.data[this.position++] & 0xff;
		ch = ch & 0xff;
		return ch;
	}

	/**
	 * Disposes the object.
	 */
	@Override
	public void dispose() {

		// Releases the matrix and drops all arrays; the glyph methods read these fields, so
		// calling them after dispose meets null arrays.
		if (this.fontMatrix != null) {
			this.fontMatrix.dispose();
			this.fontMatrix = null;
		}
		this.cachedFile = null;

		this.glyphNameCache = null;
		this.data = null;

		this.encoding = null;
		this.charset = null;

		this.glyphNames = null;
		this.operandStack = null;
		this.scratch = null;
		this.transientArray = null;

		super.dispose();
	}

	private int resolveGlyphId(EncodingKind namingScheme, String charName) {
		// Returns a string id for charName, trying the scheme's own table first and the other
		// table when charset has no glyph with the first id; -1 for any other scheme.
		int gid=-1;
		
		if (namingScheme == EncodingKind.CUSTOM) {
			int id = this.customGlyphIdOf(charName);
			if (!this.containsGlyphId(charName, id)) {
				id = this.lookupStandardGlyph(charName);
			}
			gid=id;
		}

		if (namingScheme == EncodingKind.STANDARD) {
			int id = this.lookupStandardGlyph(charName);
			if (!this.containsGlyphId(charName, id) || Messages.decodeText("").equals(charName)) {
				id = this.customGlyphIdOf(charName);
			}
			gid=id;
		}
		return gid;
	}
	
	private boolean containsGlyphId(String charName, int gid) {
		// True when some glyph in charset has string id gid.
		for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
			if (this.charset[ii] == gid) {
				return true;
			}
		}
		return false;
	}

	private int resolveEncodedGlyph(char src, EncodingKind namingScheme) {
		// Uses the PDF encoding of this font. A Differences name resolves through the custom
		// scheme, otherwise the standard encoding table gives a string id for src. The result is
		// that id's charset position, or 0.
		int gid = -1;
		int glyphIdx = 0;
		FontPdf font = ObjectCaster.tryCast(this, FontPdf.class);
		FontEncoding enc = font.getEncoding();
		if (enc != null) {

			String charName = "";

			// check for difference as encoding
			if (enc.getDifferences().containsKey(src)) {
				charName = (String) enc.getDifferences().get_Item(src);
				gid = this.resolveGlyphId(EncodingKind.CUSTOM, charName);
			} else {
				gid = StandardTables.STANDARD_ENCODING[src];
			}

			for (int i = 0; i < this.charset.length; i++) {
				if (this.charset[i] == gid) {
					glyphIdx = i;
					return i;
				}
			}

		}

		return glyphIdx;
	}

	public int subrBiasFor(int baseOffset) {
		// Subroutine numbers in charstrings are stored minus a bias chosen by the subroutine
		// count. With 500 subroutines the bias is 107, so operand -107 calls subroutine 0.
		int count = this.dictSize(baseOffset);
		if (count < 1240) {
			return 107;
		} else if (count < 33900) {
			return 1131;
		} else {
			return 32768;
		}
	}

	/*
	 * read a real number stored as packed nibbles
	 */
	public void readReal() {
		// Decodes nibbles: 0-9 are digits, a is a decimal point, b an exponent, c a negative
		// exponent, e a minus sign, and any other nibble ends the number. After each high nibble
		// the byte is shifted left and its low nibble set to d, so after two nibbles it reads 0xdd
		// (-35) and the next byte is fetched. Example: bytes 1a 5f give 1, point, 5, end, which is
		// 1.5.
		float toreturn = 0f;
		int mult = 1;
		int power = 0;
		float dec = 1f;
		int type = 0;
		float d;

		int nextByte = this.data[this.position++];

		do {
			if (nextByte == -35) {
				nextByte = this.data[this.position++];
			}
			int i = ((nextByte & 0xff) >> 4) & 0xf;
			nextByte = (byte) (((nextByte & 0xff) << 4) | 0xd);
			if (i < 10) {
				if (type != 0) {
					power = (power * 10) + i;
				} else {
					if (dec == 1.0f) {
						toreturn = (toreturn * 10) + i;
					} else {
						toreturn = toreturn + (dec * i);
						dec = dec / 10f;
					}
				}

			} else // flag
			{
				if (i == 10) {
					dec = 0.1f;
				} else if (i == 11) {
					type = 1;
				} else if (i == 12) {
					type = -1;
				} else if (i == 14) {
					mult = -1;
				} else {
					break;
				}
			}
		} while (true);

		// The exponent applies as 10 to the power times type, so b then 2 multiplies by 100 and c
		// then 2 divides by 100.
		d = mult * toreturn * (float) Math.pow(10d, power * type);
		this.realValue = d;
	}

	/*
	 * read token and return as number
	 */
	private int readToken(boolean raw) {
		// raw is true for charstrings, where bytes 29 and 30 are operators and byte 255 starts a
		// 16.16 fixed number; in DICTs, bytes 29 and 30 start a 32-bit integer and a real, and 255
		// is reported as an error.
		this.lastNumber = this.data[this.position++] & 0xff & 0xff;

		if (this.lastNumber == 30 && !raw) {

			this.readReal();
			return this.lastTokenType = REAL_TOKEN;

		} else if (this.lastNumber == 28) {
			// Byte 28 starts a 16-bit signed value. The first byte is sign-extended by the byte
			// cast, so ff 38 gives -256+56 = -200.
			this.lastNumber = ((byte) (this.data[this.position] & 0xff) << 8)
					+ ((byte) (this.data[this.position + 1] & 0xff) & 0xff);
			this.position += 2;
			return this.lastTokenType = NUMBER_TOKEN;

		} else if (this.lastNumber == 29 && !raw) {
			this.lastNumber = ((this.data[this.position] & 0xff & 0xff) << 24)
					| ((this.data[this.position + 1] & 0xff & 0xff)
							<< 16)
					| ((this.data[this.position + 2] & 0xff & 0xff) << 8)
					| (this.data[this.position + 3] & 0xff & 0xff);

			this.position += 4;
			return this.lastTokenType = NUMBER_TOKEN;
		}

		// Byte 12 prefixes a two-byte operator coded as 1000 plus the next byte. Other bytes below
		// 32 are operators, and 32..246 encode v-139, so 139 gives 0. Bytes 247..250 and 251..254
		// take one more byte for ±108..1131: 247 then 0 gives 108, and 251 then 0 gives -108.
		if (this.lastNumber == 12) { // all 2 char keys start here
			this.lastNumber = 1000 + (this.data[this.position++] & 0xff & 0xff);
			return this.lastTokenType = OPERATOR_TOKEN;
		} else if (this.lastNumber < 32) {
			return this.lastTokenType = OPERATOR_TOKEN;
		} else if (this.lastNumber < 247) {
			this.lastNumber = this.lastNumber - 139;
			return this.lastTokenType = NUMBER_TOKEN;
		} else if (this.lastNumber < 251) {
			this.lastNumber = (this.lastNumber - 247) * 256
					+ (this.data[this.position++] & 0xff & 0xff) + 108;
			return this.lastTokenType = NUMBER_TOKEN;
		} else if (this.lastNumber < 255) {
			this.lastNumber = -(this.lastNumber - 251) * 256
					- (this.data[this.position++] & 0xff & 0xff) - 108;
			return this.lastTokenType = NUMBER_TOKEN;
		} else if (!raw) {
			// In DICT mode an unrecognised byte is reported and 0 is returned, which readOperands
			// treats as an operator.
			try {
				throw new Exception(CoordinateValue.decodeText(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 16.16 fixed point value
			this.realValue = (((this.data[this.position] & 0xff & 0xff) << 24)
					| ((this.data[this.position + 1] & 0xff & 0xff)
							<< 16)
					| ((this.data[this.position + 2] & 0xff & 0xff) << 8)
					| (this.data[this.position + 3] & 0xff & 0xff)) / 65536.0f;

			this.position += 4;
			return this.lastTokenType = REAL_TOKEN;

		}
		return 0;
	}

	/**
	 * Interprets the Type 2 charstring in charStringData, appending to gp and moving the current
	 * point p1. p1 and the operand stack carry over into subroutine calls, which run recursively
	 * on the same path. Curve start points come from gp's current point, and control points are
	 * built cumulatively from p1. p1.open tells whether a subpath is in progress that the next
	 * moveto or endchar closes.
	 */
	public void runCharString(Span charStringData, GlyphPath gp, PathPoint p1) {

		this.position = charStringData.getStart();

		while (this.position < charStringData.getEnd()) {
			int idx = 0;
			int spos;

			float ddx, ddy, dx1, dx2, dy1, dy2, startX, startY;

			// read a list of operands followed by an operator
			int operator = this.readOperands(true);

			switch (operator) {
			case 0x1: // hstem
			case 0x3: // vstem
				// Stems arrive as pairs, so stackTop/2 counts them; an odd leading width operand
				// is dropped by the division.
				this.stemCount += this.stackTop / 2;
				this.stackTop = 0;
				break;
			case 0x4: // vmoveto
				// Two operands mean the first is the glyph width, so the move amount is shifted
				// down.
				if (this.stackTop > 1) {
					// flag
					this.operandStack[0] = this.operandStack[1];
				}
				p1.y += this.operandStack[0];

				if (p1.open) {
					gp.closePath();
				}
				p1.open = false;
				// A zero-length line marks the new start point on the path.
				gp.addLine(p1.x, p1.y, p1.x, p1.y);

				this.stackTop = 0;
				break;

			case 0x5: // rlineto
				idx = 0;
				// Operands come in dx,dy pairs, each drawing one line from the current point.
				while (idx < this.stackTop) {
					p1.x += this.operandStack[idx++];
					p1.y += this.operandStack[idx++];
					gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), p1.x,
							p1.y);
				}

				p1.open = true;
				this.stackTop = 0;
				break;

			case 0x6: // hlineto
				idx = 0;
				// Directions alternate, starting with x: 10 20 30 moves x by 10, then y by 20,
				// then x by 30, one line each.
				while (idx < this.stackTop) {
					if ((idx & 1) == 0) {
						p1.x += this.operandStack[idx++];
					} else {
						p1.y += this.operandStack[idx++];
					}
					gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), p1.x,
							p1.y);
				}

				p1.open = true;
				this.stackTop = 0;
				break;

			case 0x7: // vlineto
				idx = 0;
				// The same alternation, starting with y.
				while (idx < this.stackTop) {
					if ((idx & 1) == 0) {
						p1.y += this.operandStack[idx++];
					} else {
						p1.x += this.operandStack[idx++];
					}
					gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), p1.x,
							p1.y);
				}

				p1.open = true;
				this.stackTop = 0;
				break;

			case 0x8: // rrcurveto
				idx = 0;
				// Each group of six operands is one curve: two control-point offsets and an end
				// offset, each relative to the previous point.
				while (idx < this.stackTop) {
					dx1 = p1.x + this.operandStack[idx++];
					dy1 = p1.y + this.operandStack[idx++];
					dx2 = dx1 + this.operandStack[idx++];
					dy2 = dy1 + this.operandStack[idx++];
					p1.x = dx2 + this.operandStack[idx++];
					p1.y = dy2 + this.operandStack[idx++];
					gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
							dx2, dy2, p1.x, p1.y);
				}

				p1.open = true;
				this.stackTop = 0;
				break;

			case 0xa: // callsubr
				// position is saved because the nested run moves it, and it is restored after the
				// case whether or not the subroutine ran.
				spos = this.position;
				if (this.stackTop < 1) {
					break;
				}
				// The popped number plus the local bias is the subroutine index.
				idx = ((int) this.operandStack[--this.stackTop])
						+ this.localSubrBias;
				// When the index cannot be used, the popped operand is put back, and the stack is
				// counted as stem pairs and cleared instead of calling.
				if (this.position < 0 || idx < 0 || this.localSubrsOffset < 0) {
					this.stackTop++;
					this.stemCount += this.stackTop / 2;
					this.stackTop = 0;
				} else {
					Span interval;
					if ((interval = this.locateItem(this.localSubrsOffset, idx))
							.getStart() < 0) {
						this.stackTop++;
						this.stemCount += this.stackTop / 2;
						this.stackTop = 0;
					} else if (this.subrDepth < MAX_SUBR_DEPTH) {
						this.subrDepth++;
						try {
							this.runCharString(interval, gp, p1);
						} finally {
							this.subrDepth--;
						}
					}
				}
				this.position = spos;
				break;

			case 0x1d: // callgsubr
				spos = this.position;
				if (this.stackTop < 1) {
					break;
				}
				// Global subroutines use the global INDEX and bias; a missing entry or full
				// nesting skips the call.
				idx = ((int) this.operandStack[--this.stackTop])
						+ this.globalSubrBias;
				Span globalSubr = this.locateItem(this.globalSubrsOffset, idx);
				if (globalSubr.getStart() >= 0
						&& this.subrDepth < MAX_SUBR_DEPTH) {
					this.subrDepth++;
					try {
						this.runCharString(globalSubr, gp, p1);
					} finally {
						this.subrDepth--;
					}
				}

				this.position = spos;
				break;

			case 0xb: // return
				// Ends only the current routine's run; the caller restores position and continues.
				return;

			case 0xe: // endchar

				// Five operands are a width plus the accent data, four are the data alone: accent
				// x and y offset, base character code, accent character code. drawAccent builds
				// both glyphs with their own interpreter runs, which reset the shared stack.
				if (this.stackTop == 5 && this.subrDepth < MAX_SUBR_DEPTH) {
					this.subrDepth++;
					try {
						this.drawAccent(this.operandStack[1], this.operandStack[2],
								(char) this.operandStack[3],
								(char) this.operandStack[4], gp);
					} finally {
						this.subrDepth--;
					}
				}

				if (this.stackTop == 4 && this.subrDepth < MAX_SUBR_DEPTH) {
					this.subrDepth++;
					try {
						this.drawAccent(this.operandStack[0], this.operandStack[1],
								(char) this.operandStack[2],
								(char) this.operandStack[3], gp);
					} finally {
						this.subrDepth--;
					}
				}

				// endchar closes any open subpath.
				if (p1.open) {
					gp.closePath();
				}
				p1.open = false;
				this.stackTop = 0;
				break;

			case 0x12: // hstemhm
			case 0x17: // vstemhm
				this.stemCount += this.stackTop / 2;
				this.stackTop = 0;
				break;

			case 0x13: // hintmask
			case 0x14: // cntrmask
				// Operands before a mask are implied vstem pairs. The mask has one bit per stem
				// rounded up to whole bytes: 10 stems skip 9/8+1 = 2 bytes, and with no stems
				// Java's truncating division still skips 1.
				this.stemCount += this.stackTop / 2;
				// skip the mask bytes, one bit per stem
				this.position += (this.stemCount - 1) / 8 + 1;
				this.stackTop = 0;
				break;

			case 0x15: // rmoveto
				// Three operands mean the first is the width.
				if (this.stackTop > 2) {
					// flag
					this.operandStack[0] = this.operandStack[1];
					this.operandStack[1] = this.operandStack[2];
				}
				p1.x += this.operandStack[0];
				p1.y += this.operandStack[1];

				if (p1.open) {
					gp.closePath();
				}
				gp.addLine(p1.x, p1.y, p1.x, p1.y);
				p1.open = true;
				this.stackTop = 0;
				break;
			case 0x16: // hmoveto
				if (this.stackTop > 1) {
					// flag
					this.operandStack[0] = this.operandStack[1];
				}
				p1.x += this.operandStack[0];

				if (p1.open) {
					gp.closePath();
				}
				gp.addLine(p1.x, p1.y, p1.x, p1.y);
				p1.open = false;
				this.stackTop = 0;
				break;

			case 0x18: // rcurveline
				idx = 0;
				// All but the last two operands form six-operand curves; the last pair draws a
				// line.
				while (idx < (this.stackTop - 2)) {
					dx1 = p1.x + this.operandStack[idx++];
					dy1 = p1.y + this.operandStack[idx++];
					dx2 = dx1 + this.operandStack[idx++];
					dy2 = dy1 + this.operandStack[idx++];
					p1.x = dx2 + this.operandStack[idx++];
					p1.y = dy2 + this.operandStack[idx++];
					gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
							dx2, dy2, p1.x, p1.y);
				}
				p1.x += this.operandStack[idx++];
				p1.y += this.operandStack[idx++];
				gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), p1.x,
						p1.y);
				p1.open = true;
				this.stackTop = 0;
				break;

			case 0x19: // rlinecurve
				idx = 0;
				// All but the last six operands are line pairs; the last six form one curve.
				while (idx < this.stackTop - 6) {
					p1.x += this.operandStack[idx++];
					p1.y += this.operandStack[idx++];
					gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), p1.x,
							p1.y);
				}
				dx1 = p1.x + this.operandStack[idx++];
				dy1 = p1.y + this.operandStack[idx++];
				dx2 = dx1 + this.operandStack[idx++];
				dy2 = dy1 + this.operandStack[idx++];
				p1.x = dx2 + this.operandStack[idx++];
				p1.y = dy2 + this.operandStack[idx++];
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				p1.open = true;
				this.stackTop = 0;
				break;

			case 0x1a: // vvcurveto
				idx = 0;
				// An odd count starts with an x offset applied before the first curve. Each curve
				// then takes four operands: vertical start offset, control offsets x and y,
				// vertical end offset.
				if ((this.stackTop & 1) == 1) {
					p1.x += this.operandStack[idx++];
				}

				while (idx < this.stackTop) {
					dx1 = p1.x;
					dy1 = p1.y
							+ this.operandStack[idx++];
					dx2 = dx1 + this.operandStack[idx++];
					dy2 = dy1 + this.operandStack[idx++];
					p1.x = dx2;
					p1.y = dy2 + this.operandStack[idx++];
					gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
							dx2, dy2, p1.x, p1.y);
				}
				p1.open = true;
				this.stackTop = 0;
				break;

			case 0x1b: // hhcurveto
				idx = 0;
				// An odd count starts with a y offset; each curve then takes four operands with
				// horizontal start and end offsets.
				if ((this.stackTop & 1) == 1) {
					p1.y += this.operandStack[idx++];
				}

				while (idx < this.stackTop) {
					dx1 = p1.x + this.operandStack[idx++];
					dy1 = p1.y;
					dx2 = dx1 + this.operandStack[idx++];
					dy2 = dy1 + this.operandStack[idx++];
					p1.x = dx2 + this.operandStack[idx++];
					p1.y = dy2;
					gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
							dx2, dy2, p1.x, p1.y);
				}
				p1.open = true;
				this.stackTop = 0;
				break;

			case 0x1e: // vhcurveto
			case 0x1f: // hvcurveto
				// Bit 2 of idx+phase flips every four operands, so curves alternate direction,
				// with hvcurveto starting horizontal and vhcurveto vertical.
				int phase = operator == 0x1e ? 4 : 0;
				idx = 0;
				while (idx < this.stackTop) {
					// curves alternate between starting horizontally and vertically
					boolean horizontal = ((idx + phase) & 4) == 0;
					dx1 = p1.x + (horizontal ? this.operandStack[idx++] : 0f);
					dy1 = p1.y + (horizontal ? 0f : this.operandStack[idx++]);
					dx2 = dx1 + this.operandStack[idx++];
					dy2 = dy1 + this.operandStack[idx++];
					p1.x = dx2 + (horizontal ? 0f : this.operandStack[idx++]);
					p1.y = dy2 + (horizontal ? this.operandStack[idx++] : 0f);

					// A single leftover operand moves the end point along the other axis. Example:
					// hvcurveto 10 20 30 40 5 from (0,0) gives controls (10,0) and (30,30), end
					// (30,70), then x+5 makes it (35,70).
					if (idx == this.stackTop - 1) { /* if last item, add final component */
						if (horizontal) {
							p1.x += this.operandStack[idx++];
						} else {
							p1.y += this.operandStack[idx++];
						}
					}

					gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(),
							dx1, dy1, dx2, dy2, p1.x, p1.y);
				}
				p1.open = true;
				this.stackTop = 0;
				break;

			case 1000: // dotsection - ignore
				this.stackTop = 0;
				break;

			case 1003: // and
				// The logic and arithmetic operators check their operand count first and leave the
				// stack untouched when it is too short; results replace the consumed operands.
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				ddy = this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = (ddx != 0 && ddy != 0) ? 1
						: 0;
				break;

			case 1004: // or
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				ddy = this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = (ddx == 0 && ddy == 0) ? 0
						: 1;
				break;

			case 1005: // not
				if (this.stackTop < 1) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = (ddx == 0) ? 1 : 0;
				break;

			case 1009: // abs
				if (this.stackTop < 1) {
					break;
				}
				this.operandStack[this.stackTop - 1] = Math
						.abs(this.operandStack[this.stackTop - 1]);
				break;

			case 1010: // add
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				ddy = this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = ddx + ddy;
				break;

			case 1011: // sub
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				ddy = this.operandStack[--this.stackTop];
				// ddx is the top value and ddy the one below, so sub and div compute below minus
				// or over top: stack 7 3 gives 4 for sub.
				this.operandStack[this.stackTop++] = ddy - ddx;
				break;

			case 1012: // div
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				ddy = this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = ddy / ddx;
				break;

			case 1014: // neg
				if (this.stackTop < 1) {
					break;
				}
				this.operandStack[this.stackTop - 1] = -this.operandStack[this.stackTop - 1];
				break;

			case 1015: // eq
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				ddy = this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = (ddx == ddy) ? 1 : 0;
				break;

			case 1018: // drop
				if (this.stackTop > 0) {
					this.stackTop--;
				}
				break;

			case 1020: // put
				if (this.stackTop < 2) {
					break;
				}
				idx = (int) this.operandStack[--this.stackTop];
				ddx = this.operandStack[--this.stackTop];
				if (idx >= 0 && idx < this.transientArray.length) {
					this.transientArray[idx] = ddx;
				}
				break;

			case 1021: // get
				if (this.stackTop < 1) {
					break;
				}
				idx = (int) this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = (idx >= 0 && idx < this.transientArray.length) ? this.transientArray[idx]
						: 0f;
				break;

			case 1022: // ifelse
				if (this.stackTop < 4) {
					break;
				}
				// Stack s1 s2 v1 v2: when v1 > v2, s2 replaces s1; three values are then dropped,
				// leaving the chosen one.
				if ((this.operandStack[this.stackTop - 2] > this.operandStack[this.stackTop - 1])) {
					this.operandStack[this.stackTop - 4] = this.operandStack[this.stackTop - 3];
				}
				this.stackTop = this.stackTop - 3;

				break;

			case 1023: // random
				if (this.stackTop >= MAX_OPERANDS) {
					break;
				}
				// A new RandomSource is created for each value pushed.
				this.operandStack[this.stackTop++] = new RandomSource()
						.nextFloat();
				break;

			case 1024: // mul
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[--this.stackTop];
				ddy = this.operandStack[--this.stackTop];
				this.operandStack[this.stackTop++] = ddy * ddx;
				break;

			case 1026: // sqrt
				if (this.stackTop < 1) {
					break;
				}
				this.operandStack[this.stackTop - 1] = (float) Math
						.sqrt(this.operandStack[this.stackTop - 1]);
				break;

			case 1027: // dup
				if (this.stackTop < 1 || this.stackTop >= MAX_OPERANDS) {
					break;
				}
				ddx = this.operandStack[this.stackTop - 1];
				this.operandStack[this.stackTop++] = ddx;
				break;

			case 1028: // exch - exchange top 2 values
				if (this.stackTop < 2) {
					break;
				}
				ddx = this.operandStack[this.stackTop - 1];
				this.operandStack[this.stackTop - 1] = this.operandStack[this.stackTop - 2];
				this.operandStack[this.stackTop - 2] = ddx;
				break;

			case 1029: // index
				if (this.stackTop < 1) {
					break;
				}
				// The top value n is replaced by the element n places below it. A negative n
				// counts as 0, so 0 copies the element just below; an n reaching past the bottom
				// leaves the stack unchanged.
				idx = (int) this.operandStack[this.stackTop - 1];
				if (idx < 0) {
					idx = 0;
				}
				if (this.stackTop - 2 - idx >= 0) {
					this.operandStack[this.stackTop - 1] = this.operandStack[this.stackTop
							- 2 - idx];
				}
				break;

			case 1030: // roll
				if (this.stackTop < 2) {
					break;
				}
				idx = (int) this.operandStack[--this.stackTop];
				int I = (int) this.operandStack[--this.stackTop];
				// Rolls only when the count is between 1 and stackTop-1. A negative shift becomes
				// the count minus its remainder: count 3 and shift -1 give 2.
				if (I <= 0 || I > this.stackTop - 1) {
					break;
				}
				if (idx > 0) {
					idx = idx % I;
				} else {
					idx = I - -idx % I;
				}

				if (idx > 0) {
					float[] temp = new float[I];
					System.arraycopy(this.operandStack,
							(this.stackTop - 1) - idx, temp, 0, idx);
					System.arraycopy(this.operandStack, (this.stackTop - 1) - I,
							temp, idx, I - idx);
					System.arraycopy(temp, 0, this.operandStack,
							(this.stackTop - 1) - I, I);
				}
				break;

			case 1034: // hflex - 2 curves at once
				// hflex: seven operands and two curves. The first curve's first control point and
				// the second curve's end stay at the starting height.
				dx1 = p1.x + this.operandStack[0];
				dy1 = startY = p1.y;
				dx2 = dx1 + this.operandStack[1];
				dy2 = dy1 + this.operandStack[2];
				p1.x = dx2 + this.operandStack[3];
				p1.y = dy2;
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				dx1 = p1.x + this.operandStack[4];
				dy1 = p1.y;
				dx2 = dx1 + this.operandStack[5];
				dy2 = startY;
				p1.x = dx2 + this.operandStack[6];
				p1.y = dy2;
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				p1.open = true;
				this.stackTop = 0;
				break;

			case 1035: // flex
				// flex: twelve operands forming two full six-operand curves.
				dx1 = p1.x + this.operandStack[0];
				dy1 = p1.y + this.operandStack[1];
				dx2 = dx1 + this.operandStack[2];
				dy2 = dy1 + this.operandStack[3];
				p1.x = dx2 + this.operandStack[4];
				p1.y = dy2 + this.operandStack[5];
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				dx1 = p1.x + this.operandStack[6];
				dy1 = p1.y + this.operandStack[7];
				dx2 = dx1 + this.operandStack[8];
				dy2 = dy1 + this.operandStack[9];
				p1.x = dx2 + this.operandStack[10];
				p1.y = dy2 + this.operandStack[11];
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				p1.open = true;
				this.stackTop = 0;
				break;

			case 1036: // hflex1
				// hflex1: nine operands; the last point returns to the starting y.
				startY = p1.y;
				dx1 = p1.x + this.operandStack[0];
				dy1 = p1.y + this.operandStack[1];
				dx2 = dx1 + this.operandStack[2];
				dy2 = dy1 + this.operandStack[3];
				p1.x = dx2 + this.operandStack[4];
				p1.y = dy2;
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				dx1 = p1.x + this.operandStack[5];
				dy1 = p1.y;
				dx2 = dx1 + this.operandStack[6];
				dy2 = dy1 + this.operandStack[7];
				p1.x = dx2 + this.operandStack[8];
				p1.y = startY;
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				p1.open = true;
				this.stackTop = 0;
				break;

			case 1037: // flex1
				// flex1: eleven operands. The final operand moves along whichever axis the second
				// curve's second control point has moved further from the start, and the other
				// coordinate returns to the start: if that point is 300 right and 20 up, the end
				// is that x plus the operand, at startY.
				startY = p1.y;
				startX = p1.x;
				dx1 = p1.x + this.operandStack[0];
				dy1 = p1.y + this.operandStack[1];
				dx2 = dx1 + this.operandStack[2];
				dy2 = dy1 + this.operandStack[3];
				p1.x = dx2 + this.operandStack[4];
				p1.y = dy2 + this.operandStack[5];
				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				dx1 = p1.x + this.operandStack[6];
				dy1 = p1.y + this.operandStack[7];
				dx2 = dx1 + this.operandStack[8];
				dy2 = dy1 + this.operandStack[9];

				// the last operand applies to the dominant direction
				if (Math.abs(dx2 - startX) > Math.abs(dy2 - startY)) {
					p1.x = dx2 + this.operandStack[10];
					p1.y = startY;
				} else {
					p1.x = startX;
					p1.y = dy2 + this.operandStack[10];
				}

				gp.addCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), dx1, dy1,
						dx2, dy2, p1.x, p1.y);

				p1.open = true;
				this.stackTop = 0;
				break;

			default:
				break;
			}
		}

	}

	private String escapeText(String src) {
		// Keeps printable ASCII and writes every other character as its decimal code through
		// TextAppender, so a tab becomes 9.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < src.length(); i++) {
			int ch = src.charAt(i);
			if (ch >= 32 && ch < 128) {
				sb.append((char) ch);
			} else {
				TextAppender.append(sb, "" + ch + "");
			}
		}
		return sb.toString();
	}

	// draw an accented glyph from base and accent characters
	private void drawAccent(float dx, float dy, char baseChar,
			char accentChar, GlyphPath gp) {
		// Both glyphs come through getCharGlyph, so they pass through the encoding, and each
		// charstring run resets the shared interpreter state.
		float baseWidth = this.getCharWidth(baseChar, null);

		GlyphPath base_glyph = this.getCharGlyph(baseChar, baseWidth);

		// go no further
		if (base_glyph.getSegmentCount() <= 0) {
			// A base without segments adds nothing, not even the accent.
			return;
		}

		// The base height is measured before the extra matrix is applied.
		float base_height = Rectangle3.of(BoundsRect
				.of(base_glyph.getBounds())).getHeight();
		try {
			// scale base glyph to fit the font matrix
			Matrix m = this.fontMatrix.copy();
			m.clearTranslation();
			base_glyph.transform(m);
		} catch (Exception e) {
		}

		// does accent exist
		float accent_width = this.getCharWidth(accentChar, null);
		GlyphPath accent_glyph = this.getCharGlyph(accentChar, accent_width);
		// An accent with zero width through the encoding is retried by its standard name.
		if (accent_glyph.getBounds().getWidth() == 0) {
			String charName = StandardTables.standardNameOf((int) accentChar);
			accent_glyph = this.getNamedGlyph(charName, accent_width);
		}

		float accent_height = Rectangle3.of(BoundsRect.of(accent_glyph.getBounds())).getHeight();
		final float DEFAULT_ACCENT_SCALING_FACTOR = 1.2f;
		// Horizontal offset for such an accent: half the height difference scaled by 1.2, so
		// heights 0.7 and 0.1 give 0.36.
		float x = ((base_height - accent_height) / 2) * DEFAULT_ACCENT_SCALING_FACTOR;

		Matrix mx = new Matrix();
		// The endchar offsets are in 1000-unit space, hence the division; y is negated, as the
		// font matrix negates it.
		mx.translate(dx / 1000, -dy / 1000);

		if (accent_glyph.getBounds().getWidth() == 0) {
			mx.translate(x, 0);
		}

		try {
			Matrix m2 = this.fontMatrix.copy();
			m2.clearTranslation();

			// The accent gets its offset first, then the font matrix's linear part.
			mx = multiplyMatrix(mx, m2);
		} catch (Exception e) {

		}
		accent_glyph.transform(mx);

		gp.appendPath(base_glyph, false);

		// An accent of zero height is not appended.
		if (accent_height > 0) {
			gp.appendPath(accent_glyph, false);
		}
	}

	/**
	 * Multiplies two text matrixes
	 * 
	 * @param m1
	 *            first text matrix
	 * @param m2
	 *            second text matrix
	 * @return the result text matrix after multiplication
	 */
	public static Matrix multiplyMatrix(Matrix m1, Matrix m2) {
		// Product of m1 then m2, using toArray entries 0..3 as the linear part. m1's translation
		// passes through m2's linear part, and m2's translation is added. Example: m1 moving by
		// (1,2) and m2 scaling by 0.001 and -0.001 give translation (0.001, -0.002).
		return new Matrix(m1.toArray()[0] * m2.toArray()[0]
				+ m1.toArray()[1] * m2.toArray()[2],
				m1.toArray()[0] * m2.toArray()[1]
						+ m1.toArray()[1]
						* m2.toArray()[3],
				m1.toArray()[2] * m2.toArray()[0]
						+ m1.toArray()[3] * m2.toArray()[2],
				m1.toArray()[2] * m2.toArray()[1]
						+ m1.toArray()[3] * m2.toArray()[3],
				m1.getTranslateX() * m2.toArray()[0]
						+ m1.getTranslateY() * m2.toArray()[2]
						+ m2.getTranslateX(),
				m1.getTranslateX() * m2.toArray()[1]
						+ m1.getTranslateY() * m2.toArray()[3]
						+ m2.getTranslateY());
	}

	/**
	 * Obtains the font data.
	 * 
	 * @return the font data
	 */
	@Override
	public FontFileData getFontFile() {

		// Loaded once from data through the font service and cached.
		if (this.cachedFile == null) {
			BytesSource source = new BytesSource(this.data);
			// now load it to decode
			this.cachedFile = ServiceLocator.instance().fontService()
					.loadFontFile(FontKeys.fontFileKey(), source);
		}

		return this.cachedFile;
	}

	private GlyphPath buildGlyph(int baseOffset, int gid) {
		// gid is a CharStrings index; an out-of-range gid yields a span starting at -1, so nothing
		// runs and the path stays empty.
		GlyphPath glyph = new GlyphPath();
		PathPoint point = new PathPoint();
		Span charString = this.locateItem(baseOffset, gid);
		int savePosition = this.position;

		// reset interpreter state
		this.stackTop = 0;
		// Every glyph starts with a cleared stack and stem count, since earlier runs leave values
		// behind.
		for (int i = 0; i < this.operandStack.length; i++) {
			this.operandStack[i] = 0f;
		}
		this.stemCount = 0;

		this.runCharString(charString, glyph, point);
		// position is put back so a caller mid-parse, such as drawAccent inside runCharString,
		// continues where it was.
		this.position = savePosition;

		// limit the vertical translation of the font matrix
		Matrix matrix = this.fontMatrix;
		// A y translation above 1.0 is replaced with 0.9509999, and the rebuilt matrix is stored
		// in fontMatrix, so the change persists for later glyphs.
		double translateY = matrix.getTranslateY() > 1.0 ? 0.9509999 : matrix.getTranslateY();
		this.fontMatrix = new Matrix(this.fontMatrix.toArray()[0], this.fontMatrix.toArray()[1],
				this.fontMatrix.toArray()[2], this.fontMatrix.toArray()[3],
				this.fontMatrix.toArray()[4], (float) translateY);
		glyph.transform(this.fontMatrix);
		return glyph;
	}

	public GlyphPath getGlyphFallback(int gid, String name, float width) {
	
		// First treats gid as a glyph index unless hasFlexOp is set, accepting only a path with
		// segments. Next it treats gid as a string id found in charset, then tries the name's
		// standard id and that id minus one, and finally returns .notdef.
		GlyphPath glyph = null;
		if (!this.hasFlexOp) {
			glyph = this.buildGlyph(this.charStringsOffset, gid);
			
			// try the supplied value
			if (glyph != null && glyph.getSegmentCount() > 0) {
				return glyph;
			}
		}
		

		// try direct gid
		for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
			if (this.charset[ii] == gid) {
				return this.buildGlyph(this.charStringsOffset, ii);
			}
		}

		if (name.startsWith("")) {
			name = name.substring(1);
			gid = this.lookupStandardGlyph(name);
			for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
				if (this.charset[ii] == gid) {
					return this.buildGlyph(this.charStringsOffset, ii);
				}
			}
			
			gid = gid - 1;
			for (int i = 0, ii = 0; i < this.charset.length; i++, ii++) {
				if (this.charset[ii] == gid) {
					return this.buildGlyph(this.charStringsOffset, ii);
				}
			}
		}
		return this.buildGlyph(this.charStringsOffset, 0);
	}
}
