package com.zennonex.com.spire.doc.packages;

/**
 * A range of a line being broken: one character or a run of characters of one kind, with its type
 * (see CharTypes), its width and the widths of its characters. The ranges of a line follow each
 * other through {@link #getNext()}; a range may hold child ranges.
 */
public class TextRange {
    /**
     * Bit flags combined in one int by setFlags; each test below reads a single bit.
     */
    public static final int FIXED = 1;
    public static final int PUNCTUATION = 1 << 1;
    public static final int SOFT = 1 << 2;
    public static final int REMOVABLE = 1 << 3;
    public static final int ACTIVE = 1 << 4;
    public static final int NOT_COUNTED = 1 << 5;
    public static final int HR = 1 << 6;
    public static final int MARKER = 1 << 7;
    public static final int OPEN_BRACKET = 1 << 8;
    public static final int CLOSING_MARK = 1 << 9;
    public static final int LINE_END = 1 << 10;
    public static final int KEEP_WITH = 1 << 11;
    public static final int CLOSE_BRACKET = 1 << 12;
    public static final int UNWRAPPABLE = 1 << 13;

    private final int type;
    private final int kind;
    private final String text;
    private final int[] charWidths;
    private final int naturalWidth;
    private int width;
    private int flags;
    private Object parent;
    private TextRange firstChild;
    private TextRange next;
    private TextRange previous;
    private ParaLayout paraLayout;
    private ParaProperties paraProps;
    private TabStop tabStop;
    private Glyph glyph;

    /**
     * @param type the character type of the range
     * @param kind what the range is (5121 a mark kept in the line, 4096 an object)
     * @param text the characters of the range
     * @param charWidths the width of each character
     */
    public TextRange(int type, int kind, String text, int[] charWidths) {
        this.type = type;
        this.kind = kind;
        this.text = text;
        // Cloned so later changes to the caller's array do not alter the widths; a null array
        // throws NullPointerException.
        this.charWidths = charWidths.clone();
        // The natural width is the sum of the character widths, e.g. {3, 4, 5} gives 12; the
        // current width starts at it.
        int sum = 0;
        for (int w : charWidths) {
            sum += w;
        }
        this.naturalWidth = sum;
        this.width = sum;
        // An empty text has no first character, so its glyph gets code 0.
        this.glyph = new Glyph(text.isEmpty() ? 0 : text.charAt(0), sum, 0);
    }

    public int getType() {
        return type;
    }

    public int getKind() {
        return kind;
    }

    /** The characters of the range. */
    public String getText() {
        return text;
    }

    /** The number of characters of the range. */
    public int getLength() {
        return text.length();
    }

    /** The width the range takes now. */
    public int getWidth() {
        return width;
    }

    /** Widens or narrows the range (spacing adjustment). */
    public void setWidth(int value) {
        width = value;
    }

    /** The width of the character at the index. */
    public int getCharWidth(int index) {
        // The index must lie within the width array, or ArrayIndexOutOfBoundsException is thrown.
        return charWidths[index];
    }

    /** Drops the spacing adjustment of the range: it takes its own width again. */
    public void clearSpanAdjustment() {
        // The natural width is fixed at construction, so this undoes any setWidth.
        width = naturalWidth;
    }

    public void setFlags(int value) {
        flags = value;
    }

    private boolean has(int flag) {
        return (flags & flag) != 0;
    }

    public boolean isSpace() {
        return CharTypes.isSpace(type);
    }

    /** Whether the range keeps its width (a fixed-width space). */
    public boolean isFixed() {
        return has(FIXED);
    }

    public boolean isPunctuation() {
        return has(PUNCTUATION);
    }

    /** Whether the range may be left at the end of a line (a soft punctuation mark). */
    public boolean isSoft() {
        return has(SOFT);
    }

    /** Whether the range may hang past the end of the line. */
    public boolean isRemovable() {
        return has(REMOVABLE);
    }

    /** Whether the spacing of the range is being adjusted. */
    public boolean isActive() {
        return has(ACTIVE);
    }

    /** Whether the width of the range counts toward the width of the line. */
    public boolean isCounted() {
        return !has(NOT_COUNTED);
    }

    /** Whether the range is a horizontal rule. */
    public boolean isHr() {
        return has(HR);
    }

    public boolean isMarker() {
        return has(MARKER);
    }

    public boolean isOpenBracket() {
        return has(OPEN_BRACKET);
    }

    public boolean isClosingMark() {
        return has(CLOSING_MARK);
    }

    public boolean isCloseBracket() {
        return has(CLOSE_BRACKET);
    }

    /** Whether the range ends a line (a line break). */
    public boolean isLineEnd() {
        // A line break character type ends the line even without the LINE_END flag.
        return has(LINE_END) || type == CharTypes.LINE_BREAK;
    }

    /** Whether the range stays on the line of the range before it. */
    public boolean isKeepWith() {
        return has(KEEP_WITH);
    }

    /** Whether the range is kept with what follows it. */
    public void setKeepWith(boolean value) {
        // Sets or clears only the KEEP_WITH bit; every other flag stays as it was.
        flags = value ? flags | KEEP_WITH : flags & ~KEEP_WITH;
    }

    /** Whether a space range must not be adjusted to wrap the line. */
    public boolean isUnwrappable() {
        return has(UNWRAPPABLE);
    }

    // ---- links ----

    /** The line or range that holds the range. */
    public Object getParent() {
        return parent;
    }

    public TextRange getFirstChild() {
        return firstChild;
    }

    public TextRange getNext() {
        return next;
    }

    public TextRange getPrevious() {
        return previous;
    }

    /** Chains {@code next} after this range, under the same parent. */
    public void linkNext(TextRange next) {
        this.next = next;
        if (next != null) {
            next.previous = this;
            // The next range takes this range's parent as it is now; a later setParent on this
            // range does not move it.
            next.parent = parent;
        }
    }

    /** Puts the range under a parent (a line or a range). */
    public void setParent(Object value) {
        parent = value;
        // Only the first range put under a parent range becomes its first child; later ones are
        // reached through next links.
        if (value instanceof TextRange && ((TextRange) value).firstChild == null) {
            ((TextRange) value).firstChild = this;
        }
    }

    // ---- paragraph ----

    public ParaLayout getParaLayout() {
        return paraLayout;
    }

    public ParaProperties getParaProps() {
        return paraProps;
    }

    public void setParagraph(ParaLayout layout, ParaProperties props) {
        paraLayout = layout;
        paraProps = props;
    }

    /** The group of leading tab ranges the range belongs to, or null. */
    public TabStop getTabStop() {
        return tabStop;
    }

    public void setTabStop(TabStop value) {
        tabStop = value;
    }

    /** The glyph of the first character of the range. */
    public Glyph getGlyph() {
        return glyph;
    }

    public void setGlyph(Glyph value) {
        glyph = value;
    }

    /** A glyph: its character, width, character class and font. */
    public static final class Glyph {
        private final int code;
        private final int width;
        private final int charClass;
        private final FontEntry fontEntry;

        public Glyph(int code, int width, int charClass) {
            this.code = code;
            this.width = width;
            this.charClass = charClass;
            this.fontEntry = new FontEntry(code);
        }

        public int getCode() {
            return code;
        }

        public int getWidth() {
            return width;
        }

        /** The class of the character for spacing (see SymbolChecker). */
        public int getCharClass() {
            return charClass;
        }

        /** Whether the glyph is a symbol rather than a letter. */
        public boolean isSymbolic() {
            return SymbolChecker.isSymbolClass(charClass);
        }

        public FontEntry getFontEntry() {
            return fontEntry;
        }
    }

    /** The font entry a glyph is drawn from, by the code it is drawn with. */
    public static final class FontEntry {
        private final int code;

        public FontEntry(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
