/*
 * Turns barcode text into rows of '0'/'1' module runs and draws vertical guide bars for the
 * result. encodeText first calls encodeSymbols, which rewrites the input into an intermediate
 * string of data characters and in-band marker characters and pads it to a whole number of
 * five-symbol groups. encodeText then maps each character through the static codeTable to a
 * run-length bit string, tracking the active codeset with nextCodeset, and frames groups of five
 * symbols with start and end patterns from the static versionTable, separating rows with '\n'.
 * Both tables and specialCodes are filled once by the static initializer, before any instance can
 * encode.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * Encoder subclass that supplies the bar drawing, text encoding and zoom rules to BaseEncoder; all
 * its lookup state is held in static fields, so every instance shares the same tables.
 */
public class Pdf417Encoder extends BaseEncoder
{
	/**
	 * Latin-1 letters used as in-band markers inside the intermediate content string. They are
	 * compared against the strings stored in codeTable, so renaming or changing one of these
	 * characters means changing the matching table entries too.
	 */
	private static final char CODEWORD_CD = 'Í';
	/**
	 * Marker that selects UPPER: encodeSymbols writes it before a character that needs UPPER, and
	 * nextCodeset switches to UPPER when an entry maps the current codeset to it.
	 */
	private static final char CODEWORD_CF = 'Ï';
	private static final char CODEWORD_CB = 'Ë';
	/**
	 * Marker that selects MIXED; encodeSymbols writes it before a digit pair whenever MIXED is not
	 * already active.
	 */
	private static final char CODEWORD_D1 = 'Ñ';
	/**
	 * Marker that selects LOWER; it is also inserted at the front of content that starts without
	 * any selector, and it is the fallback output for unmatched lookup fragments.
	 */
	private static final char CODEWORD_D0 = 'Ð';
	private static final char CODEWORD_D3 = 'Ó';
	/**
	 * Padding marker that encodeSymbols appends until the symbol count is reached; codeTable entry
	 * 103 holds it under all three codesets, so padding resolves to the same value whichever
	 * codeset is active.
	 */
	private static final char CODEWORD_CE = 'Î';
	private static final char CODEWORD_D5 = 'Õ';
	private static final char CODEWORD_D6 = 'Ö';
	private static final char CODEWORD_D7 = '×';
	private static final char CODEWORD_CC = 'Ì';
	private static final char CODEWORD_CA = 'Ê';
	private static final char CODEWORD_DA = 'Ú';
	private static final char CODEWORD_D2 = 'Ò';
	private static final char CODEWORD_D9 = 'Ù';
	/**
	 * Start and end patterns keyed by number 1 to 16; encodeText looks up row numbers for row
	 * starts and the column count for the closing pattern.
	 */
	private static VersionTable versionTable;

	/**
	 * Both encodeSymbols and encodeText start from this codeset, so the two passes agree on when a
	 * selector is needed.
	 */
	private static final Codeset initialCodeset = Codeset.LOWER;
	/**
	 * Maps values 0 to 106 to bar-width lists and to the string each value stands for in one or
	 * more codesets; it is filled by initCodeTable.
	 */
	private static CodeTable codeTable;
	/**
	 * Turns lookup-payload fragments into small integers (1 to 6 are handled, anything else takes
	 * the default branch in encodeText); it is set once in the static initializer.
	 */
	private static final KeywordTable specialCodes;

	/**
	 * Draws one vertical line per text row plus two extra bars, stepping right by the bar width;
	 * the first and last bars get a taller span than the rest.
	 */
	@Override
	public void drawBars(Graphics g)
	{
		// Counts '\n' characters in the content, so text with two newlines (three rows) gives
		// lines = 2, then 4 after the two extra bars are added.
		int lines = 0;
		int i = 0;
		for (; i < getContent().length(); ++i)
		{
			int c = getContent().charAt(i);
			if (c == '\n')
			{
				++lines;
			}
		}
		// start and top bar
		lines += 2;

		float startX = getSettings().getStartX();
		if (getBarcode().getLayout() == Layout.BOTTOM)
		{
			startX += getSettings().getStroke().getSpacing() - getSettings().getBarWidth() * (lines - 1);
		}

		LineStroke stroke = new LineStroke(getBarcode().getColor(), 	// color
				1.0f	// width
		);

		i = 0;
		for (int l = lines; i < l; ++i)
		{
			// Bar i sits i bar widths from the start, so with startX 4 and bar width 2 the bars
			// fall at 4, 6, 8 and 10.
			float x = startX + i * getSettings().getBarWidth();
			// Inner bars span from one unit below the height down to height plus stroke width
			// minus one.
			float y1 = getSettings().getHeight() + 1.0f;
			float y2 = y1 + getSettings().getStroke().getWidth() - 1.0f;
			// The outer bars start from half the offset, then are clamped in a fixed order:
			// replaced by two thirds of the stroke width when the gap to the height exceeds a
			// third of it, pulled to height minus 10 when past the height, and finally raised to 0
			// so the start is never negative.
			if (i == 0 || i == lines - 1)
			{
				// start and top bar
				y1 = (float)(getSettings().getOffset() / 2);
				if (getSettings().getHeight() - y1 > getSettings().getStroke().getWidth() / 3.0f)
				{
					y1 = getSettings().getStroke().getWidth() * 2.0f / 3.0f;
				}
				if (y1 > getSettings().getHeight())
				{
					y1 = getSettings().getHeight() - 10.0f;
				}
				if (y1 < 0.0f)
				{
					y1 = 0.0f;
				}
				// Outer bars also extend half the offset below the normal end.
				y2 += (float)(getSettings().getOffset() / 2);
			}
			// Arguments go in startY, startX, endY, endX order, as the trailing comments mark; x
			// is truncated to an int for both ends, so each bar is vertical.
			g.drawLine(stroke, 	// stroke
					y1, 	// startY
					(int)x, 	// startX
					y2, 	// endY
					(int)x	// endX
			);
		}

		// The single stroke is shared by every bar, so it is released only after the loop.
		stroke.dispose();
	}

	/**
	 * Expands a list of widths into alternating runs of '1' and '0', starting with '1', or with
	 * '0' when inverse is set. For example widths 2, 1, 3 give "110111", and give "001000" when
	 * inverted.
	 */
	private static String encodeBits(CodewordList symbol, boolean inverse)
	{
		String bits = "";
		int i = 0;
		for (int l = symbol.size(); i < l; ++i)
		{
			// even index gives '1' unless inverted
			boolean bit = (i % 2 == 0);
			if (inverse)
			{
				bit = (bit == false);
			}

			// '0' or '1' repeated as often as the symbol's width
			String sub = StringUtils.padEnd(
					"", 
					(int)(Integer)symbol.get(i), 
					(bit == false) ? '0' : '1');
			// Runs are appended in list order, so the result length equals the sum of all widths.
			bits = StringUtils.concatNullSafe(bits, sub);
		}
		return bits;
	}

	/**
	 * Rewrites the input into the intermediate content string and works out the group count. Digit
	 * pairs are copied as two characters but counted as one symbol, characters outside the active
	 * codeset get a selector in front, and the result is padded with the padding marker. The
	 * returned pair holds the content and totalSymbols / 5, which encodeText uses as its column
	 * count.
	 */
	private CodePair encodeSymbols(String code)
	{
		StringBuilder content = new StringBuilder();
		// The buffer is consumed from the front, one or two characters per pass, until it is
		// empty.
		String buffer = code;
		Codeset codeset = initialCodeset;
		// Counts digit pairs so that later symbol counts can subtract the extra character each
		// pair occupies.
		int digitPairs = 0;
		while (buffer.length() > 0)
		{
			// Digit pairs take priority over single characters. For example "1234" starting in
			// LOWER gives the MIXED marker followed by "12", then "34" with no second marker,
			// since MIXED is now active.
			if (buffer.length() >= 2 && CodeValidator.isDigitPair(buffer.substring(0, 2)))
			{
				// two digits
				String digit = buffer.substring(0, 2);
				String sub = digit;
				if (codeset != Codeset.MIXED)
				{
					String controlChar = Character.toString(CODEWORD_D1);
					sub = controlChar + digit;
				}
				StringBuilderUtil.append(content, sub);
				codeset = Codeset.MIXED;
				++digitPairs;
				buffer = StringUtils.removeRange(buffer, 0, 2);
			}
			else
			{
				// test whether the current codeset contains the character
				List codesets = codeTable.findCodesets(buffer.charAt(0));
				boolean found = codesets.contains(codeset);
				if (found)
				{
					content.append(buffer.charAt(0));
				}
				else if (codesets.size() == 0)
				{
					// append anyway
					content.append(buffer.charAt(0));
				}
				else
				{
					// need to switch codeset
					Codeset next = Codeset.LOWER;
					if (codesets.contains(next) == false)
					{
						next = Codeset.fromId(Integer.parseInt(codesets.get(0).toString()));
					}

					// Only an UPPER target gets the UPPER marker; every other target is preceded
					// by the LOWER marker.
					char controlUpper = CODEWORD_CF;
					char controlLower = CODEWORD_D0;
					int control = controlLower;
					if (next == Codeset.UPPER)
					{
						control = controlUpper;
					}

					String switched = Character.toString((char)control) + buffer.charAt(0);
					StringBuilderUtil.append(content, switched);
					// The switch persists, so following characters in the same codeset need no
					// further selector.
					codeset = next;
				}
				buffer = StringUtils.removeRange(buffer, 0, 1);
			}
		}

		// start with a codeset selector
		if (content.length() > 0)
		{
			char begin = content.charAt(0);
			if (begin != CODEWORD_CF && begin != CODEWORD_D0 && begin != CODEWORD_D1)
			{
				content = content.insert(0, Character.toString((char)CODEWORD_D0));
			}
		}

		// round the symbol count up to a multiple of 5
		int remainder = (content.length() + 2 - digitPairs) % 5;
		int totalSymbols = content.length() + 2 - digitPairs;
		if (remainder > 0)
		{
			// Rounds up to the next multiple of five; a content of 12 characters with no pairs
			// gives 14, remainder 4, so 15.
			totalSymbols += 5 - remainder;
		}

		// At least ten symbols, so the returned column count is never below 2; the "1234" example
		// is raised from 5 to 10.
		if (totalSymbols < 10)
		{
			totalSymbols = 10;
		}

		// add padding at end for missing symbols
		while (content.length() - digitPairs + 2 < totalSymbols)
		{
			content.append(CODEWORD_CE);
		}

		// The example "1234" returns its ten-character content with 10 / 5 = 2.
		return new CodePair(content.toString(), totalSymbols / 5);
	}

	/**
	 * Produces the barcode bit text: blank input returns an empty string, otherwise the text is
	 * validated, rewritten by encodeSymbols, turned into symbol bit strings, laid out in rows of
	 * up to five symbols, and closed with the end pattern for the column count.
	 */
	@Override
	public String encodeText(String code)
	{
		if (StringUtils.isEmpty(StringUtils.trim(code)))
		{
			return "";
		}

		// validateInput is inherited from BaseEncoder and runs before any encoding.
		validateInput(code);

		String content;
		int columns;
		CodePair contentAndColumns = encodeSymbols(code);
		if (contentAndColumns == null)
		{
			return "";
		}

		// Appending "" turns the key into a String whatever its declared type.
		content = contentAndColumns.getKey() + "";
		if (StringUtils.isEmpty(StringUtils.trim(content)))
		{
			return "";
		}

		// The column value is read back through its string form, so it must print as an integer.
		columns = Integer.parseInt(contentAndColumns.getValue().toString());
		if (columns < 2)
		{
			try {
				throw new EncodingException(Messages.decode(""));
			} catch (EncodingException exception) {
				exception.printStackTrace();
			}
		}
		else if (columns > 16)
		{
			try {
				throw new EncodingException(Labels.decode(""));
			} catch (EncodingException exception) {
				exception.printStackTrace();
			}
		}

		// codewords collects the numeric value of every symbol in the same order as the bit
		// strings in symbols; it later feeds the lookup sequence.
		CodewordList codewords = new CodewordList();
		// Row counter starting at 1; each row's start pattern is taken from the version entry with
		// this number.
		int lines = 1;
		Codeset codeset = initialCodeset;
		List symbols = new List();
		// The leading selector picks the start symbol at index base + (columns - 2) * 7, with base
		// 1 for LOWER, 2 for MIXED and 0 for any other character. For example, 2 columns give
		// indexes 1, 2 and 0, and 16 columns give 99, 100 and 98, all within the 0 to 106 table.
		switch (content.charAt(0))
		{
		case 'Ð':
			codeset = Codeset.LOWER;
			symbols.add(encodeBits(((CodeEntry)codeTable.get(1 + (columns - 2) * 7)).bits, true));
			content = StringUtils.removeRange(content, 0, 1);
			codewords.add(1 + (columns - 2) * 7);
			break;

		case 'Ñ':
			codeset = Codeset.MIXED;
			symbols.add(encodeBits(((CodeEntry)codeTable.get(2 + (columns - 2) * 7)).bits, true));
			content = StringUtils.removeRange(content, 0, 1);
			codewords.add(2 + (columns - 2) * 7);
			break;

		default:
			codeset = Codeset.UPPER;
			symbols.add(encodeBits(((CodeEntry)codeTable.get(0 + (columns - 2) * 7)).bits, true));
			content = StringUtils.removeRange(content, 0, 1);
			codewords.add(0 + (columns - 2) * 7);
			break;
		}
		// Each pass consumes the characters that make up one symbol and records both its inverted
		// bit string and its value.
		while (content.length() > 0)
		{
			// In MIXED a leading digit pair is looked up as one two-character string; any other
			// character, or a final lone character, is looked up by itself.
			if (codeset == Codeset.MIXED)
			{
				String sub;
				if (content.length() < 2)
				{
					sub = content.substring(0, 1);
				}
				else
				{
					sub = content.substring(0, 2);
					boolean twoDigits = CodeValidator.isDigitPair(sub);
					if (twoDigits == false)
					{
						sub = content.substring(0, 1);
					}
				}

				CodeEntry entry = codeTable.findEntry(codeset, sub);
				if (entry == null)
				{
					try {
						throw new EncodingException(StringUtils.format(Messages.decode(""), sub));
					} catch (EncodingException exception) {
						exception.printStackTrace();
					}
				}
				// nextCodeset must run with the codeset the entry was found in, since the switch
				// only affects the characters after this one.
				codeset = nextCodeset(codeset, entry);
				symbols.add(encodeBits(entry.bits, true));
				codewords.add(entry.value);
				content = StringUtils.removeRange(content, 0, sub.length());
			}
			else
			{
				// Outside MIXED every symbol is a single character.
				CodeEntry entry = codeTable.findEntry(codeset, Character.toString(content.charAt(0)));
				if (entry == null)
				{
					try {
						throw new EncodingException(StringUtils.format(Labels.decode(""), Character.toString(content.charAt(0))));
					} catch (EncodingException exception) {
						exception.printStackTrace();
					}
				}
				codeset = nextCodeset(codeset, entry);
				symbols.add(encodeBits(entry.bits, true));
				codewords.add(entry.value);
				content = StringUtils.removeRange(content, 0, 1);
			}

		}

		// Rows hold at most dataInRow (5) symbols; lastRow counts the symbols written in the
		// current row and is reset after each row.
		int lastRow = 0;
		int dataInRow = 5;
		StringBuilder matrix = new StringBuilder();
		int k = 0;
		while (k < symbols.size())
		{
			int start = k;

			// start
			VersionEntry v = versionTable.getVersion(lines);
			StringBuilderUtil.append(matrix, encodeBits(v.primary, false));

			// content
			for (int i = lastRow; i < dataInRow && k < symbols.size(); ++i)
			{
				String row = (String)symbols.get(k++);
				StringBuilderUtil.append(matrix, row);
				++lastRow;
			}
			lastRow = 0;

			// end
			if (k < symbols.size())
			{
				StringBuilderUtil.append(matrix, encodeBits(v.secondary, true));
				matrix.append('\n');
			}

			// step back one symbol when more than one was written in this row
			if (k > start + 1)
			{
				--k;
			}
			++lines;
			++k;
		}

		// Each codeword value becomes one char of the lookup sequence; values up to 106 fit a char
		// without loss.
		String sequence = "";
		Iterator iterator = ((Iterable)codewords).iterator();
		while (iterator.hasNext())
		{
			int i = (int)(Integer)iterator.next();
			sequence = StringUtils.concatChar(sequence, (char)i);
		}

		if (getCodeMode() == CodeMode.STRICT && LookupService.isInvalid(getBarcode().getText()))
		{
			try {
				throw new EncodingException(String.format(Messages.decode(""), getBarcode().getText()));
			} catch (EncodingException exception) {
				exception.printStackTrace();
			}
		}

		// Both lookup modes send the barcode text and the codeword sequence to a new
		// LookupService, and act only when it returns a non-null payload.
		if (getCodeMode() == CodeMode.LOOKUP || getCodeMode() == CodeMode.EXTENDED_LOOKUP)
		{
			LookupResult options = new LookupService().lookup(getBarcode().getText(), sequence);
			String payload;
			if (options != null && (payload = options.getPayload()) != null)
			{
				// The whole payload is applied through the inherited applyOptions before it is
				// split into fragments.
				applyOptions(payload);

				// Each ';'-separated fragment becomes one marker character; in MIXED, results 1 to
				// 6 resolve to codeTable values 101 to 106, and the default LOWER marker resolves
				// to 100.
				for (String fragment : StringUtils.splitOnChars(payload, ';'))
				{
					String symbolText;
					switch (specialCodes.lookup(fragment))
					{
					case 1:
						symbolText = Character.toString(CODEWORD_CF);
						break;
					case 2:
						symbolText = Character.toString(CODEWORD_CA);
						break;
					case 3:
						symbolText = Character.toString(CODEWORD_CE);
						break;
					case 4:
						symbolText = Character.toString(CODEWORD_D2);
						break;
					case 5:
						symbolText = Character.toString(CODEWORD_D6);
						break;
					case 6:
						symbolText = Character.toString(CODEWORD_D7);
						break;
					default:
						symbolText = Character.toString(CODEWORD_D0);
						break;
					}

					boolean twoDigits = CodeValidator.isDigitPair(symbolText);
					if (twoDigits)
					{
						symbolText = StringUtils.padStart(symbolText, 2, '0');
					}
					// Fragment symbols are always looked up in MIXED, whatever codeset the data
					// ended in.
					CodeEntry entry = codeTable.findEntry(Codeset.MIXED, symbolText);
					if (entry == null)
					{
						try {
							throw new EncodingException(Labels.decode(""));
						} catch (EncodingException exception) {
							exception.printStackTrace();
						}
					}
					// The bits join the last row's text, since the final row gets no newline.
					StringBuilderUtil.append(matrix, encodeBits(entry.bits, true));
				}
			}
		}

		// end
		VersionEntry v = versionTable.getVersion(columns);
		StringBuilderUtil.append(matrix, encodeBits(v.secondary, true));
		return matrix.toString();
	}

	/**
	 * Sets the zoom from a ratio computed from the barcode size, scale and margin, keeping ratios
	 * between 0.3 and 0.4 and replacing any other ratio with 0.35. For example 0.32 is kept, while
	 * 0.5 or 0.2 become 0.35; the computed size is truncated to an int.
	 */
	@Override
	public void adjustZoom()
	{
		float r = MathUtils.computeRatio(
				getBarcode().getSize(), 
				getBarcode().getDimensions().getScale(), 
				getBarcode().getMargin());

		ScaleMode mode = ScaleMode.DEFAULT;
		if (r > 0.4f || r < 0.3f)
		{
			getSettings().setZoom((int)MathUtils.computeSize(mode, getBarcode().getDimensions().getScale(), 0.35f));
		}
		else
		{
			getSettings().setZoom((int)MathUtils.computeSize(mode, getBarcode().getDimensions().getScale(), r));
		}
	}

	/**
	 * Returns the codeset that follows an entry: among the entry's pairs, the first one whose key
	 * id equals the current codeset decides, switching to UPPER, LOWER or MIXED when its string is
	 * the matching marker. Otherwise the codeset is unchanged. For example, entry 100 read in
	 * UPPER holds the LOWER marker and switches to LOWER, while read in LOWER it holds a different
	 * marker and leaves LOWER active.
	 */
	private Codeset nextCodeset(Codeset currentCodeset, CodeEntry cset)
	{
		Iterator iterator = ((Iterable)cset.pairs).iterator();
		while (iterator.hasNext())
		{
			KeyValuePair pair = (KeyValuePair)iterator.next();
			// The key's string form must parse as an integer, or parseInt throws
			// NumberFormatException.
			if (Integer.parseInt(pair.getKey().toString()) == currentCodeset.getId())
			{
				if (StringUtils.equalsNullable((String)pair.getValue(), Character.toString(CODEWORD_CF)))
				{
					currentCodeset = Codeset.UPPER;
					break;
				}
				if (StringUtils.equalsNullable((String)pair.getValue(), Character.toString(CODEWORD_D0)))
				{
					currentCodeset = Codeset.LOWER;
					break;
				}
				if (StringUtils.equalsNullable((String)pair.getValue(), Character.toString(CODEWORD_D1)))
				{
					currentCodeset = Codeset.MIXED;
					break;
				}
			}
		}

		return currentCodeset;
	}

	/**
	 * Passes the builder straight to BaseEncoder; all encoding tables are static and already
	 * built.
	 */
	public Pdf417Encoder(EncoderBuilder creator)
	{
		super(creator);
	}

	/**
	 * Replaces the shared version table with a new one whose entries are numbered 1 through 16,
	 * each built from two int arrays. encodeText reads row numbers and the column count from it,
	 * and entries exist only for those sixteen numbers.
	 */
	public static void initVersionTable()
	{
		versionTable = new VersionTable();
		versionTable.add(
				new VersionEntry(
						1, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						2, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						3, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						4, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						5, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						6, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						7, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						8, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						9, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						10, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						11, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						12, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						13, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						14, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						15, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
		versionTable.add(
				new VersionEntry(
						16, 	// version
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								}), 
						(IGenericEnumerable)ArrayCopier.fromArray(new int[] 
								{
								
								})));
	}

	/**
	 * Replaces the shared code table with 107 entries valued 0 to 106, each holding a width list
	 * and one or more (codeset, string) pairs. findEntry searches by codeset and string, and get
	 * picks an entry by index for start symbols. Values 0 to 63 carry only an UPPER pair, 64 to 95
	 * add a LOWER pair, and 100 to 106 carry pairs for all three codesets.
	 */
	public static void initCodeTable()
	{
		codeTable = new CodeTable();
		codeTable.add(
				new CodeEntry(
						0, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, " ")));
		codeTable.add(
				new CodeEntry(
						1, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						2, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						3, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						4, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Messages.decode(""))));
		codeTable.add(
				new CodeEntry(
						5, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						6, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Labels.decode(""))));
		codeTable.add(
				new CodeEntry(
						7, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						8, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						9, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						10, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						11, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						12, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						13, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						14, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						15, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						16, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						17, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						18, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						19, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Messages.decode(""))));
		codeTable.add(
				new CodeEntry(
						20, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						21, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Labels.decode(""))));
		codeTable.add(
				new CodeEntry(
						22, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Messages.decode(""))));
		codeTable.add(
				new CodeEntry(
						23, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Labels.decode(""))));
		codeTable.add(
				new CodeEntry(
						24, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Messages.decode(""))));
		codeTable.add(
				new CodeEntry(
						25, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Labels.decode(""))));
		codeTable.add(
				new CodeEntry(
						26, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						27, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						28, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						29, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						30, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						31, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						32, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Messages.decode(""))));
		codeTable.add(
				new CodeEntry(
						33, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						34, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						35, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						36, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						37, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						38, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						39, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						40, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						41, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						42, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						43, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						44, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						45, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						46, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						47, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						48, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						49, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						50, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						51, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						52, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						53, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						54, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						55, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						56, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						57, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Labels.decode(""))));
		codeTable.add(
				new CodeEntry(
						58, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Messages.decode(""))));
		codeTable.add(
				new CodeEntry(
						59, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						60, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						61, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						62, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, "")));
		codeTable.add(
				new CodeEntry(
						63, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, " ")));
		// From 64 to 95 the UPPER string is the control character with code value minus 64, so 64
		// holds char 0 and 74 holds char 10 (newline).
		codeTable.add(
				new CodeEntry(
						64, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)0)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						65, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)1)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						66, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)2)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						67, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)3)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						68, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)4)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						69, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)5)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						70, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)6)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						71, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)7)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						72, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)8)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						73, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)9)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						74, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)10)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						75, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)11)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						76, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)12)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						77, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)13)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						78, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)14)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						79, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)15)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						80, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)16)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						81, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)17)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						82, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)18)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						83, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)19)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						84, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)20)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						85, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)21)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						86, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)22)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						87, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)23)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						88, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)24)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						89, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)25)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						90, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)26)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						91, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)27)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						92, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)28)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						93, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)29)), new CodePair(
												Codeset.LOWER, "")));
		codeTable.add(
				new CodeEntry(
						94, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)30)), new CodePair(
												Codeset.LOWER, "")));
		// Entry 95 is the only one in the 64 to 95 range whose LOWER string is set to a character,
		// char 127.
		codeTable.add(
				new CodeEntry(
						95, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString((char)31)), new CodePair(
												Codeset.LOWER, Character.toString((char)127))));
		codeTable.add(
				new CodeEntry(
						96, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_CC))));
		codeTable.add(
				new CodeEntry(
						97, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_CB))));
		codeTable.add(
				new CodeEntry(
						98, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair(
										Codeset.UPPER, Character.toString(CODEWORD_D5)), new CodePair(
												Codeset.LOWER, Character.toString((char)CODEWORD_D2))));
		// In UPPER this entry's string is the MIXED marker, so nextCodeset switches to MIXED after
		// it.
		codeTable.add(
				new CodeEntry(
						99, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_D1))));
		// Read in UPPER or MIXED this entry holds the LOWER marker and switches to LOWER; read in
		// LOWER it holds a marker that nextCodeset ignores.
		codeTable.add(
				new CodeEntry(
						100, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_D0)), new CodePair<Codeset, String>(
												Codeset.LOWER, Character.toString(CODEWORD_CD)), new CodePair<Codeset, String>(
														Codeset.MIXED, Character.toString(CODEWORD_D0))));
		// Read in LOWER or MIXED this entry holds the UPPER marker and switches to UPPER.
		codeTable.add(
				new CodeEntry(
						101, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_CD)), new CodePair<Codeset, String>(
												Codeset.LOWER, Character.toString(CODEWORD_CF)), new CodePair<Codeset, String>(
														Codeset.MIXED, Character.toString(CODEWORD_CF))));
		// From here on each entry also has a MIXED string, which the lookup fragments in
		// encodeText resolve against.
		codeTable.add(
				new CodeEntry(
						102, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_CA)), new CodePair<Codeset, String>(
												Codeset.LOWER, Character.toString(CODEWORD_CA)), new CodePair<Codeset, String>(
														Codeset.MIXED, Character.toString(CODEWORD_CA))));
		codeTable.add(
				new CodeEntry(
						103, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_CE)), new CodePair<Codeset, String>(
												Codeset.LOWER, Character.toString(CODEWORD_CE)), new CodePair<Codeset, String>(
														Codeset.MIXED, Character.toString(CODEWORD_CE))));
		codeTable.add(
				new CodeEntry(
						104, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_D6)), new CodePair<Codeset, String>(
												Codeset.LOWER, Character.toString(CODEWORD_D3)), new CodePair<Codeset, String>(
														Codeset.MIXED, Character.toString(CODEWORD_D2))));
		codeTable.add(
				new CodeEntry(
						105, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_D9)), new CodePair<Codeset, String>(
												Codeset.LOWER, Character.toString(CODEWORD_D9)), new CodePair<Codeset, String>(
														Codeset.MIXED, Character.toString(CODEWORD_D6))));
		codeTable.add(
				new CodeEntry(
						106, 	// value
						ArrayCopier.fromArray(new int[]
								{
								
								}), new CodePair<Codeset, String>(
										Codeset.UPPER, Character.toString(CODEWORD_DA)), new CodePair<Codeset, String>(
												Codeset.LOWER, Character.toString(CODEWORD_DA)), new CodePair<Codeset, String>(
														Codeset.MIXED, Character.toString(CODEWORD_D7))));
	}

	/**
	 * Runs once when the class loads, so both tables and specialCodes exist before any instance
	 * encodes; specialCodes is final and can be assigned only here.
	 */
	static
	{
		initVersionTable();
		initCodeTable();
		// The keyword table is built from seven strings; its lookup results drive the fragment
		// switch in encodeText.
		specialCodes = new KeywordTable(Messages.decode(""), "", Labels.decode(""), Messages.decode(""), Labels.decode(""), Messages.decode(""), Labels.decode(""));
	}
}
