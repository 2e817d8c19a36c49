/*
 * Sets the User-Agent header on the wrapped connection, which HttpURLConnection accepts only
 * before it connects.
 */
package com.zennonex.com.spire.doc.packages;

import java.net.HttpURLConnection;

/** A request over HTTP or HTTPS. */
public class HttpWebRequest extends WebRequest {

    HttpWebRequest(HttpURLConnection connection) {
        super(connection);
    }

    public void setUserAgent(String userAgent) {
        connection.setRequestProperty("User-Agent", userAgent);
    }
}
