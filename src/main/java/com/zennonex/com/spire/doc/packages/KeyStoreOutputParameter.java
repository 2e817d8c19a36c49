/*
 * Carries the output stream, protection parameter and a boolean flag as a
 * `KeyStore.LoadStoreParameter`. The password constructors wrap the password in a
 * `KeyStore.PasswordProtection`, and the shorter constructors pass false for the flag. It also has
 * a static `decodeText` helper that reverses a character XOR.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.OutputStream;
import java.security.KeyStore;

public class KeyStoreOutputParameter implements KeyStore.LoadStoreParameter
{
	private final OutputStream output;
	private final KeyStore.ProtectionParameter protection;
	private final boolean flag;
	
	public KeyStoreOutputParameter(OutputStream os, KeyStore.ProtectionParameter pp)
	{
		this(os, pp, false);
	}
	
	public KeyStoreOutputParameter(OutputStream outStream, char[] password)
	{
		this(outStream, password, false);
	}
	
	public KeyStoreOutputParameter(OutputStream outStream, char[] password, boolean flag)
	{
		// The password array is handed straight to `PasswordProtection`.
		this(outStream, new KeyStore.PasswordProtection(password), flag);
	}
	
	public KeyStoreOutputParameter(OutputStream os, KeyStore.ProtectionParameter pp, boolean flag)
	{
		this.output = os;
		this.protection = pp;
		this.flag = flag;
	}
	
	public OutputStream getOutput()
	{
		return this.output;
	}
	
	@Override
	public KeyStore.ProtectionParameter getProtectionParameter()
	{
		return this.protection;
	}
	
	public boolean isFlag()
	{
		return this.flag;
	}
	
	// XORs characters from the end with two alternating keys
	public static String decodeText(final String encodedText)
	{
		int seed = 2 ^ 5;
		final int length = encodedText.length();
		final char[] textChars = new char[length];
		final int secondKey = 4 << 4 ^ (3 << 2 ^ 3);
		final int firstKey = (3 ^ 5) << 4 ^ 1;
		// Keys alternate from the last character, which always gets `firstKey`. For length 3,
		// index 2 uses `firstKey`, 1 uses `secondKey` and 0 uses `firstKey` again; the inner
		// decrement plus the loop's own decrement steps two places each pass.
		for(int i = length - 1; i >= 0; --i)
		{
			textChars[i] = (char)(encodedText.charAt(i) ^ firstKey);
			--i;
			if(i < 0)
			{
				break;
			}
			textChars[i] = (char)(encodedText.charAt(i) ^ secondKey);
		}
		return new String(textChars);
	}
}
