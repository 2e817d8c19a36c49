package com.zennonex.com.spire.doc.packages;

/** The enumeration facet. */
public class EnumerationFacet extends SchemaFacet {

}
