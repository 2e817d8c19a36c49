package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.conversion.XlsxOptions;

import java.util.Collections;

/** Unit and option helpers of the page to spreadsheet conversion. */
public final class sprjso {
    /** Width of the widest digit of the default spreadsheet font, in pixels. */
    private static final float DIGIT_WIDTH = 7f;

    private sprjso() {
    }

    /** Pixels (96 per inch) as points. */
    public static float spr___23482(float pixels) {
        // 72 points per inch over 96 pixels per inch gives 0.75, so 100 px is 75 pt.
        return pixels * 0.75f;
    }

    /**
     * A width in points as the stored column width: its pixels (the characters and the 5 pixel
     * padding) over the digit width, truncated to 1/256 (ECMA-376 18.3.1.13).
     */
    public static float spr___23469(float points) {
        float pixels = points / 0.75f;
        float chars = pixels / DIGIT_WIDTH;
        // For example, 72 pt is 96 px; 96 / 7 = 13.714; times 256 and floored gives 3510; over 256
        // that is 13.7109375. A negative width gives 0.
        return chars < 0f ? 0f : (float) Math.floor(chars * 256f) / 256f;
    }

    /** Whether each row is as high as its tallest text (the layout is fitted to the page). */
    public static boolean spr___23471(XlsxOptions options) {
        // Null options give false.
        return options != null && options.spr___39459();
    }

    /** Whether the rows move down as they grow, so pictures are placed on the grown rows. */
    public static boolean spr___23460(XlsxOptions options) {
        // Null options give true.
        return options == null || !options.spr___39458();
    }

    /** The line tops sorted from the top of the page down (largest first). */
    @SuppressWarnings("unchecked")
    public static List spr___23480(List tops) {
        // Sorts a copy, so the given list keeps its order; the items must be mutually comparable.
        // For example, 100, 300, 200 becomes 300, 200, 100.
        List sorted = new List(tops);
        Collections.sort(sorted, Collections.reverseOrder());
        return sorted;
    }

    /** The text without the control characters XML cannot hold. */
    public static String spr___23475(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Tab, LF and CR are kept and the other characters below 0x20 are dropped. Everything
            // from 0x20 up is kept, surrogates included.
            if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
