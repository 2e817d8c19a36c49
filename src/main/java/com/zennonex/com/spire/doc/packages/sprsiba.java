package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Helpers of the Word binary text reader: strings of the data stream and story lookups. */
public final class sprsiba {

    private static final Charset ANSI = Charset.forName("windows-1252");

    private sprsiba() {
    }

    /**
     * Reads a counted string: a 16-bit count of UTF-16 code units when unicode, else an 8-bit count
     * of single-byte characters; a terminating zero character follows when nullTerminated.
     */
    public static String spr_____19871(sprtah input, boolean unicode, boolean nullTerminated) {
        String text;
        if (unicode) {
            // The count is in code units, so twice that many bytes are read.
            int count = input.spr___2702();
            text = new String(input.spr___2552(count * 2), StandardCharsets.UTF_16LE);
            if (nullTerminated) {
                // The terminator is read and dropped so the next field starts after it.
                input.spr___2552(2);
            }
        } else {
            byte[] countByte = input.spr___2552(1);
            // When no count byte comes back, the count is 0 and the text is empty.
            int count = countByte.length > 0 ? countByte[0] & 0xff : 0;
            text = new String(input.spr___2552(count), ANSI);
            if (nullTerminated) {
                input.spr___2552(1);
            }
        }
        return text;
    }

    /** The text box story that belongs to a story: header text boxes for headers, else main text boxes. */
    public static sprgeba spr_____19882(sprgeba story) {
        // spr__16 and spr__3 map to spr__3. Every other story maps to spr__2.
        return story == sprgeba.spr__16 || story == sprgeba.spr__3 ? sprgeba.spr__3 : sprgeba.spr__2;
    }

    /** True when the story's drawing objects are those of the headers and footers. */
    public static boolean spr〧____95(sprgeba story) {
        return story == sprgeba.spr__16 || story == sprgeba.spr__3;
    }
}
