package com.zennonex.com.spire.doc.packages;

/** Scale factors of a pen transform. */
public final class PathScaler {

    private PathScaler() {
    }

    /** The lengths the transform gives the unit x and y vectors. */
    public static float[] scaleFactors(PathData path) {
        float[] m = path.getMatrix();
        // Takes entries 0-1 and 2-3 as two vectors and returns their lengths, so rotation does not
        // change them. For example, {3, 4, 0, 2} gives 5 and 2.
        return new float[] { (float) Math.hypot(m[0], m[1]), (float) Math.hypot(m[2], m[3]) };
    }
}
