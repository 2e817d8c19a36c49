package com.zennonex.com.spire.doc.packages;

/** The colour of rendered text or shapes: a colour, or none. */
public final class spryqm {
    /** No colour. */
    public static final spryqm spr__103 = new spryqm(sprodw.getEmpty());

    private final sprodw color;

    /**
     * Private: instances come only from spr___19851 or the shared constant.
     */
    private spryqm(sprodw color) {
        this.color = color;
    }

    /** The rendering colour of a colour. */
    public static spryqm spr___19851(sprodw color) {
        // Null and empty colours both map to the shared no-colour instance.
        return color == null || color.spr___542() ? spr__103 : new spryqm(color);
    }

    /** The colour. */
    public sprodw spr____1870() {
        return color;
    }

    /** Alpha. */
    public int spr___9() {
        return color.spr___9();
    }

    /** Red. */
    public int spr___6587() {
        return color.spr___6587();
    }

    /** Green. */
    public int spr___8264() {
        return color.spr___8264();
    }

    /** Blue. */
    public int spr___58() {
        return color.spr___58();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows the wrapped colour, so two wrappers of equal colours are equal.
        return obj instanceof spryqm && ((spryqm) obj).color.equals(color);
    }

    @Override
    public int hashCode() {
        return color.hashCode();
    }
}
