package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/** A state of content model validation. */
public abstract class SelectorBase {

    /**
     * Every select returns this same state, and it is neither empty nor complete, so content can
     * never validly end once it is reached. It has no context.
     */
    private static final SelectorBase EMPTY = new SelectorBase(null) {
        @Override
        public SelectorBase select(String namespace, String localName) {
            return this;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean isComplete() {
            return false;
        }

        @Override
        public void collectRemaining(ArrayList result) {
        }
    };

    private final SelectionContext context;
    /**
     * Starts at 0 and changes only through advance.
     */
    private int occurred;

    protected SelectorBase(SelectionContext context) {
        this.context = context;
    }

    /** The state that accepts nothing. */
    public static SelectorBase empty() {
        return EMPTY;
    }

    public SelectionContext getContext() {
        return context;
    }

    /** Counts occurrences of the model. */
    protected void advance(int count) {
        occurred += count;
    }

    /** The state after an element with the name starts. */
    public abstract SelectorBase select(String namespace, String localName);

    /** Whether the content may end here. */
    public abstract boolean isEmpty();

    /** Whether the model may be left out. */
    public abstract boolean isComplete();

    /** Adds the particles that may still come. */
    public abstract void collectRemaining(ArrayList result);
}
