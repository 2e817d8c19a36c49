/*
 * Names the sixteen PDF blend modes: twelve separable per-channel modes, then the four
 * non-separable ones starting at HUE.
 */
package com.zennonex.com.spire.doc.packages;

/** The blend modes of PDF transparency. */
public enum BlendMode {
    NORMAL,
    MULTIPLY,
    SCREEN,
    OVERLAY,
    DARKEN,
    LIGHTEN,
    COLOR_DODGE,
    COLOR_BURN,
    HARD_LIGHT,
    SOFT_LIGHT,
    DIFFERENCE,
    EXCLUSION,
    HUE,
    SATURATION,
    COLOR,
    LUMINOSITY
}
