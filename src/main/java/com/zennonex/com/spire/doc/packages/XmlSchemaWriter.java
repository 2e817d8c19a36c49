/*
 * Serializes an XML Schema object model, rooted at the SchemaContext given to writeRoot, into XSD
 * markup using the element, attribute and namespace calls inherited from SerializationWriterBase.
 * Every schema component has its own private writer. Each one checks for null and for the exact
 * runtime type, opens its element, emits namespace declarations and foreign-namespace attributes,
 * writes its own attributes, then recurses into its annotation and children by calling the writer
 * that matches each child's class. Children are always written with nil and writeXsi off and
 * writeDecls on, so a null child produces no output and each child gets its own start and end
 * element. The four to...String helpers at the end turn integer codes into attribute text, and the
 * sentinel codes 256 and 0 make the writers leave the attribute out.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlElement;

/**
 * Writes an XML schema object model out as XSD markup.
 */
public class XmlSchemaWriter extends SerializationWriterBase {
	
	private static final String EMPTY_STRING = "";
	// Keyword lookup used to map derivation flag names to the switch in toDerivationString
	private static final KeywordTable DERIVATION_KEYWORDS = new KeywordTable(StringDecryptor.decrypt(""), StringDecoder.decode(""),
		"Extension", StringDecryptor.decrypt(""), StringDecoder.decode(""), StringDecryptor.decrypt(""),
		StringDecoder.decode(""));
	
	/**
	 * Writes a selector or field of an identity constraint, and is called only from writeKey,
	 * writeKeyRef and writeUnique. Output is namespace declarations, namespaced extra attributes,
	 * the id, xpath when set, and the annotation.
	 */
	private void writeXPath(XPathHolder node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		// A null node produces an empty element only when nil is true. Every caller in this class
		// passes false, so a missing selector or field simply vanishes from the output.
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		// The test compares exact runtime types, not instanceof. A subclass of XPathHolder is
		// therefore rejected with the exception built by unsupportedType instead of being written
		// with only the base fields. Every writer below applies the same exact-type rule to its
		// own class.
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(XPathHolder.class)){
			throw unsupportedType(node);
		}
		// writeDecls decides whether this call opens and closes its own element. With it false,
		// the attributes and children would land inside whatever element the caller already has
		// open.
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		// writeXsi adds a declaration binding a prefix to the XML Schema namespace. No call in
		// this class, writeRoot included, passes true, so nested components rely on declarations
		// made elsewhere.
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		// Only extra attributes whose namespace URI differs from the empty string go to
		// writeNamespaceAttribute, and those with an empty URI are not written by this loop at
		// all. A null URI does not equal "" and is forwarded.
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		if (node.getXpath() != null) writeAttribute("xpath", "", node.getXpath());
		// The annotation goes after every attribute because, once child content starts, no more
		// attributes can be added to the open element.
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Closing depends on the same flag that opened the element, which keeps start and end
		// calls balanced for the base writer.
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes one documentation item of an annotation: source and xml:lang attributes, then its
	 * free-form markup. Unlike most writers here it neither forwards the node's extra attributes
	 * nor writes a nested annotation.
	 */
	private void writeDocumentation(Documentation node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(Documentation.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		writeAttribute("source", "", node.getSource());
		writeAttribute("xml:lang", "", node.getLang());
		// Markup is written in array order. Items that are XmlElement instances go through
		// writeXmlNode with empty name and namespace arguments, and any other markup node writes
		// itself straight to the writer returned by getWriter. A null markup array writes no
		// content.
		if (node.getMarkup() != null){
			MarkupNode[] markup;
			int count = (markup = node.getMarkup()).length;
			for (int i = 0; i < count; i++){
				MarkupNode markupNode = markup[i];
				if (markupNode instanceof XmlElement){
					writeXmlNode(markupNode, "", "", false, true);
				}
				else{
					markupNode.writeTo(getWriter());
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * This override has an empty body: it neither calls the base flush nor touches the writer, so
	 * calling it has no effect on output.
	 */
	@Override
	public void flush(){
	}
	
	/**
	 * Writes the extension inside complex content, in this order: base QName, annotation, at most
	 * one particle, the attribute uses, then the attribute wildcard.
	 */
	private void writeComplexExtension(ComplexExtensionNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ComplexExtensionNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		// toQName turns the base type's qualified name into the text written for base.
		writeAttribute("base", "", toQName(node.getBase()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// The particle is picked with instanceof. A subclass of, say, GroupRefNode reaches
		// writeGroupRef and is then rejected by that method's exact-type check. A particle of any
		// other class, or null, is skipped without error.
		if (node.getParticle() instanceof GroupRefNode){
			writeGroupRef((GroupRefNode)node.getParticle(), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof SequenceNode){
			writeSequence((SequenceNode)node.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof ChoiceNode){
			writeChoice((ChoiceNode)node.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof AllNode){
			writeAll((AllNode)node.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		// Attribute uses keep their list order and null entries are skipped. An entry that is
		// exactly neither AttributeDecl nor AttributeGroupRef throws the unsupportedType
		// exception, and whatever was already emitted stays in the output.
		if (node.getAttributeUses() != null){
			for (int i = 0; i < node.getAttributeUses().size(); i++){
				if (node.getAttributeUses().get_Item(i) != null){
					if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeDecl.class)){
						writeAttributeDecl((AttributeDecl)node.getAttributeUses().get_Item(i), "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeGroupRef.class)){
						writeAttributeGroupRef((AttributeGroupRef)node.getAttributeUses().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getAttributeUses().get_Item(i));
					}
				}
			}
		}
		// writeAnyAttribute writes nothing for a null wildcard because nil is passed as false.
		writeAnyAttribute(node.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * The restriction counterpart of writeComplexExtension for complex content. It produces the
	 * same output sequence of base, annotation, optional particle, attribute uses and wildcard;
	 * only the order in which the particle classes are tested differs.
	 */
	private void writeComplexRestriction(ComplexRestrictionNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ComplexRestrictionNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("base", "", toQName(node.getBase()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// At most one particle element is emitted. With no particle, or one of an unlisted class,
		// the restriction carries only attributes and attribute uses.
		if (node.getParticle() instanceof SequenceNode){
			writeSequence((SequenceNode)node.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof ChoiceNode){
			writeChoice((ChoiceNode)node.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof GroupRefNode){
			writeGroupRef((GroupRefNode)node.getParticle(), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof AllNode){
			writeAll((AllNode)node.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		// Attribute uses follow the same rule as the extension writer: exact-type matches only,
		// nulls skipped, any other class throws.
		if (node.getAttributeUses() != null){
			for (int i = 0; i < node.getAttributeUses().size(); i++){
				if (node.getAttributeUses().get_Item(i) != null){
					if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeGroupRef.class)){
						writeAttributeGroupRef((AttributeGroupRef)node.getAttributeUses().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeDecl.class)){
						writeAttributeDecl((AttributeDecl)node.getAttributeUses().get_Item(i), "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getAttributeUses().get_Item(i));
					}
				}
			}
		}
		writeAnyAttribute(node.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a complexContent wrapper: id, a true/false attribute taken from isMixed, the
	 * annotation, then an extension or a restriction, chosen by the class of the content object.
	 */
	private void writeComplexContent(ComplexContentNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ComplexContentNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		// This boolean is always written, as true or false. The complex type's own mixed
		// attribute, by contrast, appears only when it is set.
		writeAttribute(StringDecryptor.decrypt(""), "", node.isMixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Content that is neither a ComplexExtensionNode nor a ComplexRestrictionNode, including
		// null, leaves the wrapper empty and raises no error.
		if (node.getContent() instanceof ComplexExtensionNode){
			writeComplexExtension((ComplexExtensionNode)node.getContent(), "extension", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getContent() instanceof ComplexRestrictionNode){
			writeComplexRestriction((ComplexRestrictionNode)node.getContent(), "restriction", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a complex type, named or anonymous. It is reached from writeElement for inline types
	 * and from writeRedefine and writeSchema for top-level ones.
	 */
	private void writeComplexType(ComplexTypeNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ComplexTypeNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		// 256 is the 'not set' code for final and block, so such values leave the attribute out.
		// Any other code, including 0, is converted by toDerivationString and written.
		if (node.getFinal() != 256) writeAttribute(StringDecoder.decode(""), "", toDerivationString(node.getFinal()));
		// The guard requires isAbstract to be true, so the conditional expression always yields
		// "true" and a false value writes no attribute at all. The mixed attribute two lines below
		// works the same way.
		if (node.isAbstract()) writeAttribute(StringDecryptor.decrypt(""), "", node.isAbstract() ? "true" : "false");
		if (node.getBlock() != 256) writeAttribute("block", "", toDerivationString(node.getBlock()));
		if (node.isMixed()) writeAttribute(StringDecoder.decode(""), "", node.isMixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// The content model and the particle are tested independently. A type holding both writes
		// both, content model first, and a type holding neither writes only attributes.
		if (node.getContentDef() instanceof ComplexContentNode){
			writeComplexContent((ComplexContentNode)node.getContentDef(), "complexContent", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getContentDef() instanceof SimpleContentNode){
			writeSimpleContent((SimpleContentNode)node.getContentDef(), "simpleContent", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		// Particles are tested in the order all, group, sequence, choice. Only instanceof matches
		// are written, and any other particle class is ignored.
		if (node.getParticle() instanceof AllNode){
			writeAll((AllNode)node.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof GroupRefNode){
			writeGroupRef((GroupRefNode)node.getParticle(), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof SequenceNode){
			writeSequence((SequenceNode)node.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof ChoiceNode){
			writeChoice((ChoiceNode)node.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		// Attribute uses come after the content model and the particle, the order XSD prescribes
		// for complex type children. Nulls are skipped and unknown classes throw.
		if (node.getAttributeUses() != null){
			for (int i = 0; i < node.getAttributeUses().size(); i++){
				if (node.getAttributeUses().get_Item(i) != null){
					if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeGroupRef.class)){
						writeAttributeGroupRef((AttributeGroupRef)node.getAttributeUses().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeDecl.class)){
						writeAttributeDecl((AttributeDecl)node.getAttributeUses().get_Item(i), "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getAttributeUses().get_Item(i));
					}
				}
			}
		}
		// The wildcard comes last, after every attribute use.
		writeAnyAttribute(node.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an all group with its occurrence bounds and its element particles. It is reached from
	 * the complex type, complex extension, complex restriction and group definition writers.
	 */
	private void writeAll(AllNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AllNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		// Occurrence bounds are written without any guard, unlike the sentinel-checked attributes
		// such as final or block.
		writeAttribute(StringDecoder.decode(""), "", node.getMinOccurs());
		writeAttribute(StringDecryptor.decrypt(""), "", node.getMaxOccurs());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Each particle is cast to ElementDecl with no type test, so an item of another class
		// throws ClassCastException here. A null item passes the cast and reaches writeElement,
		// which writes nothing for it.
		if (node.getParticles() != null){
			for (int i = 0; i < node.getParticles().size(); i++){
				writeElement((ElementDecl)node.getParticles().get_Item(i), "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an annotation and its items. Almost every component writer calls it right after its
	 * own attributes, and writeSchema and writeRedefine also call it for annotations that stand as
	 * children.
	 */
	private void writeAnnotation(AnnotationNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AnnotationNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		// Items are written in list order, each sent by exact class to writeAppInfo or
		// writeDocumentation. Null items are skipped, and an item of any other class throws after
		// the earlier items are already written.
		if (node.getItems() != null){
			for (int i = 0; i < node.getItems().size(); i++){
				if (node.getItems().get_Item(i) != null){
					if (ObjectTypes.getType(node.getItems().get_Item(i)) == TypeLookup.typeOf(AppInfoNode.class)){
						writeAppInfo((AppInfoNode)node.getItems().get_Item(i), StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getItems().get_Item(i)) == TypeLookup.typeOf(Documentation.class)){
						writeDocumentation((Documentation)node.getItems().get_Item(i), StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getItems().get_Item(i));
					}
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an element wildcard: occurrence bounds, the namespace constraint and, when set,
	 * processContents. It is reached from writeChoice and writeSequence.
	 */
	private void writeAny(AnyNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AnyNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecoder.decode(""), "", node.getMinOccurs());
		writeAttribute(StringDecryptor.decrypt(""), "", node.getMaxOccurs());
		writeAttribute(StringDecoder.decode(""), "", node.getNamespace());
		// processContents code 0 means 'not set' and leaves the attribute out. Codes 1 to 3 become
		// keywords in toProcessContentsString, and any other non-zero code is written as number
		// text.
		if (node.getProcessContents() != 0) writeAttribute(StringDecryptor.decrypt(""), "", toProcessContentsString(node.getProcessContents()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an attribute wildcard. It is shaped like writeAny without the occurrence bounds,
	 * which an attribute wildcard lacks. Callers pass getAnyAttribute directly, so a null wildcard
	 * produces nothing.
	 */
	private void writeAnyAttribute(AnyAttributeNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AnyAttributeNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecoder.decode(""), "", node.getNamespace());
		// As in writeAny, code 0 is left out and other codes go through toProcessContentsString.
		if (node.getProcessContents() != 0) writeAttribute(StringDecryptor.decrypt(""), "", toProcessContentsString(node.getProcessContents()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an appinfo item: only a source attribute and its markup, handled as in
	 * writeDocumentation. Extra attributes on the node are not forwarded, and no nested annotation
	 * is written.
	 */
	private void writeAppInfo(AppInfoNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AppInfoNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		writeAttribute("source", "", node.getSource());
		// XmlElement items are routed through writeXmlNode, and other markup nodes write
		// themselves to the raw writer, in array order.
		if (node.getMarkup() != null){
			MarkupNode[] markup;
			int count = (markup = node.getMarkup()).length;
			for (int i = 0; i < count; i++){
				MarkupNode markupNode = markup[i];
				if (markupNode instanceof XmlElement){
					writeXmlNode(markupNode, "", "", false, true);
				}
				else{
					markupNode.writeTo(getWriter());
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an attribute declaration or attribute reference. It is used for top-level
	 * declarations in writeSchema and for attribute uses inside types, attribute groups and
	 * derivations.
	 */
	private void writeAttributeDecl(AttributeDecl node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AttributeDecl.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		// default and fixed are written only when non-null. form and use are written only when
		// their code is non-zero. name, ref and type are passed through unguarded, with ref and
		// type first converted by toQName.
		if (node.getDefault() != null) writeAttribute("default", "", node.getDefault());
		if (node.getFixedValue() != null) writeAttribute("fixed", "", node.getFixedValue());
		// Form codes 1 and 2 become keywords in toFormString, and an unexpected code such as 5 is
		// written as its number text.
		if (node.getForm() != 0) writeAttribute("form", "", toFormString(node.getForm()));
		writeAttribute("name", "", node.getName());
		writeAttribute("ref", "", toQName(node.getRef()));
		writeAttribute("type", "", toQName(node.getType()));
		// toUseString(3) yields "required". Codes 1 and 2 map to the other two keywords, and 0
		// never reaches the helper.
		if (node.getUse() != 0) writeAttribute("use", "", toUseString(node.getUse()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// An inline anonymous simple type comes after the annotation, as XSD orders them. A null
		// inline type writes nothing.
		writeSimpleType(node.getSimpleType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a named attribute group definition: id, name, annotation, attribute uses in list
	 * order, then the wildcard. Nested groups appear as AttributeGroupRef entries written by
	 * writeAttributeGroupRef, which keeps definitions and references apart.
	 */
	private void writeAttributeGroupDecl(AttributeGroupDecl node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AttributeGroupDecl.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Nulls are skipped, and any entry that is exactly neither AttributeDecl nor
		// AttributeGroupRef throws.
		if (node.getAttributeUses() != null){
			for (int i = 0; i < node.getAttributeUses().size(); i++){
				if (node.getAttributeUses().get_Item(i) != null){
					if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeDecl.class)){
						writeAttributeDecl((AttributeDecl)node.getAttributeUses().get_Item(i), "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeGroupRef.class)){
						writeAttributeGroupRef((AttributeGroupRef)node.getAttributeUses().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getAttributeUses().get_Item(i));
					}
				}
			}
		}
		writeAnyAttribute(node.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a reference to an attribute group: just the id, the ref QName and an annotation, with
	 * no child attribute uses.
	 */
	private void writeAttributeGroupRef(AttributeGroupRef node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(AttributeGroupRef.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("ref", "", toQName(node.getRef()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a choice group with occurrence bounds and its particles. Nested choices and sequences
	 * recurse through writeChoice and writeSequence, so nesting depth is bounded only by the model
	 * and the call stack.
	 */
	private void writeChoice(ChoiceNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ChoiceNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecryptor.decrypt(""), "", node.getMinOccurs());
		writeAttribute(StringDecoder.decode(""), "", node.getMaxOccurs());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Particles accepted here are group references, elements, wildcards, sequences and
		// choices, each matched by exact class. An AllNode or any other class throws, and null
		// entries are skipped.
		if (node.getParticles() != null){
			for (int i = 0; i < node.getParticles().size(); i++){
				if (node.getParticles().get_Item(i) != null){
					if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(GroupRefNode.class)){
						writeGroupRef((GroupRefNode)node.getParticles().get_Item(i), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(ElementDecl.class)){
						writeElement((ElementDecl)node.getParticles().get_Item(i), "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(AnyNode.class)){
						writeAny((AnyNode)node.getParticles().get_Item(i), "any", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(SequenceNode.class)){
						writeSequence((SequenceNode)node.getParticles().get_Item(i), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(ChoiceNode.class)){
						writeChoice((ChoiceNode)node.getParticles().get_Item(i), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getParticles().get_Item(i));
					}
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an element declaration, top-level or local, with its inline type and identity
	 * constraints. It is reached from writeSchema and from every particle writer.
	 */
	private void writeElement(ElementDecl node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ElementDecl.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecryptor.decrypt(""), "", node.getMinOccurs());
		writeAttribute(StringDecoder.decode(""), "", node.getMaxOccurs());
		// Attributes holding defaults are left out: abstract and nillable unless true, block and
		// final while 256, form while 0, and default, fixed and name while null. As in
		// writeComplexType, the true/false expressions can only yield "true".
		if (node.isAbstract()) writeAttribute(StringDecryptor.decrypt(""), "", node.isAbstract() ? "true" : "false");
		if (node.getBlock() != 256) writeAttribute("block", "", toDerivationString(node.getBlock()));
		if (node.getDefault() != null) writeAttribute("default", "", node.getDefault());
		if (node.getFinal() != 256) writeAttribute(StringDecoder.decode(""), "", toDerivationString(node.getFinal()));
		if (node.getFixedValue() != null) writeAttribute("fixed", "", node.getFixedValue());
		if (node.getForm() != 0) writeAttribute("form", "", toFormString(node.getForm()));
		if (node.getName() != null) writeAttribute("name", "", node.getName());
		if (node.isNillable()) writeAttribute(StringDecryptor.decrypt(""), "", node.isNillable() ? "true" : "false");
		// ref, substitutionGroup and type always go through toQName and are written unguarded.
		writeAttribute("ref", "", toQName(node.getRef()));
		writeAttribute(StringDecoder.decode(""), "", toQName(node.getSubstitutionGroup()));
		writeAttribute("type", "", toQName(node.getType()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// getSimpleType can return a SimpleTypeNode or a ComplexTypeNode, and the runtime class
		// picks the element name, simpleType or complexType. An object of any other class, or
		// null, is ignored.
		if (node.getSimpleType() instanceof SimpleTypeNode){
			writeSimpleType((SimpleTypeNode)node.getSimpleType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getSimpleType() instanceof ComplexTypeNode){
			writeComplexType((ComplexTypeNode)node.getSimpleType(), "complexType", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		// Identity constraints come after the inline type, in list order. keyref, key and unique
		// are matched by exact class, nulls are skipped and anything else throws.
		if (node.getIdentityConstraints() != null){
			for (int i = 0; i < node.getIdentityConstraints().size(); i++){
				if (node.getIdentityConstraints().get_Item(i) != null){
					if (ObjectTypes.getType(node.getIdentityConstraints().get_Item(i)) == TypeLookup.typeOf(KeyRefNode.class)){
						writeKeyRef((KeyRefNode)node.getIdentityConstraints().get_Item(i), "keyref", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getIdentityConstraints().get_Item(i)) == TypeLookup.typeOf(KeyNode.class)){
						writeKey((KeyNode)node.getIdentityConstraints().get_Item(i), "key", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getIdentityConstraints().get_Item(i)) == TypeLookup.typeOf(UniqueNode.class)){
						writeUnique((UniqueNode)node.getIdentityConstraints().get_Item(i), "unique", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getIdentityConstraints().get_Item(i));
					}
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes one enumeration facet. Every facet writer from here on shares this shape: id, value,
	 * fixed only when true, then the annotation. Facets are reached from writeRestriction and
	 * writeSimpleRestriction.
	 */
	private void writeEnumeration(EnumerationFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(EnumerationFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		// The value is written with no null guard.
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes the extension inside simple content, reached from writeSimpleContent: base QName,
	 * annotation, attribute uses and the wildcard. Unlike writeComplexExtension it writes no
	 * particle.
	 */
	private void writeExtension(BaseDeriveNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		// writeSimpleContent selects this method with instanceof, so a subclass of BaseDeriveNode
		// passes that test and then fails this exact-class check with unsupportedType.
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(BaseDeriveNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("base", "", toQName(node.getBase()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Attribute uses follow the annotation in list order. Nulls are skipped and unknown
		// classes throw.
		if (node.getAttributeUses() != null){
			for (int i = 0; i < node.getAttributeUses().size(); i++){
				if (node.getAttributeUses().get_Item(i) != null){
					if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeGroupRef.class)){
						writeAttributeGroupRef((AttributeGroupRef)node.getAttributeUses().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeDecl.class)){
						writeAttributeDecl((AttributeDecl)node.getAttributeUses().get_Item(i), "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getAttributeUses().get_Item(i));
					}
				}
			}
		}
		writeAnyAttribute(node.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a fractionDigits facet in the shared facet shape: id, value, fixed only when true,
	 * annotation.
	 */
	private void writeFractionDigits(FractionDigitsFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(FractionDigitsFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a named model group definition with at most one particle: a sequence, a choice or an
	 * all group. It carries no occurrence bounds, and because there is no group-reference branch,
	 * a GroupRefNode particle produces no output here.
	 */
	private void writeGroupDecl(GroupDecl node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(GroupDecl.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// The particle is picked with instanceof, and a subclass is then rejected by the target
		// writer's exact-class check.
		if (node.getParticle() instanceof SequenceNode){
			writeSequence((SequenceNode)node.getParticle(), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof ChoiceNode){
			writeChoice((ChoiceNode)node.getParticle(), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getParticle() instanceof AllNode){
			writeAll((AllNode)node.getParticle(), "all", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a reference to a named model group: occurrence bounds and the ref QName, with no
	 * particles of its own.
	 */
	private void writeGroupRef(GroupRefNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(GroupRefNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecryptor.decrypt(""), "", node.getMinOccurs());
		writeAttribute(StringDecoder.decode(""), "", node.getMaxOccurs());
		writeAttribute("ref", "", toQName(node.getRef()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an import directive: schema location, id and namespace, then the annotation. It is
	 * reached only from writeSchema's directive loop.
	 */
	private void writeImport(ImportNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ImportNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute(StringDecryptor.decrypt(""), "", node.getSchemaLocation());
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecoder.decode(""), "", node.getNamespace());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes an include directive with schema location and id. Unlike import it writes no
	 * namespace attribute. It is reached only from writeSchema.
	 */
	private void writeInclude(IncludeNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(IncludeNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute(StringDecoder.decode(""), "", node.getSchemaLocation());
		writeAttribute("", "", node.getId());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a key constraint: name, annotation, one selector, then its fields.
	 */
	private void writeKey(KeyNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(KeyNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// The selector goes before the fields, the order XSD requires for identity constraints. A
		// null selector writes nothing.
		writeXPath(node.getSelector(), "selector", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Each field is cast to XPathHolder, so an entry of another class throws
		// ClassCastException. A null entry passes the cast and writeXPath skips it silently.
		if (node.getFields() != null){
			for (int i = 0; i < node.getFields().size(); i++){
				writeXPath((XPathHolder)node.getFields().get_Item(i), "field", "http://www.w3.org/2001/XMLSchema", false, false, true);
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Shaped like writeKey plus one extra attribute: the referenced key's name, taken from
	 * getRefer and converted by toQName.
	 */
	private void writeKeyRef(KeyRefNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(KeyRefNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		writeAttribute(StringDecryptor.decrypt(""), "", toQName(node.getRefer()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// The selector and fields are written exactly as in writeKey, selector first.
		writeXPath(node.getSelector(), "selector", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (node.getFields() != null){
			for (int i = 0; i < node.getFields().size(); i++){
				writeXPath((XPathHolder)node.getFields().get_Item(i), "field", "http://www.w3.org/2001/XMLSchema", false, false, true);
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a length facet in the shared facet shape.
	 */
	private void writeLength(LengthFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(LengthFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a maxExclusive facet in the shared facet shape. The bound is written as stored, with
	 * no numeric conversion.
	 */
	private void writeMaxExclusive(MaxExclusiveFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(MaxExclusiveFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a maxInclusive facet in the shared facet shape.
	 */
	private void writeMaxInclusive(MaxInclusiveFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(MaxInclusiveFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a maxLength facet in the shared facet shape.
	 */
	private void writeMaxLength(MaxLengthFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(MaxLengthFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a minExclusive facet in the shared facet shape.
	 */
	private void writeMinExclusive(MinExclusiveFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(MinExclusiveFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a minInclusive facet in the shared facet shape.
	 */
	private void writeMinInclusive(MinInclusiveFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(MinInclusiveFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a minLength facet in the shared facet shape.
	 */
	private void writeMinLength(MinLengthFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(MinLengthFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a notation declaration with its name and the two identifier values from getPublic and
	 * getSystem. It is reached only from writeSchema.
	 */
	private void writeNotation(NotationNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(NotationNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		writeAttribute(StringDecryptor.decrypt(""), "", node.getPublic());
		writeAttribute(StringDecoder.decode(""), "", node.getSystem());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a pattern facet in the shared facet shape. The expression text goes out unchanged as
	 * the value attribute.
	 */
	private void writePattern(PatternFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(PatternFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a redefine directive: schema location, id, then the redefined components. It never
	 * calls getAnnotation; annotations show up only as AnnotationNode entries in the child list.
	 */
	private void writeRedefine(RedefineNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(RedefineNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute(StringDecoder.decode(""), "", node.getSchemaLocation());
		writeAttribute("", "", node.getId());
		// Children are written in list order. Accepted exact classes are group, complex type,
		// simple type, annotation and attribute group definitions, so element or attribute
		// declarations throw here, while nulls are skipped.
		if (node.getChildren() != null){
			for (int i = 0; i < node.getChildren().size(); i++){
				if (node.getChildren().get_Item(i) != null){
					if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(GroupDecl.class)){
						writeGroupDecl((GroupDecl)node.getChildren().get_Item(i), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(ComplexTypeNode.class)){
						writeComplexType((ComplexTypeNode)node.getChildren().get_Item(i), "complexType", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(SimpleTypeNode.class)){
						writeSimpleType((SimpleTypeNode)node.getChildren().get_Item(i), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(AnnotationNode.class)){
						writeAnnotation((AnnotationNode)node.getChildren().get_Item(i), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(AttributeGroupDecl.class)){
						writeAttributeGroupDecl((AttributeGroupDecl)node.getChildren().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getChildren().get_Item(i));
					}
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes the restriction of a simple type, selected by writeSimpleType: base QName,
	 * annotation, an optional inline base type, then the facets in list order.
	 */
	private void writeRestriction(RestrictionNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(RestrictionNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("base", "", toQName(node.getBase()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		writeSimpleType(node.getSimpleType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Each facet's exact class picks its writer and its element name. Because each test is an
		// equality on class, at most one branch can match, so reordering the chain changes nothing
		// in the output. Nulls are skipped, and an unknown facet class throws after the earlier
		// facets are already written.
		if (node.getFacets() != null){
			for (int i = 0; i < node.getFacets().size(); i++){
				if (node.getFacets().get_Item(i) != null){
					if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MaxLengthFacet.class)){
						writeMaxLength((MaxLengthFacet)node.getFacets().get_Item(i), "maxLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MinLengthFacet.class)){
						writeMinLength((MinLengthFacet)node.getFacets().get_Item(i), "minLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(LengthFacet.class)){
						writeLength((LengthFacet)node.getFacets().get_Item(i), "length", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(FractionDigitsFacet.class)){
						writeFractionDigits((FractionDigitsFacet)node.getFacets().get_Item(i), "fractionDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MaxInclusiveFacet.class)){
						writeMaxInclusive((MaxInclusiveFacet)node.getFacets().get_Item(i), "maxInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MaxExclusiveFacet.class)){
						writeMaxExclusive((MaxExclusiveFacet)node.getFacets().get_Item(i), "maxExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MinExclusiveFacet.class)){
						writeMinExclusive((MinExclusiveFacet)node.getFacets().get_Item(i), "minExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(EnumerationFacet.class)){
						writeEnumeration((EnumerationFacet)node.getFacets().get_Item(i), "enumeration", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(TotalDigitsFacet.class)){
						writeTotalDigits((TotalDigitsFacet)node.getFacets().get_Item(i), "totalDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MinInclusiveFacet.class)){
						writeMinInclusive((MinInclusiveFacet)node.getFacets().get_Item(i), "minInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(WhiteSpaceFacet.class)){
						writeWhiteSpace((WhiteSpaceFacet)node.getFacets().get_Item(i), "whiteSpace", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(PatternFacet.class)){
						writePattern((PatternFacet)node.getFacets().get_Item(i), "pattern", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getFacets().get_Item(i));
					}
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Entry point. It prepares the base writer, casts the argument to SchemaContext, starts the
	 * document and writes the schema element. A non-SchemaContext argument fails the cast with
	 * ClassCastException after beginWriting has already run.
	 */
	public void writeRoot(Object o){
		beginWriting();
		SchemaContext schema = (SchemaContext)o;
		writeStartDocument();
		// nil is true only in this call, so a null root still produces an empty schema element
		// instead of no output.
		writeSchema(schema, "schema", "http://www.w3.org/2001/XMLSchema", true, false, true);
	}
	
	/**
	 * Writes the schema element: the attributes that set defaults, target namespace, version and
	 * id, then every directive, then every other top-level component.
	 */
	private void writeSchema(SchemaContext node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(SchemaContext.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		// Form defaults use 0 as 'not set' and the block and final defaults use 256, the same
		// sentinels the component writers check.
		if (node.getAttributeFormDefault() != 0) writeAttribute(StringDecryptor.decrypt(""), "", toFormString(node.getAttributeFormDefault()));
		if (node.getBlockDefault() != 256) writeAttribute(StringDecoder.decode(""), "", toDerivationString(node.getBlockDefault()));
		if (node.getFinalDefault() != 256) writeAttribute(StringDecryptor.decrypt(""), "", toDerivationString(node.getFinalDefault()));
		if (node.getElementFormDefault() != 0) writeAttribute(StringDecoder.decode(""), "", toFormString(node.getElementFormDefault()));
		writeAttribute(StringDecryptor.decrypt(""), "", node.getTargetNamespace());
		writeAttribute("version", "", node.getVersion());
		writeAttribute("", "", node.getId());
		// Directives accept include, import and redefine by exact class. Nulls are skipped and
		// anything else throws.
		if (node.getDirectives() != null){
			for (int i = 0; i < node.getDirectives().size(); i++){
				if (node.getDirectives().get_Item(i) != null){
					if (ObjectTypes.getType(node.getDirectives().get_Item(i)) == TypeLookup.typeOf(IncludeNode.class)){
						writeInclude((IncludeNode)node.getDirectives().get_Item(i), "include", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getDirectives().get_Item(i)) == TypeLookup.typeOf(ImportNode.class)){
						writeImport((ImportNode)node.getDirectives().get_Item(i), "import", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getDirectives().get_Item(i)) == TypeLookup.typeOf(RedefineNode.class)){
						writeRedefine((RedefineNode)node.getDirectives().get_Item(i), "redefine", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getDirectives().get_Item(i));
					}
				}
			}
		}
		// Top-level components follow in list order: elements, simple types, attributes,
		// annotations, attribute groups, groups, complex types or notations. Writing every
		// directive first keeps them ahead of all components, as XSD requires.
		if (node.getChildren() != null){
			for (int i = 0; i < node.getChildren().size(); i++){
				if (node.getChildren().get_Item(i) != null){
					if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(ElementDecl.class)){
						writeElement((ElementDecl)node.getChildren().get_Item(i), "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(SimpleTypeNode.class)){
						writeSimpleType((SimpleTypeNode)node.getChildren().get_Item(i), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(AttributeDecl.class)){
						writeAttributeDecl((AttributeDecl)node.getChildren().get_Item(i), "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(AnnotationNode.class)){
						writeAnnotation((AnnotationNode)node.getChildren().get_Item(i), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(AttributeGroupDecl.class)){
						writeAttributeGroupDecl((AttributeGroupDecl)node.getChildren().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(GroupDecl.class)){
						writeGroupDecl((GroupDecl)node.getChildren().get_Item(i), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(ComplexTypeNode.class)){
						writeComplexType((ComplexTypeNode)node.getChildren().get_Item(i), "complexType", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getChildren().get_Item(i)) == TypeLookup.typeOf(NotationNode.class)){
						writeNotation((NotationNode)node.getChildren().get_Item(i), "notation", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getChildren().get_Item(i));
					}
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a simpleContent wrapper holding an extension (a BaseDeriveNode) or a restriction (a
	 * RestrictionType) of a simple base.
	 */
	private void writeSimpleContent(SimpleContentNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(SimpleContentNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// BaseDeriveNode is tested first. Content of neither class, including null, leaves the
		// wrapper empty.
		if (node.getContent() instanceof BaseDeriveNode){
			writeExtension((BaseDeriveNode)node.getContent(), "extension", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getContent() instanceof RestrictionType){
			writeSimpleRestriction((RestrictionType)node.getContent(), "restriction", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a list simple type: the item type QName plus, when present, an inline anonymous item
	 * type. Both are written whenever present; this method does not choose between them.
	 */
	private void writeList(ListNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(ListNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecoder.decode(""), "", toQName(node.getItemType()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// A null inline item type writes nothing because nil is false.
		writeSimpleType(node.getSimpleType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes the restriction inside simple content. Like writeRestriction it emits base,
	 * annotation, an optional inline simple type and the facets, and then adds the attribute uses
	 * and the wildcard.
	 */
	private void writeSimpleRestriction(RestrictionType node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(RestrictionType.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("base", "", toQName(node.getBase()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		writeSimpleType(node.getSimpleType(), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// The facet dispatch matches writeRestriction's set of twelve classes in a different test
		// order, which does not change the output because each class matches exactly one branch.
		if (node.getFacets() != null){
			for (int i = 0; i < node.getFacets().size(); i++){
				if (node.getFacets().get_Item(i) != null){
					if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(EnumerationFacet.class)){
						writeEnumeration((EnumerationFacet)node.getFacets().get_Item(i), "enumeration", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MaxLengthFacet.class)){
						writeMaxLength((MaxLengthFacet)node.getFacets().get_Item(i), "maxLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MinLengthFacet.class)){
						writeMinLength((MinLengthFacet)node.getFacets().get_Item(i), "minLength", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(LengthFacet.class)){
						writeLength((LengthFacet)node.getFacets().get_Item(i), "length", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(FractionDigitsFacet.class)){
						writeFractionDigits((FractionDigitsFacet)node.getFacets().get_Item(i), "fractionDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(TotalDigitsFacet.class)){
						writeTotalDigits((TotalDigitsFacet)node.getFacets().get_Item(i), "totalDigits", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MaxInclusiveFacet.class)){
						writeMaxInclusive((MaxInclusiveFacet)node.getFacets().get_Item(i), "maxInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MaxExclusiveFacet.class)){
						writeMaxExclusive((MaxExclusiveFacet)node.getFacets().get_Item(i), "maxExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MinInclusiveFacet.class)){
						writeMinInclusive((MinInclusiveFacet)node.getFacets().get_Item(i), "minInclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(MinExclusiveFacet.class)){
						writeMinExclusive((MinExclusiveFacet)node.getFacets().get_Item(i), "minExclusive", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(WhiteSpaceFacet.class)){
						writeWhiteSpace((WhiteSpaceFacet)node.getFacets().get_Item(i), "whiteSpace", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getFacets().get_Item(i)) == TypeLookup.typeOf(PatternFacet.class)){
						writePattern((PatternFacet)node.getFacets().get_Item(i), "pattern", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getFacets().get_Item(i));
					}
				}
			}
		}
		// Attribute uses come after every facet, the order XSD prescribes for a simple-content
		// restriction. Nulls are skipped and unknown classes throw.
		if (node.getAttributeUses() != null){
			for (int i = 0; i < node.getAttributeUses().size(); i++){
				if (node.getAttributeUses().get_Item(i) != null){
					if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeGroupRef.class)){
						writeAttributeGroupRef((AttributeGroupRef)node.getAttributeUses().get_Item(i), "attributeGroup", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getAttributeUses().get_Item(i)) == TypeLookup.typeOf(AttributeDecl.class)){
						writeAttributeDecl((AttributeDecl)node.getAttributeUses().get_Item(i), "attribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getAttributeUses().get_Item(i));
					}
				}
			}
		}
		writeAnyAttribute(node.getAnyAttribute(), "anyAttribute", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a simple type, named or anonymous, with final when it is not 256, and at most one
	 * content form: union, list or restriction.
	 */
	private void writeSimpleType(SimpleTypeNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(SimpleTypeNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		if (node.getFinal() != 256) writeAttribute(StringDecryptor.decrypt(""), "", toDerivationString(node.getFinal()));
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Content is picked with instanceof. A subclass reaches a writer whose exact-class check
		// then throws, and content of none of the three classes, or null, is skipped.
		if (node.getContent() instanceof UnionNode){
			writeUnion((UnionNode)node.getContent(), "union", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getContent() instanceof ListNode){
			writeList((ListNode)node.getContent(), "list", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		else if (node.getContent() instanceof RestrictionNode){
			writeRestriction((RestrictionNode)node.getContent(), "restriction", "http://www.w3.org/2001/XMLSchema", false, false, true);
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a sequence with occurrence bounds and its particles in order. Nested sequences and
	 * choices recurse through writeSequence and writeChoice.
	 */
	private void writeSequence(SequenceNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(SequenceNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute(StringDecryptor.decrypt(""), "", node.getMinOccurs());
		writeAttribute(StringDecoder.decode(""), "", node.getMaxOccurs());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Accepted exact classes are sequence, choice, group reference, element and wildcard. An
		// AllNode or any other class throws, and nulls are skipped.
		if (node.getParticles() != null){
			for (int i = 0; i < node.getParticles().size(); i++){
				if (node.getParticles().get_Item(i) != null){
					if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(SequenceNode.class)){
						writeSequence((SequenceNode)node.getParticles().get_Item(i), "sequence", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(ChoiceNode.class)){
						writeChoice((ChoiceNode)node.getParticles().get_Item(i), "choice", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(GroupRefNode.class)){
						writeGroupRef((GroupRefNode)node.getParticles().get_Item(i), "group", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(ElementDecl.class)){
						writeElement((ElementDecl)node.getParticles().get_Item(i), "element", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else if (ObjectTypes.getType(node.getParticles().get_Item(i)) == TypeLookup.typeOf(AnyNode.class)){
						writeAny((AnyNode)node.getParticles().get_Item(i), "any", "http://www.w3.org/2001/XMLSchema", false, false, true);
					}
					else{
						throw unsupportedType(node.getParticles().get_Item(i));
					}
				}
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a totalDigits facet in the shared facet shape.
	 */
	private void writeTotalDigits(TotalDigitsFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(TotalDigitsFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a union simple type: the member type names joined into one space-separated attribute,
	 * then the annotation, then the inline member simple types.
	 */
	private void writeUnion(UnionNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(UnionNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecoder.decode(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		// s stays null when there is no member-type array, so writeAttribute receives null. An
		// empty array gives an empty builder, which trims to an empty string.
		String s = null;
		if (node.getMemberTypes() != null){
			StringBuilderHelper sb = new StringBuilderHelper();
			// Example: if toQName turns two members into xs:int and xs:date, the builder holds
			// "xs:int xs:date " and the trim drops the trailing space, giving "xs:int xs:date".
			for (int i = 0; i < node.getMemberTypes().length; i++){
				String memberType = toQName(node.getMemberTypes()[i]);
				sb.append2(memberType).append2(" ");
			}
			s = StringHelper.trim(sb.toString());
		}
		writeAttribute(StringDecryptor.decrypt(""), "", s);
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		// Each inline type is cast to SimpleTypeNode, so another class throws ClassCastException,
		// while a null entry writes nothing.
		if (node.getSimpleTypes() != null){
			for (int i = 0; i < node.getSimpleTypes().size(); i++){
				writeSimpleType((SimpleTypeNode)node.getSimpleTypes().get_Item(i), "simpleType", "http://www.w3.org/2001/XMLSchema", false, false, true);
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Shaped like writeKey: name, annotation, the selector, then each field cast to XPathHolder.
	 */
	private void writeUnique(UniqueNode node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(UniqueNode.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("name", "", node.getName());
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		writeXPath(node.getSelector(), "selector", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (node.getFields() != null){
			for (int i = 0; i < node.getFields().size(); i++){
				writeXPath((XPathHolder)node.getFields().get_Item(i), "field", "http://www.w3.org/2001/XMLSchema", false, false, true);
			}
		}
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Writes a whiteSpace facet in the shared facet shape.
	 */
	private void writeWhiteSpace(WhiteSpaceFacet node, String localName, String ns, boolean nil, boolean writeXsi, boolean writeDecls){
		if (node == null){
			if (nil) writeEmptyElement(localName, ns);
			return;
		}
		if (ObjectTypes.getType(node) != TypeLookup.typeOf(WhiteSpaceFacet.class)){
			throw unsupportedType(node);
		}
		if (writeDecls){
			writeStartElement(localName, ns, node);
		}
		if (writeXsi) {
			writeNamespace(StringDecryptor.decrypt(""), "http://www.w3.org/2001/XMLSchema");
		}
		writeNamespaceDecls(node.getNamespaceDecls());
		XmlAttribute2[] attrs;
		if ((attrs = node.getAttributes()) != null){
			for (int i = 0; i < attrs.length; i++){
				XmlAttribute2 attr = attrs[i];
				if (!"".equals(attr.getNamespaceURI())){
					writeNamespaceAttribute(attr, node);
				}
			}
		}
		writeAttribute("", "", node.getId());
		writeAttribute("value", "", node.getValue());
		if (node.isFixed()) writeAttribute("fixed", "", node.isFixed() ? "true" : "false");
		writeAnnotation(node.getAnnotation(), "annotation", "http://www.w3.org/2001/XMLSchema", false, false, true);
		if (writeDecls){
			writeEndElement(node);
		}
	}
	
	/**
	 * Turns a derivation code into the text of a block or final attribute. The single-flag codes
	 * 1, 2, 4, 8 and 16 and the combined code 255 are mapped directly. Any other code, such as 6,
	 * is treated as a set of flags; callers never pass 256.
	 */
	private String toDerivationString(int value){
		switch (value){
			case 0:
				return "";
			case 1:
				return StringDecryptor.decrypt("");
			case 2:
				return "extension";
			case 4:
				return "restriction";
			case 8:
				return "list";
			case 16:
				return "union";
			case 255:
				return StringDecoder.decode("");
			default:
				// Combined flags: translate each flag name separately
				StringBuilderHelper sb = new StringBuilderHelper();
				String[] parts;
				// EnumHelper.getName supplies the DerivationMethod name for the value. It is split
				// on commas, and each trimmed part is looked up by position in
				// DERIVATION_KEYWORDS.
				int count = (parts = StringHelper.splitOnChars(EnumHelper.getName(DerivationMethod.class, value), ',')).length;
				for (int i = 0; i < count; i++){
					String s = parts[i];
					// Index k of the table appends the same word as the k-th case of the outer
					// switch (0, 1, 2, 4, 8, 16, 255), so index 2, "Extension", gives "extension".
					// Reordering the table's constructor arguments would silently change these
					// mappings. A part missing from the table is copied through, trimmed.
					switch (DERIVATION_KEYWORDS.indexOf(StringHelper.trim(s))){
						case 0:
							sb.append2("").appendChar(' ');
							break;
						case 1:
							sb.append2(StringDecryptor.decrypt("")).appendChar(' ');
							break;
						case 2:
							sb.append2("extension").appendChar(' ');
							break;
						case 3:
							sb.append2("restriction").appendChar(' ');
							break;
						case 4:
							sb.append2("list").appendChar(' ');
							break;
						case 5:
							sb.append2("union").appendChar(' ');
							break;
						case 6:
							sb.append2(StringDecoder.decode("")).appendChar(' ');
							break;
						default:
							sb.append2(StringHelper.trim(s)).appendChar(' ');
							break;
					}
				}
				// Example: 6 is 2|4. If its name splits into parts matching indexes 2 and 3, the
				// builder gets "extension restriction " and the trim returns "extension
				// restriction".
				return StringHelper.trim(sb.toString());
		}
	}
	
	/**
	 * Codes 1 and 2 become keywords. Callers never pass 0, and any other code falls back to its
	 * number text from IntFormatter instead of failing.
	 */
	private String toFormString(int value){
		switch (value){
			case 1:
				return StringDecryptor.decrypt("");
			case 2:
				return StringDecoder.decode("");
			default:
				return IntFormatter.format(value);
		}
	}
	
	/**
	 * Codes 1 to 3 become keywords, 3 giving "strict". Callers never pass 0, and other codes
	 * become number text, so 7 would be written as its digits.
	 */
	private String toProcessContentsString(int value){
		switch (value){
			case 1:
				return StringDecryptor.decrypt("");
			case 2:
				return StringDecoder.decode("");
			case 3:
				return "strict";
			default:
				return IntFormatter.format(value);
		}
	}
	
	/**
	 * Codes 1 to 3 become keywords, 3 giving "required". Callers never pass 0, and an unexpected
	 * code such as 9 comes out as its number text instead of raising an error.
	 */
	private String toUseString(int value){
		switch (value){
			case 1:
				return StringDecoder.decode("");
			case 2:
				return StringDecryptor.decrypt("");
			case 3:
				return "required";
			default:
				return IntFormatter.format(value);
		}
	}
}
