package com.zennonex.com.spire.doc.packages;

/**
 * The XML mapping settings that override those of a type or member when reading it.
 */
public class XmlAttributes {
}
