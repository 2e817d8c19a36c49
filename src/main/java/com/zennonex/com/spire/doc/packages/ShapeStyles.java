/*
 * Reads the attributes of one graphic style from a token reader into a shape property set and
 * attaches that set to a ShapeAnchor. readShapeStyle starts from the properties of the named
 * parent style when one exists, then walks each attribute and dispatches on its position in the
 * keyword table. Some values depend on others: stroke, dash name, markers, gradient name, fill and
 * vertical alignment are held in locals until the loop ends. After the loop they are resolved
 * against named shape styles and applied through the private border, marker and fill helpers. The
 * set is attached only if it holds properties.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.LineDashing;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;

public class ShapeStyles {
   // Attribute names and values recognised in a graphic style; the index selects the handler.
   private static final KeywordTable KNOWN_VALUES;

   /**
    * A null fill leaves every fill property untouched, and "none" only turns fill off. Any other
    * value turns fill on and stores a colour. Only "gradient" combined with a resolved gradient
    * style copies the gradient's attributes, and each one is copied only when it is non-empty, so
    * blank attributes keep whatever the set already held.
    */
   private static void applyFill(ShapePropertySet shapePr, String fill, GradientStyle openDocumentStyleGradient) {
      if (fill != null) {
         if ("none".equals(fill)) {
            shapePr.setProperty(443, false);
         } else {
            shapePr.setProperty(443, true);
            shapePr.setProperty(384, ShapeValueParser.parseFillColor(fill, openDocumentStyleGradient));
            if ("gradient".equals(fill) && openDocumentStyleGradient != null) {
               if (StringUtil.isNotEmpty(openDocumentStyleGradient.getStartColor())) {
                  shapePr.setProperty(385, UnitConverter.parseLength(openDocumentStyleGradient.getStartColor()));
               }

               if (StringUtil.isNotEmpty(openDocumentStyleGradient.getEndColor())) {
                  shapePr.setProperty(387, UnitConverter.parseLength(openDocumentStyleGradient.getEndColor()));
               }

               if (StringUtil.isNotEmpty(openDocumentStyleGradient.getStartIntensity())) {
                  shapePr.setProperty(386, UnitConverter.parsePercent(openDocumentStyleGradient.getStartIntensity()));
               }

               if (StringUtil.isNotEmpty(openDocumentStyleGradient.getEndIntensity())) {
                  shapePr.setProperty(388, UnitConverter.parsePercent(openDocumentStyleGradient.getEndIntensity()));
               }

               if (StringUtil.isNotEmpty(openDocumentStyleGradient.getStartOffset())) {
                  shapePr.setProperty(397, UnitConverter.parseOffset(openDocumentStyleGradient.getStartOffset()));
               }

               if (StringUtil.isNotEmpty(openDocumentStyleGradient.getEndOffset())) {
                  shapePr.setProperty(398, UnitConverter.parseOffset(openDocumentStyleGradient.getEndOffset()));
               }

               if (StringUtil.isNotEmpty(openDocumentStyleGradient.getAngle())) {
                  // The parsed angle is divided by ten before it is stored, so a parsed 450 is
                  // stored as 45.
                  shapePr.setProperty(395, UnitConverter.parseAngle(openDocumentStyleGradient.getAngle()) / 10);
               }

               if (PropertyKeyDecoderB.decodeText("").equals(openDocumentStyleGradient.getStyle())) {
                  shapePr.setProperty(396, -1);
               }

               // "linear" is checked last, so it sets property 396 to 100 over any earlier value.
               if ("linear".equals(openDocumentStyleGradient.getStyle())) {
                  shapePr.setProperty(396, 100);
               }
            }

         }
      }
   }

   public static void readShapeStyle(ImportContext input, ShapeAnchor style) {
      TokenReader reader = input.getReader();
      ShapePropertySet props = new ShapePropertySet();
      String stroke = null;
      String dashName = null;
      String startMarker = "";
      String endMarker = "";
      ShapeVerticalAlignment verticalAlignment = ShapeVerticalAlignment.Default;
      String gradientName = null;
      String fill = null;
      // Only a named style that resolves in the "graphic" family to a ShapeAnchor with a shape
      // supplies the starting set. Any other case keeps the fresh, empty set.
      if (StringUtil.isNotEmpty(style.getStyleName())) {
         StyleNode parentNode = input.getStyles().findNode(style.getStyleName(), "graphic");
         if (parentNode instanceof ShapeAnchor) {
            ShapeAnchor parentAnchor = (ShapeAnchor)parentNode;
            if (parentAnchor.getShape() != null) {
               props = (ShapePropertySet)parentAnchor.getShape().getProperties();
            }
         }
      }

      // Square is set before the loop so that a wrap attribute (case 3) can replace it. It also
      // replaces any wrap value taken from the parent style.
      props.setProperty(4097, TextWrappingStyle.Square);
      // These three attributes are read before the loop because parseWrap in case 3 needs them
      // whatever order the attributes arrive in. run-through falls back to "background".
      String primaryWrapAttribute = reader.getAttribute(PropertyKeyDecoderA.decodeText(""), "");
      String secondaryWrapAttribute = reader.getAttribute(PropertyKeyDecoderB.decodeText(""), "");
      String runThrough = reader.getAttribute("run-through", "background");

      while(reader.hasNext()) {
         // Border, margin and padding readers get the attribute first, and whichever consumes it
         // skips the switch. Because of the short-circuit, readMargins is not called when
         // readBorders already handled the attribute.
         if (ImportContext.readBorders(reader, style.getBorders()) || ImportContext.readMargins(reader, style.getMargins())) {
            continue;
         }

         if (ImportContext.readPadding(reader, style.getPadding())) {
            continue;
         }

         // The case numbers are positions in KNOWN_VALUES. A name at a position with no case, or
         // one not in the table, falls to default and is ignored.
         switch(KNOWN_VALUES.indexOf(reader.getEventType())) {
         case 0:
         case 1:
            // Any value other than exactly "true", including "TRUE", stores false.
            if ("true".equals(reader.getValue())) {
               props.setProperty(190, true);
            } else {
               props.setProperty(190, false);
            }
            break;
         case 2:
            // The clip value has "rect" removed, its spaces collapsed and trimmed, and is then
            // split on spaces. The four parts are taken in top, right, bottom, left order, so
            // fewer than four parts throws ArrayIndexOutOfBoundsException.
            String[] clipParts = TextUtil.splitOnChar(TextUtil.trimChars(reader.getValue().replace("rect", "")
                  .replace("", "").replace("", "").replace("", " ").replace("  ", " "), ' '), ' ');
            style.setTop(UnitConverter.parseInteger(clipParts[0]));
            style.setRight(UnitConverter.parseInteger(clipParts[1]));
            style.setBottom(UnitConverter.parseInteger(clipParts[2]));
            style.setLeft(UnitConverter.parseInteger(clipParts[3]));
            break;
         case 3:
            // One wrap value sets both the wrap style and the wrap distance.
            props.setProperty(4097, ShapeValueParser.parseWrap(reader.getValue(), primaryWrapAttribute, secondaryWrapAttribute, runThrough));
            props.setProperty(4098, ShapeValueParser.parseWrapDistance(reader.getValue()));
            break;
         case 4:
            props.setProperty(911, ShapeValueParser.parseHAlign(reader.getValue()));
            break;
         case 5:
            props.setProperty(912, ShapeValueParser.parseVAlign(reader.getValue()));
            break;
         case 6:
            // The alignment is held until after the loop, and property 913 is reset here. Whether
            // the alignment is stored depends on the relative vertical position, which may arrive
            // later.
            verticalAlignment = ShapeValueParser.parseVerticalAlign(reader.getValue());
            props.setDefault(913);
            break;
         case 7:
            props.setProperty(914, ShapeValueParser.parseRelative(reader.getValue()));
            break;
         case 8:
            props.setProperty(459, UnitConverter.parseSize(reader.getValue()));
            break;
         case 9:
            props.setProperty(448, UnitConverter.parseLength(reader.getValue()));
            break;
         case 10:
            props.setProperty(449, UnitConverter.parsePercent(reader.getValue()));
            break;
         case 11:
            props.setProperty(513, UnitConverter.parseLength(reader.getValue()));
            break;
         case 12:
            // Values other than "visible" and "hidden" leave property 574 unchanged.
            if ("visible".equals(reader.getValue())) {
               props.setProperty(574, true);
            } else if ("hidden".equals(reader.getValue())) {
               props.setProperty(574, false);
            }
            break;
         case 13:
            props.setProperty(516, UnitConverter.parsePercent(reader.getValue()));
            break;
         case 14:
            props.setProperty(517, UnitConverter.parseSize(reader.getValue()));
            break;
         case 15:
            props.setProperty(518, UnitConverter.parseSize(reader.getValue()));
            break;
         case 16:
            // Only the exact value "background" stores true.
            props.setProperty(954, "background".equals(reader.getValue()));
            break;
         case 17:
            stroke = reader.getValue();
            // The stroke value is looked up in the same table. "none" (37) turns property 508 off
            // and "solid" (38) turns it on. Any other value leaves 508 alone, but it is still kept
            // for dash resolution after the loop.
            switch(KNOWN_VALUES.indexOf(stroke)) {
            case 37:
               props.setProperty(508, false);
               break;
            case 38:
               props.setProperty(508, true);
               break;
            default:
               break;
            }
            break;
         case 18:
            dashName = UnitConverter.parseName(reader.getValue());
            break;
         case 19:
            ShapeValueParser.applyArrowStyle(input, reader.getValue(), props, true);
            break;
         case 20:
            ShapeValueParser.applyArrowStyle(input, reader.getValue(), props, false);
            break;
         case 21:
            // Case 21 fills property 385 only when it is unset, including when it was inherited
            // from the parent, while case 22 always overwrites it. Case 22 therefore wins
            // whichever order the two attributes come in.
            if (props.getProperty(385) == null) {
               props.setProperty(385, UnitConverter.parseLength(reader.getValue()));
            }
            break;
         case 22:
            props.setProperty(385, UnitConverter.parseLength(reader.getValue()));
            break;
         case 23:
            props.setProperty(647, UnitConverter.parseLength(reader.getValue()));
            break;
         case 24:
            gradientName = reader.getValue();
            break;
         case 25:
            fill = reader.getValue();
            break;
         case 26:
            // Property 386 can come from a ratio here or from a percentage in case 27 ("opacity"),
            // and whichever attribute is read later wins.
            props.setProperty(386, UnitConverter.parseRatio(reader.getValue()));
            break;
         case 27:
            props.setProperty(386, UnitConverter.parsePercent(reader.getValue()));
            break;
         case 28:
            props.setProperty(265, UnitConverter.parseSpacing(reader.getValue()));
            break;
         case 29:
            props.setProperty(264, UnitConverter.parseOffsetValue(reader.getValue()));
            break;
         case 30:
            // Any value other than "greyscale" or "mono" sets neither flag.
            if ("greyscale".equals(reader.getValue())) {
               props.setProperty(317, true);
            } else if ("mono".equals(reader.getValue())) {
               props.setProperty(318, true);
            }
            break;
         case 31:
            startMarker = reader.getValue();
            break;
         case 32:
            endMarker = reader.getValue();
            break;
         case 33:
            // Any value other than exactly "no-wrap" selects WRAP.
            if ("no-wrap".equals(reader.getValue())) {
               props.setProperty(133, WrapMode.NO_WRAP);
            } else {
               props.setProperty(133, WrapMode.WRAP);
            }
            break;
         default:
            break;
         }
      }

      Object verticalPosition;
      // The alignment is stored unless the relative vertical position is Line. In that case
      // property 913 keeps its earlier value, which is the default if case 6 ran.
      if ((verticalPosition = props.getProperty(914)) == null || verticalPosition != RelativeVerticalPosition.Line) {
         props.setProperty(913, verticalAlignment);
      }

      // dashName is null when no dash attribute was read, and the lookup result is used only as a
      // LineStyleElement.
      LineStyleElement dashStyle = TypeUtil.cast(input.getStyles().findShapeStyle(dashName, null, false, false), LineStyleElement.class);
      LineDashing dashing = ShapeValueParser.resolveDash(stroke, dashStyle);
      // Default and Solid dashing are not stored, so only patterned dashes appear in the set.
      if (dashing != LineDashing.Default && dashing != LineDashing.Solid) {
         props.setProperty(462, dashing);
      }

      if (dashStyle != null) {
         // "round" gives a round join and any other non-empty style gives miter. A missing or
         // empty style leaves the join unset.
         if ("round".equals(dashStyle.getStyle())) {
            props.setProperty(471, LineJoinStyle.ROUND);
         } else if (StringUtil.isNotEmpty(dashStyle.getStyle())) {
            props.setProperty(471, LineJoinStyle.MITER);
         }
      }

      // A stroke that was never read is null, and !"none".equals(null) is true. So only an
      // explicit "none" stroke stops every side from being written.
      applyBorders(props, style, !"none".equals(stroke));
      // Markers default to "", so an absent marker attribute sets nothing.
      applyMarker(startMarker, props, true);
      applyMarker(endMarker, props, false);
      GradientStyle gradient = TypeUtil.cast(input.getStyles().findShapeStyle(gradientName, null, false, false), GradientStyle.class);
      applyFill(props, fill, gradient);
      if (props.size() > 0) {
         style.addShape(props);
      }

   }

   /**
    * A side is written when its source border exists with a style other than None, or when stroke
    * is on, or when that side's padding is non-zero (&& binds tighter than ||). The width comes
    * from the side's border and padding together.
    */
   private static void applyBorders(ShapePropertySet shapePr, StyleContext style, boolean isStroke) {
      StyleBorders borders = style.getBorders();
      PaddingSet padding = style.getPadding();
      style.getMargins();
      if (borders.getTopBorder() != null && borders.getTopBorder().getStyle() != BorderStyle.None.getValue() || isStroke || padding.getTop() != 0.0) {
         BorderApplier.apply(shapePr.getBorders().getTop(), BorderWidthCalculator.calculate(borders.getTopBorder(), padding.getTop(), 0));
      }

      if (borders.getBottomBorder() != null && borders.getBottomBorder().getStyle() != BorderStyle.None.getValue() || isStroke || padding.getBottom() != 0.0) {
         BorderApplier.apply(shapePr.getBorders().getBottom(), BorderWidthCalculator.calculate(borders.getBottomBorder(), padding.getBottom(), 0));
      }

      if (borders.getLeftBorder() != null && borders.getLeftBorder().getStyle() != BorderStyle.None.getValue() || isStroke || padding.getLeft() != 0.0) {
         BorderApplier.apply(shapePr.getBorders().getLeft(), BorderWidthCalculator.calculate(borders.getLeftBorder(), padding.getLeft(), 0));
      }

      if (borders.getRightBorder() != null && borders.getRightBorder().getStyle() != BorderStyle.None.getValue() || isStroke || padding.getRight() != 0.0) {
         BorderApplier.apply(shapePr.getBorders().getRight(), BorderWidthCalculator.calculate(borders.getRightBorder(), padding.getRight(), 0));
      }

   }

   /**
    * The marker string is parsed to a width, and only six widths are recognised. 245, 315 and 420
    * also set a triangle head, so 315 gives a triangle head of medium size. Any other width sets
    * nothing. Start markers use properties 466 and 464, and end markers use 468 and 465.
    */
   private static void applyMarker(String openDocumentMarkerWidth, ShapePropertySet shapePr, boolean isStart) {
      if (StringUtil.isNotEmpty(openDocumentMarkerWidth)) {
         int markerWidth = UnitConverter.parseArrowSize(openDocumentMarkerWidth);
         int sizeProperty = isStart ? 466 : 468;
         int headProperty = isStart ? 464 : 465;
         switch(markerWidth) {
         case 140:
            shapePr.setProperty(sizeProperty, ArrowSize.SMALL);
            break;
         case 210:
            shapePr.setProperty(sizeProperty, ArrowSize.MEDIUM);
            break;
         case 245:
            shapePr.setProperty(headProperty, ArrowHeadType.TRIANGLE);
            shapePr.setProperty(sizeProperty, ArrowSize.SMALL);
            break;
         case 315:
            shapePr.setProperty(headProperty, ArrowHeadType.TRIANGLE);
            shapePr.setProperty(sizeProperty, ArrowSize.MEDIUM);
            break;
         case 350:
            shapePr.setProperty(sizeProperty, ArrowSize.LARGE);
            break;
         case 420:
            shapePr.setProperty(headProperty, ArrowHeadType.TRIANGLE);
            shapePr.setProperty(sizeProperty, ArrowSize.LARGE);
            break;
         default:
            break;
         }

      }
   }

   /**
    * Not instantiable, because every member is static.
    */
   private ShapeStyles() {
   }

   static {
      // The order of entries fixes the case numbers used in both switches, so inserting or
      // removing an entry shifts every later case.
      KNOWN_VALUES = new KeywordTable(PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), "clip", "wrap", PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), "shadow", PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), "run-through", "stroke", "stroke-dash", PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), "fill", PropertyKeyDecoderB.decodeText(""), "opacity", PropertyKeyDecoderA.decodeText(""), "contrast", PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), PropertyKeyDecoderA.decodeText(""), PropertyKeyDecoderB.decodeText(""), "none", "solid");
   }
}
