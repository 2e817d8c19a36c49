package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The output of a document being saved as a package: the document and the parts written so far,
 * by name.
 */
public class DocumentOutput {
    private final Document document;
    private final Map<String, ByteArrayStream> parts = new LinkedHashMap<>();
    private boolean settingEnabled;

    public DocumentOutput(Document document) {
        this.document = document;
    }

    public Document getDocument() {
        return document;
    }

    /** Whether the optional setting of the settings part is written. */
    public boolean isSettingEnabled() {
        return settingEnabled;
    }

    public void setSettingEnabled(boolean value) {
        settingEnabled = value;
    }

    /** Starts a part with the given name and hands out a writer of its XML. */
    public XmlOutputWriter createWriter(String partName) {
        ByteArrayStream stream = new ByteArrayStream();
        parts.put(partName, stream);
        return new XmlOutputWriter(stream);
    }

    /** The parts written so far, by name. */
    public Map<String, ByteArrayStream> getParts() {
        return parts;
    }
}
