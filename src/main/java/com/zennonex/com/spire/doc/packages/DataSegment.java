package com.zennonex.com.spire.doc.packages;

/**
 * A run of sorted coordinates from {@link #getStart()} to {@link #getEnd()} in which neighbours lie
 * closer than the interval.
 */
public class DataSegment {
    /**
     * These are plain values; nothing here checks start against end or the interval.
     */
    private float start;
    private float end;
    private float interval;

    public float getStart() {
        return start;
    }

    public void setStart(float value) {
        this.start = value;
    }

    public float getEnd() {
        return end;
    }

    public void setEnd(float value) {
        this.end = value;
    }

    public float getInterval() {
        return interval;
    }

    public void setInterval(float value) {
        this.interval = value;
    }
}
