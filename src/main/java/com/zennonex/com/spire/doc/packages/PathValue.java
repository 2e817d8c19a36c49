/*
 * Turns a VML path string into ordered segments and one flat list of points. The constructor cuts
 * the text into commands and their argument text and passes each to apply, which parses the values
 * into coordinates and appends points and at most one segment. Each segment's count is the number
 * of points it takes from the shared list, so the counts add up to the list's size. addPoint
 * tracks the current point that relative commands measure from.
 */
package com.zennonex.com.spire.doc.packages;

/** Parses the coordinates of VML paths, glue points and text boxes, and VML path strings (v:path). */
public final class PathValue {

    /**
     * These codes are matched before single letters, so "qb" or "wr" is read as one command; a
     * code that apply does not handle still takes its arguments and adds nothing.
     */
    private static final String[] TWO_LETTER = { "nf", "ns", "ae", "al", "at", "ar", "wa", "wr", "qx", "qy", "qb" };

    private final java.util.List<PathSegment> segments = new java.util.ArrayList<PathSegment>();
    private final java.util.List<PathPoint2> points = new java.util.ArrayList<PathPoint2>();
    /**
     * The current point starts at 0,0, so a relative command before any move counts from the
     * origin.
     */
    private CoordinateValue currentX = new CoordinateValue(0);
    private CoordinateValue currentY = new CoordinateValue(0);

    private PathValue() {
    }

    /**
     * The segments and points of a VML path: moveto, lineto, curveto and their relative forms,
     * close, end and quadratic curves. Arcs and quadrants, which have no segment of their own,
     * become lines to their end points; relative moves from a reference stay as written.
     */
    public PathValue(String path) {
        // The empty starting command falls to the default case, so text before the first letter is
        // dropped: "5,5m10,10" only moves to 10,10.
        String command = "";
        StringBuilder arguments = new StringBuilder();
        int i = 0;
        while (i < path.length()) {
            char c = path.charAt(i);
            if (!Character.isLetter(c)) {
                arguments.append(c);
                i++;
                continue;
            }
            // A command's arguments run up to the next letter, so each letter first applies the
            // command before it.
            apply(command, values(arguments.toString()));
            arguments.setLength(0);
            String two = i + 1 < path.length() ? path.substring(i, i + 2) : "";
            command = java.util.Arrays.asList(TWO_LETTER).contains(two) ? two : String.valueOf(c);
            i += command.length();
        }
        // The last command has no following letter to apply it, so it is applied here.
        apply(command, values(arguments.toString()));
    }

    /** The values of a command: fields between commas (an empty one is 0), each split again at blanks. */
    private static java.util.List<String> values(String arguments) {
        java.util.List<String> values = new java.util.ArrayList<String>();
        if (arguments.trim().isEmpty()) {
            return values;
        }
        // The limit -1 keeps empty fields, so "10,,20 30" gives 10, 0, 20, 30, and a trailing
        // comma adds a 0.
        for (String field : arguments.split(",", -1)) {
            String f = field.trim();
            if (f.isEmpty()) {
                values.add("0");
            } else {
                values.addAll(java.util.Arrays.asList(f.split("\\s+")));
            }
        }
        return values;
    }

    private CoordinateValue relative(CoordinateValue base, CoordinateValue delta) {
        // A formula or adjust reference has no number here to add to, so the delta is kept as
        // written; otherwise base 100 and delta 20 give 120.
        if (base.isReference() || delta.isReference()) {
            return delta;
        }
        return new CoordinateValue(base.getValue() + delta.getValue());
    }

    private void addPoint(CoordinateValue x, CoordinateValue y) {
        points.add(new PathPoint2(x, y));
        // Each point becomes the current point, so relative lines chain: from 0,0, "r 10,0,0,5"
        // gives 10,0 then 10,5.
        currentX = x;
        currentY = y;
    }

    private void apply(String command, java.util.List<String> values) {
        CoordinateValue[] v = new CoordinateValue[values.size()];
        for (int k = 0; k < v.length; k++) {
            v[k] = parseCoordinate(values.get(k));
        }
        switch (command) {
            case "m":
            case "t":
                // Only the first pair is used; a move with fewer than two values adds nothing.
                if (v.length >= 2) {
                    boolean rel = command.equals("t");
                    addPoint(rel ? relative(currentX, v[0]) : v[0], rel ? relative(currentY, v[1]) : v[1]);
                    segments.add(new PathSegment(PathSegmentType.BEGIN, 1));
                }
                break;
            case "l":
            case "r": {
                boolean rel = command.equals("r");
                // A trailing odd value is dropped: five values give two points.
                int n = v.length / 2;
                for (int k = 0; k < n; k++) {
                    addPoint(rel ? relative(currentX, v[2 * k]) : v[2 * k], rel ? relative(currentY, v[2 * k + 1]) : v[2 * k + 1]);
                }
                if (n > 0) {
                    segments.add(new PathSegment(PathSegmentType.LINE_TO, n));
                }
                break;
            }
            case "c":
            case "v": {
                boolean rel = command.equals("v");
                int n = v.length / 6;
                for (int k = 0; k < n; k++) {
                    // All three points of a relative curve count from the point before the curve,
                    // not from each other: from 10,10, "v 1,1,2,2,3,3" gives 11,11, 12,12 and
                    // 13,13.
                    CoordinateValue baseX = currentX;
                    CoordinateValue baseY = currentY;
                    for (int j = 0; j < 3; j++) {
                        CoordinateValue x = v[6 * k + 2 * j];
                        CoordinateValue y = v[6 * k + 2 * j + 1];
                        addPoint(rel ? relative(baseX, x) : x, rel ? relative(baseY, y) : y);
                    }
                }
                if (n > 0) {
                    segments.add(new PathSegment(PathSegmentType.CUBIC, 3 * n));
                }
                break;
            }
            case "qb": {
                // Pairs are absolute; with an odd count the last value is dropped, which matches
                // the count v.length / 2.
                for (int k = 0; k + 1 < v.length; k += 2) {
                    addPoint(v[k], v[k + 1]);
                }
                if (v.length >= 2) {
                    segments.add(new PathSegment(PathSegmentType.QUAD, v.length / 2));
                }
                break;
            }
            case "at":
            case "ar":
            case "wa":
            case "wr": {
                int n = v.length / 8;
                for (int k = 0; k < n; k++) {
                    // Of each group of eight values only the seventh and eighth, the end point,
                    // are kept.
                    addPoint(v[8 * k + 6], v[8 * k + 7]);
                }
                if (n > 0) {
                    segments.add(new PathSegment(PathSegmentType.LINE_TO, n));
                }
                break;
            }
            case "qx":
            case "qy": {
                int n = v.length / 2;
                for (int k = 0; k < n; k++) {
                    addPoint(v[2 * k], v[2 * k + 1]);
                }
                if (n > 0) {
                    segments.add(new PathSegment(PathSegmentType.LINE_TO, n));
                }
                break;
            }
            case "x":
                // Close and end take no points, so their count is 0.
                segments.add(new PathSegment(PathSegmentType.CLOSE, 0));
                break;
            case "e":
                segments.add(new PathSegment(PathSegmentType.END, 0));
                break;
            default:
                break;
        }
    }

    /** The segments of the path, in order. */
    public PathSegment[] getSegments() {
        return segments.toArray(new PathSegment[0]);
    }

    /** The points of the path, in the order the segments use them. */
    public PathPoint2[] getPoints() {
        return points.toArray(new PathPoint2[0]);
    }

    /**
     * A coordinate: "@n" refers to formula n, "#n" to adjust value n (coded n + 256), anything
     * else is a number (rounded; an unreadable one is 0).
     */
    public static CoordinateValue parseCoordinate(String token) {
        String s = token == null ? "" : token.trim();
        if (s.startsWith("@")) {
            return new CoordinateValue(toInt(s.substring(1)), true);
        }
        if (s.startsWith("#")) {
            // "#3" gives 259 with the reference flag, while "@3" gives 3.
            return new CoordinateValue(toInt(s.substring(1)) + 256, true);
        }
        return new CoordinateValue(toInt(s), false);
    }

    private static int toInt(String s) {
        try {
            // Math.round rounds halves up, so "12.5" gives 13 and "-12.5" gives -12; an empty or
            // unreadable token, including a null one made empty, gives 0.
            return (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
