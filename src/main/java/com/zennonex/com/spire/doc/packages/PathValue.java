package com.zennonex.com.spire.doc.packages;

/** Parses the coordinates of VML paths, glue points and text boxes. */
public final class PathValue {

    private PathValue() {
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
            return new CoordinateValue(toInt(s.substring(1)) + 256, true);
        }
        return new CoordinateValue(toInt(s), false);
    }

    private static int toInt(String s) {
        try {
            return (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
