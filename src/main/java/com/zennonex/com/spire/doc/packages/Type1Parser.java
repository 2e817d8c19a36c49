package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/**
 * What the parsers of a Type 1 font share: the listener told when the parse is done, and the reading
 * of the definitions of a dictionary (/key value def) into keys with values.
 */
abstract class Type1Parser {
    private sprjo listener;
    protected final sprrsj context;
    /** The number of random bytes before each charstring; -1 when charstrings are not encrypted. */
    protected int lenIV;

    protected Type1Parser(sprrsj context) {
        this.context = context;
        // Starts from the context's value. A /lenIV definition read later replaces it, so it
        // applies only to charstrings that come after it in the data.
        this.lenIV = context.getLenIV();
    }

    /** Sets the listener told when the parse is done; null for none. */
    public void spr___10302(sprjo value) {
        listener = value;
    }

    protected void done() {
        if (listener != null) {
            listener.spr___288(this);
        }
    }

    /** Reads definitions into the list until the name that ends them (or the end of the data). */
    protected void readDefinitions(Type1Lexer lexer, sprepj target, String... endNames) {
        // Tokens other than literals, such as def, readonly or other operators, are passed over. A
        // value that cannot be read gives null and is not added.
        while (true) {
            Type1Lexer.Token token = lexer.next();
            if (token.kind == Type1Lexer.Kind.END) {
                return;
            }
            for (String end : endNames) {
                // End names match only NAME tokens, as end for a nested dict.
                if (token.is(end)) {
                    return;
                }
            }
            if (token.kind == Type1Lexer.Kind.LITERAL) {
                sprzjj value = readValue(lexer, token.text);
                if (value != null) {
                    target.spr___14337().add(value);
                }
            }
        }
    }

    private sprzjj readValue(Type1Lexer lexer, String key) {
        // mark lies before the value token, so a value with no def is read again as the next key
        // or token.
        int mark = lexer.getPosition();
        Type1Lexer.Token token = lexer.next();
        switch (token.kind) {
            case NUMBER: {
                int afterNumber = lexer.getPosition();
                Type1Lexer.Token next = lexer.next();
                if (next.is("dict")) {
                    sprepj dict = new sprepj();
                    Type1Lexer.Token t;
                    // Passes over tokens up to begin; the entries then run to the matching end.
                    do {
                        t = lexer.next();
                    } while (t.kind != Type1Lexer.Kind.END && !t.is("begin"));
                    readDefinitions(lexer, dict, "end");
                    return new sprzjj(key, sprzmj.spr__16, dict);
                }
                if (next.is("array")) {
                    return new sprzjj(key, sprzmj.spr__12, readArray(lexer));
                }
                if (next.is("RD") || next.is("-|")) {
                    // The number before RD is the byte count of the charstring.
                    byte[] bytes = lexer.readBinary((int) Type1Lexer.number(token.text));
                    return new sprzjj(key, sprzmj.spr__15, charstring(bytes));
                }
                // Not a dict, an array or a charstring, so go back to just after the number and
                // look for its def.
                lexer.setPosition(afterNumber);
                if (!defines(lexer, mark)) {
                    return null;
                }
                double value = Type1Lexer.number(token.text);
                // This must be read before the charstrings, because charstring() decrypts with it.
                if ("lenIV".equals(key)) {
                    lenIV = (int) value;
                }
                return new sprzjj(key, sprzmj.spr__4, Double.valueOf(value));
            }
            case STRING:
            case LITERAL:
            case NAME:
            case HEX:
                return defines(lexer, mark) ? new sprzjj(key, sprzmj.spr__3, token.text) : null;
            case OPEN_ARRAY:
            case OPEN_PROC: {
                // Brackets of both kinds count toward the depth. The text is what lies inside the
                // outer pair: {0 -200 1000 800} gives "0 -200 1000 800".
                int start = lexer.getPosition();
                int depth = 1;
                Type1Lexer.Token t = token;
                while (depth > 0) {
                    t = lexer.next();
                    // An unclosed bracket takes the rest of the data.
                    if (t.kind == Type1Lexer.Kind.END) {
                        break;
                    }
                    if (t.kind == Type1Lexer.Kind.OPEN_ARRAY || t.kind == Type1Lexer.Kind.OPEN_PROC) {
                        depth++;
                    } else if (t.kind == Type1Lexer.Kind.CLOSE_ARRAY || t.kind == Type1Lexer.Kind.CLOSE_PROC) {
                        depth--;
                    }
                }
                String text = lexer.text(start, t.start).trim();
                return defines(lexer, mark) ? new sprzjj(key, sprzmj.spr__5, text) : null;
            }
            default:
                lexer.setPosition(mark);
                return null;
        }
    }

    /**
     * Whether the value just read is stored by a def (perhaps after readonly and the like); when it
     * is not, moves back to mark so that the tokens are read again.
     */
    private static boolean defines(Type1Lexer lexer, int mark) {
        int after = lexer.getPosition();
        Type1Lexer.Token next = lexer.next();
        if (next.is("def") || next.is("ND") || next.is("|-") || next.is("readonly") || next.is("noaccess")
                || next.is("executeonly")) {
            // Moves back before the def, so readDefinitions reads it and passes over it.
            lexer.setPosition(after);
            return true;
        }
        lexer.setPosition(mark);
        return false;
    }

    /**
     * Reads the entries that fill an array: "dup code /name put" (an encoding), "dup index length RD
     * bytes NP" (the subroutines) and loops ("from step to {...} for"), up to the def that ends it.
     */
    private sprmsj readArray(Type1Lexer lexer) {
        sprmsj array = new sprmsj();
        // Holds the numbers seen since the last entry; any name other than the array words clears
        // them.
        java.util.List<Type1Lexer.Token> numbers = new java.util.ArrayList<Type1Lexer.Token>();
        while (true) {
            int mark = lexer.getPosition();
            Type1Lexer.Token t = lexer.next();
            if (t.kind == Type1Lexer.Kind.END || t.is("def") || t.is("ND") || t.is("|-")) {
                return array;
            }
            if (t.kind == Type1Lexer.Kind.LITERAL) {
                if (numbers.isEmpty()) {
                    // The next definition: the array had no def of its own.
                    lexer.setPosition(mark);
                    return array;
                }
                // dup 65 /A put stores code 65 with the name A; only the last number counts.
                int code = (int) Type1Lexer.number(numbers.get(numbers.size() - 1).text);
                array.spr___14337().add(new sprfsj(sprwkj.spr__6, code, t.text.getBytes(StandardCharsets.ISO_8859_1)));
                numbers.clear();
            } else if (t.kind == Type1Lexer.Kind.NUMBER) {
                numbers.add(t);
            } else if ((t.is("RD") || t.is("-|")) && numbers.size() >= 2) {
                // dup 5 23 RD <23 bytes> NP stores index 5 with 23 bytes.
                int index = (int) Type1Lexer.number(numbers.get(numbers.size() - 2).text);
                byte[] bytes = lexer.readBinary((int) Type1Lexer.number(numbers.get(numbers.size() - 1).text));
                array.spr___14337().add(new sprfsj(sprwkj.spr__6, index, charstring(bytes)));
                numbers.clear();
            } else if (t.kind == Type1Lexer.Kind.OPEN_PROC && numbers.size() >= 3) {
                // For 0 1 255 {...} for, the text runs from the first of the three numbers through
                // the token after the closing brace.
                int start = numbers.get(numbers.size() - 3).start;
                int depth = 1;
                Type1Lexer.Token p = t;
                while (depth > 0 && p.kind != Type1Lexer.Kind.END) {
                    p = lexer.next();
                    if (p.kind == Type1Lexer.Kind.OPEN_PROC) {
                        depth++;
                    } else if (p.kind == Type1Lexer.Kind.CLOSE_PROC) {
                        depth--;
                    }
                }
                Type1Lexer.Token loop = lexer.next();
                String text = lexer.text(start, loop.end);
                array.spr___14337().add(new sprfsj(sprwkj.spr__, 0, text.getBytes(StandardCharsets.ISO_8859_1)));
                numbers.clear();
            } else if (!t.is("dup") && !t.is("put") && !t.is("NP") && !t.is("|") && !t.is("readonly")
                    && !t.is("noaccess")) {
                numbers.clear();
            }
        }
    }

    /** The bytes of a charstring, decrypted when the font encrypts them. */
    protected byte[] charstring(byte[] bytes) {
        // With lenIV 4, the first four plain bytes are dropped; -1 keeps the bytes as they are.
        return lenIV < 0 ? bytes : Type1Lexer.decrypt(bytes, 4330, lenIV);
    }
}
