package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A book file read into memory: its text, the positions its paragraphs end at, its sections and
 * the chunks of text that carry formatting.
 */
public class DocumentModel {

    /** The text of the book. */
    public static class TextStream {
        private final char[] text;

        TextStream(char[] text) {
            this.text = text;
        }

        /** The characters of the text. */
        public char[] getHeader() {
            // Returns the array itself, not a copy, so writes to it change the model.
            return text;
        }
    }

    /** Where the paragraphs and sections of the text are. */
    public static class Positions {
        private final List<Long> offsets;
        private final List<SectionRange> sections;

        Positions(List<Long> offsets, List<SectionRange> sections) {
            this.offsets = offsets;
            this.sections = sections;
        }

        /** The positions the paragraphs end at, in order. */
        public List<Long> getOffsets() {
            // Returns the model's own list, not a copy.
            return offsets;
        }

        /** The section holding the position; the last section for a position past them all. */
        public SectionRange getSectionAt(long position) {
            SectionRange found = null;
            for (SectionRange section : sections) {
                // The first section that holds the position wins.
                if (section.contains(position)) {
                    return section;
                }
                // Remembers the last section seen. It is returned for any position no section
                // holds, not only one past the end.
                found = section;
            }
            // With no sections at all, a range from 0 to just past the position is made, so
            // callers never get null.
            return found != null ? found : new SectionRange(0, position + 1);
        }
    }

    /** The format of the file: how its text is laid out. */
    public static class Format {
        private final TextMode textMode;

        Format(TextMode textMode) {
            this.textMode = textMode;
        }

        public TextMode getTextMode() {
            return textMode;
        }
    }

    /** What is known of the file. */
    public static class FileInfo {
        private final Format format;

        FileInfo(Format format) {
            this.format = format;
        }

        public Format getFormat() {
            return format;
        }
    }

    /** The chunks of formatted text. */
    public static class Chunks {
        private final List<Chunk> chunks;

        Chunks(List<Chunk> chunks) {
            this.chunks = chunks;
        }

        /** The chunk holding the position; a chunk with no properties when none does. */
        public Chunk getChunk(int position) {
            for (Chunk chunk : chunks) {
                // Ends are exclusive, so a chunk from 0 to 5 holds positions 0 to 4. On overlap,
                // the first in list order wins.
                if (position >= chunk.getStart() && position < chunk.getEnd()) {
                    return chunk;
                }
            }
            // A one-character chunk made fresh on each call. It is not added to the list.
            return new Chunk(position, position + 1);
        }
    }

    private final TextStream stream;
    private final Positions positions;
    private final FileInfo fileInfo;
    private final Chunks chunks;

    /**
     * @param offsets  the positions the paragraphs end at, in order
     * @param sections the sections, in order
     * @param chunks   the chunks of formatted text, in order
     */
    public DocumentModel(String text, TextMode mode, List<Long> offsets, List<SectionRange> sections, List<Chunk> chunks) {
        // text must not be null. Its characters are copied into a new array.
        this.stream = new TextStream(text.toCharArray());
        // The lists are copied, so later changes to the caller's lists do not reach the model.
        this.positions = new Positions(new ArrayList<Long>(offsets), new ArrayList<SectionRange>(sections));
        this.fileInfo = new FileInfo(new Format(mode));
        this.chunks = new Chunks(new ArrayList<Chunk>(chunks));
    }

    public TextStream getStream() {
        return stream;
    }

    public Positions getPositions() {
        return positions;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public Chunks getChunks() {
        return chunks;
    }
}
