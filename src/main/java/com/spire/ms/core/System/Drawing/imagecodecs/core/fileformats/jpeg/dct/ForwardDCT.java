/*
 * Turns the sample blocks of a minimum coded unit into quantized DCT coefficients using
 * fixed-point integer arithmetic. initTables must run first. It builds, per quantization table id,
 * a copy of the table scaled by 8 to match the output scale of fdct, and it records which table
 * each block position in the MCU uses, following the frame's component order and sampling factors.
 * forwardDCT then, for each block, subtracts 128 from the samples, runs the two-pass row and
 * column transform, divides by the scaled table with rounding, and writes the coefficients back
 * into that block. reset drops the scaled tables so that initTables rebuilds them.
 */
package com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.dct;

import com.zennonex.com.spire.doc.packages.DctBlock;
import com.spire.doc.packages.FrameComponent;
import com.spire.doc.packages.FrameInfo;
import com.zennonex.com.spire.doc.packages.JpegConstants;
import com.zennonex.com.spire.doc.packages.Mcu;
import com.spire.doc.packages.QuantizationTable;
import com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.constants.JpegUtils;

public class ForwardDCT {
    private final FrameInfo frameInfo;
    /**
     * Indexed by quantization table id, so ids must be 0..3.
     */
    private final int[][] scaledQuantTables = new int[4][];
    /**
     * The table for each block position in an MCU, filled by initTables in component order. The
     * sum of h*v sampling factors over all components must not exceed 10.
     */
    private final QuantizationTable[] blockTables = new QuantizationTable[10];

    public ForwardDCT(FrameInfo frameInfo) {
        this.frameInfo = frameInfo;
        for (int i = 0; i < 4; i++) {
            scaledQuantTables[i] = null;
        }
    }

    /**
     * Two-pass integer DCT, done in place on one row-major block. The row pass keeps PASS1_BITS
     * extra bits and the column pass drops them, leaving outputs eight times a true DCT. For a
     * flat block of value v, the row pass puts 32v at index 0 of each row, and the column pass
     * gives DC = descale(256v, 2) = 64v with every other coefficient 0.
     */
    private static int[] fdct(int[] data)
    {
        int tmp0, tmp1, tmp2, tmp3, tmp4, tmp5, tmp6, tmp7;
        int tmp10, tmp11, tmp12, tmp13;
        int z1, z2, z3, z4, z5;
    /* Pass 1: process rows.
     * Note results are scaled up by sqrt(8) compared to a true DCT;
     * furthermore, we scale the results by 2**PASS1_BITS.
     * cK represents sqrt(2) * cos(K*pi/16).
     */

        int dataOffset = 0;
        for (int ctr = JpegConstants.BLOCK_SIZE - 1; ctr >= 0; ctr--)
        {
            // Butterfly: the sums feed the even coefficients 0, 2, 4 and 6, and the differences
            // feed the odd ones 1, 3, 5 and 7.
            tmp0 = data[dataOffset+0] + data[dataOffset+7];
            tmp7 = data[dataOffset+0] - data[dataOffset+7];
            tmp1 = data[dataOffset+1] + data[dataOffset+6];
            tmp6 = data[dataOffset+1] - data[dataOffset+6];
            tmp2 = data[dataOffset+2] + data[dataOffset+5];
            tmp5 = data[dataOffset+2] - data[dataOffset+5];
            tmp3 = data[dataOffset+3] + data[dataOffset+4];
            tmp4 = data[dataOffset+3] - data[dataOffset+4];

            /* Even part */
            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;

            // These two outputs involve no multiply, so they are shifted up by PASS1_BITS. That
            // matches the products, which are descaled by only CONST_BITS - PASS1_BITS.
            data[dataOffset+0] = (tmp10 + tmp11) << PASS1_BITS;
            data[dataOffset+4] = (tmp10 - tmp11) << PASS1_BITS;

            z1 = (tmp12 + tmp13) * FIX_0_541196100;
            data[dataOffset+2] = JpegUtils.descale(z1 + tmp13 * FIX_0_765366865, CONST_BITS - PASS1_BITS);
            data[dataOffset+6] = JpegUtils.descale(z1 + tmp12 * -FIX_1_847759065, CONST_BITS - PASS1_BITS);

            /* Odd part */

            z1 = tmp4 + tmp7;
            z2 = tmp5 + tmp6;
            z3 = tmp4 + tmp6;
            z4 = tmp5 + tmp7;
            z5 = (z3 + z4) * FIX_1_175875602; /* sqrt(2) * c3 */

            tmp4 *= FIX_0_298631336; /* sqrt(2) * (-c1+c3+c5-c7) */
            tmp5 *= FIX_2_053119869; /* sqrt(2) * ( c1+c3-c5+c7) */
            tmp6 *= FIX_3_072711026; /* sqrt(2) * ( c1+c3+c5-c7) */
            tmp7 *= FIX_1_501321110; /* sqrt(2) * ( c1+c3-c5-c7) */
            z1 *= -FIX_0_899976223;  /* sqrt(2) * (c7-c3) */
            z2 *= -FIX_2_562915447;  /* sqrt(2) * (-c1-c3) */
            z3 *= -FIX_1_961570560;  /* sqrt(2) * (-c3-c5) */
            z4 *= -FIX_0_390180644;  /* sqrt(2) * (c5-c3) */

            z3 += z5;
            z4 += z5;

            data[dataOffset+7] = JpegUtils.descale(tmp4 + z1 + z3, CONST_BITS - PASS1_BITS);
            data[dataOffset+5] = JpegUtils.descale(tmp5 + z2 + z4, CONST_BITS - PASS1_BITS);
            data[dataOffset+3] = JpegUtils.descale(tmp6 + z2 + z3, CONST_BITS - PASS1_BITS);
            data[dataOffset+1] = JpegUtils.descale(tmp7 + z1 + z4, CONST_BITS - PASS1_BITS);

            dataOffset += JpegConstants.BLOCK_SIZE; /* advance pointer to next row */
        }

    /* Pass 2: process columns.
     * We remove the PASS1_BITS scaling, but leave the results scaled up
     * by an overall factor of 8.
     */
        dataOffset = 0;
        for (int ctr = JpegConstants.BLOCK_SIZE - 1; ctr >= 0; ctr--)
        {
            // The same butterfly runs down a column. A stride of BLOCK_SIZE steps one row, and
            // dataOffset moves one column per iteration.
            tmp0 = data[dataOffset + JpegConstants.BLOCK_SIZE * 0] + data[dataOffset + JpegConstants.BLOCK_SIZE * 7];
            tmp7 = data[dataOffset + JpegConstants.BLOCK_SIZE * 0] - data[dataOffset + JpegConstants.BLOCK_SIZE * 7];
            tmp1 = data[dataOffset + JpegConstants.BLOCK_SIZE * 1] + data[dataOffset + JpegConstants.BLOCK_SIZE * 6];
            tmp6 = data[dataOffset + JpegConstants.BLOCK_SIZE * 1] - data[dataOffset + JpegConstants.BLOCK_SIZE * 6];
            tmp2 = data[dataOffset + JpegConstants.BLOCK_SIZE * 2] + data[dataOffset + JpegConstants.BLOCK_SIZE * 5];
            tmp5 = data[dataOffset + JpegConstants.BLOCK_SIZE * 2] - data[dataOffset + JpegConstants.BLOCK_SIZE * 5];
            tmp3 = data[dataOffset + JpegConstants.BLOCK_SIZE * 3] + data[dataOffset + JpegConstants.BLOCK_SIZE * 4];
            tmp4 = data[dataOffset + JpegConstants.BLOCK_SIZE * 3] - data[dataOffset + JpegConstants.BLOCK_SIZE * 4];

            /* Even part */
            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;

            // Unmultiplied terms lose PASS1_BITS and products lose CONST_BITS + PASS1_BITS,
            // bringing every output back to the common 8x scale.
            data[dataOffset + JpegConstants.BLOCK_SIZE * 0] = JpegUtils.descale(tmp10 + tmp11, PASS1_BITS);
            data[dataOffset + JpegConstants.BLOCK_SIZE * 4] = JpegUtils.descale(tmp10 - tmp11, PASS1_BITS);

            z1 = (tmp12 + tmp13) * FIX_0_541196100;
            data[dataOffset + JpegConstants.BLOCK_SIZE * 2] = JpegUtils.descale(z1 + tmp13 * FIX_0_765366865, CONST_BITS + PASS1_BITS);
            data[dataOffset + JpegConstants.BLOCK_SIZE * 6] = JpegUtils.descale(z1 + tmp12 * -FIX_1_847759065, CONST_BITS + PASS1_BITS);

            /* Odd part */

            z1 = tmp4 + tmp7;
            z2 = tmp5 + tmp6;
            z3 = tmp4 + tmp6;
            z4 = tmp5 + tmp7;
            z5 = (z3 + z4) * FIX_1_175875602; /* sqrt(2) * c3 */

            tmp4 *= FIX_0_298631336; /* sqrt(2) * (-c1+c3+c5-c7) */
            tmp5 *= FIX_2_053119869; /* sqrt(2) * ( c1+c3-c5+c7) */
            tmp6 *= FIX_3_072711026; /* sqrt(2) * ( c1+c3+c5-c7) */
            tmp7 *= FIX_1_501321110; /* sqrt(2) * ( c1+c3-c5-c7) */
            z1 *= -FIX_0_899976223;  /* sqrt(2) * (c7-c3) */
            z2 *= -FIX_2_562915447;  /* sqrt(2) * (-c1-c3) */
            z3 *= -FIX_1_961570560;  /* sqrt(2) * (-c3-c5) */
            z4 *= -FIX_0_390180644;  /* sqrt(2) * (c5-c3) */

            z3 += z5;
            z4 += z5;

            data[dataOffset + JpegConstants.BLOCK_SIZE * 7] = JpegUtils.descale(tmp4 + z1 + z3, CONST_BITS + PASS1_BITS);
            data[dataOffset + JpegConstants.BLOCK_SIZE * 5] = JpegUtils.descale(tmp5 + z2 + z4, CONST_BITS + PASS1_BITS);
            data[dataOffset + JpegConstants.BLOCK_SIZE * 3] = JpegUtils.descale(tmp6 + z2 + z3, CONST_BITS + PASS1_BITS);
            data[dataOffset + JpegConstants.BLOCK_SIZE * 1] = JpegUtils.descale(tmp7 + z1 + z4, CONST_BITS + PASS1_BITS);

            ++dataOffset; /* advance pointer to next column */
        }

        return data;
    }

    /**
     * Transforms and quantizes each block of the MCU in place, and returns the MCU's own block
     * array. It needs initTables first, because the scaled tables and blockTables are filled only
     * there.
     */
    public DctBlock[] forwardDCT(Mcu MCU)
    {
        for (int i = 0; i < MCU.getBlocks().length; i++)
        {
            int[] da = new int[JpegConstants.BLOCK_LENGTH];
            for (int da_i = 0; da_i < JpegConstants.BLOCK_LENGTH; da_i++)
            {
                // Subtracting 128 centres samples in 0..255 on zero, so a flat mid-grey block of
                // 128 gives a DC of 0.
                da[da_i] = MCU.getBlocks()[i].getData()[da_i] - 128; //Level shifting
            }

            da = fdct(da);

            for (int j = 0; j < JpegConstants.BLOCK_LENGTH; j++)
            {
                // q is the table entry times 8, which cancels the 8x gain of fdct. For example, a
                // flat block of 138 gives DC 640; with a table entry of 16, q = 128, n = 640 + 64
                // = 704, and the coefficient is 704 / 128 = 5.
                int q = scaledQuantTables[blockTables[i].getTableId() & 0xff][j];
                int n = da[j];
                int nq;

                // A negative value is rounded on its magnitude and then negated, so -640 quantizes
                // to -5 just as 640 gives 5. Any magnitude still below q after adding half of q
                // gives 0.
                if (n < 0)
                {
                    n = -n;
                    n += (q >> 1);
                    nq = (n >= q) ? (n / q) : 0;
                    nq = -nq;
                }
                else
                {
                    /* Round to nearest integer.
                     * Since C does not specify the direction of rounding for divide
                     * of negative numbers, we play it safe by testing for negative.
                     * We round towards zero in any case rather than rounding down.
                     */
                    n += (q >> 1);
                    nq = (n >= q) ? (n / q) : 0;
                }

                MCU.getBlocks()[i].getData()[j] = (short) nq; //Write quantized coefficient
            }
        }

        return MCU.getBlocks();
    }

    /**
     * Looks up each component's table by component id. It builds the 8x copy once per table id, so
     * components sharing a table share the copy, then appends that table v*h times to blockTables.
     * With Y at 2x2 and Cb and Cr at 1x1, positions 0 to 3 get Y's table, 4 gets Cb's and 5 gets
     * Cr's. index restarts at 0 on each call, so a second call overwrites the earlier positions.
     */
    public void initTables()
    {
        int index = 0;
        for (int c = 0; c < frameInfo.getFrameHeader().getComponents().length; c++)
        {
            FrameComponent comp = frameInfo.getFrameHeader().getComponents()[c];
            byte compid = comp.getComponentId();
            QuantizationTable st = frameInfo.getQuantizationTables().get_Item(Byte.valueOf(compid));

            // A slot already filled is kept, so a changed table under the same id takes effect
            // only after reset clears the slots.
            if (scaledQuantTables[st.getTableId()&0xFF] == null)
            {
                scaledQuantTables[st.getTableId()&0xFF] = new int[JpegConstants.BLOCK_LENGTH];

                // scaled by 8 to match the scaling of the DCT output
                for (int i = 0; i < JpegConstants.BLOCK_LENGTH; i++)
                {
                    // Entries are read as unsigned 16-bit values before the shift by 3.
                    scaledQuantTables[st.getTableId()&0xFF][i] = (st.entries[i] & 0xFFFF) << 3;
                }
            }

            for (int v = 0; v < (comp.getVerticalSamplingFactor() & 0xFF); v++)
            {
                for (int h = 0; h < (comp.getHorizontalSamplingFactor() & 0xFF); h++)
                {
                    blockTables[index] = st;
                    index++;
                }
            }
        }
    }

    /** Builds the tables afresh for the frame's current components. */
    public void reset()
    {
        // Clearing is needed because initTables skips every table id whose slot is not null.
        java.util.Arrays.fill(scaledQuantTables, null);
        initTables();
    }

    /**
     * CONST_BITS is the number of fractional bits in the FIX constants. PASS1_BITS is the extra
     * precision carried from the row pass into the column pass.
     */
    private static final int CONST_BITS = 13;
    private static final int PASS1_BITS = 2;

    /**
     * Each FIX value is its real factor times 2^13, rounded. For example, 0.541196100 * 8192 ≈
     * 4433.4 gives 4433.
     */
    private static final int FIX_0_298631336 = 2446; /* FIX(0.298631336) */
    private static final int FIX_0_390180644 = 3196; /* FIX(0.390180644) */
    private static final int FIX_0_541196100 = 4433; /* FIX(0.541196100) */
    private static final int FIX_0_765366865 = 6270; /* FIX(0.765366865) */
    private static final int FIX_0_899976223 = 7373; /* FIX(0.899976223) */

    private static final int FIX_1_175875602 = 9633; /* FIX(1.175875602) */
    private static final int FIX_1_501321110 = 12299; /* FIX(1.501321110) */

    private static final int FIX_1_847759065 = 15137; /* FIX(1.847759065) */
    private static final int FIX_1_961570560 = 16069; /* FIX(1.961570560) */

    private static final int FIX_2_053119869 = 16819; /* FIX(2.053119869) */
    private static final int FIX_2_562915447 = 20995; /* FIX(2.562915447) */
    private static final int FIX_3_072711026 = 25172; /* FIX(3.072711026) */
}
