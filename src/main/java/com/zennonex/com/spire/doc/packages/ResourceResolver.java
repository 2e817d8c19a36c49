package com.zennonex.com.spire.doc.packages;

import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/** Finds the stylesheets and documents a transform refers to among the resources bundled with the code. */
public class ResourceResolver extends ResourceLoader implements URIResolver {

    @Override
    public Source resolve(String href, String base) throws TransformerException {
        try {
            // href also becomes the system id of the source.
            return new StreamSource(open(href), href);
        } catch (IOException e) {
            // A missing resource is reported with the IOException as its cause.
            throw new TransformerException(e);
        }
    }
}
