package com.zennonex.com.spire.doc.packages;

/** The options of the page writer. */
public class sprrff {
    /** The flavour of markup written. */
    public enum Flavour {
        spr_,
        spr__3
    }

    /** How images are written. */
    public static class ImageOptions {
        private final boolean embed;

        /**
         * Fixed once made; there is no setter.
         */
        public ImageOptions(boolean embed) {
            this.embed = embed;
        }

        /** Whether images are written into the page as data rather than as files beside it. */
        public boolean spr___2474() {
            return embed;
        }
    }

    /**
     * All fields are final, so the options never change after construction.
     */
    private final Flavour flavour;
    private final boolean fixedLayout;
    private final boolean continuous;
    private final ImageOptions images;

    /**
     * Nothing is checked: a null flavour or a null image option is kept and handed back as is.
     */
    public sprrff(Flavour flavour, boolean fixedLayout, boolean continuous, ImageOptions images) {
        this.flavour = flavour;
        this.fixedLayout = fixedLayout;
        this.continuous = continuous;
        this.images = images;
    }

    /** The flavour of markup. */
    public Flavour spr___2314() {
        return flavour;
    }

    /** Whether elements are placed at their absolute layout positions. */
    public boolean spr___2532() {
        return fixedLayout;
    }

    /** Whether pages follow on one another with no gap (page offsets grow by the content height). */
    public boolean spr___2397() {
        return continuous;
    }

    /** How images are written. */
    public ImageOptions spr___4094() {
        return images;
    }
}
