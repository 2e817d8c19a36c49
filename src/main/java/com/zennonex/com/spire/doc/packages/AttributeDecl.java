/*
 * Holds one attribute declaration or reference of a schema, filled in through setters and then
 * checked by compile, which must run before getQualifiedName and getKind give their compiled
 * results. compile reports each broken rule to the handler and counts it. It then works out the
 * namespace of the name from the form, the global flag and the context's defaults, and picks the
 * value datatype from a fixed table of built-in type names. Finally it parses the default or fixed
 * value against that datatype.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * An attribute declaration or attribute reference. Form: 0 not set, 1 qualified, 2 unqualified.
 * Use: 0 not set, 1 optional, 2 prohibited, 3 required.
 */
public class AttributeDecl extends SchemaItem {
    private String defaultValue;
    private String fixedValue;
    /**
     * A value of 0 defers to the context: compile then qualifies the name only when the context's
     * attributeFormDefault is 1.
     */
    private int form;
    private String name;
    private QualifiedName ref;
    private QualifiedName type;
    /**
     * Only 0 or 1 may go with a default value; compile counts any other use as an error.
     */
    private int use;
    private SimpleTypeNode simpleType;

    public String getDefault() {
        return defaultValue;
    }

    public void setDefault(String value) {
        this.defaultValue = value;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(String value) {
        this.fixedValue = value;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int value) {
        this.form = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public QualifiedName getRef() {
        return ref;
    }

    public void setRef(QualifiedName value) {
        this.ref = value;
    }

    public QualifiedName getType() {
        return type;
    }

    public void setType(QualifiedName value) {
        this.type = value;
    }

    public int getUse() {
        return use;
    }

    public void setUse(int value) {
        this.use = value;
    }

    public SimpleTypeNode getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(SimpleTypeNode value) {
        this.simpleType = value;
    }

    private static final String XSD = "http://www.w3.org/2001/XMLSchema";
    /**
     * Keyed by local type name; compile looks a type up here only when its namespace is XSD, so an
     * unlisted name leaves the datatype at any simple type.
     */
    private static final Map<String, SimpleType> BUILT_IN = new HashMap<>();

    static {
        BUILT_IN.put("anySimpleType", AnySimpleType.INSTANCE);
        BUILT_IN.put("float", new AtomicType());
        BUILT_IN.put("double", new IntegerType());
        BUILT_IN.put("decimal", new DecimalValueType());
        BUILT_IN.put("integer", new ComplexType());
        BUILT_IN.put("long", new ExtensionType());
        BUILT_IN.put("int", new UnionType());
        BUILT_IN.put("nonPositiveInteger", new RestrictionType2());
        BUILT_IN.put("nonNegativeInteger", new ReferenceType());
        BUILT_IN.put("string", new BaseType());
        BUILT_IN.put("normalizedString", new RestrictedType());
        BUILT_IN.put("token", new NativeType());
        BUILT_IN.put("NMTOKEN", new BuiltinType());
        BUILT_IN.put("Name", new LiteralType());
    }

    /**
     * Null until compile sets it; getQualifiedName falls back to an unqualified name or the ref
     * until then.
     */
    private QualifiedName qualifiedName;
    /**
     * Null until compile sets it; getKind reports any simple type until then.
     */
    private TypeHolder kind;

    /** The name with its namespace once compiled (the referenced name for a reference). */
    public QualifiedName getQualifiedName() {
        if (qualifiedName != null) {
            return qualifiedName;
        }
        // Before compile a name gets an empty namespace, so name "id" gives ("id", ""); a
        // reference gives ref itself, and the result is null when neither is set.
        return name != null ? new QualifiedName(name, "") : ref;
    }

    /**
     * Checks the declaration and works out its qualified name and datatype; returns how many
     * errors were found (each reported to the handler).
     */
    public int compile(ValidationHandler handler, SchemaContext context) {
        // Every check runs even after an earlier one fails, so a single call can report and count
        // several errors.
        int errors = 0;
        if (name != null && ref != null) {
            addError(handler, "An attribute cannot have both a name and a ref.");
            errors++;
        } else if (name == null && ref == null) {
            addError(handler, "An attribute needs a name or a ref.");
            errors++;
        }
        if (name != null && !SchemaHelper.isValidNcName(name)) {
            addError(handler, "'" + name + "' is not a valid attribute name.");
            errors++;
        }
        if (defaultValue != null && fixedValue != null) {
            addError(handler, "An attribute cannot have both a default and a fixed value.");
            errors++;
        }
        // For example, a default of "5" with use 3 (required) adds one error, while use 0 is
        // accepted as optional.
        if (defaultValue != null && use != 0 && use != 1) {
            addError(handler, "An attribute with a default value must be optional.");
            errors++;
        }
        if (type != null && simpleType != null) {
            addError(handler, "An attribute cannot have both a type and a simpleType.");
            errors++;
        }
        String targetNamespace = context == null || context.getTargetNamespace() == null ? ""
                : context.getTargetNamespace();
        // && binds before ||, so a global attribute or form 1 is always qualified, and form 0
        // follows an attributeFormDefault of 1 only when a context is given. With name "id", form
        // 0, default 1 and target namespace "ns" the result is ("id", "ns"); form 2 on a local
        // attribute gives ("id", "").
        boolean qualified = isGlobal || form == 1 || form == 0 && context != null && context.getAttributeFormDefault() == 1;
        // This is set even when errors were counted; when both name and ref are present, the name
        // wins.
        qualifiedName = name != null ? new QualifiedName(name, qualified ? targetNamespace : "") : ref;
        // Reset on every call, so compiling again after the type changes does not keep the earlier
        // datatype; a simpleType child never changes it.
        kind = AnySimpleType.INSTANCE;
        if (type != null && XSD.equals(type.getNamespace())) {
            SimpleType builtIn = BUILT_IN.get(type.getName());
            if (builtIn != null) {
                kind = builtIn;
            }
        }
        // When both values are set, only the default is parsed; the conflict was already counted
        // above.
        String value = defaultValue != null ? defaultValue : fixedValue;
        if (value != null) {
            try {
                // A value that does not parse adds the exception's message as one more error.
                kind.parseValue(value, null, null);
            } catch (SchemaException e) {
                addError(handler, e.getMessage());
                errors++;
            }
        }
        return errors;
    }

    /** The datatype of the attribute's values once compiled (xs:anySimpleType before). */
    public TypeHolder getKind() {
        return kind != null ? kind : AnySimpleType.INSTANCE;
    }

    /** How the attribute is used: 0 not set, 1 optional, 2 prohibited, 3 required. */
    public int getScope() {
        return use;
    }

    /** The form of the name: 0 not set, 1 qualified, 2 unqualified. */
    public int getOrigin() {
        return form;
    }

    public String getDefaultText() {
        return defaultValue;
    }

    public String getFixedText() {
        return fixedValue;
    }
}
