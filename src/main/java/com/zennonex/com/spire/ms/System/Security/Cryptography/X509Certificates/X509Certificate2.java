package com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates;

/**
 * An X.509 certificate; the base class does the work.
 */
public class X509Certificate2 extends X509Certificate {

    public X509Certificate2(byte[] rawData) {
        super(rawData);
    }
}
