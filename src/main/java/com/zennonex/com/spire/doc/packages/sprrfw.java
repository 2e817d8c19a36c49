package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.ms.System.Collections.Stack;

/** Keeps the stack of the tables a document walk is in, the innermost on top. */
public final class sprrfw {

    private sprrfw() {
    }

    /**
     * Takes the tables that do not hold {@code table} off the stack and, unless {@code popOnly}, puts
     * {@code table} on it.
     */
    public static void spr_____15502(Table table, Stack tables, boolean popOnly) {
        // Pops tables that do not contain the new one. With the stack [A, B] and C inside A but
        // not inside B, B is popped and the stack becomes [A, C]. Every entry must be a
        // DocumentObject.
        while (tables.size() > 0 && !holds((DocumentObject) tables.peek(), table)) {
            tables.pop();
        }
        // A table does not contain itself, so this check keeps it from being pushed twice when it
        // is already on top.
        if (!popOnly && (tables.size() == 0 || tables.peek() != table)) {
            tables.push(table);
        }
    }

    private static boolean holds(DocumentObject outer, DocumentObject node) {
        // Starts at the owner, so a node never counts as holding itself; walks up to the root.
        for (DocumentObject current = node.getOwner(); current != null; current = current.getOwner()) {
            if (current == outer) {
                return true;
            }
        }
        return false;
    }
}
