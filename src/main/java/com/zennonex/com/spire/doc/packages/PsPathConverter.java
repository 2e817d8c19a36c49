package com.zennonex.com.spire.doc.packages;

/**
 * Writes a {@link PsPath} as SVG path data ("M x y L x y C ... Z").
 */
public class PsPathConverter {
    public String toSvgString(PsPath path) {
        StringBuilder sb = new StringBuilder();
        for (PsPath.Segment segment : path.getSegments()) {
            // One space goes between segments and none before the first.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(segment.getOperator());
            for (PointF p : segment.getPoints()) {
                sb.append(' ').append(format(p.getX())).append(' ').append(format(p.getY()));
            }
        }
        return sb.toString();
    }

    private static String format(float value) {
        // Whole values are written without a fraction, so 3.0f gives "3" while 2.5f stays "2.5".
        // Other values use Float.toString, which may give an exponent such as 1.0E-4.
        if (value == (long) value) {
            return Long.toString((long) value);
        }
        return Float.toString(value);
    }
}
