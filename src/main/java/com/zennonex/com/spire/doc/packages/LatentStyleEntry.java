package com.zennonex.com.spire.doc.packages;

/**
 * The latent settings of one built-in style: locked, priority, hidden, unhidden when used and
 * shown in the quick style gallery.
 */
public class LatentStyleEntry implements Cloneable {
    /**
     * There are no setters, so an entry does not change after it is made.
     */
    private int styleId;
    private boolean locked;
    private boolean quickFormat;
    private boolean semiHidden;
    private int uiPriority;
    private boolean unhideWhenUsed;

    /**
     * quickFormat comes before semiHidden here; swapping two boolean arguments compiles silently.
     */
    public LatentStyleEntry(int styleId, boolean locked, boolean quickFormat, boolean semiHidden,
            int uiPriority, boolean unhideWhenUsed) {
        this.styleId = styleId;
        this.locked = locked;
        this.quickFormat = quickFormat;
        this.semiHidden = semiHidden;
        this.uiPriority = uiPriority;
        this.unhideWhenUsed = unhideWhenUsed;
    }

    public int getStyleId() {
        return styleId;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getUiPriority() {
        return uiPriority;
    }

    /** Whether the style is hidden (semi-hidden). */
    public boolean isEnabled() {
        return semiHidden;
    }

    /** Whether the style is shown once it is used. */
    public boolean isApplyDefaults() {
        return unhideWhenUsed;
    }

    /** Whether the style is shown in the quick style gallery. */
    public boolean isUiDefault() {
        return quickFormat;
    }

    public LatentStyleEntry copy() {
        try {
            // A shallow clone is a full copy, since every field is a primitive.
            return (LatentStyleEntry) clone();
        } catch (CloneNotSupportedException e) {
            // Not reachable while the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
