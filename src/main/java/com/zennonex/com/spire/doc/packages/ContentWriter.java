package com.zennonex.com.spire.doc.packages;

/**
 * Reads the paragraphs and tables of a book's text into the paragraphs of a body: each paragraph
 * runs to its paragraph mark, in runs that follow the chunks of formatted text.
 */
public class ContentWriter {

    private XmlWriter writer;
    private DocumentModel document;

    public ContentWriter() {
    }

    /** The writer the body is written to. */
    public void setWriter(XmlWriter value) {
        writer = value;
    }

    /** The book whose text is read. */
    public void setDocument(DocumentModel value) {
        document = value;
    }

    private static boolean isParagraphMark(char c) {
        return c == '\r' || c == '\n' || c == '\u2029';
    }

    /**
     * Reads text from {@code start} into the paragraph, up to its paragraph mark or to {@code end}
     * (when end lies after start), and returns the position after what was read. A paragraph that
     * is not {@code continued} is given a new format and paragraph mark formatting first.
     */
    private int read(Paragraph paragraph, int start, long end, boolean continued) {
        char[] text = document.getStream().getHeader();
        // A continued paragraph keeps its format and mark formatting unless it has no format yet.
        if (!continued || paragraph.getFormat() == null) {
            paragraph.setFormat(new ParagraphFormat());
            paragraph.getContent().setRunProps(new RunProps());
        }
        // The end counts only when it lies after start and inside the text. Otherwise the
        // paragraph may run to the end of the text, which is why writePlainParagraph passes -1.
        int limit = end > start && end < text.length ? (int) end : text.length;
        int pos = start;
        while (pos < limit && !isParagraphMark(text[pos])) {
            Chunk chunk = document.getChunks().getChunk(pos);
            // The run takes at least one character, so a chunk that ends at or before pos still
            // moves on. It is also capped at limit.
            int runEnd = Math.min(limit, Math.max(chunk.getEnd(), pos + 1));
            int stop = pos;
            // A mark inside the chunk ends the run early, so no run contains a mark.
            while (stop < runEnd && !isParagraphMark(text[stop])) {
                stop++;
            }
            RunProps props = new RunProps(chunk.isSet(PropertyKind.BOLD), chunk.isSet(PropertyKind.ITALIC),
                    chunk.isSet(PropertyKind.HIDDEN));
            paragraph.getContent().addRun(new TextRun3(new String(text, pos, stop - pos), props));
            pos = stop;
        }
        // Only one mark is taken, and "\r\n" counts as one. Example: in "ab\r\ncd", reading from 0
        // returns 4.
        if (pos < text.length && isParagraphMark(text[pos])) {
            pos++;
            if (text[pos - 1] == '\r' && pos < text.length && text[pos] == '\n') {
                pos++;
            }
        }
        // Always returns at least start + 1, so a caller's loop moves on even when nothing was
        // read.
        return Math.max(pos, start + 1);
    }

    /** Reads a paragraph of sectioned text, ending at its mark or at the section break {@code end}. */
    public int writeParagraph(Paragraph paragraph, int start, long end, boolean continued) {
        return read(paragraph, start, end, continued);
    }

    /** Reads a paragraph of sectioned text that the plain reading meets, as {@link #writeParagraph} does. */
    public int writeParagraphInSection(Paragraph paragraph, int start, long end, boolean continued) {
        return read(paragraph, start, end, continued);
    }

    /** Reads a paragraph of plain text, ending at its mark. */
    public int writePlainParagraph(Paragraph paragraph, int start, boolean continued) {
        // An end of -1 is never after start, so only the paragraph mark or the end of the text
        // stops reading.
        return read(paragraph, start, -1L, continued);
    }

    /**
     * Passes over the table that starts at {@code start}: the chunk there spans it. Returns the
     * position after the table. Called by {@link BlockWriter#readTable}.
     */
    public int writeTable(TableBlock table, int start, long flags) {
        Chunk chunk = document.getChunks().getChunk(start);
        // Returns at least start + 1, even when the chunk ends at or before start.
        return Math.max(chunk.getEnd(), start + 1);
    }
}
