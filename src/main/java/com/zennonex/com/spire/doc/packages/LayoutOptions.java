package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.CharacterSpacing;

/** The options a document is laid out with. */
public class LayoutOptions {
    private boolean legacyLayout;
    private boolean asianTypography;
    /**
     * Compression is off by default, so punctuation and kana keep their full width until a caller
     * sets another spacing.
     */
    private CharacterSpacing characterSpacing = CharacterSpacing.do_Not_Compress;
    private boolean compressionSuppressed;
    private boolean kanaCompressionSuppressed;
    private boolean leadingBreakAllowed;
    /**
     * Frame layout is the only flag of this class that starts out on; every other flag starts
     * false.
     */
    private boolean frameLayoutAllowed = true;
    private boolean hiddenTextShown;
    /**
     * Both are created with the options and never replaced, so their getters never return null and
     * changes made through them change these options.
     */
    private final Features features = new Features();
    private final FieldOptions fieldOptions = new FieldOptions();

    /** Whether lines are laid out as older word processors did. */
    public boolean isLegacyLayout() {
        return legacyLayout;
    }

    public void setLegacyLayout(boolean value) {
        legacyLayout = value;
    }

    /** Whether the rules of East Asian typography apply. */
    public boolean isAsianTypography() {
        return asianTypography;
    }

    public void setAsianTypography(boolean value) {
        asianTypography = value;
    }

    /** How punctuation and kana are compressed. */
    public CharacterSpacing getCharacterSpacing() {
        return characterSpacing;
    }

    public void setCharacterSpacing(CharacterSpacing value) {
        characterSpacing = value;
    }

    /** Whether the compression of punctuation is switched off. */
    public boolean isCompressionSuppressed() {
        return compressionSuppressed;
    }

    public void setCompressionSuppressed(boolean value) {
        compressionSuppressed = value;
    }

    /** Whether the compression of kana is switched off. */
    public boolean isKanaCompressionSuppressed() {
        return kanaCompressionSuppressed;
    }

    public void setKanaCompressionSuppressed(boolean value) {
        kanaCompressionSuppressed = value;
    }

    /** Whether a line may start with a page break that takes special spacing. */
    public boolean allowLeadingBreak() {
        return leadingBreakAllowed;
    }

    public void setLeadingBreakAllowed(boolean value) {
        leadingBreakAllowed = value;
    }

    /** Whether paragraphs in text boxes may be laid out in frames. */
    public boolean isFrameLayoutAllowed() {
        return frameLayoutAllowed;
    }

    public void setFrameLayoutAllowed(boolean value) {
        frameLayoutAllowed = value;
    }

    /** Whether hidden text is laid out. */
    public boolean isHiddenTextShown() {
        return hiddenTextShown;
    }

    public void setHiddenTextShown(boolean value) {
        hiddenTextShown = value;
    }

    public Features getFeatures() {
        return features;
    }

    public FieldOptions getFieldOptions() {
        return fieldOptions;
    }

    /** The tracking features of a layout. */
    public static final class Features {
        private boolean trackingEnabled;
        /**
         * Shown by default; LayoutTracker queues the text of a comment only while this is true.
         */
        private boolean showingRevisions = true;

        /** Whether revisions and comments are followed while the document is laid out. */
        public boolean isTrackingEnabled() {
            return trackingEnabled;
        }

        public void setTrackingEnabled(boolean value) {
            trackingEnabled = value;
        }

        /** Whether tracked revisions are shown (deleted text kept, comments laid out). */
        public boolean isShowingRevisions() {
            return showingRevisions;
        }

        public void setShowingRevisions(boolean value) {
            showingRevisions = value;
        }
    }

    /** How fields are laid out. */
    public static final class FieldOptions {
        /**
         * Fields are laid out as their own ranges unless this is switched off.
         */
        private boolean enabled = true;

        /** Whether the results of fields are laid out as their own ranges. */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }
    }
}
