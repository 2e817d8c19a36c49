package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;

/** Looks up the domain parameters of a named curve by its object identifier. */
public final class ParametersByIdentifier {

    private ParametersByIdentifier() {
    }

    /** The parameters of the curve, or null for an unknown identifier. */
    public static RegisteredParameters get(ObjectIdentifier identifier) {
        // Only SEC named curves are looked up; any other identifier gives null.
        X9ECParameters parameters = SECNamedCurves.getByOID(identifier);
        return parameters == null ? null : new RegisteredParameters(parameters);
    }
}
