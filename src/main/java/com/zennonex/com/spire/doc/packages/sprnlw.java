package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.collections.ListStyleCollection;
import com.zennonex.com.spire.doc.documents.Paragraph;

import java.util.LinkedHashSet;
import java.util.Set;

/** Gathers the lists the paragraphs of a saved document use and reports those the document does not define. */
public class sprnlw {

    private final ListStyleCollection listStyles;
    private final spricba saveInfo;
    private final sprkia warnings;
    /**
     * A linked set reports each missing list once, in the order first met.
     */
    private final Set<String> used = new LinkedHashSet<String>();

    public sprnlw(ListStyleCollection listStyles, spricba saveInfo, sprkia warnings) {
        this.listStyles = listStyles;
        this.saveInfo = saveInfo;
        this.warnings = warnings;
    }

    /** At a paragraph with a list of its own or from its style. */
    public void spr_____4175(Paragraph paragraph) {
        String name = paragraph.getListFormat().getListStyleName();
        // Paragraphs with no list name are not counted.
        if (name != null && !name.isEmpty()) {
            used.add(name);
        }
    }

    /** Ends the walk. */
    public void spr_____6578() {
        for (String name : used) {
            // With no warning sink the check still runs but reports nothing.
            if (listStyles.findByName(name) == null && warnings != null) {
                warnings.spr___790(new sprcuz(1, 19, sprmeu.spr_____9960("The list '{0}' is not defined.", name)));
            }
        }
        // Cleared so the same object starts the next walk empty.
        used.clear();
    }
}
