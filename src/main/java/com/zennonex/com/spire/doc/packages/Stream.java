package com.zennonex.com.spire.doc.packages;

/** A byte stream; the same thing as SeekableStream, under the name most callers use. */
public abstract class Stream extends SeekableStream {
}
