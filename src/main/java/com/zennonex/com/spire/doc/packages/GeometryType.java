package com.zennonex.com.spire.doc.packages;

/** The kind of geometry of a presentation shape. */
public enum GeometryType {
    /**
     * NotSet means no geometry kind was given.
     */
    NotSet,
    Preset,
    Custom
}
