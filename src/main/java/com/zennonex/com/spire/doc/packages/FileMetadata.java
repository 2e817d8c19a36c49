/*
 * Plain mutable holder for a file's name, MIME type, size and timestamps.
 */
package com.zennonex.com.spire.doc.packages;

public final class FileMetadata {
    public long modifiedTime;
    public String mimeType;
    public long createdTime;
    public String name;
    public long size;
}
