package com.zennonex.com.spire.doc.packages;

/** Reads the revision save ids of the settings part. */
public final class sprglaa {
    // spr_____10453 matches on each keyword's position in this table
    private static final KeywordTable keywords = new KeywordTable("rsidRoot", "rsid");

    private sprglaa() {
    }

    /** Reads the children of the current element: the first save's id and each save's id, in hexadecimal. */
    public static void spr_____10453(sprkmaa input, sprrsca rsids) {
        sprkaaa reader = input.spr___674();
        String name = reader.spr___4676();
        // The name is taken before the loop, so the loop is bound to the element that is current
        // on entry.
        while (reader.spr___11071(name)) {
            switch (keywords.indexOf(reader.spr___4676())) {
                case 0:
                    rsids.spr_____19424(parseHex(reader.spr_____13255()));
                    break;
                case 1:
                    rsids.spr_____19425(parseHex(reader.spr_____13255()));
                    break;
                default:
                    // Other children are skipped, so unknown elements do not end the read.
                    reader.spr___11086();
                    break;
            }
        }
    }

    private static int parseHex(String value) {
        try {
            // The text is parsed as a long so that ids with the top bit set fit; FFFFFFFF becomes
            // -1 as an int. Missing or bad text gives 0.
            return value == null ? 0 : (int) Long.parseLong(value.trim(), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
