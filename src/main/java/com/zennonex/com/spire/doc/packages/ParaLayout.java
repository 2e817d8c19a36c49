package com.zennonex.com.spire.doc.packages;

/**
 * The layout of a paragraph: its lines (the children), its format and options, its indents and
 * spacing, and the column frame it is laid out in.
 */
public class ParaLayout extends LayoutContainer {
    private final ColumnFrame column;
    private final int left;
    private final int right;
    private final int spacing;
    /**
     * There is one context per paragraph. As an inner class, it reads the lines of this paragraph.
     */
    private final Context context = new Context();
    private ParagraphProperties format = new ParagraphProperties();
    private LayoutOptions options = new LayoutOptions();
    private ParaProperties paraProps = new ParaProperties();
    private TextRange end;

    public ParaLayout(ColumnFrame column, int left, int right, int spacing) {
        super(TYPE_PARAGRAPH);
        this.column = column;
        this.left = left;
        this.right = right;
        this.spacing = spacing;
    }

    /** The frame the paragraph is laid out in. */
    public ColumnFrame getColumn() {
        return column;
    }

    /** The left indent. */
    public int getLeft() {
        return left;
    }

    /** The right indent. */
    public int getRight() {
        return right;
    }

    /** The space kept before the paragraph. */
    public int getSpacing() {
        return spacing;
    }

    public ParagraphProperties getFormat() {
        return format;
    }

    /** Same as {@link #getFormat()}. */
    public ParagraphProperties getParagraphProperties() {
        return format;
    }

    public void setFormat(ParagraphProperties value) {
        format = value;
    }

    /** The East Asian spacing and line rules of the paragraph. */
    public ParaProperties getParaProps() {
        return paraProps;
    }

    public void setParaProps(ParaProperties value) {
        paraProps = value;
    }

    /** The range of the mark that ends the paragraph, or null. */
    public TextRange getEnd() {
        return end;
    }

    public void setEnd(TextRange value) {
        end = value;
    }

    public LayoutOptions getOptions() {
        return options;
    }

    public void setOptions(LayoutOptions value) {
        options = value;
    }

    public Context getLayoutContext() {
        return context;
    }

    /** The first line of the paragraph, whose settings the other lines take. */
    public LayoutLine getDefaultPart() {
        LayoutNode first = firstItem();
        // Null when the paragraph has no items or its first item is not a line.
        return first instanceof LayoutLine ? (LayoutLine) first : null;
    }

    /** The last node of the paragraph: the end node of its last line. */
    public LayoutNode getEndNode() {
        LayoutNode last = getLastChild();
        // A last child that is not a line is returned as it is.
        return last instanceof LayoutLine ? ((LayoutLine) last).getEndNode() : last;
    }

    /** The shared state of the layout of a paragraph. */
    public final class Context {
        private NodeCrawler crawler;

        /** Measures the text of each line of the paragraph and keeps it in the line. */
        public void computeWidths() {
            // Children that are not lines are skipped.
            for (LayoutNode node = firstItem(); node != null; node = node.nextItem()) {
                if (node instanceof LayoutLine) {
                    LayoutLine line = (LayoutLine) node;
                    // Widths are kept as measured at this call, so call it again after the text of
                    // a line changes.
                    line.setCachedWidth(LayoutLine.computeTextWidth(line));
                }
            }
        }

        /** The cursor over the nodes of the paragraph, made at its first node when first asked. */
        public NodeCrawler getCrawler() {
            // The crawler is made once. Changes to the lines after that do not move its start, and
            // with no first line it starts at null.
            if (crawler == null) {
                LayoutLine first = getDefaultPart();
                crawler = new NodeCrawler(first == null ? null : first.getFirstNode());
            }
            return crawler;
        }
    }
}
