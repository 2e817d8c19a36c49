package com.zennonex.com.spire.doc.packages;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;

/** How the result of a transform is written: its output method, its encoding and the name of the file. */
public class OutputWriter {

    private String method = "";
    private String encoding = "";
    private String fileName = "";

    /**
     * @param method the output method (xml, text...); empty keeps the stylesheet's
     * @param encoding the encoding; empty keeps the stylesheet's
     * @param fileName the name of the file written
     */
    public void open(String method, String encoding, String fileName) {
        // Null is stored as empty, so applyTo never needs a null check.
        this.method = method == null ? "" : method;
        this.encoding = encoding == null ? "" : encoding;
        this.fileName = fileName == null ? "" : fileName;
    }

    String getFileName() {
        return fileName;
    }

    /** Sets the output method and encoding that were given on the transformer. */
    void applyTo(Transformer transformer) {
        // An empty value sets nothing, so the stylesheet's own output settings stay in force.
        if (!method.isEmpty()) {
            transformer.setOutputProperty(OutputKeys.METHOD, method);
        }
        if (!encoding.isEmpty()) {
            transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
        }
    }
}
