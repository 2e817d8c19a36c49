/*
 * Pairs one QualityParam kind with its int value as a fixed encoder setting; the value is not
 * range-checked.
 */
package com.zennonex.com.spire.doc.packages;

/** One setting of an image encoder. */
public class EncoderParameter {

    private final QualityParam kind;
    private final int value;

    public EncoderParameter(QualityParam kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    public QualityParam getKind() {
        return kind;
    }

    public int getValue() {
        return value;
    }
}
