package com.zennonex.com.spire.doc.packages;

/** A record made of parts, of which only the first {@code partCount} are stored. */
public interface SerializableParts {

    void writeTo(BinaryWriter writer);

    void readFrom(BinaryReader reader);

    /**
     * Set the part count before writing or reading, since it decides how many parts are stored.
     */
    void setPartCount(short partCount);
}
