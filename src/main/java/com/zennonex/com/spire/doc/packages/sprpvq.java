package com.zennonex.com.spire.doc.packages;

/**
 * The content of a colour profile tag: its type signature and, for the numeric types
 * (XYZType, curveType, parametricCurveType, s15Fixed16ArrayType), its numbers.
 */
public class sprpvq {

    static final int TYPE_XYZ = 0x58595A20;
    static final int TYPE_CURVE = 0x63757276;
    static final int TYPE_PARAMETRIC = 0x70617261;
    static final int TYPE_S15FIXED16 = 0x73663332;
    static final int TYPE_LUT8 = 0x6D667431;
    static final int TYPE_LUT16 = 0x6D667432;
    static final int TYPE_LUT_A_TO_B = 0x6D414220;
    static final int TYPE_LUT_B_TO_A = 0x6D424120;

    private static final int[] PARAMETRIC_COUNTS = {1, 3, 4, 5, 7};

    private int type;
    private double[] values = new double[0];

    /** The handler for a tag of type {@code typeCode}. */
    public static sprpvq spr___7886(int typeCode) {
        switch (typeCode) {
            case TYPE_LUT8:
            case TYPE_LUT16:
            case TYPE_LUT_A_TO_B:
            case TYPE_LUT_B_TO_A:
                return new sprpwq();
            default:
                return new sprpvq();
        }
    }

    /** Reads the tag from its start: type signature, four reserved bytes, then the content. */
    public void spr___11822(sprubr reader) {
        type = (int) reader.spr___29659();
        reader.spr___29659();
        readContent(reader);
    }

    protected void readContent(sprubr reader) {
        switch (type) {
            case TYPE_XYZ:
                values = new double[] {fixed(reader), fixed(reader), fixed(reader)};
                break;
            case TYPE_CURVE: {
                int count = (int) reader.spr___29659();
                values = new double[count];
                for (int i = 0; i < count; i++) {
                    // one entry is a gamma in u8Fixed8, more are samples of the curve
                    values[i] = count == 1 ? reader.spr___29665() / 256.0 : reader.spr___29665() / 65535.0;
                }
                break;
            }
            case TYPE_PARAMETRIC: {
                int function = reader.spr___29665();
                reader.spr___29665();
                int count = function < PARAMETRIC_COUNTS.length ? PARAMETRIC_COUNTS[function] : 0;
                values = new double[count];
                for (int i = 0; i < count; i++) {
                    values[i] = fixed(reader);
                }
                break;
            }
            default:
                break;
        }
    }

    /** A signed 15.16 fixed-point number. */
    static double fixed(sprubr reader) {
        return (int) reader.spr___29659() / 65536.0;
    }
}
