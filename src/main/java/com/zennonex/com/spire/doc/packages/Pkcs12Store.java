/*
 * Loads a PKCS #12 file through the JDK KeyStore with the given password, and for each key entry
 * keeps its RSA private key and every certificate of its chain. Entries that are not key entries
 * are skipped entirely. All the work happens in the constructor; the getters only hand back what
 * was collected.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Security.Cryptography.RSA;
import com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/** The certificates and RSA private keys of a PFX (PKCS #12) file, read by the JDK key store. */
public class Pkcs12Store {

    private final X509Certificate2Collection certificates = new X509Certificate2Collection();
    private final List<RSA> privateKeys = new ArrayList<RSA>();

    public Pkcs12Store(PfxSource pfx, String password) throws Exception {
        // A null password is treated as an empty one; the same secret opens both the file and each
        // key.
        char[] secret = password == null ? new char[0] : password.toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load throws if the data is not PKCS #12 or the password does not match, so the
        // constructor fails instead of building a partial store.
        store.load(new ByteArrayInputStream(pfx.getData()), secret);
        for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements();) {
            String alias = aliases.nextElement();
            if (!store.isKeyEntry(alias)) {
                continue;
            }
            Key key = store.getKey(alias, secret);
            // A key that is not an RSA private key is not kept, yet its chain below is still
            // added.
            if (key instanceof RSAPrivateKey) {
                privateKeys.add(new RSA((RSAPrivateKey) key));
            }
            Certificate[] chain = store.getCertificateChain(alias);
            if (chain != null) {
                for (Certificate certificate : chain) {
                    certificates.addItem(new X509Certificate2(certificate.getEncoded()));
                }
            }
        }
    }

    /** The certificates of the key entries, each chain from its end entity up. */
    public X509Certificate2Collection getCertificates() {
        return certificates;
    }

    /**
     * A read-only view, while getCertificates returns the collection itself.
     */
    public List<RSA> getPrivateKeys() {
        return Collections.unmodifiableList(privateKeys);
    }
}
