package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A resource dictionary of a fixed page. */
public class ResourceDictionary {
}
