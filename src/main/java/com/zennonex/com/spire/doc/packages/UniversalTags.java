package com.zennonex.com.spire.doc.packages;

/** Universal ASN.1 tag numbers. */
public enum UniversalTags {
    INTEGER_TAG(2),
    OCTET_STRING_TAG(4),
    /** NULL, the empty value of an algorithm's parameters. */
    DATA_OID(5),
    SEQUENCE_TAG(16),
    SET_TAG(17);

    private final int value;

    UniversalTags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The tag for a universal tag number; null when it is none of these. */
    static UniversalTags of(int number) {
        for (UniversalTags tag : values()) {
            if (tag.value == number) {
                return tag;
            }
        }
        return null;
    }
}
