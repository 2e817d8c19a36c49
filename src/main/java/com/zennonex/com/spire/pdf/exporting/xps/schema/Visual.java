package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The visual of a visual brush. */
public class Visual {
}
