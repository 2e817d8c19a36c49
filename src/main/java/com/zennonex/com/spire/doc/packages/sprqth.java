/*
 * Interprets a sequence of parsed content records, each an operator string with operand strings
 * and an optional stream, against a rendering context kept in spr__139. Each operator goes through
 * the spr__15 lookup table to a handler that parses its operands and forwards them to the
 * context's graphics state, text state, path or brush. A run starts at spr___30414, which wraps
 * all records in one save/restore pair and, unless spr__136 is set, draws the annotations in
 * "Annots" in one pass before the content and one pass after it. Glyph streams, annotation
 * appearances, field text and border drawings are run by nested instances built with the second
 * constructor, which share the same context so their drawing lands in the same output. Fields such
 * as spr__141, spr__3, spr__140 and spr__5 carry state from record to record, so records must be
 * handled in content order. spr___2049 releases resources and records, and it takes effect only
 * once.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.PageLayerDefine;
import com.zennonex.com.spire.pdf.PdfPageRotateAngle;
import com.zennonex.com.spire.pdf.graphics.PdfUnitConvertor;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.zennonex.com.spire.pdf.graphics.layer.PdfVisibility;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.util.EnumSet;
import java.util.Iterator;

public class sprqth implements sprkm
{
   /**
    * Set by the matrix, positioning and text-state cases of spr___17306 and cleared by cases 4 and
    * 5 and after text drawing in cases 7 to 9. When it is false and spr__5 holds a matrix,
    * spr___17342 clips sprukg text before drawing it.
    */
   private boolean spr__133;
   /**
    * Brush produced by the last pattern lookup in spr___17329 or spr___17372. After a pattern
    * name, spr___30412 checks it for null to decide whether to fall back to white.
    */
   private sprbpv spr__134;
   /**
    * Current point, reported through spr___587. It is set to (x, y) by each rectangle, and reset
    * by spr___17383 and by painting cases 46 to 48.
    */
   private sprqyv spr__135;
   /**
    * When true, spr___30414 skips both annotation passes and spr___17298 looks up shadings in
    * spr__144 instead of the page resources.
    */
   private boolean spr__136;
   /**
    * Guards spr___4247 so the resources and records are released at most once.
    */
   private boolean spr__137;
   /**
    * Set by spr___17383 whenever a text matrix is applied and never cleared in this class. It is
    * passed as increaseWidth to spr___17426, which then hands spr___156 to the text block as extra
    * width.
    */
   public boolean spr__138;
   /**
    * Rendering context that receives every drawing call. The first constructor builds it; the
    * second takes it from the caller.
    */
   private sprzoh spr__139;
   /**
    * Reset to identity by each spr___17324 call. When the font size is negative and the matrix has
    * negative a and d, it keeps those four values with zero translation, and spr___17430 and
    * spr___17342 read them back.
    */
   private sprraw spr__140;
   /**
    * Visibility flag. While it is false, text showing, XObject drawing, shading painting and the
    * fill and stroke cases are skipped, but state operators still apply. Case 62 restores it from
    * the last entry of spr__142, or sets it to true when that list is empty.
    */
   private boolean spr__141;
   /**
    * Layer definitions that case 62 pops. Only the getDisplayed value of the remaining last entry
    * decides spr__141.
    */
   private List<PageLayerDefine> spr__142;
   public sprsxh spr__143;
   /**
    * Extra resources given for form XObjects. They are used for color space resolution, for
    * shading lookup when spr__136 is set, and for graphics-state lookup in spr___17418. They are
    * null in instances made by the first constructor.
    */
   private sprmxf spr__144;
   /**
    * Set from the renderEmbed argument of spr___30414 and through spr___70, and read back by
    * spr____213.
    */
   private boolean spr︴;
   /**
    * Scale from 0 to 255, default 255, applied to alpha in graphics-state case 70 when spr__10 is
    * true.
    */
   private int spr__145;
   /**
    * Characters removed from every operator before lookup. Both constructors set it to an empty
    * array, so nothing is stripped unless it is changed.
    */
   private char[] spr__7;
   /**
    * Annotation produced by the previous horizontal text block within one text-showing operator,
    * used to chain short neighbouring blocks. spr___17342 clears it before and after each
    * operator, so chains never cross operators.
    */
   private sprzmk spr__8;
   private sprmxf spr__9;
   /**
    * When true, alpha values from graphics-state entries are scaled by spr__145 or spr__12. It is
    * set through spr___17313, and spr___30409 copies it onto XObjects unless spr__2 is set.
    */
   private boolean spr__10;
   /**
    * Another processor stored and returned through spr___30408 and spr___2079; this class does not
    * otherwise read it.
    */
   private sprqth spr__11;
   /**
    * Scale from 0 to 255, default 255, applied to alpha in graphics-state case 71 when spr__10 is
    * true.
    */
   private int spr__12;
   /**
    * When true, case 3 matrix operators are ignored. It is copied onto XObjects, tiling patterns
    * and soft-mask groups through spr___17295.
    */
   private boolean spr__13;
   /**
    * Alpha last computed by graphics-state case 71, default 255, returned by spr___30395.
    */
   private int spr__14;
   // Lookup table that maps operator and name strings to the indices used by the dispatch switches.
   private static final sprbgp spr__15 = new sprbgp("", "", "", "", "", "", "", "'", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", sprtqx.spr___8949(""), "", "", "", "", "", "", "", "", "",
         "Font", "", "", "", "", "", "", "", "SMask", "", sprykc.spr___8949(""),
         sprtqx.spr___8949(""), sprykc.spr___8949(""),
         sprtqx.spr___8949(""), "Normal", sprykc.spr___8949(""), "Screen",
         sprtqx.spr___8949(""), sprykc.spr___8949(""), sprtqx.spr___8949(""),
         sprykc.spr___8949(""), sprtqx.spr___8949(""), sprykc.spr___8949(""),
         sprtqx.spr___8949(""), sprykc.spr___8949(""),
         sprtqx.spr___8949(""), sprykc.spr___8949(""), "Color", sprtqx.spr___8949(""),
         "");
   /**
    * Holder whose path spr___63, spr___144 and spr___15665 reach. Only the first constructor
    * creates it, so spr___17293 returns null on instances from the second constructor.
    */
   private sprjqh spr__16;
   /**
    * Value stored by spr____212 and returned by spr___606. It is 100 after the first constructor
    * and 0 after the second, which does not set it.
    */
   private float spr__;
   /**
    * Counter that is set and read only through spr___30413 and spr___30404.
    */
   private int spr__4 = 0;
   /**
    * Clip matrix for sprukg text. After drawing, spr___17342 builds it from spr__140 with its
    * translation advanced by the font's glyph offset, and applies it to the next run while
    * spr__133 is false. Cases 4 and 5 clear it.
    */
   private sprraw spr__5;
   /**
    * Parsed content records to interpret; null after release.
    */
   private sprene spr__6;
   /**
    * Font size from the last font operator in spr___17326, with 0 replaced by 0.001. A negative
    * value turns on the matrix flip in spr___17324 and spr___17430.
    */
   private float spr__3;
   /**
    * Alpha last computed by graphics-state case 70, default 255, returned by spr___30405.
    */
   private int spr_;
   /**
    * When true, spr___30409 does not copy spr__10 onto the XObject.
    */
   private boolean spr__2;

   /**
    * Reads the paint from spr___462 of the context's graphics state and returns its sprㆀ_ value as
    * a color.
    */
   @Override
   public sprodw spr___590()
   {
      return (sprodw) this.spr___22271().spr___45().spr___462().sprㆀ_();
   }

   /**
    * Parses one number from the first operand and passes it to spr___3536. Float.parseFloat throws
    * on malformed text, so nothing reaches the context in that case.
    */
   private void spr___30391(String[] operands)
   {
      float value = Float.parseFloat(operands[0]);
      this.spr___22271().spr___3536(value);
   }

   /**
    * Converts a color array to three RGB components according to its length. One entry is gray
    * copied to all three, three entries are used as they are, and four are converted by
    * sprwvh.spr___30017. Any other length gives null, which the widget code treats as no color.
    * For example, [0.5] gives {0.5, 0.5, 0.5}.
    */
   private float[] spr___30392(sprpte colorSpaceArr)
   {
      double red = 0.0;
      double green = 0.0;
      double blue = 0.0;
      switch (colorSpaceArr.spr___2026())
      {
         case 1:
         {
            double gray = sprilp.spr___22040(colorSpaceArr.spr____106(0), sprfve.class).spr___3058();
            blue = gray;
            green = gray;
            red = gray;
            return new float[] {(float) red, (float) green, (float) blue};
         }
         case 3:
            return new float[] {sprilp.spr___22040(colorSpaceArr.spr____106(0), sprfve.class).spr___3058(),
                  sprilp.spr___22040(colorSpaceArr.spr____106(1), sprfve.class).spr___3058(),
                  sprilp.spr___22040(colorSpaceArr.spr____106(2), sprfve.class).spr___3058()};
         case 4:
         {
            double cyan = sprilp.spr___22040(colorSpaceArr.spr____106(0), sprfve.class).spr___3058();
            double magenta = sprilp.spr___22040(colorSpaceArr.spr____106(1), sprfve.class).spr___3058();
            double yellow = sprilp.spr___22040(colorSpaceArr.spr____106(2), sprfve.class).spr___3058();
            double black = sprilp.spr___22040(colorSpaceArr.spr____106(3), sprfve.class).spr___3058();
            // One-element arrays act as out parameters, because sprwvh.spr___30017 writes its
            // results into index 0 of each.
            double[] r = new double[] {red};
            double[] g = new double[] {green};
            double[] b = new double[] {blue};
            sprwvh.spr___30017(cyan, magenta, yellow, black, r, g, b);
            red = r[0];
            green = g[0];
            blue = b[0];
            return new float[] {(float) red, (float) green, (float) blue};
         }
         default:
            return null;
      }
   }

   /**
    * Copies each entry of the dictionary into a map keyed by the entry's name string, resolving
    * each value through sprcgf.spr___2679. A null dictionary gives an empty map, never null.
    */
   private Dictionary<String, Object> spr___17423(PdfDictionary resourceDictionary)
   {
      Dictionary<String, Object> resources = new Dictionary<>();
      if (resourceDictionary != null)
      {
         Iterator items = ((Iterable) resourceDictionary.getItems()).iterator();
         while (items.hasNext())
         {
            KeyValuePair item = (KeyValuePair) items.next();
            resources.addItem(((PdfName) item.getKey()).getValue(), sprcgf.spr___2679((sprsi) item.getValue()));
         }
      }
      return resources;
   }

   /**
    * Chooses whether an annotation is drawn in the current pass. Hidden annotations are never
    * drawn. The first pass (isHighLight true) takes only Highlight and Link. The second pass takes
    * the subtypes listed below, or any annotation flagged by isFTSig. So a Link is drawn only in
    * the first pass and a Widget only in the second.
    */
   private boolean spr___30393(String annotType, boolean isHighLight, boolean isDisplay, boolean isFTSig)
   {
      if (!isDisplay)
      {
         return false;
      }
      else if (isHighLight)
      {
         return annotType.equals("Highlight") || annotType.equals("Link");
      }
      else
      {
         return annotType.equals("Widget") || annotType.equals("FreeText") || annotType.equals("Polygon")
               || annotType.equals("Square") || annotType.equals(sprtqx.spr___8949(""))
               || annotType.equals("Line") || annotType.equals("PolyLine") || annotType.equals("Stamp") || isFTSig;
      }
   }

   public sprsxh spr___1219()
   {
      return this.spr__143;
   }

   /**
    * Builds a new matrix from the six components of the context's text matrix, so changing the
    * result leaves the text state untouched.
    */
   @Override
   public sprraw spr___97()
   {
      return new sprraw(this.spr___22271().spr___552().spr____64().spr___9(),
            this.spr___22271().spr___552().spr____64().spr___58(), this.spr___22271().spr___552().spr____64().spr___34(),
            this.spr___22271().spr___552().spr____64().spr____139(), this.spr___22271().spr___552().spr____64().spr___561(),
            this.spr___22271().spr___552().spr____64().spr___117());
   }

   /**
    * Reads two offsets. When the font size is negative and spr__140 recorded a flipped matrix
    * (negative a and d), both offsets are negated and the font size is made positive, matching the
    * flip in spr___17324. For example, with spr__3 = -12 and operands "5" "10", the context gets
    * (-5, -10) and size 12. setLeading picks spr___38365 rather than spr___38358.
    */
   private void spr___17430(String[] operands, boolean setLeading)
   {
      float tx = Float.parseFloat(operands[0]);
      float ty = Float.parseFloat(operands[1]);
      if (this.spr__3 < 0.0F && this.spr__140 != null && this.spr__140.spr___95()[0] < 0.0F && this.spr__140.spr___95()[3] < 0.0F)
      {
         tx = -tx;
         ty = -ty;
         this.spr___22271().spr___552().spr___332(Math.abs(this.spr__3));
      }

      if (setLeading)
      {
         this.spr___22271().spr___38365(new float[] {tx, ty});
      }
      else
      {
         this.spr___22271().spr___38358(new float[] {tx, ty});
      }
   }

   public void spr___30394(sprlo colorSpace)
   {
      this.spr___22271().spr___30394(colorSpace);
   }

   /**
    * Returns the alpha last derived by graphics-state case 71.
    */
   public int spr___30395()
   {
      return this.spr__14;
   }

   private void spr___30396(String[] operands)
   {
      float value = Float.parseFloat(operands[0]);
      this.spr___22271().spr___17739(value);
   }

   /**
    * Reads x, y, width and height, adds the rectangle through the context, and then makes (x, y)
    * the current point.
    */
   private void spr___3731(String[] rectangle)
   {
      float x = Float.parseFloat(rectangle[0]);
      float y = Float.parseFloat(rectangle[1]);
      float width = Float.parseFloat(rectangle[2]);
      float height = Float.parseFloat(rectangle[3]);
      this.spr___22271().spr___27(x, y, width, height);
      this.spr___526(new sprqyv(x, y));
   }

   /**
    * Resolves the color space named by the first operand and passes it to spr___38357, even when
    * resolution gave null.
    */
   private void spr___30397(String[] colorElement)
   {
      sprlo colorSpace = this.spr___17320(colorElement);
      this.spr___22271().spr___38357(colorSpace);
   }

   /**
    * Calls spr___35064 on the current path of spr__16, if one exists, and ignores any exception it
    * throws.
    */
   private void spr___63()
   {
      if (this.spr___144() != null)
      {
         try
         {
            this.spr___144().spr___35064();
         }
         catch (Exception ex)
         {
            // Failures while flushing the path are ignored.
         }
      }
   }

   /**
    * Draws one decoded piece of text and advances the text matrix by its extent. Zero-length text
    * only advances by spr___156 / 1000 times the font size. With spr___156 = 250 and size 12 the
    * offset is 3: the matrix moves by -3 along x, or by +3 along y for vertical fonts.
    */
   private void spr___17426(String tokenType, sprpbg structure, String decodedText, boolean increaseWidth)
   {
      if (decodedText.length() == 0)
      {
         float offset = 0.0F;
         if (structure.font.spr___12010())
         {
            offset = (float) (-structure.spr___156() / 1000.0F * this.spr___22271().spr___38355().spr___552().spr___136());
            this.spr___22271().spr___38355().spr___552().spr____64().spr___165(0.0F, -offset);
         }
         else
         {
            offset = (float) (structure.spr___156() / 1000.0F * this.spr___22271().spr___38355().spr___552().spr___136());
            this.spr___22271().spr___38355().spr___552().spr____64().spr___165(-offset, 0.0F);
         }
         return;
      }

      String text = decodedText;
      // sprukg fonts hand the text to spr___28776 and skip the glyph path below. This does not
      // happen when the document settings ask for conversion using text, or when the text state
      // mode is sprarf.spr__14.
      if (structure.font instanceof sprukg
            && !this.spr___1219().spr___32442().getDocument().spr___4145().getConvertType3FontUsingText()
            && this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__14)
      {
         structure.spr___28776(text);
         return;
      }

      sprxsf[] glyphPaths = null;
      double width = 0.0;
      double height = 0.0;
      boolean isHorizontal = false;
      // The measuring call returns width, height, glyph paths and orientation through one-element
      // out arrays, which are copied back into the locals below.
      String encodedText = structure.spr___28768(text, "", true);
      double[] widthOut = new double[] {width};
      double[] heightOut = new double[] {height};
      sprxsf[][] glyphPathsOut = new sprxsf[][] {glyphPaths};
      boolean[] horizontalOut = new boolean[] {isHorizontal};
      structure.spr___28742(this, text, encodedText, this.spr___22271().spr___552().spr___136(), widthOut, heightOut, glyphPathsOut, horizontalOut);
      width = widthOut[0];
      height = heightOut[0];
      glyphPaths = glyphPathsOut[0];
      isHorizontal = horizontalOut[0];

      // When the font has no reference or no embedded font, a substitute is chosen. Fonts for
      // which spr___12030 holds use spr___17376 if spr___11996 is set, and otherwise their own
      // name. Other fonts use their name, or the document's default Type 3 font name when the name
      // is empty. Whenever spr___28748 finds nothing for the name, "Arial" is requested instead.
      if (structure.fontReference == null || structure.embeddedFont == null)
      {
         if (structure.font.spr___12030())
         {
            if (structure.font.spr___11996() != null)
            {
               structure.spr___17376(this.spr____302());
            }
            else if (structure.spr___28748(structure.spr___192()) == null)
            {
               structure.spr___28748("Arial");
            }
         }
         else
         {
            String fontName = structure.spr___192();
            if ("".equals(fontName))
            {
               fontName = this.spr___1219().spr___32442().getDocument().spr___4145().getConvertDefaultType3FontName();
            }

            if (structure.spr___28748(fontName) == null)
            {
               structure.spr___28748("Arial");
            }
         }
      }

      // The flags start with spr__16 and gain spr__4 when a font object exists, or spr__2
      // otherwise, combined through the int form given by spr___21032.
      EnumSet textFlags = EnumSet.of(sprhtf.spr__16);
      if (structure.font != null)
      {
         textFlags = sprhtf.spr___21031(sprhtf.spr___21032(textFlags) | sprhtf.spr__4.spr____116());
      }
      else
      {
         textFlags = sprhtf.spr___21031(sprhtf.spr___21032(textFlags) | sprhtf.spr__2.spr____116());
      }

      double fontSize = this.spr___22271().spr___552().spr___136();
      structure.spr___28763(encodedText, text, this.spr____302());
      float expandText = increaseWidth ? structure.spr___156() : 0.0F;
      // Builds the text block from the encoded text, glyph paths and measured width at the current
      // font size. expandText carries spr___156 only when increaseWidth is set, and the last
      // argument marks text state mode sprarf.spr__14.
      sprmo textBlock = sprwif.spr___35344(this.spr___22271().spr___38355(), encodedText, glyphPaths, structure.embeddedFont, width, fontSize, expandText, isHorizontal,
            this.spr____302(), this.spr___22271().spr___38355().spr___552().spr___306() == sprarf.spr__14);
      this.spr___22271().spr___38355().spr___26(textBlock);
      // Horizontal spreof blocks chain their annotations. When the previous annotation has fewer
      // than 5 characters of text and spr___38285 below 300, the two are linked both ways. The new
      // annotation then becomes the previous one for the next piece.
      if (isHorizontal && textBlock != null && textBlock instanceof spreof)
      {
         sprzmk annotation = (sprzmk) ((spreof) textBlock).sprㆀ_();
         if (this.spr__8 != null && this.spr__8.spr___38301().length() < 5 && this.spr__8.spr___38285() < 300.0F)
         {
            this.spr__8.spr___38291(annotation);
            annotation.spr___38296(this.spr__8);
         }

         this.spr__8 = annotation;
      }

      // The advance is spr___550 minus spr___5 along x for horizontal text, or minus spr___563
      // minus spr___5 along y for vertical text. It is applied to the text matrix so the next
      // piece starts after this one; for example, spr___550 = 40 and spr___5 = 10 give dx = 30.
      float dx = 0.0F;
      float dy = 0.0F;
      if (isHorizontal)
      {
         dx = (float) (textBlock.spr___65().spr___550() - textBlock.spr___65().spr___5());
      }
      else
      {
         dy = -(float) textBlock.spr___65().spr___563() - (float) textBlock.spr___65().spr___5();
      }

      this.spr___22271().spr___38355().spr___552().spr____64().spr___165(dx, dy);
   }

   public sprqth spr___2079()
   {
      return this.spr__11;
   }

   /**
    * Builds a top-level processor with its own rendering context for the page. If creating the
    * context throws, the trace is printed and spr__139 stays null, so later calls through
    * spr___22271 get null. Alpha scales start at 255, content starts visible, and spr__ starts at
    * 100.
    */
   public sprqth(sprene contentElements, sprmxf resources, sprsxh page, boolean newPage)
   {
      this.spr__133 = false;
      this.spr__10 = false;
      this.spr__2 = false;
      this.spr__145 = 255;
      this.spr__12 = 255;
      this.spr_ = 255;
      this.spr__14 = 255;
      this.spr__13 = false;
      this.spr__142 = new List<>();
      this.spr__137 = false;
      this.spr__141 = true;
      this.spr__8 = null;
      this.spr__7 = new char[] {};
      this.spr__ = 100.0F;
      this.spr__16 = new sprjqh();
      this.spr__6 = contentElements;
      this.spr__9 = resources;
      this.spr__135 = sprqyv.spr___9295();
      this.spr__143 = page;
      try
      {
         this.spr__139 = new sprzoh(page, new sprrof(), newPage);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   @Override
   public void spr___526(sprqyv value)
   {
      this.spr__135 = value;
   }

   private void spr___15665(sprvwv value)
   {
      this.spr___17293().spr___15665(value);
   }

   /**
    * Scales each component from the 0–1 range to 0–255 and keeps only the low 8 bits, so 0.5 gives
    * 127 and 1.5 wraps to 126. The alpha is taken from the current spr___462 paint, and
    * isNonStroking picks spr___38362 rather than spr___133 as the target.
    */
   private void spr___30398(boolean isNonStroking, float[] colorRGB)
   {
      int b = (int) (colorRGB[2] * 255.0F) & 0xff;
      int g = (int) (colorRGB[1] * 255.0F) & 0xff;
      int r = (int) (colorRGB[0] * 255.0F) & 0xff;
      if (isNonStroking)
      {
         this.spr___22271().spr___38362(sprodw.spr___19114(this.spr___22271().spr___45().spr___462().spr___356() & 0xff, b, g, r));
      }
      else
      {
         this.spr___22271().spr___133(sprodw.spr___19114(this.spr___22271().spr___45().spr___462().spr___356() & 0xff, b, g, r));
      }
   }

   /**
    * Removes every '/' from the name and resolves it against the page resources, spr__9 and
    * spr__144. Any exception leaves the result null.
    */
   private sprkyh spr___17320(String[] colorElement)
   {
      String name = colorElement[0];
      name = name.replace("/", "");
      sprkyh colorSpace = null;

      try
      {
         colorSpace = sprkyh.spr___10978(new PdfName(name), this.spr__143.spr___32442().spr___4006(), this.spr__9, this.spr__144);
      }
      catch (Exception ex)
      {
         // An unresolvable color space yields null.
      }

      return colorSpace;
   }

   @Override
   public void spr___70(boolean value)
   {
      this.spr︴ = value;
   }

   /**
    * Clears and drops the resources and the record container. Unlike spr___4247, it does not
    * release each record and does not set spr__137.
    */
   public void spr_⃡()
   {
      if (this.spr__9 != null)
      {
         this.spr__9.spr___26587().clear();
         this.spr__9 = null;
      }
      if (this.spr__6 != null)
      {
         this.spr__6.spr__132();
         this.spr__6 = null;
      }
   }

   @Override
   public sprmxf spr___164()
   {
      return this.spr__9;
   }

   private sprvwv spr___144()
   {
      return this.spr___17293().spr___144();
   }

   /**
    * Parses six numbers as a matrix a b c d e f. spr__140 is reset to identity on each call. When
    * the font size is negative and both a and d are negative, spr__140 keeps (a, b, c, d, 0, 0)
    * and the applied matrix uses -a and -d. For example, spr__3 = -10 and "-1 0 0 -1 100 200"
    * store (-1, 0, 0, -1, 0, 0) and apply (1, 0, 0, 1, 100, 200).
    */
   private void spr___17324(String[] matrixs)
   {
      try
      {
         this.spr__140 = new sprraw();
         float a = Float.parseFloat(matrixs[0]);
         float b = Float.parseFloat(matrixs[1]);
         float c = Float.parseFloat(matrixs[2]);
         float d = Float.parseFloat(matrixs[3]);
         if (this.spr__3 < 0.0F && a < 0.0F && d < 0.0F)
         {
            this.spr__140 = new sprraw(a, b, c, d, 0.0F, 0.0F);
            a = -a;
            d = -d;
         }

         float e = Float.parseFloat(matrixs[4]);
         float f = Float.parseFloat(matrixs[5]);
         this.spr___17383(new sprraw(a, b, c, d, e, f));
      }
      catch (Exception ex)
      {
         // Malformed text matrix operands are ignored.
      }
   }

   /**
    * Parses an integer from the first operand and passes it to spr___28725. Integer.parseInt
    * throws on text such as "1.0".
    */
   private void spr___30399(String[] operands)
   {
      int value = Integer.parseInt(operands[0]);
      this.spr___22271().spr___28725(value);
   }

   /**
    * Renders one glyph stream into the shared context; text state modes sprarf.spr__6 and
    * sprarf.spr__14 skip it. The state is saved and the text matrix is concatenated. When a matrix
    * is given and FontBBox is an array, the matrix is concatenated again with its first five
    * entries times the font size and f set to 0, so 0.001 at size 12 becomes 0.012. A nested
    * processor with empty resources runs the stream, and the state is restored in finally. The
    * method always returns null.
    */
   public sprkqg spr___17350(sprsi pdfObject, PdfDictionary fontObject, sprraw matrix, sprkqg cacheType3FontGraphics,
         float[] fontSize)
   {
      if (this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__6
            && this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__14)
      {
         try
         {
            this.spr___22271().spr___38355().spr___159();
            this.spr___22271().spr___38355().spr___607(
                  this.spr___22271().spr___38355().spr___552().spr____64().spr___9(),
                  this.spr___22271().spr___38355().spr___552().spr____64().spr___58(),
                  this.spr___22271().spr___38355().spr___552().spr____64().spr___34(),
                  this.spr___22271().spr___38355().spr___552().spr____64().spr____139(),
                  this.spr___22271().spr___38355().spr___552().spr____64().spr___561(),
                  this.spr___22271().spr___38355().spr___552().spr____64().spr___117());
            if (matrix != null && fontObject.get("FontBBox") instanceof sprpte)
            {
               float[] mArray = matrix.spr___95();
               this.spr___22271().spr___38355().spr___607(
                     mArray[0] * (float) this.spr___22271().spr___38355().spr___552().spr___136(),
                     mArray[1] * (float) this.spr___22271().spr___38355().spr___552().spr___136(),
                     mArray[2] * (float) this.spr___22271().spr___38355().spr___552().spr___136(),
                     mArray[3] * (float) this.spr___22271().spr___38355().spr___552().spr___136(),
                     mArray[4] * (float) this.spr___22271().spr___38355().spr___552().spr___136(), 0.0F);
            }

            sprmxf glyphResources = new sprmxf();
            sprqth processor = null;
            sprdbf stream = sprilp.spr___22040(pdfObject, sprdbf.class);
            sprcqo content = new sprcqo(stream.spr___2788());
            (processor = new sprqth(content.spr___14363(), glyphResources, this.spr___22271(), this.spr___1219(), false, glyphResources)).spr___16248();
         }
         finally
         {
            this.spr___22271().spr___595();
         }
      }

      return null;
   }

   /**
    * Paints a named shading through spr___103 on the text state. Shadings come from spr__144 when
    * spr__136 is set, and otherwise from the page resources; the method returns early when the
    * page's spr___32442 is null. Only the first key equal to the name is used, and its dictionary
    * must contain ShadingType. A failure while resolving the color space or building the brush is
    * printed and leaves the brush null, so nothing is painted.
    */
   private void spr___17298(String[] operands)
   {
      if (operands.length > 0)
      {
         sprbpf brush = null;
         String shadingName = operands[0].replace("/", "");
         Dictionary<String, Object> shadings = null;
         if (this.spr__136 && this.spr__144 != null)
         {
            PdfDictionary shadingResources = new PdfDictionary();
            shadingResources.getItems().addItem(new PdfName("Shading"), sprilp.spr___22040(this.spr__144.spr__83("Shading"), sprsi.class));
            shadings = this.spr___17354(shadingResources, "Shading");
         }
         else
         {
            if (this.spr__143.spr___32442() == null)
            {
               return;
            }
            shadings = this.spr___17354(this.spr__143.spr___32442().spr___4006(), "Shading");
         }

         if (shadings != null)
         {
            Iterator keys = ((Iterable) shadings.getKeys()).iterator();
            while (keys.hasNext())
            {
               if (((String) keys.next()).equals(shadingName))
               {
                  PdfDictionary shadingDictionary = sprilp.spr___22040(sprcgf.spr___2679(sprilp.spr___22040(shadings.get_Item(shadingName), sprsi.class)), PdfDictionary.class);
                  if (shadingDictionary != null && shadingDictionary.containsKey("ShadingType"))
                  {
                     // The color space is resolved three ways: a sprnse reference that points at a
                     // name is passed as that name, any other sprnse reference is passed as it is,
                     // and a direct object is passed unchanged.
                     sprsi csObj = shadingDictionary.get("ColorSpace");
                     if (csObj != null && csObj instanceof sprnse)
                     {
                        if (sprilp.spr___22040(csObj, sprnse.class).spr_︴_188() instanceof PdfName)
                        {
                           csObj = sprilp.spr___22040(sprilp.spr___22040(csObj, sprnse.class).spr_︴_188(), PdfName.class);
                           sprkyh colorSpace = null;
                           try
                           {
                              colorSpace = sprkyh.spr___10978(csObj, this.spr__143.spr___32442().spr___4006(), this.spr__9, this.spr__144);
                           }
                           catch (Exception e)
                           {
                              e.printStackTrace();
                           }

                           try
                           {
                              sprhwh shading = new sprhwh(shadingDictionary, colorSpace, true);
                              brush = shading.spr___21161(this.spr___22271().spr___38355());
                           }
                           catch (Exception e)
                           {
                              e.printStackTrace();
                           }
                        }
                        else
                        {
                           sprkyh colorSpace = null;
                           try
                           {
                              colorSpace = sprkyh.spr___10978(csObj, this.spr__143.spr___32442().spr___4006(), this.spr__9, this.spr__144);
                              sprhwh shading = new sprhwh(shadingDictionary, colorSpace, true);
                              brush = shading.spr___21161(this.spr___22271().spr___38355());
                           }
                           catch (Exception ex)
                           {
                              ex.printStackTrace();
                           }
                        }
                     }
                     else
                     {
                        sprkyh colorSpace = null;
                        try
                        {
                           colorSpace = sprkyh.spr___10978(csObj, this.spr__143.spr___32442().spr___4006(), this.spr__9, this.spr__144);
                        }
                        catch (Exception e)
                        {
                           e.printStackTrace();
                        }

                        sprhwh shading = null;
                        try
                        {
                           shading = new sprhwh(shadingDictionary, colorSpace, true);
                        }
                        catch (Exception e)
                        {
                           e.printStackTrace();
                        }

                        try
                        {
                           brush = shading.spr___21161(this.spr___22271().spr___38355());
                        }
                        catch (Exception e)
                        {
                           e.printStackTrace();
                        }
                     }
                  }
                  break;
               }
            }
         }
         if (brush != null)
         {
            this.spr___22271().spr___38355().spr___103(brush);
         }
      }
   }

   /**
    * Draws a solid border: the Border array must have three entries, a nonzero width in the third
    * and 0 in the first. The color comes from a three-entry color array written as "r g b" by
    * float-to-string conversion, so 1, 0, 0 gives "1.0 0.0 0.0". The text is combined with the
    * rectangle and parsed into records. A nested processor runs them on the shared context and is
    * then released.
    */
   private void spr___17291(PdfDictionary annotElements, sprqgv rect) throws Exception
   {
      String dsc = "";
      sprpte border;
      if ((border = sprilp.spr___22040(annotElements.get("Border"), sprpte.class)) != null && border.spr___2026() == 3)
      {
         float lineWidth = sprilp.spr___22040(border.spr____106(2), sprfve.class).spr___3058();
         if (lineWidth != 0.0F && sprilp.spr___22040(border.spr____106(0), sprfve.class).spr___3058() == 0.0F)
         {
            String borderColor = sprykc.spr___8949("");
            sprpte color;
            if (annotElements.containsKey("") && annotElements.get("") instanceof sprpte
                  && (color = sprilp.spr___22040(annotElements.get(""), sprpte.class)).spr___2026() == 3)
            {
               float r = sprilp.spr___22040(color.spr____106(0), sprfve.class).spr___3058();
               float g = sprilp.spr___22040(color.spr____106(1), sprfve.class).spr___3058();
               float b = sprilp.spr___22040(color.spr____106(2), sprfve.class).spr___3058();
               borderColor = r + " " + g + " " + b;
            }

            dsc = sprtqx.spr___8949("") + borderColor + sprykc.spr___8949("") + lineWidth + sprtqx.spr___8949("");
            dsc = sprmeu.spr___25787(dsc, rect.spr____171() + " " + rect.spr____32() + " " + rect.spr_____5() + " " + rect.spr___555() + sprykc.spr___8949(""));
            sprcqo content = new sprcqo(sprnxp.spr___9338().spr___9442(dsc));
            sprqth contentProcesser;
            (contentProcesser = new sprqth(content.spr___14363(), null, this.spr___22271(), this.spr__143, false, null)).spr___16248();
            contentProcesser.spr___2049();
         }
      }
   }

   @Override
   public void spr___88(sprodw value)
   {
      this.spr___22271().spr___45().spr___442(new spruof(value));
   }

   /**
    * Walks the annotation array and draws each annotation that spr___30393 selects for this pass.
    * borderRect and destArr are declared outside the loop, so an annotation without Rect reuses
    * the rectangle of the one before it.
    */
   private void spr___30400(sprpte annots, boolean isHighLight)
   {
      sprqgv borderRect = new sprqgv();
      sprpte destArr = new PdfArray();

      for (int i = 0; i < annots.spr___2026(); ++i)
      {
         PdfDictionary an = sprilp.spr___22040(sprcgf.spr___2679(annots.spr____106(i)), PdfDictionary.class);
         float borderWidth = 0.0F;
         String subtype = "";
         String uri = "";
         String nameValue = "";
         PdfName nameEntry;
         if (an.containsKey("") && (nameEntry = sprilp.spr___22040(an.get(""), PdfName.class)) != null)
         {
            nameValue = nameEntry.getValue();
         }

         if (an.containsKey("Subtype"))
         {
            subtype = sprilp.spr___22040(sprcgf.spr___2679(an.get("Subtype")), PdfName.class).getValue();
         }

         PdfDictionary action;
         sprhap uriString;
         if (an.containsKey("")
               && (action = sprilp.spr___22040(sprcgf.spr___2679(an.get("")), PdfDictionary.class)).containsKey("URI")
               && (uriString = sprilp.spr___22040(sprcgf.spr___2679(action.get("URI")), sprhap.class)) != null)
         {
            uri = uriString.spr___170();
         }

         if (an.containsKey("Rect"))
         {
            borderRect = sprilp.spr___22040(sprcgf.spr___2679(an.get("Rect")), sprpte.class).spr___3078().Clone();
         }

         if (an.containsKey("Dest"))
         {
            destArr = sprilp.spr___22040(sprcgf.spr___2679(an.get("Dest")), sprpte.class);
         }

         sprsi borderStyleObject;
         PdfDictionary borderStyle;
         if (an.containsKey("") && (borderStyleObject = sprcgf.spr___2679(an.get(""))) instanceof PdfDictionary
               && (borderStyle = sprilp.spr___22040(borderStyleObject, PdfDictionary.class)).containsKey(""))
         {
            borderWidth = sprilp.spr___22040(borderStyle.get(""), sprfve.class).spr___3058();
         }

         boolean isDisplay = true;
         // A flags value with bit 2 set hides the annotation, for example 6 & 2 = 2. The same
         // isDisplay value also gates the field-text branch below.
         if (an.containsKey("") && (sprilp.spr___22040(an.get(""), sprfve.class).spr___2940() & 2) > 0)
         {
            isDisplay = false;
         }

         boolean isFTSig = false;
         sprsi fieldType;
         if (an.containsKey("") && (fieldType = an.get("")) instanceof PdfName
               && sprtqx.spr___8949("").equalsIgnoreCase(((PdfName) fieldType).getValue()))
         {
            isFTSig = true;
         }

         // Annotations with an appearance dictionary go through spr___30416. Links with an empty
         // name only get a translation inside a save/restore pair. The others fall back to field
         // text or to a plain border.
         if (this.spr___30393(subtype, isHighLight, isDisplay, isFTSig))
         {
            if (an.containsKey(""))
            {
               PdfDictionary ap;
               if ((ap = sprilp.spr___22040(sprcgf.spr___2679(an.get("")), PdfDictionary.class)) != null && ap.containsKey(""))
               {
                  PdfDictionary normalFrm = null;
                  if (ap.containsKey(""))
                  {
                     normalFrm = sprilp.spr___22040(sprcgf.spr___2679(ap.get("")), PdfDictionary.class);
                  }
                  PdfDictionary downFrm = null;
                  if (ap.containsKey(""))
                  {
                     downFrm = sprilp.spr___22040(sprcgf.spr___2679(ap.get("")), PdfDictionary.class);
                  }
                  if (normalFrm != null && an.containsKey(""))
                  {
                     normalFrm.set("", an.get(""));
                  }
                  // Each appearance is wrapped in a save/restore pair that closes at the matching
                  // spr___595 below, so transforms from one annotation do not carry over to the
                  // next.
                  this.spr___159();
                  int widgetRotate = 0;
                  if ("Widget".equals(subtype) && an.containsKey(""))
                  {
                     PdfDictionary mkDic = sprilp.spr___22040(sprcgf.spr___2679(an.get("")), PdfDictionary.class);
                     sprfve rotation;
                     if (mkDic.containsKey("") && (rotation = sprilp.spr___22040(mkDic.get(""), sprfve.class)) != null)
                     {
                        // The widget rotation is the page rotation plus the widget's own rotation
                        // entry, so a page at 90 with 90 gives 180. The sum is not reduced modulo
                        // 360.
                        widgetRotate = this.spr___30419() + rotation.spr___2940();
                     }

                     if (an.containsKey("") && ("".equals(sprilp.spr___22040(an.get(""), PdfName.class).getValue())
                           || "".equals(sprilp.spr___22040(an.get(""), PdfName.class).getValue())))
                     {
                        // Fill and line colors are converted by spr___30392. When either exists,
                        // the rectangle is drawn with both colors, only the line color, or only
                        // the fill color. Each component is scaled to 0–255 and cast to byte, with
                        // alpha 255.
                        float[] fillColor = null;
                        float[] lineColor = null;
                        if (mkDic.containsKey(""))
                        {
                           fillColor = this.spr___30392(sprilp.spr___22040(mkDic.get(""), sprpte.class));
                        }
                        if (mkDic.containsKey(""))
                        {
                           lineColor = this.spr___30392(sprilp.spr___22040(mkDic.get(""), sprpte.class));
                        }

                        if (lineColor != null || fillColor != null)
                        {
                           this.spr___159();
                           String[] sRect = new String[] {borderRect.spr____171() + "", borderRect.spr____32() + "",
                                 borderRect.spr_____5() + "", borderRect.spr___555() + ""};
                           this.spr___3731(sRect);

                           if (lineColor != null && fillColor != null)
                           {
                              this.spr___22271().spr___38362(sprodw.spr_____17194((byte) (int) (lineColor[0] * 255.0F), (byte) (int) (lineColor[1] * 255.0F), (byte) (int) (lineColor[2] * 255.0F), 255));
                              this.spr___22271().spr___133(sprodw.spr_____17194((byte) (int) (fillColor[0] * 255.0F), (byte) (int) (fillColor[1] * 255.0F), (byte) (int) (fillColor[2] * 255.0F), 255));
                              this.spr___22271().spr___59();
                           }
                           else if (lineColor != null)
                           {
                              this.spr___22271().spr___38362(sprodw.spr_____17194((byte) (int) (lineColor[0] * 255.0F), (byte) (int) (lineColor[1] * 255.0F), (byte) (int) (lineColor[2] * 255.0F), 255));
                              this.spr___22271().spr___533();
                           }
                           else if (fillColor != null)
                           {
                              this.spr___22271().spr___133(sprodw.spr_____17194((byte) (int) (fillColor[0] * 255.0F), (byte) (int) (fillColor[1] * 255.0F), (byte) (int) (fillColor[2] * 255.0F), 255));
                              this.spr___22271().spr___579();
                           }

                           this.spr___595();
                        }
                     }
                  }

                  // The Subtype entry is copied onto the normal appearance when it is missing, so
                  // the form built from that dictionary in spr___30416 carries the annotation's
                  // subtype.
                  if (normalFrm != null && !normalFrm.containsKey("Subtype"))
                  {
                     normalFrm.set(new PdfName("Subtype"), new PdfName(subtype));
                  }

                  // Nothing is rendered when the rectangle equals sprqgv.spr__3. FreeText and
                  // Screen annotations whose intent name equals a fixed constant or "Image" skip
                  // the translation and BBox scaling in spr___30416.
                  if (!sprqgv.spr___29808(borderRect, sprqgv.spr__3))
                  {
                     boolean isTypeWriter = false;
                     sprsi intent;
                     if (("FreeText".equals(subtype) || "Screen".equals(subtype)) && an.containsKey("")
                           && (intent = an.get("")) instanceof PdfName)
                     {
                        String intentName = ((PdfName) intent).getValue();
                        if (sprykc.spr___8949("").equalsIgnoreCase(intentName) || "Image".equalsIgnoreCase(intentName))
                        {
                           isTypeWriter = true;
                        }
                     }

                     this.spr___30416(normalFrm, downFrm, borderRect, widgetRotate, isTypeWriter);
                  }

                  this.spr___595();
               }
            }
            else if ("Link".equals(subtype) && "".equals(nameValue))
            {
               this.spr___159();
               this.spr___30416(null, null, borderRect, 0, false);
               this.spr___595();
            }
            else if (an.containsKey("") && an.containsKey("") && isDisplay)
            {
               this.spr___17352(an, borderRect);
            }
            else if (!an.containsKey("") && an.containsKey("Border"))
            {
               try
               {
                  this.spr___17291(an, borderRect);
               }
               catch (Exception ex)
               {
                  ex.printStackTrace();
               }
            }
         }
      }
   }

   /**
    * Ignores its argument and returns a new sprkgp.
    */
   private sprkgp spr___30401(sprmxf pageResources)
   {
      return new sprkgp();
   }

   private void spr___17377()
   {
      this.spr___22271().spr___38366();
   }

   private void spr___30402(sprkyh colorSpace)
   {
      this.spr___22271().spr___38357(colorSpace);
   }

   private void spr___17304(String[] scaling)
   {
      float value = Float.parseFloat(scaling[0]);
      this.spr___22271().spr___437(value);
   }

   private void spr___17318(String[] spacing)
   {
      float value = Float.parseFloat(spacing[0]);
      this.spr___22271().spr___253(value);
   }

   /**
    * Sets the alpha scale used by graphics-state case 70.
    */
   public void spr___30403(int value)
   {
      this.spr__145 = value;
   }

   /**
    * Renders a tiling pattern into a bitmap tile and installs it as a texture brush. rect1 is the
    * BBox with y and the fourth component negated, then normalized to positive size. A BBox read
    * as (0, 0, 10, 20) becomes (0, -0, 10, -20) and then (0, -20, 10, 20).
    */
   private void spr___17372(sprzrf brushObj)
   {
      PdfDictionary dic;
      sprpte bBox = sprilp.spr___22040((dic = brushObj.spr___38497()).get("BBox"), sprpte.class);
      sprfve xStep = sprilp.spr___22040(dic.get("XStep"), sprfve.class);
      sprfve yStep = sprilp.spr___22040(dic.get("YStep"), sprfve.class);
      sprpte matrixArray = sprilp.spr___22040(dic.get("Matrix"), sprpte.class);
      sprqgv dstRect = bBox.spr___3078();
      sprqgv rect1 = new sprqgv(dstRect.spr____171(), -dstRect.spr____32(), dstRect.spr_____5(), -dstRect.spr___555());
      if (rect1.spr___555() < 0.0F)
      {
         rect1 = new sprqgv(rect1.spr____171(), rect1.spr____32() + rect1.spr___555(), rect1.spr_____5(), -rect1.spr___555());
      }

      if (rect1.spr_____5() < 0.0F)
      {
         rect1 = new sprqgv(rect1.spr____171() + rect1.spr_____5(), rect1.spr____32(), -rect1.spr_____5(), rect1.spr___555());
      }

      float xs = xStep.spr___3058();
      float ys = yStep.spr___3058();
      sprraw m = new sprraw();
      sprraw srcMatrix = new sprraw();
      if (null != matrixArray)
      {
         float[] mArray = (m = new sprraw(
               sprilp.spr___22040(matrixArray.spr____106(0), sprfve.class).spr___3058(),
               sprilp.spr___22040(matrixArray.spr____106(1), sprfve.class).spr___3058(),
               sprilp.spr___22040(matrixArray.spr____106(2), sprfve.class).spr___3058(),
               sprilp.spr___22040(matrixArray.spr____106(3), sprfve.class).spr___3058(),
               sprilp.spr___22040(matrixArray.spr____106(4), sprfve.class).spr___3058(),
               sprilp.spr___22040(matrixArray.spr____106(5), sprfve.class).spr___3058())).spr___95();
         srcMatrix = new sprraw(mArray[0], mArray[1], mArray[2], mArray[3], mArray[4], -mArray[5]);
      }
      sprvwv shape = new sprvwv();
      // The tile covers the larger of the BBox size and the step, is transformed by the pattern
      // matrix, and is capped at twice the page's spr___31972 size in each direction.
      shape.spr___35068(new sprqgv(dstRect.spr____171(), dstRect.spr____32(), Math.max(dstRect.spr_____5(), xs),
            Math.max(dstRect.spr___555(), ys)));
      sprqgv r;
      if ((r = shape.spr_____22531(m)).spr_____5() > 2.0F * this.spr__143.spr___31972().spr_____5())
      {
         r.spr____61(2.0F * this.spr__143.spr___31972().spr_____5());
      }

      if (r.spr___555() > 2.0F * this.spr__143.spr___31972().spr___555())
      {
         r.spr___2102(2.0F * this.spr__143.spr___31972().spr___555());
      }

      // e flips the region into y-down coordinates. When e lies left of its own negative width and
      // the width was capped, its x is moved right by that width.
      sprqgv e = new sprqgv(r.spr____171(), -r.spr____32() - r.spr___555(), r.spr_____5(), r.spr___555());
      if (e.spr____171() < -e.spr_____5() && r.spr_____5() == 2.0F * this.spr__143.spr___31972().spr_____5())
      {
         e.spr___9111(e.spr____171() + e.spr_____5());
      }
      // The pixel size is the region size converted from 72 to 96 per inch, so 30 units become 40
      // pixels. A zero result is raised to 1 so the bitmap always has at least one pixel.
      float curDpi = 72.0F;
      float finalDpi = 96.0F;

      int width = Math.abs((int) (e.spr_____5() * finalDpi / curDpi));
      int height = Math.abs((int) (e.spr___555() * finalDpi / curDpi));
      width = width == 0 ? 1 : width;
      height = height == 0 ? 1 : height;
      sprpyv tile = new sprngw(width, height, 2498570);
      tile.spr___18477(finalDpi, finalDpi);
      sprzxv g = sprzxv.spr___18478(tile);

      try
      {
         // The drawing transform first moves the region origin to (0, 0) and then applies the
         // pattern matrix with f negated. When b times c is negative, the output is turned 180
         // degrees.
         sprraw matrix = new sprraw();
         matrix.spr___165(-e.spr____171(), -e.spr____32());
         matrix.spr_____18950(srcMatrix);
         g.spr______335(2);
         g.spr___20262(2);
         g.spr___12274(3);
         g.spr___12301(matrix);
         if (srcMatrix.spr___95()[1] * srcMatrix.spr___95()[2] < 0.0F)
         {
            g.spr___16272(180.0F);
         }

         g.spr___12281(sprodw.spr__4);
         g.spr___11270(rect1);
         // The page, matrix flag and resources reach the pattern before spr___38501 draws it into
         // the tile. The Matrix entry is put back right after drawing.
         brushObj.spr____1951(this.spr___1219().spr___32442());
         brushObj.spr___17295(this.spr___17312());
         // The pattern matrix is applied through the tile transform, so it is removed while rendering.
         dic.remove("Matrix");
         brushObj.spr___38501(g, this.spr__9, this.spr___1219());
         dic.set(new PdfName("Matrix"), matrixArray);
      }
      finally
      {
         if (g != null)
         {
            g.dispose();
         }
      }

      // The brush transform moves the tile back to the region origin and scales it by a unit
      // conversion based on the tile's resolution. The brush is kept in spr__134 and set on the
      // text state.
      sprraw tileTransform = new sprraw();
      tileTransform.spr___165(e.spr____171(), e.spr____32());
      float dpiX = tile.spr___9837() <= 0.0F ? 96.0F : tile.spr___9837();
      float dpiY = tile.spr___9841() <= 0.0F ? 96.0F : tile.spr___9841();
      tileTransform.spr___10754(new PdfUnitConvertor(tile.spr___9837()).spr___39871(1.0F, PdfUnitConvertor.spr___39872(3)),
            new PdfUnitConvertor(tile.spr___9841()).spr___39871(1.0F, PdfUnitConvertor.spr___39872(3)));
      sprghv tp = new sprghv(tile);
      tp.spr___13861(0);
      tp.spr___12301(tileTransform);
      this.spr__134 = tp;
      this.spr___22271().spr___38355().spr____211(tp);
   }

   /**
    * Looks up a font by name, also trying the name with a fixed suffix. When neither exists, a
    * fallback entry is used; if that is absent, a Helvetica Type1 font dictionary is built and
    * stored, and the fallback entry is returned. A found entry that does not convert to sprpbg
    * gives null. Otherwise its spr___28769 value is reset to 0 before it is returned.
    */
   private sprpbg spr___9700(String fontName)
   {
      sprpbg fontInfo = null;
      if (!this.spr__9.spr___13967(fontName) && !this.spr__9.spr___13967(fontName + sprykc.spr___8949("")))
      {
         if (!this.spr__9.spr___13967(sprtqx.spr___8949("")))
         {
            PdfDictionary font = new PdfDictionary();
            font.set("Type", new PdfName("Font"));
            font.set("Subtype", new PdfName("Type1"));
            font.set("BaseFont", new PdfName("Helvetica"));
            fontInfo = new sprpbg(this.spr__143.spr___32442().getDocument().spr____302(), font);
            this.spr__9.spr___18953(sprykc.spr___8949(""), fontInfo);
         }

         return sprilp.spr___22040(this.spr__9.spr__83(sprtqx.spr___8949("")), sprpbg.class);
      }

      if (this.spr__9.spr___13967(fontName + sprtqx.spr___8949("")))
      {
         fontInfo = sprilp.spr___22040(this.spr__9.spr__83(fontName + sprykc.spr___8949("")), sprpbg.class);
      }
      else
      {
         fontInfo = sprilp.spr___22040(this.spr__9.spr__83(fontName), sprpbg.class);
      }

      if (fontInfo == null)
      {
         return null;
      }

      fontInfo.spr___28769(0.0F);
      return fontInfo;
   }

   @Override
   public boolean spr____213()
   {
      return this.spr︴;
   }

   private void spr___115()
   {
      this.spr___22271().spr___115();
   }

   public int spr___30404()
   {
      return this.spr__4;
   }

   /**
    * Draws form field text on documents whose spr___4025 dictionary contains AcroForm. The field
    * text is combined through sprmeu.spr___25787 with the value entry; a later entry replaces the
    * default value when present. The result is parsed into records and run by a nested processor
    * that uses the AcroForm resources, translated to the rectangle origin inside a save/restore
    * pair. The nested processor is released afterwards.
    */
   private void spr___17352(PdfDictionary annotElements, sprqgv rect)
   {
      if (this.spr__143.spr___32442().getDocument().spr___4025().containsKey("AcroForm"))
      {
         sprmxf acroFormFontResource = this.spr___17367();
         String text = sprilp.spr___22040(annotElements.get(""), sprhap.class).spr___170();
         sprhap defaultValueString = sprilp.spr___22040(sprcgf.spr___2679(annotElements.get("")), sprhap.class);
         String defaultValue = "";
         if (defaultValueString != null)
         {
            defaultValue = defaultValueString.spr___170();
         }

         sprhap valueString;
         if (annotElements.containsKey("")
               && (valueString = sprilp.spr___22040(sprcgf.spr___2679(annotElements.get("")), sprhap.class)) != null)
         {
            defaultValue = valueString.spr___170();
         }

         text = sprmeu.spr___25787(text, sprykc.spr___8949("") + defaultValue + sprtqx.spr___8949(""));
         float x = rect.spr____171();
         if (annotElements.containsKey("MaxLen") && annotElements.containsKey(""))
         {
            int maxLen = sprilp.spr___22040(annotElements.get("MaxLen"), sprfve.class).spr___2940();
            int flag = sprilp.spr___22040(annotElements.get(""), sprfve.class).spr___2940();
            if (flag == 1)
            {
               x += rect.spr_____5() / (float) maxLen * (float) (maxLen - defaultValue.length()) / 2.0F;
            }
            else if (flag == 2)
            {
               x += rect.spr_____5() / (float) maxLen * (float) (maxLen - defaultValue.length());
            }
         }

         this.spr___159();
         this.spr___22271().spr___38372(new sprraw(1.0F, 0.0F, 0.0F, 1.0F, rect.spr____171(), rect.spr____32()));
         sprcqo content = new sprcqo(sprnxp.spr___9338().spr___9442(text));
         sprqth contentProcessor;
         (contentProcessor = new sprqth(content.spr___14363(), acroFormFontResource, this.spr___22271(), this.spr__143, false, acroFormFontResource)).spr___16248();
         this.spr___595();
         contentProcessor.spr___2049();
      }
   }

   public void sprㆁ__100(boolean value)
   {
      this.spr__136 = value;
   }

   public int spr___30405()
   {
      return this.spr_;
   }

   /**
    * Parses every operand as a number and passes the whole array to spr___38369. One bad operand
    * throws before anything is passed.
    */
   private void spr___17402(String[] points)
   {
      float[] values = new float[points.length];
      for (int i = 0; i < points.length; i++)
      {
         values[i] = Float.parseFloat(points[i]);
      }
      this.spr___22271().spr___38369(values);
   }

   @Override
   public sprqyv spr___587()
   {
      return this.spr__135;
   }

   /**
    * Accepts six operands, or seven with the first dropped, so ["x", "1", "0", "0", "1", "5", "5"]
    * applies (1, 0, 0, 1, 5, 5). The matrix is concatenated through spr___38372.
    */
   private void spr___17332(String[] matrixs)
   {
      if (matrixs.length == 7)
      {
         matrixs = new String[] {matrixs[1], matrixs[2], matrixs[3], matrixs[4], matrixs[5], matrixs[6]};
      }

      float a = Float.parseFloat(matrixs[0]);
      float b = Float.parseFloat(matrixs[1]);

      float c = Float.parseFloat(matrixs[2]);
      float d = Float.parseFloat(matrixs[3]);

      float e = Float.parseFloat(matrixs[4]);
      float f = Float.parseFloat(matrixs[5]);

      this.spr___22271().spr___38372(new sprraw(a, b, c, d, e, f));
   }

   @Override
   public sprmxf spr___90()
   {
      return this.spr__144;
   }

   /**
    * Runs a soft-mask group. The mask's group entry, followed through sprnse when it is a sprjpe,
    * must be a stream whose dictionary contains Group. It then gets the page, the matrix flag and
    * spr__9 and is rendered through spr___38484, with failures printed.
    */
   private void spr___30406(sprzoh context, sprsi smask)
   {
      PdfDictionary sMaskDict = sprilp.spr___22040(smask, PdfDictionary.class);
      sprzrf tGroup = null;
      sprqh smHolder = null;
      if (sMaskDict.containsKey(""))
      {
         sprsi gObj = sMaskDict.get("");
         sprdbf gOutput = null;
         if (gObj instanceof sprjpe)
         {
            gOutput = sprilp.spr___22040(sprilp.spr___22040(gObj, sprnse.class).spr_︴_188(), sprdbf.class);
         }
         else
         {
            gOutput = sprilp.spr___22040(gObj, sprdbf.class);
         }

         if (gOutput != null)
         {
            tGroup = new sprzrf(sprilp.spr___22040(gOutput, PdfDictionary.class), "");
            boolean isFoundTGroup = sprilp.spr___22040(gOutput, PdfDictionary.class).containsKey("Group");

            if (tGroup != null && isFoundTGroup)
            {
               tGroup.spr____1951(this.spr___1219().spr___32442());
               tGroup.spr___17295(this.spr___17312());
               try
               {
                  tGroup.spr___38484(this.spr__9, this);
               }
               catch (Exception ex)
               {
                  ex.printStackTrace();
               }
            }
         }
      }
   }

   /**
    * Adds a four-number segment to the current path. When there is no path, it throws
    * IllegalStateException instead of silently adding nothing.
    */
   private void spr___30407(String[] curve)
   {
      sprml path = this.spr___22271().spr___38355().spr___547();
      if (path == null)
      {
         throw new IllegalStateException();
      }
      path.spr___61(Float.parseFloat(curve[0]), Float.parseFloat(curve[1]), Float.parseFloat(curve[2]),
            Float.parseFloat(curve[3]));
   }

   /**
    * Releases resources once. With Diposing true it clears the resources, releases each record
    * (printing failures so the rest still run), the record container and both matrices. spr__137
    * is set even when Diposing is false, so a later call with true releases nothing.
    */
   public void spr___4247(boolean Diposing)
   {
      if (!this.spr__137)
      {
         if (Diposing)
         {
            if (this.spr__9 != null)
            {
               this.spr__9.spr___26587().clear();
               this.spr__9 = null;
            }
            if (this.spr__6 != null)
            {
               Iterator elements = this.spr__6.iterator();
               while (elements.hasNext())
               {
                  sprbap op = (sprbap) elements.next();
                  try
                  {
                     op.spr___2049();
                  }
                  catch (Exception ex)
                  {
                     ex.printStackTrace();
                  }
               }
               this.spr__6.spr__132();
               this.spr__6 = null;
            }
            if (this.spr__5 != null)
            {
               this.spr__5.dispose();
               this.spr__5 = null;
            }

            if (this.spr__140 != null)
            {
               this.spr__140.dispose();
               this.spr__140 = null;
            }
         }
      }
      this.spr__137 = true;
   }

   public void spr___30408(sprqth value)
   {
      this.spr__11 = value;
   }

   public void spr___17295(boolean value)
   {
      this.spr__13 = value;
   }

   /**
    * Draws a named XObject from spr__9 and ignores unknown names. An entry that is not yet a
    * sprzrf is wrapped from its dictionary. The matrix flag, the page and, unless spr__2 is set,
    * the alpha flag are copied onto it before the optional-content check in spr___30420.
    */
   private void spr___30409(String[] xobjectElement)
   {
      if (xobjectElement.length > 0)
      {
         String name = xobjectElement[0].replace("/", "");
         if (this.spr__9.spr___13967(name))
         {
            sprzrf xi;
            if ((xi = sprilp.spr___22040(this.spr__9.spr__83(name), sprzrf.class)) == null)
            {
               xi = new sprzrf(sprilp.spr___22040(this.spr__9.spr__83(name), PdfDictionary.class), name);
            }

            if (!this.spr___17390())
            {
               xi.spr___17313(this.spr___17388());
            }

            xi.spr____1951(this.spr___1219().spr___32442());
            xi.spr___17295(this.spr___17312());
            this.spr___30420(xi);
         }
      }
   }

   /**
    * Sends the matrix to the context, resets the current point, and sets spr__138 so later text
    * passes spr___156 as extra block width.
    */
   private void spr___17383(sprraw matrix)
   {
      this.spr___22271().spr___38370(matrix.spr___95());
      this.spr___526(sprbbw.spr______141(sprbbw.spr__3));
      this.spr__138 = true;
   }

   /**
    * Only the first operand is used; spr___17327 parses it into a dash array.
    */
   private void spr___17369(String[] operators)
   {
      if (operators != null && operators.length > 0)
      {
         this.spr___22271().spr___521(this.spr___17327(operators[0]));
      }
   }

   /**
    * Parses an integer from the first operand and passes it to spr___38364.
    */
   private void spr___30410(String[] Opera)
   {
      int value = Integer.parseInt(Opera[0]);
      this.spr___22271().spr___38364(value);
   }

   /**
    * Adds a two-number point to the current path, and throws IllegalStateException when there is
    * no path.
    */
   private void spr___17421(String[] line)
   {
      sprml path = this.spr___22271().spr___38355().spr___547();
      if (path == null)
      {
         throw new IllegalStateException();
      }
      path.spr___525(Float.parseFloat(line[0]), Float.parseFloat(line[1]));
   }

   @Override
   public sprodw spr___570()
   {
      return (sprodw) this.spr___22271().spr___45().spr___265().sprㆀ_();
   }

   private void spr___30411(String[] operands)
   {
      float value = Float.parseFloat(operands[0]);
      this.spr___22271().spr___277(value);
   }

   private void spr___159()
   {
      this.spr___22271().spr___159();
   }

   private void spr___17345(String[] curve)
   {
      sprml path = this.spr___22271().spr___38355().spr___547();
      if (path == null)
      {
         throw new IllegalStateException();
      }
      path.spr___538(Float.parseFloat(curve[0]), Float.parseFloat(curve[1]), Float.parseFloat(curve[2]),
            Float.parseFloat(curve[3]));
   }

   public boolean spr___17388()
   {
      return this.spr__10;
   }

   public sprzoh spr___22271()
   {
      return this.spr__139;
   }

   /**
    * Applies one entry of a graphics-state dictionary, chosen by the lookup index of its key. Keys
    * for which sprmeu.spr___4306 returns true, and keys with other indexes, are ignored. A number
    * value is read once into numericValue for the alpha cases.
    */
   private void spr___17414(String key, sprsi value)
   {
      double numericValue = 0.0;
      boolean isNumber = value instanceof sprfve;
      if (isNumber)
      {
         numericValue = sprilp.spr___22040(value, sprfve.class).spr___3058();
      }
      sprvj gsState = this.spr___22271().spr___45();
      if (!sprmeu.spr___4306(key))
      {
         switch (spr__15.spr___11988(key))
         {
            case 63:
            {
               // The array is sized from the dash array and stored through spr___521, then filled
               // element by element through the array returned by spr___426.
               sprpte dashArray;
               if ((dashArray = sprilp.spr___22040(sprcgf.spr___2679(value), sprpte.class)) != null)
               {
                  gsState.spr___521(new float[dashArray.spr___2026()]);
                  for (int i = 0; i < dashArray.spr___2026(); i++)
                  {
                     float[] dashes = gsState.spr___426();
                     dashes[i] = sprilp.spr___22040(dashArray.spr____106(i), sprfve.class).spr___3058();
                  }
               }
               break;
            }
            case 64:
            {
               sprfve number;
               if ((number = sprilp.spr___22040(sprcgf.spr___2679(value), sprfve.class)) != null)
               {
                  gsState.spr___488(number.spr___3058());
                  return;
               }
               break;
            }
            case 65:
            {
               // The value is a two-entry array. Entry 0 builds the font and entry 1 gives the
               // size, and both are applied to the text state.
               sprpte fontArray = sprilp.spr___22040(sprcgf.spr___2679(value), sprpte.class);
               sprpbg font = new sprpbg(this.spr__143.spr___32442().getDocument().spr____302(), fontArray.spr____106(0));
               sprfve size = sprilp.spr___22040(fontArray.spr____106(1), sprfve.class);
               if (font != null)
               {
                  this.spr___22271().spr___38355().spr___552().spr___341(font);
               }
               this.spr___22271().spr___38355().spr___552().spr___332(size.spr___3058());
               return;
            }
            case 66:
            {
               sprfve number;
               if ((number = sprilp.spr___22040(sprcgf.spr___2679(value), sprfve.class)) != null)
               {
                  gsState.spr___471(number.spr___2940());
                  return;
               }
               break;
            }
            case 67:
            {
               sprfve number;
               if ((number = sprilp.spr___22040(sprcgf.spr___2679(value), sprfve.class)) != null)
               {
                  gsState.spr___427(number.spr___2940());
                  return;
               }
               break;
            }
            case 68:
            {
               sprfve number;
               if ((number = sprilp.spr___22040(sprcgf.spr___2679(value), sprfve.class)) != null)
               {
                  gsState.spr___498(number.spr___3058());
                  return;
               }
               break;
            }
            case 69:
            {
               sprfve number;
               if ((number = sprilp.spr___22040(sprcgf.spr___2679(value), sprfve.class)) != null)
               {
                  gsState.spr___277(number.spr___3058());
                  return;
               }
               break;
            }
            case 70:
            {
               sprfve number;
               if ((number = sprilp.spr___22040(sprcgf.spr___2679(value), sprfve.class)) != null)
               {
                  gsState.spr___461(number.spr___3058());
                  spruof paint = sprilp.spr___22040(gsState.spr___265(), spruof.class);
                  // Alpha is the number times 255, scaled by spr__145 / 255 when spr__10 is set.
                  // 0.5 gives 127, and with spr__145 = 128 it becomes 127 * 128 / 255 = 63 in
                  // integer arithmetic. The paint is replaced with the same color and the new
                  // alpha, and spr_ keeps the value.
                  if (isNumber && paint != null)
                  {
                     int alpha = (int) (numericValue * 255.0);
                     if (this.spr__10)
                     {
                        alpha = alpha * this.spr__145 / 255;
                     }
                     this.spr_ = alpha;
                     gsState.spr___469(new spruof(sprodw.spr___19114(alpha, paint.spr___6587() & 0xff,
                           paint.spr___8264() & 0xff, paint.spr___58() & 0xff)));
                     return;
                  }
               }
               break;
            }
            case 71:
            {
               sprfve number;
               if ((number = sprilp.spr___22040(sprcgf.spr___2679(value), sprfve.class)) != null)
               {
                  gsState.spr___323(number.spr___3058());
                  spruof paint = sprilp.spr___22040(gsState.spr___462(), spruof.class);
                  // Works like case 70, but scales by spr__12, stores the result in spr__14, and
                  // writes it through spr___442 from the spr___462 paint.
                  if (isNumber && paint != null)
                  {
                     int alpha = (int) (numericValue * 255.0);
                     if (this.spr__10)
                     {
                        alpha = alpha * this.spr__12 / 255;
                     }
                     this.spr__14 = alpha;
                     gsState.spr___442(new spruof(sprodw.spr___19114(alpha, paint.spr___6587() & 0xff,
                           paint.spr___8264() & 0xff, paint.spr___58() & 0xff)));
                     return;
                  }
               }
               break;
            }
            case 72:
            {
               PdfName styleName;
               if ((styleName = sprilp.spr___22040(sprcgf.spr___2679(value), PdfName.class)) != null)
               {
                  // Unknown style names leave style null, and that null is still passed to
                  // spr___294.
                  sprdqf style = null;
                  switch (spr__15.spr___11988(styleName.getValue()))
                  {
                     case 75:
                        style = sprdqf.spr__;
                        break;
                     case 76:
                        style = sprdqf.spr__4;
                        break;
                     case 77:
                        style = sprdqf.spr__2;
                        break;
                     case 78:
                        style = sprdqf.spr__5;
                        break;
                     default:
                        break;
                  }
                  gsState.spr___294(style);
                  return;
               }
               break;
            }
            case 73:
            {
               sprsi softMask;
               // A dictionary soft mask is rendered through spr___30406. Any other value,
               // including a name, calls spr___141 on the text state instead.
               if ((softMask = sprcgf.spr___2679(value)) != null && !(softMask instanceof PdfName)
                     && softMask instanceof PdfDictionary)
               {
                  this.spr___30406(this.spr___22271(), softMask);
                  return;
               }
               this.spr___22271().spr___38355().spr___141();
               return;
            }
            case 74:
            {
               sprsi blendMode = sprcgf.spr___2679(value);
               spr___30418(gsState, blendMode);
               break;
            }
            default:
               break;
         }
      }
   }

   @Override
   public void spr___133(sprodw value)
   {
      this.spr___22271().spr___45().spr___469(new spruof(value));
   }

   public void spr___17313(boolean value)
   {
      this.spr__10 = value;
   }

   @Override
   public float spr___136()
   {
      return (float) this.spr___22271().spr___552().spr___136();
   }

   @Override
   public void spr___574(float value)
   {
      this.spr___22271().spr___552().spr___332(value);
   }

   /**
    * Sets a stroking or nonstroking color from the operands, using the current color space of that
    * kind. Pattern names (joined operands starting with '/') go to spr___17329. Numbers are parsed
    * through sprsfu.spr___18345 and converted to RGB before spr___30398 applies them.
    */
   private void spr___30412(String[] colorElement, boolean isNonStroking)
   {
      boolean patternApplied = false;
      float[] colorParams = new float[] {0.0F, 0.0F, 0.0F};
      sprkyh colorSpace = isNonStroking ? this.spr___22271().spr___340() : this.spr___22271().spr___357();
      // In a color space whose spr__5 is sprwyh.spr__3, operand counts other than 3 or 4 are
      // treated only as a pattern name, and no color is applied on this path.
      if (colorElement.length != 3 && colorElement.length != 4 && colorSpace != null && colorSpace.spr__5 == sprwyh.spr__3)
      {
         String paramStr = sprmeu.spr___25823("", colorElement);
         if ("/".equals(paramStr.substring(0, 1)))
         {
            this.spr___17329(sprmeu.spr___25805(paramStr, '/'));
            if (this.spr__134 == null)
            {
               colorParams = new float[] {1.0F, 1.0F, 1.0F};
            }
         }
      }
      else
      {
         float[] values;
         if (colorSpace != null)
         {
            values = new float[colorElement.length];

            for (int i = 0; i < colorElement.length; ++i)
            {
               float[] v1 = new float[] {values[i]};
               sprsfu.spr___18345(colorElement[i], v1);
               values[i] = v1[0];
            }

            // Here the first three values are copied in reverse order, so [0.1, 0.2, 0.3] gives
            // colorParams [0.3, 0.2, 0.1]. Other color spaces convert through spr___348.
            if (colorSpace.spr___56() == sprwyh.spr__3 && values.length != 1 && !(colorSpace instanceof sprnxh)
                  && colorSpace.spr___512() != 2 && colorSpace.spr___512() != 4)
            {
               colorParams[2] = values[0];
               colorParams[1] = values[1];
               colorParams[0] = values[2];
            }
            else
            {
               colorParams = colorSpace.spr___348(values);
            }

            // Four operands with a trailing name apply the converted color first and then the
            // pattern. patternApplied keeps the color from being applied a second time below.
            if (colorElement != null && colorElement.length == 4 && colorElement[3].charAt(0) == '/')
            {
               this.spr___30398(isNonStroking, colorParams);
               this.spr___17329(sprmeu.spr___25805(colorElement[3], '/'));
               patternApplied = true;
            }
         }
         else
         {
            // Without a current color space, a leading '/' selects a pattern. Otherwise the first
            // value is used as gray for all three components, so "0.4" gives (0.4, 0.4, 0.4).
            String paramStr = sprmeu.spr___25823("", colorElement);
            if ("/".equals(paramStr.substring(0, 1)))
            {
               this.spr___17329(sprmeu.spr___25805(paramStr, '/'));
               if (this.spr__134 == null)
               {
                  colorParams = new float[] {1.0F, 1.0F, 1.0F};
               }
            }
            else
            {
               values = new float[colorElement.length];

               for (int i = 0; i < colorElement.length; ++i)
               {
                  float[] v2 = new float[] {values[i]};
                  sprsfu.spr___18345(colorElement[i], v2);
                  values[i] = v2[0];
               }

               colorParams = new float[] {values[0], values[0], values[0]};
            }
         }
         if (!patternApplied)
         {
            this.spr___30398(isNonStroking, colorParams);
         }
      }
   }

   /**
    * Starts a run with renderEmbed false.
    */
   public void spr___16248()
   {
      this.spr___30414(false);
   }

   /**
    * Builds the brush for a named pattern. If the pattern's resources hold a fixed entry as a
    * dictionary, the pattern is drawn into a Width × Height bitmap. That bitmap becomes a texture
    * scaled by matrix entries 0 and 3 and is kept in spr__134 without being set on the text state.
    * Otherwise PatternType 2 with a named shading color space becomes a shading brush built from
    * its Matrix, and PatternType 1 is drawn as a tile through spr___17372.
    */
   private void spr___17329(String resName)
   {
      if (this.spr__9 != null && this.spr__9.spr___13967(resName))
      {
         sprzrf pattern = sprilp.spr___22040(this.spr__9.spr__83(resName), sprzrf.class);
         sprmxf res = null;

         try
         {
            res = pattern.spr___38493();
         }
         catch (Exception ex)
         {
            ex.printStackTrace();
         }

         if (res.spr___13967(sprykc.spr___8949(""))
               && res.spr___26587().get(sprtqx.spr___8949("")) instanceof PdfDictionary)
         {
            PdfDictionary dic = sprilp.spr___22040(res.spr___26587().get(sprykc.spr___8949("")), PdfDictionary.class);
            int width = sprilp.spr___22040(dic.get("Width"), sprfve.class).spr___2940();
            int height = sprilp.spr___22040(dic.get("Height"), sprfve.class).spr___2940();
            sprngw bmp = new sprngw(width, height, 925707);
            sprzxv g = sprzxv.spr___18478(bmp);

            try
            {
               g.spr___12274(3);

               try
               {
                  pattern.spr___38481(g, this.spr__9, this.spr___1219());
               }
               catch (Exception ex)
               {
                  ex.printStackTrace();
               }
            }
            finally
            {
               if (g != null)
               {
                  g.dispose();
               }
            }

            sprghv texture = new sprghv(bmp);
            sprpte matrix = sprilp.spr___22040(sprcgf.spr___2679(pattern.spr___38497().get("Matrix")), sprpte.class);
            if (null != matrix)
            {
               texture.spr___16270(sprilp.spr___22040(matrix.spr____106(0), sprfve.class).spr___3058(),
                     sprilp.spr___22040(matrix.spr____106(3), sprfve.class).spr___3058());
            }

            this.spr__134 = texture;
            return;
         }

         if (pattern.spr___38497().containsKey(new PdfName("PatternType")))
         {
            PdfDictionary dictionary = pattern.spr___38497();
            sprfve patternType;
            if ((patternType = sprilp.spr___22040(dictionary.get(new PdfName("PatternType")), sprfve.class)) != null
                  && patternType.spr___2940() == 2)
            {
               PdfDictionary shadingDictionary;
               PdfName csObj;
               if ((shadingDictionary = sprilp.spr___22040(sprcgf.spr___2679(dictionary.get("Shading")), PdfDictionary.class))
                     .containsKey("ColorSpace")
                     && (csObj = sprilp.spr___22040(shadingDictionary.get("ColorSpace"), PdfName.class)) != null)
               {
                  sprkyh colorSpace = this.spr___17320(new String[] {csObj.getValue()});
                  sprhwh shading = null;
                  try
                  {
                     shading = new sprhwh(shadingDictionary, colorSpace, false);
                  }
                  catch (Exception e)
                  {
                     e.printStackTrace();
                  }
                  this.spr__134 = shading.spr___21162(dictionary.get("Matrix"));
                  this.spr___22271().spr___38355().spr____211(this.spr__134);
               }
            }
            else if (patternType != null && patternType.spr___2940() == 1)
            {
               // Tiling patterns are rendered as forms.
               pattern.spr___31955("Form");
               this.spr___17372(pattern);
            }
         }
      }
   }

   private void spr___17333(String[] spacing)
   {
      float value = Float.parseFloat(spacing[0]);
      this.spr___22271().spr___3408(value);
   }

   /**
    * The last operand is the size and the one before it the name, so ["/F1", "12"] selects "F1" at
    * size 12. A size of 0 becomes 0.001. The size is also kept in spr__3 for the flip logic.
    */
   private void spr___17326(String[] fontElements)
   {
      if (fontElements[0].indexOf(sprtqx.spr___8949("")) >= 0)
      {
      }

      this.spr__3 = Float.parseFloat(fontElements[fontElements.length - 1]);
      if (this.spr__3 == 0.0F)
      {
         this.spr__3 = 0.001F;
      }
      String fontName = fontElements[fontElements.length - 2].replace("/", "");
      this.spr___22271().spr___38373(this.spr___9700(fontName), this.spr__3);
   }

   public void spr___30413(int value)
   {
      this.spr__4 = value;
   }

   public boolean spr___17428()
   {
      return this.spr__136;
   }

   /**
    * Returns the entries of the sub-dictionary stored under key, with values resolved through
    * sprcgf.spr___2679. A null dictionary, a missing key or a non-dictionary value gives an empty
    * map, never null.
    */
   private Dictionary<String, Object> spr___17354(PdfDictionary resourceDictionary, String key)
   {
      Dictionary<String, Object> map = new Dictionary<>();
      sprsi mapObj;
      PdfDictionary rMap;
      if (resourceDictionary != null && (mapObj = resourceDictionary.get(key)) != null
            && (rMap = sprilp.spr___22040(sprcgf.spr___2679(mapObj), PdfDictionary.class)) != null)
      {
         Iterator items = ((Iterable) rMap.getItems()).iterator();
         while (items.hasNext())
         {
            KeyValuePair item = (KeyValuePair) items.next();
            map.addItem(((PdfName) item.getKey()).getValue(), sprcgf.spr___2679((sprsi) item.getValue()));
         }
      }
      return map;
   }

   @Override
   public void spr____212(float value)
   {
      this.spr__ = value;
   }

   /**
    * Adds a six-number segment to the current path, and throws IllegalStateException when there is
    * no path.
    */
   private void spr___17427(String[] curve)
   {
      sprml path = this.spr___22271().spr___38355().spr___547();
      if (path == null)
      {
         throw new IllegalStateException();
      }
      path.spr___539(
            Float.parseFloat(curve[0]), Float.parseFloat(curve[1]),
            Float.parseFloat(curve[2]), Float.parseFloat(curve[3]),
            Float.parseFloat(curve[4]), Float.parseFloat(curve[5]));
   }

   /**
    * Collects the AcroForm resources into a new sprmxf, stepping into a fixed sub-dictionary when
    * one is present. XObject and Font sub-dictionaries are flattened into single entries, with
    * fonts wrapped in sprpbg; other entries are copied resolved. An exception silently stops the
    * copy and keeps what was already added. Without AcroForm the result is empty.
    */
   private sprmxf spr___17367()
   {
      sprmxf resources = new sprmxf();
      if (this.spr__143.spr___32442().getDocument().spr___4025().containsKey("AcroForm"))
      {
         sprkgp pageRoot = null;
         PdfDictionary acroForm;
         if ((acroForm = sprilp.spr___22040(sprcgf.spr___2679(this.spr__143.spr___32442().getDocument().spr___4025()
               .get("AcroForm")), PdfDictionary.class)) != null && acroForm.containsKey(""))
         {
            acroForm = sprilp.spr___22040(acroForm.get(""), PdfDictionary.class);
         }
         try
         {
            Iterator entries = ((Iterable) acroForm.getItems()).iterator();
            while (entries.hasNext())
            {
               KeyValuePair entry = (KeyValuePair) entries.next();
               if (!"XObject".equals(((PdfName) entry.getKey()).getValue())
                     && !"Font".equals(((PdfName) entry.getKey()).getValue()))
               {
                  sprsi resolved = sprcgf.spr___2679((sprsi) entry.getValue());
                  resources.spr___18953(((PdfName) entry.getKey()).getValue(), resolved);
                  continue;
               }
               Iterator subEntries = ((Iterable) sprilp.spr___22040(sprcgf.spr___2679((sprsi) entry.getValue()),
                     PdfDictionary.class).getItems()).iterator();
               while (subEntries.hasNext())
               {
                  KeyValuePair subEntry = (KeyValuePair) subEntries.next();
                  sprsi resolved = sprcgf.spr___2679((sprsi) subEntry.getValue());
                  if ("Font".equals(((PdfName) entry.getKey()).getValue()) && this.spr__143 != null)
                  {
                     resources.spr___18953(((PdfName) subEntry.getKey()).getValue(),
                           new sprpbg(this.spr__143.spr___32442().getDocument().spr____302(), resolved));
                     continue;
                  }
                  resources.spr___18953(((PdfName) subEntry.getKey()).getValue(), resolved);
               }
            }
         }
         catch (Exception ex)
         {
            // Incomplete form resources are ignored.
         }
      }
      return resources;
   }

   /**
    * Runs the whole content. With Annots in spr__9 and spr__136 false, the first annotation pass
    * runs before the records. All records then run between one save and one restore. Afterwards
    * Annots is read again and removed from spr__9, so a later run does not draw the annotations
    * again, and the second pass runs.
    */
   public void spr___30414(boolean renderEmbed)
   {
      this.spr︴ = renderEmbed;
      sprpte an;
      if (this.spr__9 != null && this.spr__9.spr___13967("Annots") && !this.spr__136
            && (an = sprilp.spr___22040(this.spr__9.spr__83("Annots"), sprpte.class)) != null)
      {
         this.spr___30400(an, true);
      }
      if (this.spr__6 != null)
      {
         this.spr___159();
         Iterator elements = this.spr__6.iterator();
         while (elements.hasNext())
         {
            this.spr___17306((sprbap) elements.next());
         }
         this.spr___595();
      }
      if (this.spr__9 != null && this.spr__9.spr___13967("Annots") && !this.spr__136)
      {
         an = sprilp.spr___22040(this.spr__9.spr__83("Annots"), sprpte.class);
         this.spr__9.spr___2095("Annots");
         if (an != null)
         {
            this.spr___30400(an, false);
         }
      }
   }

   public void spr___17407(boolean value)
   {
      this.spr__2 = value;
   }

   private void spr___30415(String[] operands)
   {
      int value = Integer.parseInt(operands[0]);
      this.spr___22271().spr___38361(value);
   }

   private void spr_⃡_()
   {
      this.spr___22271().spr_⃡_();
   }

   /**
    * Draws an annotation appearance inside its own save/restore pair, restored in finally even
    * when rendering throws. The form is translated to the rectangle origin and scaled by rectangle
    * size over BBox size, preferring the BBox of xObjectR. A 200-wide rectangle over a 100-wide
    * BBox scales x by 2, and a zero BBox size gives an infinite factor. Typewriter-style
    * annotations skip both steps.
    */
   private void spr___30416(PdfDictionary xObject, PdfDictionary xObjectR, sprqgv rect, int widgetRotate,
         boolean isFreeTextTypeWriter)
   {
      this.spr___159();

      try
      {
         if (!isFreeTextTypeWriter)
         {
            this.spr___22271().spr___38372(new sprraw(1.0F, 0.0F, 0.0F, 1.0F, rect.spr____171(), rect.spr____32()));
         }

         if (xObject != null)
         {
            sprqgv bBox;
            if (!isFreeTextTypeWriter)
            {
               if (xObjectR != null && xObjectR.containsKey("BBox"))
               {
                  bBox = sprilp.spr___22040(sprcgf.spr___2679(xObjectR.get("BBox")), sprpte.class).spr___3078();
                  this.spr___22271().spr___38372(new sprraw(rect.spr_____5() / bBox.spr_____5(), 0.0F, 0.0F,
                        rect.spr___555() / bBox.spr___555(), 0.0F, 0.0F));
               }
               else if (xObject != null && xObject.containsKey("BBox"))
               {
                  bBox = sprilp.spr___22040(sprcgf.spr___2679(xObject.get("BBox")), sprpte.class).spr___3078();
                  this.spr___22271().spr___38372(new sprraw(rect.spr_____5() / bBox.spr_____5(), 0.0F, 0.0F,
                        rect.spr___555() / bBox.spr___555(), 0.0F, 0.0F));
               }
            }

            // The form is named by sprwjv.spr___1838().toString() and gets its own resources from
            // spr___38498, plus the page and widgetRotate. Resource and render failures are
            // printed.
            sprzrf form = new sprzrf(xObject, sprwjv.spr___1838().toString());

            sprmxf res = null;
            try
            {
               res = sprzrf.spr___38498(form.spr___32442(), xObject);
            }
            catch (Exception ex)
            {
               ex.printStackTrace();
            }

            form.spr____1951(this.spr___1219().spr___32442());
            form.spr___38500(widgetRotate);
            try
            {
               form.spr___38484(res, this);
            }
            catch (Exception ex)
            {
               ex.printStackTrace();
            }
         }
      }
      finally
      {
         this.spr___595();
      }
   }

   /**
    * Resolves the color space named by the first operand and sets it through spr___30394, even
    * when resolution gave null.
    */
   public void spr____1618(String[] colorElement)
   {
      sprlo colorSpace = this.spr___17320(colorElement);
      this.spr___22271().spr___30394(colorSpace);
   }

   public boolean spr___17312()
   {
      return this.spr__13;
   }

   private void spr___595()
   {
      this.spr___22271().spr___595();
   }

   /**
    * Builds a nested processor that draws into the caller's context instead of creating a new one.
    * spr__16 and spr__ are left at null and 0, and spr__144 takes xObjResources.
    */
   public sprqth(sprene contentElements, sprmxf resources, sprzoh context, sprsxh page, boolean newPage,
         sprmxf xObjResources)
   {
      this.spr__133 = false;
      this.spr__10 = false;
      this.spr__2 = false;
      this.spr__145 = 255;
      this.spr__12 = 255;
      this.spr_ = 255;
      this.spr__14 = 255;
      this.spr__13 = false;
      this.spr__142 = new List<>();
      this.spr__137 = false;
      this.spr__141 = true;
      this.spr__8 = null;
      this.spr__7 = new char[] {};
      this.spr__6 = contentElements;
      this.spr__9 = resources;
      this.spr__144 = xObjResources;
      this.spr__135 = sprqyv.spr___9295();
      this.spr__143 = page;
      this.spr__139 = context;
   }

   /**
    * Interprets one record. Characters in spr__7 are removed from the operator, sprmeu.spr___25757
    * normalizes it, and spr__15 gives the case index. Unknown operators do nothing.
    */
   private void spr___17306(sprbap record)
   {
      String op = record.spr___11443();
      String[] opOperands = record.spr___11441();
      sprdbf obj = record.spr___11442();
      for (char ch : this.spr__7)
      {
         if (op.contains(Character.toString(ch)))
         {
            op = op.replace(Character.toString(ch), "");
         }
      }
      switch (spr__15.spr___11988(sprmeu.spr___25757(op)))
      {
         case 0:
            this.spr___159();
            break;
         case 1:
            this.spr___595();
            break;
         // Matrix cases set spr__133, which spr___17342 reads to decide about clipping. Case 3 is
         // ignored while spr__13 is set.
         case 2:
            this.spr___17324(opOperands);
            this.spr__133 = true;
            break;
         case 3:
            if (!this.spr___17312())
            {
               this.spr___17332(opOperands);
            }
            break;
         // Cases 4 and 5 call the context and then clear both spr__133 and the clip matrix spr__5.
         case 4:
            this.spr_⃡_();
            this.spr__133 = false;
            this.spr__5 = null;
            break;
         case 5:
            this.spr___115();
            this.spr__133 = false;
            this.spr__5 = null;
            break;
         case 6:
            this.spr___17377();
            this.spr__133 = true;
            break;
         // Text-showing cases draw nothing when content is hidden or the text state mode is
         // sprarf.spr__14. Case 7 first calls spr___17377 and keeps spr__133 true while drawing.
         case 7:
            if (this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__14 && this.spr__141)
            {
               this.spr__133 = true;
               this.spr___17377();
               this.spr___17342(opOperands, op);
               this.spr__133 = false;
            }
            break;
         case 8:
         case 9:
            if (this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__14 && this.spr__141)
            {
               this.spr___17342(opOperands, op);
               this.spr__133 = false;
            }
            break;
         case 10:
            this.spr___17326(opOperands);
            break;
         case 11:
            this.spr___17430(opOperands, true);
            this.spr__133 = true;
            break;
         case 12:
            this.spr___17430(opOperands, false);
            this.spr__133 = true;
            break;
         case 13:
            this.spr___30391(opOperands);
            this.spr__133 = true;
            break;
         case 14:
            this.spr___17333(opOperands);
            this.spr__133 = true;
            break;
         case 15:
            this.spr___17318(opOperands);
            this.spr__133 = true;
            break;
         case 16:
            this.spr___17304(opOperands);
            this.spr__133 = true;
            break;
         case 17:
            this.spr___30410(opOperands);
            break;
         case 18:
            this.spr____1618(opOperands);
            break;
         case 19:
            this.spr___30397(opOperands);
            break;
         // Cases 20–21, 26–27 and 28–29 set a fixed color space before parsing the color; cases
         // 22–25 reuse the current one. The odd case of each pair targets the nonstroking side.
         case 20:
            this.spr___30394(new sprkyh(sprwyh.spr__3));
            this.spr___30412(opOperands, false);
            break;
         case 21:
            this.spr___30402(new sprkyh(sprwyh.spr__3));
            this.spr___30412(opOperands, true);
            break;
         case 22:
         case 23:
            this.spr___30412(opOperands, false);
            break;
         case 24:
         case 25:
            this.spr___30412(opOperands, true);
            break;
         case 26:
            this.spr___30394(new sprkyh(sprwyh.spr__14));
            this.spr___30412(opOperands, false);
            break;
         case 27:
            this.spr___30402(new sprkyh(sprwyh.spr__14));
            this.spr___30412(opOperands, true);
            break;
         case 28:
            this.spr___30394(new sprcth());
            this.spr___30412(opOperands, false);
            break;
         case 29:
            this.spr___30402(new sprcth());
            this.spr___30412(opOperands, true);
            break;
         // Case 30 hands the record's stream to sprzrf.spr___38487 unless the text state mode is
         // sprarf.spr__6. Failures are printed.
         case 30:
            if (this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__6)
            {
               try
               {
                  sprzrf.spr___38487(this, obj);
               }
               catch (Exception ex)
               {
                  ex.printStackTrace();
               }
            }
            break;
         case 31:
            if (this.spr__141 && this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__6)
            {
               this.spr___30409(opOperands);
            }
            break;
         case 32:
            this.spr___3731(opOperands);
            break;
         case 33:
            this.spr___17369(opOperands);
            break;
         case 34:
            this.spr___17418(opOperands);
            break;
         // Painting cases skip the drawing call while content is hidden. Cases 46 to 48 still
         // reset the current point.
         case 35:
            if (this.spr__141)
            {
               this.spr___22271().spr___44();
            }
            break;
         case 36:
            if (this.spr__141)
            {
               this.spr___22271().spr___59();
            }
            break;
         case 37:
            if (this.spr__141)
            {
               this.spr___22271().spr___67();
            }
            break;
         case 38:
            if (this.spr__141)
            {
               this.spr___22271().spr___25();
            }
            break;
         case 39:
            this.spr___22271().spr___63();
            break;
         case 40:
            this.spr___30417(opOperands);
            break;
         case 41:
            this.spr___30423(opOperands);
            break;
         case 42:
            this.spr___22271().spr____59();
            break;
         case 43:
            this.spr___22271().spr___89();
            break;
         case 44:
            if (this.spr__141)
            {
               this.spr___22271().spr___579();
            }
            break;
         case 45:
            if (this.spr__141)
            {
               this.spr___22271().spr___546();
            }
            break;
         case 46:
            if (this.spr__141)
            {
               this.spr___22271().spr___533();
            }
            this.spr___526(sprbbw.spr______141(new sprbbw()));
            break;
         case 47:
         case 48:
            if (this.spr__141)
            {
               this.spr___22271().spr___564();
            }
            this.spr___526(sprbbw.spr______141(new sprbbw()));
            break;
         case 49:
            this.spr___30407(opOperands);
            break;
         case 50:
            this.spr___17345(opOperands);
            break;
         case 51:
            this.spr___22271().spr___38371();
            break;
         case 52:
            this.spr___17402(opOperands);
            break;
         case 53:
            this.spr___17427(opOperands);
            break;
         case 54:
            this.spr___17421(opOperands);
            break;
         case 55:
            if (this.spr__141)
            {
               this.spr___17298(opOperands);
            }
            break;
         case 56:
            this.spr___30415(opOperands);
            break;
         case 57:
            this.spr___30399(opOperands);
            break;
         case 58:
            this.spr___30411(opOperands);
            break;
         case 59:
            this.spr___30396(opOperands);
            break;
         case 60:
            this.spr___30428(opOperands);
            break;
         case 61:
         case 94:
            break;
         // Pops the last layer definition and restores visibility from the new last entry, or
         // makes content visible when none remain. A pop on an empty list just sets visibility to
         // true.
         case 62:
            if (this.spr__142.size() > 0)
            {
               this.spr__142.removeAt(this.spr__142.size() - 1);
            }
            if (this.spr__142.size() == 0)
            {
               this.spr__141 = true;
            }
            else
            {
               this.spr__141 = this.spr__142.get_Item(this.spr__142.size() - 1).getDisplayed();
            }
            break;
         default:
            break;
      }
   }

   public sprjqh spr___17293()
   {
      return this.spr__16;
   }

   private void spr___30417(String[] operands)
   {
      float value = Float.parseFloat(operands[0]);
      this.spr___22271().spr___38363(value);
   }

   /**
    * Maps a blend mode, given as a name or as an array whose first entry is a name, to sprcsf. A
    * null value leaves the state unchanged, and unknown names fall back to sprcsf.spr__2.
    */
   private static void spr___30418(sprvj gsState, sprsi blendMode)
   {
      if (blendMode != null)
      {
         String bm = "Normal";
         if (blendMode instanceof PdfName)
         {
            bm = sprilp.spr___22040(blendMode, PdfName.class).getValue();
         }
         else if (blendMode instanceof sprpte)
         {
            bm = sprilp.spr___22040(sprilp.spr___22040(blendMode, sprpte.class).spr____106(0), PdfName.class).getValue();
         }

         sprcsf modeStyle = null;
         switch (spr__15.spr___11988(bm))
         {
            case 78:
               modeStyle = sprcsf.spr__13;
               break;
            case 79:
               modeStyle = sprcsf.spr__2;
               break;
            case 80:
               modeStyle = sprcsf.spr__6;
               break;
            case 81:
               modeStyle = sprcsf.spr__4;
               break;
            case 82:
               modeStyle = sprcsf.spr__;
               break;
            case 83:
               modeStyle = sprcsf.spr__9;
               break;
            case 84:
               modeStyle = sprcsf.spr__8;
               break;
            case 85:
               modeStyle = sprcsf.spr︴;
               break;
            case 86:
               modeStyle = sprcsf.spr__16;
               break;
            case 87:
               modeStyle = sprcsf.spr__10;
               break;
            case 88:
               modeStyle = sprcsf.spr__5;
               break;
            case 89:
               modeStyle = sprcsf.spr__14;
               break;
            case 90:
               modeStyle = sprcsf.spr__11;
               break;
            case 91:
               modeStyle = sprcsf.spr__12;
               break;
            case 92:
               modeStyle = sprcsf.spr_;
               break;
            case 93:
               modeStyle = sprcsf.spr__7;
               break;
            default:
               modeStyle = sprcsf.spr__2;
               break;
         }

         gsState.spr___446(modeStyle);
      }
   }

   /**
    * Full release, the same as spr___4247(true).
    */
   public void spr___2049()
   {
      this.spr___4247(true);
   }

   /**
    * Applies a named graphics state. The state dictionaries come from a fixed entry of spr__144
    * when that gives any, and otherwise from the page resources; the method returns when the
    * page's spr___32442 is null. The matching name has each of its entries applied. Every other
    * key is passed to spr___17414 as it is, where only keys that the lookup maps to cases 63 to 74
    * have an effect.
    */
   private void spr___17418(String[] operand)
   {
      if (operand.length > 0)
      {
         String name = operand[0].replace("/", "");
         if (this.spr__143.spr___32442() == null)
         {
            return;
         }
         Dictionary<String, Object> states = null;
         if (this.spr__144 != null)
         {
            states = this.spr___17423(sprilp.spr___22040(this.spr__144.spr__83(""), PdfDictionary.class));
         }
         if (states == null || states.size() == 0)
         {
            states = this.spr___17354(this.spr__143.spr___32442().spr___4006(), "");
         }
         if (states != null)
         {
            Iterator keys = ((Iterable) states.getKeys()).iterator();
            while (keys.hasNext())
            {
               String key = (String) keys.next();
               if (key.equals(name))
               {
                  PdfDictionary state;
                  if ((state = sprilp.spr___22040(sprcgf.spr___2679(sprilp.spr___22040(states.get_Item(name), sprsi.class)),
                        PdfDictionary.class)) != null)
                  {
                     Iterator entries = ((Iterable) state.getItems()).iterator();
                     while (entries.hasNext())
                     {
                        KeyValuePair entry = (KeyValuePair) entries.next();
                        this.spr___17414(((PdfName) entry.getKey()).getValue(), (sprsi) entry.getValue());
                     }
                  }
                  continue;
               }
               this.spr___17414(key, sprilp.spr___22040(states.get_Item(key), sprsi.class));
            }
         }
      }
   }

   /**
    * Parses a dash array. Brackets are removed through sprmeu, newlines become spaces, and the
    * text is split on spaces. Empty, non-numeric and non-positive parts are dropped, and a single
    * value is doubled. "3" gives [3, 3], and "2 0 4" gives [2, 4].
    */
   private float[] spr___17327(String values)
   {
      float[] dashes = new float[0];
      values = sprmeu.spr〧__120(sprmeu.spr___25805(values, '['), ']');
      values = values.replace("\n", " ");
      String[] parts = sprmeu.spr___8787(values, ' ');
      List<Float> numbers = new List<>();
      if (parts.length > 0)
      {
         for (String part : parts)
         {
            if (!"".equals(part))
            {
               try
               {
                  float number;
                  if ((number = Float.parseFloat(part)) > 0.0F)
                  {
                     numbers.add(Float.valueOf(number));
                  }
               }
               catch (Exception ex)
               {
                  // Non-numeric entries are skipped.
               }
            }
         }
         if (numbers.size() == 1)
         {
            numbers.add(numbers.get_Item(0));
         }
         dashes = new float[numbers.size()];
         for (int i = 0; i < numbers.size(); i++)
         {
            dashes[i] = numbers.get_Item(i);
         }
      }
      return dashes;
   }

   /**
    * Maps the page rotation to 90, 180 or 270 degrees. Any other value, or a null page, gives 0.
    */
   private int spr___30419()
   {
      int rotation = 0;
      if (this.spr__143 != null)
      {
         if (this.spr__143.spr____218() == PdfPageRotateAngle.Rotate_Angle_90)
         {
            return 90;
         }
         if (this.spr__143.spr____218() == PdfPageRotateAngle.Rotate_Angle_180)
         {
            return 180;
         }
         if (this.spr__143.spr____218() == PdfPageRotateAngle.Rotate_Angle_270)
         {
            rotation = 270;
         }
      }
      return rotation;
   }

   /**
    * Draws the form subject to optional content. Without the optional-content entry, or when the
    * document has no layers, it is drawn unconditionally. An entry whose Type matches a fixed
    * constant sends each group of its membership entry (dictionary or array) to spr___30427, so
    * the form is drawn once per visible group. Such an entry without members, and an untyped
    * entry, are drawn; any other typed entry is checked as a single group.
    */
   private void spr___30420(sprzrf element)
   {
      PdfDictionary dictionary;
      if ((dictionary = element.spr___38497()) == null)
      {
         return;
      }
      if (dictionary.containsKey("") && sprcgf.spr___2679(dictionary.get("")) != null
            && this.spr___1219().spr___32442().getDocument().spr___7964().getCount() != 0)
      {
         PdfDictionary optionalContent = sprilp.spr___22040(sprcgf.spr___2679(dictionary.get("")), PdfDictionary.class);
         String type = "";
         if (sprilp.spr___22040(optionalContent.get("Type"), PdfName.class) != null)
         {
            if ((type = sprilp.spr___22040(optionalContent.get("Type"), PdfName.class).getValue())
                  .equals(sprykc.spr___8949("")))
            {
               if (optionalContent.containsKey("") && sprcgf.spr___2679(optionalContent.get("")) != null)
               {
                  sprsi groups;
                  if ((groups = sprcgf.spr___2679(optionalContent.get(""))) instanceof PdfDictionary)
                  {
                     this.spr___30427(element, groups);
                  }
                  if (groups instanceof sprpte)
                  {
                     Iterator items = sprilp.spr___22040(groups, sprpte.class).iterator();
                     while (items.hasNext())
                     {
                        this.spr___30427(element, (sprsi) items.next());
                     }
                  }
                  return;
               }
               element.spr___38484(this.spr__9, this);
               return;
            }
            this.spr___30427(element, optionalContent);
            return;
         }
         element.spr___38484(this.spr__9, this);
         return;
      }
      element.spr___38484(this.spr__9, this);
   }

   public boolean spr___17390()
   {
      return this.spr__2;
   }

   /**
    * Static bridge that the listener installed in spr___17342 calls to route decoded text back to
    * spr___17426.
    */
   public static void spr___30421(sprqth processor, String tokenType, sprpbg structure, String decodedText, boolean increaseWidth)
   {
      processor.spr___17426(tokenType, structure, decodedText, increaseWidth);
   }

   /**
    * Returns the document's spr____302 value, or null when the page, its spr___32442 or the
    * document is missing.
    */
   public sproyl spr____302()
   {
      if (this.spr__143 != null && this.spr__143.spr___32442() != null && this.spr__143.spr___32442().getDocument() != null)
      {
         return this.spr__143.spr___32442().getDocument().spr____302();
      }
      return null;
   }

   public void spr___30422(int value)
   {
      this.spr__12 = value;
   }

   private void spr___30423(String[] operands)
   {
      float value = Float.parseFloat(operands[0]);
      this.spr___22271().spr___498(value);
   }

   public int spr___30424()
   {
      return this.spr__145;
   }

   /**
    * Finds a shading dictionary by name in the page resources after passing the name through
    * sprmeu.spr___25805 with '/'.
    */
   private PdfDictionary spr___30425(String sh)
   {
      Dictionary<String, Object> shadings = this.spr___17354(this.spr__143.spr___32442().spr___4006(), "Shading");
      PdfDictionary shading = null;
      if (shadings != null)
      {
         sh = sprmeu.spr___25805(sh, '/');
         shading = sprilp.spr___22040(sprcgf.spr___2679(sprilp.spr___22040(shadings.get_Item(sh), sprsi.class)),
               PdfDictionary.class);
      }
      return shading;
   }

   public int spr___30426()
   {
      return this.spr__12;
   }

   @Override
   public float spr___606()
   {
      return this.spr__;
   }

   /**
    * Shows a text operand. The operands are joined into one string and decoded by the current
    * sprpbg font, whose listener and renderer are replaced here. Decoded pieces then reach
    * spr___17426 and glyph streams reach spr___17350 on this processor. Without such a font
    * nothing is drawn. A decoding failure is printed and leaves the text empty, so only the
    * empty-text advance happens.
    */
   private void spr___17342(String[] textElements, String tokenType)
   {
      this.spr__8 = null;
      String text = sprmeu.spr___25823("", textElements);
      sprpbg fontInfo;
      if ((fontInfo = sprilp.spr___22040(this.spr___22271().spr___552().spr___256(), sprpbg.class)) != null)
      {
         fontInfo.spr___28769(0.0F);
         fontInfo.listener = new sprpvh()
         {
            @Override
            public void spr___19597(String tokenType, sprpbg structure, String decodedText, boolean add)
            {
               sprqth.spr___30421(sprqth.this, tokenType, structure, decodedText, add);
            }
         };
         fontInfo.renderer = new sproqh()
         {
            @Override
            public sprkqg spr___28304(sprsi pdfObject, PdfDictionary resource, sprraw matrix,
                  sprkqg type3FontGraphics, float[] fontSize)
            {
               return sprqth.this.spr___17350(pdfObject, resource, matrix, type3FontGraphics, fontSize);
            }
         };
         String decoded = "";
         // Vertical fonts move the text matrix by minus the font size along y before decoding.
         if (fontInfo.font.spr___12010())
         {
            this.spr___22271().spr___38355().spr___552().spr____64().spr___165(0.0F, -this.spr___136());
         }

         // sprukg fonts are bracketed by spr___15390 and spr___27794, the latter in finally. A
         // clip built from spr__5 is applied first when spr__133 is false.
         if (fontInfo.font instanceof sprukg && this.spr___22271().spr___38355().spr___552().spr___306() != sprarf.spr__14)
         {
            if (!this.spr__133 && this.spr__5 != null)
            {
               sprti clip = sprwif.spr___35316(this.spr__5.spr___95()[0], this.spr__5.spr___95()[1], this.spr__5.spr___95()[2],
                     this.spr__5.spr___95()[3], this.spr__5.spr___19890(), this.spr__5.spr___21112(), sprxnf.spr__5);
               this.spr___22271().spr___38355().spr___552().spr____64().spr___620(clip);
            }

            sprukg proxyFont = sprilp.spr___22040(fontInfo.font, sprukg.class);
            try
            {
               proxyFont.spr___15390();
               try
               {
                  decoded = fontInfo.spr___28747(this, tokenType, text);
               }
               catch (Exception e)
               {
                  e.printStackTrace();
               }

               this.spr___17426(tokenType, fontInfo, decoded, this.spr__138);
               // After drawing, spr__5 becomes spr__140 with its spr___19890 translation advanced
               // by a times the proxy's spr__17 spr___19890 times the font size. Values 100, 1,
               // 0.5 and size 10 give 105.
               if (this.spr__140 != null && proxyFont != null && proxyFont.spr__17 != null)
               {
                  float[] temp = this.spr__140.spr___95();
                  this.spr__5 = new sprraw(temp[0], temp[1], temp[2], temp[3],
                        this.spr__140.spr___19890() + temp[0] * proxyFont.spr__17.spr___19890() * this.spr___136(),
                        this.spr__140.spr___21112());
               }
            }
            finally
            {
               proxyFont.spr___27794();
            }
         }
         else
         {
            try
            {
               decoded = fontInfo.spr___28747(this, tokenType, text);
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }

            this.spr___17426(tokenType, fontInfo, decoded, this.spr__138);
         }
      }

      this.spr__8 = null;
   }

   /**
    * Draws the form only if the first layer whose name matches the group's Name string, compared
    * by sprmeu.spr___19252, has visibility On. No match, or a missing Name, draws nothing.
    */
   private void spr___30427(sprzrf element, sprsi ocgs)
   {
      PdfDictionary group;
      if ((group = sprilp.spr___22040(ocgs, PdfDictionary.class)).containsKey("Name")
            && sprilp.spr___22040(group.get("Name"), sprhap.class) != null)
      {
         String name = sprilp.spr___22040(group.get("Name"), sprhap.class).spr___170();
         PdfLayerCollection layers = this.spr___1219().spr___32442().getDocument().spr___7964();
         for (int i = 0; i < layers.getCount(); i++)
         {
            if (!sprmeu.spr___19252(layers.get(i).getName(), name))
            {
               continue;
            }
            if (layers.get(i).getVisibility() == PdfVisibility.On)
            {
               element.spr___38484(this.spr__9, this);
            }
            return;
         }
      }
   }

   /**
    * Passes the first operand's text unchanged to spr___38356.
    */
   private void spr___30428(String[] operands)
   {
      this.spr___22271().spr___38356(operands[0]);
   }
}
