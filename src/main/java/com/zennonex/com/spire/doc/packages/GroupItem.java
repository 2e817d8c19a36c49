package com.zennonex.com.spire.doc.packages;

/** An item of an image group: a block written in turn after the group's header. */
public interface GroupItem extends Element4 {

    /** Writes the item to the sink. */
    default void writeItem(DataSink output) {
        // The sink's write method is handed to writeTo as the target of the item's output.
        writeTo(output::write);
    }
}
