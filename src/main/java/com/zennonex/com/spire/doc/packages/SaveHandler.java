package com.zennonex.com.spire.doc.packages;

/** Handles the event raised just before an object (such as a dictionary) is saved. */
public interface SaveHandler extends EventHandler {

    void handle(Object sender, SaveEventArgs e);

    @Override
    default void invoke(Object sender, EventArgs args) {
        // Any other args, null included, become empty SaveEventArgs, so handle never receives
        // null.
        handle(sender, args instanceof SaveEventArgs ? (SaveEventArgs) args : new SaveEventArgs());
    }
}
