/*
 * Collects the handlers of a processing pipeline through chained setters and turns them into a
 * stage list in a fixed order. build wraps each handler that was set in a Stage carrying a type
 * code from 0 to 9, skips the ones left null, then hands the list to Pipeline.of.
 */
package com.zennonex.com.spire.doc.packages;

public class PipelineBuilder {
    private Buffer input;
    private Sink output;
    private Encoder encoder;
    private Filter writer;
    private Filter reader;
    private Callback callback;
    private Affix suffix;
    private Affix prefix;
    private ProgressListener listener;
    private Buffer buffer;

    public PipelineBuilder setSuffix(Affix value) {
        suffix = value;
        return this;
    }

    public PipelineBuilder setOutput(Sink value) {
        output = value;
        return this;
    }

    public PipelineBuilder setPrefix(Affix value) {
        prefix = value;
        return this;
    }

    public PipelineBuilder setListener(ProgressListener value) {
        listener = value;
        return this;
    }

    /**
     * Creates a new Buffer that replaces any earlier one; it becomes the type-0 stage, apart from
     * the input buffer at type 1.
     */
    public PipelineBuilder setBufferSize(int size) {
        buffer = new Buffer(size);

        return this;
    }

    public PipelineBuilder setWriter(Filter value) {
        writer = value;
        return this;
    }

    private void addStage(StageListBuilder pipeline, int stageType, boolean enableBackgroundProcessing, Handler handler) {
        if (handler != null) {
            pipeline.add(new Stage(enableBackgroundProcessing, stageType, handler));
        }
    }

    public PipelineBuilder setEncoder(Encoder value) {
        encoder = value;
        return this;
    }

    public PipelineBuilder setReader(Filter value) {
        reader = value;
        return this;
    }

    public PipelineBuilder setCallback(Callback value) {
        callback = value;
        return this;
    }

    public Pipeline build() {
        StageListBuilder svfPipeline, svfPipeline2;

        // Both names point to one list, so the listener, added through the second name as type 9,
        // still lands last in the list that is built.
        svfPipeline = (svfPipeline2 = new StageListBuilder());

        addStage(svfPipeline, 0, false, buffer);
        addStage(svfPipeline, 1, false, input);
        addStage(svfPipeline, 2, false, encoder);
        // Only the writer (3) and reader (5) stages run with background processing enabled.
        addStage(svfPipeline, 3, true, writer);

        addStage(svfPipeline, 4, false, output);
        addStage(svfPipeline, 5, true, reader);
        addStage(svfPipeline, 6, false, callback);
        addStage(svfPipeline, 7, false, suffix);
        addStage(svfPipeline, 8, false, prefix);
        addStage(svfPipeline2, 9, false, listener);
        return Pipeline.of(new StageList(svfPipeline));
    }

    public PipelineBuilder setListenerFrom(Listener value) {
        return setListener(ProgressListener.of(value));
    }

    public PipelineBuilder setInput(Buffer value) {
        input = value;
        return this;
    }
}
