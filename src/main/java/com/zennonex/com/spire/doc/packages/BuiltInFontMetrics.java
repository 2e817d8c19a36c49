/*
 * Supplies one fixed set of font metrics, with no input of its own. createWidthTable first
 * overwrites four numeric fields inherited from FontMetricsBase with constants. It then fills a
 * fresh Hashtable with GlyphMetric entries. Each entry pairs a key, and a matching first
 * constructor argument, with a float width and a third string. Those strings are literals or come
 * from StringTableA2.text and StringTableB.text lookups. Because the method reads no parameters or
 * instance state, repeated calls produce equal contents. Each call still reassigns the inherited
 * fields and allocates a new table.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * Adds no fields of its own; all of its state is the four inherited values that createWidthTable
 * assigns, plus the table it returns.
 */
public class BuiltInFontMetrics extends FontMetricsBase
{
    // Sets the font's metric values and builds the glyph width table.
    public Hashtable createWidthTable()
    {
        // These four assignments run on every call, before any table entry is built. A caller that
        // only invokes createWidthTable still leaves the inherited fields set. Any value a
        // subclass or earlier code stored in them is replaced. The float literals are exact: each
        // is a whole number well inside the range a float holds without rounding.
        Zero = 1139f;
        BitMask = 2048f;
        RoundingModeCode = 1638f;
        // The only negative constant set here; the three values above it are positive.
        DecimalScale = -410f;

        // A new table is created on each call rather than kept in a field. Two calls return two
        // separate Hashtable objects, and changing one leaves the other untouched.
        Hashtable scrsubwidth = new Hashtable();

        // The only entry whose key is a non-empty literal, a single space. Like the two entries
        // after it, it passes the literal empty string as GlyphMetric's third argument instead of
        // a table lookup.
        scrsubwidth.addItem(" ", new GlyphMetric(" ", (float) 569, ""));
        // In entries keyed by a table lookup, the key and GlyphMetric's first argument come from
        // opposite tables. Here the key is read from StringTableA2 and the first argument from
        // StringTableB. Editing such an entry means keeping both lookups in step.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 569, ""));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 569, ""));
        // From here, many entries use the literal empty string both as key and as GlyphMetric's
        // first argument. Only the width and the third argument, read alternately from
        // StringTableA2 and StringTableB, vary from one such entry to the next.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableA2.text("")));
        // When the key comes from a table, the third argument is read from that same table. Here
        // both use StringTableB, while the first argument uses StringTableA2.
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 727, StringTableB.text("")));
        // A width of 0 is stored like any other value, so these entries are present in the table
        // with a zero width rather than left out.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        // 1821 is among the widest values in the table; only 1933, 2048 and 2079 exceed it.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1821, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        // 391 is the smallest non-zero width in the whole table.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 391, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 682, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 797, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1196, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableA2.text("")));
        // Ten consecutive entries, through the one two lines above the 569 run, all store a width
        // of 0. They mix literal and table-read keys.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        // The zero run ends here. Three entries of 569 are followed by three of 1196.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 569, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1196, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1196, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1196, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        // 2079 is the largest width anywhere in the table. It is the only value above 2048, the
        // constant assigned to BitMask at the top of the method.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 2079, StringTableA2.text("")));
        // From here to the 1933 entry, widths stay between 1024 and 1706, apart from one 569 and
        // one 0. This is the densest block of large values before the table-keyed section.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1479, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1479, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1251, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1593, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1479, StringTableA2.text("")));
        // A single 569 entry interrupts the run of values above 1000.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1706, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1479, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1593, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1593, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1479, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1251, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1479, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableA2.text("")));
        // 1933 appears twice in the table, here and again near the end. These are the only widths
        // between 1821 and 2048.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1933, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1251, StringTableA2.text("")));
        // Three 569 entries in a row, then the one 961 width, the only value between 819 and 1024.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 961, StringTableA2.text("")));
        // Zero widths are scattered through this stretch between single values of 682, 1024 and
        // 569. They are not grouped into one block.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        // 455 is the second smallest non-zero width. It occurs here twice, once more two entries
        // later, and in a run of three near the end.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 455, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 455, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 455, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1706, StringTableB.text("")));
        // Four more consecutive zero-width entries, all keyed by the literal empty string.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 0, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1479, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1024, StringTableA2.text("")));
        // 684 and 532 appear here. 684 occurs only in these two entries, and 532 appears once more
        // in the table-keyed section below.
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 684, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 532, StringTableA2.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 684, StringTableB.text("")));
        scrsubwidth.addItem("", new GlyphMetric(
                "", (float) 1196, StringTableA2.text("")));
        // From this entry to the end of the method, every key comes from StringTableA2.text or
        // StringTableB.text. None is a literal. Key and first argument keep alternating between
        // the two tables.
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        // Four zero widths in a row, followed by the second of the two 532 entries.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 532, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        // 1509 occurs twice, two entries apart, with 758 and 0 between the pair and the 1196
        // entry.
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1509, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 758, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1196, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1509, StringTableA2.text("")));
        // This stretch holds several single values: 1131, 819, 1124 and, a few entries later,
        // 1180, 1100 and 748. None of them occurs elsewhere except 1124, which appears once more
        // near the end.
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1131, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 819, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1124, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1180, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1100, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 748, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        // Three equal widths of 1708 in a row; this value occurs nowhere else in the table.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1708, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1708, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1708, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1251, StringTableB.text("")));
        // Six consecutive entries share a width of 1366. They are followed by a single 2048, the
        // first of five entries with that width.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 2048, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1479, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        // Four entries of 569, then two of 1479 and five of 1593. These runs of equal widths
        // alternate their key table entry by entry.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 569, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 569, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1479, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1479, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1593, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1593, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1593, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1593, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1593, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1196, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1593, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1479, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1479, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1479, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1479, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1366, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1251, StringTableB.text("")));
        // Six zero-width entries in a row, then a single 1821, the second and last entry with that
        // width.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1821, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1024, StringTableB.text("")));
        // Four zero widths, four widths of 569, then the longest zero run in the table: seven
        // consecutive entries.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 569, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 569, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        // 1124 and 1251 sit between the seven-entry zero run and another run of four zero widths.
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1124, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1251, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        // 1024 and 0 alternate across these entries before a 569 and two of the widest values,
        // 2048 and 1933.
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1024, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 0, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1024, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 569, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 2048, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1933, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1366, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        // 2048 again, followed by three entries of 455 and three of 682, then the one width of
        // 717.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 2048, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 455, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 455, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 455, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 717, StringTableB.text("")));
        // The last two 2048 entries are separated only by two widths of 682 and a zero.
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 2048, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 682, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 682, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 0, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 2048, StringTableA2.text("")));
        // 1060 occurs only here. It is followed by two widths of 1024 and two of 1593, the last
        // entries added.
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1060, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1024, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1024, StringTableB.text("")));
        scrsubwidth.addItem(StringTableA2.text(""), new GlyphMetric(
                StringTableB.text(""), (float) 1593, StringTableA2.text("")));
        scrsubwidth.addItem(StringTableB.text(""), new GlyphMetric(
                StringTableA2.text(""), (float) 1593, StringTableB.text("")));
        // The caller receives the table this call built. Nothing keeps a reference to it here, so
        // the caller owns the only copy created by this call.
        return scrsubwidth;
    }
}
