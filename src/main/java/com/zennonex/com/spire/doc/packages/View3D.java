/*
 * Holds six 3-D view settings as mutable fields with plain getters and setters; nothing checks
 * ranges, so each value is kept exactly as set, and a new instance reports false and zeros.
 */
package com.zennonex.com.spire.doc.packages;

public class View3D {
    private boolean axesFlag;

    public boolean getAxesFlag() {
        return axesFlag;
    }

    public void setAxesFlag(boolean value) {
        axesFlag = value;
    }

    private int depthPercent;

    public int getDepthPercent() {
        return depthPercent;
    }

    public void setDepthPercent(int value) {
        depthPercent = value;
    }

    private int heightPercent;

    public int getHeightPercent() {
        return heightPercent;
    }

    public void setHeightPercent(int value) {
        heightPercent = value;
    }

    /**
     * Stored as given with no range check, like the percents and rotations.
     */
    private int perspective;

    public int getPerspective() {
        return perspective;
    }

    public void setPerspective(int value) {
        perspective = value;
    }

    private int rotX;

    public int getRotX() {
        return rotX;
    }

    public void setRotX(int value) {
        rotX = value;
    }

    private int rotY;

    public int getRotY() {
        return rotY;
    }

    public void setRotY(int value) {
        rotY = value;
    }
}
