/*
 * Reads paragraph formatting from a PropertyReader into a ParagraphFormat, with run formatting
 * going to a CharacterFormat. readParagraphContent drives the process: it walks child elements,
 * maps each element name to an integer id through KEYWORD_TABLE, and either stores a keyed
 * property directly or hands the reader to a helper. The helpers cover frame layout, borders,
 * spacing, indentation, tabs and numbering, and each one consumes the attributes or children of
 * the current element before control returns to the outer loop. For spacing and run properties,
 * input.isOoml() chooses between two parallel parsers. The class holds no mutable state; the only
 * shared data is the static keyword table.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.OutlineLevel;
import com.zennonex.com.spire.doc.Tab;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.collections.TabCollection;
import com.zennonex.com.spire.doc.documents.ListStyle;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.TabJustification;
import com.zennonex.com.spire.doc.documents.TabLeader;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.interfaces.IParagraphStyle;

import java.util.Iterator;

/**
 * Static-only holder; the private constructor below blocks instantiation, so every entry point is
 * a static method taking the reader and the target format.
 */
public class ParagraphPropertyReader
{
  /**
   * Maps element and attribute names to ids by their position in this array, and every switch in
   * this class branches on those ids. Inserting or removing an entry shifts the ids of all later
   * entries and breaks the case labels, so new names must be appended at the end.
   */
  private static final KeywordTable KEYWORD_TABLE = new KeywordTable(new String[] { 
    StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), 
    StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), "", StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), 
    StringLookupAlt.lookup(""), StringLookup.lookup(""), "", StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), 
    StringLookup.lookup(""), "", StringLookupAlt.lookup(""), StringLookup.lookup(""), "", StringLookupAlt.lookup(""), "", StringLookup.lookup(""), "", StringLookupAlt.lookup(""), 
    "", "", StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), "", StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), 
    StringLookupAlt.lookup(""), "", "", StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), 
    StringLookupAlt.lookup(""), "", "", "", "end", StringLookup.lookup(""), StringLookupAlt.lookup(""), "", StringLookup.lookup(""), StringLookupAlt.lookup(""), 
    StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), "", StringLookup.lookup(""), 
    StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), "", StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), "", StringLookup.lookup(""), 
    StringLookupAlt.lookup(""), "tab", "val", StringLookup.lookup(""), "pos", "top", "", StringLookupAlt.lookup(""), StringLookup.lookup(""), "", 
    StringLookupAlt.lookup(""), StringLookup.lookup(""), StringLookupAlt.lookup(""), StringLookup.lookup(""), "", "", "" });
  
  /**
   * Stores value under key only when it is zero or positive, so a negative reading such as -5
   * leaves whatever value was already set under that key.
   */
  private static void applyNonNegative(ParagraphFormat paraPr, int key, float value)
  {
    if (value >= 0.0F) {
      paraPr.setProperty(key, Float.valueOf(value));
    }
  }
  
  private ParagraphPropertyReader() {}
  
  /**
   * Reads frame and positioning attributes of the current element until hasNext reports no more.
   * Frame flags are applied after the loop, not as they are read.
   */
  public static void readParagraphLayout(PropertyReader xmlInput, ParagraphFormat paraPr)
  {
    // Kept as null until the flags attribute appears, so the post-loop block runs only when the
    // element actually carried that attribute.
    Short frameFlags = null;
    
    // Filled by ids 57/58. Because attribute order is not fixed, it must be captured before the
    // frame flags are resolved.
    String type = StringUtils.EMPTY;
    while (xmlInput.hasNext()) {
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 46: 
        paraPr.setWrapType(ValueParser2.parseWrapType(xmlInput.readString()));
        break;
      case 53: 
      case 54: 
        HorizontalPosition horizontalPosition = ValueParser2.parseHorizontalPosition(xmlInput.readString());
        // A position that parses to None is stored only when the raw string also satisfies the
        // equality check; otherwise the existing position is kept.
        if ((horizontalPosition != HorizontalPosition.None) || ("".equals(xmlInput.readString().toLowerCase()))) {
          paraPr.setHorizontalPosition(horizontalPosition);
        }
        break;
      case 55: 
      case 56: 
        VerticalPosition verticalPosition = ValueParser2.parseVerticalPosition(xmlInput.readString());
        if ((verticalPosition != VerticalPosition.None) || ("".equals(xmlInput.readString().toLowerCase()))) {
          paraPr.setVerticalPosition(verticalPosition);
        }
        break;
      case 47: 
      case 48: 
        String value = xmlInput.readString();
        // Null or empty anchor strings are ignored, so the frame keeps its current horizontal
        // anchor.
        if ((value != null) && (!"".equals(value))) {
          paraPr.getFrame().setHorizontalAnchor(ValueParser2.parseHorizontalAnchor(value));
        }
        break;
      case 49: 
      case 50: 
        String value1 = xmlInput.readString();
        if ((value1 != null) && (!"".equals(value1))) {
          paraPr.getFrame().setVerticalAnchor(ValueParser2.parseVerticalAnchor(value1));
        }
        break;
      case 57: 
      case 58: 
        // The same string is stored in type and also parsed as the height rule. The post-loop
        // block then compares type against a lookup string.
        type = xmlInput.readString();
        paraPr.setHeightRule(ValueParser2.parseHeightRule(xmlInput.readString()));
        break;
      case 51: 
        // The int is narrowed to short, so an input outside the short range wraps; 40000 becomes
        // -25536.
        paraPr.setFrameX((short)xmlInput.readInt());
        break;
      case 52: 
        paraPr.setFrameY((short)xmlInput.readInt());
        break;
      case 37: 
      case 38: 
        paraPr.setDropCap(ValueParser2.parseDropCap(xmlInput.readString()));
        break;
      case 39: 
        paraPr.setKeepLines(xmlInput.readFlag());
        break;
      case 59: 
        paraPr.getFrame().setProperty(5, xmlInput.readNumber());
        break;
      case 60: 
        paraPr.getFrame().setProperty(6, xmlInput.readNumber());
        break;
      case 40: 
        paraPr.setStyleIndex((short)xmlInput.readInt());
        break;
      case 41: 
        // Only recorded here. The final flag value depends on type, which may come later in the
        // attribute list.
        frameFlags = Short.valueOf((short)xmlInput.readInt());
        break;
      case 42: 
      case 43: 
        paraPr.setNumId((short)xmlInput.readInt());
        break;
      case 44: 
      case 45: 
        paraPr.setNumLevel((short)xmlInput.readInt());
      }
    }
    // Resolves the deferred frame flags now that every attribute, including type, has been read.
    if (frameFlags != null)
    {
      String type2 = StringLookupAlt.lookup("");
      if (type2.equals(type)) {
        paraPr.setFrameFlags(frameFlags.shortValue());
      } else {
        // When type does not match, the top bit is set on top of the read flags; 3 becomes 0x8003,
        // which is -32765 as a short.
        paraPr.setFrameFlags((short)(frameFlags.shortValue() | 0x8000));
      }
      // A missing type or an Auto height rule is upgraded to AtLeast, but only when frame flags
      // were present.
      if ((StringUtils.isEmpty(type)) || (paraPr.getHeightRule() == HeightRule.Auto)) {
        paraPr.setHeightRule(HeightRule.AtLeast);
      }
    }
  }
  
  /**
   * Reads border children while the reader stays inside the borders element. Ids 61, 63, 95, 96,
   * 97 and 98 feed the left, right, top, bottom, horizontal and vertical borders in that order.
   */
  public static void readBorders(PropertyReader xmlInput, ParagraphFormat paraPr)
  {
    while (xmlInput.isElement(StringLookup.lookup(""))) {
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 61: 
        xmlInput.readBorder(paraPr.getBorders().getLeft());
        break;
      case 63: 
        xmlInput.readBorder(paraPr.getBorders().getRight());
        break;
      case 95: 
        xmlInput.readBorder(paraPr.getBorders().getTop());
        break;
      case 96: 
        xmlInput.readBorder(paraPr.getBorders().getBottom());
        break;
      case 97: 
        xmlInput.readBorder(paraPr.getBorders().getHorizontal());
        break;
      case 98: 
        xmlInput.readBorder(paraPr.getBorders().getVertical());
      }
    }
    // Stores the borders object under key 20 after the loop, so the format records the borders
    // property even when no child border was read.
    paraPr.setProperty(20, paraPr.getBorders());
  }
  
  /**
   * Spacing parser for the non-OOML path. Values are read with a factor argument of 20 or 100
   * depending on the attribute, and Float.MAX_VALUE is treated as "no value".
   */
  public static void readSpacing(PropertyReader xmlInput, ParagraphFormat paraPr)
  {
    while (xmlInput.hasNext()) {
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 78: 
        float value = xmlInput.readFloat(20.0F);
        // The Float.MAX_VALUE check skips attributes that produced no number; applyNonNegative
        // then also drops negative spacing.
        if (value != Float.MAX_VALUE) {
          applyNonNegative(paraPr, 1200, value);
        }
        break;
      case 83: 
        float value2 = xmlInput.readFloat(20.0F);
        if (value2 != Float.MAX_VALUE) {
          applyNonNegative(paraPr, 1220, value2);
        }
        break;
      case 79: 
      case 80: 
        float value1 = xmlInput.readFloat(100.0F);
        if (value1 != Float.MAX_VALUE) {
          paraPr.setProperty(1205, Float.valueOf(value1));
        }
        break;
      case 81: 
      case 82: 
        paraPr.setProperty(1210, xmlInput.readNumber());
        break;
      case 84: 
      case 85: 
        float value3 = xmlInput.readFloat(100.0F);
        if (value3 != Float.MAX_VALUE) {
          paraPr.setProperty(1225, Float.valueOf(value3));
        }
        break;
      case 86: 
      case 87: 
        paraPr.setProperty(1230, xmlInput.readNumber());
        break;
      case 88: 
        float value4 = xmlInput.readFloat(20.0F);
        if (value4 != Float.MAX_VALUE) {
          // The absolute value is stored, so a reading of -240 sets a line spacing of 240.
          paraPr.setLineSpacing(Math.abs(value4));
        }
        break;
      case 89: 
      case 90: 
        paraPr.setLineSpacingRule(ValueParser2.parseLineSpacingRule(xmlInput.readString()));
      }
    }
  }
  
  /**
   * Indentation parser that reads raw float values. Some ids are divided by 5 before storing, and
   * the hanging form is stored as a negative first-line value under key 1170.
   */
  public static void readIndentation(PropertyReader xmlInput, ParagraphFormat paraPr, boolean isOoml)
  {
    while (xmlInput.hasNext())
    {
      float value3;
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 61: 
      case 62: 
        float value = xmlInput.readFloatValue();
        if (value != Float.MAX_VALUE) {
          paraPr.setProperty(1160, Float.valueOf(value));
        }
        break;
      case 63: 
      case 64: 
        float value2 = xmlInput.readFloatValue();
        if (value2 != Float.MAX_VALUE) {
          paraPr.setProperty(1150, Float.valueOf(value2));
        }
        break;
      case 65: 
      case 66: 
        value3 = xmlInput.readFloatValue();
        if (value3 != Float.MAX_VALUE) {
          paraPr.setProperty(1170, Float.valueOf(value3));
        }
        break;
      case 67: 
        value3 = xmlInput.readFloatValue();
        if (value3 != Float.MAX_VALUE) {
          // The hanging amount shares key 1170 with the first-line indent but is negated; 360 is
          // stored as -360.
          paraPr.setProperty(1170, Float.valueOf(-value3));
        }
        break;
      case 68: 
      case 69: 
      case 70: 
        float value4 = xmlInput.readFloatValue();
        if (value4 != Float.MAX_VALUE) {
          // Scaled down by 5 before storing, so a reading of 300 becomes 60. Ids 71–77 below use
          // the same scaling.
          paraPr.setProperty(1165, Float.valueOf(value4 / 5.0F));
        }
        break;
      case 71: 
      case 72: 
      case 73: 
        float value5 = xmlInput.readFloatValue();
        if (value5 != Float.MAX_VALUE) {
          paraPr.setProperty(1155, Float.valueOf(value5 / 5.0F));
        }
        break;
      case 74: 
        float value6 = xmlInput.readFloatValue();
        if (value6 != Float.MAX_VALUE) {
          paraPr.setProperty(1175, Float.valueOf(value6 / 5.0F));
        }
        break;
      case 75: 
        float value7 = xmlInput.readFloatValue();
        if (value7 != Float.MAX_VALUE) {
          paraPr.setProperty(1175, Float.valueOf(value7 / 5.0F));
        }
        break;
      case 76: 
      case 77: 
        float value8 = xmlInput.readFloatValue();
        if (value8 != Float.MAX_VALUE) {
          paraPr.setProperty(1175, Float.valueOf(-(value8 / 5.0F)));
        }
        break;
      }
    }
  }
  
  /**
   * Main paragraph property loop. Each child element id either sets a keyed property, calls a
   * helper that consumes that element, or falls through to run-property parsing. Returns true only
   * when an id-32 list element was read.
   */
  public static boolean readParagraphContent(DocumentReader input, ParagraphFormat paraPr, CharacterFormat runPr)
  {
    boolean hasContent = false;
    input.getDocument();
    PropertyReader xmlInput = input.getPropertyReader();
    // Runs while the reader remains inside the current element; each helper must advance the
    // reader, or this loop would see the same element again.
    while (xmlInput.isElement("")) {
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 15: 
        paraPr.setProperty(1080, xmlInput.readDecimal());
        break;
      case 14: 
        paraPr.setProperty(1070, xmlInput.readDecimal());
        break;
      case 29: 
        paraPr.setProperty(1510, ValueParser2.parseTextAlignment(xmlInput.readValue()));
        break;
      case 20: 
        paraPr.setProperty(1560, xmlInput.readDecimal());
        break;
      case 5: 
        paraPr.setProperty(1470, xmlInput.readDecimal());
        break;
      case 18: 
        paraPr.setProperty(1240, xmlInput.readDecimal());
        break;
      case 16: 
        paraPr.setProperty(1090, xmlInput.readDecimal());
        break;
      case 1: 
        paraPr.setProperty(1050, xmlInput.readDecimal());
        break;
      case 17: 
        paraPr.setProperty(1100, xmlInput.readDecimal());
        break;
      case 19: 
        paraPr.setProperty(1250, xmlInput.readDecimal());
        break;
      case 21: 
        paraPr.setProperty(1270, xmlInput.readDecimal());
        break;
      case 3: 
        paraPr.setProperty(1060, xmlInput.readDecimal());
        break;
      case 2: 
        paraPr.setProperty(1040, xmlInput.readDecimal());
        break;
      case 22: 
        paraPr.setProperty(1260, xmlInput.readDecimal());
        break;
      case 8: 
      case 9: 
        paraPr.setProperty(1130, xmlInput.readDecimal());
        break;
      case 13: 
        paraPr.setProperty(1410, xmlInput.readDecimal());
        break;
      case 4: 
        readParagraphLayout(xmlInput, paraPr);
        break;
      case 6: 
      case 7: 
        readNumbering(input, paraPr);
        break;
      case 0: 
        // Whitespace is trimmed first, and an empty or blank id leaves the style untouched.
        String id = StringUtils.trim(xmlInput.readValue());
        if (!StringUtils.isEmpty(id))
        {
          // Resolves the textual style id to a numeric index, which is stored under key 1000 and
          // used to fetch the style object below.
          int styleId = input.resolveStyleId(id, 0);
          paraPr.setProperty(1000, Integer.valueOf(styleId));
          IParagraphStyle st;
          // Applies the style only when the owner is a Paragraph and the index resolves to a
          // paragraph style. For other owners, just key 1000 is recorded.
          if ((TypeCasts.cast(paraPr.getOwner(), Paragraph.class) != null) && (null != (st = TypeCasts.cast(paraPr.getOwner().getDocument().getStyles().getByIndex(styleId, false), IParagraphStyle.class)))) {
            // Without direct formatting the style is linked to the paragraph. With it, the style's
            // paragraph values are copied into paraPr instead.
            if (!input.directFormatting) {
              TypeCasts.cast(paraPr.getOwner(), Paragraph.class).setStyle(st);
            } else {
              paraPr.applyFormat(st.getParagraphFormat());
            }
          }
        }
        break;
      case 12: 
        readTabs(xmlInput, paraPr);
        break;
      case 30: 
        int level2 = xmlInput.readIntValue();
        // Levels 0–9 map through fromIndex; anything else, such as -1 or 12, becomes Body.
        paraPr.setProperty(1280, (level2 < 0) || (level2 > 9) ? OutlineLevel.Body : OutlineLevel.fromIndex(level2));
        break;
      case 11: 
        xmlInput.readInto(paraPr.getParagraphInfo());
        break;
      case 10: 
        readBorders(xmlInput, paraPr);
        break;
      case 28: 
        String value = xmlInput.readValue();
        paraPr.setProperty(1480, ValueParser1.parse(value));
        break;
      case 23: 
        // The spacing element is parsed by readSpacing for the non-OOML path and by readSpacingAlt
        // otherwise, because the two paths scale values differently.
        if (!input.isOoml()) {
          readSpacing(xmlInput, paraPr);
        } else {
          readSpacingAlt(xmlInput, paraPr, true);
        }
        break;
      case 24: 
        readIndentationAlt(xmlInput, paraPr);
        break;
      case 25: 
        paraPr.setProperty(1022, xmlInput.readDecimal());
        break;
      case 26: 
        paraPr.setProperty(1660, xmlInput.readDecimal());
        break;
      case 27: 
        paraPr.setProperty(1020, ValueParser2.parseHorizontalAlignment(xmlInput.readValue()));
        break;
      case 31: 
        if (!input.isOoml()) {
          RunPropertyParser.parseRunProperties(input, runPr);
        } else {
          RunPropertyParserAlt.readStart(input, runPr);
        }
        break;
      case 35: 
        paraPr.setProperty(1145, xmlInput.readDecimal());
        break;
      case 32: 
        // Casts the reader's current object to Paragraph, so this branch expects the current
        // object to be a paragraph whenever id 32 appears.
        Paragraph paragraph = (Paragraph)input.getCurrentObject();
        ParagraphListReader.read(input, paragraph.getListInfo());
        // This is the only place that makes the method return true.
        hasContent = true;
        break;
      case 106: 
        RunReader.read(input, runPr);
        break;
      case 34: 
        ElementReader.read(input, paraPr, runPr);
        break;
      case 33: 
        FieldParser.readField(input, paraPr, runPr, new PropertyCursor(xmlInput));
        break;
      case 36: 
        String flags = xmlInput.readValue();
        if (!StringUtils.isEmpty(flags)) {
          // Non-empty text is parsed as an integer with style argument 7 and the current culture
          // before being stored as the text flow.
          paraPr.setTextFlow(IntParser.parse(flags, 7, CultureComparer.getCurrent()));
        }
        break;
      // Any name not matched above, including ids absent from the table, is treated as a run
      // property and written into runPr.
      default: 
        if (!input.isOoml()) {
          RunPropertyParser.applyProperty(input, runPr);
        } else {
          RunPropertyParserAlt.readOther(input, runPr);
        }
        break;
      }
    }
    return hasContent;
  }
  
  /**
   * Indentation parser used by readParagraphContent. It reads with factors 20 and 100 instead of
   * dividing by 5, and tracks whether a hanging value was just seen.
   */
  public static void readIndentationAlt(PropertyReader xmlInput, ParagraphFormat paraPr)
  {
    // Set by a hanging value (id 67) so that an immediately following first-line value (65/66)
    // does not overwrite it. The flag is cleared after that one check.
    boolean hanging = false;
    while (xmlInput.hasNext()) {
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 61: 
      case 62: 
        float value = xmlInput.readFloat(20.0F);
        if (value != Float.MAX_VALUE) {
          paraPr.setProperty(1160, Float.valueOf(value));
        }
        break;
      case 63: 
      case 64: 
        float value2 = xmlInput.readFloat(20.0F);
        if (value2 != Float.MAX_VALUE) {
          paraPr.setProperty(1150, Float.valueOf(value2));
        }
        break;
      case 65: 
      case 66: 
        float value3 = xmlInput.readFloat(20.0F);
        if ((!hanging) && (value3 != Float.MAX_VALUE)) {
          paraPr.setProperty(1170, Float.valueOf(value3));
        }
        hanging = false;
        break;
      case 67: 
        float value4 = xmlInput.readFloat(20.0F);
        if (value4 != Float.MAX_VALUE) {
          paraPr.setProperty(1170, Float.valueOf(-value4));
        }
        hanging = true;
        break;
      case 68: 
      case 69: 
      case 70: 
        // Character-unit style values here are stored as read with factor 100. Ids 68–77 are not
        // divided, unlike readIndentation.
        float value5 = xmlInput.readFloat(100.0F);
        if (value5 != Float.MAX_VALUE) {
          paraPr.setProperty(1165, Float.valueOf(value5));
        }
        break;
      case 71: 
      case 72: 
      case 73: 
        float value6 = xmlInput.readFloat(100.0F);
        if (value6 != Float.MAX_VALUE) {
          paraPr.setProperty(1155, Float.valueOf(value6));
        }
        break;
      case 74: 
      case 75: 
        float value7 = xmlInput.readFloat(100.0F);
        if (value7 != Float.MAX_VALUE) {
          paraPr.setProperty(1175, Float.valueOf(value7));
        }
        break;
      case 76: 
      case 77: 
        float value8 = xmlInput.readFloat(100.0F);
        if (value8 != Float.MAX_VALUE) {
          // Ids 76/77 are stored negated under the same key as 74/75, so 200 becomes -200.
          paraPr.setProperty(1175, Float.valueOf(-value8));
        }
        break;
      }
    }
  }
  
  /**
   * Reads each tab child (id 91) while inside the tabs element and creates or updates one Tab in
   * the paragraph's collection per child.
   */
  public static void readTabs(PropertyReader xmlInput, ParagraphFormat paraPr)
  {
    TabCollection tabs = paraPr.getTabs();
    while (xmlInput.isElement(StringLookupAlt.lookup(""))) {
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 91: 
        Tab tab = null;
        
        // Defaults apply when an attribute is absent: justification Clear, no leader, position 0,
        // flags 0.
        TabJustification tabJustification = TabJustification.Clear;
        
        TabLeader tabLeader = TabLeader.No_Leader;
        float pos = 0.0F;
        int flags = 0;
        while (xmlInput.hasNext()) {
          switch (KEYWORD_TABLE.getId(xmlInput.getName()))
          {
          case 93: 
            tabLeader = ValueParser2.parseTabLeader(xmlInput.readString());
            break;
          case 94: 
            // The same attribute is read twice, once as a float for the position and once as an
            // int for the tab flags.
            pos = xmlInput.readFloatValue();
            flags = xmlInput.readInt();
            break;
          case 92: 
            tabJustification = ValueParser2.parseTabJustification(xmlInput.readString());
          }
        }
        if (pos != Float.MAX_VALUE)
        {
          // reuse an existing tab at the same position
          Tab existingTab = null;
          // Matching is by exact float equality with the stored position. For example, 720.0
          // matches only a tab already stored at exactly 720.0.
          Iterator iterator = tabs.iterator();
          while (iterator.hasNext()) {
            Tab t = (Tab)iterator.next();
            if (t.getPosition() == pos)
            {
              tab = existingTab = t;
              break;
            }
          }
          if (existingTab == null) {
            tab = tabs.addTab();
          }
          // A Clear entry sets the Clear justification together with the flags; other
          // justifications get only the flags here and have their justification set after this
          // block.
          if (tabJustification == TabJustification.Clear)
          {
            tab.setJustification(tabJustification);
            tab.setTabFlags(flags);
          }
          else
          {
            tab.setTabFlags(flags);
          }
        }
        if (tabJustification != TabJustification.Clear) {
          tab.setJustification(tabJustification);
        }
        // The leader is written in every case, so an absent leader attribute resets an existing
        // tab to No_Leader.
        tab.setTabLeader(tabLeader);
      }
    }
  }
  
  /**
   * Spacing parser for the OOML path. Values are read raw, some ids are divided by 5, and an
   * out-of-range line spacing suppresses a later line-spacing rule.
   */
  public static void readSpacingAlt(PropertyReader xmlInput, ParagraphFormat paraPr, boolean isOoml)
  {
    boolean inv = false;
    while (xmlInput.hasNext()) {
      switch (KEYWORD_TABLE.getId(xmlInput.getName()))
      {
      case 78: 
        float value = xmlInput.readFloatValue();
        if (value != Float.MAX_VALUE) {
          applyNonNegative(paraPr, 1200, value);
        }
        break;
      case 83: 
        float value2 = xmlInput.readFloatValue();
        if (value2 != Float.MAX_VALUE) {
          applyNonNegative(paraPr, 1220, value2);
        }
        break;
      case 79: 
        float value1 = xmlInput.readFloatValue();
        if (value1 != Float.MAX_VALUE) {
          // Id 79 is scaled by 5 while id 80 is stored as read; 600 under id 79 becomes 120. Ids
          // 84 and 85 follow the same pattern for key 1225.
          paraPr.setProperty(1205, Float.valueOf(value1 / 5.0F));
        }
        break;
      case 80: 
        float value11 = xmlInput.readFloatValue();
        if (value11 != Float.MAX_VALUE) {
          paraPr.setProperty(1205, Float.valueOf(value11));
        }
        break;
      case 81: 
      case 82: 
        paraPr.setProperty(1210, xmlInput.readNumber());
        break;
      case 84: 
        float value3 = xmlInput.readFloatValue();
        if (value3 != Float.MAX_VALUE) {
          paraPr.setProperty(1225, Float.valueOf(value3 / 5.0F));
        }
        break;
      case 85: 
        float value33 = xmlInput.readFloatValue();
        if (value33 != Float.MAX_VALUE) {
          paraPr.setProperty(1225, Float.valueOf(value33));
        }
        break;
      case 86: 
      case 87: 
        paraPr.setProperty(1230, xmlInput.readNumber());
        break;
      case 88: 
        float value4 = xmlInput.readFloatValue();
        // Only 0–1584 is accepted. A reading such as 2000 leaves the line spacing unchanged and
        // sets inv.
        if ((value4 >= 0.0F) && (value4 <= 1584.0F)) {
          paraPr.setLineSpacing(Math.abs(value4));
        } else {
          inv = true;
        }
        break;
      case 89: 
      case 90: 
        // The rule is skipped only if the invalid spacing was met earlier in attribute order; a
        // rule read before the spacing is still applied.
        if (!inv) {
          paraPr.setLineSpacingRule(ValueParser2.parseLineSpacingRule(xmlInput.readString()));
        }
        break;
      }
    }
  }
  
  /**
   * Reads numbering children of the current element into paraPr keys 1110 and 1120, and mirrors
   * them onto the owner's ListFormat when one can be found.
   */
  public static void readNumbering(DocumentReader input, ParagraphFormat paraPr)
  {
    PropertyReader reader = input.getPropertyReader();
    // The element name is captured before the loop so isElement(name) bounds the walk to this
    // numbering element's children.
    String name = reader.getName();
    
    // Chosen by owner type: Paragraph and ParagraphStyle owners use the root's inner ListFormat
    // when formatting is direct, and ListStyleHolder uses its own. Any other owner type returns
    // before anything is read.
    ListFormat listFormat = null;
    if ((paraPr.getOwner() instanceof Paragraph))
    {
      if (input.directFormatting) {
        listFormat = TypeCasts.cast(TypeCasts.cast(paraPr.getOwner(), Paragraph.class).getListFormat().getRoot().getInner(), ListFormat.class);
      } else {
        listFormat = TypeCasts.cast(paraPr.getOwner(), Paragraph.class).getListFormat();
      }
    }
    else if ((paraPr.getOwner() instanceof ParagraphStyle))
    {
      if (input.directFormatting) {
        listFormat = TypeCasts.cast(TypeCasts.cast(paraPr.getOwner(), ParagraphStyle.class).getListFormat().getRoot().getInner(), ListFormat.class);
      } else {
        listFormat = TypeCasts.cast(paraPr.getOwner(), ParagraphStyle.class).getListFormat();
      }
    }
    else
    {
      if (!(paraPr.getOwner() instanceof ListStyleHolder)) {
        return;
      }
      listFormat = TypeCasts.cast(paraPr.getOwner(), ListStyleHolder.class).getListFormat();
    }
    while (reader.isElement(name)) {
      switch (KEYWORD_TABLE.getId(reader.getName()))
      {
      case 99: 
        int lvl = reader.readIntValue();
        // Negative levels are wrapped as unsigned bytes and then capped at 8; -1 becomes 255 and
        // then 8, while 3 stays 3.
        if (lvl < 0) {
          lvl = 256 + lvl;
        }
        if (lvl > 8) {
          lvl = 8;
        }
        paraPr.setProperty(1110, Integer.valueOf(lvl));
        if (listFormat != null) {
          listFormat.setListLevelNumber(lvl);
        }
        break;
      case 100: 
      case 101: 
        int id = reader.readIntValue();
        paraPr.setProperty(1120, Integer.valueOf(id));
        if (listFormat != null)
        {
          String key = Integer.toString(id);
          // Id 0 means continue the previous list; no style is applied and no override is looked
          // up.
          if (id == 0) {
            listFormat.setContinuePrevious(true);
          } else if (input.getStyleMap().containsKey(key))
          {
            String name1 = (String)input.getStyleMap().get_Item(key);
            ListStyle thisListStyle = input.getDocument().getListStyles().findByName(name1);
            // Follows the style map one or two steps: the list style's parent name maps to
            // parentName, and if parentName is itself a key, its mapped value replaces name1.
            if ((input.getStyleMap() != null) && (thisListStyle.getParentName() != null) && (!StringUtils.equalsNullable(thisListStyle.getParentName(), "")) && (input.getStyleMap().containsKey(thisListStyle.getParentName()))) {
              String parentName = (String)input.getStyleMap().get_Item(thisListStyle.getParentName());
              if (input.getStyleMap().containsKey(parentName)) {
                name1 = (String)input.getStyleMap().get_Item(parentName);
              }
            }
            if (name1 != null) {
              listFormat.applyStyle(name1);
            }
            // A list override recorded for this id sets the override name, after the style is
            // applied.
            if (input.getListOverrides().containsKey(id)) {
              listFormat.setOverrideName((String)input.getListOverrides().get(id));
            }
          }
        }
        break;
      // These ids are left without reading or skipping; every other unmatched child is skipped
      // through reader.skip().
      case 34: 
      case 102: 
      case 103: 
      case 104: 
      case 105: 
        break;
      default: 
        reader.skip();
      }
    }
  }
}
