package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/**
 * Reads SVG/XPS path data: command letters followed by numbers separated by spaces or commas.
 */
public class PathStringParser {
    private final String data;
    private int position;

    public PathStringParser(String data) {
        // Null data reads as an empty path, so every read gives 0 or false.
        this.data = data == null ? "" : data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    /** The next command letter, skipping anything else before it; 0 at the end of the data. */
    public int nextCommand() {
        while (position < data.length()) {
            char c = data.charAt(position++);
            // e and E are never commands because they mark exponents; position is left just past
            // the letter returned.
            if (Character.isLetter(c) && c != 'e' && c != 'E') {
                return c;
            }
        }
        return 0;
    }

    /** True when a number follows (after separators). */
    public boolean hasMoreNumbers() {
        skipSeparators();
        if (position >= data.length()) {
            return false;
        }
        char c = data.charAt(position);
        // A sign or dot alone counts here even with no digit after it; readNumber then gives
        // false.
        return Character.isDigit(c) || c == '-' || c == '+' || c == '.';
    }

    /** Reads one number into holder[0]; false, reading nothing, when no number follows. */
    public boolean readNumber(float[] holder) {
        if (!hasMoreNumbers()) {
            return false;
        }
        int start = position;
        int i = position;
        // Only one leading sign is taken, so "1-2" reads as 1 and then -2.
        if (data.charAt(i) == '-' || data.charAt(i) == '+') {
            i++;
        }
        boolean dot = false;
        boolean digits = false;
        while (i < data.length()) {
            char c = data.charAt(i);
            if (Character.isDigit(c)) {
                digits = true;
                i++;
            } else if (c == '.' && !dot) {
                dot = true;
                i++;
            } else {
                break;
            }
        }
        // The exponent is taken only when digits follow it, so "2e" reads 2 and leaves the e
        // unread.
        if (digits && i < data.length() && (data.charAt(i) == 'e' || data.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < data.length() && (data.charAt(j) == '-' || data.charAt(j) == '+')) {
                j++;
            }
            if (j < data.length() && Character.isDigit(data.charAt(j))) {
                while (j < data.length() && Character.isDigit(data.charAt(j))) {
                    j++;
                }
                i = j;
            }
        }
        // On failure the position stays past any separators that were skipped.
        if (!digits) {
            return false;
        }
        holder[0] = Float.parseFloat(data.substring(start, i));
        position = i;
        return true;
    }

    /** Reads one x,y pair into holder[0]; false, reading nothing, when no full pair follows. */
    public boolean readPoints(PointF[] holder) {
        int start = position;
        float[] x = { 0 };
        float[] y = { 0 };
        if (readNumber(x) && readNumber(y)) {
            holder[0] = new PointF(x[0], y[0]);
            return true;
        }
        // Restored so that a lone x stays unread for the next reader.
        position = start;
        return false;
    }

    /** Reads every x,y pair that follows. */
    public PointF[] readAllPoints() {
        ArrayList<PointF> points = new ArrayList<PointF>();
        PointF[] holder = { null };
        while (readPoints(holder)) {
            points.add(holder[0]);
        }
        return points.toArray(new PointF[0]);
    }

    /** Reads up to two x,y pairs. */
    public PointF[] readPointPair() {
        ArrayList<PointF> points = new ArrayList<PointF>();
        PointF[] holder = { null };
        // Stops after two pairs and may return fewer, or none.
        while (points.size() < 2 && readPoints(holder)) {
            points.add(holder[0]);
        }
        return points.toArray(new PointF[0]);
    }

    private void skipSeparators() {
        while (position < data.length()) {
            char c = data.charAt(position);
            if (c == ',' || Character.isWhitespace(c)) {
                position++;
            } else {
                break;
            }
        }
    }
}
