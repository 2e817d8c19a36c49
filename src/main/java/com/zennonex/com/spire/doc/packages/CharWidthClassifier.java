/*
 * Maps a character to a width class: 2 when CharProperties reports it wide, else 3 when narrow,
 * else 1.
 */
package com.zennonex.com.spire.doc.packages;

public class CharWidthClassifier {
    public static int widthClass(char ch) {
        if (CharProperties.isWide(ch)) {
            return 2;
        }
        if (CharProperties.isNarrow(ch)) {
            return 3;
        }
        return 1;
    }
}
