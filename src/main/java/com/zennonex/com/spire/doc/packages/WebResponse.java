package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The response to a web request. */
public class WebResponse {

    private final URLConnection connection;

    WebResponse(URLConnection connection) {
        this.connection = connection;
    }

    /** The header fields of the response by name (names compared without case); repeated fields are joined by commas. */
    public Map<String, String> getHeaders() {
        // Names are looked up without case. Names that differ only in case overwrite each other,
        // and the later one wins.
        Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
            // The null key holds the HTTP status line, which is left out.
            if (e.getKey() != null) {
                headers.put(e.getKey(), String.join(",", e.getValue()));
            }
        }
        return headers;
    }

    /** The stream of the response body. */
    public DataStream getResponseStream() throws IOException {
        // For HTTP error statuses getInputStream throws instead of giving the error body.
        return new WebRequest.ConnectionStream(connection.getInputStream(), null);
    }
}
