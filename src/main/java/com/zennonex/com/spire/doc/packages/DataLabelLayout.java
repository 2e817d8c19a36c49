package com.zennonex.com.spire.doc.packages;

import java.util.Locale;

/**
 * The text of a data label, measured and put in a node: its lines, the font and box format it is
 * drawn with, and its size.
 */
public class DataLabelLayout {

    private final String[] lines;
    private final TextProperties font;
    private final ShapeProperties box;
    private final Brush brush;
    private final Locale locale;
    private final SizeF size;
    private final LabelNode node = new LabelNode();

    private DataLabelLayout(String[] lines, TextProperties font, ShapeProperties box, Brush brush, Locale locale, SizeF size) {
        this.lines = lines;
        this.font = font;
        this.box = box;
        this.brush = brush;
        this.locale = locale;
        this.size = size;
        // The node sits at the origin under an identity transform, and whoever uses it places it.
        node.setTransform(new AffineTransform2());
        node.setContent(this, new Rectangle3(0, 0, size.getWidth(), size.getHeight()));
    }

    /**
     * Lays out the text of a label.
     *
     * @param text the text
     * @param font the text properties of the label, or null to take those of the labels or the chart
     * @param box the fill and line of the label's box, or null to take those of the labels
     * @param defaultFont the text properties of the chart
     * @param defaultBrush the brush of the chart's text
     * @param locale the language of the text
     * @param context the context the text is measured in
     * @param labels the label settings the label falls back on, or null
     * @param multiLine true to start a new line at each line break of the text, false to read line
     *        breaks as spaces
     */
    public static DataLabelLayout create(String text, TextProperties font, ShapeProperties box, TextProperties defaultFont,
            Brush defaultBrush, Locale locale, RenderContext context, DataLabelProperties labels, boolean multiLine) {
        // Text properties fall back in this order: font, then the labels' property 16, then
        // defaultFont, then empty properties.
        TextProperties txPr = font;
        if (txPr == null && labels != null && labels.getProperty(16) instanceof TextProperties) {
            txPr = (TextProperties) labels.getProperty(16);
        }
        if (txPr == null) {
            txPr = defaultFont != null ? defaultFont : new TextProperties();
        }
        // The box has no chart-level fallback, so it may stay null.
        ShapeProperties spPr = box;
        if (spPr == null && labels != null && labels.getProperty(14) instanceof ShapeProperties) {
            spPr = (ShapeProperties) labels.getProperty(14);
        }
        // "\r\n" is replaced first so that a Windows line break becomes one break, not two. A lone
        // '\r' then becomes '\n' as well.
        String value = text == null ? "" : text.replace("\r\n", "\n").replace('\r', '\n');
        // Limit -1 keeps trailing empty lines, so "a\n" gives two lines and both count toward the
        // height.
        String[] lines = multiLine ? value.split("\n", -1) : new String[] {value.replace('\n', ' ')};
        float width = 0;
        for (String line : lines) {
            // Empty text gives width 0 but still one line of height.
            width = Math.max(width, NumberFormatter.measureTextWidth(line, txPr, context, false));
        }
        // Every line gets the same default height: 3 lines at 14 give 42.
        float height = lines.length * NumberFormatter.getDefaultLineHeight(txPr, context, false);
        return new DataLabelLayout(lines, txPr, spPr, defaultBrush, locale, new SizeF(width, height));
    }

    /** The node that draws the text, at the origin under an identity transform. */
    public LabelNode getNode() {
        return node;
    }

    /** The width of the widest line and the height of all the lines. */
    public SizeF getSize() {
        return size;
    }
}
