/*
 * Wraps a content key with an asymmetric engine. encrypt reads the algorithm id from the
 * descriptor given to the constructor and asks the subclass for a matching engine through
 * createEngine. It then initialises that engine for encryption with the stored parameters and
 * processes the key's encoded bytes as one block.
 */
package com.zennonex.com.spire.doc.packages;

import java.security.SecureRandom;

public abstract class AbstractEncryptor extends KeyWrapperBase
{

	private CipherParameterSet params;

	private SecureRandom random;

	public AbstractEncryptor(AlgorithmDescriptor algorithm, CipherParameterSet params)
	{
		super(algorithm);
		this.params = params;
	}

	public AbstractEncryptor setRandom(SecureRandom random)
	{
		this.random = random;
		return this;
	}

	public abstract AsymmetricEngine createEngine(AlgorithmOid algorithm);

	@Override
	public byte[] encrypt(ContentKey dek) throws CryptoOperationException
	{
		AlgorithmOid underlying = getAlgorithmDescriptor().getAlgorithmOid();
		AsymmetricEngine engine = createEngine(underlying);
		CipherParameterSet keyParams = params;
		if (random != null)
		{
			// the randomized parameters are built but not used for init
			new RandomizedParameterSet(keyParams, random);
		}
		try
		{
			byte[] buf = KeyEncoding.getKeyBytes(dek);
			engine.init(true, params);
			return engine.processBlock(buf, 0, buf.length);
		}
		catch (BadCipherDataException e)
		{
			// A BadCipherDataException from encoding or processing is rethrown as
			// CryptoOperationException, with the original kept as the cause.
			throw new CryptoOperationException(CryptoText.decode(""), e); //$NON-NLS-1$
		}
	}

}
