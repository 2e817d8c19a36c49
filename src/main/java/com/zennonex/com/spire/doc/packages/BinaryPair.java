/*
 * Pairs an EncodedHeader with a payload byte array and converts them to and from a text form of
 * two Base64 tokens separated by one space, with the header value first. After a parse, the
 * header's dataLength is set to the decoded payload's byte length, so the header describes the
 * payload it was read with.
 */
package com.zennonex.com.spire.doc.packages;

public class BinaryPair {
    private EncodedHeader header;
    private byte[] payload;

    public BinaryPair() {
        super();
        this.header = new EncodedHeader();
    }

    @Override
    public String toString() {
        return this.toEncodedString();
    }

    public String toEncodedString() {
        StringBuilder builder = new StringBuilder();
        StringBuilderUtil.append(builder, Converter.toBase64String(ByteConversion.toByteArray(this.header.value)));
        StringBuilderUtil.append(builder, " ");
        StringBuilderUtil.append(builder, Converter.toBase64String(this.payload));
        return builder.toString();
    }

    public void parse(String data) {
        if(data != null) {
            if(data.length() != 0) {
                // Tokens after the second are ignored, while null input, empty input or a single
                // token throws IllegalArgumentException.
                String[] parts = data.split(" ");
                if(parts.length >= 2) {
                    byte[] headerBytes = Converter.decodeBase64(parts[0]);
                    this.header.value = Converter.fromBytes(headerBytes);
                    this.payload = Converter.decodeBase64(parts[1]);
                    this.header.dataLength = this.payload.length;
                    return;
                }

                throw new IllegalArgumentException("data");
            }
        }

        throw new IllegalArgumentException("data");
    }
}
