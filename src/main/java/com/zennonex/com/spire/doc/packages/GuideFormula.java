package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.IDictionary;
import java.util.ArrayList;

/**
 * Path coordinates of custom shapes. A coordinate is held as a long: either a literal value or a
 * reference to a guide by its index, marked by the high bits {@link #REFERENCE}.
 */
public class GuideFormula {
    /** Marks a coordinate that refers to a guide; the low 32 bits hold the guide index. */
    public static final long REFERENCE = 0x7FFF000000000000L;
    /**
     * Only the top 16 bits are compared, so bits 32 to 47 play no part in the test.
     */
    private static final long MARK_MASK = 0xFFFF000000000000L;

    public static boolean isReference(long value) {
        return (value & MARK_MASK) == REFERENCE;
    }

    public static long reference(int index) {
        // Masking stops a negative index from sign-extending into the mark bits; index 5 gives
        // 0x7FFF000000000005.
        return REFERENCE | (index & 0xFFFFFFFFL);
    }

    public static int indexOf(long value) {
        // The cast gives back the index; one stored from a negative int comes back negative.
        return (int) (value & 0xFFFFFFFFL);
    }

    /** A coordinate from attribute text: a number, or the name of a guide. */
    public static long evaluate(String text, IDictionary guideNameToIndex, ArrayList guides) throws GuideException {
        // Null, empty or blank text gives the literal 0.
        if (text == null || text.trim().isEmpty()) {
            return 0L;
        }
        String t = text.trim();
        try {
            // A number is tried first, so a guide whose name parses as a number is never looked
            // up.
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            // a guide name
        }
        // Names match only after trimming, and the mapped value must be a Number.
        if (guideNameToIndex != null && guideNameToIndex.contains(t)) {
            return reference(((Number) guideNameToIndex.get_Item(t)).intValue());
        }
        // A name missing from the map, or no map at all, fails with the name as the message.
        throw new GuideException(t);
    }

    /** The coordinate as attribute text: the number, or the name of the guide (then adjust value) it refers to. */
    public static String formatGuide(long value, GeometryGuide[] guides, AdjustValue[] adjValues) {
        return evaluateToString(value, guides, adjValues, null);
    }

    /**
     * The coordinate as text. Guide indexes run through the guides, then the adjust values, then
     * the shape size names.
     */
    public static String evaluateToString(long value, GeometryGuide[] guides, AdjustValue[] adjValues,
            String[] shapeSizes) {
        if (!isReference(value)) {
            return Long.toString(value);
        }
        int index = indexOf(value);
        // A null array counts as empty. With 3 guides and 2 adjust values, index 4 gives
        // adjValues[1] and index 5 gives shapeSizes[0].
        int guideCount = guides == null ? 0 : guides.length;
        if (index < guideCount) {
            return guides[index].getName();
        }
        index -= guideCount;
        int adjCount = adjValues == null ? 0 : adjValues.length;
        if (index < adjCount) {
            return adjValues[index].getName();
        }
        index -= adjCount;
        if (shapeSizes != null && index < shapeSizes.length) {
            return shapeSizes[index];
        }
        // The message holds the original index, not what is left after the subtractions.
        throw new IllegalArgumentException(String.valueOf(indexOf(value)));
    }

    /** The value of a coordinate, taking the values of referenced guides from the array. */
    public double evaluateDouble(double[] guideValues, byte[] isPercentages, long value) {
        if (!isReference(value)) {
            return value;
        }
        // A reference indexes straight into guideValues, so that array must use the same index
        // order as the references.
        return guideValues[indexOf(value)];
    }

    /** An angle coordinate (in 60000ths of a degree) in degrees. */
    public float evaluateFloat(double[] guideValues, byte[] isPercentages, long value) {
        // 5400000 gives 90 degrees.
        return (float) (evaluateDouble(guideValues, isPercentages, value) / 60000.0);
    }
}
