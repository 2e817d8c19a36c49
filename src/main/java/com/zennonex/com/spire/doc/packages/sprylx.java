package com.zennonex.com.spire.doc.packages;

import java.util.Objects;

/** The shading of a span of text: foreground and background colours and pattern. */
public final class sprylx {
    /** No shading. */
    public static final sprylx spr__20 = new sprylx(null, true);

    private final spryqm foreground;
    private final spryqm background;
    private final Object pattern;

    /** Shading with the pattern and no colours. */
    public sprylx(Object pattern, boolean clear) {
        // Both colours are the no-colour value; only the pattern comes from the caller.
        this(spryqm.spr__103, spryqm.spr__103, pattern);
    }

    public sprylx(spryqm foreground, spryqm background, Object pattern) {
        this.foreground = foreground;
        this.background = background;
        this.pattern = pattern;
    }

    /** A copy of the shading (null stays null). */
    public static sprylx spr_____24166(sprylx shading) {
        // The copy shares the colour and pattern objects; only the shading object is new.
        return shading == null ? null : new sprylx(shading.foreground, shading.background, shading.pattern);
    }

    /** The foreground colour. */
    public spryqm spr___3459() {
        return foreground;
    }

    /** The background colour. */
    public spryqm spr___2321() {
        return background;
    }

    /** The pattern. */
    public Object spr_____11900() {
        return pattern;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when all three parts are equal, so a copy equals its source.
        if (!(obj instanceof sprylx)) {
            return false;
        }
        sprylx o = (sprylx) obj;
        // Objects.equals lets any part be null; two null patterns compare equal.
        return Objects.equals(foreground, o.foreground) && Objects.equals(background, o.background)
                && Objects.equals(pattern, o.pattern);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts equals compares, so equal shadings hash alike.
        return Objects.hash(foreground, background, pattern);
    }
}
