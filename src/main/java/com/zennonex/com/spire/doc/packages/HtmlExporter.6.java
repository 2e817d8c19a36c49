package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.Hyperlink;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.documents.SubSuperScript;
import com.zennonex.com.spire.doc.documents.UnderlineStyle;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.FormatBase;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

// Builds CSS style strings and HTML attributes for rows, paragraphs, characters,
// hyperlinks, comments and images during HTML export.
public class HtmlExporter {

    private HtmlWriter writer;
    private Dictionary<Comment, String> commentCids;
    private Paragraph currentParagraph;
    private static Dictionary<ImageFormat, String> colorNames;
    private int counter;
    private static Object imageMimeTypesLock = new Object();

    private String buildRowStyle(RowFormat rowFormat, Table ownerTable) {
        StringBuilder sb = new StringBuilder();

        float indentFromLeft = ownerTable.getIndentFromLeft();
        if (indentFromLeft > 0) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(indentFromLeft)
                    + StringTable.decode(""));
        }

        if (ownerTable.getTableFormat().getHorizontalPositionValue() < 0) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (rowFormat.getBackColor() != DrawingColor.Empty
                && rowFormat.getBackColor() != DrawingColor.getTransparent()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode("") + colorToHex(rowFormat.getBackColor()) + "");
        }

        buildBorders(rowFormat.getBorders(), sb, true);
        appendBorders(rowFormat.getBorders(), rowFormat.getBorders(), sb);

        return sb.toString();
    }

    private String buildParagraphStyle(Paragraph paragraph, ParagraphFormat pf,
                                        boolean isListPara, ListFormat listFormat) {
        StringBuilder sb = new StringBuilder();
        boolean isDir = pf.isBidi();

        if (pf.hasKey(1020)) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + HorizontalAlignment.getName(pf.getHorizontalAlignment()).toLowerCase()
                    + "");
        }

        if (pf.getKeepLines()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
        } else {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (pf.getKeepFollow()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
        } else {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (pf.getPageBreakBefore()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
        } else {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (pf.getBackColor() != DrawingColor.Empty) {
            StringBuilderUtil.appendNullable(sb,
                    StringTable.decode("") + colorToHex(pf.getBackColor()) + "");
        }

        StringBuilderUtil.appendNullable(sb, buildLineHeightCss(pf, paragraph));

        if (!pf.getBeforeAutoSpacing()) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(pf.getBeforeSpacing())
                    + StringTable.decode(""));
        }

        if (!pf.getAfterAutoSpacing()) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(pf.getAfterSpacing())
                    + StringTable.decode(""));
        }

        if (isListPara) {
            float[] leftIndent = {0f};
            float[] firstIndent = {0f};
            computeListIndents(paragraph, leftIndent, firstIndent);
            if (isDir) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(leftIndent[0]) + StringTable.decode(""));
            } else {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(leftIndent[0]) + StringTable.decode(""));
            }
            StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(firstIndent[0]) + StringTable.decode(""));
        } else {
            float leftIndent = getLeftIndent2(paragraph, pf);
            if (isDir) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                        + NumberFormatter2.formatFloat(leftIndent <= 0 ? 0f : leftIndent)
                        + StringTable.decode(""));
            } else {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                        + NumberFormatter2.formatFloat(leftIndent <= 0 ? 0f : leftIndent)
                        + StringTable.decode(""));
            }
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(pf.getFirstLineIndent())
                    + StringTable.decode(""));
        }

        if (pf.getRightIndent() > 0) {
            if (isDir) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(pf.getRightIndent()) + StringTable.decode(""));
            } else {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(pf.getRightIndent()) + StringTable.decode(""));
            }
        }

        if (isDir) {
            String dir = pf.isBidi() ? "rtl" : "";
            StringBuilderUtil.appendFormatTo(sb, StringResource.decode(""), dir);
        }

        if (paragraph != null && paragraph.getItems().getCount() == 0) {
            StringBuilderUtil.appendFormatTo(sb, StringTable.decode(""), paragraph.getBreakCharacterFormat().getFontSize());
        }

        return buildBorders(pf.getBorders(), sb, true);
    }

    private String buildVerticalAlign(CharacterFormat cf) {
        String verticalAlignStyle = "";
        StringBuilder sb = new StringBuilder();
        if (cf == null) {
            return "";
        }
        if (cf.hasKey(210)) {
            if (cf.getSubSuperScript() == SubSuperScript.Sub_Script) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
                StringBuilderUtil.appendNullable(sb, StringTable.decode("")
                        + NumberFormatter2.formatRounded(MathHelper.round(getHtmlFontSize(cf) / 12.0F, 2))
                        + StringResource.decode(""));
            } else if (cf.getSubSuperScript() == SubSuperScript.Super_Script) {
                StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
                StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                        + NumberFormatter2.formatRounded(MathHelper.round(getHtmlFontSize(cf) / 12.0F, 2))
                        + StringTable.decode(""));
            }
            verticalAlignStyle = sb.toString();
        }
        return verticalAlignStyle;
    }

    private void appendFlagStyle(short key, String trueCss, String falseCss,
                                  CharacterFormat cf, StringBuilder sb) {
        if (cf.hasTrueValue(key)) {
            StringBuilderUtil.appendNullable(sb, trueCss);
        } else if (cf.hasKey(key)) {
            StringBuilderUtil.appendNullable(sb, falseCss);
        }
    }

    private void collectStyleHierarchy(Style style, List styleHirarchy, Document document) {
        if (style == null || style.getStyleId() == 0
                || style.getName().startsWith("Normal")) {
            return;
        }

        styleHirarchy.add(style.getName());

        if (style.getBaseStyle() != null) {
            Style baseStyle = CastHelper.tryCast(
                    style.getBaseStyle(),
                    Style.class);
            collectStyleHierarchy(baseStyle, styleHirarchy, document);
        }
    }

    private void writeShape(ShapeObject shape) {
        if (shape.getShapeType() == ShapeType.Rectangle) {
            if (shape.getFillFormat().isOn()) {
                writeShapeStyle(shape);
                return;
            }
        }
        exportShapeImage(shape);
    }

    private String getImageMimeType(RasterImage img) {
        if (colorNames == null) {
            synchronized (imageMimeTypesLock) {
                if (colorNames == null) {
                    colorNames = new Dictionary<ImageFormat, String>();
                    colorNames.set_Item(ImageFormat.getBmp(), "image/bmp");
                    colorNames.set_Item(ImageFormat.getEmf(), StringResource.decode(""));
                    colorNames.set_Item(ImageFormat.getExif(), StringTable.decode(""));
                    colorNames.set_Item(ImageFormat.getGif(), "image/gif");
                    colorNames.set_Item(ImageFormat.getIcon(), StringResource.decode(""));
                    colorNames.set_Item(ImageFormat.getJpeg(), "image/jpeg");
                    colorNames.set_Item(ImageFormat.getMemoryBmp(), "image/bmp");
                    colorNames.set_Item(ImageFormat.getPng(), "image/png");
                    colorNames.set_Item(ImageFormat.getTiff(), "image/tiff");
                    colorNames.set_Item(ImageFormat.getWmf(), StringTable.decode(""));
                }
            }
        }

        if (colorNames.containsKey(img.getRawFormat())) {
            return colorNames.get_Item(img.getRawFormat());
        }
        return "image/png";
    }

    private void registerCommentReplies(Comment comment, String parentCid) {
        if (comment == null) {
            return;
        }

        if (comment.getReplyCommentItems().getCount() <= 0) {
            return;
        }

        if (StringUtils.isEmpty(parentCid)) {
            return;
        }

        if (commentCids == null) {
            return;
        }

        int count = comment.getReplyCommentItems().getCount();
        for (int i = 0; i < count; i++) {
            ParagraphBase item = comment.getReplyCommentItems().get(i);
            if (item instanceof Comment) {
                Comment replyComment = CastHelper.tryCast(
                        item, Comment.class);

                if (commentCids.containsKey(replyComment)) {
                    return;
                }

                commentCids.addItem(replyComment, parentCid);

                registerCommentReplies(replyComment, parentCid);
            }
        }
    }

    private void writeHyperlink(Hyperlink hyperlink) {
        writer.startElement("");

        String hyperlinkStyleName;
        if ((hyperlinkStyleName = hyperlink.getField().getCharacterFormat().getCharStyleName()) != null
                && hyperlinkStyleName.length() > 0) {
            Style hyperlinkStyle = CastHelper.tryCast(
                    hyperlink.getField().getDocument().getStyles()
                            .findByName(hyperlinkStyleName),
                    Style.class);
            String styleName = getStyleHierarchyName(
                    hyperlinkStyle, hyperlink.getField().getDocument());
            writer.writeAttribute("class", styleName);
        }

        Field field = new Field(hyperlink.getField().getDocument());
        TextRange tr = new TextRange(hyperlink.getField().getDocument());
        field = CastHelper.tryCast(
                hyperlink.getField(), Field.class);
        ParagraphBase nextObject = CastHelper.tryCast(
                field.getNextSibling(), ParagraphBase.class);
        String style = "";
        if (nextObject != null) {
            if (nextObject.getNextSibling() instanceof TextRange) {
                tr = CastHelper.tryCast(
                        nextObject.getNextSibling(),
                        TextRange.class);
            }
            style = getCharacterStyle(tr.getCharacterFormat());
        }
        if (!StringUtils.isEmpty(hyperlinkStyleName)) {
            style = resolveStyle(hyperlinkStyleName, style);
        }
        if (style.length() > 0) {
            writer.writeAttribute("style", style);
        }

        switch (hyperlink.getType()) {
            case File_Link:
                writer.writeAttribute("href", hyperlink.getFilePath());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case Web_Link:
                writer.writeAttribute("href", hyperlink.getUri());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case Bookmark:
                String bookmark = hyperlink.getBookmarkName();
                if (isInlineStyles()) {
                    bookmark = hyperlink.getBookmarkName().replace("", "");
                }
                writer.writeAttribute("href", new StringBuilder().insert(0, "").append(hyperlink.getBookmarkName()).toString());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case E_Mail_Link:
                writer.writeAttribute("href", hyperlink.getUri());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case None:
                break;
        }
    }

    private void copyCharacterFormat(CharacterFormat sourceCf, CharacterFormat destCf) {
        if (sourceCf == null || destCf == null) {
            return;
        }

        if (sourceCf.hasKey(80)) {
            destCf.isStrikeout(sourceCf.isStrikeout());
        }
        if (sourceCf.hasKey(190)) {
            destCf.setFontSize(sourceCf.getFontSize());
        }
        if (sourceCf.hasKey(160)) {
            destCf.setTextColor(sourceCf.getTextColor());
        }
        if (sourceCf.hasKey(230)) {
            destCf.setFontNameAscii(sourceCf.getFontNameAscii());
        }
        if (sourceCf.hasKey(270)) {
            destCf.setFontNameBidi(sourceCf.getFontNameBidi());
        }
        if (sourceCf.hasKey(235)) {
            destCf.setFontNameFarEast(sourceCf.getFontNameFarEast());
        }
        if (sourceCf.hasKey(240)) {
            destCf.setFontNameNonFarEast(sourceCf.getFontNameNonFarEast());
        }

        if (sourceCf.hasKey(60)) {
            destCf.setBold(sourceCf.getBold());
        }
        if (sourceCf.hasKey(70)) {
            destCf.setItalic(sourceCf.getItalic());
        }
        if (sourceCf.hasKey(140)) {
            destCf.setUnderlineStyle(sourceCf.getUnderlineStyle());
        }

        if (sourceCf.hasKey(20)) {
            destCf.setTextBackgroundColor(sourceCf.getTextBackgroundColor());
        }

        if (sourceCf.hasKey(100)) {
            destCf.isShadow(sourceCf.isShadow());
        }
        if (sourceCf.hasKey(150)) {
            destCf.setCharacterSpacing(sourceCf.getCharacterSpacing());
        }
        if (sourceCf.hasKey(200)) {
            destCf.setPosition(sourceCf.getPosition());
        }
        if (sourceCf.hasKey(300)) {
            destCf.setDoubleStrike(sourceCf.getDoubleStrike());
        }
        if (sourceCf.hasKey(170)) {
            destCf.setEmboss(sourceCf.getEmboss());
        }
        if (sourceCf.hasKey(180)) {
            destCf.setEngrave(sourceCf.getEngrave());
        }
        if (sourceCf.hasKey(210)) {
            destCf.setSubSuperScript(sourceCf.getSubSuperScript());
        }
        if (sourceCf.hasKey(9)) {
            destCf.setHighlightColor(sourceCf.getHighlightColor());
        }
        if (sourceCf.hasKey(120)) {
            destCf.setAllCaps(sourceCf.getAllCaps());
        }

        if (sourceCf.getBidi()) {
            destCf.setBidi(true);
            destCf.setFontNameBidi(sourceCf.getFontNameBidi());
            destCf.setFontSizeBidi(sourceCf.getFontSizeBidi());
        }
        if (sourceCf.hasKey(250)) {
            destCf.setBoldBidi(sourceCf.getBoldBidi());
        }
        if (sourceCf.hasKey(109)) {
            destCf.setOutline(sourceCf.getOutline());
        }
        if (sourceCf.hasKey(130)) {
            destCf.setHidden(sourceCf.getHidden());
        }
        if (sourceCf.hasKey(110)) {
            destCf.isSmallCaps(sourceCf.isSmallCaps());
        }

        if (!destCf.hasKey(140)) {
            destCf.setUnderlineStyle(UnderlineStyle.None);
        }
    }

    private String nextId() {
        return Integer.toString(counter++);
    }

    // Collects the digits before the first '_' and parses them as one number.
    private int parseLeadingNumber(String s) {
        if (s.contains("")) {
            s = StringUtils.splitOnChars(s, ',')[0];
        }
        if (s.contains("")) {
            s = StringUtils.splitOnChars(s, '+')[0];
        }
        char[] chars = s.toCharArray();
        String digits = "";
        int digit = 0;
        for (char c : chars) {
            if (c == '_') {
                break;
            }
            int[] parsed = {digit};
            boolean isDigit = IntParser.tryParse(Character.toString(c), parsed);
            digit = parsed[0];
            if (isDigit) {
                digits = digits + Integer.toString(digit);
            }
        }
        return Integer.parseInt(digits);
    }

    private float getEffectiveFontSize(CharacterFormat cf, float defaultSize) {
        float fontSize = defaultSize;

        FormatBase node = cf;
        boolean hasFontSize = false;
        FormatBase parent = node;

        while (node != null && !hasFontSize) {
            hasFontSize = parent.hasKey(190);
            node = parent.getBaseFormat();
            parent = node;
        }

        if (hasFontSize && cf.getSubSuperScript().getValue() == SubSuperScript.None.getValue()) {
            fontSize = cf.getFontSize();
        }

        return fontSize;
    }

    private String buildTextDecoration(CharacterFormat cf) {
        if (cf == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        if (cf.hasKey(140)) {
            if (cf.getUnderlineStyle() != UnderlineStyle.None || cf.getDoubleStrike() || cf.isStrikeout()) {
                if (currentParagraph == null || currentParagraph != null && !"".equals(currentParagraph.getText())) {
                    StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
                    if (cf.getUnderlineStyle() != UnderlineStyle.None) {
                        StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
                    }
                    if (cf.getDoubleStrike() || cf.isStrikeout()) {
                        StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
                    }
                    StringBuilderUtil.appendNullable(sb, "");
                }
            }
        }

        return sb.toString();
    }
}
