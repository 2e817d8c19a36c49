package com.zennonex.com.spire.doc.packages;

/**
 * A graphics object that is painted with a brush (text).
 */
public abstract class DrawingObject extends GraphicsObject {
}
