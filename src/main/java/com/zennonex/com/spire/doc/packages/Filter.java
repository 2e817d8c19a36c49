package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * A stage of a processing pipeline that carries an ASN.1 value (for example the content of a signed
 * or encrypted package). Subclasses add the processing of their stage.
 */
public class Filter implements Handler {

    private final ASN1Primitive value;

    /** A filter carrying no value. */
    protected Filter() {
        this.value = null;
    }

    public Filter(ASN1Encodable value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Stored in primitive form, so toEncodable returns an ASN1Primitive even when a wrapper
        // object was passed.
        this.value = value.toASN1Primitive();
    }

    @Override
    public ASN1Primitive toEncodable() {
        return value;
    }

    /**
     * The object as a filter: a filter as it is, the value of another handler, an ASN.1 value or its
     * DER encoding; null for null.
     */
    public static Filter getInstance(Object obj) {
        // A null or an existing filter, subclasses included, is returned as it is, not wrapped
        // again.
        if (obj == null || obj instanceof Filter) {
            return (Filter) obj;
        }
        if (obj instanceof Handler) {
            // A handler with no value gives null here, because the Filter constructor rejects
            // null.
            ASN1Primitive p = ((Handler) obj).toEncodable();
            return p == null ? null : new Filter(p);
        }
        if (obj instanceof ASN1Encodable) {
            return new Filter((ASN1Encodable) obj);
        }
        if (obj instanceof byte[]) {
            try {
                // Malformed bytes raise an IOException, which is rethrown as an ArgumentException
                // with the cause kept.
                return new Filter(ASN1Primitive.fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new ArgumentException("not an encoded ASN.1 value: " + e.getMessage(), e);
            }
        }
        throw new ArgumentException("unknown object in getInstance: " + obj.getClass().getName(), "obj");
    }

    /**
     * The filter inside a tagged object. Explicit tagging wraps the whole value; the value of an
     * implicitly tagged object is taken as it is.
     */
    public static Filter getTagged(Object tagged, boolean explicit) {
        if (tagged instanceof ASN1TaggedObject) {
            ASN1TaggedObject t = (ASN1TaggedObject) tagged;
            return getInstance(explicit ? t.getExplicitBaseObject() : t.getBaseObject());
        }
        if (tagged != null) {
            try {
                // Any other object is accepted if it has a public no-argument getObject method;
                // its result goes through getInstance.
                Method m = tagged.getClass().getMethod("getObject");
                return getInstance(m.invoke(tagged));
            } catch (ReflectiveOperationException e) {
                throw new ArgumentException("not a tagged object: " + tagged.getClass().getName(), e);
            }
        }
        // A null tagged object gives null.
        return null;
    }
}
