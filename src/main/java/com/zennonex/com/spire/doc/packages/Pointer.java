package com.zennonex.com.spire.doc.packages;

/** An opaque handle (such as a device context) that is only passed along. */
public final class Pointer {
}
