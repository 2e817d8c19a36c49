package com.zennonex.com.spire.doc.packages;

/** Settings for adding a time stamp to a signature. */
public class TimestampSettings {
}
