/*
 * Static helpers used while compiling a schema: they turn attribute text read from an
 * XmlReaderCursor into flag sets, enum codes, qualified names and typed values, and they gather
 * attribute uses into an ElementTable. Most parsers report failure through a one-element
 * SchemaException array, which they clear first and fill on error, so callers must pass a non-null
 * array of length one. The parsers share keywordTable, which maps tokens to the integer codes
 * their switches test. processAttributes feeds addAttributeUse and isSameDeclaration, and the
 * static skipProhibited flag changes how both of them treat uses.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

import java.util.Iterator;

public class SchemaHelper
{

	public static int flagsBase = 6;
	public static boolean skipProhibited = true;
	/**
	 * With flagsBase at 6 this is 1 | 6 = 7.
	 */
	public static int combinedFlags = 1 | flagsBase;
	public static int defaultFlags = flagsBase;
	/**
	 * Token-to-code table that parseBlockFlags, parseDerivationKind, parseDerivationMode,
	 * parseWhiteSpaceMode and isBuiltInType look up. A lookup result that matches no case falls to
	 * each method's error or default path.
	 */
	private final static KeywordTable keywordTable = new KeywordTable(
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""), "", "", "",
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), "", LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""), "",
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), "", LocalizedText.get(""),
			ResourceText.get(""), "", "", LocalizedText.get(""), "",
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""), "", "",
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), "int", LocalizedText.get(""),
			ResourceText.get(""), "", LocalizedText.get(""),
			ResourceText.get(""), "", "", "", "", LocalizedText.get(""),
			ResourceText.get(""), LocalizedText.get(""), "",
			ResourceText.get(""), LocalizedText.get(""),
			ResourceText.get(""), "");

	/**
	 * Compiles the attribute items (including those pulled in through group
	 * references) and registers their uses in the element table.
	 */
	public static int processAttributes(final ElementTable elements,
			ValidationHandler handler, SchemaContext context,
			XmlSchemaObjectCollection items, Wildcard anyAttribute,
			Wildcard[] thisWildcard, TypeDecl copyFrom, boolean isRestriction)
	{
		// Local attribute names seen so far in this call, used only to flag repeats. A repeated
		// name is reported but still compiled and registered.
		ArrayList localNames = new ArrayList();
		AttributeDecl declared;
		// Running total of the values returned by each compile call, which becomes the method's
		// result.
		int step = 0;
		TypeDecl specialCase;
		// A wildcard already stored in thisWildcard[0] by the caller is kept; anyAttribute only
		// fills an empty slot.
		if (anyAttribute != null && thisWildcard[0] == null)
			thisWildcard[0] = anyAttribute;
		for (Iterator iterator = items.iterator(); iterator.hasNext();)
		{
			SchemaItem item = (SchemaItem) iterator.next();
			final GroupReference group;
			if (item instanceof GroupReference)
			{
				group = (GroupReference) item;
				if (group != null)
				{
					// A reference to copyFrom's own name resolves to copyFrom itself instead of a
					// context lookup.
					specialCase = (copyFrom != null && QualifiedName
							.isSameName(group.getRef(), copyFrom.getName())) ? copyFrom
							: context.findType(group.getRef());
					// An unresolved reference is skipped silently when context.strict is true and
					// reported as an error otherwise.
					if (specialCase == null)
						if (context.strict == true)
							continue;
						else
						{
							group
									.addError(
											handler,
											StringUtil
													.concatObjects(
															ResourceText
																	.get(""),
															group.getRef(),
															LocalizedText
																	.get("")));
							continue;
						}
					// isResolving marks a group whose compile is in progress, so a reference cycle
					// is reported instead of recursing again. The finally block clears the mark
					// even when compile throws, which keeps later references from being rejected.
					if (specialCase.isResolving == true)
					{
						specialCase.addError(handler, ResourceText
								.get("")
								+ group.getRef());
						continue;
					}
					try
					{
						specialCase.isResolving = true;
						step += specialCase
								.compile(handler, context);
					}
					finally
					{
						specialCase.isResolving = false;
					}
					// A group's wildcard is used only when no anyAttribute was given to this call.
					if (specialCase.getAnyAttribute() != null
							&& anyAttribute == null)
						thisWildcard[0] = specialCase.getAnyAttribute();
					AttributeDecl typedef;
					// Each attribute use of the referenced group is copied into elements by the
					// same rules that apply to direct declarations below.
					for (Iterator entries = specialCase.getAttributeUses()
							.iterator(); entries.hasNext();)
					{
						typedef = (AttributeDecl) ((DictionaryEntry) entries
								.next()).getValue();
						// While skipProhibited is true, uses whose getUse() returns 2 are not
						// registered.
						if ((skipProhibited == true)
								&& typedef.getUse() == 2)
							continue;
						// The key is the use's reference name in this branch and its qualified
						// name in the last branch. Under restriction, a use that isSameDeclaration
						// finds identical to the entry already stored under that key is skipped,
						// so an unchanged inherited use is not re-registered and reported as a
						// clash.
						if (typedef.getRef() != null
								&& QualifiedName.equalsName(typedef
										.getRef(), QualifiedName.EMPTY)
								&& (!isRestriction
										|| !isSameDeclaration(
												typedef,
												Reflect
														.castTo(
																elements.get(typedef
																		.getRef()),
																AttributeDecl.class))))
						{
							addAttributeUse(elements,
									typedef, typedef
											.getRef(),
									handler);
						}
						else if (isRestriction
								&& isSameDeclaration(
										typedef,
										Reflect.castTo(
												elements
														.get(typedef
																.getQualifiedName()),
												AttributeDecl.class)))
						{
							continue;
						}
						else
						{
							addAttributeUse(elements, typedef,
									typedef.getQualifiedName(), handler);
						}
					}
					continue;
				}
			}
			// Items that are neither group references nor attribute declarations fall to the
			// wildcard branch.
			declared = (item instanceof AttributeDecl) ? (AttributeDecl) item
					: null;
			if (declared != null)
			{
				// The declaration is compiled before its name is checked, so a duplicate still
				// contributes to step.
				step += declared.compile(handler, context);
				if (localNames.contains(declared.getName()))
				{
					declared
							.addError(
									handler,
									StringUtil
											.format(
													LocalizedText
															.get(""),
													declared
															.getName()));
				}
				localNames.addItem(declared.getName());
				if ((skipProhibited == true)
						&& declared.getUse() == 2)
					continue;
				if (declared.getRef() != null
						&& QualifiedName.equalsName(declared.getRef(),
								QualifiedName.EMPTY)
						&& (!isRestriction
								|| !isSameDeclaration(
										declared,
										Reflect.castTo(
												elements.get(declared.getRef()),
												AttributeDecl.class))))
				{
					addAttributeUse(elements, declared, declared
							.getRef(), handler);
				}
				else if (isRestriction
						&& isSameDeclaration(
								declared,
								Reflect.castTo(elements
										.get(declared.getQualifiedName()),
										AttributeDecl.class)))
				{
					continue;
				}
				else
				{
					addAttributeUse(elements, declared,
							declared.getQualifiedName(), handler);
				}
			}
			else if (anyAttribute != null)
			{
				// The item is cast to Wildcard here and also stored as this type's wildcard.
				thisWildcard[0] = (Wildcard) item;
				anyAttribute.compile(handler, context);
			}
		}
		return step;
	}

	/**
	 * Parses a whitespace-separated list of keywords into a bit set limited by mask. Each
	 * recognized token ORs in one bit through applyFlag. For example, tokens with codes 51 and 53
	 * give 1 | 4 = 5 when mask allows both bits. Unknown tokens are gathered into one error, but
	 * the bits parsed so far are still returned.
	 */
	public static int parseBlockFlags(XmlReaderCursor reader,
			SchemaException[] exception, String keyword, int mask)
	{
		exception[0] = null;
		try
		{
			int flags = 0;
			String value = reader.getValue();
			String unsupported = "";
			// A value that contains the resource marker and does not equal the trimmed localized
			// text sets an error and returns 255.
			if (StringUtil.indexOfString(value, ResourceText.get("")) != -1
					&& !LocalizedText.get("").equals(StringUtil.trim(value)))
			{
				exception[0] = new SchemaException(StringUtil.concat(value,
						ResourceText.get(""), keyword,
						LocalizedText.get("")));
				return 255;
			}
			// Code 50 requests all bits (255). Code 49 passes flag 0, which applyFlag accepts only
			// when mask is 255.
			for (String token : splitWhitespace(value))
			{
				switch (keywordTable.lookup(token))
				{
					case 50:
						flags = applyFlag(flags,
								255,
								mask);
						break;
					case 51:
						flags = applyFlag(flags, 1,
								mask);
						break;
					case 52:
						flags = applyFlag(flags, 2,
								mask);
						break;
					case 53:
						flags = applyFlag(flags, 4,
								mask);
						break;
					case 54:
						flags = applyFlag(flags, 8,
								mask);
						break;
					case 55:
						flags = applyFlag(flags, 16,
								mask);
						break;
					case 49:
						flags = applyFlag(flags, 0,
								mask);
						break;
					default:
						unsupported = StringUtil.concatNullSafe(unsupported,
								StringUtil.concat(token, " "));
						break;
				}
			}
			// Unknown tokens are reported together with the keyword, while the partly built flags
			// are still returned.
			if ("".equals(unsupported) == false)
			{
				exception[0] = new SchemaException(StringUtil.concat(
						unsupported, ResourceText.get(""), keyword));
			}
			return flags;
		}
		catch (SchemaException e)
		{
			exception[0] = e;
			return 256;
		}
		catch (ArgumentException e)
		{
			exception[0] = new SchemaException(e.getMessage(), e);
			return 256;
		}
	}

	/**
	 * Registers item under name in map, keeping the first item when a name repeats. A null name is
	 * ignored, and an invalid name is reported without being added.
	 */
	public static void addUniqueName(String name, SchemaItem item,
			Hashtable map, ValidationHandler handler)
	{
		if (name == null)
			return;
		if (!isValidNcName(name))
		{
			item.addError(handler, StringUtil.concat(name,
					LocalizedText.get("")));
			return;
		}
		if (map.containsKey(name))
		{
			item.addError(handler, StringUtil.concat(ResourceText
					.get(""), name));
		}
		else
		{
			map.addItem(name, item);
		}
	}

	/**
	 * Ignores its argument and accepts every value.
	 */
	public static boolean alwaysValid(String value)
	{
		return true;
	}

	/**
	 * On a parse failure the result is false and exception[0] holds the cause, so a false result
	 * alone does not tell the caller the parse failed.
	 */
	public static boolean readBooleanValue(XmlReaderCursor reader,
			SchemaException[] exception)
	{
		exception[0] = null;
		try
		{
			return ValueParser.parseBoolean(reader.getValue());
		}
		catch (SchemaException e)
		{
			exception[0] = e;
			return false;
		}
	}

	/**
	 * Decides whether two values with their simple types count as equal. Either value being null
	 * gives false, and a null type is replaced by TypedValue.ofNull(). Each type family has its
	 * own comparison: single values, double values, byte arrays with subtype checks, or equals
	 * plus base-type compatibility. Types that are none of these must be the very same instance.
	 */
	public static boolean isCompatibleValue(SimpleType one, Object oneValue,
			SimpleType other, Object otherValue)
	{
		if (oneValue == null || otherValue == null)
			return false;
		if (one == null)
			one = TypedValue.ofNull();
		if (other == null)
			other = TypedValue.ofNull();
		// The runtime type of other, used by the DecimalValueType branch to accept certain general
		// types as partners of a more specific one.
		TypeInfo parseInfo = TypeLookup.typeOf(other);
		if (one instanceof AtomicType)
		{
			if (other instanceof AtomicType
					&& BigEndianCodec.toSingleValue(oneValue) == BigEndianCodec
							.toSingleValue(otherValue))
				return true;
			return false;
		}
		else if (one instanceof IntegerType)
		{
			if (other instanceof IntegerType
					&& BigEndianCodec.toDoubleValue(oneValue) == BigEndianCodec
							.toDoubleValue(otherValue))
				return true;
			return false;
		}
		else if (one instanceof DecimalValueType)
		{
			// Both sides must be DecimalValueType with byte-for-byte equal encodings before any
			// subtype rule is checked.
			if (other instanceof DecimalValueType == false
					|| !ProcessMode.equalsArray(BigEndianCodec
							.toByteArray(oneValue), BigEndianCodec
							.toByteArray(otherValue)))
				return false;
			else if (one instanceof RestrictionType2)
			{
				if (!(other instanceof RestrictionType2)
						&& !(parseInfo == Reflect.getType(DecimalValueType.class))
						&& !(parseInfo == Reflect
								.getType(AnySimpleType.class)))
					return false;
			}
			else if (one instanceof ExtensionType)
			{
				if (!(other instanceof ExtensionType)
						&& !(parseInfo == Reflect.getType(DecimalValueType.class))
						&& !(parseInfo == Reflect
								.getType(AnySimpleType.class))
						&& !(parseInfo == Reflect
								.getType(ComplexType.class)))
					return false;
			}
			else if (one instanceof UnionType)
			{
				if (!(other instanceof UnionType)
						&& !(parseInfo == Reflect.getType(DecimalValueType.class))
						&& !(parseInfo == Reflect
								.getType(AnySimpleType.class))
						&& !(parseInfo == Reflect
								.getType(ComplexType.class)))
					return false;
			}
			else if (one instanceof ComplexType)
			{
				if (!(other instanceof ComplexType)
						&& !(parseInfo == Reflect.getType(DecimalValueType.class))
						&& !(parseInfo == Reflect
								.getType(AnySimpleType.class)))
					return false;
			}
			else if (one instanceof ReferenceType)
			{
				if (!(other instanceof ReferenceType)
						&& !(parseInfo == Reflect.getType(DecimalValueType.class))
						&& !(parseInfo == Reflect
								.getType(AnySimpleType.class)))
					return false;
			}
			return true;
		}
		else if (oneValue.equals(otherValue) == false)
		{
			return false;
		}
		else if (one instanceof BaseType)
		{
			// BaseType values match only when neither side falls into a category that the chains
			// below treat as mutually exclusive.
			if (other instanceof BaseType == false)
				return false;
			else if (one instanceof RestrictedType
					&& (other instanceof NativeType || other instanceof BuiltinType))
				return false;
			else if (other instanceof RestrictedType
					&& (one instanceof NativeType || one instanceof BuiltinType))
				return false;
			else if (one instanceof BuiltinType
					&& (other instanceof NativeType || other instanceof RestrictedType))
				return false;
			else if (other instanceof BuiltinType
					&& (one instanceof NativeType || one instanceof RestrictedType))
				return false;
			else if (one instanceof DecimalType
					&& other instanceof LiteralType)
				return false;
			else if (one instanceof LiteralType
					&& other instanceof DecimalType)
				return false;
		}
		else if (one != other)
		{
			return false;
		}
		return true;
	}

	/**
	 * Maps keyword codes 61, 62 and 63 to 1, 2 and 3. Any other token sets an error and returns 0.
	 */
	public static int parseDerivationKind(XmlReaderCursor reader,
			SchemaException[] exception)
	{
		exception[0] = null;
		switch (keywordTable.lookup(reader.getValue()))
		{
			case 61:
				return 1;
			case 63:
				return 3;
			case 62:
				return 2;
		}
		exception[0] = new SchemaException(LocalizedText.get(""));
		return 0;
	}

	public static boolean isValidNcName(String name)
	{
		return NameChecker.isValidName(name);
	}

	/**
	 * Routes a schema attribute node by its namespace and prefix. Nodes with an empty namespace
	 * URI become namespace entries named by their local name. Nodes with an empty prefix become
	 * the entry for the empty name. All other nodes are kept as attribute nodes whose values pass
	 * through resolveQNameValue.
	 */
	public static void addAttributeFromNode(XmlReaderCursor node,
			SchemaItem item)
	{
		if ("".equals(node.getNamespaceUri()))
		{
			item.getNamespaces().addNamespace(node.getLocalName(),
					node.getValue());
		}
		else if ("".equals(node.getPrefix()))
		{
			item.getNamespaces().addNamespace("", node.getValue());
		}
		else
		{
			// The attribute list is created on first use, so items without extra attributes keep
			// it null.
			if (item.attributes == null)
				item.attributes = new ArrayList();
			XmlAttributeNode attr = new XmlDocument().createAttribute(
					node.getLocalName(), node.getNamespace());
			attr.setValue(node.getValue());
			resolveQNameValue(node, attr);
			item.attributes.addItem(attr);
		}
	}

	/**
	 * Adds flag to flags. It throws ArgumentException when mask (unless 255) excludes the flag, or
	 * when the flag is already set, so each keyword may appear only once in a list.
	 */
	private static int applyFlag(int flags, int flag, int mask)
	{
		if ((flag & mask) == 0 && mask != 255)
			throw new ArgumentException(StringUtil.concat(EnumUtil
					.getName(DerivationMethod.class, flag), ResourceText.get("")));
		if ((flags & flag) != 0)
			throw new ArgumentException(StringUtil.concat(EnumUtil
					.getName(DerivationMethod.class, flag), LocalizedText.get("")));
		return flags | flag;
	}

	/**
	 * Two declarations match only when both are non-null and their kind, scope, origin, default
	 * text and fixed text are all equal. The two texts are compared null-safely.
	 */
	public static boolean isSameDeclaration(AttributeDecl one, AttributeDecl other)
	{
		return (one != null && other != null)
				&& (one.getKind() == other.getKind())
				&& (one.getScope() == other.getScope())
				&& (one.getOrigin() == other.getOrigin())
				&& (StringUtil.equalsNullable(one
						.getDefaultText(), other.getDefaultText()))
				&& (StringUtil.equalsNullable(one
						.getFixedText(), other.getFixedText()));
	}

	/**
	 * Stores use under name and settles clashes with an existing entry. A global newcomer links to
	 * the old entry through resolved and replaces it. A non-global newcomer becomes the resolved
	 * partner of an existing global entry. Two non-global entries replace each other while
	 * skipProhibited is true and are reported otherwise. A second link on an already-resolved
	 * entry is reported.
	 */
	public static void addAttributeUse(final ElementTable elements,
			SchemaItem use, QualifiedName name, ValidationHandler handler)
	{
		if (elements.contains(name))
		{
			if (use.isGlobal)
			{
				if (use.resolved != null)
					use
							.addError(
									handler,
									StringUtil
											.format(
													ResourceText
															.get(""),
													name));
				else
					use.resolved = elements.get(name);
				elements.put(name, use);
			}
			else if (elements.get(name).isGlobal)
			{
				if (elements.get(name).resolved != null)
					use
							.addError(
									handler,
									StringUtil
											.format(
													LocalizedText
															.get(""),
													name));
				else
					elements.get(name).resolved = use;
			}
			else if (skipProhibited)
				elements.put(name, use);
			else
				use
						.addError(
								handler,
								StringUtil
										.format(
												ResourceText
														.get(""),
												name, ""));
		}
		else
		{
			elements.put(name, use);
		}
	}

	/**
	 * Reads the text of the current element or attribute and parses it with
	 * the given type (or the type of the given typed value).
	 */
	public static Object readTypedValue(XmlReaderCursor reader,
			Object defaultValue, NamespaceResolver nsResolver,
			TextBuffer buffer)
	{
		// A caller-supplied buffer is reused after being reset; otherwise a fresh one is made.
		if (buffer == null)
			buffer = new TextBuffer();
		// The parsing type comes from the argument itself or from the type of a TypedValue. With
		// neither, the result is null.
		TypeHolder type = defaultValue instanceof TypeHolder ? (TypeHolder) defaultValue
				: null;
		final TypedValue possibleValue = defaultValue instanceof TypedValue ? (TypedValue) defaultValue
				: null;
		if (possibleValue != null)
			type = possibleValue.getType();
		if (type == null)
			return null;
		String value = null;
		switch (reader.getNodeType())
		{
			// Node type 1 is the element case. An empty element yields null; otherwise child text
			// of node types 14, 3 and 4 is concatenated while type 8 is skipped. Reading stops at
			// any other node, at the end of input, or when depth leaves 1. The outer loop body
			// runs only once because every path returns.
			case 1:
				while (true)
				{
					if (reader.isEmptyElement())
						return null;
					buffer.setLength(0);
					boolean go = true;
					do
					{
						reader.advance();
						switch (reader.getNodeType())
						{
							case 14:
							case 3:
							case 4:
								buffer.append(reader
										.getValue());
								break;
							case 8:
								break;
							default:
								go = false;
						}
					}
					while (go == true && !reader.isAtEnd()
							&& reader.getNodeDepth() == 1);
					value = buffer.toString();
					return type.parseValue(value, reader
							.getLocation(), nsResolver);
				}
			// Node type 2 parses the node's own value directly.
			case 2:
				value = reader.getValue();
				return type.parseValue(value,
						reader.getLocation(), nsResolver);
			default:
				return null;
		}
	}

	/**
	 * Splits text into at most two parts. With two, the first is a prefix resolved through the
	 * reader, and an unknown prefix is an error. With one, the name takes the namespace looked up
	 * for the empty prefix. Every failure returns QualifiedName.EMPTY with the exception set.
	 */
	public static QualifiedName parseQName(XmlReaderCursor reader,
			String text, SchemaException[] exception)
	{
		String namespace;
		String name;
		String[] split;
		exception[0] = null;
		if (!isValidQName(text))
		{
			exception[0] = new SchemaException(StringUtil.concat(text,
					LocalizedText.get("")));
			return QualifiedName.EMPTY;
		}
		else
		{
			if ((split = StringUtil.splitChars(text, new char[] {},
					2)).length == 2)
			{
				namespace = reader.lookupNamespace(split[0]);
				if (namespace == null)
				{
					exception[0] = new SchemaException(StringUtil
							.concat(ResourceText
									.get(""), split[0], LocalizedText
									.get("")));
					return QualifiedName.EMPTY;
				}
				name = split[1];
			}
			else
			{
				namespace = reader.lookupNamespace("");
				name = split[0];
			}
		}
		return new QualifiedName(name, namespace);
	}

	/**
	 * Each part produced by the same split as parseQName must pass isValidNcName. If the split
	 * yields no parts, the result is true.
	 */
	public static boolean isValidQName(String text)
	{
		String[] split = StringUtil.splitChars(text, new char[] {}, 2);
		for (String s : split)
		{
			if (isValidNcName(s) == false)
				return false;
		}
		return true;
	}

	/**
	 * Looks up the local name in keywordTable and tests its code against fixed sets chosen by the
	 * name's namespace. Every other case returns false.
	 */
	public static boolean isBuiltInType(QualifiedName name)
	{
		if ("".equals(name.getNamespace()))
		{
			switch (keywordTable.lookup(name.getName()))
			{
				case 0:
				case 1:
				case 2:
				case 3:
					return true;
			}
		}
		else if ("".equals(name.getNamespace()))
		{
			switch (keywordTable.lookup(name.getName()))
			{
				case 16:
				case 26:
				case 25:
				case 5:
				case 4:
				case 43:
				case 13:
				case 19:
				case 44:
				case 24:
				case 20:
				case 11:
				case 14:
				case 8:
				case 10:
				case 18:
				case 22:
				case 29:
				case 33:
				case 38:
				case 36:
				case 17:
				case 15:
				case 41:
				case 39:
				case 47:
				case 28:
				case 35:
				case 30:
				case 9:
				case 6:
				case 23:
				case 46:
				case 48:
				case 12:
				case 34:
				case 42:
				case 31:
				case 7:
				case 21:
				case 27:
				case 37:
				case 45:
				case 32:
				case 40:
					return true;
			}
		}
		return false;
	}

	/**
	 * On failure, exception[0] holds the cause and the caller receives a clone of
	 * ProcessMode.DEFAULT.
	 */
	public static ProcessMode parseProcessMode(XmlReaderCursor reader,
			SchemaException[] exception)
	{
		exception[0] = null;
		try
		{
			return ValueParser.parseProcessContents(reader.getValue());
		}
		catch (SchemaException e)
		{
			exception[0] = e;
			return ProcessMode.DEFAULT.Clone();
		}
	}

	/**
	 * Maps codes 56 and 57 to 1 and 2. Any other token sets an error and returns 0.
	 */
	public static int parseDerivationMode(XmlReaderCursor reader,
			SchemaException[] exception)
	{
		exception[0] = null;
		switch (keywordTable.lookup(reader.getValue()))
		{
			case 56:
				return 1;
			case 57:
				return 2;
		}
		exception[0] = new SchemaException(ResourceText.get(""));
		return 0;
	}

	/**
	 * Maps codes 60, 58 and 59 to 1, 2 and 3. Any other token sets an error and returns 0.
	 */
	public static int parseWhiteSpaceMode(XmlReaderCursor reader,
			SchemaException[] exception)
	{
		exception[0] = null;
		switch (keywordTable.lookup(reader.getValue()))
		{
			case 60:
				return 1;
			case 59:
				return 3;
			case 58:
				return 2;
		}
		exception[0] = new SchemaException(LocalizedText.get(""));
		return 0;
	}

	public static boolean lacksPrefix(String value)
	{
		return (!StringUtil.startsWith(value, ResourceText
				.get("")));
	}

	public static void resolveQNameValue(XmlReaderCursor reader,
			XmlAttributeNode schemaAttribute)
	{
		// Only an attribute with an empty namespace URI and the matching local name is rewritten.
		// Its value is split into name, namespace part and trailing text. When the namespace part
		// is not empty it is replaced by the URI the reader resolves for it, and the three pieces
		// are joined back.
		if (("".equals(schemaAttribute.getNamespaceURI()))
				&& LocalizedText.get("").equals(
						schemaAttribute.getLocalName()))
		{
			String name = null;
			String namespace = "";
			String innerspace = null;
			String[] nameBuffer = { name };
			String[] innerspaceBuffer = { innerspace };
			String[] namespaceBuffer = { namespace };
			QNameParser.split(schemaAttribute.getValue(), nameBuffer,
					namespaceBuffer, innerspaceBuffer);
			name = nameBuffer[0];
			namespace = namespaceBuffer[0];
			innerspace = innerspaceBuffer[0];
			if ("".equals(namespace) == false)
				namespace = StringUtil
						.concat(reader.lookupNamespace(namespace), "");
			schemaAttribute.setValue(StringUtil.concat(namespace, name,
					innerspace));
		}
	}

	/**
	 * Splits the value at tabs, line breaks and spaces, skipping empty
	 * tokens.
	 */
	public static String[] splitWhitespace(String value)
	{
		// Null and empty input return an empty array.
		final String[] arrayNil = new String[] {};
		if (value == null || StringUtil.equalsNullable(value, StringUtil.EMPTY))
			return arrayNil;
		ArrayList list = null;
		int start = 0;
		// hit is true while the scan is outside a token, and start holds where the current token
		// began. For "a  bc", the space at index 1 closes "a", index 3 opens "bc", and the tail
		// step adds it, giving ["a", "bc"].
		boolean hit = true;
		for (int count = 0; count < value.length(); count++)
		{
			switch (value.charAt(count))
			{
				case '\t':
				case '\r':
				case '\n':
				case ' ':
					if (hit == false)
					{
						if (list == null)
							list = new ArrayList();
						list.addItem(StringUtil.substringRange(value,
								start, (count - start)));
					}
					hit = true;
					break;
				default:
					if (hit == true)
					{
						hit = false;
						start = count;
					}
					break;
			}
		}
		// A token still open at the end that began at index 0 means no separator was ever seen, so
		// the original string is returned as the only element.
		if (hit == false && start == 0)
			return new String[] { value };
		else if (hit == false && start < value.length())
		{
			if (list == null)
				list = new ArrayList();
			list
					.addItem(start == 0 ? value : StringUtil
							.substringFrom(value, start));
		}
		// Input made only of separators never opens a token and so gives the empty array.
		if (list == null)
			return arrayNil;
		Object copy = ArrayUtil.toArrayCopy(list
				.toArray(Reflect.getType(String.class)));
		if (copy instanceof String[])
		{
			return (String[]) (String[]) copy;
		}
		else
		{
			return null;
		}
	}

	public static QualifiedName parseQNameValue(XmlReaderCursor reader,
			SchemaException[] exception)
	{
		return parseQName(reader, reader.getValue(), exception);
	}

	/**
	 * Resolves an attribute name in lookup order: the scope's own attribute uses first, then its
	 * wildcard. The wildcard must admit occurrence as a namespace. Wildcard mode 1 returns the
	 * wildcard at once. Otherwise a global attribute declaration is preferred, and mode 2 falls
	 * back to the wildcard. With no wildcard, or one that does not admit the namespace, the result
	 * is null.
	 */
	public static SchemaItem findTypeDefinition(String occurrence,
			SchemaSet xmlSchemaSet, SchemaScope currentScope,
			QualifiedName parsedType)
	{
		AttributeDecl result = null;
		SchemaItem nullable;
		if ((nullable = currentScope.getAttributes().get(parsedType)) != null)
		{
			return nullable;
		}
		else if (currentScope.getAnyAttribute() == null)
		{
			return null;
		}
		else if (isWildcardAllowed(currentScope.getAnyAttribute(),
				parsedType, occurrence) == false)
		{
			return null;
		}
		else if (currentScope.getAnyAttribute().getMode() == 1)
		{
			return currentScope.getAnyAttribute();
		}
		else if ((nullable = xmlSchemaSet
				.getGlobalAttributes().get(parsedType)) instanceof AttributeDecl)
		{
			result = (AttributeDecl) nullable;
		}
		else
		{
			result = null;
		}
		if (result != null)
			return result;
		return currentScope.getAnyAttribute().getMode() == 2 ? currentScope
				.getAnyAttribute() : null;
	}

	/**
	 * Ignores its argument and accepts every name.
	 */
	public static boolean alwaysAccept(QualifiedName name)
	{
		return true;
	}

	/**
	 * Only a SchemaXmlReader carries a schema; any other reader yields null.
	 */
	public static XsdSchema getSchemaType(XmlReaderCursor reader)
	{
		SchemaXmlReader readerTemp = reader instanceof SchemaXmlReader ? (SchemaXmlReader) reader
				: null;
		return (readerTemp != null) ? readerTemp.getSchema() : null;
	}

	/**
	 * The wildcard admits namespace if it accepts anything, if it is negated and its namespace is
	 * empty or different, if it is a target-namespace wildcard with an equal namespace, if it
	 * allows the empty namespace and namespace is empty, or if namespace appears in its explicit
	 * list.
	 */
	private static boolean isWildcardAllowed(Wildcard wildcard,
			QualifiedName name, String namespace)
	{
		if (wildcard.isAny())
			return true;
		else if (wildcard.isNegated()
				&& ("".equals(wildcard.getNamespace()) || !StringUtil
						.equalsNullable(namespace, wildcard.getNamespace())))
			return true;
		else if (wildcard.isTargetNamespace()
				&& StringUtil.equalsNullable(namespace, wildcard
						.getNamespace()))
			return true;
		else if (wildcard.allowsEmpty()
				&& "".equals(namespace))
			return true;
		for (int count = 0; count < wildcard.getNamespaceList().size(); count++)
		{
			if (StringUtil.equalsNullable(wildcard.getNamespaceList()
					.get_Item(count), namespace))
				return true;
		}
		return false;
	}

	/**
	 * Simple types are delegated to isCompatibleValue, with other's type passed as null when it is
	 * not simple. Otherwise the values are equal only when one and other are the same TypedValue
	 * instance and both values are String arrays of equal length with equal elements in order.
	 */
	public static boolean isValueEqual(TypedValue one, Object oneValue,
			TypedValue other, Object otherValue)
	{
		TypeHolder type = one.getType();
		if (type instanceof SimpleType)
			return isCompatibleValue((SimpleType) type,
					oneValue, other.getType() instanceof SimpleType ? (SimpleType) other
							.getType()
							: null, otherValue);
		else
		{
			String[] oneArray = (oneValue instanceof String[]) ? (String[]) (String[]) oneValue
					: null;
			String[] otherArray = (otherValue instanceof String[]) ? (String[]) (String[]) otherValue
					: null;
			if (one == other && oneArray != null
					&& otherArray != null
					&& oneArray.length == otherArray.length)
			{
				for (int count = 0; count < oneArray.length; count++)
				{
					if (StringUtil.equalsNullable(oneArray[count],
							otherArray[count]) == false)
						return false;
				}
				return true;
			}
		}
		return false;
	}
}
