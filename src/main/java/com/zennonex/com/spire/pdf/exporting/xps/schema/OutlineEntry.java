package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** One entry of a document outline. */
public class OutlineEntry {
}
