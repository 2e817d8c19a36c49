package com.zennonex.com.spire.doc.packages;

/** A colour table: 32-bit ARGB colours by index. */
public class ColorSource {

    private final int[] colors;

    public ColorSource(int[] colors) {
        // Null becomes an empty table; an array that is given is shared, not copied.
        this.colors = colors == null ? new int[0] : colors;
    }

    /** The colours; changes to the array change the table. */
    public int[] getPixels() {
        return colors;
    }

    public int size() {
        return colors.length;
    }

    public int getCount() {
        return colors.length;
    }

    public int colorAt(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside 0 to size - 1.
        return colors[index];
    }

    public int getColorAt(int index) {
        return colors[index];
    }

    /** The index of the colour, or -1 when the table does not hold it. */
    public int indexOf(int argb) {
        // The first match wins for repeated colours, and alpha counts here, unlike in mapIndex.
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == argb) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the colour nearest to {@code argb} (RGB distance; alpha ignored). */
    public int mapIndex(int argb) {
        // With an empty table the loop never runs and 0 is returned.
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        // The mask after >> removes sign extension from the top byte.
        int r = argb >> 16 & 0xFF;
        int g = argb >> 8 & 0xFF;
        int b = argb & 0xFF;
        for (int i = 0; i < colors.length; i++) {
            int dr = (colors[i] >> 16 & 0xFF) - r;
            int dg = (colors[i] >> 8 & 0xFF) - g;
            int db = (colors[i] & 0xFF) - b;
            // The squared distance is at most 3 * 255^2 = 195075; only a strictly smaller distance
            // replaces the best, so ties keep the lower index.
            long distance = (long) dr * dr + (long) dg * dg + (long) db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
                // An exact match cannot be beaten, so the scan stops early.
                if (distance == 0) {
                    break;
                }
            }
        }
        return best;
    }

    /** Same as {@link #size()}. */
    public int getLength() {
        return colors.length;
    }

    /** Same as {@link #getPixels()}. */
    public int[] getPalette() {
        return colors;
    }

    /** Same as {@link #mapIndex(int)}. */
    public int paletteIndex(int argb) {
        return mapIndex(argb);
    }
}
