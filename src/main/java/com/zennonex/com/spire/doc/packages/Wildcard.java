package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * An attribute wildcard as the schema compiler sees it: the namespace constraint (##any,
 * ##other, or a list of URIs, ##targetNamespace and ##local) and how matched attributes are
 * validated (mode: 1 skip, 2 lax, 3 strict).
 */
public class Wildcard extends SchemaItem {
    private final String namespaceText;
    private final int mode;
    private final List<String> namespaces = new List<>();
    private boolean any;
    private boolean negated;
    private boolean targetNamespace;
    private boolean allowsEmpty;
    private String namespace = "";
    private boolean compiled;

    /** A wildcard of the namespace attribute text (null for ##any) and processContents mode. */
    public Wildcard(String namespaceText, int mode) {
        this.namespaceText = namespaceText;
        this.mode = mode;
    }

    /** Reads the namespace constraint against the schema's target namespace; returns the errors found. */
    public int compile(ValidationHandler handler, SchemaContext context) {
        // Compiling happens once. Later calls return 0 errors without rereading, even when given
        // another context.
        if (compiled) {
            return 0;
        }
        compiled = true;
        namespace = context == null || context.getTargetNamespace() == null ? "" : context.getTargetNamespace();
        // Null text means ##any, and the text is trimmed before it is checked.
        String text = namespaceText == null ? "##any" : namespaceText.trim();
        // ##any and ##other count only as the whole text; inside a list they are reported as
        // errors.
        if ("##any".equals(text)) {
            any = true;
            return 0;
        }
        if ("##other".equals(text)) {
            negated = true;
            return 0;
        }
        int errors = 0;
        // Tokens are split on whitespace: "##local urn:a" sets allowsEmpty and lists urn:a.
        // Repeated URIs are kept twice.
        for (String token : SchemaHelper.splitWhitespace(text)) {
            if ("##targetNamespace".equals(token)) {
                targetNamespace = true;
            } else if ("##local".equals(token)) {
                allowsEmpty = true;
            } else if (token.startsWith("##")) {
                // Each unknown ## token adds one error, and compiling goes on with the rest.
                addError(handler, "'" + token + "' is not a valid namespace constraint.");
                errors++;
            } else {
                namespaces.add(token);
            }
        }
        return errors;
    }

    /** How matched attributes are validated: 1 skip, 2 lax, 3 strict. */
    public int getMode() {
        // The mode is stored as given, unchecked.
        return mode;
    }

    /** Whether any namespace matches (##any). */
    public boolean isAny() {
        return any;
    }

    /** Whether namespaces other than the target one match (##other). */
    public boolean isNegated() {
        return negated;
    }

    /** Whether the target namespace is in the list (##targetNamespace). */
    public boolean isTargetNamespace() {
        return targetNamespace;
    }

    /** Whether attributes of no namespace are in the list (##local). */
    public boolean allowsEmpty() {
        return allowsEmpty;
    }

    /** The target namespace of the schema the wildcard belongs to ("" for none). */
    public String getNamespace() {
        return namespace;
    }

    /** The namespace URIs listed. */
    public List<String> getNamespaceList() {
        // The list itself is handed out, so changes made through it change the wildcard.
        return namespaces;
    }
}
