package com.spire.doc.packages;

/** The state of a save under way. */
public class SaveState {
}
