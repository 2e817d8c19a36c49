package com.zennonex.com.spire.doc.packages;

import java.util.zip.Deflater;

/**
 * The stream that entry data is written through when the archive is to be encrypted: the data is
 * stored or deflated as the method says. No password reaches it, so it writes no cipher layer.
 */
public class EncryptingStream extends CompressingStream {

    public EncryptingStream(CompressionMethod method, Stream output) {
        // Only STORED writes at NO_COMPRESSION; every other method, null included, uses
        // DEFAULT_COMPRESSION.
        super(output, method == CompressionMethod.STORED ? Deflater.NO_COMPRESSION : Deflater.DEFAULT_COMPRESSION, true);
    }
}
