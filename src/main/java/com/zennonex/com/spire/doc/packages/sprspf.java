package com.zennonex.com.spire.doc.packages;

/**
 * The base of the metafile players that draw onto a surface: the renderer with the surface, the
 * context played in and the record of what was drawn.
 */
public abstract class sprspf {
    /** The size of a 32-bit value of record data. */
    protected static final int spr__16 = 4;
    /** The size of a 16-bit value of record data. */
    protected static final int spr__12 = 2;

    private sprbkf renderer;
    private Object context;
    private Object stack;

    protected sprspf() {
    }

    protected sprspf(sprbkf renderer) {
        this.renderer = renderer;
    }

    /** Sets what the player draws with. */
    public void setRenderer(sprbkf renderer) {
        this.renderer = renderer;
    }

    /** The drawing surface, or null before a renderer is set. */
    public sprzxv spr___12425() {
        // Gives null before setRenderer and after spr___2049, instead of throwing.
        return renderer == null ? null : renderer.getGraphics();
    }

    /** Sets the context. */
    public void spr___12227(Object context) {
        this.context = context;
    }

    /** The context. */
    public Object spr___1623() {
        return context;
    }

    /** Sets the record of what was drawn. */
    public void spr___31751(Object stack) {
        this.stack = stack;
    }

    /** The record of what was drawn. */
    public Object spr___12421() {
        return stack;
    }

    /** Releases what the player holds. */
    public void spr___2049() {
        // After this, spr___12425 returns null until a renderer is set again.
        renderer = null;
        context = null;
        stack = null;
    }

    /** The kind of device played for. */
    public abstract int spr__2();

    /** The callback of each record played. */
    public abstract sprqf spr___31755();
}
