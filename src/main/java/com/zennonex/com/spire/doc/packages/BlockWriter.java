package com.zennonex.com.spire.doc.packages;

/**
 * Writes the blocks of a document part. Over a data sink it writes bytes and counts them; for a
 * body being read it hands table blocks to the content writer of the body.
 */
public class BlockWriter {

    private final Object sink;
    private final StreamAdapter output;
    private long position;
    /**
     * Stays -1 until writeOffset is called.
     */
    private long endOffset = -1;
    private boolean disposed;
    private Object document;
    private Object context;

    /** A writer of the blocks of a body; set the document and the content writer before use. */
    public BlockWriter() {
        this.sink = null;
        // Without a sink, writeBytes throws; this writer only serves readTable and the document
        // and context it holds.
        this.output = null;
    }

    /** A writer of bytes to {@code sink} (any stream or data sink with a write(byte[], int, int) method). */
    public BlockWriter(Object sink) {
        if (sink == null) {
            throw new ArgumentNullException("sink");
        }
        this.sink = sink;
        this.output = new StreamAdapter(sink);
    }

    /** The sink written to, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <T> T getOutput() {
        // The cast is unchecked, so a wrong T fails at the caller's assignment, not here. Returns
        // null for a writer without a sink.
        return (T) sink;
    }

    /** The number of bytes written so far. */
    public long position() {
        return position;
    }

    public void writeByte(byte value) {
        // A single byte goes through the same checks and count as an array.
        writeBytes(new byte[] {value}, 0, 1);
    }

    public void writeBytes(byte[] data, int offset, int count) {
        if (disposed) {
            throw new IllegalStateException("The writer is disposed.");
        }
        if (output == null) {
            throw new IllegalStateException("The writer has no sink.");
        }
        output.write(data, offset, count);
        // The count grows only after the sink write returns, so a write that throws leaves
        // position unchanged.
        position += count;
    }

    /** Records the offset at which the written data ends. */
    public void writeOffset(long offset) {
        this.endOffset = offset;
    }

    /** The offset recorded by {@link #writeOffset(long)}, or -1. */
    public long getEndOffset() {
        return endOffset;
    }

    /** The document whose body is read. */
    public void setDocument(Object value) {
        this.document = value;
    }

    public Object getDocument() {
        return document;
    }

    /** The content writer that reads paragraphs and tables of the body. */
    public void setContext(Object value) {
        this.context = value;
    }

    public Object getContext() {
        return context;
    }

    /**
     * Reads the table that starts at text position {@code index} into {@code table}, through the
     * content writer; returns the position after the table.
     */
    public int readTable(TableBlock table, int index, long flags) {
        if (context == null) {
            throw new IllegalStateException("No content writer set.");
        }
        try {
            // The content writer needs a public writeTable(TableBlock, int, long) returning a
            // Number. The method is looked up on every call.
            java.lang.reflect.Method m = context.getClass().getMethod("writeTable", TableBlock.class, int.class, long.class);
            return ((Number) m.invoke(context, table, index, flags)).intValue();
        } catch (NoSuchMethodException e) {
            throw new UnsupportedOperationException("the content writer cannot read tables", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Runtime exceptions from writeTable pass through unchanged; checked ones are wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    public void dispose() {
        // Only the first call flushes, and only when there is a sink. The sink is not closed, and
        // later writes throw.
        if (!disposed && output != null) {
            output.flush();
        }
        disposed = true;
    }
}
