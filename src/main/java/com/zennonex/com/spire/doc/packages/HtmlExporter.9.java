package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListPatternType;
import com.zennonex.com.spire.doc.documents.ListStyle;
import com.zennonex.com.spire.doc.documents.ListType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.SectionBreakType;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

public class HtmlExporter {
   private HtmlWriter writer;
   private boolean inBody;

   private Paragraph currentParagraph;
   private ParagraphStyle defaultParagraphStyle;
   private boolean exportCss;
   private Dictionary<String, String> attributeMap;

   private boolean hasBullet;
   private String bulletText;
   private int sectionIndex;

   private Dictionary<Integer, Footnote> footnotes;
   private boolean ePubMode;

   private void computeListIndents(Paragraph para, float[] marginLeft, float[] textIndent)
   {
      if (!para.getListFormat().isNoList() && (!para.hasTextRuns() || !StringHelper.isEmpty(para.getText()))) //if it has list
      {
          ListFormat listFormat = new ListFormat(para); //resulting List format with all properties resolved
          listFormat.copyFrom(para.getListFormat());

          ParagraphStyle paraStyle = Types.cast(para.getStyle(), ParagraphStyle.class); //passed style till we find where to get the list explicitly set
          ParagraphStyle currentStyle = paraStyle;

          while (currentStyle != null)
          {
              if (!currentStyle.getListFormat().isNoList() 
                      && (currentStyle.getListFormat().getCurrentListStyle() == null || currentStyle.getListFormat().getCurrentListLevel() == null 
                              || StringHelper.equalsNullable(currentStyle.getStyleId(),currentStyle.getListFormat().getCurrentListLevel().getLinkedStyleId())))
              {
                  listFormat.copyFrom(currentStyle.getListFormat()); //inherit list data by listlevel pointer
              }
              else if (currentStyle.getListFormat().isNoList() || currentStyle.getListFormat().hasKey(0) || listFormat.hasKey(0)
                          || currentStyle.getListFormat().getCurrentListStyle() == null
                          || StringHelper.equalsNullable(currentStyle.getStyleId(),currentStyle.getListFormat().getCurrentListLevel().getLinkedStyleId())) {
                  break;
              }
              else {
                  boolean found = false;
                  for (ListLevel itemLevel : currentStyle.getListFormat().getCurrentListStyle().getLevels()) {
                      if (StringHelper.equalsNullable(currentStyle.getStyleId(),itemLevel.getLinkedStyleId()))
                      {
                          found = true;
                          listFormat.copyFrom(currentStyle.getListFormat()); //inherit list data by listlevel pointer
                          listFormat.setListLevelNumber(currentStyle.getListFormat().getCurrentListStyle().getLevels().indexOf(itemLevel));
                          break;
                      }
                  }
                  if (!found)
                  {
                      break;
                  }
              }

              currentStyle = currentStyle.getBaseStyle();
          }

          //paragraph dont have styles with list
          if (listFormat == null 
                  || listFormat.getCurrentListStyle() == null) {
              return;
          }

          ListStyle listStyle = listFormat.getCurrentListStyle();

          int levelNumber = 0;
          if (listFormat.hasKey(0))
          {
              levelNumber = listFormat.getListLevelNumber();
          }

          ListLevel defLevel = (listStyle.getLevels().getCount() > 0) ? listStyle.getNearLevel(levelNumber) : null;
          if (defLevel == null)
          {
              listFormat.close();
              return;
          }

          ListTable docList = null;

          if (listFormat.getListStyleName() != null && listFormat.getListStyleName().length() > 0)
          {
              docList = Types.cast(para.getDocument(), Document.class).getListStyles().findByName(listFormat.getListStyleName());
          }
          if (docList != null && docList.getOverrides().hasOverride(levelNumber) && docList.getOverrides().getOverride(levelNumber).isLevelDefined()) {
              defLevel = docList.getOverrides().getOverride(levelNumber).getLevel();
          }


          if (listStyle.getListType() != ListType.Numbered && listStyle.getListType() != ListType.Bulleted)
          {
              listFormat.close();
              return;
          }

          if (defLevel.getParagraphFormat().hasKey(1160 /*LeftIndent*/)) {
              marginLeft[0] = defLevel.getParagraphFormat().getLeftIndent();
          }

          if (para.getListFormat().getListType() == ListType.No_List
                  && (paraStyle.getParagraphFormat().hasKey(1160 /*LeftIndent*/)
                      ||(paraStyle.getParagraphFormat().getLeftIndent() != 0 && paraStyle.getParagraphFormat().getLeftIndent() != defLevel.getParagraphFormat().getLeftIndent()))) {
              marginLeft[0] = paraStyle.getParagraphFormat().getLeftIndent();
          } else if (para.getListFormat().getListType() != ListType.No_List && !para.getListFormat().hasKey(1)
                  && paraStyle.getListFormat().hasKey(1)
                  && (paraStyle.getParagraphFormat().hasKey(1160 /*LeftIndent*/)
                          || !defLevel.getParagraphFormat().hasKey(1160 /*LeftIndent*/))) {
              marginLeft[0] = paraStyle.getParagraphFormat().getLeftIndent();
          } else if (para.getListFormat().getListType() != ListType.No_List && para.getListFormat().hasKey(1)
                  && !paraStyle.getListFormat().hasKey(1)
                  && paraStyle.getParagraphFormat().hasKey(1160 /*LeftIndent*/)
                  && !defLevel.getParagraphFormat().hasKey(1160 /*LeftIndent*/)) {
              marginLeft[0] = paraStyle.getParagraphFormat().getLeftIndent();
          }


          if (para.getFormat().hasKey(1160 /*LeftIndent*/)) {
              marginLeft[0] = para.getFormat().getLeftIndent();
          }

          if (defLevel.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/)) {
              textIndent[0] = defLevel.getParagraphFormat().getFirstLineIndent();
          }

          if (para.getListFormat().getListType() == ListType.No_List
                      && (paraStyle.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/)
                      || (paraStyle.getParagraphFormat().getFirstLineIndent() != 0 && paraStyle.getParagraphFormat().getFirstLineIndent() != defLevel.getParagraphFormat().getFirstLineIndent()))) {
              textIndent[0] = paraStyle.getParagraphFormat().getFirstLineIndent();
          } else if (para.getListFormat().getListType() != ListType.No_List && !para.getListFormat().hasKey(1) && paraStyle.getListFormat().hasKey(1) &&
                  (paraStyle.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/) || !defLevel.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/))) {
              textIndent[0] = paraStyle.getParagraphFormat().getFirstLineIndent();
          }

          if (para.getFormat().hasKey(1170 /*FirstLineIndent*/)) {
              textIndent[0] = para.getFormat().getFirstLineIndent();
          }


          if (textIndent[0] < 0 && marginLeft[0] == 0) {
              if (!para.getFormat().hasProperty(1160 /*LeftIndent*/) && !paraStyle.getParagraphFormat().hasProperty(1160 /*LeftIndent*/)) {
                  marginLeft[0] = Math.abs(textIndent[0]);
              }
          }
          listFormat.close();
      }
   }

   private void writeSection(Section sec)
   {
      boolean withHf = sec.getDocument().getHtmlExportOptions().hasHeadersFooters();
      writer.writeStartTag(LiteralTable.get(""));
      writer.writeAttribute("class", Labels.get("") + Integer.toString(sec.getIndex()));

      if (sec.getPreviousSibling() != null && sec.getBreakCode() == SectionBreakType.New_Page) {
          writer.writeAttribute("style", LiteralTable.get(""));
      }

      if (withHf && exportCss)
      {
          if (ePubMode && !isInlineStyles()) {
              writer.writeStartTag(Labels.get(""));
              writer.writeAttribute("style", LiteralTable.get(""));
          } else {
              writer.writeStartTag(Labels.get(""));
              writer.writeAttribute("style", StringHelper.format(LiteralTable.get(""),sec.getPageSetup().getMargins().getTop()));
          }

          if (sec.getPageSetup().getDifferentFirstPageHeaderFooter())
          {
              for(BodyRegion bodyItem : sec.getHeadersFooters().getFirstPageHeader().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          else
          {
              for(BodyRegion bodyItem : sec.getHeadersFooters().getOddHeader().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          writer.writeEndTag();
      }

      for(BodyRegion bodyItem : sec.getBody().getItems())
      {
          writeBodyRegion(bodyItem);
      }

      if (withHf && sec.getNextSibling() == null)
      {
          Section footSect = sec.getDocument().getSections().get(0);
          if (ePubMode) {
              writer.writeStartTag(Labels.get(""));
              if (!isInlineStyles()) {
                  writer.writeAttribute("style", LiteralTable.get(""));
              }
          }
          if (footSect.getPageSetup().getDifferentFirstPageHeaderFooter())
          {
              for(BodyRegion bodyItem : footSect.getHeadersFooters().getFirstPageFooter().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          else
          {
              for(BodyRegion bodyItem : footSect.getHeadersFooters().getOddFooter().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          if (ePubMode) {
              writer.writeEndTag();
          }
      }
      writer.writeEndTag();

      exportCss = false;
   }

   private void writeCellBorders(Borders cellBorders, Borders rowBorders, StringBuilder sb, TableCell ownerCell)
   {
      Border tableBorder;

      tableBorder = getBorderForSide(rowBorders,ownerCell,"top");
      appendCellBorder(cellBorders.getTop(), tableBorder, sb, "top");

      tableBorder = getBorderForSide(rowBorders,ownerCell,"left");
      appendCellBorder(cellBorders.getLeft(), tableBorder, sb, "left");

      tableBorder = getBorderForSide(rowBorders,ownerCell,"right");
      if (ownerCell.getCellFormat().getHorizontalMerge() == CellMerge.Start)
      {
          appendCellBorder(getMergedRightBorder(ownerCell), tableBorder, sb, "right");
      }
      else
      {
          appendCellBorder(cellBorders.getRight(), tableBorder, sb, "right");
      }

      tableBorder = getBorderForSide(rowBorders,ownerCell,"bottom");
      if (ownerCell.getCellFormat().getVerticalMerge() == CellMerge.Start)
      {
          appendCellBorder(resolveCellBottomBorder(ownerCell), tableBorder, sb, "bottom");
      }
      else
      {
          appendCellBorder(cellBorders.getBottom(), tableBorder, sb, "bottom");
      }
   }

   private void writeListLabel(ListFormat listFormat, int startAt)
   {
      String style = getCharacterStyle(listFormat.getCurrentListLevel().getCharacterFormat());
      writer.writeStartTag("span");
      writer.writeAttribute("style", style);

      String label;
      if (listFormat.getCurrentListLevel().getPatternType() == ListPatternType.Bullet && !StringHelper.isEmpty(listFormat.getCurrentListLevel().getBulletCharacter())) {
          if ("symbol".equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase())
                 || Labels.get("").equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase())) {
              label = LiteralTable.get("") + Byte.toString((byte) listFormat.getCurrentListLevel().getBulletCharacter().charAt(0)) + ";";
          } else {
              label = listFormat.getCurrentListLevel().getBulletCharacter();
          }
          writer.writeText(label);
      }
      else if (hasBullet)
      {
          writer.writeText(bulletText);
      }
      else
      {
          label = formatListNumber(listFormat.getCurrentListLevel().getPatternType(), startAt);
          writer.writeText(label);
      }
      if (!hasBullet && listFormat.getCurrentListLevel().getNumberSufix() != null)
      {
          label = listFormat.getCurrentListLevel().getNumberSufix().toString();
          writer.writeText(label);
      }

      writer.writeEndTag();
      writeListIndent(listFormat);
   }

   private String writeStyles(Document doc)
   {
      StringBuilder cssWriter = new StringBuilder();

      // write embedded fonts
      if (doc.getHtmlExportOptions().getEPubExportFont() && doc.getHtmlExportOptions().getEmbeddedFonts() != null) {
          for (String line : doc.getHtmlExportOptions().getEmbeddedFonts()) {
              appendLine(cssWriter, line);
          }
      }

      appendLine(cssWriter, Labels.get(""));

      if (doc.getDefaultSpacing() != null)
      {
          String line = LiteralTable.get("") +
                  StringHelper.format(Labels.get(""),doc.getDefaultSpacing().getBeforeSpacing(), doc.getDefaultSpacing().getAfterSpacing()) +
                  "}";
          appendLine(cssWriter, line);
      }

      appendLine(cssWriter, LiteralTable.get(""));
      appendLine(cssWriter, Labels.get(""));

      for (Style style : doc.getStyles())
      {
         String line = "";

         StringBuilderUtils.appendNullable(cssWriter, ".");
         StringBuilderUtils.appendNullable(cssWriter, toCssIdentifier(style.getName()));
         StringBuilderUtils.appendNullable(cssWriter, "{");

         switch (style.getStyleType())
         {
            case Paragraph_Style:
                  ParagraphStyle pstyle = Types.cast(style, ParagraphStyle.class);
                  line = StringHelper.concatNullSafe(buildParagraphStyle(null, pstyle.getParagraphFormat(), false, null), getCharacterStyle(pstyle.getCharacterFormat()));
                  break;
                  
            case Character_Style:
                  CharacterStyle cstyle = Types.cast(style, CharacterStyle.class);
                  line = getCharacterStyle(cstyle.getCharacterFormat());
                  break;
         }
         StringBuilderUtils.appendNullable(cssWriter, line);

         if (!attributeMap.containsKey(style.getName()))
         {
             attributeMap.addItem(style.getName(), line);
         }

         appendLine(cssWriter, "}");
      }
      return cssWriter.toString();
   }
   private String buildCharacterStyleCss(CharacterFormat format, boolean isFormatRevision)
   {
      StringBuilder styleBuilder = new StringBuilder();
      String style = "";
      if (!isFormatRevision) {
          if (format.getDocument().getDefaultCharacterFormat() != null) {
              style = resolveTextEffect(format.getDocument().getDefaultCharacterFormat(), style);
          }

          if (currentParagraph != null && currentParagraph.getStyle() != null) {
              String testStyle = style;
              style = "";
              ParagraphStyle pStyle = Types.cast(currentParagraph.getStyle(), ParagraphStyle.class);
              ParagraphStyle currentStyle = pStyle;
              while (pStyle != null) {
                  style = resolveTextEffect(currentStyle.getCharacterFormat(), style);
                  if (!StringHelper.equalsNullable(style,"")) {
                      break;
                  }
                  pStyle = currentStyle.getBaseStyle();
                  currentStyle = pStyle;
              }
              if (StringHelper.equalsNullable(style,"")) {
                  style = testStyle;
              }
          } else if (defaultParagraphStyle != null) {
              style = resolveTextEffect(defaultParagraphStyle.getCharacterFormat(), style);
          }

          if (format.getParentStyle() != null) {
              style = resolveTextEffect(format.getParentStyle().getCharacterFormat(), style);
          }
      }

      if (format != null) {
          style = resolveTextEffect(format, style);
      }

      if (!StringHelper.equalsNullable(style,"")) {
          StringBuilderUtils.appendNullable(styleBuilder,style);
      }

      return styleBuilder.toString();
   }

   private void writeKeepLines(Paragraph para)
   {
      String classes = "";
      String style = "";

      if (para.getFormat().getKeepLines() && !inBody)
      {
          writer.writeStartTag(LiteralTable.get(""));

          style = buildParagraphStyle(para, para.getFormat(), false, null);

          Style paragraphStyle = Types.cast(para.getDocument().getStyles().findByName(para.getStyleName()), Style.class);
          classes = getStyleHierarchyName(paragraphStyle, para.getDocument());

          writer.writeAttribute("class", classes);

          if (!StringHelper.isEmpty(para.getStyleName())) {
              addTocEntry(para);
          }

          if (!StringHelper.isEmpty(style)) {
              style = resolveStyle(para.getStyleName(), style);
          }

          writer.writeAttribute("style", style);
          inBody = true;
          flag = true;
      }
      if (!para.getFormat().getKeepLines() && inBody)
      {
          writer.writeEndTag();
          inBody = false;
      }
   }

   private boolean flag;
   private void writeFootnote(Footnote footnote) {
      if (footnote.getFootnoteType() == FootnoteType.Footnote) {
          getFootnotes().addItem(getFootnotes().size(), footnote);
          writer.writeStartTag("");
          writer.writeAttribute("href", Labels.get("") + sectionIndex + "_" + getFootnotes().size());
          writer.writeAttribute("",LiteralTable.get("") + sectionIndex + "_" + getFootnotes().size());
          writer.writeAttribute("class", "Footnote");
          writer.writeText(Labels.get("") + Integer.toString(footnotes.size()) + LiteralTable.get(""));
          writer.writeEndTag();
      } else {
          getFootnotes2().addItem(getFootnotes2().size(), footnote);
          writer.writeStartTag("");
          writer.writeAttribute("href", Labels.get("") + getFootnotes2().size());
          writer.writeAttribute("",LiteralTable.get("") + getFootnotes2().size());
          writer.writeAttribute("class", Labels.get(""));
          writer.writeText(LiteralTable.get("") + Integer.toString(getFootnotes2().size()) + Labels.get(""));
          writer.writeEndTag();
      }
   }

   private int getEffectiveListLevel(ListFormat listFormat) {
      return (listFormat.getListType() == ListType.No_List || !listFormat.hasKey(1)) ? -1 : listFormat.getListLevelNumber();
   }
}
