package com.zennonex.com.spire.doc.packages;

/** How ruby text lines up over its base text. */
public enum ParagraphAlignment {
    /**
     * Ordinals follow declaration order, from Left (0) to DistributeLetter (4).
     */
    Left,
    Center,
    Right,
    DistributeSpace,
    DistributeLetter
}
