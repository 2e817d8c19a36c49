/*
 * Holds the description of one flag: its tag, type, bit, read and write counts, and two booleans,
 * all set by the constructor; only the name can change later.
 */
package com.zennonex.com.spire.doc.packages;

public class FlagEntry {
    private String name;
    private short bit;
    private boolean passCount;
    private short readCount;
    private short writeCount;
    private boolean okToChange;
    /**
     * NONE, ALL and HALF are sentinel short values that nothing in this class compares against.
     */
    public static final short NONE = -3;
    private FlagType type;
    public static final short ALL = -1;
    public static final short HALF = -2;
    private FlagTag tag;

    /**
     * Returns the passCount constructor argument; bit plays no part.
     */
    public boolean isFlagSet() {
        return this.passCount;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // The name is used only when bit is 65 and the name is non-empty; a null name here throws,
        // and otherwise tag must be non-null.
        if (this.bit == 65 && this.name.length() != 0) {
            return this.name;
        } else {
            return this.tag.toString();
        }
    }

    public boolean isOkToChange() {
        return this.okToChange;
    }

    public short getReadCount() {
        return this.readCount;
    }

    public short getWriteCount() {
        return this.writeCount;
    }

    public short getBit() {
        return this.bit;
    }

    public void setName(String value) {
        this.name = value;
    }

    public FlagEntry(FlagTag tag, short readCount, short writeCount,
            FlagType type, short bit, boolean okToChange,
            boolean passCount, String name) {
        this.tag = tag;
        this.readCount = readCount;
        this.writeCount = writeCount;
        this.type = type;
        this.bit = bit;
        this.okToChange = okToChange;
        this.passCount = passCount;
        this.name = name;
    }

    public FlagTag getTag() {
        return this.tag;
    }

    public FlagType getType() {
        return this.type;
    }

}
