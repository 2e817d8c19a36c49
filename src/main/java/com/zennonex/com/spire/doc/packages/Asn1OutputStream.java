package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;

import java.io.IOException;
import java.io.OutputStream;

/** Writes ASN.1 objects in DER. */
public class Asn1OutputStream {

    private final OutputStream out;

    public Asn1OutputStream(OutputStream out) {
        this.out = out;
    }

    /** Writes an object of this model, of BouncyCastle, or a handler's value. */
    public void writeObject(Object obj) throws IOException {
        // Model objects encode themselves; other model encodables are first turned into their
        // primitive and written through this same method.
        if (obj instanceof Asn1Object) {
            ((Asn1Object) obj).encode(this);
        } else if (obj instanceof Asn1Encodable) {
            writeObject(((Asn1Encodable) obj).toASN1Primitive());
        } else if (obj instanceof ASN1Encodable) {
            // BouncyCastle values are re-encoded as DER, whatever form they were read in.
            write(((ASN1Encodable) obj).toASN1Primitive().getEncoded(ASN1Encoding.DER));
        } else if (obj instanceof Handler) {
            write(((Handler) obj).toEncodable().getEncoded(ASN1Encoding.DER));
        } else {
            throw new IOException("not an ASN.1 object: " + obj);
        }
    }

    /** Writes a tag, the DER length and the contents. */
    public void writeEncoded(int tag, byte[] contents) throws IOException {
        // The tag must fit one identifier byte; OutputStream.write keeps only the low 8 bits.
        out.write(tag);
        writeLength(contents.length);
        out.write(contents);
    }

    /** Writes a DER length. */
    public void writeLength(int length) throws IOException {
        // Short form below 128: the length itself in one byte.
        if (length < 128) {
            out.write(length);
            return;
        }
        // Long form: 0x80 plus the count of length bytes, then those bytes high first; 300 gives
        // 82 01 2C.
        int size = Asn1Length.lengthOfLength(length) - 1;
        out.write(0x80 | size);
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            // OutputStream.write keeps the low 8 bits, so each shift yields one length byte.
            out.write(length >>> shift);
        }
    }

    /** Writes bytes that are already encoded. */
    public void write(byte[] encoded) throws IOException {
        out.write(encoded);
    }
}
