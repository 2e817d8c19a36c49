package com.zennonex.com.spire.doc.packages;

/** Steps through the entries of a ZIP archive: hasNext moves to the next entry. */
public class EntryIterator {
    private final ZipArchive archive;
    /**
     * Starts before the first entry, so getName and copyTo are valid only after hasNext returned
     * true.
     */
    private int index = -1;

    public EntryIterator(ZipArchive archive) {
        this.archive = archive;
    }

    /** Moves to the next entry; false when there is none. */
    public boolean hasNext() {
        // Stops advancing at size, so every call past the end keeps returning false.
        if (index < archive.size()) {
            index++;
        }
        return index < archive.size();
    }

    /** The name of the current entry. */
    public String getName() {
        return archive.getEntry(index).getName();
    }

    /** Writes the uncompressed data of the current entry to the stream. */
    public void copyTo(SeekableStream target) {
        byte[] data = archive.getEntry(index).getData();
        target.write(data, 0, data.length);
    }
}
