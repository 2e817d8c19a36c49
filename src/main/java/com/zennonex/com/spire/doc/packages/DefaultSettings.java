package com.zennonex.com.spire.doc.packages;

/** The settings a writer factory starts with. */
public class DefaultSettings {
}
