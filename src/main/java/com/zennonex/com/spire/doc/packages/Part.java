package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlDocument;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.Relationships;

/**
 * A part of a package: its name, content type and content (an XML document, raw data or a
 * resource), with the relationships going out of it. Also used as a named value.
 */
public class Part {

    /**
     * The fields are public and set directly; only the constructors and setDefaultData set them
     * here.
     */
    public String name;
    public String contentType;
    public PptxBaseXmlDocument document;
    public Relationships relationships;
    public byte[] data;
    public Object resource;
    public Object value;

    public Part(String name) {
        this.name = name;
    }

    public Part(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    /** A named value. */
    public Part(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Groups parts that may hold the same bytes: the length of the data, or -1 when the part holds
     * no data.
     */
    public long getFamily() {
        // Example: 100 bytes give 100. An empty array gives 0, which differs from the -1 given for
        // no data.
        return data == null ? -1L : data.length;
    }

    /** Where the content is held: 1 for an XML document, 2 for raw data, 3 for a resource, 0 for nothing. */
    public int getKind() {
        // The checks run in order: a document wins over data, and data wins over a resource.
        if (document != null) {
            return 1;
        }
        if (data != null) {
            return 2;
        }
        return resource != null ? 3 : 0;
    }

    /** Data of a part kept outside the package, opened when the part is written. */
    public static class StreamSource {
        private final String mode;
        private final byte[] data;

        public StreamSource(String mode, byte[] data) {
            this.mode = mode;
            this.data = data;
        }

        /** How the data is to be written. */
        public String getMode() {
            return mode;
        }

        public DataStream openStream() {
            // Each call opens a new stream over the same array.
            return new ByteArrayStream(data);
        }
    }

    /** The data of the part when it is kept outside the package, or null. */
    public StreamSource stream;

    /** Gives the part a copy of the default data. */
    public void setDefaultData(byte[] defaultData) {
        // The clone keeps later changes to the caller's array out of the part. A null array throws
        // NullPointerException.
        data = defaultData.clone();
    }
}
