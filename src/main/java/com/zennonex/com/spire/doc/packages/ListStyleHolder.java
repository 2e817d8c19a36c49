package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.ListFormat;

/**
 * An owner of a paragraph format that carries list formatting of its own.
 */
public interface ListStyleHolder {
    /**
     * The list formatting this owner carries of its own.
     */
    ListFormat getListFormat();
}
