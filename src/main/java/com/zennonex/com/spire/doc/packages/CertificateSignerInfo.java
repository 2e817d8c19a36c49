/*
 * Identifies a certificate signer by wrapping the X.509 certificate in a CertificateHolder and
 * passing it, with the hash calculator and number, to CertificateIdentifier.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CertificateSignerInfo extends CertificateIdentifier
{
   public CertificateSignerInfo(HashCalculator certSignerInfo, X509Certificate x509Cert, BigInteger certNum) throws CertificateIdException, CertificateEncodingException
   {
      super(certSignerInfo, new CertificateHolder(x509Cert), certNum);
   }
}
