package com.zennonex.com.spire.doc.packages;

/** The preset texture a picture fill stands for; None for a picture of its own. */
public enum PresetTexture {
    None(0);

    private final int value;

    PresetTexture(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
