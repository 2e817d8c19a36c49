/*
 * Declares four operations that take a byte array, a slice of one, or a long.
 */
package com.zennonex.com.spire.doc.packages;

public interface spram {
    void spr__214(byte[] b);

    void spr__51(long value);

    void spr__57(byte[] b, int offset, int length);

    void spr____40(byte[] block);

}
