package com.zennonex.com.spire.doc.packages;

/** One component of a composite glyph; the components of a glyph form a chain. */
public class GlyphComponent {
    private final int flags;
    private final int glyphIndex;
    private final Matrix2D transform;
    /**
     * Starts empty, not null, so the instruction getters work on components that have no
     * instructions.
     */
    private byte[] instructions = new byte[0];
    private GlyphComponent next;

    public GlyphComponent(int flags, int glyphIndex, Matrix2D transform) {
        this.flags = flags;
        this.glyphIndex = glyphIndex;
        this.transform = transform;
    }

    public int getFlags() {
        return flags;
    }

    public int getGlyphIndex() {
        return glyphIndex;
    }

    /** The placement of the component glyph: its scale and offset. */
    public Matrix2D getTransform() {
        return transform;
    }

    public int getInstructionLength() {
        return instructions.length;
    }

    public byte getInstruction(int index) {
        // An index outside 0 to getInstructionLength() - 1 throws ArrayIndexOutOfBoundsException.
        return instructions[index];
    }

    /**
     * Package-private, so only code in this package sets the instructions and links the chain.
     */
    void setInstructions(byte[] instructions) {
        this.instructions = instructions;
    }

    public GlyphComponent getNext() {
        return next;
    }

    void setNext(GlyphComponent next) {
        this.next = next;
    }
}
