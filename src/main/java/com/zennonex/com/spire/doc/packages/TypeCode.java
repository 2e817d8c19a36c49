package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

/**
 * The kinds of values the converter handles, each with its Java class; also the small ordinal
 * codes NONE to FIVE of record descriptors.
 */
public enum TypeCode {
    BOOLEAN(Boolean.class),
    CHAR(Character.class),
    BYTE(Byte.class),
    SHORT(Short.class),
    INT(Integer.class),
    LONG(Long.class),
    FLOAT(Float.class),
    DOUBLE(Double.class),
    DECIMAL(Decimal.class),
    DATE_TIME(DateTime.class),
    STRING(String.class),
    OTHER(Object.class),
    /**
     * NONE to FIVE all map to Void.class, so the class alone cannot tell them apart.
     */
    NONE(Void.class),
    ONE(Void.class),
    TWO(Void.class),
    THREE(Void.class),
    FOUR(Void.class),
    FIVE(Void.class);

    private final Class<?> typeClass;

    TypeCode(Class<?> typeClass) {
        this.typeClass = typeClass;
    }

    /** The Java class of values of the kind. */
    public static Class<?> getTypeClass(TypeCode code) {
        // A null code throws a NullPointerException.
        return code.typeClass;
    }
}
