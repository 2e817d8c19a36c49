package com.zennonex.com.spire.doc.packages;

/** The arguments of the event raised just before an object is saved. */
public class SaveEventArgs extends EventArgs {
}
