package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** Receives the drawing commands a recording surface writes, in order, for a surface of a given size. */
public class CommandStream {
    private final int width;
    private final int height;
    private final float renderScale;
    private final float renderScaleY;
    /**
     * Commands are kept in the order write was called.
     */
    private final List<Object> commands = new ArrayList<Object>();

    /**
     * Size and scales are stored as given, without checks.
     */
    public CommandStream(int width, int height, float renderScale, float renderScaleY) {
        this.width = width;
        this.height = height;
        this.renderScale = renderScale;
        this.renderScaleY = renderScaleY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRenderScale() {
        return renderScale;
    }

    public float getRenderScaleY() {
        return renderScaleY;
    }

    public void write(Object command) {
        commands.add(command);
    }

    /** The commands written so far. */
    public List<Object> getCommands() {
        // This is the list itself, not a copy, so changes made through it show in later calls.
        return commands;
    }
}
