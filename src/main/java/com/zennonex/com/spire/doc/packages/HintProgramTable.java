package com.zennonex.com.spire.doc.packages;

/** The font program table (fpgm): the instructions that define the hinting functions of a font. */
public class HintProgramTable {
    private final byte[] program;

    public HintProgramTable(byte[] program) {
        // The array is stored as given, not copied.
        this.program = program;
    }

    /** The instructions of the font program; empty when the font defines none. */
    public byte[] getAttachPoints() {
        // This is the stored array itself, so changes made through it show in this table.
        return program;
    }
}
