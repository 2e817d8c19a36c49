/*
 * Turns the text values of chart-type enumerations into numbers. Each parse method passes its
 * value and one fixed list to ChartValues.indexOf, together with a fixed index into that same
 * list. A name's position in its list is the number it parses to, so reordering an array changes
 * the results.
 */
package com.zennonex.com.spire.doc.packages;

/** Parses the values of chart-type enumerations into their place in the schema's list. */
public final class ChartEnumParser {

    private static final String[] GROUPINGS = {"clustered", "percentStacked", "stacked", "standard"};
    private static final String[] BAR_DIRECTIONS = {"bar", "col"};
    private static final String[] SHAPES = {"box", "cone", "coneToMax", "cylinder", "pyramid", "pyramidToMax"};
    private static final String[] SIZE_REPRESENTS = {"area", "w"};
    /**
     * Pie comes first in this list, so "pie" is at position 0 and "bar" at position 1.
     */
    private static final String[] OF_PIE_TYPES = {"pie", "bar"};
    private static final String[] SPLIT_TYPES = {"auto", "cust", "percent", "pos", "val"};
    private static final String[] RADAR_STYLES = {"standard", "marker", "filled"};
    private static final String[] SCATTER_STYLES = {"none", "line", "lineMarker", "marker", "smooth", "smoothMarker"};
    private static final String[] DISPLAY_BLANKS_AS = {"span", "gap", "zero"};

    private ChartEnumParser() {
    }

    /**
     * Index 3 here is "standard". For bar directions index 1 is "col", for scatter styles index 3
     * is "marker", and for blank display index 1 is "gap"; the other methods pass 0, the first
     * entry.
     */
    public static int parseGrouping(String value) {
        return ChartValues.indexOf(GROUPINGS, value, 3);
    }

    public static int parseBarDirection(String value) {
        return ChartValues.indexOf(BAR_DIRECTIONS, value, 1);
    }

    public static int parseShape(String value) {
        return ChartValues.indexOf(SHAPES, value, 0);
    }

    public static int parseSizeRepresents(String value) {
        return ChartValues.indexOf(SIZE_REPRESENTS, value, 0);
    }

    /** The type of an of-pie chart: pie or bar. */
    public static int parseEnumValue(String value) {
        return ChartValues.indexOf(OF_PIE_TYPES, value, 0);
    }

    public static int parseSplitType(String value) {
        return ChartValues.indexOf(SPLIT_TYPES, value, 0);
    }

    public static int parseRadarStyle(String value) {
        return ChartValues.indexOf(RADAR_STYLES, value, 0);
    }

    public static int parseScatterStyle(String value) {
        return ChartValues.indexOf(SCATTER_STYLES, value, 3);
    }

    public static int parseDisplayBlanksAs(String value) {
        return ChartValues.indexOf(DISPLAY_BLANKS_AS, value, 1);
    }
}
