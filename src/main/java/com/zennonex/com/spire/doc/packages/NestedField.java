/*
 * Scans a field's text for &name; references, collects every referenced name and parses each
 * referenced field found in the context's registry. getResult seeds the text on first use from the
 * code or the fallback and then parses. Cycles are caught two ways: the updating flag stops
 * re-entry, and the chain of resolving fields is checked against the names of fields already
 * parsed. An unclosed reference is added to the context as an error instead of being thrown.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

public class NestedField extends FieldBase {
    private boolean updating;
    private boolean parsed;
    private String result;
    private boolean hasNested;
    private String code;
    private ArrayList referencedNames;

    public NestedField(ParseContext context) {
        super(context);
        referencedNames = new ArrayList();
    }

    /**
     * Returns empty for blank fields and for fields with no header, prefix or suffix. The first
     * call stores a result: empty when a code is set, otherwise the fallback, which becomes empty
     * when null only if the prefix is null or empty. It then parses once, so later calls return
     * the stored value.
     */
    public String getResult() {
        if (isBlank()) return Strings.EMPTY;
        if (getHeader() == null && getPrefix() == null && getSuffix() == null) return Strings.EMPTY;
        if (result == null) {
            if (getCode() != null) {
                result = "";
            } else if (getPrefix() == null || Strings.equalsNullable(getPrefix(), Strings.EMPTY)) {
                result = getFallback();
                if (result == null) {
                    result = Strings.EMPTY;
                }
            } else {
                result = getFallback();
            }
            parse(new ArrayList());
        }
        return result;
    }

    public void setCode(String value) {
        code = value;
    }

    /**
     * Parses on first use so the flag also reflects prefixes on referenced fields.
     */
    public boolean hasNested() {
        if (!parsed) {
            parse(new ArrayList());
        }
        return hasNested;
    }

    public String getCode() {
        return code;
    }

    public void parse(ArrayList resolvedNames) {
        String text = getResult();
        if (getPrefix() != null) {
            hasNested = true;
        }
        if (updating) {
            throw createException(ErrorMessages.lookup(""));
        }
        updating = true;
        // An already parsed field only checks whether any field in the caller chain appears among
        // its referenced names, which would mean a circular reference.
        if (parsed) {
            for (String name : (Iterable<String>)resolvedNames) {
                if (referencedNames.contains(name)) {
                    throw createException(Strings.format(ResourceStrings.lookup(""), name, getSelf()));
                }
            }
            updating = false;
            return;
        }
        int textLength = text.length();
        int nameStart = 0;
        // A '&' starts a candidate name and a ';' closes it. A ';' with no pending '&' is ignored.
        for (int i = 0; i < textLength; i++) {
            switch (text.charAt(i)) {
                case '&':
                    nameStart = i + 1;
                    break;
                case ';':
                    if (nameStart != 0) {
                        String entityName = Strings.substringRange(text, nameStart, i - nameStart);
                        if (entityName.length() == 0) {
                            throw createException(ErrorMessages.lookup(""));
                        }
                        if (entityName.charAt(0) == '#' || NameChecker.indexOfName(entityName) >= 0) {
                            // left unexpanded
                        } else {
                            referencedNames.addItem(entityName);
                            NestedField referencedField = getContext().getFieldRegistry().findField(entityName);
                            if (referencedField != null) {
                                if (referencedField.getPrefix() != null) {
                                    hasNested = true;
                                }
                                // This field stays on the chain while the referenced field parses,
                                // so a reference back to it is detected, and it is removed
                                // afterwards. The referenced field's names are merged into this
                                // field's names.
                                resolvedNames.addItem(getSelf());
                                referencedField.parse(resolvedNames);
                                for (String nestedRef : (Iterable<String>)referencedField.referencedNames) {
                                    referencedNames.addItem(nestedRef);
                                }
                                resolvedNames.removeItem(getSelf());
                                // The &name; span in the local text is replaced by the referenced
                                // result, and i moves back so the loop resumes one past the '&'
                                // position. Example: &ab; at 0 with i 3 sets i to 0, and scanning
                                // continues at 1.
                                text = Strings.removeRange(text, nameStart - 1, entityName.length() + 2);
                                text = Strings.insertAt(text, nameStart - 1, referencedField.getResult());
                                i -= entityName.length() + 1;
                                textLength = text.length();
                            }
                            nameStart = 0;
                        }
                    }
                    break;
            }
        }
        // A '&' still open at the end of the text is reported to the context rather than thrown.
        if (nameStart != 0) {
            getContext().addError(new FieldParseException(ResourceStrings.lookup(""), getLineNumber(),
                getLinePosition(), null, getPosition(), null));
        }
        parsed = true;
        updating = false;
    }
}
