package com.zennonex.com.spire.compression.zip;

import com.zennonex.com.spire.doc.packages.ZipEntry;

/** An item of a zip archive (see {@link ZipEntry}). */
public class ZipArchiveItem extends ZipEntry {

    public ZipArchiveItem(com.zennonex.com.spire.doc.packages.ZipArchive archive) {
        super(archive);
    }

    /** Releases the item's data. */
    public void dispose() {
        release();
    }

    /** Same as {@link #dispose()}. */
    public void close() {
        release();
    }

    /** The size of the uncompressed data. */
    public long getOriginalSize() {
        return getDataStream().getLength();
    }

    /** Hands back a hidden string unchanged. */
    public static String encode(String s) {
        return s;
    }
}
