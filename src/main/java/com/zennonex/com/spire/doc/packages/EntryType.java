package com.zennonex.com.spire.doc.packages;

/** The object type of a compound file directory entry. */
public enum EntryType {
    EMPTY(0),
    STORAGE(1),
    STREAM(2),
    ROOT_STORAGE(5);

    private final int value;

    EntryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of the value; unknown values give EMPTY. */
    public static EntryType fromValue(int value) {
        for (EntryType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Unknown type values such as 3 or 4 read as EMPTY, so getValue does not give back the
        // number read.
        return EMPTY;
    }
}
