package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.conversion.XlsxOptions;

/**
 * A page to write as a sheet: the sheet built from it, its pictures, the options, whether cell
 * text wraps, the page size, and whether the page is written as pictures only.
 */
public class spriwo {
    /**
     * All parts are set once at construction; the picture list is kept as given and handed out as
     * the same list.
     */
    private final sprdso sheet;
    private final List<sprjvo> images;
    private final XlsxOptions options;
    private final boolean wrapText;
    private final sprfpv size;
    private final boolean imagesOnly;

    public spriwo(sprdso sheet, List<sprjvo> images, XlsxOptions options, boolean wrapText, sprfpv size,
            boolean imagesOnly) {
        this.sheet = sheet;
        this.images = images;
        this.options = options;
        this.wrapText = wrapText;
        this.size = size;
        this.imagesOnly = imagesOnly;
    }

    public sprdso spr___22434() {
        return sheet;
    }

    public List<sprjvo> spr___22416() {
        return images;
    }

    public XlsxOptions spr__219() {
        return options;
    }

    /**
     * Whether cell text wraps.
     */
    public boolean spr___22430() {
        return wrapText;
    }

    /** The page size. */
    public sprfpv spr____65() {
        return size;
    }

    /** Whether the page is written as pictures only, without cells. */
    public boolean spr___22431() {
        return imagesOnly;
    }
}
