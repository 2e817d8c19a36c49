/*
 * Turns the text values of chart enumerations into ints. Each table lists the allowed strings, and
 * each parse method returns the string's position in its table by a linear search, or a fixed
 * default when the text is absent or unknown.
 */
package com.zennonex.com.spire.doc.packages;

/** Parses the values of chart enumerations: each value maps to its place in the schema's list. */
public final class ChartValues {

    /**
     * The results are positions in these arrays, so reordering or inserting an entry changes the
     * number every caller gets.
     */
    private static final String[] LEGEND_POSITIONS = {"b", "tr", "l", "r", "t"};
    private static final String[] ORIENTATIONS = {"maxMin", "minMax"};
    private static final String[] BUILT_IN_UNITS = {"hundreds", "thousands", "tenThousands", "hundredThousands",
        "millions", "tenMillions", "hundredMillions", "billions", "trillions"};
    private static final String[] PICTURE_FORMATS = {"stretch", "stack", "stackScale"};
    private static final String[] ERR_BAR_TYPES = {"both", "minus", "plus"};
    private static final String[] ERR_DIRS = {"x", "y"};
    private static final String[] ERR_VAL_TYPES = {"cust", "fixedVal", "percentage", "stdDev", "stdErr"};
    private static final String[] MARKER_SYMBOLS = {"circle", "dash", "diamond", "dot", "none", "picture",
        "plus", "square", "star", "triangle", "x", "auto"};
    private static final String[] TRENDLINE_TYPES = {"exp", "linear", "log", "movingAvg", "poly", "power"};
    private static final String[] LABEL_POSITIONS = {"bestFit", "b", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t"};
    private static final String[] LAYOUT_MODES = {"edge", "factor"};
    private static final String[] LAYOUT_TARGETS = {"inner", "outer"};

    private ChartValues() {
    }

    /** The place of the value in the list, or the given default when it is not there. */
    static int indexOf(String[] values, String value, int defaultValue) {
        for (int i = 0; i < values.length; i++) {
            // The table entry is on the left of equals, so a null value never matches and falls
            // through to the default instead of throwing. Matching is case-sensitive.
            if (values[i].equals(value)) {
                return i;
            }
        }
        return defaultValue;
    }

    public static int parseLegendPosition(String value) {
        // The default 3 is also the place of "r": "t" gives 4, while "x" or null gives 3, the same
        // result as "r".
        return indexOf(LEGEND_POSITIONS, value, 3);
    }

    public static int parseOrientation(String value) {
        return indexOf(ORIENTATIONS, value, 1);
    }

    public static int parseBuiltInUnit(String value) {
        // The default 1 is the place of "thousands", so unknown text cannot be told apart from it.
        return indexOf(BUILT_IN_UNITS, value, 1);
    }

    public static int parsePictureFormat(String value) {
        return indexOf(PICTURE_FORMATS, value, 0);
    }

    public static int parseErrBarType(String value) {
        return indexOf(ERR_BAR_TYPES, value, 0);
    }

    public static int parseErrDir(String value) {
        return indexOf(ERR_DIRS, value, 1);
    }

    public static int parseErrValType(String value) {
        return indexOf(ERR_VAL_TYPES, value, 1);
    }

    public static int parseMarkerSymbol(String value) {
        // The default 11 is the place of "auto", so an unknown symbol reads as auto.
        return indexOf(MARKER_SYMBOLS, value, 11);
    }

    public static int parseTrendlineType(String value) {
        return indexOf(TRENDLINE_TYPES, value, 1);
    }

    public static int parseLabelPosition(String value) {
        // The default 0 is the place of "bestFit".
        return indexOf(LABEL_POSITIONS, value, 0);
    }

    public static int parseLayoutMode(String value) {
        return indexOf(LAYOUT_MODES, value, 1);
    }

    public static int parseLayoutTarget(String value) {
        return indexOf(LAYOUT_TARGETS, value, 1);
    }
}
