package com.zennonex.com.spire.doc.packages;

/** Metadata block carried by a {@link StateHolder}. */
public class MetaBlock {
}
