/*
 * Holds a font's post table as raw bytes and reads its header fields at fixed offsets, and for
 * version 2 tables (0x00020000) also the per-glyph name indexes and the length-prefixed name
 * strings that follow them. The byte constructor scans the name area once into nameOffsets, which
 * readNameBytes, readGlyphName and getGlyphName then use for direct access. getNameTable wraps
 * copies of the same data in an editable PostNames view whose setters mark it dirty and whose
 * build writes a fresh table. A second path fills header fields and name maps one by one, and
 * filter followed by toBytes writes a version 2 table for a glyph subset, reusing the 258 standard
 * names where it can.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

public class PostTable extends TableBase
{
	/**
	 * Name indexes below this value refer to the standard list MacGlyphNames.NAMES; an index of
	 * 258 or more refers to stored name number index - 258.
	 */
	private final int FIRST_CUSTOM_GLYPH = 258;
	
	
	@Override
	public PostNames getNameTable()
	{
		// The editable view is built once and cached, so later calls return the same object and
		// edits made through it are kept until build.
		if(names == null)
		{
			names = new PostNames()
			{
				public Fixed version;
		
				public Fixed getVersion()
				{
					return version;
				}
				
				public void setVersion(final Fixed value)
				{
					this.version = value;
					// Each setter in this view stores the value and marks the view dirty; the
					// enclosing table's buffer is not touched until build writes a new one.
					dirty = true;
				}
				
				public Fixed italicAngle;
				
				public Fixed getItalicAngle()
				{
					return italicAngle;
				}
				
				public void setItalicAngle(final Fixed value)
				{
					this.italicAngle = value;
					dirty = true;
				}
				
				public short underlinePosition;
				
				public short getUnderlinePosition()
				{
					return underlinePosition;
				}
				
				public void setUnderlinePosition(final short value)
				{
					this.underlinePosition = value;
					dirty = true;
				}
				
				public short underlineThickness;
				
				public short getUnderlineThickness()
				{
					return underlineThickness;
				}
				
				public void setUnderlineThickness(final short value)
				{
					this.underlineThickness = value;
					dirty = true;
				}
				
				public long fixedPitch;
				
				public long isFixedPitch()
				{
					return fixedPitch;
				}
				
				public void setFixedPitch(final long value)
				{
					this.fixedPitch = value;
					dirty = true;
				}
				
				public long minMemType42;
				
				public long getMinMemType42()
				{
					return minMemType42;
				}
				
				public void setMinMemType42(final long value)
				{
					this.minMemType42 = value;
					dirty = true;
				}
				
				
				public long maxMemType42;
				
				public long getMaxMemType42()
				{
					return maxMemType42;
				}
				
				public void setMaxMemType42(final long value)
				{
					this.maxMemType42 = value;
					dirty = true;
				}
				
				
				public long minMemType1;
				
				public long getMinMemType1()
				{
					return minMemType1;
				}
				
				public void setMinMemType1(final long value)
				{
					this.minMemType1 = value;
					dirty = true;
				}
				
				
				public long maxMemType1;
				
				public long getMaxMemType1()
				{
					return maxMemType1;
				}
				
				public void setMaxMemType1(final long value)
				{
					this.maxMemType1 = value;
					dirty = true;
				}

				// glyphNameIndexList holds one name index per glyph, copied from the table; names
				// holds the stored names in table order, so entry k belongs to name index k + 258.
				public ArrayList glyphNameIndexList;

				public char[] unusedChars;
				public int numGlyphs;

				public ArrayList names;

				public int getNumGlyphs()
				{
					// Glyph counts and name lists exist only in version 2 tables, so every name
					// method of this view throws IllegalStateException for other versions.
					if (getVersion().getValue() != 0x00020000)
					{
						throw new IllegalStateException();
					}
					return numGlyphs;
				}
				
				// Only a glyph that already points at a stored name (index 258 or more) is
				// changed: the new name is appended to names, an index entry pointing at it
				// (names.size() - 1 + 258) is inserted at position glyph - 258, and the glyph
				// count grows by one. With 3 stored names, for example, the new name gets index
				// 261. A glyph using a standard name returns false and nothing changes.
				public boolean setGlyphName(final int nGlyphIndex, final String sNameOfGlyph)
				{
					boolean result = false;
					if (getVersion().getValue() != 0x00020000)
					{
						throw new IllegalStateException();
					}
					if (((Integer) glyphNameIndexList.get(nGlyphIndex&0xFFFF)).intValue() > (FIRST_CUSTOM_GLYPH - 1)) // Returns false if the index is below the number of standard MacOS glyphs.
					{
						msArrayList.add(names, sNameOfGlyph);
						glyphNameIndexList.add((nGlyphIndex&0xFFFF) - FIRST_CUSTOM_GLYPH, Integer.valueOf(names.size() - 1 + FIRST_CUSTOM_GLYPH));
						numGlyphs = (numGlyphs&0xFFFF) + 1;
						dirty = true;
						result = true;
					}
					return result;
				}
				
				public boolean setGlyphNameAt(final int nGlyphIndex, final String sNameOfGlyph)
				{
					boolean result = false;
			    	if (getVersion().getValue() != 0x00020000)
					{
						throw new IllegalStateException();
					}
					// Overwrites the stored name the glyph already points to and leaves every
					// index as it was; a glyph with a standard name (index below 258) returns
					// false.
					if (((Integer) glyphNameIndexList.get(nGlyphIndex&0xFFFF)).intValue() > (FIRST_CUSTOM_GLYPH - 1))
					{
						names.set(((Integer) glyphNameIndexList.get(nGlyphIndex&0xFFFF)).intValue() - FIRST_CUSTOM_GLYPH, sNameOfGlyph);
						dirty = true;
						result = true;
					}
					return result;
				}
				
				public boolean removeGlyphName(final int nGlyphIndex)
				{
			    	boolean result = false;
					if (getVersion().getValue() != 0x00020000)
					{
						throw new IllegalStateException();
					}
			    	// A glyph with a standard name has no stored name to remove, so it returns
			    	// false with nothing changed.
			    	if (((Integer) glyphNameIndexList.get(nGlyphIndex&0xFFFF)).intValue() <= FIRST_CUSTOM_GLYPH - 1)
			    	{
			    		return result;
			    	}
			    	final int removedIndex = ((Integer) glyphNameIndexList.get(nGlyphIndex&0xFFFF)).intValue();
			    	// The stored name and the glyph's index entry are both removed, so every later
			    	// glyph moves down one position.
			    	names.remove(removedIndex - FIRST_CUSTOM_GLYPH);
			    	glyphNameIndexList.remove(nGlyphIndex&0xFFFF);
			    	numGlyphs = (numGlyphs&0xFFFF) - 1;
			    	// The count was already reduced, so the loop covers exactly the entries left;
			    	// each index past the removed one drops by one so it still reaches the same
			    	// string, e.g. removing index 260 turns an index 262 into 261.
			    	for (int i = 0; i < (numGlyphs&0xFFFF); i++)
			    	{
			    		if (((Integer) glyphNameIndexList.get(i)).intValue() > removedIndex)
			    		{
			    			glyphNameIndexList.set(i, ((Integer) glyphNameIndexList.get(i)).intValue() - 1);
			    		}
			    	}
			    	dirty = true;
			    	result = true;
			    	return result;
				}

				// Constructor
				{
					// Runs when the view is created: copies every header field from the enclosing
					// table's bytes and, for version 2, every glyph's name index and every stored
					// name, so later edits work on these copies rather than on the buffer.
					this.version = PostTable.this.getVersion();
					this.italicAngle = PostTable.this.getItalicAngle();
					this.underlinePosition = PostTable.this.getUnderlinePosition();
					this.underlineThickness = PostTable.this.getUnderlineThickness();
					this.fixedPitch = PostTable.this.isFixedPitch();
					this.minMemType42 = PostTable.this.getMinMemType42();
					this.maxMemType42 = PostTable.this.getMaxMemType42();
					this.minMemType1 = PostTable.this.getMinMemType1();
					this.maxMemType1 = PostTable.this.getMaxMemType1();

					//Init NameList
					if (getVersion().getValue() == 0x00020000)
					{
						numGlyphs = PostTable.this.getNumGlyphs();
						glyphNameIndexList = new ArrayList(numGlyphs&0xFFFF);
						for (int i = 0; i < (numGlyphs&0xFFFF); i++)
						{
							msArrayList.add(glyphNameIndexList, Integer.valueOf(PostTable.this.getGlyphNameIndex(i)));
						}
						
						// getNumberOfNames is the count found by the constructor's scan, so each
						// name here is read through nameOffsets.
						names = new ArrayList((int) (PostTable.this.getNumberOfNames()));
						for (long currentCharIndex = 0; currentCharIndex < (PostTable.this.getNumberOfNames()); currentCharIndex++)
						{
							msArrayList.add(names, PostTable.this.readGlyphName(currentCharIndex));
						}
					}
				}		
				
				
				@Override
				public TableBase build()
				{
					// compute the size of the name bytes
					long getNameDataLength = 0;
					// A version 2 table adds a 2-byte glyph count, 2 bytes per glyph index and
					// each name as one length byte plus its characters; 3 glyphs with names "a"
					// and "bc" give 2 + 6 + 2 + 3 = 13 bytes after the 32-byte header.
					if (version.getValue() == 0x00020000)
					{
						long nameDataLength = 0;
						for (int i = 0; i < names.size(); i++)
						{
							nameDataLength = nameDataLength + ((String) names.get(i)).length() + 1;
						}
						getNameDataLength = 2 + (numGlyphs&0xFFFF) * 2 + nameDataLength;
					}

					final ByteBuffer buf = new ByteBuffer(
							32 /* header */ +
							(getNameDataLength)
						);
					
					// write header
					buf.putFixed(version, 0);
					buf.putFixed(italicAngle, 4);
					buf.putShort(underlinePosition, 8);
					buf.putShort(underlineThickness, 10);
					buf.putShort(underlinePosition, 8);
					buf.putInt(fixedPitch, 12);
					buf.putInt(minMemType42, 16);
					buf.putInt(maxMemType42, 20);
					buf.putInt(minMemType1, 24);
					buf.putInt(maxMemType1, 28);
					
					// write name list
					if (version.getValue() == 0x00020000)
					{
						// The glyph count sits right after the 32-byte header at offset 32, the
						// index array starts at 34, and the names follow the last index entry.
						buf.putUShort(numGlyphs, 32);
						long offset = 34;
						for (int i = 0; i < (numGlyphs&0xFFFF); i++)
						{
							buf.putUShort((Integer) glyphNameIndexList.get(i), offset);
							offset += 2;
						}
						for (int i = 0; i < names.size(); i++)
						{
							final String name = (String) names.get(i);
							// Each name is written as a length byte followed by one byte per
							// character; the byte casts keep only the low 8 bits of the length and
							// of each character.
							buf.putByte((byte) name.length(), offset);
							offset += 1;
							for(int j=0;j < name.length(); j++)
							{
								buf.putByte((byte) name.charAt(j), offset);
								offset += 1;
							}
						}
					}
					// The result is a new PostTable over the written buffer, so its constructor
					// scans the names again.
					return new PostTable(TableTag.create("post"), buf);
				}
			}; // new PostNames
		}
		
		return names;
	}

	

	
	
	
	
	
	/**
	 * Count and start offsets of the stored names, filled by the constructor's scan; nameOffsets
	 * stays null when no version 2 name area was parsed, and getGlyphName, lookupGlyph and rebuild
	 * test that null to decide whether names can be read from the bytes.
	 */
	public long numberOfNames;
	public long[] nameOffsets = null;		// offset of each length-prefixed name
	
	/**
	 * Per-glyph stored-name numbers (name index minus 258), or -1 for glyphs that use a standard
	 * name.
	 */
	public int[]	glyphNameIndexes;
	
	public PostTable(final TableTag tag, final ByteBuffer buf)
	{
		super(tag, buf);
		
		// Names are parsed only for version 2 tables at least 34 bytes long, enough for the header
		// and the glyph count.
		if (getVersion().getValue() == 0x00020000 
			&& (getLength()&0xFFFFFFFFl) >= 34) // check for valid size
		{
			numberOfNames = 0;
			long offset = 34;
			final long tableLength = getLength() & 0xFFFFFFFFl;
			// read the name index of each glyph
			
			glyphNameIndexes = new int[getNumGlyphs()];
			long len = 0;
			// The loop stops at the glyph count, at the end of the index array, or when the next
			// 2-byte entry would run past the table; entries left unread stay 0.
			for(int i = 0; i < getNumGlyphs() && offset < 34 + getNumGlyphs() *2 && offset + 2 <= tableLength; i++, offset += 2)
			{
				int index = data.getUShort(offset);
				if(index >= 258)
				{
					index = index - 258;
				}
				else
				{
					index = -1; // a standard name, not a stored one
				}
				glyphNameIndexes[i] = index;
			}
			
			offset = 34 + getNumGlyphs() * 2;
			
			// compute the number of names
			while (offset < tableLength)
			{
				len = data.getByte(offset) & 255;
				// A name whose length byte would reach past the table end stops the scan, so a
				// truncated last name is not counted.
				if (offset + (len & 0xFFFFFFFFl) + 1 > tableLength)
				{
					break;
				}
				numberOfNames++;
				offset += (len & 0xFFFFFFFFl) + 1;
			}
			
			// A second pass records where each counted name starts, using the same stride as the
			// counting pass, so each recorded offset lies inside the table.
			nameOffsets = new long[(int) numberOfNames];
			offset = 34 + ((getNumGlyphs() & 0xFFFF) * 2);
			for (long a = 0; a < numberOfNames; a++)
			{
				nameOffsets[(int) a] = offset;
				len = data.getByte(offset) & 255;
				offset += (len & 0xFFFFFFFFl) + 1;
			}
		}
	}
	

	
	public int getNumGlyphs()
	{
		if (this.getVersion().getValue() != 0x00020000)
		{
			throw new IllegalStateException();
		}
		// The glyph count is the unsigned 16-bit value right after the 32-byte header.
		return data.getUShort(32);
	}
	
	// Returns the glyph whose name index matches the name, the name index if none does, or 0 if the name is not found
	public int getGlyphIndexByName(final String name)
	{
		long nameIndex = 0;
		while ((nameIndex & 0xFFFFFFFFl) < (getNumberOfNames() & 0xFFFFFFFFl))
		{
			if (StringUtil.areEqual(readGlyphName(nameIndex), name))
			{
				// The stored names are searched from the first; on a match glyphNameIndexes is
				// scanned from the highest glyph down to glyph 1 for an equal stored-name number.
				for (int i = glyphNameIndexes.length - 1; i > 0; i--)
				{
					if (glyphNameIndexes[i] == nameIndex)
					{
						return i;
					}
				}
				return (int) (nameIndex & 0xFFFFFFFFl);
			}
			nameIndex++;
		}
		return 0;
	}
	
	// Note: name is not unicode
	public String readGlyphName(final long glyphIndex)
	{
		if (this.getVersion().getValue() != 0x00020000)
		{
			throw new IllegalStateException();
		}
		String name = "";
		final byte[] bytes = readNameBytes(glyphIndex);
		// bytes[0] is the length prefix, so the characters start at bytes[1]; each byte becomes
		// the char of the same value, 0 to 255.
		for (int i = 1; i <= (bytes[0] & 0xFF); i++)
		{
			name += (char) (bytes[i] & 0xFF);
		}
		return name;
	}
	
	public byte[] readNameBytes(final long glyphIndex)
	{
		if (this.getVersion().getValue() != 0x00020000)
		{
			throw new IllegalStateException();
		}
		// Copies the length byte and the name after it, length + 1 bytes in all, from the offset
		// the constructor recorded; the argument is a stored-name number, not a glyph id.
		final long length = data.getByte(nameOffsets[(int) glyphIndex]) & 255;
		final byte[] bytes = new byte[(int) (length & 0xFFFFFFFFl) + 1];
		System.arraycopy(this.data.getBuffer(), (int)(nameOffsets[(int) glyphIndex] & 0xFFFFFFFFl), bytes, 0, (int)(length&0xFFFFFFFFl) + 1);
		return bytes;
	}
	
	
	public int getGlyphNameIndex(final int iGlyph)
	{
		if (this.getVersion().getValue() != 0x00020000)
		{
			throw new IllegalStateException();
		}
		// The id must be below the glyph count, and its 2-byte entry at 34 + 2 * id must lie
		// inside the table; either failure throws IllegalArgumentException.
		if ((iGlyph&0xFFFF) >= (getNumGlyphs()&0xFFFF))
		{
			throw new IllegalArgumentException();
		}
		if (34 + ((iGlyph & 0xFFFF) * 2) + 2 > (getLength() & 0xFFFFFFFFl))
		{
			throw new IllegalArgumentException();
		}
		
		return data.getUShort(34 + ((iGlyph & 0xFFFF) * 2)); // There are two bytes pr. glyph in the index block
	}
	
	public Fixed getVersion()
	{
		// These getters read the buffer at fixed offsets 0 to 28 each time, so they reflect the
		// bytes, not the float and long fields set field by field below.
		return data.getFixed(0);
	}
	
	public Fixed getItalicAngle()
	{
		return data.getFixed(4);
	}

	public short getUnderlinePosition()
	{
		return data.getShort(8);
	}

	public short getUnderlineThickness()
	{
		return data.getShort(10);
	}

	public long isFixedPitch()
	{
		return data.getUInt(12);
	}
	
	public long getMinMemType42()
	{
		return data.getUInt(16);
	}
	
	public long getMaxMemType42()
	{
		return data.getUInt(20);
	}
	
	public long getMinMemType1()
	{
		return data.getUInt(24);
	}
	
	public long getMaxMemType1()
	{
		return data.getUInt(28);
	}
	
	public long getNumberOfNames()
	{
		return numberOfNames;
	}

	// ---- values set by a reader that reads the header field by field ----

	public float version;
	public float italicAngle;
	public short underlinePosition;
	public short underlineThickness;
	public long isFixedPitch;
	public long minMemType42;
	public long maxMemType42;
	public long minMemType1;
	public long maxMemType1;
	/** The name of the font the table belongs to. */
	public String fontName;

	/**
	 * Names set by glyph id and the reverse map; getGlyphName and lookupGlyph consult them first,
	 * and once glyphNamesLoaded is true those methods no longer fall back to the bytes.
	 */
	private final java.util.Map<Integer, String> glyphNameMap = new java.util.HashMap<Integer, String>();
	private final java.util.Map<String, Integer> glyphIndexByNameMap = new java.util.HashMap<String, Integer>();
	private boolean glyphNamesLoaded;

	/** A table whose values are set field by field; its bytes are a zeroed header. */
	public PostTable()
	{
		// A zeroed 32-byte buffer reads as version 0, so the byte constructor parses no names and
		// nameOffsets stays null.
		this(TableTag.create("post"), new ByteBuffer(32));
	}

	/** The glyph names set by glyph index. */
	public java.util.Map<Integer, String> getGlyphNames()
	{
		// Returns the map field itself, so callers fill it directly.
		return glyphNameMap;
	}

	/** The glyph indexes set by glyph name. */
	public java.util.Map<String, Integer> getGlyphIndexByName()
	{
		return glyphIndexByNameMap;
	}

	public void setGlyphNamesLoaded(final boolean value)
	{
		glyphNamesLoaded = value;
	}

	/** The name of the glyph: as set, or as the table's bytes give it; null when it has none. */
	public String getGlyphName(final int glyphIndex)
	{
		String name = glyphNameMap.get(glyphIndex);
		// Falls back to the bytes only when no name was set, loading is not flagged done, names
		// were parsed and the id is in range; otherwise the set name or null is returned.
		if (name != null || glyphNamesLoaded || nameOffsets == null || glyphIndex < 0
				|| glyphIndex >= getNumGlyphs())
		{
			return name;
		}
		int nameIndex = getGlyphNameIndex(glyphIndex);
		// Indexes below 258 name a standard glyph; higher ones point into the stored names, and
		// one that reaches past the stored count gives null.
		if (nameIndex < FIRST_CUSTOM_GLYPH)
		{
			return MacGlyphNames.NAMES[nameIndex];
		}
		return nameIndex - FIRST_CUSTOM_GLYPH < numberOfNames ? readGlyphName(nameIndex - FIRST_CUSTOM_GLYPH) : null;
	}

	/** The glyph of the name, as set or as the table's bytes give it. */
	public PostNameMatch lookupGlyph(final String name)
	{
		Integer index = name == null ? null : glyphIndexByNameMap.get(name);
		if (index != null)
		{
			return new PostNameMatch(true, index);
		}
		// Set names win; only when the bytes may still be consulted is every glyph tried from 0
		// upward, so the lowest glyph with that name is returned.
		if (name != null && !glyphNamesLoaded && nameOffsets != null)
		{
			for (int i = 0; i < getNumGlyphs(); i++)
			{
				if (name.equals(getGlyphName(i)))
				{
					return new PostNameMatch(true, i);
				}
			}
		}
		return new PostNameMatch(false, 0);
	}

	/** The glyph of the name; not valid when the name is not found. */
	public GlyphMetric findGlyph(final String name)
	{
		PostNameMatch match = lookupGlyph(name);
		// A name that is not found yields a metric with index -1.
		return match.isFound() ? new GlyphMetric(name, match.index) : new GlyphMetric(name, -1);
	}

	/** Same as {@link #getGlyphIndexByName(String)}. */
	public int findGlyphIndex(final String name)
	{
		return getGlyphIndexByName(name);
	}

	// ---- reading from a font file, and writing the table of a subset ----

	/** The names of the glyphs of a subset, by new glyph id; null until filter is called. */
	private String[] subsetNames;
	private boolean macRomanIndex;
	private boolean macRomanCount;

	/** Reads the table at the position of the input. */
	public PostTable(final SfntInput input)
	{
		this(TableTag.create("post"), new ByteBuffer(readTableBytes(input)));
		// The 16.16 fixed values become floats, e.g. 0x00020000 / 65536 = 2.0 for version 2.
		version = getVersion().getValue() / 65536f;
		italicAngle = getItalicAngle().getValue() / 65536f;
		underlinePosition = getUnderlinePosition();
		underlineThickness = getUnderlineThickness();
		isFixedPitch = isFixedPitch();
		minMemType42 = getMinMemType42();
		maxMemType42 = getMaxMemType42();
		minMemType1 = getMinMemType1();
		maxMemType1 = getMaxMemType1();
	}

	/** The bytes of the table at the position of the input: the header, and for version 2 the names. */
	private static byte[] readTableBytes(final SfntInput input)
	{
		// Reads only as far as the table reaches: the 32-byte header, then for version 2 the glyph
		// count, the indexes and enough length-prefixed names to cover the largest index. A
		// largest index of 260 means 260 - 257 = 3 names are skipped. The input is then returned
		// to the start and the whole span is read at once.
		final long start = input.getPosition();
		final int version = input.readUnsignedInt();
		input.setPosition(start + 32);
		if (version == 0x00020000)
		{
			final int numGlyphs = input.readUnsignedShort();
			int names = 0;
			for (int i = 0; i < numGlyphs; i++)
			{
				names = Math.max(names, input.readUnsignedShort() - 257);
			}
			for (int i = 0; i < names; i++)
			{
				input.readBytes(input.readUnsignedByte());
			}
		}
		final long end = input.getPosition();
		input.setPosition(start);
		return input.readBytes((int) (end - start));
	}

	/** Whether the font has a Roman cmap of platform 1, whose glyphs go by the standard glyph names. */
	public void setMacRomanIndex(final boolean value)
	{
		macRomanIndex = value;
	}

	/** Whether no more glyphs than the standard set (258) are named so. */
	public void setMacRomanCount(final boolean value)
	{
		macRomanCount = value;
	}

	/** Names the glyphs of a table that names none with the standard glyph names, when asked to. */
	public void rebuild()
	{
		// Does nothing unless asked, when names were parsed from the bytes, or for version 1,
		// whose glyphs filter names from the standard list itself.
		if (!macRomanIndex || nameOffsets != null || getVersion().getValue() == 0x00010000)
		{
			return;
		}
		// With macRomanCount only the first 258 glyphs are named, otherwise the whole standard
		// list; names already set are kept.
		int count = macRomanCount ? FIRST_CUSTOM_GLYPH : MacGlyphNames.NAMES.length;
		for (int i = 0; i < count && i < MacGlyphNames.NAMES.length; i++)
		{
			if (!glyphNameMap.containsKey(i))
			{
				glyphNameMap.put(i, MacGlyphNames.NAMES[i]);
				glyphIndexByNameMap.put(MacGlyphNames.NAMES[i], i);
			}
		}
	}

	/** Keeps the names of the glyphs the map keeps, each under its new glyph id. */
	public void filter(final GlyphMap oldToNew)
	{
		int count = 0;
		for (final int oldId : oldToNew.keys())
		{
			// The subset size is one more than the highest new id, so new ids with no old glyph
			// stay null; old ids {5, 9} mapped to {0, 2} give three entries with the middle one
			// null.
			count = Math.max(count, oldToNew.get(oldId) + 1);
		}
		subsetNames = new String[count];
		for (final int oldId : oldToNew.keys())
		{
			String name = getGlyphName(oldId);
			// A version 1 table has no name bytes, so its glyph ids index the standard list
			// directly.
			if (name == null && getVersion().getValue() == 0x00010000 && oldId < MacGlyphNames.NAMES.length)
			{
				name = MacGlyphNames.NAMES[oldId];
			}
			subsetNames[oldToNew.get(oldId)] = name;
		}
	}

	/**
	 * The table's bytes: as read, or after {@link #filter} a version 2 table naming the glyphs kept
	 * (a table that named no glyphs stays without names).
	 */
	public byte[] toBytes()
	{
		final byte[] original = data.getBuffer();
		// A table counts as named if it is version 2 or 1 or has names set by hand; without filter
		// the bytes are copied unchanged, and a filtered table without names keeps only its
		// 32-byte header.
		final boolean named = getVersion().getValue() == 0x00020000 || getVersion().getValue() == 0x00010000
				|| !glyphNameMap.isEmpty();
		if (subsetNames == null || !named)
		{
			if (subsetNames == null)
			{
				return original.clone();
			}
			final byte[] header = java.util.Arrays.copyOf(original, 32);
			return header;
		}
		final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// The version is written as 2.0 (bytes 00 02 00 00), the other 28 header bytes are copied,
		// and the glyph count follows big-endian.
		out.write(0);
		out.write(2);
		out.write(0);
		out.write(0);
		out.write(original, 4, 28);
		out.write(subsetNames.length >> 8);
		out.write(subsetNames.length);
		final java.util.List<String> custom = new java.util.ArrayList<String>();
		final java.util.List<String> standard = java.util.Arrays.asList(MacGlyphNames.NAMES);
		for (final String name : subsetNames)
		{
			// A null name gets index 0 and a name among the first 258 standard ones keeps its
			// standard index; any other name is stored once in custom and shared by every glyph
			// with that name at 258 plus its position, so the first two such names get 258 and
			// 259.
			int index = name == null ? 0 : standard.indexOf(name);
			if (index < 0 || index >= FIRST_CUSTOM_GLYPH)
			{
				index = custom.indexOf(name);
				if (index < 0)
				{
					custom.add(name);
					index = custom.size() - 1;
				}
				index += FIRST_CUSTOM_GLYPH;
			}
			out.write(index >> 8);
			out.write(index);
		}
		for (final String name : custom)
		{
			// Names are written as ISO-8859-1 bytes after a one-byte length, so bytes past 255 are
			// dropped and characters outside that charset are replaced as String.getBytes does.
			final byte[] bytes = name.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
			final int length = Math.min(bytes.length, 255);
			out.write(length);
			out.write(bytes, 0, length);
		}
		return out.toByteArray();
	}
}
