package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Stores the resource files of a page in its folder and names them for links. */
public class sprvaf {
    private final String folder;

    public sprvaf(String folder) {
        this.folder = folder;
    }

    /** Writes the data as a new file of the kind; the name holder gets its path relative to the page. */
    public void spr___2432(byte[] data, sprtff$2 kind, String[] name) {
        File dir = new File(folder);
        // Creates the folder and its parents on first use, and fails when it is still not a
        // folder.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new UncheckedIOException(new IOException(folder));
        }
        // The file name is the next generated value plus the extension of the kind.
        String fileName = sprowe.next() + kind.extension();
        try {
            // Files.write replaces a file of the same name that is already there.
            Files.write(new File(dir, fileName).toPath(), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Uses only the last name of the folder and a forward slash, whatever the platform.
        name[0] = dir.getName() + "/" + fileName;
    }
}
