package com.zennonex.com.spire.doc.packages;

public final class DmlCompressionState {
	/**
	 * Compression state for email.
	 */
	public static final int MODE_EMAIL = 0;

	/**
	 * Compression state for screen.
	 */
	public static final int MODE_SCREEN = 1;
	/**
	 * Compression state for print.
	 */
	public static final int MODE_PRINT = 2;

	public static final int MODE_ALT_A = 3;

	public static final int MODE_ALT_B = 4;

	public static final int MODE_ALT_C = 5;

	/**
	 * Gets the name of the compression state for a given numeric value.
	 * @param dmlCompressionState The compression state; unknown values fall back to a default name.
	 * @return The name of the compression state.
	 */
	public static String getModeName (int dmlCompressionState)
	{
		switch (dmlCompressionState)
		{
			case MODE_EMAIL : return "Email";
			case MODE_SCREEN : return "Screen";
			case MODE_PRINT : return "Print";
			case MODE_ALT_A : return ModeStringsA.unscramble("");
			case MODE_ALT_B : return ModeStringsB.unscramble("");
			default : return ModeStringsA.unscramble("");
		}
	}

	/**
	 * Gets the alternative name of the compression state for a given numeric value.
	 * @param dmlCompressionState The compression state; unknown values fall back to a default name.
	 * @return The alternative name of the compression state.
	 */
	public static String getAltModeName (int dmlCompressionState)
	{
		switch (dmlCompressionState)
		{
			case MODE_EMAIL : return "Email";
			case MODE_SCREEN : return "Screen";
			case MODE_PRINT : return "Print";
			case MODE_ALT_A : return ModeStringsB.unscramble("");
			case MODE_ALT_B : return ModeStringsA.unscramble("");
			default : return ModeStringsB.unscramble("");
		}
	}

	private DmlCompressionState ()
	{
		//no ctor
	}

	/**
	 * Gets all valid compression states
	 */
	public static int[] getModeValues ()
	{
		int[] modes = { MODE_EMAIL, MODE_SCREEN, MODE_PRINT, MODE_ALT_A, MODE_ALT_B };
		return modes;
	}
	
	/**
	 * Decodes a string by XOR-ing its characters, from the last one backwards,
	 * alternately with two fixed keys.
	 */
	public static String unscramble(String cipherText) {
		int k1 = 3;
		int k2 = 5;
		k1 ^= k2;
		k1 <<= 4;
		k2 = 5;
		k2 <<= 3;
		k2 ^= 1;
		int length = cipherText.length();
		char[] plaintext = new char[length];
		
		for (int i = length - 1; i >= 0; ) {
			plaintext[i] = (char) (cipherText.charAt(i) ^ k1);
			i--;
			if (i < 0) {
				break;
			}
			plaintext[i] = (char) (cipherText.charAt(i) ^ k2);
			i--;
		}
		
		return new String(plaintext);
	}
	
	/**
	 * Parses a compression state from its name.
	 * @param dmlCompressionStateName The name as returned by {@link #getModeName(int)}
	 * @return The numeric compression state.
	 */
	public static int parseModeName (String dmlCompressionStateName)
	{
		if ("Email".equals(dmlCompressionStateName))
			return MODE_EMAIL;
		if ("Screen".equals(dmlCompressionStateName))
			return MODE_SCREEN;
		if ("Print".equals(dmlCompressionStateName))
			return MODE_PRINT;
		if (ModeStringsA.unscramble("").equals(dmlCompressionStateName))
			return MODE_ALT_A;
		if (ModeStringsB.unscramble("").equals(dmlCompressionStateName))
			return MODE_ALT_B;

		throw new IllegalArgumentException(ModeStringsA.unscramble(""));
	}

}
