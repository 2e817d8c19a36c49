package com.zennonex.com.spire.doc.packages;

/** The minLength facet. */
public class MinLengthFacet extends SchemaFacet {

}
