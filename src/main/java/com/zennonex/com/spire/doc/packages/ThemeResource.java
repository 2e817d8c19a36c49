package com.zennonex.com.spire.doc.packages;

/** A resource a theme part gives: its colours, fonts and formats. */
public interface ThemeResource {
    /**
     * ThemePart prepares its document for writing here.
     */
    void refresh();
}
