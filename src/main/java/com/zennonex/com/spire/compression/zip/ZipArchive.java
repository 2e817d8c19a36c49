package com.zennonex.com.spire.compression.zip;

/** A zip archive (see {@link com.zennonex.com.spire.doc.packages.ZipArchive}). */
public class ZipArchive extends com.zennonex.com.spire.doc.packages.ZipArchive {

    /**
     * Adds nothing to its superclass; it offers the archive under this package.
     */
    public ZipArchive() {
    }
}
