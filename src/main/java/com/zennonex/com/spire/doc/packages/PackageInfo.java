package com.zennonex.com.spire.doc.packages;

/** The stream that names the source file of a linked object: a length-prefixed ANSI path. */
public class PackageInfo {
    private String path = "";

    /** Reads the stream. */
    public PackageInfo(SeekableStream stream) {
        // Reads the whole stream and takes the string from offset 0.
        path = OleStreams.readAnsi(OleStreams.readAll(stream), new int[] { 0 });
    }

    /** The stream naming the path. */
    public PackageInfo(String path) {
        // Null is stored as empty, so write always has a string.
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    public void write(SeekableStream stream) {
        OleStreams.writeAnsi(stream, path);
    }
}
