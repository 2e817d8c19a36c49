/*
 * Runs the string-path helpers of FileUtils on real files in a JUnit temporary directory, checking
 * results with java.nio.file.Files where possible: byte and line I/O, copying with and without
 * overwrite and into a directory, moving, deleting, replacing with a backup, and which exception
 * each failure raises.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest {

    /**
     * JUnit injects a fresh directory for each test and removes it afterwards.
     */
    @TempDir
    Path dir;

    private String path(String name) {
        return dir.resolve(name).toString();
    }

    @Test
    void writesAndReadsBytesAndLines() throws Exception {
        // Zero and negative values check that no byte is dropped or sign-changed on the way
        // through.
        byte[] data = {0, 1, -2, 127, -128, 42};
        FileUtils.writeAllBytes(path("a.bin"), data);
        assertArrayEquals(data, Files.readAllBytes(dir.resolve("a.bin")));
        assertArrayEquals(data, FileUtils.readAllBytes(path("a.bin")));
        // writing again replaces the whole file
        FileUtils.writeAllBytes(path("a.bin"), new byte[] {9});
        assertArrayEquals(new byte[] {9}, FileUtils.readAllBytes(path("a.bin")));

        // The umlaut checks that non-ASCII text survives writing and reading back.
        FileUtils.writeLines(path("t.txt"), new String[] {"first", "zweite \u00e4"});
        FileUtils.appendText(path("t.txt"), "third");
        assertArrayEquals(new String[] {"first", "zweite \u00e4", "third"}, FileUtils.readLines(path("t.txt")));
        String sep = System.lineSeparator();
        // Lines are joined with the platform separator, with none after the last line.
        assertEquals("first" + sep + "zweite \u00e4" + sep + "third", FileUtils.readAllText(path("t.txt")));
        assertTrue(FileUtils.isExistingFile(path("t.txt")));
        assertFalse(FileUtils.isExistingFile(dir.toString()));
        assertThrows(FileNotFoundError.class, () -> FileUtils.readAllBytes(path("missing.bin")));
    }

    @Test
    void copiesMovesAndDeletes() throws Exception {
        Files.write(dir.resolve("src.txt"), "hello".getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("other.txt"), "other".getBytes(StandardCharsets.UTF_8));

        FileUtils.copyFile(path("src.txt"), path("copy.txt"));
        assertEquals("hello", new String(Files.readAllBytes(dir.resolve("copy.txt")), StandardCharsets.UTF_8));
        // copyFile refuses an existing destination, while copyFileEx with true overwrites it.
        assertThrows(FileIOException.class, () -> FileUtils.copyFile(path("other.txt"), path("copy.txt")));
        FileUtils.copyFileEx(path("other.txt"), path("copy.txt"), true);
        assertEquals("other", new String(Files.readAllBytes(dir.resolve("copy.txt")), StandardCharsets.UTF_8));

        File sub = dir.resolve("sub").toFile();
        assertTrue(sub.mkdir());
        // With a directory as destination the copy lands inside it under the source's name.
        FileUtils.copyFile(path("src.txt"), sub.getPath());
        assertTrue(new File(sub, "src.txt").isFile());

        FileUtils.moveFile(path("src.txt"), path("moved.txt"));
        assertFalse(Files.exists(dir.resolve("src.txt")));
        assertEquals("hello", new String(Files.readAllBytes(dir.resolve("moved.txt")), StandardCharsets.UTF_8));
        // Moving onto an existing file fails, and moving a source that is already gone raises
        // FileNotFoundError.
        assertThrows(FileIOException.class, () -> FileUtils.moveFile(path("moved.txt"), path("other.txt")));
        assertThrows(FileNotFoundError.class, () -> FileUtils.moveFile(path("src.txt"), path("x.txt")));

        FileUtils.deleteFile(path("moved.txt"));
        assertFalse(Files.exists(dir.resolve("moved.txt")));
        FileUtils.deleteFile(path("moved.txt"));
        // A file in a directory that does not exist gives AccessDeniedException.
        assertThrows(AccessDeniedException.class, () -> FileUtils.deleteFile(path("nodir") + File.separator + "f.txt"));
    }

    @Test
    void copyingAFileOntoItselfFailsAndKeepsItsContents() throws Exception {
        Files.write(dir.resolve("src.txt"), "hello".getBytes(StandardCharsets.UTF_8));

        // The directory itself and a path with a "." segment both resolve to the source file, so
        // the copy must see through the different spelling and refuse.
        assertThrows(FileIOException.class, () -> FileUtils.copyFileEx(path("src.txt"), dir.toString(), true));
        assertThrows(FileIOException.class,
                () -> FileUtils.copyFileEx(path("src.txt"), dir.resolve(".").resolve("src.txt").toString(), true));
        // The source keeps its contents, so nothing was truncated before the refusal.
        assertEquals("hello", new String(Files.readAllBytes(dir.resolve("src.txt")), StandardCharsets.UTF_8));
    }

    @Test
    void replaceFileOverwritesTheDestinationAndKeepsABackup() throws Exception {
        Files.write(dir.resolve("new.txt"), "new".getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("old.txt"), "old".getBytes(StandardCharsets.UTF_8));

        // The destination takes the source's contents, its old contents go to the backup, and the
        // source is removed.
        FileUtils.replaceFile(path("new.txt"), path("old.txt"), path("old.bak"));
        assertEquals("new", new String(Files.readAllBytes(dir.resolve("old.txt")), StandardCharsets.UTF_8));
        assertEquals("old", new String(Files.readAllBytes(dir.resolve("old.bak")), StandardCharsets.UTF_8));
        assertFalse(Files.exists(dir.resolve("new.txt")));
    }
}
