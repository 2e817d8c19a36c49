/*
 * Integer helpers for rounding block counts and sizes, and for fixed-point descaling in the DCT.
 */
package com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.constants;

public class JpegUtils {
    /**
     * Ceiling division for positive b, e.g. divRoundUp(10, 8) = 17 / 8 = 2.
     */
    public static int divRoundUp(int a, int b) {
        return (a + b - 1) / b;
    }

    /**
     * Rounds a up to a multiple of b, e.g. roundUp(10, 8) = 17 - 17 % 8 = 16.
     */
    public static int roundUp(int a, int b) {
        return (a + b - 1) - (a + b - 1) % b;
    }

    /**
     * Divides by 2^n, rounding half up, by adding half a unit before an arithmetic shift. For
     * example, descale(100, 3) = 104 >> 3 = 13 for 12.5. n must be at least 1.
     */
    public static int descale(int x, int n) {
        return JpegUtils.rightShift((x) + (1 << ((n) - 1)), n);
    }

    public static int rightShift(int value, int pos) {
        return value >> pos;
    }

    // XORs the characters from the end with two alternating keys
    public static String unscrambleString(final String string) {
        int t = (3 << 3) ^ (3 ^ 5);
        String formatString = string;
        final int m = 1 ^ (3 << 3);
        char[] cArray = new char[formatString.length()];
        int b = formatString.length() - 1;
        int g = (4 << 4) ^ (2 ^ 5);
        while (b >= 0) {
            cArray[b] = (char) (formatString.charAt(b) ^ g);
            b--;
            if (b < 0) {
                break;
            }
            cArray[b] = (char) (formatString.charAt(b) ^ m);
            b--;
        }

        formatString = (new String(cArray));
        return formatString;
    }
}
