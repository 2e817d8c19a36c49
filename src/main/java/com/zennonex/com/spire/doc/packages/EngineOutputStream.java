package com.zennonex.com.spire.doc.packages;

import java.io.OutputStream;

/** Feeds what is written to an engine; {@link #process} hands the engine its final value. */
public class EngineOutputStream extends OutputStream {

    private final EncodingEngine engine;

    public EngineOutputStream(EncodingEngine engine) {
        this.engine = engine;
    }

    @Override
    public void write(int b) {
        // Builds a one-byte array per call, so bulk writes should use the three-argument write.
        engine.update(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        engine.update(data, offset, count);
    }

    /**
     * Returns what the engine's finish gives; call it after the last write.
     */
    public boolean process(byte[] data) {
        return engine.finish(data);
    }
}
