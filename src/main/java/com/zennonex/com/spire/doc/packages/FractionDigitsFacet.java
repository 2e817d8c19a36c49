package com.zennonex.com.spire.doc.packages;

/** The fractionDigits facet. */
public class FractionDigitsFacet extends SchemaFacet {

}
