package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentSettings;
import com.zennonex.com.spire.doc.PageSetup;
import com.zennonex.com.spire.doc.Section;

/** Checks the page setup of each section of a saved document and keeps the document settings. */
public class sprdiw {

    private final spricba.Options options;
    private final sprkia warnings;
    private final sprnlaa checkBoxSettings;
    private DocumentSettings settings;

    public sprdiw(spricba.Options options, sprkia warnings, sprnlaa checkBoxSettings) {
        this.options = options;
        this.warnings = warnings;
        this.checkBoxSettings = checkBoxSettings;
    }

    /** At a section: reports a page with no width or no height. */
    public void spr_____7652(Section section) {
        // A section with no page setup is passed over without a warning.
        PageSetup pageSetup = section.getPageSetup();
        // Zero or negative sizes both warn; with no warnings sink the check is skipped.
        if (pageSetup != null && (pageSetup.getPageWidth() <= 0 || pageSetup.getPageHeight() <= 0)
                && warnings != null) {
            warnings.spr___790(new sprcuz(1, 19, "A section has a page with no width or no height."));
        }
    }

    /** Takes the settings of the document. */
    public void spr_____7658(DocumentSettings settings) {
        // Only keeps the reference; nothing here reads it back.
        this.settings = settings;
    }
}
