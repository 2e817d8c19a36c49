package com.zennonex.com.spire.doc.packages;

/**
 * An element of a {@link NamedCollection}.
 */
public interface CollectionItem {
}
