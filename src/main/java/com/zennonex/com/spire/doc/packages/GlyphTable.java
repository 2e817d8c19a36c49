/*
 * Resolves between glyph names, string ids and character codes for the font held by the document
 * context. Names for ids up to STANDARD_GLYPH_MAX come from a built-in array filled once by
 * initGlyphNames, and higher ids are read from the font's name table; getGlyphName hides that
 * split from the other methods. The three name-keyed tables are each built on first request under
 * a lock and then reused, and nothing here resets them, so later changes to the font's cmap, glyph
 * map or name table are not seen. getGlyphForUnicode builds on getCharIndexByName, while
 * toCharCode uses the shared GlyphNameMap instead of this font's tables.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * Lookup tables between glyph names, string ids and character codes of a
 * font's glyph table.  The tables are built lazily on first use.
 */
public class GlyphTable implements GlyphNameSource, GlyphLookup
{
    /**
     * Source of the font whose cmap, glyph map and name table every lookup reads; it is fixed by
     * the constructor and never replaced.
     */
    private DocumentContext context;
    /**
     * Only setLoaded and isLoaded touch this flag; none of the lookups in this class check it
     * before reading the font.
     */
    private boolean loaded;

    /**
     * Never stores anything: every call ends in UnsupportedOperationException, so callers must not
     * treat this table as writable.
     */
    @Override
    public void setGlyphChar(int gid, char charCode)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Nothing in this class adds to this list; getGlyphList hands out this same instance, so
     * changes made through one caller are seen by all.
     */
    private ArrayList glyphList = new ArrayList();
    public ArrayList getGlyphList()
    {
        return glyphList;
    }

    /**
    * Converts a named glyph to the corresponding char code (not unicode or
    * ANSI, but implementation specific).
    * @param glyph The glyph to be converted.
    * @return A character code corresponding to the original glyph, or 0 if
    * the glyph is not a named glyph.
    */
    @Override
    public char toCharCode(GlyphOutline glyph)
    {
        // Only named glyphs can be turned into a code here; glyph codes and any other outline kind
        // fall through to 0.
        if (glyph instanceof NamedGlyph)
        {
            NamedGlyph ng = (NamedGlyph)glyph;
            // The code comes from the shared name map, not from this font's cmap, so two fonts
            // give the same code for the same name.
            GlyphNameMap gnMap = GlyphNameMap.getInstance();
            int encoding = gnMap.lookupCode(ng.getName());
            // The cast keeps the low 16 bits of the looked-up int, so a result above 0xFFFF wraps
            // instead of failing.
            return (char)encoding;
        }

        // 0 doubles as the "not a named glyph" answer, so a caller can't tell it from a name whose
        // code really is 0.
        return 0;
    }

    /**
     * Volatile so that the double-checked lazy build below publishes a fully filled table to other
     * threads.
     */
    private volatile Hashtable charIndexByName;
    /**
     * Guards only the build of charIndexByName; the other two tables share glyphLock instead.
     */
    private Object charLock = new Object();
    /**
    /// Returns a hashtable mapping glyph names to indexes for the 256 single
    /// byte character codes of the current font.  This uses lazy
    /// initialization.
    */
    @Override
    public Hashtable getCharIndexByName()
    {
        // Fast path without locking once the table exists; the second null check inside the lock
        // stops two threads building it twice.
        if (charIndexByName == null)
        {
            synchronized (charLock)
            {
                if (charIndexByName == null)
                {
                    // fill the table before publishing it, so no caller sees it half built
                    Hashtable table = new Hashtable();

                    // get names for the single byte character codes
                    for (int idx = 0; idx < 256; idx++)
                    {
                        // The cmap entry for each single-byte code is masked to an unsigned 16-bit
                        // value and then used as a string id for getGlyphName, so an entry above
                        // the standard range reads from the name table.
                        String key = this.getGlyphName(context.getFont().getCmap()
                            .glyphIndices
                            [idx] & 0xFFFF);
                        // When several codes share a name the lowest code wins, because later
                        // codes are skipped; for example if codes 32 and 160 both give the same
                        // name, the table keeps 32.
                        if (!table.containsKey(key))
                        {
                            table.addItem(key, idx);
                        }
                    }
                    // Assigning the volatile field last is what makes the table visible, and only
                    // after all 256 codes are in it.
                    charIndexByName = table;
                }
            }
        }
        return charIndexByName;
    }

    /**
     * Volatile for the same double-checked build as the other lazy tables; it is built under
     * glyphLock.
     */
    private volatile Hashtable glyphIndexByName;
    /**
    /// Returns a hashtable mapping glyph names to their string ids, for the
    /// standard names and the names of the font's name table.  This uses lazy
    /// initialization.
    */
    public Hashtable getGlyphIndexByName()
    {
        // Lazy build of the name-to-id table; the inner check under glyphLock keeps a second
        // thread from rebuilding it.
        if (glyphIndexByName == null)
        {
            synchronized (glyphLock)
            {
                if (glyphIndexByName == null)
                {
                    Hashtable table = new Hashtable();

                    // get names for all string ids
                    int idx = 0;
                    // The bound is inclusive, covering ids 0 through STANDARD_GLYPH_MAX plus the
                    // name-table count; with 5 names the loop runs ids 0 to 395, and ids 391 to
                    // 395 become name-table entries 0 to 4 in getGlyphName.
                    while (idx <= (STANDARD_GLYPH_MAX)
                      + (context.getFont().getNameTable().getCount()))
                    {
                        // The post-increment stores the current id as the value and only then
                        // moves on, so each name maps to the id that produced it.
                        table.put(this.getGlyphName(idx), idx++);
                    }
                    glyphIndexByName = table;
                }
            }
        }

        return glyphIndexByName;
    }

    /**
     * Shared by getGlyphIndexByName and getCodeByName, so building one of those tables blocks a
     * concurrent first build of the other.
     */
    private Object glyphLock = new Object();
    /**
     * Volatile so the finished name-to-code table is published safely after the double-checked
     * build.
     */
    private volatile Hashtable codeByName;
    /**
    /// Returns a hashtable mapping glyph names to the first character code
    /// mapped to them in the current font.  This uses lazy initialization.
    */
    public Hashtable getCodeByName()
    {
        // Built once on first request; the second null check under glyphLock keeps the table from
        // being filled twice.
        if (codeByName == null)
        {
            synchronized (glyphLock)
            {
                if (codeByName == null)
                {
                    Hashtable table = new Hashtable();

                    // get names for all named characters
                    int idx = 0;
                    // Walks the same inclusive id range as getGlyphIndexByName, so standard ids
                    // and every name-table id are tried.
                    while (idx <= (STANDARD_GLYPH_MAX)
                      + (context.getFont().getNameTable().getCount()))
                    {
                        // find the first character code mapped to the
                        // current index
                        String name = getGlyphName(idx);
                        // Candidate character code, scanned upward from 0 for each id, which makes
                        // the build cost the number of ids times the glyph map length.
                        int ytx = 0;
                        // The mask keeps the index in the unsigned 16-bit range while the scan is
                        // bounded by the array length.
                        while ((ytx & 0xFFFF) < context.getFont().getGlyphMap().getGlyphToChar()
                          .length)
                        {
                            // An entry matches when its unsigned 16-bit value equals the current
                            // id, so the id is compared directly against the stored value.
                            if ((context.getFont().getGlyphMap().getGlyphToChar()
                              [ytx & 0xFFFF] & 0xFFFF) == idx)
                            {
                                // Only the first matching code is kept because of the break below;
                                // an id with no match adds no entry, so lookups for its name come
                                // back empty.
                                table.addItem(name, ytx);
                                break;
                            }
                            ytx++;
                        }
                        idx++;
                    }
                    // Published only after every id has been scanned, so readers never see a
                    // partial table.
                    codeByName = table;
                }
            }
        }
        return codeByName;
    }

    /**
    /// Highest string id of the standard glyph names; higher ids are looked
    /// up in the font's name table.
    */
    private static final int STANDARD_GLYPH_MAX = 390;

    /** True when the character code maps to a glyph other than glyph 0. */
    public boolean containsChar(int charCode)
    {
        int[] charToGlyph = context.getFont().getGlyphMap().getCharToGlyph();
        // The range check runs first, so negative or too large codes give false instead of an
        // index error; a code whose entry is glyph 0 also counts as absent.
        return charCode >= 0 && charCode < charToGlyph.length && charToGlyph[charCode] != 0;
    }

    /**
     * The context must already give access to a font: every lookup dereferences context.getFont()
     * without a null check.
     */
    public GlyphTable(DocumentContext context)
    {
        this.context = context;
    }

    /**
    /// Sets the loaded state for the table.
    */
    public void setLoaded(boolean value)
    {
        loaded = value;
    }

    /**
    /// Returns the loaded state for the table.
    */
    public boolean isLoaded()
    {
        return loaded;
    }

    /**
     * Not supported: every call ends in UnsupportedOperationException, whatever the parameters.
     */
    @Override
    public GlyphOutline findGlyph(GlyphParameters parameters, char charCode)
    {
        throw new UnsupportedOperationException();
    }

    /**
    /// Returns the glyph code mapped to the specified char code, or glyph
    /// code 0 if the char code is outside the table.
    */
    @Override
    public GlyphOutline getGlyphByChar(char charCode)
    {
        // look up the char code's glyph in the glyph map
        if (charCode < (context.getFont().getGlyphMap().getCharToGlyph()
          .length))
        {
            // A char is never negative, so only the upper bound needs checking; the stored value
            // is masked to an unsigned 16-bit glyph code.
            return new GlyphCode(context.getFont().getGlyphMap().getCharToGlyph()
              [charCode] & 0xFFFF);
        }
        // Codes past the end of the map fall back to glyph code 0 rather than failing.
        return new GlyphCode(0);
    }

    /**
    /// Returns the first named glyph for the specified unicode value that has
    /// a non-zero char index, or the empty glyph.
    */
    @Override
    public GlyphOutline getGlyphForUnicode(char unicode)
    {
        // get possible names for unicode value
        String[] names = GlyphNameMap.getInstance()
          .getGlyphNamesForChar((char)unicode);
        // Candidate names are tried in the order the name map returns them, so that order decides
        // which glyph wins when several fit.
        int idx = 0;
        while (idx < names.length)
        {
            String name = names[idx];
            // The first call may build the 256-entry table; later iterations reuse the cached one.
            Hashtable charIndices = getCharIndexByName();
            // A name whose lowest single-byte code is 0 is rejected, since code 0 is treated here
            // as no usable mapping.
            if (charIndices.containsKey(name) && (Integer)getCharIndexByName()
              .get(name) != 0)
            {
                // Returns a glyph carrying only the name; the caller still goes through toCharCode
                // or the tables to reach a code.
                return new NamedGlyph(name);
            }
            idx++;
        }
        // Reached when there are no candidate names or none is mapped to a non-zero single-byte
        // code.
        return NamedGlyph.EMPTY;
    }

    /**
     * Single place where a string id becomes a name; the tables above all depend on it.
     */
    public String getGlyphName(int sid) {
    	// Ids 0 to STANDARD_GLYPH_MAX use the built-in array; anything higher is offset into the
    	// font's name table.
    	if (sid > STANDARD_GLYPH_MAX) {
    		// One-element arrays act as out parameters that locateName fills with the start and
    		// length of the name bytes.
    		int[] offs = new int[] { 0 };
    		int[] length = new int[] { 0 };
    		// Id 391 becomes name-table entry 0, id 392 entry 1, and so on.
    		this.context.getFont().getNameTable().locateName(sid - STANDARD_GLYPH_MAX - 1, offs, length);
    		// The located byte range of the name table's string data is decoded with the decoder
    		// that AsciiDecoder.getUtf7Instance returns.
    		String name = AsciiDecoder.getUtf7Instance().decodeToString(this.context.getFont().getNameTable().getStringData(), offs[0], length[0]);
    		return name;
    	} else {
    		// A negative id lands here and throws an index error, since only the upper range is
    		// diverted.
    		return getGlyphNames()[sid];
    	}
    }
    
    /**
     * Volatile so the lazily filled name array is seen complete by every thread once assigned.
     */
    private volatile String[] glyphNames;
    /**
     * Guards only the build of the standard name array, separate from the table locks, so building
     * a table can call in here without waiting on itself.
     */
    private Object nameLock = new Object();
    public String[] getGlyphNames()
    {
        // Double-checked lazy build: most calls return the cached array without locking.
        if (glyphNames == null) {
			synchronized (nameLock) {
				if (glyphNames == null) {
					// One slot per standard id, 0 through STANDARD_GLYPH_MAX inclusive, hence the
					// plus one.
					String[] names = new String[STANDARD_GLYPH_MAX + 1];
					// The array is filled while still local and assigned to the field only
					// afterwards, so no thread sees an unfilled slot.
					initGlyphNames(names);
					this.glyphNames = names;
				}
			}
		}
        return glyphNames;
    }
	/**
	 * Writes every slot from 0 to STANDARD_GLYPH_MAX exactly once, either as a literal or as the
	 * result of one of the two decoders, which take turns from slot to slot.
	 */
	private void initGlyphNames(String[] glyphNames) {
		
		glyphNames[0] = "";
		glyphNames[1] = "";
		glyphNames[2] = NameCodecA.decode("");
		glyphNames[3] = NameCodecB.decode("");
		glyphNames[4] = NameCodecA.decode("");
		glyphNames[5] = NameCodecB.decode("");
		glyphNames[6] = "";
		glyphNames[7] = NameCodecA.decode("");
		glyphNames[8] = NameCodecB.decode("");
		glyphNames[9] = NameCodecA.decode("");
		glyphNames[10] = NameCodecB.decode("");
		glyphNames[11] = NameCodecA.decode("");
		glyphNames[12] = "";
		glyphNames[13] = "";
		glyphNames[14] = NameCodecB.decode("");
		glyphNames[15] = "";
		glyphNames[16] = NameCodecA.decode("");
		glyphNames[17] = NameCodecB.decode("");
		glyphNames[18] = NameCodecA.decode("");
		glyphNames[19] = NameCodecB.decode("");
		glyphNames[20] = NameCodecA.decode("");
		glyphNames[21] = NameCodecB.decode("");
		glyphNames[22] = NameCodecA.decode("");
		glyphNames[23] = NameCodecB.decode("");
		glyphNames[24] = NameCodecA.decode("");
		glyphNames[25] = NameCodecB.decode("");
		glyphNames[26] = NameCodecA.decode("");
		glyphNames[27] = NameCodecB.decode("");
		glyphNames[28] = "";
		glyphNames[29] = NameCodecA.decode("");
		glyphNames[30] = NameCodecB.decode("");
		glyphNames[31] = NameCodecA.decode("");
		glyphNames[32] = NameCodecB.decode("");
		glyphNames[33] = NameCodecA.decode("");
		glyphNames[34] = "";
		glyphNames[35] = "";
		glyphNames[36] = "";
		glyphNames[37] = "";
		glyphNames[38] = "";
		glyphNames[39] = "";
		glyphNames[40] = "";
		glyphNames[41] = "";
		glyphNames[42] = "";
		glyphNames[43] = "";
		glyphNames[44] = "";
		glyphNames[45] = "";
		glyphNames[46] = "";
		glyphNames[47] = "";
		glyphNames[48] = "";
		glyphNames[49] = "";
		glyphNames[50] = "";
		glyphNames[51] = "";
		glyphNames[52] = "";
		glyphNames[53] = "";
		glyphNames[54] = "";
		glyphNames[55] = "";
		glyphNames[56] = "";
		glyphNames[57] = "";
		glyphNames[58] = NameCodecB.decode("");
		glyphNames[59] = NameCodecA.decode("");
		glyphNames[60] = NameCodecB.decode("");
		glyphNames[61] = NameCodecA.decode("");
		glyphNames[62] = NameCodecB.decode("");
		glyphNames[63] = NameCodecA.decode("");
		glyphNames[64] = NameCodecB.decode("");
		glyphNames[65] = NameCodecA.decode("");
		glyphNames[66] = "";
		glyphNames[67] = "";
		glyphNames[68] = "";
		glyphNames[69] = "";
		glyphNames[70] = "";
		glyphNames[71] = "";
		glyphNames[72] = "";
		glyphNames[73] = "";
		glyphNames[74] = "";
		glyphNames[75] = "";
		glyphNames[76] = "";
		glyphNames[77] = "";
		glyphNames[78] = "";
		glyphNames[79] = "";
		glyphNames[80] = "";
		glyphNames[81] = "";
		glyphNames[82] = "";
		glyphNames[83] = "";
		glyphNames[84] = "";
		glyphNames[85] = "";
		glyphNames[86] = "";
		glyphNames[87] = "";
		glyphNames[88] = "";
		glyphNames[89] = "";
		glyphNames[90] = "";
		glyphNames[91] = "";
		glyphNames[92] = NameCodecB.decode("");
		glyphNames[93] = NameCodecA.decode("");
		glyphNames[94] = NameCodecB.decode("");
		glyphNames[95] = NameCodecA.decode("");
		glyphNames[96] = NameCodecB.decode("");
		glyphNames[97] = "";
		glyphNames[98] = NameCodecA.decode("");
		glyphNames[99] = "";
		glyphNames[100] = NameCodecB.decode("");
		glyphNames[101] = NameCodecA.decode("");
		glyphNames[102] = "";
		glyphNames[103] = NameCodecB.decode("");
		glyphNames[104] = NameCodecA.decode("");
		glyphNames[105] = NameCodecB.decode("");
		glyphNames[106] = NameCodecA.decode("");
		glyphNames[107] = NameCodecB.decode("");
		glyphNames[108] = NameCodecA.decode("");
		glyphNames[109] = "";
		glyphNames[110] = NameCodecB.decode("");
		glyphNames[111] = "";
		glyphNames[112] = NameCodecA.decode("");
		glyphNames[113] = NameCodecB.decode("");
		glyphNames[114] = NameCodecA.decode("");
		glyphNames[115] = "";
		glyphNames[116] = "";
		glyphNames[117] = NameCodecB.decode("");
		glyphNames[118] = NameCodecA.decode("");
		glyphNames[119] = NameCodecB.decode("");
		glyphNames[120] = NameCodecA.decode("");
		glyphNames[121] = "";
		glyphNames[122] = NameCodecB.decode("");
		glyphNames[123] = NameCodecA.decode("");
		glyphNames[124] = NameCodecB.decode("");
		glyphNames[125] = NameCodecA.decode("");
		glyphNames[126] = NameCodecB.decode("");
		glyphNames[127] = NameCodecA.decode("");
		glyphNames[128] = NameCodecB.decode("");
		glyphNames[129] = NameCodecA.decode("");
		glyphNames[130] = NameCodecB.decode("");
		glyphNames[131] = NameCodecA.decode("");
		glyphNames[132] = NameCodecB.decode("");
		glyphNames[133] = NameCodecA.decode("");
		glyphNames[134] = NameCodecB.decode("");
		glyphNames[135] = NameCodecA.decode("");
		glyphNames[136] = NameCodecB.decode("");
		glyphNames[137] = "";
		glyphNames[138] = NameCodecA.decode("");
		glyphNames[139] = NameCodecB.decode("");
		glyphNames[140] = NameCodecA.decode("");
		glyphNames[141] = NameCodecB.decode("");
		glyphNames[142] = "";
		glyphNames[143] = NameCodecA.decode("");
		glyphNames[144] = NameCodecB.decode("");
		glyphNames[145] = NameCodecA.decode("");
		glyphNames[146] = NameCodecB.decode("");
		glyphNames[147] = NameCodecA.decode("");
		glyphNames[148] = NameCodecB.decode("");
		glyphNames[149] = NameCodecA.decode("");
		glyphNames[150] = NameCodecB.decode("");
		glyphNames[151] = NameCodecA.decode("");
		glyphNames[152] = NameCodecB.decode("");
		glyphNames[153] = NameCodecA.decode("");
		glyphNames[154] = NameCodecB.decode("");
		glyphNames[155] = NameCodecA.decode("");
		glyphNames[156] = NameCodecB.decode("");
		glyphNames[157] = NameCodecA.decode("");
		glyphNames[158] = NameCodecB.decode("");
		glyphNames[159] = NameCodecA.decode("");
		glyphNames[160] = NameCodecB.decode("");
		glyphNames[161] = "";
		glyphNames[162] = NameCodecA.decode("");
		glyphNames[163] = NameCodecB.decode("");
		glyphNames[164] = NameCodecA.decode("");
		glyphNames[165] = NameCodecB.decode("");
		glyphNames[166] = "";
		glyphNames[167] = NameCodecA.decode("");
		glyphNames[168] = NameCodecB.decode("");
		glyphNames[169] = NameCodecA.decode("");
		glyphNames[170] = "";
		glyphNames[171] = NameCodecB.decode("");
		glyphNames[172] = NameCodecA.decode("");
		glyphNames[173] = NameCodecB.decode("");
		glyphNames[174] = NameCodecA.decode("");
		glyphNames[175] = NameCodecB.decode("");
		glyphNames[176] = NameCodecA.decode("");
		glyphNames[177] = NameCodecB.decode("");
		glyphNames[178] = NameCodecA.decode("");
		glyphNames[179] = NameCodecB.decode("");
		glyphNames[180] = NameCodecA.decode("");
		glyphNames[181] = NameCodecB.decode("");
		glyphNames[182] = NameCodecA.decode("");
		glyphNames[183] = NameCodecB.decode("");
		glyphNames[184] = NameCodecA.decode("");
		glyphNames[185] = NameCodecB.decode("");
		glyphNames[186] = NameCodecA.decode("");
		glyphNames[187] = NameCodecB.decode("");
		glyphNames[188] = NameCodecA.decode("");
		glyphNames[189] = NameCodecB.decode("");
		glyphNames[190] = NameCodecA.decode("");
		glyphNames[191] = NameCodecB.decode("");
		glyphNames[192] = NameCodecA.decode("");
		glyphNames[193] = NameCodecB.decode("");
		glyphNames[194] = NameCodecA.decode("");
		glyphNames[195] = NameCodecB.decode("");
		glyphNames[196] = NameCodecA.decode("");
		glyphNames[197] = NameCodecB.decode("");
		glyphNames[198] = NameCodecA.decode("");
		glyphNames[199] = NameCodecB.decode("");
		glyphNames[200] = NameCodecA.decode("");
		glyphNames[201] = NameCodecB.decode("");
		glyphNames[202] = NameCodecA.decode("");
		glyphNames[203] = NameCodecB.decode("");
		glyphNames[204] = NameCodecA.decode("");
		glyphNames[205] = NameCodecB.decode("");
		glyphNames[206] = NameCodecA.decode("");
		glyphNames[207] = NameCodecB.decode("");
		glyphNames[208] = NameCodecA.decode("");
		glyphNames[209] = NameCodecB.decode("");
		glyphNames[210] = NameCodecA.decode("");
		glyphNames[211] = NameCodecB.decode("");
		glyphNames[212] = NameCodecA.decode("");
		glyphNames[213] = NameCodecB.decode("");
		glyphNames[214] = NameCodecA.decode("");
		glyphNames[215] = NameCodecB.decode("");
		glyphNames[216] = NameCodecA.decode("");
		glyphNames[217] = NameCodecB.decode("");
		glyphNames[218] = NameCodecA.decode("");
		glyphNames[219] = NameCodecB.decode("");
		glyphNames[220] = NameCodecA.decode("");
		glyphNames[221] = NameCodecB.decode("");
		glyphNames[222] = NameCodecA.decode("");
		glyphNames[223] = NameCodecB.decode("");
		glyphNames[224] = NameCodecA.decode("");
		glyphNames[225] = NameCodecB.decode("");
		glyphNames[226] = NameCodecA.decode("");
		glyphNames[227] = NameCodecB.decode("");
		glyphNames[228] = NameCodecA.decode("");
		glyphNames[229] = NameCodecB.decode("");
		glyphNames[230] = NameCodecA.decode("");
		glyphNames[231] = NameCodecB.decode("");
		glyphNames[232] = NameCodecA.decode("");
		glyphNames[233] = NameCodecB.decode("");
		glyphNames[234] = NameCodecA.decode("");
		glyphNames[235] = NameCodecB.decode("");
		glyphNames[236] = NameCodecA.decode("");
		glyphNames[237] = NameCodecB.decode("");
		glyphNames[238] = NameCodecA.decode("");
		glyphNames[239] = NameCodecB.decode("");
		glyphNames[240] = NameCodecA.decode("");
		glyphNames[241] = NameCodecB.decode("");
		glyphNames[242] = NameCodecA.decode("");
		glyphNames[243] = NameCodecB.decode("");
		glyphNames[244] = NameCodecA.decode("");
		glyphNames[245] = NameCodecB.decode("");
		glyphNames[246] = NameCodecA.decode("");
		glyphNames[247] = NameCodecB.decode("");
		glyphNames[248] = NameCodecA.decode("");
		glyphNames[249] = NameCodecB.decode("");
		glyphNames[250] = NameCodecA.decode("");
		glyphNames[251] = NameCodecB.decode("");
		glyphNames[252] = NameCodecA.decode("");
		glyphNames[253] = NameCodecB.decode("");
		glyphNames[254] = NameCodecA.decode("");
		glyphNames[255] = NameCodecB.decode("");
		glyphNames[256] = NameCodecA.decode("");
		glyphNames[257] = NameCodecB.decode("");
		glyphNames[258] = NameCodecA.decode("");
		glyphNames[259] = NameCodecB.decode("");
		glyphNames[260] = NameCodecA.decode("");
		glyphNames[261] = NameCodecB.decode("");
		glyphNames[262] = NameCodecA.decode("");
		glyphNames[263] = NameCodecB.decode("");
		glyphNames[264] = NameCodecA.decode("");
		glyphNames[265] = NameCodecB.decode("");
		glyphNames[266] = NameCodecA.decode("");
		glyphNames[267] = NameCodecB.decode("");
		glyphNames[268] = "";
		glyphNames[269] = NameCodecA.decode("");
		glyphNames[270] = NameCodecB.decode("");
		glyphNames[271] = NameCodecA.decode("");
		glyphNames[272] = NameCodecB.decode("");
		glyphNames[273] = NameCodecA.decode("");
		glyphNames[274] = NameCodecB.decode("");
		glyphNames[275] = NameCodecA.decode("");
		glyphNames[276] = NameCodecB.decode("");
		glyphNames[277] = NameCodecA.decode("");
		glyphNames[278] = NameCodecB.decode("");
		glyphNames[279] = NameCodecA.decode("");
		glyphNames[280] = NameCodecB.decode("");
		glyphNames[281] = NameCodecA.decode("");
		glyphNames[282] = NameCodecB.decode("");
		glyphNames[283] = NameCodecA.decode("");
		glyphNames[284] = NameCodecB.decode("");
		glyphNames[285] = NameCodecA.decode("");
		glyphNames[286] = NameCodecB.decode("");
		glyphNames[287] = NameCodecA.decode("");
		glyphNames[288] = NameCodecB.decode("");
		glyphNames[289] = NameCodecA.decode("");
		glyphNames[290] = NameCodecB.decode("");
		glyphNames[291] = NameCodecA.decode("");
		glyphNames[292] = NameCodecB.decode("");
		glyphNames[293] = NameCodecA.decode("");
		glyphNames[294] = NameCodecB.decode("");
		glyphNames[295] = NameCodecA.decode("");
		glyphNames[296] = NameCodecB.decode("");
		glyphNames[297] = NameCodecA.decode("");
		glyphNames[298] = NameCodecB.decode("");
		glyphNames[299] = NameCodecA.decode("");
		glyphNames[300] = NameCodecB.decode("");
		glyphNames[301] = NameCodecA.decode("");
		glyphNames[302] = NameCodecB.decode("");
		glyphNames[303] = NameCodecA.decode("");
		glyphNames[304] = NameCodecB.decode("");
		glyphNames[305] = NameCodecA.decode("");
		glyphNames[306] = NameCodecB.decode("");
		glyphNames[307] = NameCodecA.decode("");
		glyphNames[308] = NameCodecB.decode("");
		glyphNames[309] = NameCodecA.decode("");
		glyphNames[310] = NameCodecB.decode("");
		glyphNames[311] = NameCodecA.decode("");
		glyphNames[312] = NameCodecB.decode("");
		glyphNames[313] = NameCodecA.decode("");
		glyphNames[314] = NameCodecB.decode("");
		glyphNames[315] = NameCodecA.decode("");
		glyphNames[316] = NameCodecB.decode("");
		glyphNames[317] = NameCodecA.decode("");
		glyphNames[318] = NameCodecB.decode("");
		glyphNames[319] = NameCodecA.decode("");
		glyphNames[320] = NameCodecB.decode("");
		glyphNames[321] = NameCodecA.decode("");
		glyphNames[322] = NameCodecB.decode("");
		glyphNames[323] = NameCodecA.decode("");
		glyphNames[324] = NameCodecB.decode("");
		glyphNames[325] = NameCodecA.decode("");
		glyphNames[326] = NameCodecB.decode("");
		glyphNames[327] = NameCodecA.decode("");
		glyphNames[328] = NameCodecB.decode("");
		glyphNames[329] = NameCodecA.decode("");
		glyphNames[330] = NameCodecB.decode("");
		glyphNames[331] = NameCodecA.decode("");
		glyphNames[332] = NameCodecB.decode("");
		glyphNames[333] = NameCodecA.decode("");
		glyphNames[334] = NameCodecB.decode("");
		glyphNames[335] = NameCodecA.decode("");
		glyphNames[336] = NameCodecB.decode("");
		glyphNames[337] = NameCodecA.decode("");
		glyphNames[338] = NameCodecB.decode("");
		glyphNames[339] = NameCodecA.decode("");
		glyphNames[340] = NameCodecB.decode("");
		glyphNames[341] = NameCodecA.decode("");
		glyphNames[342] = NameCodecB.decode("");
		glyphNames[343] = NameCodecA.decode("");
		glyphNames[344] = NameCodecB.decode("");
		glyphNames[345] = NameCodecA.decode("");
		glyphNames[346] = NameCodecB.decode("");
		glyphNames[347] = NameCodecA.decode("");
		glyphNames[348] = NameCodecB.decode("");
		glyphNames[349] = NameCodecA.decode("");
		glyphNames[350] = NameCodecB.decode("");
		glyphNames[351] = NameCodecA.decode("");
		glyphNames[352] = NameCodecB.decode("");
		glyphNames[353] = NameCodecA.decode("");
		glyphNames[354] = NameCodecB.decode("");
		glyphNames[355] = NameCodecA.decode("");
		glyphNames[356] = NameCodecB.decode("");
		glyphNames[357] = NameCodecA.decode("");
		glyphNames[358] = NameCodecB.decode("");
		glyphNames[359] = NameCodecA.decode("");
		glyphNames[360] = NameCodecB.decode("");
		glyphNames[361] = NameCodecA.decode("");
		glyphNames[362] = NameCodecB.decode("");
		glyphNames[363] = NameCodecA.decode("");
		glyphNames[364] = NameCodecB.decode("");
		glyphNames[365] = NameCodecA.decode("");
		glyphNames[366] = NameCodecB.decode("");
		glyphNames[367] = NameCodecA.decode("");
		glyphNames[368] = NameCodecB.decode("");
		glyphNames[369] = NameCodecA.decode("");
		glyphNames[370] = NameCodecB.decode("");
		glyphNames[371] = NameCodecA.decode("");
		glyphNames[372] = NameCodecB.decode("");
		glyphNames[373] = NameCodecA.decode("");
		glyphNames[374] = NameCodecB.decode("");
		glyphNames[375] = NameCodecA.decode("");
		glyphNames[376] = NameCodecB.decode("");
		glyphNames[377] = NameCodecA.decode("");
		glyphNames[378] = NameCodecB.decode("");
		glyphNames[379] = NameCodecA.decode("");
		glyphNames[380] = NameCodecB.decode("");
		glyphNames[381] = NameCodecA.decode("");
		glyphNames[382] = NameCodecB.decode("");
		glyphNames[383] = NameCodecA.decode("");
		glyphNames[384] = "";
		glyphNames[385] = NameCodecB.decode("");
		glyphNames[386] = NameCodecA.decode("");
		glyphNames[387] = NameCodecB.decode("");
		glyphNames[388] = NameCodecA.decode("");
		glyphNames[389] = NameCodecB.decode("");
		glyphNames[390] = NameCodecA.decode("");
		
	}

}
