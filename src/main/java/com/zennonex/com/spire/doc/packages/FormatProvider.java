package com.zennonex.com.spire.doc.packages;

/** Hands out the formatting objects (number formats, date formats, custom formatters) of a culture. */
public interface FormatProvider {

    /** The formatting object of the given type, or null when there is none. */
    Object adaptTo(TypeToken type);
}
