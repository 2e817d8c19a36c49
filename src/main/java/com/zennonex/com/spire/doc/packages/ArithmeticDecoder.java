/*
 * Decodes bits from a ReaderSource with an adaptive binary arithmetic decoder. configure sets up
 * one packed state entry per context, commit reads the first bytes into the code register, and
 * each decodeGeneric call then decodes one bit and updates the entry of its context. The registers
 * a, c, ct and last are shared by byteIn and decode, so commit must run before the first decode.
 */
package com.zennonex.com.spire.doc.packages;

/** The adaptive binary arithmetic (MQ) decoder of JBIG2 (ITU-T T.88 annex E) with the generic region contexts. */
public class ArithmeticDecoder {

    /**
     * Probability value per state, indexed by the state held in a context entry (47 states, 0 to
     * 46); decode subtracts it from A.
     */
    private static final int[] QE = {
        0x5601, 0x3401, 0x1801, 0x0AC1, 0x0521, 0x0221, 0x5601, 0x5401, 0x4801, 0x3801, 0x3001, 0x2401,
        0x1C01, 0x1601, 0x5601, 0x5401, 0x5101, 0x4801, 0x3801, 0x3401, 0x3001, 0x2801, 0x2401, 0x2201,
        0x1C01, 0x1801, 0x1601, 0x1401, 0x1201, 0x1101, 0x0AC1, 0x09C1, 0x08A1, 0x0521, 0x0441, 0x02A1,
        0x0221, 0x0141, 0x0111, 0x0085, 0x0049, 0x0025, 0x0015, 0x0009, 0x0005, 0x0001, 0x5601
    };
    /**
     * Next state after a more-probable decision; entry 46 maps to itself, so the last state stays
     * put.
     */
    private static final int[] NMPS = {
        1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
        25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 45, 46
    };
    /**
     * Next state after a less-probable decision.
     */
    private static final int[] NLPS = {
        1, 6, 9, 12, 29, 33, 6, 14, 14, 14, 17, 18, 20, 21, 14, 14, 15, 16, 17, 18, 19, 19, 20, 21,
        22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 46
    };

    private final ReaderSource input;
    /** Per context: state index in bits 1.., the more probable symbol in bit 0. */
    private int[] genericStats = new int[0];
    private int a;
    private int c;
    private int ct;

    public ArithmeticDecoder(ReaderSource input) {
        this.input = input;
    }

    /** Resets the generic region contexts for a template, or takes them over from earlier statistics. */
    public void configure(int template, int[] previous) {
        // Context counts: template 0 gives 65536 entries, template 1 gives 8192, and any other
        // value gives 1024.
        int size = template == 0 ? 1 << 16 : template == 1 ? 1 << 13 : 1 << 10;
        if (previous != null && previous.length == size) {
            // Earlier statistics are reused only when the size matches, and they are cloned so
            // decoding never changes the caller's array.
            genericStats = previous.clone();
        } else {
            genericStats = new int[size];
        }
    }

    /** Starts decoding at the current position of the input (INITDEC); C is kept inverted as in T.88. */
    public void commit() {
        int b = input.readByte();
        // The first byte goes into bits 16 to 23 inverted, and byteIn adds the next one; the shift
        // by 7 and ct minus 7 leave room for the first renormalisation.
        c = (b ^ 0xFF) << 16;
        byteIn(b);
        c <<= 7;
        ct -= 7;
        a = 0x8000;
    }

    /** Decodes one bit in a generic region context. */
    public int decodeGeneric(int context) {
        return decode(genericStats, context);
    }

    private int last;

    private void byteIn(int current) {
        if (current == 0xFF) {
            int next = input.peekByte(0);
            // After 0xFF, a following byte above 0x8F is a marker: it is not consumed, C gets no
            // new bits, and ct is reset to 8.
            if (next > 0x8F) {
                ct = 8;
                last = 0xFF;
            } else {
                last = input.readByte();
                // Otherwise the byte after 0xFF carries only 7 bits, so it is shifted by 9 and ct
                // becomes 7.
                c += 0xFE00 - (last << 9);
                ct = 7;
            }
        } else {
            last = input.readByte();
            c += 0xFF00 - (last << 8);
            ct = 8;
        }
    }

    private int decode(int[] stats, int cx) {
        // Entry 13, for example, gives state 6 and MPS 1.
        int state = stats[cx] >> 1;
        int mps = stats[cx] & 1;
        int qe = QE[state];
        int d;
        a -= qe;
        if ((c >>> 16) < a) {
            // A still at or above 0x8000 needs no renormalisation, so the context keeps its state.
            if ((a & 0x8000) != 0) {
                return mps;
            }
            // MPS exchange
            if (a < qe) {
                d = 1 - mps;
                // States 0, 6 and 14 flip the MPS when the less probable symbol is decoded.
                if (state == 0 || state == 6 || state == 14) {
                    mps = 1 - mps;
                }
                state = NLPS[state];
            } else {
                d = mps;
                state = NMPS[state];
            }
        } else {
            c -= a << 16;
            // LPS exchange
            if (a < qe) {
                d = mps;
                state = NMPS[state];
            } else {
                d = 1 - mps;
                if (state == 0 || state == 6 || state == 14) {
                    mps = 1 - mps;
                }
                state = NLPS[state];
            }
            a = qe;
        }
        stats[cx] = (state << 1) | mps;
        // Doubles A and C until bit 15 of A is set, taking in a new byte whenever ct reaches 0.
        do {
            if (ct == 0) {
                byteIn(last);
            }
            a <<= 1;
            c <<= 1;
            ct--;
        } while ((a & 0x8000) == 0);
        return d;
    }
}
