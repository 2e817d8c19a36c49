/*
 * Holds the fields of an OLE object record and moves them to and from a binary stream in a fixed
 * layout. The layout is kind and style as 16-bit values, then length and offset as 32-bit values
 * through IntegerCodec, then ten padding bytes, the four FixedReader blocks, and four closing
 * padding bytes. readFrom and writeTo follow the same order step for step, so a change to one
 * needs the same change in the other.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * Record describing an OLE object.
 */
public class OleObjectRecord extends RecordBase {

    /**
     * Object kind
     */
    private short kind;

    /**
     * Style
     */
    private short style;

    /**
     * Length of data
     */
    private int length;

    /**
     * Offset of data
     */
    private int offset;

    /**
     * Margin
     */
    private FixedReader margin = new FixedReader();

    /**
     * Original dimensions
     */
    private FixedReader origin = new FixedReader();

    /**
     * Bounds
     */
    private FixedReader bounds = new FixedReader();

    /**
     * Extent
     */
    private FixedReader extent = new FixedReader();

    public FixedReader getBounds() {

        return bounds;
    }

    /**
     * Replaces the extent block that readFrom and writeTo use; a null here makes both of them
     * throw when they reach extent.
     */
    public void setExtent(FixedReader value) {

        this.extent = value;
    }

    public void setKind(short value) {

        this.kind = value;
    }

    public void setStyle(short value) {

        this.style = value;

    }

    public void setOffset(int value) {

        this.offset = value;

    }

    public FixedReader getMargin() {
        return this.margin;

    }

    public short getStyle() {
        return this.style;

    }

    public int getOffset() {
        return this.offset;

    }

    @Override
    public void readFrom(BinaryStreamReader reader) {
        setKind(reader.readInt16());
        setStyle(reader.readInt16());

        // If reading length or offset throws, the exception is only printed and reading goes on,
        // so those fields keep their earlier values.
        try {
            setLength(IntegerCodec.readInt32(reader));
            setOffset(IntegerCodec.readInt32(reader));
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Not used
        reader.skip(10);
        // The blocks are read in the order margin, origin, bounds, extent, which writeTo mirrors.
        getMargin().read(reader);
        getOrigin().read(reader);
        getBounds().read(reader);
        getExtent().read(reader);
        // Not used
        reader.skip(4);
    }

    public FixedReader getExtent() {
        return extent;

    }

    public void setLength(int value) {
        length = value;

    }

    public void setOrigin(FixedReader value) {
        origin = value;

    }

    public FixedReader getOrigin() {
        return origin;

    }

    public void setMargin(FixedReader value) {
        margin = value;

    }

    @Override
    public void writeTo(BinaryStreamWriter writer) {
        writer.writeInt16(getKind());
        writer.writeInt16(getStyle());
        try {
            IntegerCodec.writeInt32(writer, getLength());
            IntegerCodec.writeInt32(writer, getOffset());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These ten zero bytes fill the span that readFrom skips after the offset.
        writer.writeBytes(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
        getMargin().write(writer);
        getOrigin().write(writer);
        getBounds().write(writer);
        getExtent().write(writer);
        // These four trailing zero bytes match the final skip in readFrom.
        writer.writeBytes(new byte[] { 0, 0, 0, 0 });

    }

    public int getLength() {
        return this.length;

    }

    public short getKind() {
        return this.kind;

    }

    public void setBounds(FixedReader value) {

        bounds = value;
    }

}
