package com.zennonex.com.spire.doc.packages;

/** A character that stands for a span of the text (type 25604), which may be collapsed. */
public class SpanCharacter extends TextRange {
    public static final int TYPE = 25604;

    private final Info span;

    public SpanCharacter(boolean collapsed, int width) {
        // Drawn as a single space of the given width; whether it is collapsed is kept in Info.
        super(TYPE, 0, " ", new int[] {width});
        this.span = new Info(collapsed);
    }

    public Info getSpan() {
        return span;
    }

    /** The span a character stands for. */
    public static final class Info {
        private final boolean collapsed;

        public Info(boolean collapsed) {
            this.collapsed = collapsed;
        }

        /** Whether the span takes no room. */
        public boolean isCollapsed() {
            return collapsed;
        }
    }
}
