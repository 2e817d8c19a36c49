package com.zennonex.com.spire.compression.zip;

import com.zennonex.com.spire.doc.packages.ZipEntry;

/** An item of a zip archive (see {@link ZipEntry}). */
public class ZipArchiveItem extends ZipEntry {

    public ZipArchiveItem(com.zennonex.com.spire.doc.packages.ZipArchive archive) {
        super(archive);
    }

    /** Hands back a hidden string unchanged. */
    public static String encode(String s) {
        // Returns its argument as is; null stays null.
        return s;
    }
}
