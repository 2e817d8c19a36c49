package com.zennonex.com.spire.doc.packages;

/** The style properties of the page writer, each with its (hidden) name. */
public enum sprpef {
    spr__(sprkjm.spr___8949("")),
    spr__9(sprkjm.spr___8949("")),
    spr__10(sprkjm.spr___8949("")),
    spr__16(sprkjm.spr___8949("")),
    spr__117(sprkjm.spr___8949("")),
    spr__122(sprkjm.spr___8949("")),
    spr__123(sprkjm.spr___8949("")),
    spr__129(sprkjm.spr___8949("")),
    spr__131(sprkjm.spr___8949("")),
    spr__135(sprkjm.spr___8949("")),
    spr__137(sprkjm.spr___8949("")),
    spr__142(sprkjm.spr___8949("")),
    spr__144(sprkjm.spr___8949(""));

    /**
     * Each constant holds its name exactly as the string holder gives it back, and text() returns
     * that value unchanged.
     */
    private final String text;

    sprpef(String text) {
        this.text = text;
    }

    /** The name as written. */
    public String text() {
        return text;
    }
}
