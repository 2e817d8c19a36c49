package com.zennonex.com.spire.doc.packages;

/** Opens a document stream as a compound file or as a ZIP package, whichever it is. */
public class PackageReader {
    private final Stream stream;
    private ZipArchive archive;

    public PackageReader(Stream stream) {
        this.stream = stream;
    }

    /** The compound file in the stream, or null when the stream holds none. */
    public CompoundFile getRootDirectory() {
        // Both probes rewind first, so they can be called in any order on the same stream.
        stream.setPosition(0);
        if (!CompoundFile.isCompoundStream(stream)) {
            return null;
        }
        return new CompoundFile(stream);
    }

    /** The entries of the ZIP package in the stream, or null when the stream holds none. */
    public EntryIterator openEntries() {
        stream.setPosition(0);
        byte[] head = new byte[4];
        // A ZIP file starts with the local file header signature 'P' 'K' 3 4. Anything shorter or
        // different is not a package.
        if (stream.read(head, 0, 4) != 4 || head[0] != 'P' || head[1] != 'K' || head[2] != 3 || head[3] != 4) {
            return null;
        }
        archive = new ZipArchive();
        try {
            // A malformed archive gives null rather than an exception.
            archive.readArchive(stream, false);
        } catch (ZipException e) {
            return null;
        }
        return new EntryIterator(archive);
    }

    /** Releases the package read; the stream stays open. */
    public void close() {
        if (archive != null) {
            // Cleared so a second close does nothing.
            archive.release();
            archive = null;
        }
    }
}
