package com.zennonex.com.spire.doc.packages;

/** The data types of TIFF fields. */
public enum FlagType {
    /**
     * The order must not change: ordinal() is the TIFF type number, from BYTE 1 to IFD 13.
     */
    NOTYPE,
    BYTE,
    ASCII,
    SHORT,
    LONG,
    RATIONAL,
    SBYTE,
    UNDEFINED,
    SSHORT,
    SLONG,
    SRATIONAL,
    FLOAT,
    DOUBLE,
    IFD
}
