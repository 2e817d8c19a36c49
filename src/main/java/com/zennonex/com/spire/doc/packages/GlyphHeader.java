/*
 * Reads one glyph record of a TrueType glyf table from raw bytes: a header of contour count and
 * bounding box, then one of two bodies chosen by the sign of that count. GlyfTable.getGlyphHeader
 * calls parse with the glyph's offset from the loca table. A simple glyph's flags, x deltas and y
 * deltas are read in three passes into a GlyphData whose point coordinates stay relative to the
 * point before. A composite glyph becomes a linked chain of GlyphComponent objects, each with its
 * flags, glyph index and placement transform, and any trailing instructions go to the last
 * component. Parsed values are then only read through the getters.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * A glyph of the glyf table: its contour count and box, and either its outline (simple glyph) or
 * its chain of components (composite glyph, contour count below zero).
 */
public class GlyphHeader {
    private short numberOfContours;
    private short xMin;
    private short yMin;
    private short xMax;
    private short yMax;
    private GlyphData glyphData;
    private GlyphComponent components;

    /** Parses the glyph stored at the offset of the data. */
    public static GlyphHeader parse(byte[] data, int offset) {
        // Reading runs strictly in file order from the offset: contour count, the four box shorts,
        // then the body.
        SfntInput in = new SfntInput(data);
        in.setPosition(offset);
        GlyphHeader header = new GlyphHeader();
        header.numberOfContours = in.readShort();
        header.xMin = in.readShort();
        header.yMin = in.readShort();
        header.xMax = in.readShort();
        header.yMax = in.readShort();
        // Zero contours is a simple glyph with no points; only a negative count means composite.
        if (header.numberOfContours >= 0) {
            header.glyphData = readSimple(in, header.numberOfContours);
        } else {
            header.components = readComponents(in);
        }
        return header;
    }

    private static GlyphData readSimple(SfntInput in, int contours) {
        int[] endPoints = new int[contours];
        for (int i = 0; i < contours; i++) {
            endPoints[i] = in.readUnsignedShort();
        }
        byte[] instructions = new byte[in.readUnsignedShort()];
        for (int i = 0; i < instructions.length; i++) {
            instructions[i] = (byte) in.readUnsignedByte();
        }
        // Point count is the last contour's end index plus one, e.g. end points [3, 7] give 8
        // points.
        int count = contours == 0 ? 0 : endPoints[contours - 1] + 1;
        int[] flags = new int[count];
        for (int i = 0; i < count; i++) {
            int flag = in.readUnsignedByte();
            flags[i] = flag;
            // Bit 8 means repeat: the next byte says how many further points take the same flag,
            // e.g. flag 0x09 with repeat 3 covers four points. The loop stops at the point count
            // so a bad repeat cannot overrun the array.
            if ((flag & 8) != 0) {
                int repeat = in.readUnsignedByte();
                for (int r = 0; r < repeat && i + 1 < count; r++) {
                    flags[++i] = flag;
                }
            }
        }
        RawPoint[] points = new RawPoint[count];
        for (int i = 0; i < count; i++) {
            // Bit 1 of the flag marks the point as on the curve.
            points[i] = new RawPoint((short) 0, (short) 0, (flags[i] & 1) != 0);
        }
        // All x deltas come before all y deltas in the file, so the two loops cannot be merged.
        for (int i = 0; i < count; i++) {
            // Bits 2 and 16 govern x; bits 4 and 32 govern y.
            points[i].x = (short) readDelta(in, flags[i], 2, 16);
        }
        for (int i = 0; i < count; i++) {
            points[i].y = (short) readDelta(in, flags[i], 4, 32);
        }
        return new GlyphData(points, endPoints, instructions);
    }

    /** A coordinate delta: a byte signed by the same flag, a repeat of 0, or a signed word. */
    private static int readDelta(SfntInput in, int flag, int shortBit, int sameBit) {
        // A short vector is one unsigned byte whose sign comes from the same bit: flag 0x12 with
        // byte 5 gives +5, flag 0x02 with byte 5 gives -5.
        if ((flag & shortBit) != 0) {
            int value = in.readUnsignedByte();
            return (flag & sameBit) != 0 ? value : -value;
        }
        // Without the short bit, a set same bit means the coordinate repeats (delta 0) and reads
        // no bytes; otherwise a signed 16-bit delta follows.
        return (flag & sameBit) != 0 ? 0 : in.readShort();
    }

    private static GlyphComponent readComponents(SfntInput in) {
        GlyphComponent first = null;
        GlyphComponent last = null;
        int flags;
        // A do-while because a composite glyph has at least one component; the loop runs while
        // MORE_COMPONENTS is set.
        do {
            flags = in.readUnsignedShort();
            int glyphIndex = in.readUnsignedShort();
            int arg1;
            int arg2;
            if ((flags & GlyphFlags.ARG_1_AND_2_ARE_WORDS.getValue()) != 0) {
                arg1 = in.readShort();
                arg2 = in.readShort();
            } else {
                // Byte arguments are read unsigned and cast to byte, making them signed values
                // from -128 to 127.
                arg1 = (byte) in.readUnsignedByte();
                arg2 = (byte) in.readUnsignedByte();
            }
            float xx = 1;
            float xy = 0;
            float yx = 0;
            float yy = 1;
            // Only one scale form is read: uniform, separate x and y, or a full 2x2; with none the
            // identity scale stays.
            if ((flags & GlyphFlags.WE_HAVE_A_SCALE.getValue()) != 0) {
                xx = yy = f2dot14(in.readShort());
            } else if ((flags & GlyphFlags.WE_HAVE_X_AND_Y_SCALE.getValue()) != 0) {
                xx = f2dot14(in.readShort());
                yy = f2dot14(in.readShort());
            } else if ((flags & GlyphFlags.WE_HAVE_TWO_BY_TWO.getValue()) != 0) {
                xx = f2dot14(in.readShort());
                xy = f2dot14(in.readShort());
                yx = f2dot14(in.readShort());
                yy = f2dot14(in.readShort());
            }
            // arguments that are point numbers (not offsets) leave the component in place
            boolean offsets = (flags & GlyphFlags.ARGS_ARE_XY_VALUES.getValue()) != 0;
            Matrix2D transform = new Matrix2D(xx, xy, yx, yy, offsets ? arg1 : 0, offsets ? arg2 : 0);
            GlyphComponent component = new GlyphComponent(flags, glyphIndex, transform);
            if (first == null) {
                first = component;
            } else {
                last.setNext(component);
            }
            last = component;
        } while ((flags & GlyphFlags.MORE_COMPONENTS.getValue()) != 0);

        // After the loop flags holds the final component's flags, so its WE_HAVE_INSTRUCTIONS bit
        // decides whether a length-prefixed instruction block follows.
        if (last != null && (flags & GlyphFlags.WE_HAVE_INSTRUCTIONS.getValue()) != 0) {
            byte[] instructions = new byte[in.readUnsignedShort()];
            for (int i = 0; i < instructions.length; i++) {
                instructions[i] = (byte) in.readUnsignedByte();
            }
            last.setInstructions(instructions);
        }
        return first;
    }

    private static float f2dot14(short value) {
        // F2Dot14 fixed point: 16384 gives 1.0 and 8192 gives 0.5.
        return value / 16384f;
    }

    public short getNumberOfContours() {
        return numberOfContours;
    }

    public short getXMin() {
        return xMin;
    }

    public short getYMin() {
        return yMin;
    }

    public short getXMax() {
        return xMax;
    }

    public short getYMax() {
        return yMax;
    }

    /** The outline of a simple glyph; an empty outline for a composite one. */
    public GlyphData getGlyphData() {
        // A composite glyph gets a fresh empty outline, so callers never receive null.
        return glyphData != null ? glyphData : new GlyphData(new RawPoint[0], new int[0], new byte[0]);
    }

    /** The first component of a composite glyph, or null for a simple one. */
    public GlyphComponent getComponents() {
        return components;
    }
}
