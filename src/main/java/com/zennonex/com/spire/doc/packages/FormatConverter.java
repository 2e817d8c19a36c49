package com.zennonex.com.spire.doc.packages;

/** Converts a document package between its office format and the uniform office format. */
public interface FormatConverter {

    /** Sets the listener told of the progress of reading. */
    void setListener(ChangeListener listener);

    /** Sets the listener told of the progress of writing. */
    void setOutputListener(ChangeListener listener);

    /** Converts the office package read from the input into the uniform format, written to the output. */
    void convertToUof(Stream inputStream, Stream outputStream);

    /** Converts the uniform format package read from the input into the office format, written to the output. */
    void convertToOox(Stream inputStream, Stream outputStream);
}
