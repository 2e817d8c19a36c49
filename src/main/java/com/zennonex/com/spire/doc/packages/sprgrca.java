/*
 * Sorts a code point into one of three sprcmca slots: its Unicode script is checked first, then a
 * few East Asian blocks, and spr_ is the fallback for everything else.
 */
package com.zennonex.com.spire.doc.packages;

/** Sorts characters into font slots. */
public final class sprgrca {

    private sprgrca() {
    }

    /** The font slot of a code point. */
    public static sprcmca spr_____9189(int codePoint) {
        Character.UnicodeScript script;
        try {
            script = Character.UnicodeScript.of(codePoint);
        } catch (IllegalArgumentException e) {
            // UnicodeScript.of throws for values outside 0 to 0x10FFFF, so such input lands in the
            // fallback slot.
            return sprcmca.spr_;
        }
        switch (script) {
            case HAN:
            case HIRAGANA:
            case KATAKANA:
            case HANGUL:
            case BOPOMOFO:
            case YI:
                return sprcmca.spr__2;
            case ARABIC:
            case HEBREW:
            case SYRIAC:
            case THAANA:
            case THAI:
            case LAO:
            case DEVANAGARI:
            case BENGALI:
            case GURMUKHI:
            case GUJARATI:
            case ORIYA:
            case TAMIL:
            case TELUGU:
            case KANNADA:
            case MALAYALAM:
            case SINHALA:
            case TIBETAN:
            case KHMER:
            case MYANMAR:
                return sprcmca.spr__3;
            default:
                break;
        }
        // Punctuation such as U+3001 has script COMMON and passes the switch; this block test
        // still puts it in spr__2.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        if (block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY
                || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS) {
            return sprcmca.spr__2;
        }
        // Latin, Greek, Cyrillic, digits and code points in no listed block end here.
        return sprcmca.spr_;
    }
}
