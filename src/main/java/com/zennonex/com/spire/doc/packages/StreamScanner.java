package com.zennonex.com.spire.doc.packages;

/** Looks at the start of a text stream: skips a byte-order mark and white space, then compares. */
public class StreamScanner {

    private final SeekableStream stream;

    public StreamScanner(SeekableStream stream) {
        this.stream = stream;
    }

    /** Moves past a UTF-8 byte-order mark and any white space. */
    public void advance() {
        long pos = stream.getPosition();
        // Unless all three bytes EF BB BF match, the position is restored and nothing is skipped.
        if (stream.readByte() == 0xEF && stream.readByte() == 0xBB && stream.readByte() == 0xBF) {
            pos += 3;
        }
        stream.setPosition(pos);
        int b;
        // Only white-space bytes advance pos; the byte that ends the loop is read, so the position
        // is set back to pos.
        while ((b = stream.readByte()) == ' ' || b == '\t' || b == '\r' || b == '\n') {
            pos++;
        }
        stream.setPosition(pos);
    }

    /** Whether the text at the current position starts with {@code text}; the position stays. */
    public boolean matches(String text) {
        long pos = stream.getPosition();
        try {
            for (int i = 0; i < text.length(); i++) {
                // Each byte is compared with one char, so only text of characters below 256 can
                // match.
                if (stream.readByte() != text.charAt(i)) {
                    return false;
                }
            }
            return true;
        } finally {
            // The position is restored whether the text matches, mismatches or the read throws.
            stream.setPosition(pos);
        }
    }
}
