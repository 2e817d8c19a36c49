package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** A chart part: the data sequences its charts refer to by cell reference, and the part it sits in. */
public class ChartPart {

    private final ChartPart parent;
    /**
     * One sequence per reference. Adding under a reference already kept replaces the earlier
     * sequence.
     */
    private final Map<String, DataSequence> sequences = new HashMap<String, DataSequence>();

    public ChartPart(ChartPart parent) {
        this.parent = parent;
    }

    /** The part this one sits in, or null. */
    public ChartPart getParent() {
        return parent;
    }

    /** Keeps a sequence under its cell reference (Sheet1!$A$1:$A$3). */
    public void addSequence(String reference, DataSequence sequence) {
        sequences.put(reference, sequence);
    }

    /** The sequence kept under the reference, or null when there is none. */
    public DataSequence findSequence(String reference) {
        return sequences.get(reference);
    }

    /*
     * A part as a step of a chart conversion: it reads the file at its target path (the output of
     * the step before), may consult the original at its source path, and leaves its result at its
     * output path. This part changes nothing: its output is its input.
     */
    private String sourcePath;
    private String targetPath;
    private String name;
    private String outputPath;

    /** The path of the original file of the conversion. */
    public void setSourcePath(String value) {
        sourcePath = value;
    }

    /** The path of the file this step reads. */
    public void setTargetPath(String value) {
        targetPath = value;
    }

    /** The path a step that writes a new file writes it to. */
    public void setName(String value) {
        name = value;
    }

    /** Runs the step: this part passes the file it reads on unchanged. */
    public void save() {
        // The output is the target path itself, so the next step reads the same file this one
        // read.
        outputPath = targetPath;
    }

    /** The path of the result of the step; before it ran, the path it reads. */
    public String getOutputPath() {
        // Falls back to the target path before save runs, so the step reads as a pass-through
        // either way.
        return outputPath != null ? outputPath : targetPath;
    }
}
