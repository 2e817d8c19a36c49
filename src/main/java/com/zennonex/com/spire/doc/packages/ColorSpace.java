package com.zennonex.com.spire.doc.packages;

/** A colour space of a content stream's colours (see {@link ColorSpaceInfo}). */
public abstract class ColorSpace {

    /** The number of colour components of a colour. */
    public abstract int getComponentCount();
}
