package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** The base of the transforms of a fixed page. */
public class Transform {
}
