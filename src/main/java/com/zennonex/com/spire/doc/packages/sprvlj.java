package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/**
 * Parses a font metrics (AFM) file into its keys: each "Key value" line gives a key whose value is
 * the text after it; each section (StartCharMetrics, StartKernPairs and the like) gives a key whose
 * value lists its lines.
 */
public class sprvlj extends Type1Parser {
    private final sprepj keys = new sprepj();

    public sprvlj(sprrsj context) {
        super(context);
    }

    /** Parses the metrics of the context, then tells the listener. */
    public void spr___14338() {
        // ISO-8859-1 maps every byte to one char, so any data decodes without error.
        String text = new String(context.getData(), StandardCharsets.ISO_8859_1);
        // CRLF is tried first so that it counts as one line break. Lone CR and LF also split
        // lines.
        String[] lines = text.split("\r\n|\r|\n");
        java.util.Deque<sprepj> open = new java.util.ArrayDeque<sprepj>();
        // The top-level keys stay at the bottom of the stack and are never popped.
        open.push(keys);
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("Comment")) {
                continue;
            }
            int space = line.indexOf(' ');
            String key = space < 0 ? line : line.substring(0, space);
            String value = space < 0 ? "" : line.substring(space + 1).trim();
            // The FontMetrics pair is excluded so that its keys land at the top level. A section's
            // own value is dropped: "StartKernPairs 2" makes a section named StartKernPairs.
            if (key.startsWith("Start") && !"StartFontMetrics".equals(key)) {
                sprepj section = new sprepj();
                open.peek().spr___14337().add(new sprzjj(key, sprzmj.spr__16, section));
                open.push(section);
            } else if (key.startsWith("End") && !"EndFontMetrics".equals(key)) {
                // An End with no open section is ignored, which keeps the top level on the stack.
                // Sections still open at the end of the file keep the lines they were given.
                if (open.size() > 1) {
                    open.pop();
                }
            } else if (open.size() > 1) {
                // Inside a section the value is the whole line, key included. At the top level it
                // is only the text after the key.
                open.peek().spr___14337().add(new sprzjj(key, sprzmj.spr__3, line));
            } else {
                keys.spr___14337().add(new sprzjj(key, sprzmj.spr__3, value));
            }
        }
        done();
    }

    /** The keys read. */
    public sprepj spr___4345() {
        return keys;
    }
}
