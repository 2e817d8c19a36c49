package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FootnoteOptions;

/** Reads the footnote or endnote properties of the settings part. */
public final class spryfaa {
    // spr_____23979 matches on each keyword's position in this table
    private static final KeywordTable keywords = new KeywordTable("numStart");

    private spryfaa() {
    }

    /** Reads the children of the element of the name: the number the notes start from. */
    public static void spr_____23979(sprkaaa reader, String name, FootnoteOptions options) {
        while (reader.spr___11071(name)) {
            // Only position 0, numStart, sets anything; every other element goes to spr___11086. A
            // keyword added to the table needs a case here.
            switch (keywords.indexOf(reader.spr___4676())) {
                case 0:
                    options.setStartNumber(reader.spr_____13286());
                    break;
                default:
                    reader.spr___11086();
                    break;
            }
        }
    }
}
