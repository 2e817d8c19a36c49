package com.zennonex.com.spire.doc.packages;

/** Allocates rectangular arrays. */
public class ArrayAllocator {

    /** A zeroed array of the given rows and columns. */
    public int[][] allocate(int rows, int columns) {
        // Negative sizes throw NegativeArraySizeException. Zero columns give empty rows.
        return new int[rows][columns];
    }
}
