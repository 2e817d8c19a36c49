package com.zennonex.com.spire.doc.packages;

/** The totalDigits facet. */
public class TotalDigitsFacet extends SchemaFacet {

}
