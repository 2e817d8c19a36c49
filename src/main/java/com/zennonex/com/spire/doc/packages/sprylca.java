package com.zennonex.com.spire.doc.packages;

/** The filter of the styles pane: a bit mask of the kinds of styles and formatting it lists. */
public class sprylca {

    /**
     * One bit per setter below, 0x0001 through 0x2000. The fourteen bits never overlap, so each
     * setter leaves the others' choices alone.
     */
    private int mask;

    /** A filter with the given bits set. */
    public sprylca(int mask) {
        // Bits no setter names are kept as given.
        this.mask = mask;
    }

    private void set(int bit, boolean value) {
        // Sets or clears one bit and keeps the rest: with mask 0x0003, clearing 0x0002 gives
        // 0x0001, and setting it again gives 0x0003.
        mask = value ? (mask | bit) : (mask & ~bit);
    }

    /** Sets whether the pane lists all styles. */
    public void spr_____24136(boolean value) {
        set(0x0001, value);
    }

    /** Sets whether the pane lists custom styles. */
    public void spr_____24124(boolean value) {
        set(0x0002, value);
    }

    /** Sets whether the pane lists latent styles. */
    public void spr_____24139(boolean value) {
        set(0x0004, value);
    }

    /** Sets whether the pane lists styles in use. */
    public void spr_____24114(boolean value) {
        set(0x0008, value);
    }

    /** Sets whether the pane lists heading styles. */
    public void spr_____24117(boolean value) {
        set(0x0010, value);
    }

    /** Sets whether the pane lists numbering styles. */
    public void spr_____24132(boolean value) {
        set(0x0020, value);
    }

    /** Sets whether the pane lists table styles. */
    public void spr_____24129(boolean value) {
        set(0x0040, value);
    }

    /** Sets whether the pane lists direct formatting of runs. */
    public void spr_____24119(boolean value) {
        set(0x0080, value);
    }

    /** Sets whether the pane lists direct formatting of paragraphs. */
    public void spr______788(boolean value) {
        set(0x0100, value);
    }

    /** Sets whether the pane lists direct formatting of numbering. */
    public void spr_____24120(boolean value) {
        set(0x0200, value);
    }

    /** Sets whether the pane lists direct formatting of tables. */
    public void spr_____24121(boolean value) {
        set(0x0400, value);
    }

    /** Sets whether the pane lists the clear formatting entry. */
    public void spr_____24135(boolean value) {
        set(0x0800, value);
    }

    /** Sets whether the pane lists the first three heading styles. */
    public void spr_____24138(boolean value) {
        set(0x1000, value);
    }

    /** Sets whether the pane lists only visible styles. */
    public void spr_____24130(boolean value) {
        set(0x2000, value);
    }
}
