package com.zennonex.com.spire.doc.packages;

/** Checks names given to shapes. */
public final class NameValidator {

    private NameValidator() {
    }

    /** True when the name holds something other than white space. */
    public static boolean isValid(String name) {
        // Null, empty and all-white-space names are invalid. trim drops chars up to U+0020.
        return name != null && !name.trim().isEmpty();
    }
}
