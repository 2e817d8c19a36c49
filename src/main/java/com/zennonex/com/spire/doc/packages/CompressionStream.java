package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The LZW coder of GIF image data: takes colour indexes and hands the variable-length codes,
 * packed low bit first, to the output in data sub-blocks of at most 255 bytes.
 */
public class CompressionStream {

    private static final int MAX_CODE = 4096;

    private final RowFinisher output;
    private final int codeSize;
    private final int clearCode;
    private final Map<Integer, Integer> table = new HashMap<>();
    private final byte[] block = new byte[256];
    private int blockLength;
    private int nextCode;
    private int prefix = -1;
    private int bitBuffer;
    private int bitCount;
    private boolean finished;

    /** A coder for indexes of codeSize bits (2 to 8). */
    public CompressionStream(RowFinisher output, int codeSize) {
        this.output = output;
        // Raised to at least 2. The clear code is 1 << codeSize, e.g. 4 for 2-bit and 256 for
        // 8-bit indexes; the end code is one above it.
        this.codeSize = Math.max(2, codeSize);
        this.clearCode = 1 << this.codeSize;
    }

    /** Starts the code stream with a clear code. */
    public void start() {
        resetTable();
        emit(clearCode);
    }

    /** Codes the first count indexes. */
    public void writeRows(byte[] indexes, int count) {
        for (int i = 0; i < count; i++) {
            // Masking keeps every index below the clear code, so high bits cannot form a control
            // code.
            int c = indexes[i] & (clearCode - 1);
            if (prefix < 0) {
                prefix = c;
                continue;
            }
            // The current string's code shifted past the 8-bit index; codes stay below 4096, so
            // keys fit in 20 bits.
            int key = prefix << 8 | c;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            emit(prefix);
            table.put(key, nextCode++);
            // At 4096 the 12-bit code space is full: a clear code goes out and the table restarts
            // at clearCode + 2.
            if (nextCode == MAX_CODE) {
                emit(clearCode);
                resetTable();
            }
            prefix = c;
        }
    }

    /** Codes what is pending, ends the code stream and writes the block terminator. */
    public void finishRows(int rows) {
        // Later calls do nothing.
        if (finished) {
            return;
        }
        finished = true;
        if (prefix >= 0) {
            emit(prefix);
            // Counts the entry a decoder adds on reading this code, so the end code uses the width
            // the decoder expects.
            nextCode++;
        }
        emit(clearCode + 1);
        if (bitCount > 0) {
            // Leftover bits go out padded with zeros to a whole byte.
            putByte(bitBuffer & 0xFF);
        }
        flushBlock();
        // A zero-length sub-block ends the image data.
        output.writeBytes(new byte[] {0}, 1);
    }

    private void resetTable() {
        table.clear();
        nextCode = clearCode + 2;
    }

    /** Writes a code in the width the decoder reads it with. */
    private void emit(int code) {
        int width = codeSize + 1;
        // Grows once nextCode passes 1 << width, capped at 12; with codeSize 8, codes are 9 bits
        // while nextCode is at most 512.
        while ((1 << width) < nextCode && width < 12) {
            width++;
        }
        // Packed low bit first: the code lands above the bits already waiting.
        bitBuffer |= code << bitCount;
        bitCount += width;
        while (bitCount >= 8) {
            putByte(bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void putByte(int b) {
        // Index 0 is kept for the sub-block length, so data fills indexes 1 to 255.
        block[++blockLength] = (byte) b;
        if (blockLength == 255) {
            flushBlock();
        }
    }

    private void flushBlock() {
        if (blockLength > 0) {
            block[0] = (byte) blockLength;
            output.writeBytes(block, blockLength + 1);
            blockLength = 0;
        }
    }
}
