package com.zennonex.com.spire.doc.packages;

/** Data a caller hands to the callback of each record played. */
public class sprwvv {
}
