package com.zennonex.com.spire.doc.packages;

/** Makes the streams that data is written through; also opens file streams. */
public abstract class StreamFactory {
    /** The stream to write through into the output stream. */
    public abstract Stream createStream(Stream outputStream);

    /** Opens an existing file for reading. */
    public static FileStream openStream(String path) {
        // Both flags are false here, unlike open, which passes true for both.
        return new FileStream(path, false, false);
    }

    /** Creates an output file for writing, replacing any file of that name; mode names the access. */
    public static FileStream open(OutputFile file, String mode) {
        // Both flags are true here, unlike openStream.
        return new FileStream(file.getPath(), true, true);
    }
}
