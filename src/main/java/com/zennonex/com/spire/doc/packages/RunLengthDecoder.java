package com.zennonex.com.spire.doc.packages;

/**
 * Expands run-length encoded bytes. The first byte is the escape byte; an escape byte
 * followed by 0 stands for the escape byte itself, otherwise it is followed by a count
 * and the byte to repeat.
 */
public class RunLengthDecoder{
	
	private DecoderState state = DecoderState.RoundingModeCode;
	private byte escapeByte;
	private int runLength;

	/**
	 * An input that ends after an escape or count byte adds nothing for that unfinished run.
	 */
	public static byte[] encode( byte[] data ) throws Exception {
		ByteArrayStream out = new ByteArrayStream();
		try {
			RunLengthDecoder encoder = new RunLengthDecoder();
			for( int i = 0; i < data.length; i++ ){
				byte[] o = encoder.encodeByte( data[i] );
				if( o.length > 0 ){
					out.write( o, 0, o.length );
				}
			}
			return out.toByteArray();
		} finally {
			if( out != null ){
				out.close();
			}
		}
	}
	
	// Walks the string from the end, alternating between two XOR keys.
	public static String reverseXorString(String value) {
		int a = 3 ^ 5;
		int b = a << 4;
		int c = 5 << 1;
	    int x = b ^ c;
	    int len = value.length();
	    char[] arr = new char[len];
	    int keys = 2 << 3;
	    int i = len - 1;
	    int key = (3 ^ 5) << 4 ^ (3<<2^3);
	    // Each pass handles two chars: the later one with key, the earlier with keys. With an odd
	    // length, index 0 gets key.
	    for (i = len - 1; i >= 0; i--) {
	        char temp = value.charAt(i);
	        arr[i] = (char) (temp ^ key);
	        i--;
	        if (i < 0) {
	            break;
	        }
	        temp = value.charAt(i);
	        arr[i] = (char) (temp ^ keys);
	    }
	    return new String(arr);
	}

	private byte[] repeatByte( byte value, int length ){
		byte[] a = new byte[length];
		for( int index = 0; index < length; index++ ){
			a[index] = value;
		}
		return a;
	}
	
	public byte[] encodeByte( byte value	){
		while( true ){
			switch( state ){
			case RoundingModeCode:
				// first byte of the stream defines the escape byte
				escapeByte = value;
				state = DecoderState.BitMask;
				return EmptyArrays.EMPTY;
			case BitMask:
				if( value == escapeByte ){
					state = DecoderState.DecimalScale;
					return EmptyArrays.EMPTY;
				} 
				return repeatByte( value, 1 );
			// Here the escape byte has just been read. For example, with escape 0x1B the input 1B
			// 03 41 yields 41 41 41, and 1B 00 yields one 1B.
			case DecimalScale:
				// a zero count after the escape byte means a literal escape byte
				if( value == 0 ){
					state = DecoderState.BitMask;
					return repeatByte( escapeByte, 1 );
				} 
				// Masking keeps counts 128 to 255 positive, so a count is always 1 to 255, since
				// zero was handled above.
				runLength = (int)value & 0xff;
				state = DecoderState.Zero;
				return EmptyArrays.EMPTY;	
			case Zero:
				state = DecoderState.BitMask;
				return repeatByte( value, runLength );
			}
			return EmptyArrays.EMPTY;
		}
	}
}
