package com.zennonex.com.spire.doc.packages;

/** Decrypts the eexec part of a Type 1 font program and parses its keys: Private, Subrs, CharStrings. */
public class sprdoj extends Type1Parser {
    private final sprepj keys = new sprepj();

    public sprdoj(sprrsj context) {
        super(context);
    }

    /**
     * Decrypts the data of the context from start and parses it, then tells the listener; end[0]
     * receives the position in the decrypted data where the parse stopped.
     */
    public void spr___10301(int start, int[] end) {
        byte[] data = context.getData();
        // A start past the end gives an empty cipher rather than an exception.
        byte[] cipher = java.util.Arrays.copyOfRange(data, Math.min(start, data.length), data.length);
        // 55665 is the eexec key of the Type 1 format; 4 is the length of the random lead-in.
        byte[] plain = Type1Lexer.decrypt(cipher, 55665, 4);
        Type1Lexer lexer = new Type1Lexer(plain, 0);
        readDefinitions(lexer, keys, "closefile");
        // The position counts from the start of the decrypted bytes, not from start in the
        // original data.
        end[0] = lexer.getPosition();
        done();
    }

    /** The keys read. */
    public sprepj.Items<sprzjj> spr___14337() {
        return keys.spr___14337();
    }
}
