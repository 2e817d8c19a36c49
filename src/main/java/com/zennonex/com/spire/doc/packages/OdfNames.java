package com.zennonex.com.spire.doc.packages;

/** ODF names of path commands and glue point kinds (hidden strings). */
public final class OdfNames {

    private OdfNames() {
    }

    /** The enhanced-path command letter of the segment kind. */
    public static String getCommandName(PathSegmentType type) {
        // Kinds not listed give an empty name. A null kind throws NullPointerException when the
        // switch runs.
        switch (type) {
            case LINE_TO:
                return StringPool.intern("");
            case CUBIC:
                return StringTable.intern("");
            case BEGIN:
                return StringPool.intern("");
            case QUAD:
                return StringTable.intern("");
            default:
                return "";
        }
    }

    /** The draw:glue-point-type value of the kind. */
    public static String getGlueName(GluePointTypes type) {
        // Kinds not listed give an empty name. A null kind throws NullPointerException.
        switch (type) {
            case SEGMENTS:
                return StringPool.intern("");
            case RECT:
                return StringTable.intern("");
            default:
                return "";
        }
    }
}
