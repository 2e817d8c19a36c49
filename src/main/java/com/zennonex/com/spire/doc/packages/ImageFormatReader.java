package com.zennonex.com.spire.doc.packages;

/** Reads the structure of an image file of one format. */
public interface ImageFormatReader {

    /** Reads the file from the stream; the options may be null. */
    ParentedItem parse(SequentialStream stream, ReaderOptions options);
}
