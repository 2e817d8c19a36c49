/*
 * Reads SGML document type definition text into three tables: element declarations as StyleRule
 * objects, attribute defaults as StyleProperty lists, and general entities as CharScanner objects.
 * Text is read through a stack of Input frames, and ch, advance and startsWith look only at the
 * top one, so a parameter entity reference pushes its replacement text and the same parser reads
 * it in place. parse dispatches on each markup declaration, and markedSection skips IGNORE
 * sections. load copies the attribute defaults into the rules only after both the external text
 * and the internal subset are parsed, so an ATTLIST may come before its ELEMENT.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * An SGML document type definition as the markup reader uses it: the element declarations
 * (omissible tags, declared content, the elements each may hold, inclusions and exclusions),
 * the attribute defaults and the general entities. Parameter entities are expanded while the
 * declarations are read; ignored marked sections are skipped.
 */
public class DtdInfo {
    /**
     * Caps the number of stacked Input frames, the base text included; push drops text beyond it,
     * so a parameter entity whose text refers to itself stops expanding instead of recursing
     * without end.
     */
    private static final int MAX_NESTING = 64;

    private final String name;
    private final SourceUri baseUri;
    private final String charset;
    /**
     * Case-insensitive keys, so "p" and "P" reach the same declaration; the two entity maps below
     * compare names exactly.
     */
    private final Map<String, StyleRule> rules = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Defaults per element name, kept apart until load merges them into the rules.
     */
    private final Map<String, List<StyleProperty>> attributes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, CharScanner> entities = new HashMap<>();
    private final Map<String, String> parameterEntities = new HashMap<>();
    /**
     * Top of the input stack, null once every frame is used up; nesting is the frame count, kept
     * in step by push and ch.
     */
    private Input in;
    private int nesting;

    /** Text being read; the text of a parameter entity is read on top of the text that refers to it. */
    private static final class Input {
        final String text;
        final Input next;
        /**
         * Index of the current character in text; ch pops the frame once pos reaches its length.
         */
        int pos;

        Input(String text, Input next) {
            this.text = text;
            this.next = next;
        }
    }

    private DtdInfo(String name, SourceUri baseUri, String charset) {
        this.name = name;
        this.baseUri = baseUri;
        this.charset = charset;
    }

    /** Reads the definition from the input, then the internal subset (either may be null). */
    public static DtdInfo load(SourceUri baseUri, String name, CharReader input, String subset, String charset,
            NameTable nameTable) {
        DtdInfo dtd = new DtdInfo(name, baseUri, charset);
        if (input != null) {
            StringBuilder sb = new StringBuilder();
            char[] block = new char[4096];
            int n;
            // Reads in blocks until read returns zero or less, such as -1 at the end.
            while ((n = input.read(block, 0, block.length)) > 0) {
                sb.append(block, 0, n);
            }
            dtd.parse(sb.toString());
        }
        // Parsed second into the same tables; any name the external text already declared keeps
        // that declaration.
        if (subset != null && !subset.isEmpty()) {
            dtd.parse(subset);
        }
        // Defaults for an element with no ELEMENT declaration find no rule and are dropped.
        for (Map.Entry<String, List<StyleProperty>> e : dtd.attributes.entrySet()) {
            StyleRule rule = dtd.rules.get(e.getKey());
            if (rule != null) {
                for (StyleProperty p : e.getValue()) {
                    rule.addProperty(p);
                }
            }
        }
        return dtd;
    }

    /** The name of the document element. */
    public String getName() {
        return name;
    }

    /** The declaration of the element (ignoring case), or null. */
    public StyleRule findRule(String elementName) {
        return elementName == null ? null : rules.get(elementName);
    }

    /** The general entity of the name, or null. */
    public CharScanner findEntity(String entityName) {
        return entityName == null ? null : entities.get(entityName);
    }

    /**
     * Resets the stack so each call starts with only the given text; characters outside '<', '%'
     * and "]]>" are stepped over one at a time.
     */
    private void parse(String text) {
        in = null;
        nesting = 0;
        push(text);
        int c;
        while ((c = ch()) != -1) {
            if (c == '<') {
                advance();
                // A '<' not followed by '!', such as a processing instruction, is skipped through
                // its closing '>'.
                if (ch() != '!') {
                    skipDeclaration();
                    continue;
                }
                advance();
                // A comment declaration "<!-- a -- -- b -->": skipComments eats the comment pairs,
                // then skipDeclaration eats the '>'.
                if (startsWith("--")) {
                    skipComments();
                    skipDeclaration();
                } else if (ch() == '[') {
                    advance();
                    markedSection();
                } else {
                    // Keywords compare in upper case; others, such as NOTATION or SHORTREF, are
                    // skipped whole.
                    String keyword = readName().toUpperCase(Locale.ROOT);
                    if ("ENTITY".equals(keyword)) {
                        parseEntity();
                    } else if ("ELEMENT".equals(keyword)) {
                        parseElement();
                    } else if ("ATTLIST".equals(keyword)) {
                        parseAttList();
                    } else {
                        skipDeclaration();
                    }
                }
            } else if (c == '%') {
                advance();
                referParameterEntity();
            } else if (c == ']' && startsWith("]]>")) {
                advance();
                advance();
                advance();
            } else {
                advance();
            }
        }
    }

    /**
     * The keyword may come from a parameter entity, because skipSpace expands references: in
     * "<![%draft;[" with draft declared as "IGNORE", the section is skipped.
     */
    private void markedSection() {
        skipSpace();
        String keyword = readName().toUpperCase(Locale.ROOT);
        skipSpace();
        if (ch() == '[') {
            advance();
        }
        // Any keyword but IGNORE returns at once, leaving the content to the main loop.
        if (!"IGNORE".equals(keyword)) {
            return;
        }
        // depth counts nested openers. For "<![IGNORE[ a <![x[ b ]]> c ]]>" it rises to 2 at the
        // inner opener, the first "]]>" brings it to 1, and the second to 0, returning past its
        // '>'.
        int depth = 1;
        int c;
        while ((c = ch()) != -1) {
            if (c == '<' && startsWith("<![")) {
                depth++;
                advance();
            } else if (c == ']' && startsWith("]]>")) {
                advance();
                advance();
                if (--depth == 0) {
                    advance();
                    return;
                }
            }
            advance();
        }
    }

    private void parseEntity() {
        skipSpace();
        boolean parameter = false;
        // A '%' straight after ENTITY marks a parameter entity.
        if (ch() == '%') {
            advance();
            parameter = true;
            skipSpace();
        }
        String entityName = readName();
        skipSpace();
        String literal = null;
        String publicId = null;
        String systemId = null;
        if (isQuote(ch())) {
            literal = readLiteral();
        } else {
            // After PUBLIC comes a public id and an optional system id, after SYSTEM an optional
            // system id; any other keyword, such as CDATA, may be followed by the literal text.
            String keyword = readName().toUpperCase(Locale.ROOT);
            skipSpace();
            if ("PUBLIC".equals(keyword)) {
                publicId = readLiteral();
                skipSpace();
                if (isQuote(ch())) {
                    systemId = readLiteral();
                }
            } else if ("SYSTEM".equals(keyword)) {
                if (isQuote(ch())) {
                    systemId = readLiteral();
                }
            } else if (isQuote(ch())) {
                literal = readLiteral();
            }
        }
        skipDeclaration();
        if (entityName.isEmpty()) {
            return;
        }
        // Only the first declaration of a name counts. An external parameter entity is read at
        // once, giving "" when unreadable; an external general entity keeps only its ids and the
        // charset.
        if (parameter) {
            if (!parameterEntities.containsKey(entityName)) {
                parameterEntities.put(entityName, literal != null ? literal : readExternal(systemId));
            }
        } else if (!entities.containsKey(entityName)) {
            entities.put(entityName, literal != null ? new CharScanner(entityName, literal)
                    : new CharScanner(entityName, publicId, systemId, charset));
        }
    }

    private void parseElement() {
        skipSpace();
        // A name group such as "(ul|ol)" declares several elements in one declaration.
        List<String> names = readNameOrGroup();
        skipSpace();
        boolean startOptional = false;
        boolean endOptional = false;
        // For "- O" the start tag is required and the end tag omissible: startOptional false,
        // endOptional true.
        if (isMinimization()) {
            startOptional = readMinimization();
            skipSpace();
            endOptional = readMinimization();
            skipSpace();
        }
        // A content model group leaves the kind CONTENT and fills children; CDATA and RCDATA give
        // CDATA, EMPTY gives BLOCK, and ANY only sets the flag.
        NodeKind kind = NodeKind.CONTENT;
        boolean any = false;
        List<String> children = new ArrayList<>();
        if (ch() == '(') {
            readGroup(children);
        } else {
            String keyword = readName().toUpperCase(Locale.ROOT);
            if ("CDATA".equals(keyword) || "RCDATA".equals(keyword)) {
                kind = NodeKind.CDATA;
            } else if ("EMPTY".equals(keyword)) {
                kind = NodeKind.BLOCK;
            } else if ("ANY".equals(keyword)) {
                any = true;
            }
        }
        List<String> inclusions = new ArrayList<>();
        List<String> exclusions = new ArrayList<>();
        skipSpace();
        // Exceptions: "+(x)" adds inclusions and "-(y)" exclusions; a sign without a group ends
        // the loop.
        while (ch() == '+' || ch() == '-') {
            boolean include = ch() == '+';
            advance();
            skipSpace();
            if (ch() != '(') {
                break;
            }
            readGroup(include ? inclusions : exclusions);
            skipSpace();
        }
        skipDeclaration();
        // Each name gets its own rule carrying the same lists; the rule's name is upper-cased,
        // while the key stays as written.
        for (String elementName : names) {
            if (rules.containsKey(elementName)) {
                continue;
            }
            StyleRule rule = new StyleRule(elementName.toUpperCase(Locale.ROOT), endOptional,
                    new StyleRule.ContentModel(kind));
            rule.setStartOptional(startOptional);
            rule.setAnyContent(any);
            for (String child : children) {
                rule.addChild(child);
            }
            for (String child : inclusions) {
                rule.addInclusion(child);
            }
            for (String child : exclusions) {
                rule.addExclusion(child);
            }
            rules.put(elementName, rule);
        }
    }

    private void parseAttList() {
        skipSpace();
        List<String> names = readNameOrGroup();
        while (true) {
            skipSpace();
            int c = ch();
            if (c == -1 || c == '>') {
                break;
            }
            String attrName = readName();
            // A character that cannot start a name is stepped over so the loop keeps moving.
            if (attrName.isEmpty()) {
                advance();
                continue;
            }
            skipSpace();
            if (ch() == '(') {
                readGroup(new ArrayList<String>());
            } else if ("NOTATION".equalsIgnoreCase(readName())) {
                skipSpace();
                if (ch() == '(') {
                    readGroup(new ArrayList<String>());
                }
            }
            skipSpace();
            String value = null;
            // "#FIXED" is followed by the value; "#REQUIRED", "#IMPLIED" and the like leave it
            // null.
            if (ch() == '#') {
                advance();
                String keyword = readName().toUpperCase(Locale.ROOT);
                if ("FIXED".equals(keyword)) {
                    skipSpace();
                    value = isQuote(ch()) ? readLiteral() : readName();
                }
            } else if (isQuote(ch())) {
                value = readLiteral();
            } else {
                value = readName();
            }
            // "<!ATTLIST (p|div) align CDATA left>" adds align=left to both p and div, as two
            // separate properties.
            for (String elementName : names) {
                attributes.computeIfAbsent(elementName, k -> new ArrayList<StyleProperty>())
                        .add(new StyleProperty(attrName, value));
            }
        }
        skipDeclaration();
    }

    /**
     * An empty name gives an empty list, so the declaration then defines nothing.
     */
    private List<String> readNameOrGroup() {
        List<String> names = new ArrayList<>();
        if (ch() == '(') {
            readGroup(names);
        } else {
            String n = readName();
            if (!n.isEmpty()) {
                names.add(n);
            }
        }
        return names;
    }

    /** Reads a parenthesised group (the current character opens it), collecting the names in it. */
    private void readGroup(List<String> names) {
        // Steps past '(' and flattens nested groups into one list, skipping connectors, occurrence
        // indicators and names beginning with '#': "(#PCDATA|b|(i,u)*)" gives b, i, u. At '>' or
        // the end it returns without consuming, leaving skipDeclaration to finish.
        advance();
        while (true) {
            skipSpace();
            int c = ch();
            if (c == -1 || c == '>') {
                return;
            }
            if (c == ')') {
                advance();
                if (ch() == '?' || ch() == '*' || ch() == '+') {
                    advance();
                }
                return;
            }
            if (c == '(') {
                readGroup(names);
            } else if (c == '|' || c == ',' || c == '&') {
                advance();
            } else {
                String n = readName();
                if (n.isEmpty()) {
                    advance();
                    continue;
                }
                if (n.charAt(0) != '#') {
                    names.add(n);
                }
                if (ch() == '?' || ch() == '*' || ch() == '+') {
                    advance();
                }
            }
        }
    }

    /**
     * True for a '-' that does not open a comment, or an 'O' standing alone before white space or
     * the end of the frame, so a name merely beginning with O is not taken for it.
     */
    private boolean isMinimization() {
        int c = ch();
        if (c == '-') {
            return !startsWith("--");
        }
        if (c == 'O' || c == 'o') {
            Input i = in;
            return i.pos + 1 >= i.text.length() || Character.isWhitespace(i.text.charAt(i.pos + 1));
        }
        return false;
    }

    /** Reads "-" (required) or "O" (omissible); true for omissible. */
    private boolean readMinimization() {
        int c = ch();
        if (c == '-' || c == 'O' || c == 'o') {
            advance();
            return c != '-';
        }
        return false;
    }

    private void referParameterEntity() {
        String entityName = readName();
        // The ';' after the name is optional.
        if (ch() == ';') {
            advance();
        }
        // An undeclared name expands to nothing. The text is padded with spaces so it cannot run
        // into the tokens around the reference.
        String text = parameterEntities.get(entityName);
        if (text != null) {
            push(" " + text + " ");
        }
    }

    private String readExternal(String systemId) {
        if (systemId == null || systemId.isEmpty()) {
            return "";
        }
        // The catalog is tried first; otherwise the id resolves against baseUri, or stands as an
        // absolute URI when there is no base. The bytes are decoded as UTF-8.
        XmlEntity resource = DtdCatalog.getInstance().findEntry(systemId);
        try {
            InputStream data;
            if (resource != null) {
                data = resource;
            } else {
                URI base = baseUri != null ? new URI(baseUri.getAbsoluteUri()) : null;
                URI target = base != null ? base.resolve(systemId) : new URI(new SourceUri(systemId).getAbsoluteUri());
                data = target.toURL().openStream();
            }
            try {
                return new String(data.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                data.close();
            }
        } catch (Exception e) {
            // An external entity that cannot be read adds no declarations.
            return "";
        }
    }

    private void skipDeclaration() {
        int c;
        // Literals and comments are skipped whole, so a '>' inside them does not end the
        // declaration; the final '>' is consumed.
        while ((c = ch()) != -1 && c != '>') {
            if (isQuote(c)) {
                readLiteral();
            } else if (c == '-' && startsWith("--")) {
                skipComments();
            } else {
                advance();
            }
        }
        if (c == '>') {
            advance();
        }
    }

    /** Skips white space, comments (-- ... --) and parameter entity references, expanding the latter. */
    private void skipSpace() {
        while (true) {
            int c = ch();
            if (c == -1) {
                return;
            }
            if (Character.isWhitespace(c)) {
                advance();
            } else if (c == '-' && startsWith("--")) {
                skipComments();
            } else if (c == '%' && isNameStart(peekNext())) {
                advance();
                referParameterEntity();
            } else {
                return;
            }
        }
    }

    private void skipComments() {
        // Handles several comments in a row with white space between; one left open runs to the
        // end of the input.
        while (startsWith("--")) {
            advance();
            advance();
            while (ch() != -1 && !startsWith("--")) {
                advance();
            }
            if (ch() != -1) {
                advance();
                advance();
            }
            while (ch() != -1 && Character.isWhitespace(ch())) {
                advance();
            }
        }
    }

    private String readName() {
        StringBuilder sb = new StringBuilder();
        int c;
        // Letters, digits, '.', '-', '_' and ':', with '#' only first, as in #PCDATA; it stops
        // before "--" so a comment straight after a name is not absorbed. An empty result means
        // the current character cannot start a name, and callers must step past it themselves.
        while ((c = ch()) != -1 && (Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_' || c == ':'
                || c == '#' && sb.length() == 0)) {
            if (c == '-' && startsWith("--")) {
                break;
            }
            sb.append((char) c);
            advance();
        }
        return sb.toString();
    }

    private String readLiteral() {
        int quote = ch();
        if (!isQuote(quote)) {
            return "";
        }
        Input literalInput = in;
        advance();
        StringBuilder sb = new StringBuilder();
        int c;
        // A matching quote ends the literal only while reading the frame where it began; "" comes
        // back when the current character is not a quote.
        while ((c = ch()) != -1 && !(c == quote && in == literalInput)) {
            sb.append((char) c);
            advance();
        }
        if (c == quote) {
            advance();
        }
        return sb.toString();
    }

    private static boolean isQuote(int c) {
        return c == '"' || c == '\'';
    }

    private static boolean isNameStart(int c) {
        return c != -1 && (Character.isLetter(c) || c == '_');
    }

    private void push(String text) {
        // Past the cap the text is dropped and not read.
        if (nesting >= MAX_NESTING) {
            return;
        }
        in = new Input(text, in);
        nesting++;
    }

    /** The current character, or -1 at the end of all input. */
    private int ch() {
        // Pops used-up frames, so once an entity's text ends, readers go on in the text that
        // referred to it.
        while (in != null && in.pos >= in.text.length()) {
            in = in.next;
            nesting--;
        }
        return in == null ? -1 : in.text.charAt(in.pos);
    }

    private int peekNext() {
        // Called first so used-up frames are popped; the look-ahead stays inside the current frame
        // and gives -1 at its last character.
        ch();
        if (in == null) {
            return -1;
        }
        return in.pos + 1 < in.text.length() ? in.text.charAt(in.pos + 1) : -1;
    }

    private void advance() {
        if (ch() != -1) {
            in.pos++;
        }
    }

    /**
     * Matches only inside the current frame.
     */
    private boolean startsWith(String s) {
        if (ch() == -1) {
            return false;
        }
        return in.text.startsWith(s, in.pos);
    }
}
