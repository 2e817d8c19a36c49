package com.zennonex.com.spire.doc.packages;

/** Array helpers. */
public final class sprjzs {

    private sprjzs() {
    }

    /** The index of the first item equal to the value among count items from start, or -1. */
    public static int spr___20597(Object[] array, Object value, int start, int count) {
        // Looks at indexes start to start + count - 1; a count of 0 gives -1. A range past the
        // array's end throws ArrayIndexOutOfBoundsException.
        for (int i = start; i < start + count; i++) {
            // Null matches only null; any other value is matched with equals.
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
