package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/** Object identifiers of the named prime curves of SEC 2. */
public final class ObjectIdentifiers {

    private ObjectIdentifiers() {
    }

    /**
     * ID_1 to ID_15 follow the list order of the curves, from secp112r1 to secp521r1. Renumbering
     * changes which curve each name stands for.
     */
    public static final ObjectIdentifier ID_1 = of(SECObjectIdentifiers.secp112r1.getId());
    public static final ObjectIdentifier ID_2 = of(SECObjectIdentifiers.secp112r2.getId());
    public static final ObjectIdentifier ID_3 = of(SECObjectIdentifiers.secp128r1.getId());
    public static final ObjectIdentifier ID_4 = of(SECObjectIdentifiers.secp128r2.getId());
    public static final ObjectIdentifier ID_5 = of(SECObjectIdentifiers.secp160k1.getId());
    public static final ObjectIdentifier ID_6 = of(SECObjectIdentifiers.secp160r1.getId());
    public static final ObjectIdentifier ID_7 = of(SECObjectIdentifiers.secp160r2.getId());
    public static final ObjectIdentifier ID_8 = of(SECObjectIdentifiers.secp192k1.getId());
    public static final ObjectIdentifier ID_9 = of(SECObjectIdentifiers.secp192r1.getId());
    public static final ObjectIdentifier ID_10 = of(SECObjectIdentifiers.secp224k1.getId());
    public static final ObjectIdentifier ID_11 = of(SECObjectIdentifiers.secp224r1.getId());
    public static final ObjectIdentifier ID_12 = of(SECObjectIdentifiers.secp256k1.getId());
    public static final ObjectIdentifier ID_13 = of(SECObjectIdentifiers.secp256r1.getId());
    public static final ObjectIdentifier ID_14 = of(SECObjectIdentifiers.secp384r1.getId());
    public static final ObjectIdentifier ID_15 = of(SECObjectIdentifiers.secp521r1.getId());

    /**
     * Each constant is its own instance. Identifiers compare by value through equals, not by ==.
     */
    private static ObjectIdentifier of(String id) {
        return new ObjectIdentifier(id);
    }
}
