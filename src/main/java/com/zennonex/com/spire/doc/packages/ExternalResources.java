/*
 * Resolves documents named in a transform, first as parts of the original package and, failing
 * that, through the resolver.
 */
package com.zennonex.com.spire.doc.packages;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * The documents a transform may read besides its input: the parts of the original package, then
 * the resources the resolver finds.
 */
public class ExternalResources implements URIResolver {

    private final Stream original;
    private final ResourceResolver resolver;
    private PackageFactory.ZipPackage parts;

    public ExternalResources(Stream original, ResourceResolver resolver) {
        this.original = original;
        this.resolver = resolver;
    }

    @Override
    public Source resolve(String href, String base) throws TransformerException {
        try {
            // Opened on first use and kept; if opening throws, parts stays null and the next call
            // tries again.
            if (parts == null) {
                parts = PackageFactory.open(original);
            }
            return new StreamSource(new java.io.ByteArrayInputStream(parts.getStream(href).toByteArray()), href);
        } catch (RuntimeException e) {
            // Any runtime failure, from opening the package or from reading the part, ends here;
            // with no resolver it is wrapped in a TransformerException.
            if (resolver == null) {
                throw new TransformerException(e);
            }
            return resolver.resolve(href, base);
        }
    }
}
