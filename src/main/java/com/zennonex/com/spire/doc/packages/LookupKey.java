package com.zennonex.com.spire.doc.packages;

/** The context a value is looked up in. */
public class LookupKey {
}
