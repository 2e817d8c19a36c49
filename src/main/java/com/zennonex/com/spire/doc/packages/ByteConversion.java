package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** Text to bytes, the reverse of Converter.fromBytes. */
public final class ByteConversion {
    private ByteConversion() {
    }

    /** The UTF-8 bytes of the text. */
    public static byte[] toByteArray(String value) {
        // Null is rejected with the parameter name as the message.
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
