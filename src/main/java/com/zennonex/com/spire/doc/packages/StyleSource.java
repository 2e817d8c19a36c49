package com.zennonex.com.spire.doc.packages;

/**
 * The owner a {@link StyleEntry} was taken from.
 */
public class StyleSource {
}
