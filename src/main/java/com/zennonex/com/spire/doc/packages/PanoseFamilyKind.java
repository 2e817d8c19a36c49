package com.zennonex.com.spire.doc.packages;

/** Font families of a font-table entry (the ff field), with their binary codes. */
public enum PanoseFamilyKind {
    UNKNOWN(0),
    SERIF(1),
    SANS_SERIF(2),
    MONOSPACED(3),
    SCRIPT(4),
    DECORATIVE(5);

    private final int code;

    PanoseFamilyKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PanoseFamilyKind fromCode(int code) {
        for (PanoseFamilyKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        // Codes not listed fall back to UNKNOWN, so this never returns null, and 0 and unlisted
        // codes look alike.
        return UNKNOWN;
    }
}
