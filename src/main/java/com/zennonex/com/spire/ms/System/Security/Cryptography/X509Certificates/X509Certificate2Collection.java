package com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * A list of certificates.
 */
public class X509Certificate2Collection extends List<X509Certificate2> {

    private static final long serialVersionUID = 1L;

    public X509Certificate2Collection() {
        super();
    }
}
