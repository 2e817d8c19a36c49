package com.zennonex.com.spire.doc.packages;

/**
 * The types of the characters layout nodes hold. A type is a group in its high byte and a code in
 * its low byte; the group 0x54 holds the characters of the text by their code.
 */
public final class CharTypes {
    /**
     * A text character's type is 0x5400 plus its code: a space is 0x5420, the letter A is 0x5441.
     */
    public static final int SPACE = 0x5420;
    public static final int NO_BREAK_SPACE = 0x54A0;
    public static final int CELL_MARK = 0x5407;
    public static final int LINE_BREAK = 0x540B;
    public static final int SECTION_BREAK = 0x540C;
    public static final int PARAGRAPH_MARK = 0x540D;
    public static final int COLUMN_BREAK = 0x540E;
    /**
     * A page break lies outside the group 0x54, so only isBreakChar and isBoundary count it among
     * breaks.
     */
    public static final int PAGE_BREAK = 0x2920;
    /** The ends of blocks that hold nothing else (a table row end, a section end mark). */
    public static final int ROW_END = 21779;
    public static final int BLOCK_END = 21788;

    private CharTypes() {
    }

    public static boolean isSpace(int type) {
        return type == SPACE;
    }

    /** Whether the type is a mark that ends a paragraph (a paragraph or cell mark). */
    public static boolean isParagraphMark(int type) {
        return type == PARAGRAPH_MARK || type == CELL_MARK;
    }

    /**
     * Same test as isParagraphMark; a section break does not end a paragraph here.
     */
    public static boolean isParagraphEnd(int type) {
        return isParagraphMark(type);
    }

    public static boolean isSectionEnd(int type) {
        return type == SECTION_BREAK;
    }

    /** Whether the type is a break: a line, page, column or section break, or a paragraph mark. */
    public static boolean isBreakChar(int type) {
        return type == LINE_BREAK || type == PAGE_BREAK || type == COLUMN_BREAK || type == SECTION_BREAK
                || isParagraphMark(type);
    }

    /** Whether the type ends a block of layout: a break, or the end of a row or block. */
    public static boolean isBoundary(int type) {
        return isBreakChar(type) || type == ROW_END || type == BLOCK_END;
    }

    /** Whether the type is a no-break space (the plain one or the fixed-width one, 21514). */
    public static boolean isNbspType(int type) {
        return type == NO_BREAK_SPACE || type == 21514;
    }

    /**
     * Whether a line may not break inside a range of the type, so that it is laid out whole when
     * it fits: East Asian punctuation (the groups 0x24, 0x26 and 0x2C) and the characters of the
     * text other than spaces, no-break spaces and control characters.
     */
    public static boolean isNoBreakingType(int type) {
        // The low byte must exceed 0x20, so a space (0x5420) and control characters such as a line
        // break (0x540B) stay breakable, while 0x5441 does not.
        int group = type >> 8;
        return group == 0x24 || group == 0x26 || group == 0x2C
                || (group == 0x54 && (type & 0xFF) > 0x20 && !isNbspType(type));
    }

    /** The spacing class of the type: bits 8 to 11 (0x400 for the characters of the text). */
    public static int getSpacingClass(int type) {
        // For example 0x5441 & 0x0F00 gives 0x0400; the group's high nibble is dropped.
        return type & 0x0F00;
    }
}
