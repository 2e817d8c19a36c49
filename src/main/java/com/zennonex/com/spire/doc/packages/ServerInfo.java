/*
 * Holds a server URL and a name as plain mutable fields, along with a static character-wise string
 * decoder.
 */
package com.zennonex.com.spire.doc.packages;

public class ServerInfo {
	private String serverUrl;
	private String name;

	/**
	 * The second argument is stored as the name.
	 */
	public ServerInfo(String serverUrl, String key) {
		this.serverUrl = serverUrl;
		this.name = key;
	}

	public String getName() {
		return this.name;
	}

	// XOR-decodes from the last character backwards, alternating two keys.
	public static String decodeString(String input) {
		int keyA = (3 ^ 5) << 4 ^ 1 << 1;
		int length = input.length();
		char[] buffer = new char[length];
		int keyB = (5 << 4 ^ 3 << 1) & 0xFFFF;
		int i = length - 1;
		int keyC = (4 << 4 ^ 3 << 1) & 0xFFFF;
		// Works from the last index toward the first, using keyC and then keyB in turn. A
		// three-character input uses keyC, keyB and keyC at indices 2, 1 and 0, and the break
		// stops the loop after index 0 on odd lengths.
		while (i >= 0) {
			buffer[i] = ((char) (input.charAt(i) ^ keyC));
			i--;
			if (i < 0)
				break;
			buffer[i] = ((char) (input.charAt(i) ^ keyB));
			i--;
		}

		return new String(buffer);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getServerUrl() {
		return this.serverUrl;
	}
}
