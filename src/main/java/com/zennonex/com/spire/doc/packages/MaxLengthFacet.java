package com.zennonex.com.spire.doc.packages;

/** The maxLength facet. */
public class MaxLengthFacet extends SchemaFacet {

}
