/*
 * Builds a lookup table that maps string keys to GlyphWidthInfo records, after first assigning
 * four float fields inherited from GlyphWidthTableBase. A single method does all the work: it
 * writes the fields, creates an empty Hashtable, adds entries one at a time in a fixed order, and
 * returns the table. Keys and the two string arguments of each record come either from string
 * literals or from lookup calls on StringTableA2 and StringTableB. The second argument of each
 * record is a float constant. Nothing is cached, so every call repeats the field writes and all
 * the lookups, and returns a new table.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * Declares one method, buildWidthTable, and holds no fields of its own; every assignment in the
 * method goes to a member inherited from GlyphWidthTableBase.
 */
public class GlyphWidthTable extends GlyphWidthTableBase
{
	// Sets the metric fields and builds the table of glyph widths.
	public Hashtable buildWidthTable()
	{
		// These four writes happen on every call and overwrite whatever the fields held before, so
		// the last call decides their values. They come before any entry is added, but no entry
		// below reads them; the table is built from its own constants. DecimalScale is the only
		// negative value of the four. BitMask is 2048.0F, and every float stored in the table lies
		// between 0.0F and 2027.0F, just under it.
		Zero = 1012.0F;
		BitMask = 2048.0F;
		RoundingModeCode = 1638.0F;
		DecimalScale = -410.0F;
		// A new Hashtable is created on each call, so the caller owns the returned table, and
		// changes to one result do not reach a later call's result.
		Hashtable localHashtable = new Hashtable();
		// Each entry pairs a key with a GlyphWidthInfo built from a string, a float and a string.
		// Java evaluates the key lookup first and then the constructor arguments from left to
		// right, so for each entry the lookups run in the order they are written. When both the
		// key and the first argument come from lookups, they come from different tables:
		// StringTableA2 for one and StringTableB for the other.
		localHashtable.addItem(StringTableA2.lookup(""), new GlyphWidthInfo(StringTableB.lookup(""), 506.0F, ""));
		// This entry is built the same way as the one before it, with the same float, 506.0F, but
		// each lookup call is evaluated separately for each entry.
		localHashtable.addItem(StringTableA2.lookup(""), new GlyphWidthInfo(StringTableB.lookup(""), 506.0F, ""));
		// Here the key and first argument are literals, not lookups, so no string table is
		// consulted for them. Only the third argument goes through a table.
		localHashtable.addItem("",
		  new GlyphWidthInfo("", 675.0F,
		StringTableA2.lookup("")));
		// The third argument is fetched from StringTableB here and from StringTableA2 in the entry
		// before. In most entries the third argument's table changes from one entry to the next.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 827.0F,
        StringTableB.lookup("")));
		// A float of 0.0F is added as a real entry, not skipped, so the key is present in the
		// table with a zero value. Here the key comes from StringTableA2 but the third argument
		// from StringTableB, unlike most entries that use lookups for both.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		// 1688.0F is one of the larger values in the early part of the table. All floats in the
		// table are whole numbers far below 2^24, so each one is stored exactly and compares equal
		// to the matching integer.
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1688.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1577.0F,
        StringTableA2.lookup("")));
		// 365.0F is the smallest non-zero value added anywhere in the method. Every other non-zero
		// entry is at least 405.0F.
		localHashtable.addItem("",
          new GlyphWidthInfo("", 365.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1143.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 506.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("", new GlyphWidthInfo("", 675.0F, StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 506.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("", new GlyphWidthInfo("", 563.0F, StringTableB.lookup("")));
		// This starts a run of consecutive 0.0F entries that lasts until the entry before 563.0F
		// is next used, mixing literal keys with looked-up ones.
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		// Non-zero values resume here. From this point the literal-keyed entries mostly carry
		// values in the 563.0F to 1913.0F range.
		localHashtable.addItem("",
          new GlyphWidthInfo("", 563.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 563.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 563.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1143.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1143.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1143.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1867.0F,
        StringTableB.lookup("")));
		// 1464.0F first appears here and is the value that recurs most often in the method, both
		// among literal-keyed entries and in the long looked-up runs further down.
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1352.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1352.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1238.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1127.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 789.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1238.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1802.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1127.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1352.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1127.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1238.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableB.lookup("")));
		// 1913.0F is the largest value among the literal-keyed entries in this stretch. It appears
		// again, twice in a row, in the last two entries of the method.
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1913.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableB.lookup("")));
		// The key and first argument switch back to lookups here for two entries, then literals
		// resume until the entries that follow 1096.0F.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1238.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 675.0F, StringTableA2.lookup("")));
		localHashtable.addItem("", new GlyphWidthInfo("", 563.0F, StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 675.0F, StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 951.0F,
        StringTableB.lookup("")));
		// Literal-keyed entries with 0.0F are mixed among non-zero ones from here on, rather than
		// forming one long run as earlier.
		localHashtable.addItem("", new GlyphWidthInfo("", 0.0F, StringTableA2.lookup("")));
		localHashtable.addItem("", new GlyphWidthInfo("", 675.0F, StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 563.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 563.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 563.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1577.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 789.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 563.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 899.0F,
        StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 973.0F,
        StringTableA2.lookup("")));
		// 405.0F, the second-smallest non-zero value, is added here with literal strings. The same
		// value is added again with looked-up strings a little further down.
		localHashtable.addItem("", new GlyphWidthInfo("", 405.0F, StringTableB.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 973.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem("",
          new GlyphWidthInfo("", 1096.0F,
        StringTableB.lookup("")));
		// From this entry to the end, every entry takes its key and first argument from lookups.
		// Entries with an StringTableA2 key take their first argument from StringTableB, and the
		// reverse.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 405.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		// 1540.0F is added here and again a few entries later, each time with strings from
		// opposite tables.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1540.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 559.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1143.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1540.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F, StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 810.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1112.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 607.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 607.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1168.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 918.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 607.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 628.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		// Three entries in a row carry 1520.0F. Each one still has its own key lookup, so this is
		// three separate additions, not one shared record.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1520.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1520.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1520.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		// A run of six consecutive 1464.0F entries starts here, followed by 1802.0F and then four
		// entries of 1238.0F.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1802.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1352.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1238.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1238.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1238.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1238.0F,
        StringTableA2.lookup("")));
		// Four entries of 675.0F are followed by seven of 1464.0F. The runs are kept in this order
		// because each addItem call is issued in sequence.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		// A single 1143.0F entry comes between two runs of 1464.0F, the second of which ends with
		// 1127.0F and one 0.0F entry.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1143.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1127.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		// Six 899.0F entries are followed by one 1352.0F entry and then five more 899.0F entries,
		// so value ranges are not sorted anywhere in the table.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 899.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 899.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 899.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1352.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 899.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 899.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		// Four 563.0F entries come first. The 0.0F runs that follow are interrupted only once, by
		// the 1112.0F entry below.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 563.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 563.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 563.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 563.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		// 1112.0F also appears earlier in the looked-up section. It is the only non-zero value
		// between the two runs of 0.0F entries.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1112.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 0.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 563.0F,
        StringTableB.lookup("")));
		// 1802.0F is used here for the second time in the looked-up section. Two 1464.0F entries
		// and three 675.0F entries follow.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1802.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1464.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1464.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F, StringTableA2.lookup("")));
		// 2027.0F is the largest value in the method. It is added here and again a few entries
		// later, each time with StringTableA2 supplying the first argument and StringTableB the
		// key and third argument.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 2027.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 899.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 899.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 899.0F,
        StringTableB.lookup("")));
		// 709.0F occurs only once and comes directly before the second 2027.0F entry.
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 709.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 2027.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 675.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 675.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 0.0F,
        StringTableA2.lookup("")));
		// 1986.0F is the second-largest value in the method and is followed by 905.0F, which also
		// occurs only once.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1986.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 905.0F,
        StringTableA2.lookup("")));
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1127.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1127.0F,
        StringTableA2.lookup("")));
		// The last two entries both carry 1913.0F, with the key tables swapped between them. After
		// these, no more entries are added.
		localHashtable.addItem(StringTableB.lookup(""),
          new GlyphWidthInfo(StringTableA2.lookup(""), 1913.0F,
        StringTableB.lookup("")));
		localHashtable.addItem(StringTableA2.lookup(""),
          new GlyphWidthInfo(StringTableB.lookup(""), 1913.0F,
        StringTableA2.lookup("")));
		// By the time the table is returned, the four fields were already assigned at the start of
		// the method, so a caller reading them after this call sees the values from this call.
		return localHashtable;
	}
}
