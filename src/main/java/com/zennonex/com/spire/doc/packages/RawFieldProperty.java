/*
 * Holds a property's bytes and its target path, each wrapped in a chain of small holders: the
 * bytes go into a Header inside Attrs, and the path into a Ref inside Target. The constructor
 * builds both chains once, and the getters only hand them back.
 */
package com.zennonex.com.spire.doc.packages;

/** A property of a style definition that names a target and carries property bytes. */
public abstract class RawFieldProperty {

    private final Attrs attrs;
    private final Target target;

    protected RawFieldProperty(byte[] sourceBytes, String path) {
        this.attrs = new Attrs(new Header(sourceBytes));
        this.target = new Target(new Ref(path));
    }

    public Attrs getAttrs() {
        return attrs;
    }

    public Target getTarget() {
        return target;
    }

    public static class Attrs {
        private final Header header;

        Attrs(Header header) {
            this.header = header;
        }

        public Header getHeader() {
            return header;
        }
    }

    /** The property bytes and their length. */
    public static class Header {
        private final byte[] sourceBytes;

        Header(byte[] sourceBytes) {
            // A null array becomes an empty one, so getSize gives 0; any other array is kept as
            // passed, not copied.
            this.sourceBytes = sourceBytes == null ? new byte[0] : sourceBytes;
        }

        public byte[] getSourceBytes() {
            return sourceBytes;
        }

        /**
         * The length is narrowed to short, which keeps only its low 16 bits: 40000 bytes give
         * -25536.
         */
        public short getSize() {
            return (short) sourceBytes.length;
        }
    }

    public static class Target {
        private final Ref ref;

        Target(Ref ref) {
            this.ref = ref;
        }

        public Ref getRef() {
            return ref;
        }
    }

    public static class Ref {
        private final String path;

        Ref(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
