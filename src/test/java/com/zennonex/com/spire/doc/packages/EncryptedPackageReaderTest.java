/*
 * Builds the data-space streams of an encrypted package by hand: Fields lays out the binary
 * values, info() puts a Version stream and a given DataSpaceMap stream into a storage, and file()
 * hangs that storage under a compound file's root. One test checks the map reader steps over
 * string padding; the other reaches the private static createDecryptor by reflection with an
 * unsupported version header.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class EncryptedPackageReaderTest {

    /** Little-endian 32-bit values and UTF-16LE length-prefixed strings padded to 4 bytes. */
    private static final class Fields {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Fields ints(int... values) {
            for (int v : values) {
                out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
            }
            return this;
        }

        Fields text(String s) {
            byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
            // The length prefix counts bytes, not characters, so "Other" is prefixed with 10.
            ints(b.length);
            out.writeBytes(b);
            // The outer % 4 turns a full 4 into 0: 50 bytes get 2 padding bytes, 32 bytes get
            // none.
            out.writeBytes(new byte[(4 - b.length % 4) % 4]);
            return this;
        }

        ByteArrayStream stream() {
            return new ByteArrayStream(out.toByteArray());
        }
    }

    private static CompoundFile file(Storage info) {
        CompoundFile root = new CompoundFile(new Storage());
        root.getRootStorage().addStorage("", info);
        return root;
    }

    private static Storage info(Fields dataSpaceMap) {
        Storage info = new Storage();
        info.addStream("Version", new Fields().text("Microsoft.Container.DataSpaces").ints(1, 1, 1).stream());
        info.addStream("DataSpaceMap", dataSpaceMap.stream());
        return info;
    }

    @Test
    void dataSpaceMapIsReadPastThePaddingOfAnOddLengthName() {
        // the first data space name has 25 characters (50 bytes), so 2 bytes of padding follow it
        Fields map = new Fields().ints(8, 2)
                .ints(0, 1, 0).text("EncryptedPackage").text("StrongEncryptionDataSpace")
                .ints(0, 1, 0).text("Other").text("OtherDataSpace");
        // A second entry follows the padded 50-byte name, so a reader skipping no padding would
        // start it two bytes early.
        EncryptedPackageReader reader = new EncryptedPackageReader(file(info(map)));
        assertFalse(reader.isStrongEncrypted());
    }

    @Test
    void extensibleEncryptionVersionIsRefused() throws Exception {
        Method create = EncryptedPackageReader.class.getDeclaredMethod("createDecryptor", SeekableStream.class);
        create.setAccessible(true);
        // version 3.3: extensible encryption, which is not supported
        InvocationTargetException e = assertThrows(InvocationTargetException.class,
                () -> create.invoke(null, new Fields().ints(0x00030003).stream()));
        // Reflection wraps the thrown exception in InvocationTargetException, so the cause carries
        // the expected type.
        assertInstanceOf(IllegalStateException.class, e.getCause());
    }
}
