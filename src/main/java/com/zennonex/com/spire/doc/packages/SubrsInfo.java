package com.zennonex.com.spire.doc.packages;

/** The biases added to subroutine numbers, from the number of global and local subroutines. */
public class SubrsInfo {
    private final int globalCount;
    private final int localCount;

    public SubrsInfo(int globalCount, int localCount) {
        this.globalCount = globalCount;
        this.localCount = localCount;
    }

    public int getGlobalBias() {
        return bias(globalCount);
    }

    public int getLocalBias() {
        return bias(localCount);
    }

    /** The bias of Type 2 charstrings: 107, 1131 or 32768 by the number of subroutines. */
    static int bias(int count) {
        // 1239 subroutines give 107, 1240 give 1131 and 33900 give 32768. The bias is added to a
        // charstring's subroutine number, so with bias 107 the number -107 selects subroutine 0.
        if (count < 1240) {
            return 107;
        }
        if (count < 33900) {
            return 1131;
        }
        return 32768;
    }
}
