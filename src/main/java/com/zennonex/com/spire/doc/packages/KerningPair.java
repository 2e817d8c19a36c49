/*
 * An immutable glyph-pair key with value equality, so a pair built at lookup time finds the entry
 * stored while reading the kern table.
 */
package com.zennonex.com.spire.doc.packages;

/** A pair of glyphs, the key of a kerning table. */
public final class KerningPair {

    private final int left;
    private final int right;

    public KerningPair(int left, int right) {
        this.left = left;
        this.right = right;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KerningPair && ((KerningPair) other).left == left
                && ((KerningPair) other).right == right;
    }

    @Override
    public int hashCode() {
        // The pair (1, 2) hashes to 65539. Order matters, so (2, 1) is a different key.
        return left * 65537 + right;
    }
}
