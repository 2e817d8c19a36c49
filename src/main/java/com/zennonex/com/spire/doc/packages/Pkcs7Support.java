/*
 * Builds and checks PKCS#7-style signed-data structures as DerNode trees for the SignatureProvider
 * interface. A Pkcs7Signer made from encoded bytes runs parse, which fills the version, digest
 * algorithms, content info, certificates and signer entries. verify and the certificate getters
 * later read those fields. A Pkcs7Signer made with only the detached flag serves sign and
 * createSignature, which assemble a new tree from a PKCS#12 store in buildSignature. SignerEntry
 * and an anonymous DerNode subclass decode a signer record the same way, picking the layout by
 * whether the node after the digest algorithm has context tag 0.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;
import com.zennonex.com.spire.ms.System.Security.Cryptography.RSA;
import com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

public class Pkcs7Support {

	public static class Pkcs7Signer extends DerNode implements SignatureProvider {
		private static final String EMPTY_TEXT_A = "";
		private static final String EMPTY_TEXT_B = "";
		private static final String EMPTY_TEXT_C = "";
		private static final String EMPTY_TEXT_D = "";
		private static final String EMPTY_TEXT_E = "";
		private static final String EMPTY_TEXT_F = "";
		private int version;
		/**
		 * readCertificates overwrites this for each certificate, so it ends up holding the
		 * encoding of the last one. It stays null for a signer built only with the detached flag.
		 */
		private byte[] certificateBytes;
		private DigestAlgorithms digestAlgorithms;
		private ContentInfo contentInfo;
		private X509Certificate2Collection certificates;
		private DerNode rawCertificates;
		private ArrayList signerInfos;
		/**
		 * In buildSignature, true leaves the content info empty. False embeds the data's digest
		 * and signs a second digest taken over it.
		 */
		private boolean detached;
		private byte[] encoded;

		public int getVersion() {
			return version;
		}

		public DigestAlgorithms getDigestAlgorithms() {
			return this.digestAlgorithms;
		}

		public ContentInfo getContentInfo() {
			return this.contentInfo;
		}

		public X509Certificate2Collection getCertificates() {
			return certificates;
		}

		public DerNode getRawCertificates() {
			return rawCertificates;
		}

		public ArrayList getSignerInfos() {
			return this.signerInfos;
		}

		private X509Certificate2Collection readCertificates(DerNode node) throws Exception {
			// A primitive node aborts parsing with an exception. An empty constructed node gives
			// an empty collection and leaves certificateBytes unchanged.
			if ((node.isConstructed() == false)) {
				throw new Exception(StringsOne.text(""));
			}

			X509Certificate2Collection collection = new X509Certificate2Collection();
			int i = 0;

			while ((i < node.size())) {
				this.certificateBytes = node.getObjectAt(i++).getEncoded();
				collection.addItem(new X509Certificate2(this.certificateBytes));
			}

			return collection;
		}

		private ArrayList readSignerInfos(DerNode node) throws Exception {
			// A missing node yields null rather than an empty list; verify then fails inside its
			// try block and returns false.
			if ((node == null)) {
				return null;
			}

			if ((node.isConstructed() == false)) {
				throw new Exception(StringsTwo.text(""));
			}

			ArrayList returnValue = new ArrayList();
			int i = 0;

			while ((i < node.size())) {
				msArrayList.add(returnValue, new SignerEntry(node.getObjectAt(i++)));
			}

			return returnValue;
		}

		private void parse(byte[] encoded) throws Exception {
			this.encoded = encoded;
			checkBytes(encoded);
			// The & 0xFF reads the first value byte as unsigned, so a byte 0x81 gives version 129
			// instead of -127.
			this.version = (lookup("").getValueBytes()[0] & 0xFF);
			this.digestAlgorithms = new DigestAlgorithms(lookup(""));
			this.contentInfo = new ContentInfo(lookup(""));

			if (("".equals(this.contentInfo.getContentType()) == false)
					&& ("".equals(this.contentInfo.getContentType()) == false)) {
				throw new Exception(StringsTwo.text(""));
			}

			DerNode node = lookup("");

			// The tag number decides where certificates come from. Tag 0 is parsed into
			// X509Certificate2 objects, tag 1 is kept only as a raw node, and any other tag leaves
			// both null.
			switch (node.getTagNo()) {
			case 0:
				this.certificates = readCertificates(node);
				this.rawCertificates = lookup("");
				this.signerInfos = readSignerInfos(lookup(""));

				break;
			case 1:
				this.certificates = null;
				this.rawCertificates = node;
				this.signerInfos = readSignerInfos(lookup(""));

				break;
			default:
				this.certificates = null;
				this.rawCertificates = null;
				this.signerInfos = readSignerInfos(lookup(""));

				break;
			}

			// A raw-certificates node is kept only if its tag number is 1; any other tag clears it
			// and the signer infos are read again.
			if ((this.rawCertificates != null) && (this.rawCertificates.getTagNo() != 1)) {
				this.rawCertificates = null;
				this.signerInfos = readSignerInfos(lookup(""));
			}
		}

		/**
		 * Walks the children of the certificate's first element. Each INTEGER child replaces the
		 * integer candidate. The first constructed SEQUENCE is skipped, and the second is kept and
		 * ends the walk. Example: children [INTEGER, SEQUENCE a, SEQUENCE b, SEQUENCE c] give a
		 * new sequence holding b followed by the INTEGER.
		 */
		private DerNode getSignerIdentifier(X509Certificate cert) throws Exception {
			DerNode returnValue1 = null;
			DerNode returnValue2 = null;

			byte[] cb;
			cb = cert.getRawCertData();
			DerNode node = new DerNode(cb);

			int num = 0;

			int i = 0;

			while ((i < node.getObjectAt(0).size())) {
				DerNode child = node.getObjectAt(0).getObjectAt(i);

				if ((child.getType() == UniversalTags.INTEGER_TAG)) {
					returnValue2 = child;
				} else if (((child.getTagByte() & 255) == (0x20 | ((byte) UniversalTags.SEQUENCE_TAG
						.getValue()) & 255))) {
					if (num != 0) {
						returnValue1 = child;

						break;
					}

					num += 1;
				}

				i += 1;
			}

			// 0x20 is the DER constructed bit; the same expression builds every constructed SET,
			// SEQUENCE and context-specific tag byte in this class.
			DerNode returnValue = new DerNode((byte) (0x20 | ((byte) UniversalTags.SEQUENCE_TAG.getValue()) & 255));
			returnValue.add(returnValue1);
			returnValue.add(returnValue2);

			return returnValue;
		}

		private String signInternal(byte[] data, Pkcs12Store store, OcspSettings ocsp,
				TimestampSettings timestamp) throws Exception {
			SignatureResult sig;
			sig = buildSignature(data, store, ocsp, timestamp);

			return sig.getStringAt(0);
		}

		private SignatureResult buildSignature(byte[] data, Pkcs12Store store, OcspSettings ocsp,
				TimestampSettings timestamp) throws Exception {
			int i;

			// Children of root in append order: the version integer 1, the digest-algorithm node,
			// the content info, the context-specific certificate node, then the signer set.
			DerNode root = new DerNode((byte) (0x20 | ((byte) UniversalTags.SEQUENCE_TAG.getValue()) & 255));
			root.add(new DerNode(UniversalTags.INTEGER_TAG, new byte[] { (byte) 1 }));
			DigestAlgorithms node = new DigestAlgorithms();
			ContentInfo info = new ContentInfo("", new DerNode(UniversalTags.DATA_OID));
			node.add(info);
			root.add(node);
			DigestHelper digestHelper = new DigestHelper();
			byte[] contentDigest;
			contentDigest = digestHelper.computeDigest(data);
			ContentInfo info1 = null;
			DerNode contentInfoNode;
			DerNode node2;
			// Detached mode keeps the data digest for signing and adds a content info with no
			// content. Attached mode puts the digest in an OCTET STRING under a constructed
			// context-specific node. It then digests again the value bytes of the first child of
			// info1's content, so the RSA key signs that second digest.
			if (isDetached() != false) {
				info1 = new ContentInfo("", null);
				contentInfoNode = root;
			} else {
				DerNode digestNode = new DerNode((byte) (0x20 | ((byte) ExplicitTags.CONTEXT_SPECIFIC_TAG.getValue()) & 255),
						new DerNode((byte) UniversalTags.OCTET_STRING_TAG.getValue(), contentDigest));
				info1 = new ContentInfo("", digestNode);
				byte[] content = info1.getContent().getObjectAt(0).getValueBytes();
				contentDigest = digestHelper.computeDigest(content);
				contentInfoNode = root;
			}

			// Both branches point contentInfoNode at root, so the content info becomes root's
			// third child.
			contentInfoNode.add(info1);
			node2 = new DerNode((byte) (0x20 | ((byte) UniversalTags.SET_TAG.getValue()) & 255));
			i = 0;

			while ((i < store.getCertificates().size())) {
				X509Certificate cert;
				cert = store.getCertificates().get_Item(i++);
				node2.add(new DerNode(cert.getRawCertData()));
			}

			// Only node2's value bytes are used, so the certificates sit directly inside the
			// context-specific node without the SET header.
			DerNode outerNode = new DerNode(
					(byte) (0x20 | ((byte) ExplicitTags.CONTEXT_SPECIFIC_TAG.getValue()) & 255),
					node2.getValueBytes());
			root.add(outerNode);
			DerNode node4 = new DerNode((byte) (0x20 | ((byte) UniversalTags.SET_TAG.getValue()) & 255));
			ContentInfo node5 = new ContentInfo("", new DerNode(UniversalTags.DATA_OID));
			// The first private key in the store must be an RSA key, or the cast throws
			// ClassCastException; sign rethrows that as a RuntimeException.
			RSA key = (RSA) store.getPrivateKeys().get(0);
			RsaSigner rsa = new RsaSigner(key);
			rsa.setHashAlgorithm("");
			byte[] signed = rsa.signData(contentDigest);
			// The instance initializer below runs while this node is built. It reads a signer
			// record through lookups on the new node, choosing the layout by the same tag 0 test
			// as SignerEntry.
			DerNode node7 = new DerNode() {
				private static final String EMPTY_TEXT_A = "";
				private static final String EMPTY_TEXT_B = "";
				private static final String EMPTY_TEXT_C = "";
				private static final String EMPTY_TEXT_D = "";
				private static final String EMPTY_TEXT_E = "";
				private static final String EMPTY_TEXT_F = "";
				private static final String EMPTY_TEXT_G = "";
				private int version;
				private DerNode issuerAndSerial;
				private ContentInfo digestAlgorithm;
				private ContentInfo digestEncryptionAlgorithm;
				private byte[] encryptedDigest;
				private DerNode authenticatedAttributes;
				private DerNode optionalAttributes;

				public int getVersion() {
					return this.version;
				}

				public DerNode getIssuerAndSerial() {
					return issuerAndSerial;
				}

				public ContentInfo getDigestAlgorithm() {
					return digestAlgorithm;
				}

				public ContentInfo getDigestEncryptionAlgorithm() {
					return digestEncryptionAlgorithm;
				}

				public byte[] getEncryptedDigest() {
					return this.encryptedDigest;
				}

				public DerNode getAuthenticatedAttributes() {
					return authenticatedAttributes;
				}

				public DerNode getUnauthenticatedAttributes() {
					return optionalAttributes;
				}

				{
					this.version = (lookup("").getValueBytes()[0] & 0xFF);
					this.issuerAndSerial = lookup("");
					this.digestAlgorithm = new ContentInfo(lookup(""));
					DerNode node = lookup("");

					if ((node.getTagNo() != 0)) {
						this.digestEncryptionAlgorithm = new ContentInfo(node);
						this.encryptedDigest = lookup("").getValueBytes();
						this.authenticatedAttributes = lookup("");
					} else {
						// a context tag 0 node holds the attributes before the encryption algorithm
						this.optionalAttributes = node;
						this.digestEncryptionAlgorithm = new ContentInfo(lookup(""));
						this.encryptedDigest = lookup("").getValueBytes();
						this.authenticatedAttributes = lookup("");
					}
				}
			};
			node4.add(node7);
			root.add(node4);
			// The finished root is wrapped in one more constructed context-specific node, and that
			// node goes into the SignatureResult.
			DerNode node8 = new DerNode((byte) (0x20 | ((byte) ExplicitTags.CONTEXT_SPECIFIC_TAG.getValue()) & 255));
			node8.add(root);

			return new SignatureResult("", node8);
		}

		@Override
		public String sign(byte[] pdfData, PfxSource pfxFile, String password) {
			String returnValue;

			try {
				Pkcs12Store store = new Pkcs12Store(pfxFile, password);
				returnValue = signInternal(pdfData, store, null, null);
			} catch (Exception exception) {
				throw new RuntimeException(exception);
			}

			return returnValue;
		}

		public String signWithOcsp(byte[] pdfData, PfxSource pfxFile, String password,
				OcspSettings ocspSettings) throws Exception {
			return signInternal(pdfData, new Pkcs12Store(pfxFile, password), ocspSettings, null);
		}

		public String signWithTimestamp(byte[] pdfData, PfxSource pfxFile, String password,
				OcspSettings ocspSettings, TimestampSettings timestampSettings) throws Exception {
			return signInternal(pdfData, new Pkcs12Store(pfxFile, password), ocspSettings, timestampSettings);
		}

		public SignatureResult createSignature(byte[] pdfData, Pkcs12Store store) throws Exception {
			return buildSignature(pdfData, store, null, null);
		}

		@Override
		public byte[] getCertificateBytes() {
			return this.certificateBytes;
		}

		@Override
		public X509Certificate getSigningCertificate() {
			// Needs an instance whose certificates were parsed from a tag 0 node; for every other
			// instance getCertificates() returns null.
			if ((getCertificates().size() > 0)) {
				return getCertificates().get_Item(0);
			}

			return null;
		}

		/**
		 * Checks the lengths first, then compares byte by byte and returns false at the first
		 * difference; two empty arrays compare equal.
		 */
		private boolean hashesEqual(byte[] hash1, byte[] hash2) {
			if ((hash1.length != hash2.length)) {
				return false;
			}

			for (int i = 0; (i < hash1.length); i++) {
				if ((hash1[i] != hash2[i])) {
					return false;
				}
			}

			return true;
		}

		@Override
		public boolean verify(byte[] pdfData) {
			try {
				int i;
				// The last certificate in the collection is used as the signer. An empty or null
				// collection throws here, and the catch turns that into false.
				X509Certificate leaf = this.certificates
						.get_Item(this.certificates.size() - 1);
				IssuerInfo issuerAndSerial = new IssuerInfo(leaf.getCertificateContent());
				SignatureOptions settings = new SignatureOptions();
				SignerOptions options = new SignerOptions();
				options.issuerName = issuerAndSerial.getIssuerName();
				options.serialNumber = issuerAndSerial.getSerialNumber();
				settings.addOptions(options);
				SignerEntry contentInfos = (SignerEntry) this.signerInfos.get(0);
				HashVerifier verifier = new HashVerifier(settings);
				Cipher signatureEngine = null;
				byte[] digestValue = null;
				String digestOidStr = contentInfos.getDigestAlgorithm().getOid();

				// Picks the digest engine from the first signer's digest-algorithm OID. One fixed
				// OID or a fixed prefix selects HashCipher5. Otherwise exact comparisons select
				// HashCipher1 to HashCipher3, and any other OID falls to HashCipher4. Each branch
				// also sets the verifier's hash algorithm.
				if ((StringsTwo.text("").equals(digestOidStr) == false)
						&& (digestOidStr.startsWith(StringsOne.text("")) == false)) {
					if (StringsTwo.text("").equals(digestOidStr)) {
						signatureEngine = new HashCipher1();
						verifier.setHashAlgorithm("");
					} else if (StringsOne.text("").equals(digestOidStr)) {
						signatureEngine = new HashCipher2();
						verifier.setHashAlgorithm("");
					} else if ("".equals(digestOidStr)) {
						signatureEngine = new HashCipher3();
						verifier.setHashAlgorithm("");
					} else {
						signatureEngine = new HashCipher4();
						verifier.setHashAlgorithm("");
					}
				} else {
					signatureEngine = new HashCipher5();
					verifier.setHashAlgorithm("");
				}

				digestValue = new byte[signatureEngine.getOutputSize()];
				// A true flag marks a digest mismatch, and any true value makes verify return
				// false whatever the signature check gives.
				boolean flag = false;

				// Three cases follow: embedded content, no content but signer attributes, and
				// neither, in which case only the data is hashed.
				if ((this.contentInfo.getContent() != null)) {
					DerNode node = this.contentInfo.getContent().getObjectAt(0);

					// descend to the innermost first child
					while (node.size() > 0) {
						node = node.getObjectAt(0);
					}

					byte[] SignatureBytes = new byte[signatureEngine.getOutputSize()];
					signatureEngine.update(pdfData, 0, pdfData.length);
					signatureEngine.doFinal(SignatureBytes, 0);
					// The data's digest must equal the value bytes of that innermost leaf,
					// otherwise flag is set.
					flag = (hashesEqual(node.getValueBytes(), SignatureBytes) == false);

					if ((contentInfos.getUnauthenticatedAttributes() != null)) {
						// The encoded attributes begin with their context tag. Overwriting the
						// first byte with a constructed SET tag makes the hash cover the SET form
						// of the same contents.
						byte[] digestBytes = contentInfos.getUnauthenticatedAttributes().getEncoded();
						digestBytes[0] = ((byte) (0x20 | ((byte) UniversalTags.SET_TAG.getValue()) & 255));

						signatureEngine.update(digestBytes, 0, digestBytes.length);
						signatureEngine.doFinal(digestValue, 0);
					} else {
						signatureEngine.update(node.getValueBytes(), 0, node.getValueBytes().length);
						signatureEngine.doFinal(digestValue, 0);
					}
				} else if (((this.signerInfos != null) && (this.signerInfos.get(0) != null))
						&& ((((SignerEntry) this.signerInfos.get(0)).getUnauthenticatedAttributes() != null) != false)) {
					DerNode unauthenticatedAttributes = ((SignerEntry) this.signerInfos.get(0))
							.getUnauthenticatedAttributes();
					byte[] attrBytes = unauthenticatedAttributes.getEncoded();
					attrBytes[0] = (byte) (0x20 | ((byte) UniversalTags.SET_TAG.getValue()) & 255);

					signatureEngine.update(attrBytes, 0, attrBytes.length);
					signatureEngine.doFinal(digestValue, 0);
					// This case starts as a failure. Verification can succeed only if an attribute
					// matched by the first fixed name holds a digest equal to the data's digest.
					// Example: attributes [other, match with equal digest] leave flag false after
					// the second.
					flag = true;
					i = 0;

					while ((i < unauthenticatedAttributes.size())) {
						String oidStr;

						oidStr = OidRegistry
								.lookupName(unauthenticatedAttributes.getObjectAt(i).getObjectAt(0).getOidBytes());

						if (StringsTwo.text("").equals(oidStr)) {
							byte[] messageDigestDer = unauthenticatedAttributes.getObjectAt(i).getObjectAt(1)
									.getObjectAt(0).getValueBytes();
							byte[] calculatedMessageDigest = new byte[signatureEngine.getOutputSize()];

							signatureEngine.update(pdfData, 0, pdfData.length);
							signatureEngine.doFinal(calculatedMessageDigest, 0);
							flag = (hashesEqual(messageDigestDer, calculatedMessageDigest) == false);

							// A match ends the loop, so a later attribute cannot set flag back to
							// true; a mismatch keeps scanning.
							if ((flag == false)) {
								break;
							}
						} else if (StringsOne.text("").equals(oidStr)) {
							UnsignedAttributes timestampToken = new UnsignedAttributes(
									unauthenticatedAttributes.getObjectAt(i).getObjectAt(1));

							if ((timestampToken.getAttributeNode() != null)) {
								for (int j = 0; (j < timestampToken.getAttributeNode().size()); j++) {
									TimestampAttribute tsAttribute;
									tsAttribute = new TimestampAttribute(
											timestampToken.getAttributeNode().getObjectAt(j));
									tsAttribute.isValid();
								}
							}
						}

						i += 1;
					}
				} else {
					// With neither content nor attributes, digestValue is the data's digest and
					// flag stays false, so the result depends only on the signature check.
					signatureEngine.update(pdfData, 0, pdfData.length);
					signatureEngine.doFinal(digestValue, 0);
				}

				boolean sigMatches = verifier.verifySignature(digestValue,
						contentInfos.getEncryptedDigest());

				if (((flag == false) && (sigMatches != false))) {
					return true;
				}

				return false;
			} catch (Exception exception) {
				return false;
			}
		}

		/**
		 * Builds a signer for signing only. Nothing is parsed, so verify returns false and the
		 * certificate getters find no parsed state.
		 */
		public Pkcs7Signer(boolean detached) {
			this.detached = detached;
		}

		public Pkcs7Signer(byte[] encoded, boolean detached) throws Exception {
			parse(encoded);
			this.detached = detached;
		}

		@Override
		public String getFilter() {
			return StringsOne.text("");
		}

		@Override
		public String getSubFilter() {
			return this.detached != false ? "" : "";
		}

		@Override
		public boolean isCompliant() {
			return true;
		}

		public boolean isDetached() {
			return this.detached;
		}

		/**
		 * Decodes one signer record from a child of the signer-info node. All of its fields are
		 * fixed in the constructor.
		 */
		private class SignerEntry extends DerNode {
			private static final String EMPTY_TEXT_A = "";
			private static final String EMPTY_TEXT_B = "";
			private static final String EMPTY_TEXT_C = "";
			private static final String EMPTY_TEXT_D = "";
			private static final String EMPTY_TEXT_E = "";
			private static final String EMPTY_TEXT_F = "";
			private static final String EMPTY_TEXT_G = "";
			private int version;
			private DerNode issuerAndSerial;
			private ContentInfo digestAlgorithm;
			private ContentInfo digestEncryptionAlgorithm;
			private byte[] encryptedDigest;
			private DerNode authenticatedAttributes;
			private DerNode optionalAttributes;

			public int getVersion() {
				return this.version;
			}

			public DerNode getIssuerAndSerial() {
				return issuerAndSerial;
			}

			public ContentInfo getDigestAlgorithm() {
				return digestAlgorithm;
			}

			public ContentInfo getDigestEncryptionAlgorithm() {
				return digestEncryptionAlgorithm;
			}

			public byte[] getEncryptedDigest() {
				return this.encryptedDigest;
			}

			public DerNode getAuthenticatedAttributes() {
				return authenticatedAttributes;
			}

			public DerNode getUnauthenticatedAttributes() {
				// Returns the context tag 0 node read before the encryption algorithm, or null in
				// the other layout. verify hashes and scans this node when it is present.
				return optionalAttributes;
			}

			SignerEntry(DerNode node) {
				super(node);
				this.version = (lookup("").getValueBytes()[0] & 0xFF);
				this.issuerAndSerial = lookup("");
				this.digestAlgorithm = new ContentInfo(lookup(""));
				DerNode node2 = lookup("");

				// When the tag number is not 0, this node is the encryption algorithm, followed by
				// the encrypted digest and the authenticated attributes, and optionalAttributes
				// stays null.
				if ((node2.getTagNo() != 0)) {
					this.digestEncryptionAlgorithm = new ContentInfo(node2);
					this.encryptedDigest = lookup("").getValueBytes();
					this.authenticatedAttributes = lookup("");
				} else {
					// a context tag 0 node holds the attributes before the encryption algorithm
					this.optionalAttributes = node2;
					this.digestEncryptionAlgorithm = new ContentInfo(lookup(""));
					this.encryptedDigest = lookup("").getValueBytes();
					this.authenticatedAttributes = lookup("");
				}
			}
		}
	}
}
