package com.zennonex.com.spire.doc.packages;

/** The kinds of formatting property a chunk of book text can carry, by their code in the file. */
public enum PropertyKind {
    /**
     * fromCode also falls back to OTHER for any unknown code.
     */
    OTHER(-1),
    BOLD(1),
    ITALIC(2),
    VISIBLE(3),
    HIDDEN(4),
    WIDTH(5);

    private final int code;

    PropertyKind(int code) {
        this.code = code;
    }

    /** The kind of a code; OTHER for a code of no known kind. */
    public static PropertyKind fromCode(int code) {
        // Codes are distinct, so at most one kind matches.
        for (PropertyKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        return OTHER;
    }
}
