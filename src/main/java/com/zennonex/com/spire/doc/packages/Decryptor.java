package com.zennonex.com.spire.doc.packages;

/** Encrypts and decrypts the package of an encrypted office document (ECMA-376 part 2.3.4). */
public interface Decryptor {

    /**
     * Encrypts the package read from input with the password, writing the EncryptionInfo stream
     * to infoStream and the EncryptedPackage stream to packageStream.
     */
    void initialize(SeekableStream infoStream, SeekableStream input, SeekableStream packageStream, String password);

    /** Decrypts the EncryptedPackage stream with the password, writing the package to output. */
    void decrypt(SeekableStream infoStream, SeekableStream packageStream, SeekableStream output, String password);
}
