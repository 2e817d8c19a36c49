package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/** The location a document or entity is read from: a URI, or a file path taken as a file URI. */
public class SourceUri {

    private final String uriString;
    private final URI uri;

    public SourceUri(String uriString) {
        this.uriString = uriString;
        URI parsed;
        try {
            parsed = new URI(uriString);
            // A relative reference such as a bare path is taken as a file path, and File.toURI
            // resolves it against the working directory.
            if (!parsed.isAbsolute()) {
                parsed = new File(uriString).toURI();
            }
        } catch (URISyntaxException e) {
            // Text that does not parse as a URI, such as a path containing spaces, is also taken
            // as a file path.
            parsed = new File(uriString).toURI();
        }
        this.uri = parsed;
    }

    /** The text the location was made from. */
    public String getUriString() {
        return uriString;
    }

    /** The location as an absolute URI. */
    public String getAbsoluteUri() {
        return uri.toString();
    }
}
