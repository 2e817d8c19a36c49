/*
 * Holds the fields of the font's "hhea" table and reads them from a FontReader at the table's
 * offset, one field at a time in file order. When the table is marked modified, writeTable writes
 * those fields back in the same order and passes the bytes on to writeTableData. When it is not
 * modified, writing is left to the superclass. copyScaledMetrics fills the ascender, descender and
 * maximum advance width from another table before a write.
 */
package com.zennonex.com.spire.doc.packages;

public class HorizontalHeaderTable extends FontTable {
	public static final String TABLE_TAG = "hhea";

	private float version;
	private short ascender;
	private short descender;
	private short lineGap;
	private int advanceWidthMax;

	public HorizontalHeaderTable(FontTables ttfTables) {
		super(ttfTables);
		// Only this constructor presets version to 1.0. A table built with the TableContext
		// constructor keeps version at 0 until readTable sets it.
		version = 1.0f;
	}

	private int numberOfHMetrics;
	/**
	 * Holds the same tag value as TABLE_TAG.
	 */
	public static final String TABLE_TAG_COPY = "hhea";
	private short minLeftSideBearing;
	private short minRightSideBearing;
	private short xMaxExtent;
	private short caretSlopeRise;
	private short caretSlopeRun;
	private short caretOffset;
	private short metricDataFormat;

	/**
	 * advanceWidthMax is copied without scaling, while the ascender and descender are multiplied
	 * by scale and truncated toward zero by the short cast. For example, a descender of -434 at
	 * scale 0.75 gives -325.5, which is stored as -325. No other field is changed.
	 */
	public void copyScaledMetrics(HorizontalHeaderTable hheaTable, float scale) {
		advanceWidthMax = hheaTable.getAdvanceWidthMax();
		ascender = (short) (hheaTable.getAscender() * scale);
		descender = (short) (hheaTable.getDescender() * scale);
	}

	public void setLineGap(short lineGap) {
		this.lineGap = lineGap;
	}

	public short getLineGap() {
		return lineGap;
	}

	public void setNumberOfHMetrics(int hmtxCount) {
		numberOfHMetrics = hmtxCount;
	}

	public short getDescender() {
		return descender;
	}

	public void setAscender(short ascender) {
		this.ascender = ascender;
	}

	public short getAscender() {
		return ascender;
	}

	public void setDescender(short descender) {
		this.descender = descender;
	}

	public int getAdvanceWidthMax() {
		return advanceWidthMax;
	}

	public HorizontalHeaderTable(TableContext context, long checkSum,
			long offset, long tableLength) {
		super(context, checkSum, offset, tableLength);
	}

	public int getNumberOfHMetrics() {
		return numberOfHMetrics;
	}

	/**
	 * Reads horizontal header table from the font. Each field is read on its
	 * own, so a failing read is reported and the remaining fields are still
	 * read.
	 *
	 * @param fr The font reader to use for reading.
	 */
	@Override
	public void readTable(FontReader fr) {
		try {
			// The mask keeps only the low 32 bits of the offset, so the seek position is the
			// offset read as an unsigned 32-bit value. If the seek fails, the reads below start at
			// whatever position the reader is already at.
			fr.seek(getOffset() & 0xFFFFFFFFL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A failed read leaves the field with the value it held before.
			version = fr.readFixed();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ascender = fr.readFWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			descender = fr.readFWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			lineGap = fr.readFWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			advanceWidthMax = fr.readUFWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			minLeftSideBearing = fr.readFWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			minRightSideBearing = fr.readFWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			xMaxExtent = fr.readFWord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			caretSlopeRise = fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			caretSlopeRun = fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			caretOffset = fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// These four shorts are read only to move the reader on to metricDataFormat, and their
			// values are discarded. writeTable writes zeros in their place.
			fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			metricDataFormat = fr.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			numberOfHMetrics = fr.readUShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after all fields have been parsed, so the reader is positioned just past
		// numberOfHMetrics when it is called.
		super.readTable(fr);
	}

	@Override
	public void writeTable(byte[][] tableBytes, long[] length,
			long[] checksum) {
		ByteArrayStream baos = null;
		FontWriter writer = null;
		// The table bytes are only rebuilt from the fields when the table is marked modified.
		// Otherwise the superclass writes the table.
		if (isModified()) {
			baos = new ByteArrayStream();
			try {
				writer = new FontWriter(baos, true);

				// These three fields are set to fixed values before serialization, so the values
				// read by readTable are not the ones written out.
				minLeftSideBearing = 10;
				minRightSideBearing = -100;
				xMaxExtent = 100;

				// The write order mirrors readTable field for field, so a table that is read and
				// then written keeps its layout.
				writer.writeFixed(version);
				writer.writeFWord(ascender);
				writer.writeFWord(descender);
				writer.writeFWord(lineGap);
				writer.writeUFWord(advanceWidthMax);
				writer.writeFWord(minLeftSideBearing);
				writer.writeFWord(minRightSideBearing);
				writer.writeFWord(xMaxExtent);
				writer.writeShort(caretSlopeRise);
				writer.writeShort(caretSlopeRun);
				writer.writeShort(caretOffset);
				writer.writeShort((short) 0);
				writer.writeShort((short) 0);
				writer.writeShort((short) 0);
				writer.writeShort((short) 0);
				writer.writeShort(metricDataFormat);
				writer.writeUShort(numberOfHMetrics);

				// The serialized stream and the output arrays are handed to writeTableData, which
				// is inherited and fills the byte, length and checksum outputs.
				writeTableData(writer, baos, tableBytes, length,
						checksum);
			} finally {
				// Runs even if a write throws. The null checks cover a FontWriter constructor that
				// fails before the writer is assigned.
				if (writer != null)
					writer.dispose();
				if (baos != null)
					baos.close();
			}
		} else
			super.writeTable(tableBytes, length, checksum);
	}
}
