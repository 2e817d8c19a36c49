package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;

/** String and stream helpers. */
public final class sprapba {
    private sprapba() {
    }

    /** Whether the text is neither null nor empty. */
    public static boolean spr___10555(String text) {
        return text != null && !text.isEmpty();
    }

    /** The bytes of the stream, from its start. */
    public static byte[] spr___10570(DataStream stream) {
        // Only a stream that can seek is rewound; any other is read from where it stands.
        if (stream instanceof SeekableStream && ((SeekableStream) stream).canSeek()) {
            ((SeekableStream) stream).setPosition(0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Stops at the first read that returns 0 or less.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
