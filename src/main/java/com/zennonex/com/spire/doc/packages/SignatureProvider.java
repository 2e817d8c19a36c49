package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/** Signs document bytes and verifies signatures, for a signature dictionary's filter. */
public interface SignatureProvider {

    /** The signature of the data with the key in a PFX file. */
    String sign(byte[] data, PfxSource pfxFile, String password);

    byte[] getCertificateBytes();

    X509Certificate getSigningCertificate();

    /** True when the signature matches the data. */
    boolean verify(byte[] data);

    /**
     * The filter and the sub-filter name the handler and the format that go into the signature
     * dictionary.
     */
    String getFilter();

    String getSubFilter();

    boolean isCompliant();
}
