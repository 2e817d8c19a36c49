/*
 * Turns loosely formed HTML into a stream of XML nodes and then into a reshaped XmlDocument.
 * Reading is pull-style: each read() call advances a ParseState machine over a CharScanner, keeps
 * open nodes on an ElementStack and reports one node through the accessor overrides. Attribute
 * navigation temporarily switches the state to IN_ELEMENT or AFTER_ELEMENT and saves the element's
 * own state in the node. An optional DtdInfo supplies rules that can mark elements as empty or
 * move a new element under a different ancestor. The static entry points load such a reader into
 * an XmlDocument, then rewrite the tree: some element text is replaced with the raw source,
 * whitespace text and selected nodes are removed or replaced, and collected nodes are reinserted
 * near the document element.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

import java.util.Iterator;

/**
 * Reads loosely formed HTML as a stream of XML nodes and repairs the
 * resulting document.
 */
public class HtmlXmlReader extends XmlReaderCursor {

	/**
	 * When non-null, initScanner reads from this location instead of reader, and setBaseUri also
	 * derives uri from it.
	 */
	private String baseUri;
	private boolean fileSource;
	/**
	 * Stack size at which PENDING_END stops closing elements: adjustNesting sets it to the holding
	 * ancestor's slot plus one, and read() sets it to 1 at end of input so every open element gets
	 * closed.
	 */
	private int nestDepth;
	/**
	 * When 2, read() skips nodes that end up with kind 13, the kind assigned to whitespace-only
	 * text.
	 */
	private int whitespaceHandling;
	private static final String SCRIPT_TAG = "";
	/**
	 * Element taken off the stack by adjustNesting while the elements above its new parent are
	 * closed; read() pushes a copy of it once nodeStack has shrunk to nestDepth, then clears it.
	 */
	private ElementNode pendingNode;
	private static final String STYLE_TAG = "";
	public static final String DOCTYPE_PREFIX = "";
	/**
	 * Drives read() and decides whether accessors look at currentNode or currentAttr: IN_ELEMENT
	 * and AFTER_ELEMENT mean an attribute or its value is current.
	 */
	private ParseState state;
	private static final String XML_DECL = "";
	private String publicId;
	private String rootElementName;
	private String internalSubset;
	private DtdInfo dtd;
	/**
	 * Node the accessors report on; addNode, popNode, parseEndTag and the inserted-root logic in
	 * read() change it.
	 */
	private ElementNode currentNode;
	/**
	 * Maps prefixes that no ancestor declares to a generated value in lookupPrefix; initialize
	 * clears it, so both constructors create it before calling initialize.
	 */
	private Dictionary<String, String> idMap;
	/**
	 * Set once the first element, kind-3 or kind-4 node has been checked for a missing root in
	 * read(); initialize resets it.
	 */
	private boolean rootChecked;
	/**
	 * Scanner the last error message came from; reportError adds the scanner context only when the
	 * scanner has changed.
	 */
	private CharScanner lastScanner;
	/**
	 * Open-node stack whose slot 0 holds the document node added by initialize, which is why loops
	 * over it stop before index 1 or 2 and popNode never removes the last entry.
	 */
	private ElementStack nodeStack;
	private boolean stripDocType;
	private String systemId;
	private String docType;
	private static final String CDATA_START = "";
	/**
	 * Position of currentAttr in currentNode's attribute list, used by moveToNextAttribute.
	 */
	private int index;
	private ErrorLog errorLog;
	/**
	 * Character after '<' carried between read() calls: readText stores the tag character for
	 * TAG_START, while parseMarkup uses '!', '/' and '?' for deferred markup, ' ' for an emitted
	 * raw-text node and '\0' for nothing pending.
	 */
	private char pendingChar;
	private String charset;
	/**
	 * Counts top-level elements started; parseElementStart ends the parse when a second one begins
	 * at depth level 1.
	 */
	private int depth;
	private String errorLogFile;
	/**
	 * Source used by initScanner when no baseUri is set; assigning it through setReader resets
	 * parse state.
	 */
	private CharReader reader;
	private static final String ENTITY_PREFIX = "";
	private CharScanner scanner;
	private static final String PI_PREFIX = "";
	private SourceUri uri;
	/**
	 * Case applied to names by readName and to rootElementName; it also selects the comparison
	 * mode in parseEndTag and the flag passed to setAttribute.
	 */
	private NameCase nameCase = NameCase.PRESERVE;
	/**
	 * Kept apart from buffer so that collecting an entity name in parseEntityOrDecode does not
	 * overwrite the text or attribute value the caller is building in buffer.
	 */
	private StringBuilder scratch;
	private boolean disabled;
	private static final String COMMENT_PREFIX = "";
	/**
	 * Shared lookup table whose positions are tested by lookupPrefix (0 to 2), isBlockElement (3
	 * to 16), parseEntityOrDecode (17 to 21) and isBreakTagNode (22 and 23), so reordering its
	 * entries changes all four.
	 */
	private static final KeywordTable htmlTags = new KeywordTable("", "xml", "", CompoundFile.getString(""), "",
			StringTable.getString(""), "", "col", "", "", "", "img", "",
			CompoundFile.getString(""), "", "", "", StringTable.getString(""), "",
			CompoundFile.getString(""), StringTable.getString(""), CompoundFile.getString(""),
			StringTable.getString(""), CompoundFile.getString(""));
	/**
	 * Name from the last end tag; parseEndTag replaces it with the matching open element's stored
	 * name so read() can compare it against each node it pops.
	 */
	private String currentTag;
	private AttributeNode currentAttr;
	/**
	 * Shared work buffer for text, names, quoted values and raw content; each parser clears it
	 * before use, so its content only lasts until the next parse step.
	 */
	private StringBuilder buffer;

	public String getErrorLogFile() {
		return errorLogFile;
	}

	@Override
	public String getValue() {
		// In attribute states the value comes from currentAttr; otherwise it is the current node's
		// value, which can be null, for example for elements.
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
			return currentNode.value;
		}
		return currentAttr.getValue();
	}

	public String getAttribute(String name) {
		return getAttributeIndexValue(name);
	}

	public String getBaseUri() {
		return baseUri;
	}

	@Override
	public boolean nextAttribute() {
		// The first call in IN_ELEMENT steps onto the attribute's value (AFTER_ELEMENT, reported
		// as kind 3) and returns true; a second call returns false; any other state throws.
		if (state == ParseState.IN_ELEMENT) {
			state = ParseState.AFTER_ELEMENT;
			return true;
		}
		if (state == ParseState.AFTER_ELEMENT) {
			return false;
		}
		throw new IllegalStateException(StringTable.getString(""));
	}

	@Override
	public void resolveEntity() {
		// Entities are either expanded or written literally by parseEntityOrDecode while text is
		// read, so this call only throws.
		throw new IllegalStateException(CompoundFile.getString(""));
	}

	@Override
	public boolean hasValue() {
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
			return false;
		}
		return currentAttr.hasValue();
	}

	public String getAttributeNs(String name, String namespaceURI) {
		return lookupNamespaceUri(name, namespaceURI);
	}

	@Override
	public boolean hasAttributes() {
		if (state != ParseState.TEXT && state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
			return false;
		}
		// Reports the node's hasAttributes flag, the same flag read() checks to pop a node right
		// after reporting it; parseElementStart sets it for empty-tag syntax and block names,
		// bindSchema for BLOCK content.
		return currentNode.hasAttributes;
	}

	@Override
	public boolean moveToFirstAttribute() {
		// moveToAttributeIndex saves the element's state, so moveToElement can return to it.
		if (currentNode.attributeCount() > 0) {
			moveToAttributeIndex(0);
			return true;
		}
		return false;
	}

	public CharReader getReader() {
		return reader;
	}

	public StyleCursor getCursor() {
		// Creating the scanner lazily lets callers ask for the cursor before the first read().
		if (scanner == null) {
			initScanner();
		}
		return scanner.getCursor();
	}

	public void setErrorLog(ErrorLog value) {
		errorLog = value;
	}

	public DtdInfo getDtd() {
		// resolveDtd only fills dtd when its conditions hold, so this can still return null.
		if (dtd == null) {
			resolveDtd(uri);
		}
		return dtd;
	}

	@Override
	public boolean read() {
		// The scanner is built on first use, so setters called after construction (charset, uri,
		// docType) take effect.
		if (scanner == null) {
			initScanner();
		}
		// A node inserted in front of the first real node is reported once, then the saved state resumes.
		if (currentNode.inserted) {
			// Clearing the flag first means the inserted root is reported once; peekNode then
			// returns the node swapped above it, and the state saved in that node is restored.
			currentNode.inserted = false;
			currentNode = peekNode();
			state = currentNode.state;
			return true;
		}
		// Steps that consume input without producing a node set foundNode false and the loop runs
		// again.
		boolean foundNode = false;
		while (!foundNode) {
			boolean result;
			switch (state) {
			case INITIAL:
				// The first read primes the scanner with readChar before any content is parsed.
				state = ParseState.TEXT;
				scanner.readChar();
				// A node flagged hasAttributes (empty-tag or block-marked) is popped right after
				// being reported, so it gets no children.
				if (currentNode.hasAttributes) {
					popNode();
				}
				result = parseContent();
				foundNode = result;
				break;
			case EOF:
				// When a nested entity scanner is exhausted, reading resumes in its parent
				// scanner; only the outermost scanner's end stops reading.
				if (scanner.getParent() != null) {
					result = foundNode;
					scanner.close();
					scanner = scanner.getParent();
					break;
				}
				return false;
			case END_TAG:
				// The end tag names the current node: it is popped and the following content is
				// parsed in the same call.
				if (StringHelper.equalsMode(currentTag, currentNode.name, (short) 5)) {
					popNode();
					state = ParseState.TEXT;
					if (currentNode.hasAttributes) {
						popNode();
					}
					result = parseContent();
					foundNode = result;
					break;
				}
				// The end tag names an element further down the stack; one node is popped and an
				// end node is reported while state stays END_TAG, so each later read() pops one
				// more until the names compare equal.
				popNode();
				result = true;
				foundNode = result;
				break;
			case TEXT:
				if (currentNode.hasAttributes) {
					popNode();
				}
				result = parseContent();
				foundNode = result;
				break;
			case TAG_START:
				// Text before a tag was reported; the text node is popped and the tag is parsed
				// from the character readText saved.
				popNode();
				state = ParseState.TEXT;
				result = parseMarkupStart(pendingChar);
				foundNode = result;
				break;
			case PARTIAL_TAG:
				// Resumes an element start without reading a name, because parseElementStart skips
				// readName in PARTIAL_TAG.
				result = parseElementStart('<');
				foundNode = result;
				break;
			case PENDING_END:
				// Each read() in this state pops one node, which getNodeKind reports as an end,
				// until the stack is down to nestDepth.
				popNode();
				if (nodeStack.size() <= nestDepth) {
					state = ParseState.TEXT;
					// The element held back by adjustNesting is reopened under the ancestor that
					// may contain it.
					if (pendingNode != null) {
						pushNodeCopy(pendingNode);
						pendingNode = null;
						state = ParseState.TEXT;
					} else if (currentNode.nodeType == 9) {
						// Back at the document node with nothing held back, so the input is
						// finished.
						state = ParseState.EOF;
						if (scanner.getParent() != null) {
							result = foundNode;
							scanner.close();
							scanner = scanner.getParent();
							break;
						}
						return false;
					}
				}
				result = true;
				foundNode = result;
				break;
			case MARKUP:
				result = parseMarkup();
				foundNode = result;
				break;
			case IN_ELEMENT:
			case AFTER_ELEMENT:
				// Leaving attribute navigation resumes normal content parsing.
				state = ParseState.TEXT;
				if (currentNode.hasAttributes) {
					popNode();
				}
				result = parseContent();
				foundNode = result;
				break;
			case TEXT_RUN:
				// Text was reported; its node is popped before what follows is parsed.
				popNode();
				if (currentNode.hasAttributes) {
					popNode();
				}
				result = parseContent();
				foundNode = result;
				break;
			case TEXT_PENDING:
				// parseElementStart saw '<' followed by a non-name character and left it in
				// buffer; readText with newtext false appends the following text instead of
				// clearing it.
				if (readText(scanner.peekChar(), false)) {
					currentNode.nodeType = 13;
				}
				foundNode = true;
			// TEXT_PENDING falls through here, so result equals foundNode and its text node is
			// reported.
			default:
				result = foundNode;
				break;
			}
			// With whitespaceHandling 2 a whitespace-only text node is skipped by looping again.
			if (result && currentNode.nodeType == 13 && whitespaceHandling == 2) {
				foundNode = false;
			}
			// End of input with elements still open: the top one's end is reported now, and
			// PENDING_END with nestDepth 1 closes the rest, one per read().
			if (!foundNode && state == ParseState.EOF && nodeStack.size() > 1) {
				nestDepth = 1;
				state = ParseState.PENDING_END;
				currentNode = peekNode();
				return true;
			}
		}
		// The first element, kind-3 or kind-4 node is checked once for a missing root element.
		if (!rootChecked && (getNodeKind() == 1 || getNodeKind() == 3 || getNodeKind() == 4)) {
			rootChecked = true;
			// For file-based sources the first node must be an element with one fixed name;
			// otherwise a root element is created and reported before it.
			if (hasFileSource()
					&& (getNodeKind() != 1 || !StringHelper.equalsMode(getLocalNameRaw(), StringTable.getString(""), (short) 5))) {
				// The current state is stored in the node so the read() after the inserted root
				// can restore it.
				currentNode.state = state;
				ElementNode root = addNode(CompoundFile.getString(""), 1, null);
				// addNode put the root on top; swapping places it under the node already read, so
				// that node becomes its child.
				swapTopNodes();
				currentNode = root;
				root.inserted = true;
				root.hasAttributes = false;
				state = ParseState.TEXT;
			}
			return true;
		}
		return true;
	}

	@Override
	public int getDepthLevel() {
		// Slot 0 holds the document, so a top-level element on a two-entry stack has depth 1, its
		// attributes depth 2 and an attribute value depth 3.
		if (state == ParseState.IN_ELEMENT) {
			return nodeStack.size();
		}
		if (state == ParseState.AFTER_ELEMENT) {
			return nodeStack.size() + 1;
		}
		return nodeStack.size() - 1;
	}

	@Override
	public void close() {
		// The scanner and log are nulled after closing, so a second close() does nothing.
		if (scanner != null) {
			scanner.close();
			scanner = null;
		}
		if (errorLog != null) {
			errorLog.close();
			errorLog = null;
		}
	}

	public void setDisabled(boolean value) {
		disabled = value;
	}

	public String getCharset() {
		return charset;
	}

	private void initScanner() {
		// The DTD is resolved before the scanner exists, using whatever uri is already set.
		resolveDtd(uri);
		// baseUri takes precedence over reader; with neither set, reading cannot start and an
		// exception is thrown.
		if (getBaseUri() != null) {
			scanner = new CharScanner(StringTable.getString(""), null, baseUri, charset);
		} else {
			if (reader == null) {
				throw new IllegalStateException(StringTable.getString(""));
			}
			scanner = new CharScanner(CompoundFile.getString(""), null, reader, charset);
		}
		// fileSource comes from resolveDtd, so the scanner learns it before initialize runs.
		scanner.setFileBased(hasFileSource());
		scanner.initialize(null, uri);
		if (scanner.getUri() != null) {
			uri = scanner.getUri();
		}
		// A file-based scanner without a DTD resets docType and tries resolveDtd again with the
		// uri the scanner reported.
		if (scanner.isFileBased() && dtd == null) {
			docType = "";
			resolveDtd(uri);
		}
	}

	private static boolean isRedundantBreak(XmlNode parentXmlNode, XmlNode currBrXmlNode,
			Dictionary<XmlNode, XmlNode> depthBrTag) {
		// Nodes accepted by isBreakTagNode are never redundant, and a node without a parent always
		// is.
		if (isBreakTagNode(currBrXmlNode)) {
			return false;
		}
		CharSet ignoreTags = new CharSet(CompoundFile.getString(""));
		if (parentXmlNode == null) {
			return true;
		}
		// A parent that has a value and is not recorded in depthBrTag keeps the node.
		if (parentXmlNode.getValue() != null && !depthBrTag.containsKey(parentXmlNode)) {
			return false;
		}
		// The result depends on the nearest meaningful neighbours found by getSiblingNode and
		// their names, and in some cases on depthBrTag's size and the parent's name.
		XmlNode next = getSiblingNode(currBrXmlNode, false);
		XmlNode prev = getSiblingNode(currBrXmlNode, true);
		return next == null && prev != null && "".equals(prev.getName()) && depthBrTag.size() == 0
				|| next == null && prev != null && StringTable.getString("").equals(prev.getName())
				|| prev != null && "".equals(prev.getName()) && next == null
						&& CompoundFile.getString("").equals(parentXmlNode.getName())
				|| prev != null && "".equals(prev.getName()) && next != null && ignoreTags.contains(next.getName())
				|| prev != null && StringTable.getString("").equals(prev.getName()) && next != null
						&& ignoreTags.contains(next.getName());
	}

	public void setDtd(DtdInfo value) {
		dtd = value;
	}

	private static boolean isValidXmlName(String name) {
		// Validity is decided by whether NumberFormatter2.verifyName throws InvalidNameException;
		// other exceptions propagate.
		try {
			NumberFormatter2.verifyName(name);
			return true;
		} catch (InvalidNameException exception) {
			return false;
		}
	}

	public void setReader(CharReader value) {
		// Assigning a new reader restarts parsing from INITIAL with a fresh stack.
		reader = value;
		initialize();
	}

	private String readQuotedValue(StringBuilder sb, char quote) {
		// The scanner is on the opening quote; the first readChar moves past it.
		sb.setLength(0);
		int angles = 0;
		int ch = scanner.readChar();
		while (ch != 65535 && ch != quote) {
			// Entities inside the value are expanded into sb; parseEntityOrDecode leaves the
			// scanner on the next character, hence peekChar.
			if (ch == '&') {
				parseEntityOrDecode(sb, quote);
				ch = scanner.peekChar();
				continue;
			}
			// angles counts '<' minus '>', so a '>' with no open '<' ends an unterminated value
			// and is left for the tag parser; for example a<b>c keeps all five characters, while
			// abc> stops with abc.
			if (ch == '<') {
				angles++;
			} else if (ch == '>' && --angles < 0) {
				break;
			}
			sb.append((char) ch);
			ch = scanner.readChar();
		}
		// Only a real closing quote is consumed; at '>' or end of input the character stays
		// unread.
		if (ch == quote) {
			scanner.readChar();
		}
		return sb.toString();
	}

	private static void removeMatchingChildren(XmlNode xmlNode) {
		if (xmlNode == null) {
			return;
		}
		// Matches are collected first and removed afterwards, so the child iterator is not
		// disturbed.
		List<XmlNode> removeList = new List<>();
		Iterator children = xmlNode.getChildNodes().iterator();
		while (children.hasNext()) {
			XmlNode child = (XmlNode) children.next();
			if ("".equals(child.getLocalName().toLowerCase())) {
				removeList.add(child);
			}
		}
		for (int i = 0, n = removeList.size(); i < n; i++) {
			xmlNode.removeChild(removeList.get_Item(i));
		}
	}

	private boolean parseContent() {
		int ch;
		// '<' is consumed and the character after it selects the markup parser.
		if ((ch = scanner.peekChar()) == '<') {
			return parseMarkupStart((char) (ch = scanner.readChar()));
		}
		if (ch != 65535) {
			// Elements whose rule has CDATA content are read raw up to their end tag; returning
			// false makes read() loop into the MARKUP state with nothing deferred.
			if (currentNode.rule != null && currentNode.rule.getContentModel().getKind() == NodeKind.CDATA) {
				pendingChar = '\0';
				state = ParseState.MARKUP;
				return false;
			}
			// readText adds a text node; whitespace-only text is relabelled kind 13.
			if (readText((char) ch, true)) {
				currentNode.nodeType = 13;
			}
			return true;
		}
		// End of input gives no node, and read() handles the EOF state next.
		state = ParseState.EOF;
		return false;
	}

	public String getRootElementName() {
		return rootElementName;
	}

	private ElementNode peekNode() {
		int top;
		// Index 0 is the document node, so with nothing else on the stack this returns null.
		if ((top = nodeStack.size() - 1) > 0) {
			return (ElementNode) nodeStack.getNodeAt(top);
		}
		return null;
	}

	private static boolean isValidQualifiedName(String name) {
		// The whole name must pass and, after a colon, the local part as well; for example a:b
		// checks a:b and then b. InvalidNameException or ArgumentNullException gives false.
		try {
			NumberFormatter2.verifyQualifiedName(name);
			int pos = name.indexOf(':');
			// The part after the prefix must be a valid name on its own.
			if (pos >= 0) {
				NumberFormatter2.verifyLocalName(name.substring(pos + 1));
			}
			return true;
		} catch (InvalidNameException exception) {
			return false;
		} catch (ArgumentNullException exception) {
			return false;
		}
	}

	public void setUri(String uri) {
		this.uri = new SourceUri(uri);
	}

	@Override
	public boolean moveToNextAttribute() {
		// Outside attribute states this starts from the first attribute.
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
			return moveToFirstAttribute();
		}
		// At the last attribute the call returns false and index is unchanged.
		if (index < currentNode.attributeCount() - 1) {
			moveToAttributeIndex(index + 1);
			return true;
		}
		return false;
	}

	public static XmlDocument parseHtmlReader(CharReader reader, String html) {
		HtmlXmlReader htmlReader = new HtmlXmlReader();
		// Configuration comes before setReader, which calls initialize but keeps docType and
		// nameCase.
		htmlReader.setDocType("");
		htmlReader.setNameCase(NameCase.LOWER);
		htmlReader.setReader(reader);
		XmlDocument doc = new XmlDocument();
		// Whitespace text is kept while loading, and removeWhitespaceText later drops it only
		// under elements it accepts.
		doc.setPreserveWhitespace(true);
		doc.setXmlResolver(null);
		doc.load(htmlReader);
		List<XmlNode> styleList = new List<>();
		// The list is wrapped in an outer list so the recursive tree rewrite can add to one shared
		// list; insertStyleNodes reads it back from slot 0.
		List<List<XmlNode>> styleNode = new List<>();
		styleNode.add(styleList);
		// Order matters: normalizeLines matches elements against the raw html string before the
		// later rewrite moves or removes nodes.
		normalizeLines(doc, html);
		fixupNodes(doc, styleNode);
		insertStyleNodes(styleList = styleNode.get(0), doc.getDocumentElement());
		return doc;
	}

	@Override
	public int getNodeKind() {
		// Kinds are 2 for an attribute, 3 for its value, 15 for end nodes in END_TAG and
		// PENDING_END, and otherwise the kind addNode stored: 1 element, 3 text, 4 raw or CDATA
		// content, 7 processing instruction, 8 comment, 9 document, 10 doctype, 13 whitespace
		// text.
		if (state == ParseState.IN_ELEMENT) {
			return 2;
		}
		if (state == ParseState.AFTER_ELEMENT) {
			return 3;
		}
		if (state != ParseState.END_TAG && state != ParseState.PENDING_END) {
			return currentNode.nodeType;
		}
		return 15;
	}

	@Override
	public String getLocalNameRaw() {
		String name;
		int pos;
		// The local name is the text after the first colon, so x:y gives y; names without a colon,
		// and null, pass through unchanged.
		if ((name = getName()) != null && (pos = name.indexOf(':')) != -1) {
			name = name.substring(pos + 1);
		}
		return name;
	}

	public void setNameCase(NameCase value) {
		nameCase = value;
	}

	@Override
	public String lookupPrefix() {
		// An attribute with one fixed name gets a fixed result before any prefix lookup.
		if (state == ParseState.IN_ELEMENT && StringHelper.equalsMode(currentAttr.name, "", (short) 5)) {
			return "";
		}
		String prefix = getPrefix();
		// The prefix is looked up in htmlTags; positions 0 and 1 map to fixed values.
		switch (htmlTags.getKeywordIndex(getPrefix())) {
		case 0:
			return "";
		case 1:
			return "";
		case 2:
			// At position 2 attributes get a fixed value, while elements search open ancestors
			// from the top down to slot 1 for the first non-null value of one fixed attribute.
			if (getNodeKind() == 2) {
				return "";
			}
			if (getNodeKind() == 1) {
				for (int i = nodeStack.size() - 1; i > 0; i--) {
					ElementNode parent;
					int attrIndex;
					String value;
					if ((parent = ElementUtils.castNode(nodeStack.getNodeAt(i), ElementNode.class)) != null
							&& parent.nodeType == 1 && (attrIndex = parent.getAttributeIndex("")) >= 0
							&& (value = parent.getAttributeAt(attrIndex).getValue()) != null) {
						return value;
					}
				}
			}
			return "";
		default: {
			String result = null;
			// Other prefixes on elements or attributes are resolved from the nearest ancestor
			// carrying an attribute named by a fixed string followed by the prefix.
			if (getNodeKind() == 2 || getNodeKind() == 1) {
				String attrName = CompoundFile.getString("") + prefix;
				for (int i = nodeStack.size() - 1; i > 0; i--) {
					ElementNode parent;
					int attrIndex;
					if ((parent = ElementUtils.castNode(nodeStack.getNodeAt(i), ElementNode.class)) != null
							&& parent.nodeType == 1 && (attrIndex = parent.getAttributeIndex(attrName)) >= 0
							&& (result = parent.getAttributeAt(attrIndex).getValue()) != null) {
						return result;
					}
				}
			}
			// The one-element array receives tryGetValue's output value.
			String[] holder = {result};
			boolean missing = !idMap.tryGetValue(prefix, holder);
			result = holder[0];
			// Unknown prefixes get a generated namespace, remembered for later lookups.
			if (missing) {
				// The first generated value is fixed; later ones add the number of entries already
				// stored, so each new prefix gets a distinct value and repeated lookups return the
				// stored one.
				if (idMap.size() > 0) {
					result = "" + Integer.toString(idMap.size());
				} else {
					result = "";
				}
				idMap.set_Item(prefix, result);
			}
			return result;
		}
		}
	}

	@Override
	public String lookupNamespaceUri(String name, String namespaceURI) {
		// Lookup goes by name alone through getAttributeIndexValue.
		return getAttributeIndexValue(name);
	}

	public void setSystemId(String value) {
		systemId = value;
	}

	public void setDocType(String value) {
		docType = value;
	}

	private void bindSchema(ElementNode node) {
		StyleRule rule;
		// Without a DTD rule for the name, the node keeps no rule and adjustNesting leaves it
		// where it is.
		if (dtd != null && (rule = dtd.findRule(node.name)) != null) {
			node.rule = rule;
			// BLOCK content sets hasAttributes, so read() pops the element right after reporting
			// it and it never gets children.
			if (rule.getContentModel().getKind() == NodeKind.BLOCK) {
				node.hasAttributes = true;
			}
		}
	}

	// Reads raw content of an element whose content is not parsed as markup.
	private boolean parseMarkup() {
		// atStart tells whether the raw text so far began at a line start; a comment or processing
		// instruction seen while it is still true is parsed at once instead of being deferred.
		boolean atStart = scanner.isAtLineStart();
		buffer.setLength(0);
		int ch = scanner.peekChar();
		// A non-zero pendingChar means the previous call emitted a raw-text node; it is popped
		// before any markup deferred behind it is handled.
		if (pendingChar != '\0') {
			popNode();
			switch (pendingChar) {
			case '!':
				pendingChar = ' ';
				return parseComment();
			case '/':
				// A deferred end tag was already parsed by parseEndTag; END_TAG lets read() close
				// the element.
				state = ParseState.END_TAG;
				return true;
			case '?':
				pendingChar = ' ';
				return parseProcessingInstruction();
			default:
				break;
			}
		}
		while (ch != 65535) {
			if (ch == '<') {
				// '<!' followed by '-' starts a comment; any other '<!' sequence stays in the raw
				// text.
				if ((ch = scanner.readChar()) == '!') {
					if ((ch = scanner.readChar()) == '-') {
						if (atStart) {
							pendingChar = ' ';
							return parseComment();
						}
						// Text collected so far is emitted first; the comment is parsed on the
						// next call through pendingChar.
						pendingChar = '!';
						break;
					}
					buffer.append('<');
					buffer.append('!');
					buffer.append((char) ch);
					atStart = false;
				} else if (ch == '?') {
					scanner.readChar();
					if (atStart) {
						pendingChar = ' ';
						return parseProcessingInstruction();
					}
					pendingChar = '?';
					break;
				} else if (ch == '/') {
					// The collected text is saved because parseEndTag reuses buffer through
					// readName.
					String text = buffer.toString();
					// Only an end tag naming the current element ends the raw content; if text
					// came before it, that text is emitted first and the end is deferred with
					// pendingChar '/'.
					if (parseEndTag() && StringHelper.equalsMode(currentTag, currentNode.name, (short) 5)) {
						if (!atStart && !StringHelper.isEmpty(text)) {
							pendingChar = '/';
							buffer.setLength(0);
							TextBuilder.appendNullable(buffer, text);
							state = ParseState.MARKUP;
							break;
						}
						return true;
					}
					// An end tag for another element is put back into the raw text, rebuilt from
					// fixed strings around currentTag, and scanning goes on.
					buffer.setLength(0);
					TextBuilder.appendNullable(buffer, text);
					TextBuilder.appendNullable(buffer, StringTable.getString("") + currentTag + "");
					atStart = false;
					ch = scanner.peekChar();
					continue;
				} else {
					buffer.append('<');
					buffer.append((char) ch);
					atStart = false;
				}
			} else {
				// Once a character is read away from a line start, later comments or instructions
				// are deferred rather than parsed at once.
				if (!scanner.isAtLineStart() && atStart) {
					atStart = false;
				}
				buffer.append((char) ch);
			}
			ch = scanner.readChar();
		}
		// End of input ends the raw content without a node and switches to EOF.
		if (ch == 65535) {
			state = ParseState.EOF;
			return false;
		}
		// Three fixed substrings are removed before the text becomes a kind-4 node.
		String value = buffer.toString().replace(CompoundFile.getString(""), "")
				.replace(StringTable.getString(""), "").replace(CompoundFile.getString(""), "");
		addNode(null, 4, value);
		// pendingChar ' ' marks the emitted node so the next call pops it.
		if (pendingChar == '\0') {
			pendingChar = ' ';
		}
		return true;
	}

	private boolean parseComment() {
		int ch;
		// The caller consumed the first hyphen; the next character must be a second one, otherwise
		// the markup is reported and skipped with no node.
		if ((ch = scanner.readChar()) != '-') {
			reportUnexpected(StringTable.getString(""), (char) ch);
			scanner.readUntil(null, "", "");
			return false;
		}
		String value = scanner.readUntil(buffer, "", "");
		// Each match is cut out together with the hyphens that follow it, and the search repeats
		// on the shortened string until none is left.
		int i = value.indexOf(CompoundFile.getString(""));
		while (i >= 0) {
			// Skip the whole run of hyphens.
			int j = i + 2;
			while (j < value.length() && value.charAt(j) == '-') {
				j++;
			}
			if (i > 0) {
				value = value.substring(0, i - 1) + "" + value.substring(j);
			} else {
				value = "" + value.substring(j);
			}
			i = value.indexOf(StringTable.getString(""));
		}
		// XML comment text may not end in a hyphen, so a space is appended.
		if (value.length() > 0 && value.charAt(value.length() - 1) == '-') {
			value = StringHelper.concatNullSafe(value, " ");
		}
		addNode(null, 8, value);
		return true;
	}

	public boolean isStripDocType() {
		return stripDocType;
	}

	private void parseDoctype() {
		int ch = scanner.peekNonSpace();
		String name;
		// The doctype node (kind 10) is added first, so the identifiers read next are stored as
		// its attributes.
		addNode(name = readName(""), 10, null);
		ch = scanner.peekNonSpace();
		if (ch != '>') {
			String subset = "";
			String pubid = "";
			String syslit = "";
			// Without '[' a keyword may follow: one keyword is followed by a quoted public
			// identifier, and any keyword other than a second fixed one is reported and the rest
			// skipped.
			if (ch != '[') {
				String token = scanner.readToken(buffer, "", false);
				if (StringHelper.equalsMode(token, CompoundFile.getString(""), (short) 5)) {
					if ((ch = scanner.peekNonSpace()) == '"' || ch == '\'') {
						pubid = scanner.readQuotedValue(buffer, (char) ch);
						currentNode.setAttribute(token, pubid, (char) ch, nameCase == NameCase.PRESERVE);
					}
				} else if (!StringHelper.equalsMode(token, StringTable.getString(""), (short) 5)) {
					reportError(CompoundFile.getString(""), token);
					scanner.readUntil(null, StringTable.getString(""), "");
				}
				// A further quoted literal is stored as the system identifier attribute.
				if ((ch = scanner.peekNonSpace()) == '"' || ch == '\'') {
					token = CompoundFile.getString("");
					syslit = scanner.readQuotedValue(buffer, (char) ch);
					currentNode.setAttribute(token, syslit, (char) ch, nameCase == NameCase.PRESERVE);
				}
				ch = scanner.peekNonSpace();
			}
			// An internal subset in brackets becomes the node's value.
			if (ch == '[') {
				subset = scanner.readUntil(buffer, StringTable.getString(""), "");
				currentNode.value = subset;
			}
			if ((ch = scanner.peekNonSpace()) != '>') {
				reportUnexpected(CompoundFile.getString(""), (char) ch);
				scanner.readUntil(null, StringTable.getString(""), "");
			}
			// A DTD set beforehand must carry the same name as the doctype, otherwise an exception
			// is thrown.
			if (dtd != null && !StringHelper.equalsMode(dtd.getName(), name, (short) 5)) {
				throw new IllegalStateException(CompoundFile.getString(""));
			}
			// The parsed identifiers replace configured ones and resolveDtd runs with the
			// scanner's uri; a doctype ending right after its name skips all of this.
			docType = name;
			publicId = pubid;
			systemId = syslit;
			internalSubset = subset;
			resolveDtd(scanner.getUri());
		}
		// Consumes the closing '>'.
		scanner.readChar();
	}

	private void resolveDtd(SourceUri baseUri) {
		// A built-in DTD is loaded from DtdCatalog only when none is set, loading is not disabled,
		// no system identifier was given and docType passes UriUtil.isHttp.
		if (dtd == null && !disabled && StringHelper.isEmpty(systemId) && docType != null
				&& UriUtil.isHttp(docType, StringTable.getString(""))) {
			String resourceName = CompoundFile.getString("");
			XmlEntity entry;
			if ((entry = DtdCatalog.getInstance().findEntry(resourceName)) != null) {
				StreamReader source = new StreamReader(entry);
				dtd = DtdInfo.load(baseUri, "", source, null, charset, null);
			}
		}
		// With a named DTD, rootElementName follows nameCase, and fileSource is recomputed from
		// the DTD name for read() and initScanner.
		if (dtd != null && dtd.getName() != null) {
			switch (getNameCase()) {
			case UPPER:
				rootElementName = StringHelper.toUpperCaseInvariant(dtd.getName());
				break;
			case LOWER:
				rootElementName = StringHelper.toLowerCaseInvariant(dtd.getName());
				break;
			default:
				rootElementName = dtd.getName();
				break;
			}
			fileSource = UriUtil.isHttp(dtd.getName(), StringTable.getString(""));
		}
	}

	/**
	 * After "<%" the content is read up to a terminator, wrapped in fixed strings and reported as
	 * one kind-4 node without being parsed.
	 */
	private boolean parsePercentBlock() {
		String value = CompoundFile.getString("")
				+ scanner.readUntil(buffer, StringTable.getString(""), CompoundFile.getString(""))
				+ StringTable.getString("");
		addNode(null, 4, value);
		return true;
	}

	@Override
	public boolean moveToAttribute(String name, String ns) {
		// Matching goes by name alone.
		return moveToAttribute(name);
	}

	@Override
	public boolean moveToAttribute(String name) {
		int i;
		if ((i = currentNode.getAttributeIndex(name)) >= 0) {
			moveToAttributeIndex(i);
			return true;
		}
		return false;
	}

	private String readName(String terminators) {
		String name = scanner.readToken(buffer, terminators, false);
		// UPPER and LOWER use invariant case mapping, so results do not depend on the default
		// locale.
		switch (nameCase) {
		case UPPER:
			return StringHelper.toUpperCaseInvariant(name);
		case LOWER:
			name = StringHelper.toLowerCaseInvariant(name);
			break;
		default:
			break;
		}
		return name;
	}

	public String getInternalSubset() {
		return internalSubset;
	}

	private boolean parseCdataSection() {
		// The scanner was on '['; readChar moves past it before the keyword is read.
		int ch = scanner.readChar();
		ch = scanner.peekNonSpace();
		String name;
		// Tokens with one fixed prefix are skipped to a terminator without a report; any other
		// token must equal a fixed keyword.
		if ((name = scanner.readToken(buffer, "", false)).startsWith(CompoundFile.getString(""))) {
			scanner.readUntil(null, StringTable.getString(""), "");
			return false;
		}
		if (!StringHelper.equalsMode(name, CompoundFile.getString(""), (short) 5)) {
			reportError(StringTable.getString(""), name);
			scanner.readUntil(null, CompoundFile.getString(""), "");
			return false;
		}
		// The keyword must be followed by '['; the content up to the closing terminator becomes a
		// kind-4 node.
		if ((ch = scanner.peekNonSpace()) != '[') {
			reportUnexpected(StringTable.getString(""), (char) ch);
			scanner.readUntil(null, CompoundFile.getString(""), "");
			return false;
		}
		String value = scanner.readUntil(buffer, StringTable.getString(""), CompoundFile.getString(""));
		addNode(null, 4, value);
		return true;
	}

	public String getDocType() {
		return docType;
	}

	// Adds a new node on top of the stack, recycling a stored one whenever possible.
	private ElementNode addNode(String name, int nt, String value) {
		ElementNode node;
		// push hands back a stored node when the slot has one, so fields from earlier use stay
		// until setValue overwrites them.
		if ((node = (ElementNode) nodeStack.push()) == null) {
			node = new ElementNode();
			nodeStack.set(nodeStack.size() - 1, node);
		}
		// Null or empty values are stored as they are; others have two fixed substrings replaced.
		node.setValue(name, nt,
				StringHelper.isEmpty(value) ? value
				: value.replace("", StringTable.getString("")).replace("", CompoundFile.getString("")));
		currentNode = node;
		return node;
	}

	public ErrorLog getErrorLog() {
		return errorLog;
	}

	private void reportUnexpected(String msg, char ch) {
		reportError(msg, Character.toString(ch));
	}

	@Override
	public boolean hasNodeValue() {
		// Attribute and attribute-value states always report a value; other nodes do when their
		// value is non-null.
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
			return currentNode.value != null;
		}
		return true;
	}

	public boolean isDisabled() {
		return disabled;
	}

	@Override
	public void moveToAttributeIndex(int i) {
		AttributeNode attr;
		if ((attr = currentNode.getAttributeAt(i)) != null) {
			index = i;
			currentAttr = attr;
			// The element's state is saved only when arriving from outside attribute navigation,
			// so moving between attributes does not overwrite what moveToElement restores.
			if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
				currentNode.state = state;
			}
			state = ParseState.IN_ELEMENT;
			return;
		}
		// There is no attribute at i.
		throw new IllegalArgumentException(StringTable.getString(""));
	}

	@Override
	public String readOuterXml() {
		// Output goes through the invariant culture with formatting 1, so it does not depend on
		// the default locale.
		StringTextWriter writer = new StringTextWriter(CultureHelper.getInvariantCulture());
		XmlNodeWriter xmlWriter = new XmlNodeWriter(writer);
		xmlWriter.setFormatting(1);
		xmlWriter.writeNode(this, true);
		xmlWriter.close();
		return writer.toString();
	}

	private void parseEntityOrDecode(StringBuilder sb, char terminator) {
		int ch;
		// Numeric '&#' forms are decoded by the scanner and appended as they come.
		if ((ch = scanner.readChar()) == '#') {
			String charEntity = scanner.readNumericEntity();
			TextBuilder.appendNullable(sb, charEntity);
			ch = scanner.peekChar();
			return;
		}
		scratch.setLength(0);
		// A name is letters, '_' or '-', with digits allowed after the first character: a1-b is
		// collected whole, while 1a gives an empty name.
		while (ch != 65535 && (Character.isLetter((char) ch) || ch == '_' || ch == '-')
				|| scratch.length() > 0 && Character.isDigit((char) ch)) {
			scratch.append((char) ch);
			ch = scanner.readChar();
		}
		String name = scratch.toString();
		// Names at table positions 17 to 21 append fixed text; the character after the name is
		// consumed unless it is the terminator, another '&' or end of input.
		switch (htmlTags.getKeywordIndex(name)) {
		case 17:
			TextBuilder.appendNullable(sb, CompoundFile.getString(""));
			if (ch != terminator && ch != '&' && ch != 65535) {
				ch = scanner.readChar();
			}
			return;
		case 18:
			TextBuilder.appendNullable(sb, "");
			if (ch != terminator && ch != '&' && ch != 65535) {
				ch = scanner.readChar();
			}
			return;
		case 19:
			TextBuilder.appendNullable(sb, "");
			if (ch != terminator && ch != '&' && ch != 65535) {
				ch = scanner.readChar();
			}
			return;
		case 20:
			TextBuilder.appendNullable(sb, "");
			if (ch != terminator && ch != '&' && ch != 65535) {
				ch = scanner.readChar();
			}
			return;
		case 21:
			TextBuilder.appendNullable(sb, "");
			if (ch != terminator && ch != '&' && ch != 65535) {
				ch = scanner.readChar();
			}
			return;
		default:
			// With a DTD, a declared entity is used; an undeclared one is reported and then
			// written literally like any unknown name.
			if (dtd != null && !StringHelper.isEmpty(name)) {
				CharScanner entity;
				if ((entity = dtd.findEntity(name)) != null) {
					// External entities contribute their stored text directly.
					if (entity.isExternal()) {
						TextBuilder.appendNullable(sb, entity.getText());
						if (ch != terminator && ch != '&' && ch != 65535) {
							ch = scanner.readChar();
						}
						return;
					}
					// Continue reading from the entity's source.
					CharScanner nested = new CharScanner(name, entity.getBaseUri(), entity.getSource(),
							scanner.getSourceUri());
					entity.initialize(scanner, new SourceUri(entity.getSource()));
					scanner = nested;
					scanner.readChar();
					return;
				}
				reportError(StringTable.getString(""), name);
			}
			// Unknown names are written back after a fixed string, followed by the next character
			// unless it is the terminator, '&' or end of input.
			TextBuilder.appendNullable(sb, CompoundFile.getString(""));
			TextBuilder.appendNullable(sb, name);
			if (ch != terminator && ch != '&' && ch != 65535) {
				sb.append((char) ch);
				ch = scanner.readChar();
			}
			return;
		}
	}

	private void popNode() {
		// The document entry in slot 0 is never popped.
		if (nodeStack.size() > 1) {
			currentNode = (ElementNode) nodeStack.pop();
		}
	}

	private boolean parseElementStart(char ch) {
		String name = null;
		// In PARTIAL_TAG no name is read and the node is added with a null name.
		if (state != ParseState.PARTIAL_TAG) {
			// Characters in a fixed set after '<' do not start an element: '<' stays in buffer and
			// TEXT_PENDING makes read() continue it as text.
			if ("".indexOf(ch) >= 0) {
				buffer.setLength(0);
				buffer.append('<');
				state = ParseState.TEXT_PENDING;
				return false;
			}
			name = readName("");
		} else {
			state = ParseState.TEXT;
		}
		ElementNode node = addNode(name, 1, null);
		// Block names from htmlTags and empty-tag '/' set hasAttributes, so read() pops the
		// element right after it is reported; bindSchema may set it as well.
		node.hasAttributes = isBlockElement(node.name);
		bindSchema(node);
		ch = scanner.peekNonSpace();
		while (ch != '\uffff' && ch != '>') {
			// '/' must be followed by '>'; otherwise the problem is reported, the rest of the tag
			// is skipped and false is returned.
			if (ch == '/') {
				node.hasAttributes = true;
				if ((ch = scanner.readChar()) != '>') {
					reportUnexpected(StringTable.getString(""), ch);
					scanner.readUntil(null, CompoundFile.getString(""), "");
					return false;
				}
				break;
			}
			// A '<' inside a tag ends the attribute list without being consumed, so the next tag
			// is parsed from there.
			if (ch == '<') {
				reportError(StringTable.getString(""), name);
				break;
			}
			String attrName = readName("");
			ch = scanner.peekNonSpace();
			// Attributes with some fixed names are skipped and not stored.
			if (StringHelper.equalsMode(attrName, "", (short) 5) || StringHelper.equalsMode(attrName, "", (short) 5)
					|| StringHelper.equalsMode(attrName, "", (short) 5)) {
				continue;
			}
			if (StringHelper.equalsMode(attrName, "", (short) 5)) {
				continue;
			}
			String value = null;
			char quote = 0;
			// Read the attribute value, if any.
			if (ch == '=' || ch == '"' || ch == '\'') {
				if (ch == '=') {
					scanner.readChar();
					ch = scanner.peekNonSpace();
				}
				// Values can be quoted or, after '=', an unquoted token; a quote with no '='
				// before it also starts a value.
				if (ch == '\'' || ch == '"') {
					quote = ch;
					value = readQuotedValue(buffer, ch);
				} else if (ch != '>') {
					String terminators = "";
					value = scanner.readToken(buffer, terminators, false);
				}
			}
			// Names that are not valid qualified XML names are dropped; a name without a value
			// stores its own name as the value, so a bare checked becomes checked="checked".
			if (isValidQualifiedName(attrName)) {
				AttributeNode attr;
				if ((attr = node.setAttribute(attrName, value != null ? value : attrName, quote,
						nameCase == NameCase.PRESERVE)) == null) {
					// setAttribute returning null is reported as an error and the attribute is not
					// styled.
					reportError(CompoundFile.getString(""), attrName);
				} else {
					applyNodeStyle(node, attr);
				}
			}
			ch = scanner.peekNonSpace();
		}
		// End of input inside a tag is reported through the scanner; otherwise the closing '>' is
		// consumed.
		if (ch == '\uffff') {
			scanner.reportEnd(StringTable.getString(""), name);
		} else if (ch == '>') {
			scanner.readChar();
		}
		// Only one top-level element is read.
		if (getDepthLevel() == 1) {
			// The first element at depth level 1 raises depth to 1; a later one at that level sets
			// EOF and returns false, so nothing after it is read.
			if (depth == 1) {
				state = ParseState.EOF;
				return false;
			}
			depth++;
		}
		// Runs last so the DTD can move the new element under another ancestor before it is
		// reported.
		adjustNesting(node);
		return true;
	}

	private static void applyNodeStyle(ElementNode node, AttributeNode attr) {
		StyleRule rule;
		StyleProperty prop;
		// The attribute gets the element rule's property of the same name, when the element has a
		// rule.
		if ((rule = node.rule) != null && (prop = rule.findProperty(attr.name)) != null) {
			attr.style = prop;
		}
	}

	private static void fixupNodes(XmlNode xmlNodeList, List<List<XmlNode>> contentStyleNode) {
		// Whitespace-only text is removed first, so the neighbour checks below see only meaningful
		// siblings.
		removeWhitespaceText(xmlNodeList);
		List<XmlNode> removeList = new List<>();
		List<XmlNode> replaceListXmlNode = new List<>();
		List<XmlNode> replaceBrToSpace = new List<>();
		Iterator children = xmlNodeList.getChildNodes().iterator();
		while (children.hasNext()) {
			XmlNode child = (XmlNode) children.next();
			// A child with one fixed name directly under a parent with another fixed name is
			// copied into the last child of the nearest matching preceding sibling, when that last
			// child matches too, and the original is scheduled for removal.
			if ("".equals(child.getName()) && "".equals(child.getParentNode().getName())) {
				child.getParentNode();
				XmlNode sibling = child.getPreviousSibling();
				while (sibling != null && !CompoundFile.getString("").equals(sibling.getName())) {
					sibling = sibling.getPreviousSibling();
				}
				if (sibling != null && StringTable.getString("").equals(sibling.getName())
						&& "".equals(sibling.getLastChild().getName())) {
					sibling.getLastChild().appendChild(child.deepClone());
					removeList.add(child);
				}
			} else if ("".equals(child.getName())) {
				// Children with another fixed name are sorted by classifyNode into removal,
				// element replacement or space replacement.
				classifyNode(child, removeList, replaceListXmlNode, replaceBrToSpace);
			} else if ("".equals(child.getName())) {
				removeMatchingChildren(child);
			} else if (("".equals(child.getName().toLowerCase()) || "".equals(child.getName().toLowerCase())
					|| "".equals(child.getName().toLowerCase()) || "".equals(child.getName().toLowerCase())
					|| "".equals(child.getName().toLowerCase())) && (child.getParentNode() == null
					|| !"".equals(child.getParentNode().getName()) || child.getParentNode().getParentNode() == null
					|| !CompoundFile.getString("").equals(child.getParentNode().getParentNode().getName()))) {
				// Children matching any of five names are moved to the shared list and removed
				// here, unless their parent and grandparent carry two fixed names.
				contentStyleNode.get(0).add(child);
				removeList.add(child);
			}
			// Recursion covers every child with children, including those scheduled for removal.
			if (child.getChildNodes().getCount() > 0) {
				fixupNodes(child, contentStyleNode);
			}
		}
		// Changes are applied after the iteration, so the child iterator is not disturbed.
		if (removeList.size() > 0) {
			for (int i = 0, n = removeList.size(); i < n; i++) {
				xmlNodeList.removeChild(removeList.get_Item(i));
			}
		}
		if (replaceListXmlNode.size() > 0) {
			// Each scheduled node is replaced by a new element with one attribute and a single
			// space as text.
			for (int i = 0, n = replaceListXmlNode.size(); i < n; i++) {
				XmlNode listNode = xmlNodeList.getOwnerDocument().createElement("");
				XmlAttributeNode classAttr = xmlNodeList.getOwnerDocument().createAttribute("");
				classAttr.setInnerText(StringTable.getString(""));
				listNode.getAttributes().append(classAttr);
				listNode.setInnerText(" ");
				xmlNodeList.replaceChild(listNode, replaceListXmlNode.get_Item(i));
			}
		}
		if (replaceBrToSpace.size() > 0) {
			// Each of these nodes is replaced by a text node holding a single space.
			for (int i = 0, n = replaceBrToSpace.size(); i < n; i++) {
				XmlNode newNode = xmlNodeList.getOwnerDocument().createTextNode(" ");
				xmlNodeList.replaceChild(newNode, replaceBrToSpace.get(i));
			}
		}
	}

	@Override
	public int getAttributeCount() {
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
			// Outside attribute states only kind-1 elements and kind-10 doctypes report
			// attributes; the doctype keeps its identifiers as attributes.
			if (currentNode.nodeType != 1 && currentNode.nodeType != 10) {
				return 0;
			}
			return currentNode.attributeCount();
		}
		return currentNode.attributeCount();
	}

	public static XmlDocument parseHtml(String html) {
		// The string is written to an in-memory stream and read back through a StreamReader; the
		// nested finally blocks close reader, writer and stream in that order even when parsing
		// throws.
		ByteArrayStream stream = new ByteArrayStream();
		XmlDocument document;
		try {
			FileWriter writer = new FileWriter(stream);
			try {
				writer.write(html);
				writer.flush();
				stream.setPosition(0L);
				CharReader reader = new StreamReader(stream);
				try {
					document = parseHtmlReader(reader, html);
				} finally {
					if (reader != null) {
						reader.close();
					}
				}
			} finally {
				if (writer != null) {
					writer.close();
				}
			}
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
		return document;
	}

	private static boolean hasHtmlAncestor(XmlNode xmlNode) {
		if (xmlNode == null) {
			return false;
		}
		XmlNode parent = xmlNode.getParentNode();
		// Walks every ancestor up to the root, comparing lower-cased local names with one fixed
		// name; a null node gives false.
		while (parent != null) {
			if ("".equals(parent.getLocalName().toLowerCase())) {
				return true;
			}
			parent = parent.getParentNode();
		}
		return false;
	}

	@Override
	public String getName() {
		String name = null;
		// An attribute's name comes from NumberFormatter2.getName; an attribute value
		// (AFTER_ELEMENT) has no name and gives null.
		if (state == ParseState.IN_ELEMENT) {
			return name = NumberFormatter2.getName(currentAttr.name);
		}
		if (state != ParseState.AFTER_ELEMENT) {
			name = currentNode.name;
		}
		return name;
	}

	@Override
	public NameTable getNameTable() {
		return null;
	}

	public void setPublicId(String value) {
		publicId = value;
	}

	private static void insertStyleNodes(List<XmlNode> styleNode, XmlNode doc) {
		// Nothing happens when no nodes were collected or doc has no child of node type 1.
		if (styleNode.size() > 0) {
			Iterator children = doc.getChildNodes().iterator();
			XmlNode htmlNode;
			do {
				if (!children.hasNext()) {
					return;
				}
			} while ((htmlNode = (XmlNode) children.next()).getNodeType() != 1);
			// If the first element child lacks a fixed name, the collected nodes' outer XML is
			// joined into a new element inserted before it.
			if (!"".equals(htmlNode.getName().toLowerCase())) {
				XmlNode parentNode = doc.getOwnerDocument().createElement("");
				Iterator iterator = ((Iterable) styleNode).iterator();
				while (iterator.hasNext()) {
					XmlNode currXmlNode = (XmlNode) iterator.next();
					parentNode.setInnerXml(StringHelper.concatNullSafe(parentNode.getInnerXml(), currXmlNode.getOuterXml()));
				}
				if (parentNode != null) {
					doc.insertBefore(parentNode, htmlNode);
					return;
				}
				return;
			}
			// Otherwise the collected nodes are appended to that element, since insertBefore with
			// a null reference adds at the end.
			Iterator iterator = ((Iterable) styleNode).iterator();
			while (iterator.hasNext()) {
				XmlNode currXmlNode = (XmlNode) iterator.next();
				htmlNode.insertBefore(currXmlNode, null);
			}
		}
	}

	@Override
	public String getSourceUri() {
		if (uri == null) {
			return "";
		}
		return uri.getUriString();
	}

	private static void normalizeLines(XmlNode xmlNodeList, String html) {
		// The child count is read again on each pass because matching children are rewritten in
		// place.
		for (int i = 0; i < xmlNodeList.getChildNodes().getCount(); i++) {
			XmlNode child;
			if ((child = xmlNodeList.getChildNodes().item(i)).getName().equals("")) {
				// Take the element's text straight from the source markup.
				String text = html.substring(html.indexOf(StringTable.getString("")),
						html.indexOf(CompoundFile.getString("")) + 7);
				// The local html is advanced past the first start marker, so the next match in
				// this call takes the next occurrence; recursive calls get the shortened string,
				// but their own advances do not come back here.
				html = html.substring(html.indexOf(StringTable.getString("")) + 7);
				// Existing children are removed before setInnerText stores the source text.
				for (int j = 0; j < child.getChildNodes().getCount(); ) {
					child.removeChild(child.getChildNodes().item(j++));
				}
				child.setInnerText(text);
			}
		}
		// A second pass recurses into every child that has children, rewritten ones included.
		Iterator children = xmlNodeList.getChildNodes().iterator();
		while (children.hasNext()) {
			XmlNode child;
			if ((child = (XmlNode) children.next()).getChildNodes().getCount() > 0) {
				normalizeLines(child, html);
			}
		}
	}

	@Override
	public String getAttributeAt(int i) {
		AttributeNode attr;
		// Only outside attribute states; in those states, or when no attribute is at i,
		// IllegalArgumentException is thrown.
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT
				&& (attr = currentNode.getAttributeAt(i)) != null) {
			return attr.getValue();
		}
		throw new IllegalArgumentException(CompoundFile.getString(""));
	}

	private void adjustNesting(ElementNode node) {
		if (dtd != null) {
			// The name is upper-cased for matchesStyle.
			String name = StringHelper.toUpperCaseInvariant(node.name);
			int i = 0;
			// top is the slot under the new node, which addNode placed at the end of the stack.
			int top = nodeStack.size() - 2;
			// Look for the nearest ancestor that may hold this element.
			if (node.rule != null) {
				// The walk goes from the parent down to slot 1, passing over ancestors flagged
				// hasAttributes, and stops at the first one with no rule, one at slot 2 with a
				// fixed rule name, one named like the DTD, one that accepts the element through
				// matchesStyle, or one that is not inline.
				for (i = top; i > 0; i--) {
					ElementNode ancestor;
					if (!(ancestor = (ElementNode) nodeStack.getNodeAt(i)).hasAttributes) {
						StyleRule rule;
						if ((rule = ancestor.rule) == null) {
							break;
						}
						if (i == 2 && StringHelper.equalsMode(rule.getName(), StringTable.getString(""), (short) 5)) {
							break;
						}
						if (StringHelper.equalsMode(rule.getName(), dtd.getName(), (short) 5)) {
							break;
						}
						if (rule.matchesStyle(name, dtd)) {
							break;
						}
						if (!rule.isInlineStyle()) {
							break;
						}
					}
				}
			}
			// A node without a rule, or a walk that found no stopping ancestor, leaves the stack
			// unchanged; when the parent itself stopped the walk, nothing changes either.
			if (i == 0) {
				return;
			}
			// The holder is further up: close the elements in between first.
			if (i < top) {
				ElementNode parent = (ElementNode) nodeStack.getNodeAt(top);
				if (i == top - 1 && StringHelper.equalsMode(name, parent.name, (short) 5)) {
					// same tag directly nested: nothing extra to do
				}
				// Example: the new node is at slot 5, top is 4 and the holder is at slot 2; the
				// node is popped and held, nestDepth becomes 3, and read() pops slots 4 and 3
				// before pushing a copy into slot 3 under the holder.
				state = ParseState.PENDING_END;
				pendingNode = node;
				popNode();
				nestDepth = i + 1;
			}
		}
	}

	public String getSystemId() {
		return systemId;
	}

	@Override
	public String getPrefix() {
		// The prefix is the text before the first colon, or "" when there is no colon or no name.
		String name = getName();
		String prefix = null;
		int pos;
		if (name != null) {
			if ((pos = name.indexOf(':')) != -1) {
				prefix = name.substring(0, pos);
			} else {
				prefix = "";
			}
		}
		return prefix != null ? prefix : "";
	}

	public void setStripDocType(boolean value) {
		stripDocType = value;
	}

	private boolean isBlockElement(String nodeName) {
		// Positions 3 to 16 of htmlTags, compared after lower-casing, count as block; every other
		// name, unknown ones included, does not.
		switch (htmlTags.getKeywordIndex(nodeName.toLowerCase())) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			return true;
		default:
			return false;
		}
	}

	private boolean parseEndTag() {
		// The previous state is restored if the tag turns out malformed.
		ParseState previous = state;
		state = ParseState.END_TAG;
		// Moves past the '/'.
		scanner.readChar();
		String name = readName("");
		int ch = scanner.peekNonSpace();
		// Anything other than '>' after the name is reported, the rest of the tag is skipped and
		// no end is recorded.
		if (ch != '>') {
			reportUnexpected(CompoundFile.getString(""), (char) ch);
			state = previous;
			scanner.readUntil(null, StringTable.getString(""), "");
			return false;
		}
		scanner.readChar();
		currentTag = name;
		// Readers that keep name case compare in one mode, case-converting readers in another.
		boolean caseSensitive = nameCase == NameCase.PRESERVE;
		currentNode = (ElementNode) nodeStack.getNodeAt(nodeStack.size() - 1);
		// The search runs from the top down to slot 1; the first open element with that name is
		// the one closed and currentTag takes its stored name, and if it is not the top, read()
		// closes the elements above it one by one.
		for (int level = nodeStack.size() - 1; level > 0; level--) {
			ElementNode parent;
			if (StringHelper.equalsMode((parent = (ElementNode) nodeStack.getNodeAt(level)).name, name,
					caseSensitive ? (short) 5 : (short) 4)) {
				currentTag = parent.name;
				return true;
			}
		}
		// An end tag that matches no open element is reported and ignored.
		reportError(CompoundFile.getString(""), name);
		state = ParseState.TEXT;
		return false;
	}

	public void setBaseUri(String value) {
		// initialize resets parsing; an existing uri is kept, otherwise it comes from baseUri when
		// a fixed marker appears after position 0, or is built around GuidHelper.newId so each
		// reader gets its own uri.
		baseUri = value;
		initialize();
		if (uri == null) {
			if (baseUri.indexOf("") > 0) {
				uri = new SourceUri(baseUri);
				return;
			}
			uri = new SourceUri(StringTable.getString("") + GuidHelper.newId() + CompoundFile.getString(""));
		}
	}

	private static void removeWhitespaceText(XmlNode xmlNode) {
		// Elements with three fixed names are left alone, and those with a fourth name as well
		// when hasHtmlAncestor finds a matching ancestor.
		if (xmlNode != null && xmlNode.getChildNodes().getCount() > 0
				&& !"".equals(xmlNode.getLocalName().toLowerCase())
				&& !"".equals(xmlNode.getLocalName().toLowerCase())
				&& !"".equals(xmlNode.getLocalName().toLowerCase())
				&& (!"".equals(xmlNode.getLocalName().toLowerCase()) || !hasHtmlAncestor(xmlNode))) {
			for (int i = 0; i < xmlNode.getChildNodes().getCount(); i++) {
				XmlNode child;
				// Only direct children of node type 13 whose value is empty after trimming spaces
				// are removed; i is stepped back so the following child is not skipped.
				if ((child = xmlNode.getChildNodes().itemAt(i)).getNodeType() == 13
						&& StringHelper.isEmpty(StringHelper.trimChars(child.getValue(), ' '))) {
					i--;
					xmlNode.removeChild(child);
				}
			}
		}
	}

	private static void classifyNode(XmlNode currXmlNode, List<XmlNode> lisXmlNode, List<XmlNode> replaceListXmlNode,
			List<XmlNode> replaceBrToSpace) {
		XmlNode ancestor = currXmlNode.getParentNode();
		CharSet stopTags = new CharSet(StringTable.getString(""));
		Dictionary<XmlNode, XmlNode> depthBrTag = new Dictionary<>();
		// Ancestors are climbed until one in a stop set, and each one passed is recorded in
		// depthBrTag; with no such ancestor the node is left alone.
		while (ancestor != null && !stopTags.contains(ancestor.getName())) {
			depthBrTag.addItem(ancestor, currXmlNode);
			ancestor = ancestor.getParentNode();
		}
		if (ancestor != null) {
			// Nodes accepted by isBreakTagNode are kept.
			if (isBreakTagNode(currXmlNode)) {
				return;
			}
			CharSet blockTags = new CharSet(CompoundFile.getString(""), 66);
			CharSet contentTags = new CharSet(StringTable.getString(""), 66);
			XmlNode next = getSiblingNode(currXmlNode, false);
			XmlNode prev;
			if ((prev = getSiblingNode(currXmlNode, true)) != null && !blockTags.contains(prev.getName())
					|| next != null && !blockTags.contains(next.getName())) {
				// With a neighbour outside the block set, the node is removed only if the next
				// neighbour is a block, or there is none and the previous one is text (type 3) or
				// in the content set; otherwise it stays.
				if (next != null && blockTags.contains(next.getName())
						|| next == null && (prev.getNodeType() == 3 || contentTags.contains(prev.getName()))) {
					lisXmlNode.add(currXmlNode);
				}
			} else if (prev != null || next != null) {
				// When every neighbour present is in the block set, the node is replaced by the
				// new element built after iteration.
				replaceListXmlNode.add(currXmlNode);
			} else {
				// With no neighbours at all, the nearest block ancestor decides: one fixed name
				// gives a single space, anything else the new element.
				XmlNode tempParent = currXmlNode;
				while (tempParent != null && !blockTags.contains(tempParent.getName())) {
					tempParent = tempParent.getParentNode();
				}
				if (tempParent != null && "".equals(tempParent.getName().toLowerCase())) {
					replaceBrToSpace.add(currXmlNode);
				} else {
					replaceListXmlNode.add(currXmlNode);
				}
			}
			depthBrTag.clear();
		}
	}

	@Override
	public String readInnerXml() {
		StringTextWriter writer = new StringTextWriter(CultureHelper.getInvariantCulture());
		XmlNodeWriter xmlWriter = new XmlNodeWriter(writer);
		xmlWriter.setFormatting(1);
		// For an element the reader moves past it: children are written until an end node or EOF,
		// then the end itself is consumed; an attribute gives its value, and other kinds give an
		// empty string.
		switch (getNodeKind()) {
		case 1:
			read();
			while (!isEof() && getNodeKind() != 15) {
				xmlWriter.writeNode(this, true);
			}
			read();
			break;
		case 2:
			writer.write(getValue());
			break;
		default:
			break;
		}
		xmlWriter.close();
		return writer.toString();
	}

	@Override
	public int getTextLevel() {
		// Returns the nearest non-zero nodeFlags from the top down to slot 2, or 0 when there is
		// none.
		for (int i = nodeStack.size() - 1; i > 1; i--) {
			int level;
			if ((level = ((ElementNode) nodeStack.getNodeAt(i)).nodeFlags) != 0) {
				return level;
			}
		}
		return 0;
	}

	private static boolean isBreakBetweenBlocks(XmlNode parentXmlNode, XmlNode currBrXmlNode,
			Dictionary<XmlNode, XmlNode> depthBrTag) {
		// Unlike isRedundantBreak, a missing parent gives false here.
		if (isBreakTagNode(currBrXmlNode)) {
			return false;
		}
		if (parentXmlNode == null) {
			return false;
		}
		CharSet ignoreTags = new CharSet(CompoundFile.getString(""));
		XmlNode next = getSiblingNode(currBrXmlNode, false);
		XmlNode prev = getSiblingNode(currBrXmlNode, true);
		// True only for these combinations of the neighbours' names found by getSiblingNode and,
		// in one case, the parent's name.
		if (next == null && prev != null && ignoreTags.contains(prev.getName())
				|| prev != null && ignoreTags.contains(prev.getName()) && next != null
						&& StringTable.getString("").equals(next.getName())
				|| prev != null && ignoreTags.contains(prev.getName()) && next != null
						&& ignoreTags.contains(next.getName())
				|| prev != null && "".equals(prev.getName()) && next == null
						&& !CompoundFile.getString("").equals(parentXmlNode.getName())
				|| prev != null && ignoreTags.contains(prev.getName()) && next != null && "".equals(next.getName())) {
			return true;
		}
		return false;
	}

	@Override
	public String getPrefixValue() {
		// Returns the nearest non-null prefix from the top down to slot 2, or "" when there is
		// none.
		for (int i = nodeStack.size() - 1; i > 1; i--) {
			String prefix;
			if ((prefix = ((ElementNode) nodeStack.getNodeAt(i)).prefix) != null) {
				return prefix;
			}
		}
		return "";
	}

	public void setErrorLogFile(String value) {
		// A FileWriter on the given path becomes the error log.
		errorLogFile = value;
		errorLog = new FileWriter(value);
	}

	private static XmlNode getSiblingNodeOrParent(XmlNode currNode, XmlNode parentNode, boolean isFirst) {
		CharSet blockTags = new CharSet(StringTable.getString(""), 66);
		CharSet contentTags = new CharSet(CompoundFile.getString(""), 66);
		// Text nodes (type 3) and nodes in the content or block sets are returned as found.
		if (currNode != null && (currNode.getNodeType() == 3 || contentTags.contains(currNode.getName())
				|| blockTags.contains(currNode.getName()))) {
			return currNode;
		}
		// Other nodes with children are searched inside: the first child when scanning forward,
		// the last when scanning back.
		if (currNode != null && currNode.getChildNodes().getCount() > 0) {
			return getSiblingNodeOrParent(isFirst ? currNode.getFirstChild() : currNode.getLastChild(), currNode,
					isFirst);
		}
		if (parentNode != null) {
			// With no sibling left, the search continues from the neighbour of parentNode's
			// parent, unless that parent is in the block or stop set, in which case null is
			// returned.
			if (currNode == null) {
				if (parentNode.getParentNode() != null) {
					CharSet stopTags = new CharSet(StringTable.getString(""), 66);
					if (!blockTags.contains(parentNode.getParentNode().getName())
							&& !stopTags.contains(parentNode.getParentNode().getName())) {
						return getSiblingNode(parentNode.getParentNode(), !isFirst);
					}
					return null;
				}
				return null;
			}
			// A node that is none of these and has no children is passed over, continuing in the
			// same direction.
			return getSiblingNode(currNode, !isFirst);
		}
		return null;
	}

	public boolean hasFileSource() {
		return fileSource;
	}

	@Override
	public int getReadState() {
		// 0 before the first read, 3 at end of input, 1 otherwise.
		if (state == ParseState.INITIAL) {
			return 0;
		}
		if (state == ParseState.EOF) {
			return 3;
		}
		return 1;
	}

	@Override
	public String readString() {
		// For an element the reader advances and joins consecutive nodes of kinds 3, 4, 13 and 14,
		// stopping on the first other node, which stays current.
		if (currentNode.nodeType == 1) {
			buffer.setLength(0);
			while (read()) {
				switch (getNodeKind()) {
				case 3:
				case 4:
				case 13:
				case 14:
					TextBuilder.appendNullable(buffer, currentNode.value);
					continue;
				default:
					return buffer.toString();
				}
			}
			return buffer.toString();
		}
		// Other nodes return their own value without moving the reader.
		return currentNode.value;
	}

	// Dispatches on the character that follows '<'.
	private boolean parseMarkupStart(char ch) {
		if (ch == '%') {
			return parsePercentBlock();
		}
		if (ch == '!') {
			if ((ch = scanner.readChar()) == '-') {
				return parseComment();
			}
			if (ch == '[') {
				return parseCdataSection();
			}
			// After '<!' a character other than '-', '[', '_' or a letter makes the construct an
			// error up to a terminator, with no node.
			if (ch != '_' && !Character.isLetter(ch)) {
				String value = scanner.readUntil(buffer, CompoundFile.getString(""), "");
				reportError(StringTable.getString("") + value + "");
				return false;
			}
			String name;
			// The only '<!' keyword accepted here is the doctype one; any other is reported and
			// skipped.
			if (StringHelper.equalsMode(name = scanner.readToken(buffer, "", false), CompoundFile.getString(""),
					(short) 5)) {
				parseDoctype();
				// When one identifier attribute is missing but the other exists, the missing one
				// is added empty with '"' as its quote.
				if (getAttributeIndexValue(StringTable.getString("")) == null
						&& getAttributeIndexValue(CompoundFile.getString("")) != null) {
					currentNode.setAttribute(StringTable.getString(""), "", '"', nameCase == NameCase.PRESERVE);
				}
				// With stripDocType, true by default, the doctype is read but not reported.
				if (stripDocType) {
					return false;
				}
				currentNode.nodeType = 10;
				return true;
			}
			reportError(CompoundFile.getString(""), name);
			scanner.readUntil(null, StringTable.getString(""), "");
			return false;
		}
		if (ch == '?') {
			scanner.readChar();
			return parseProcessingInstruction();
		}
		if (ch == '/') {
			return parseEndTag();
		}
		// Anything else, a letter included, goes to parseElementStart.
		return parseElementStart(ch);
	}

	public HtmlXmlReader(NameTable nameTable) {
		// idMap must exist before initialize, which clears it.
		stripDocType = true;
		idMap = new Dictionary<>();
		initialize();
	}

	public int getWhitespaceHandling() {
		return whitespaceHandling;
	}

	public NameCase getNameCase() {
		return nameCase;
	}

	private void reportError(String msg, String... args) {
		// Without an error log, messages are dropped.
		if (getErrorLog() != null) {
			String message = StringHelper.formatWith(CultureHelper.getCurrentCulture(), msg, (Object[]) args);
			// The scanner context is written once per scanner.
			if (lastScanner != scanner) {
				message = message + "    " + scanner.getContext();
				lastScanner = scanner;
				getErrorLog().writeLine(CompoundFile.getString("") + message);
				return;
			}
			// Later messages from the same scanner name its uri, name, line and column instead of
			// its context.
			String path = "";
			if (scanner.getUri() != null) {
				path = scanner.getUri().getAbsoluteUri();
			}
			getErrorLog().writeLineFormat(StringTable.getString(""), path, scanner.getName(), scanner.getLine(),
					scanner.getColumn(), message);
		}
	}

	public String getItem(int i) {
		return getAttributeAt(i);
	}

	public HtmlXmlReader() {
		stripDocType = true;
		idMap = new Dictionary<>();
		initialize();
	}

	private ElementNode pushNodeCopy(ElementNode n) {
		// All fields are copied onto the entry addNode provides, attributes and saved state
		// included, so the reopened element behaves like the held one.
		ElementNode copy = addNode(n.name, n.nodeType, n.value);
		copy.rule = n.rule;
		copy.hasAttributes = n.hasAttributes;
		copy.nodeFlags = n.nodeFlags;
		copy.prefix = n.prefix;
		copy.state = n.state;
		copy.copyAttributes(n);
		currentNode = copy;
		return copy;
	}

	// Returns true when the text read is whitespace only.
	private boolean readText(char ch, boolean newtext) {
		// With newtext false the buffer is kept for a TEXT_PENDING continuation and whitespace
		// starts true; otherwise it starts from whether the scanner is at a line start.
		boolean isWhitespace = !newtext || scanner.isAtLineStart();
		if (newtext) {
			buffer.setLength(0);
		}
		// TEXT_RUN makes the next read() pop this text node.
		state = ParseState.TEXT_RUN;
		while (ch != '\uffff') {
			if (ch != '<') {
				// An entity always counts as content, so the text is no longer whitespace-only.
				if (ch == '&') {
					parseEntityOrDecode(buffer, '<');
					isWhitespace = false;
					ch = scanner.peekChar();
					continue;
				}
				if (!scanner.isAtLineStart()) {
					isWhitespace = false;
				}
				buffer.append(ch);
				ch = scanner.readChar();
				continue;
			}
			// '<' followed by '/', '!', '?' or a letter ends the text and saves that character for
			// TAG_START; any other follower keeps '<' as text, so "a < b" stays one text node.
			if ((ch = scanner.readChar()) == '/' || ch == '!' || ch == '?' || Character.isLetter(ch)) {
				state = ParseState.TAG_START;
				pendingChar = ch;
				break;
			}
			buffer.append('<');
			isWhitespace = false;
		}
		String value = buffer.toString();
		// The text is pushed as a kind-3 node even when it is empty.
		addNode(null, 3, value);
		return isWhitespace;
	}

	@Override
	public String lookupNamespace(String prefix) {
		return null;
	}

	private static boolean hasTextBetween(XmlNode parentXmlNode, XmlNode currBrXmlNode,
			Dictionary<XmlNode, XmlNode> depthBrTag) {
		CharSet ignoreTags = new CharSet(CompoundFile.getString(""));
		// A missing parent counts as true.
		if (parentXmlNode == null) {
			return true;
		}
		if (parentXmlNode.getValue() != null && !depthBrTag.containsKey(parentXmlNode)) {
			return false;
		}
		XmlNode next = getSiblingNode(currBrXmlNode, false);
		XmlNode prev = getSiblingNode(currBrXmlNode, true);
		// The loop walks back through previous neighbours: reaching the parent, or a neighbour
		// whose recursive check fails, gives false, while a neighbour with a value gives true when
		// the parent is not in depthBrTag.
		while (true) {
			if (prev != null && !"".equals(prev.getName())) {
				if (prev.getNodeType() != 13 && (next == null || !"".equals(next.getName()))) {
					if (prev == parentXmlNode) {
						return false;
					}
					if (!hasTextBetween(prev, currBrXmlNode, depthBrTag)) {
						return false;
					}
				} else if (prev.getValue() != null && !depthBrTag.containsKey(parentXmlNode)) {
					return true;
				}
				prev = getSiblingNode(prev, true);
				continue;
			}
			// Ending on a neighbour with one fixed name, the answer depends on the neighbour
			// before it and on the next neighbour.
			if (prev != null && "".equals(prev.getName())
					&& !ignoreTags.contains(currBrXmlNode.getParentNode().getName())) {
				return (prev = getSiblingNode(prev, true)) == null && next != null
						|| prev != null && !"".equals(prev.getName())
								&& (next == null || !"".equals(next.getName())) && prev.getValue() == null;
			}
			return false;
		}
	}

	@Override
	public String getAttributeIndexValue(String name) {
		int i;
		// Lookup by name works only outside attribute states; an absent name gives null.
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT
				&& (i = currentNode.getAttributeIndex(name)) >= 0) {
			return getAttributeAt(i);
		}
		return null;
	}

	private void initialize() {
		state = ParseState.INITIAL;
		nodeStack = new ElementStack(10);
		// The document node (kind 9) occupies slot 0 for the whole parse, and hasAttributes false
		// keeps read() from popping it.
		currentNode = addNode(null, 9, null);
		currentNode.hasAttributes = false;
		buffer = new StringBuilder();
		scratch = new StringBuilder();
		nestDepth = 0;
		scanner = null;
		pendingChar = '\0';
		currentTag = null;
		currentAttr = null;
		index = 0;
		pendingNode = null;
		depth = 0;
		rootChecked = false;
		// Configuration (uri, docType, dtd, charset, nameCase, error log) is left as set; only
		// per-parse state is reset.
		idMap.clear();
	}

	@Override
	public boolean moveToElement() {
		if (state != ParseState.IN_ELEMENT && state != ParseState.AFTER_ELEMENT) {
			// Outside attribute states this only reports whether the current node is an element.
			return currentNode.nodeType == 1;
		}
		// Restores the state saved by moveToAttributeIndex.
		state = currentNode.state;
		currentAttr = null;
		return true;
	}

	private boolean parseProcessingInstruction() {
		String name = scanner.readToken(buffer, "", false);
		String value;
		// The value is read up to a terminator; when the next character is not '?', trailing '/'
		// characters are trimmed from it.
		if (scanner.peekChar() != '?') {
			value = StringHelper.trimEndChars(scanner.readUntil(buffer, StringTable.getString(""), ""), '/');
		} else {
			value = scanner.readUntil(buffer, CompoundFile.getString(""), "");
		}
		int pos;
		// A prefix before a colon at a position above 0 is dropped from the target.
		if ((pos = name.indexOf(':')) > 0) {
			name = name.substring(pos + 1);
		}
		// The xml declaration target yields no node.
		if (!StringHelper.equalsMode(name, "xml", (short) 5)) {
			addNode(name, 7, value);
			return true;
		}
		return false;
	}

	public void setWhitespaceHandling(int value) {
		whitespaceHandling = value;
	}

	@Override
	public boolean isEof() {
		return state == ParseState.EOF;
	}

	public void setCharset(String value) {
		charset = value;
	}

	public String getPublicId() {
		return publicId;
	}

	private static boolean isBreakTagNode(XmlNode currBrXmlNode) {
		String markerValue = getAttrValueIgnoreCase(currBrXmlNode, "");
		String declarationList;
		// The second attribute is split into declarations of key and value separated by ':'; a key
		// at htmlTags position 22 or 23 with one fixed value makes the result true.
		if ((declarationList = getAttrValueIgnoreCase(currBrXmlNode, "")).length() != 0) {
			String[] declarations = StringHelper.splitMode(declarationList, new char[]{}, (short) 1);
			for (int i = 0; i < declarations.length; i++) {
				String[] parts;
				String key;
				if (!StringHelper.isEmpty(key = StringHelper.trim(
						(parts = StringHelper.splitOnChar(declarations[i], ':'))[0].toLowerCase()))) {
					String propValue = StringHelper.trimChars(
							StringHelper.removeRange(declarations[i], 0, parts[0].length()).toLowerCase(), ' ', ':');
					switch (htmlTags.getKeywordIndex(key)) {
					case 22:
					case 23:
						if ("".equals(propValue)) {
							return true;
						}
						break;
					default:
						break;
					}
				}
			}
		}
		// Failing that, a first attribute containing a fixed marker also makes the result true.
		if (!StringHelper.isEmpty(markerValue) && markerValue.contains(StringTable.getString(""))) {
			return true;
		}
		return false;
	}

	@Override
	public char getQuoteChar() {
		// '\0' when no attribute is current.
		if (currentAttr != null) {
			return currentAttr.quoteChar;
		}
		return '\0';
	}

	private static XmlNode getSiblingNode(XmlNode xmlNode, boolean isPrevNode) {
		CharSet skipTags = new CharSet(CompoundFile.getString(""));
		// Siblings of type 13 or in a skip set are passed over; getSiblingNodeOrParent then
		// decides whether to return the result, descend into it or step outward.
		XmlNode sibling = isPrevNode ? xmlNode.getPreviousSibling() : xmlNode.getNextSibling();
		while (sibling != null && (sibling.getNodeType() == 13 || skipTags.contains(sibling.getName()))) {
			sibling = isPrevNode ? sibling.getPreviousSibling() : sibling.getNextSibling();
		}
		return getSiblingNodeOrParent(sibling, xmlNode, !isPrevNode);
	}

	public static void normalizeHtml(String[] html) {
		// The one-element array carries the html in and the rewritten inner XML out.
		XmlDocument doc = parseHtml(html[0]);
		html[0] = doc.getInnerXml();
	}

	private static String getAttrValueIgnoreCase(XmlNode node, String attrName) {
		// The first case-insensitive match wins; an absent attribute gives "", so callers can test
		// length() without a null check.
		attrName = attrName.toLowerCase();
		XmlAttributeNode attrNode = null;
		for (int i = 0; i < node.getAttributes().size(); i++) {
			if (StringHelper.equalsNullable((attrNode = node.getAttributes().item(i)).getLocalName().toLowerCase(),
					attrName)) {
				return attrNode.getValue();
			}
		}
		return "";
	}

	public void setInternalSubset(String value) {
		internalSubset = value;
	}

	private void swapTopNodes() {
		int top;
		// The top two entries are exchanged when the stack holds at least two.
		if ((top = nodeStack.size() - 1) > 0) {
			ElementNode below = (ElementNode) nodeStack.getNodeAt(top - 1);
			nodeStack.set(top - 1, nodeStack.getNodeAt(top));
			nodeStack.set(top, below);
		}
	}
}
