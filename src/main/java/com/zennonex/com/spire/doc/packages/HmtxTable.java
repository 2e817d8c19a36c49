package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** The horizontal metrics of a font: the advance width of each glyph, by glyph id. */
public class HmtxTable extends Hashtable {
}
