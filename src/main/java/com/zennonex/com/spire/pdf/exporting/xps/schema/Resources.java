package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The resources of a fixed page or canvas. */
public class Resources {
}
