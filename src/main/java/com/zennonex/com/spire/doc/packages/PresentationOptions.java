package com.zennonex.com.spire.doc.packages;

/** Options of a presentation. */
public class PresentationOptions {
    /** Options of the text layout of shapes. */
    public static class LayoutOptions {
        private boolean suspended;

        /** True while shapes should not lay out their text again. */
        public boolean isSuspended() {
            return suspended;
        }

        public void setSuspended(boolean suspended) {
            this.suspended = suspended;
        }
    }

    /**
     * There is one options object per presentation, and its suspended flag starts false.
     */
    private final LayoutOptions layoutOptions = new LayoutOptions();

    public LayoutOptions getLayoutOptions() {
        return layoutOptions;
    }
}
