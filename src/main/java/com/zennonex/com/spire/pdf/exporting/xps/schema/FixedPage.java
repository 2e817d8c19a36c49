package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A fixed page of an XPS document. */
public class FixedPage {
}
