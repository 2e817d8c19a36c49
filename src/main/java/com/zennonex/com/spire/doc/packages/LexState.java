package com.zennonex.com.spire.doc.packages;

/** The start conditions of the formula lexer; the index selects the start state. */
public enum LexState {
    INITIAL(0),
    ALTERNATE(1),
    COLLECTING(2);

    /**
     * The start state the lexer enters for this condition; INITIAL is 0.
     */
    private final int index;

    LexState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
