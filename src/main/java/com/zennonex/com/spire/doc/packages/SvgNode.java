/*
 * Represents one SVG element as a tree node that holds its attribute tables, a table of default
 * property values, a parent link and child nodes keyed by index. Each constructor creates empty
 * tables and lists, then registers the defaults through addDefaultProperties.
 * inheritStyleProperties uses parseStyleAttribute to find which properties the "style" attribute
 * already sets, and fills the others from the defaults. deepCopy clones the tables and copies the
 * child subtree recursively.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class SvgNode
{
	public Hashtable properties;
	public Hashtable defaultProperties;
	public Hashtable presentationAttrs;
	public Hashtable namedElements;
	public Hashtable childNodes;
	public SvgNode parent;
	public String tagName;
	public String textContent;
	public ArrayList shapes;
	public ArrayList pathSegments;
	public ArrayList points;
	public ArrayList transformList;
	public ArrayList gradientStops;
	public ArrayList commands;
	public Hashtable cache;
	public int depth;
	public int sortIndex;
	public ArrayList textSpans;
	/**
	 * Starts as StyleSheet.DEFAULT in every constructor and is exposed only through getStyleSheet.
	 */
	private StyleSheet styleSheet;
	/**
	 * Starts as null in every constructor and is exposed only through getFont.
	 */
	private GlyphPath font;
	public ArrayList children;
	public ArrayList elements;
	public ArrayList segments;
	public ArrayList animations;
	public ArrayList strokeItems;
	
	/**
	 * Splits the "style" property of the node into name/value pairs.
	 */
	private static Hashtable parseStyleAttribute(SvgNode node)
	{
		Hashtable styles = new Hashtable();
		if (!node.properties.containsKey("style"))
		{
			return styles;
		}

		// Each piece between semicolons is one declaration. For example, "a:b;c" gives the pieces
		// "a:b" and "c".
		String[] styleSetStrings = StringHelper.splitByArray(node.properties
			.get("style").toString(),
			new String[] { ";" }, 1);

		int len = styleSetStrings.length;
		for (int i = 0; i < len; i++)
		{
			String[] setProp = StringHelper.splitByArray(styleSetStrings[i],
				new String[] { ":" }, 1);

			// A piece with no colon, such as "c", is skipped. "a:b" adds the trimmed pair a to b.
			if (setProp.length >= 2)
			{
				styles.addItem(StringHelper.trim(setProp[0]),
					StringHelper.trim(setProp[1]));
			}
		}

		return styles;
	}
	
	/**
	 * Registers the default property values of the node.
	 */
	private void addDefaultProperties()
	{
		// Every constructor calls this after its tables exist, so every node starts with this one
		// default entry.
		defaultProperties.addItem(PropertyNames.decodeString(""), PropertyValues.decodeString(""));
	}
	
	public SvgNode()
	{
		properties = new Hashtable();
		defaultProperties = new Hashtable();
		presentationAttrs = new Hashtable();
		namedElements = new Hashtable();
		childNodes = new Hashtable();
		tagName = "";
		textContent = "";
		shapes = new ArrayList();
		pathSegments = new ArrayList();
		points = new ArrayList();
		transformList = new ArrayList();
		gradientStops = new ArrayList();
		commands = new ArrayList();
		styleSheet = StyleSheet.DEFAULT;
		font = null;
		sortIndex = -1;
		textSpans = new ArrayList();
		children = new ArrayList();
		elements = new ArrayList();
		segments = new ArrayList();
		animations = new ArrayList();
		strokeItems = new ArrayList();
		cache = new Hashtable();

		addDefaultProperties();
	}
	
	public Object deepCopy()
	{
		SvgNode newNode = new SvgNode();
		// The new node already holds the defaults its constructor added, so the key checks keep
		// those entries and copy only keys it does not have yet.
		for (Iterator iter = properties.entrySet().iterator(); iter.hasNext();)
		{
			DictionaryEntry ent = (DictionaryEntry)iter.next();
			if (!newNode.properties.containsKey(ent.getKey()))
			{
				newNode.properties.addItem(ent.getKey(), ent.getValue());
			}
		}

		for (Iterator iter = defaultProperties.entrySet().iterator(); iter
			.hasNext();)
		{
			DictionaryEntry ent = (DictionaryEntry)iter.next();
			if (!newNode.defaultProperties.containsKey(ent.getKey()))
			{
				newNode.defaultProperties.addItem(ent.getKey(), ent.getValue());
			}
		}

		for (Iterator iter = presentationAttrs.entrySet().iterator(); iter
			.hasNext();)
		{
			DictionaryEntry ent = (DictionaryEntry)iter.next();
			if (!newNode.presentationAttrs.containsKey(ent.getKey()))
			{
				newNode.presentationAttrs.addItem(ent.getKey(), ent.getValue());
			}
		}

		for (Iterator iter = namedElements.entrySet().iterator(); iter
			.hasNext();)
		{
			DictionaryEntry ent = (DictionaryEntry)iter.next();
			if (!newNode.namedElements.containsKey(ent.getKey()))
			{
				newNode.namedElements.addItem(ent.getKey(), ent.getValue());
			}
		}

		newNode.tagName = tagName;
		newNode.textContent = textContent;
		// The parent reference is shared, not cloned. The copy points at the same parent as the
		// source node, but the parent does not list the copy as a child.
		newNode.parent = parent;
		newNode.depth = depth;
		// Only the four tables, tag name, text, parent, depth and children carry over. The lists,
		// cache and sortIndex keep their constructor values.
		for (Iterator iter = childNodes.entrySet().iterator(); iter.hasNext();)
		{
			DictionaryEntry ent = (DictionaryEntry)iter.next();
			SvgNode child = (SvgNode)((SvgNode)ent.getValue()).deepCopy();
			child.parent = newNode;
			// Children are re-keyed 0, 1, 2… in the order the source table iterates. Each cloned
			// child has its parent set to the new node.
			newNode.childNodes.addItem(newNode.childNodes.size(), child);
		}

		return newNode;
	}
	
	public SvgNode getParent()
	{
		return parent;
	}
	
	public SvgNode(String elementName, Hashtable attributes, SvgNode parent)
	{
		properties = new Hashtable();
		defaultProperties = new Hashtable();
		presentationAttrs = new Hashtable();
		namedElements = new Hashtable();
		childNodes = new Hashtable();
		tagName = "";
		textContent = "";
		shapes = new ArrayList();
		pathSegments = new ArrayList();
		points = new ArrayList();
		transformList = new ArrayList();
		gradientStops = new ArrayList();
		commands = new ArrayList();
		styleSheet = StyleSheet.DEFAULT;
		font = null;
		sortIndex = -1;
		textSpans = new ArrayList();
		children = new ArrayList();
		elements = new ArrayList();
		segments = new ArrayList();
		animations = new ArrayList();
		strokeItems = new ArrayList();
		cache = new Hashtable();

		tagName = elementName;
		this.parent = parent;
		// Replaces the empty table created above with the caller's own table, so later additions
		// to properties, such as those from inheritStyleProperties, also appear in the caller's
		// table.
		this.properties = attributes;
		addDefaultProperties();
	}
	
	public SvgNode(String elementName, Hashtable attributes, SvgNode parent, int depth)
	{
		properties = new Hashtable();
		defaultProperties = new Hashtable();
		presentationAttrs = new Hashtable();
		namedElements = new Hashtable();
		childNodes = new Hashtable();
		tagName = "";
		textContent = "";
		shapes = new ArrayList();
		pathSegments = new ArrayList();
		points = new ArrayList();
		transformList = new ArrayList();
		gradientStops = new ArrayList();
		commands = new ArrayList();
		styleSheet = StyleSheet.DEFAULT;
		font = null;
		sortIndex = -1;
		textSpans = new ArrayList();
		children = new ArrayList();
		elements = new ArrayList();
		segments = new ArrayList();
		animations = new ArrayList();
		strokeItems = new ArrayList();
		cache = new Hashtable();

		tagName = elementName;
		this.parent = parent;
		this.properties = attributes;
		// Unlike the other constructors, this one sets depth. Elsewhere it stays at the int
		// default of 0.
		this.depth = depth;
		addDefaultProperties();
	}
	
	/**
	 * Determines if the current node has any child nodes.
	 * 
	 * @return True if there are any child nodes; False otherwise.
	 */
	public boolean hasChildNodes()
	{
		if (childNodes.size() > 0)
		{
			return true;
		}

		return false;
	}
	
    /**
     * Applies the default property values that are not set directly or in the style attribute.
     */
	public void inheritStyleProperties()
	{
		boolean hasDefaultFinder = false;
		// The styles are parsed once, before the stroke entry below is added, so that entry never
		// appears in styleSet.
		Hashtable styleSet = parseStyleAttribute(this);

		// A stroke without the related property gets the value "1".
		if (properties.containsKey("stroke") || styleSet.containsKey("stroke"))
		{
			// The property is added only when neither the attributes nor the style declarations
			// already set it. Each lookup uses its own decodeString result.
			if (!properties.containsKey(PropertyNames.decodeString(""))
					&& !styleSet.containsKey(PropertyValues.decodeString("")))
			{
				properties.addItem(PropertyNames.decodeString(""), "1");
			}
		}

		// This loop iterates the keys of defaultProperties while adding to properties, so the
		// table being iterated is not changed.
		for (Iterator en = ((Iterable)defaultProperties.getKeys()).iterator(); en
			.hasNext();)
		{
			Object k = en.next();
			hasDefaultFinder = false;

			// The property is already set directly or through the style attribute.
			if (properties.containsKey(k))
			{
				hasDefaultFinder = true;
			}
			else
			{
				// A style declaration counts only when the node has a "style" attribute. Without
				// one, styleSet is empty anyway.
				if (properties.containsKey("style"))
				{
					if (styleSet.containsKey(k))
					{
						hasDefaultFinder = true;
					}
				}
			}

			if (!hasDefaultFinder)
			{
				// Assign the default value to the property.
				properties.addItem(k, defaultProperties.get(k));
			}
		}
	}
	
	public GlyphPath getFont()
	{
		return font;
	}
	
	public StyleSheet getStyleSheet()
	{
		return styleSheet;
	}
}
