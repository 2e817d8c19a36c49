package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1UTF8String;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 object. Structures override {@link #toPrimitive()}; primitives override
 * {@link #encode(Asn1OutputStream)}. Reading is handed to BouncyCastle.
 */
public abstract class Asn1Object extends Asn1Encodable {

    @Override
    public Asn1Object toASN1Primitive() {
        // Returns this model's primitive through toPrimitive, never a BouncyCastle ASN1Primitive.
        return toPrimitive();
    }

    /** The object as the primitive that is encoded. */
    public Asn1Primitive toPrimitive() {
        try {
            // Re-reads the object's own encoding; an encoding BouncyCastle cannot read surfaces as
            // IllegalStateException.
            return new Asn1Primitive(ASN1Primitive.fromByteArray(getEncoded()));
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Writes the DER encoding of the object. */
    public void encode(Asn1OutputStream out) throws IOException {
        out.writeObject(toPrimitive());
    }

    /** The length of the DER encoding. */
    public int encodedLength() throws IOException {
        return getEncoded().length;
    }

    /** True when the encoding is constructed. */
    public boolean isConstructed() {
        try {
            // Bit 0x20 of the identifier byte marks a constructed encoding: a SEQUENCE (0x30) has
            // it, an OCTET STRING (0x04) does not.
            return (getEncoded()[0] & 0x20) != 0;
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** True when both objects have the same encoding. */
    public boolean asn1Equals(Asn1Object other) {
        try {
            // Equality is by encoding, so objects of different classes with the same bytes are
            // equal; an encoding failure counts as unequal.
            return other != null && Arrays.equals(getEncoded(), other.getEncoded());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof Asn1Object && asn1Equals((Asn1Object) obj));
    }

    @Override
    public int hashCode() {
        try {
            // Hashes the same bytes equals compares, so equal objects hash alike; 0 when the
            // object cannot be encoded.
            return Arrays.hashCode(getEncoded());
        } catch (IOException e) {
            return 0;
        }
    }

    /** Reads one DER or BER encoded object. */
    public static Asn1Object fromBytes(byte[] data) throws IOException {
        return wrap(ASN1Primitive.fromByteArray(data));
    }

    /** The object of this model for a BouncyCastle value. */
    static Asn1Object wrap(ASN1Primitive value) {
        // Sequences are rebuilt element by element, recursively, so nested values become model
        // objects too.
        if (value instanceof ASN1Sequence) {
            Asn1EncodableVector elements = new Asn1EncodableVector();
            for (ASN1Encodable element : (ASN1Sequence) value) {
                elements.add(wrap(element.toASN1Primitive()));
            }
            return new DerSequence(elements);
        }
        if (value instanceof ASN1TaggedObject) {
            return new DerTaggedObject((ASN1TaggedObject) value);
        }
        if (value instanceof ASN1OctetString) {
            return new Asn1OctetString(((ASN1OctetString) value).getOctets());
        }
        if (value instanceof ASN1UTF8String) {
            return new OctetString(((ASN1UTF8String) value).getString());
        }
        if (value instanceof ASN1ObjectIdentifier) {
            return new CmsObjectIdentifier((ASN1ObjectIdentifier) value);
        }
        // Types not listed above, such as SET, stay plain primitives carrying the BouncyCastle
        // value.
        return new Asn1Primitive(value);
    }

    /** Any ASN.1 value (of this model, of BouncyCastle, or its encoding) as a BouncyCastle primitive. */
    static ASN1Primitive toBc(Object obj) {
        try {
            if (obj == null) {
                return null;
            } else if (obj instanceof Asn1Primitive && ((Asn1Primitive) obj).value != null) {
                return ((Asn1Primitive) obj).value;
            } else if (obj instanceof Asn1Encodable) {
                return ASN1Primitive.fromByteArray(((Asn1Encodable) obj).getEncoded());
            } else if (obj instanceof ASN1Encodable) {
                return ((ASN1Encodable) obj).toASN1Primitive();
            } else if (obj instanceof Handler) {
                return ((Handler) obj).toEncodable();
            } else if (obj instanceof byte[]) {
                return ASN1Primitive.fromByteArray((byte[]) obj);
            }
        } catch (IOException e) {
            // An unreadable encoding becomes IllegalArgumentException, as a wrong type does below.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        // Null has already returned, so only a type no branch accepts gets here.
        throw new IllegalArgumentException(obj.getClass().getName());
    }
}
