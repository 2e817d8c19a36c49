package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** A request for a resource named by a URL, sent when its response is asked for. */
public class WebRequest {

    protected final URLConnection connection;

    protected WebRequest(URLConnection connection) {
        this.connection = connection;
    }

    /** A request for the URL: an HttpWebRequest for http and https URLs. */
    public static WebRequest create(String url) throws IOException {
        // Text that is not a URL throws MalformedURLException, which is an IOException;
        // openConnection does not connect yet.
        URLConnection c = new URL(url).openConnection();
        // HTTPS connections are also HttpURLConnection instances, so they get an HttpWebRequest as
        // well.
        return c instanceof HttpURLConnection ? new HttpWebRequest((HttpURLConnection) c) : new WebRequest(c);
    }

    /** The time in milliseconds to wait for the connection and for the data. */
    public void setTimeout(int milliseconds) {
        // The limit applies separately to connecting and to each read; 0 means waiting without
        // limit.
        connection.setConnectTimeout(milliseconds);
        connection.setReadTimeout(milliseconds);
    }

    /** The request method, such as POST; only HTTP requests have one. */
    public void setMethod(String method) throws IOException {
        // Only HTTP requests have a method; any other connection throws NotSupportedException.
        if (!(connection instanceof HttpURLConnection)) {
            throw new NotSupportedException();
        }
        ((HttpURLConnection) connection).setRequestMethod(method);
    }

    /**
     * Request properties must be set before the body stream or the response is asked for, because
     * URLConnection rejects them once connected.
     */
    public void setContentType(String type) {
        connection.setRequestProperty("Content-Type", type);
    }

    public void setContentLength(int length) {
        connection.setRequestProperty("Content-Length", Integer.toString(length));
    }

    /** The stream the body of the request is written to. */
    public DataStream getRequestStream() throws IOException {
        // setDoOutput has to precede getOutputStream. On HTTP with the default method, this also
        // turns the request into a POST.
        connection.setDoOutput(true);
        // The stream is write-only; reading from it throws NotSupportedException.
        return new ConnectionStream(null, connection.getOutputStream());
    }

    /** Sends the request and hands back the response. */
    public WebResponse getResponse() throws IOException {
        // If taking the body stream has already connected, this call has no further effect.
        connection.connect();
        return new WebResponse(connection);
    }

    /** A one-way stream over the input or the output of a connection. */
    static final class ConnectionStream extends Stream {

        /**
         * Only one side is set in the shown uses; using the null side throws
         * NotSupportedException.
         */
        private final InputStream in;
        private final OutputStream out;

        ConnectionStream(InputStream in, OutputStream out) {
            this.in = in;
            this.out = out;
        }

        @Override
        public boolean canRead() {
            return in != null;
        }

        @Override
        public boolean canSeek() {
            // The stream cannot seek, and its length and position throw NotSupportedException.
            return false;
        }

        @Override
        public boolean canWrite() {
            return out != null;
        }

        @Override
        public long getLength() {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public long getPosition() {
            throw new NotSupportedException();
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        /** Reads up to count bytes; 0 at the end of the data. */
        @Override
        public int read(byte[] buffer, int offset, int count) {
            if (in == null) {
                throw new NotSupportedException();
            }
            try {
                int n = in.read(buffer, offset, count);
                // InputStream ends with -1, which is reported here as 0.
                return n < 0 ? 0 : n;
            } catch (IOException e) {
                // Checked IOExceptions become FileIOException, keeping the message and the cause.
                throw new FileIOException(e.getMessage(), e);
            }
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            if (out == null) {
                throw new NotSupportedException();
            }
            try {
                out.write(buffer, offset, count);
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        }

        @Override
        public void flush() {
            try {
                // On a read-only stream, flush does nothing.
                if (out != null) {
                    out.flush();
                }
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        }

        @Override
        public void dispose(boolean disposing) {
            // Closes whichever side exists; the disposing flag plays no part.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                throw new FileIOException(e.getMessage(), e);
            }
        }
    }
}
