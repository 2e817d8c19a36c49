package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.TextureStyle;

/** The shading of a paragraph or a cell: its pattern. */
public class sprnfba {

    /**
     * Fixed at construction; another pattern needs a new shading object.
     */
    private final TextureStyle texture;

    public sprnfba(TextureStyle texture) {
        this.texture = texture;
    }

    /** The pattern of the shading. */
    public TextureStyle spr_____11900() {
        return texture;
    }
}
