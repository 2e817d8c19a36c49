/*
 * Wraps a link value in a Data holding a Body, so callers read it as
 * getData().getBody2().getValue(); the source bytes and path are passed on to RawFieldProperty.
 */
package com.zennonex.com.spire.doc.packages;

/** A property of a style definition that names a target and carries a link value. */
public class HyperlinkField extends RawFieldProperty {

    private final Data data;

    public HyperlinkField(byte[] sourceBytes, String path, String value) {
        super(sourceBytes, path);
        this.data = new Data(new Body(value));
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final Body body2;

        Data(Body body2) {
            this.body2 = body2;
        }

        public Body getBody2() {
            return body2;
        }
    }

    public static class Body {
        private final String value;

        Body(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
