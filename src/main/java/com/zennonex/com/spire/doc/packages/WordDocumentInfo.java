package com.zennonex.com.spire.doc.packages;

/** What the start of the File Information Block in a WordDocument stream tells of the document. */
public class WordDocumentInfo {
    /** The first FIB version of Word 97. */
    private static final int WORD_97_FIB = 0x00C1;

    /** The FIB version (nFib). */
    public int version;
    /** The document is a template (fDot). */
    public boolean template;
    /** The document is encrypted (fEncrypted). */
    public boolean encrypted;

    public WordDocumentInfo(SeekableStream stream) {
        // The first 12 bytes are enough: nFib sits at offset 2 and the flag word at offset 10.
        byte[] fib = new byte[12];
        int done = 0;
        int n;
        // A read may return fewer bytes than asked, so reading repeats until the buffer is full or
        // read returns 0 or less.
        while (done < fib.length && (n = stream.read(fib, done, fib.length - done)) > 0) {
            done += n;
        }
        // A short stream leaves version 0 and both flags false, so isPreWord97 then returns true.
        if (done < fib.length) {
            return;
        }
        // Masking with 0xFFFF keeps the value unsigned, so a stored 0xFFFF gives 65535, not -1.
        version = ByteConverter.toInt16(fib, 2) & 0xFFFF;
        int flags = ByteConverter.toInt16(fib, 10) & 0xFFFF;
        template = (flags & 0x0001) != 0;
        encrypted = (flags & 0x0100) != 0;
    }

    /** True for the formats of Word 6 and Word 95 and older, whose FIB versions come before Word 97's. */
    public boolean isPreWord97() {
        // Versions from 0xC0 up count as Word 97 or later.
        return version < WORD_97_FIB - 1;
    }
}
