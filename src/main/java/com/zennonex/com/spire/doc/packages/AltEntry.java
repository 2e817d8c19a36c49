package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The heartbeat extension of RFC 6520: one byte of mode. */
public class AltEntry {

    private final short mode;

    private AltEntry(short mode) {
        this.mode = mode;
    }

    public void encode(OutputStream output) throws IOException {
        // write(int) sends the low byte only, which here is 1 or 2.
        output.write(mode);
    }

    /** Reads the extension; a mode other than peer_allowed_to_send (1) or peer_not_allowed_to_send (2) is an illegal_parameter. */
    public static AltEntry parse(InputStream input) throws IOException {
        int mode = input.read();
        if (mode < 0) {
            // A missing mode byte is a decode_error alert (50).
            throw new AlertException((short) 50);
        }
        if (mode != 1 && mode != 2) {
            // Any other mode is an illegal_parameter alert (47).
            throw new AlertException((short) 47);
        }
        return new AltEntry((short) mode);
    }
}
