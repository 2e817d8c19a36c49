package com.zennonex.com.spire.doc.packages;

/** The look a chart's labels fall back on: the text size, the text font and brush, the label settings and the default formats. */
public class ChartStyle {

    /** The size of the chart's text, in points. */
    public float fontSize;

    /**
     * The three parts are fixed at construction, unlike fontSize, which stays public and can be
     * changed at any time.
     */
    private final Text textStyle;
    private final DataLabelProperties labels;
    private final PropertiesCalculator leaderFormat;

    /** The font and brush of text that sets none. */
    public static class Text {
        /**
         * Font and brush are kept as given; either may be null.
         */
        private final TextProperties font;
        private final Brush brush;

        public Text(TextProperties font, Brush brush) {
            this.font = font;
            this.brush = brush;
        }

        public TextProperties getFont() {
            return font;
        }

        public Brush getBrush() {
            return brush;
        }
    }

    /**
     * @param fontSize the size of the chart's text, in points
     * @param textStyle the font and brush of text that sets none
     * @param labels the label settings of the chart, which the labels of points fall back on
     * @param leaderFormat the default formats by series index (leader lines among them)
     */
    public ChartStyle(float fontSize, Text textStyle, DataLabelProperties labels, PropertiesCalculator leaderFormat) {
        this.fontSize = fontSize;
        this.textStyle = textStyle;
        this.labels = labels;
        this.leaderFormat = leaderFormat;
    }

    public Text getTextStyle() {
        return textStyle;
    }

    public DataLabelProperties getLabels() {
        return labels;
    }

    /** The default formats that leader lines and markers without their own take, by series index. */
    public PropertiesCalculator getLeaderFormat() {
        return leaderFormat;
    }
}
