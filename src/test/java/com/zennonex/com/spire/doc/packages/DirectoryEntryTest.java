/*
 * Writing a new root storage entry with no class id set must still produce exactly
 * DirectoryEntry.MAX_SIZE bytes, one full directory record.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DirectoryEntryTest {

    @Test
    void writesANewRootEntryWithoutAClassId() {
        DirectoryEntry root = new DirectoryEntry("Root Entry", EntryType.ROOT_STORAGE, 0);
        ByteArrayStream out = new ByteArrayStream();
        root.write(out);
        assertEquals(DirectoryEntry.MAX_SIZE, out.getLength());
    }
}
