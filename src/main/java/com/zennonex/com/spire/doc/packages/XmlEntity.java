package com.zennonex.com.spire.doc.packages;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The bytes of a resource shipped with the library, such as a document type definition. */
public class XmlEntity extends FilterInputStream {
    private final String name;

    public XmlEntity(String name, InputStream data) {
        super(data);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
