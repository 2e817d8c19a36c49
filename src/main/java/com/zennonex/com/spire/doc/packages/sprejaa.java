/*
 * Builds a ShapeObject from a custom-shape element and the geometry child element nested in it.
 * spr_____4083 creates the shape and reads the outer attributes (points, viewport) into the
 * temporary property set shapeProps. It then walks the child elements, and parseShape handles the
 * geometry element in a fixed order: attributes, formula and handle elements, formula evaluation,
 * then conversion of path tokens, text areas and glue points into property arrays. Formulas are
 * rewritten into postfix form and evaluated on a string stack, and their results feed the
 * coordinate parsing. The fields tokens, formulas, adjustValues and the viewport values are shared
 * between these steps, which is why the call order matters; shapeProps is copied into the shape at
 * the end.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Stack;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Reads an OpenDocument custom shape (enhanced geometry with its formulas,
 * handles and path) into a ShapeObject.
 */
public class sprejaa 
{
	/**
	 * Path tokens appended by tokenizeFormula: Character entries for command letters and String
	 * entries for numbers, names and references. Nothing in this class clears the list, so each
	 * buildCoordinatePairs call re-reads every token collected so far, from parsePoints and from
	 * the path attribute alike.
	 */
	private ArrayList tokens = new ArrayList();
	/**
	 * Characters of the token being built; flushToken moves them into tokens and empties the
	 * buffer.
	 */
	private StringBuilder tokenBuffer = new StringBuilder();
	/**
	 * Set in parseProperties; when true, parseShapeElements removes all child objects of the shape
	 * once the children are read.
	 */
	private boolean isTextBox;
	private ShapeObject shape;
	/**
	 * Parsed formulas in document order. The position in this list matters: parseCoordinate
	 * encodes a reference to the formula at index i as 3 + i.
	 */
	private ArrayList formulas = new ArrayList();
	/**
	 * width, height, marginLeft and marginTop come from keys 4125–4128 through loadViewport;
	 * formulas and handle keywords read them.
	 */
	private int width;
	private int height;
	private int marginLeft;
	private int marginTop;
	/**
	 * Stays null unless at least one handle element was read.
	 */
	private ShapeHandle[] handles;
	/**
	 * Flat list read in groups of four by buildPaths.
	 */
	private String[] pathValues;
	/**
	 * Raw adjustment values, indexed by the number after a '$' in formulas and handle positions.
	 */
	private String[] adjustValues;
	/**
	 * Flat x,y list read in pairs by buildGluePoints.
	 */
	private String[] pathCoordinates;
	/**
	 * Picks one of two formatting patterns for the point path in parsePoints; only spr_____8811
	 * sets it, so it must be called before spr_____4083 to take effect.
	 */
	private boolean useEmu = false;
	private sprrjy shapeProps;
	/**
	 * Identity-based set of the formulas currently on the resolve call chain. resolveFormulaTokens
	 * checks it so that a formula reaching itself through references stops instead of recursing
	 * without end.
	 */
	private final Set<sprokaa> resolvingFormulas = Collections.newSetFromMap(new IdentityHashMap<sprokaa, Boolean>());

	/**
	 * Each switch below dispatches on the number spr___11988 returns for a name. One table serves
	 * attribute names, element names, RPN operators and handle keywords, so the case numbers in
	 * different switches belong to one shared numbering.
	 */
	private static final sprbgp keywordTable = new sprbgp("",
			sprppu.spr___8949(""), "", "", sprkwd.spr___8949(""), "", "",
			"", "", sprppu.spr___8949(""), sprkwd.spr___8949(""), "", sprppu.spr___8949(""),
			sprkwd.spr___8949(""), "min", "max", sprppu.spr___8949(""), "", "",
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""), "", "top", "",
			"", "", "", sprkwd.spr___8949(""),
			sprppu.spr___8949(""), sprkwd.spr___8949(""),
			sprppu.spr___8949(""), sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""), "", sprppu.spr___8949(""),
			"", sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""), sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""),
			sprppu.spr___8949(""),
			sprkwd.spr___8949(""), sprppu.spr___8949(""),
			sprkwd.spr___8949(""));

	/**
	 * Order matters: start attributes are parsed before the children, and the shape's own
	 * properties are filled from shapeProps only after the children are parsed, so geometry
	 * written during parseShape reaches the shape.
	 */
	public void spr_____4083(sprsjaa ctx, DocumentObject elementContainer, CharacterFormat formatRef)
	{
		sprgdaa.spr_____10041(1.0);
		this.shape = new ShapeObject(ctx.spr_____4733());
		// The element name is captured before any attribute is read; parseShapeElements uses it to
		// know where this element's children end.
		String shapeName = ctx.spr_____19951().spr___4676();
		//Copy run properties to shape
		if (formatRef != null)
		{
			formatRef.spr_____877(this.shape.getCharacterFormat());
		}
		this.shapeProps = new sprrjy();
		// Default type; parseProperties replaces it with Text_Plain_Text when the text-box
		// attribute matches.
		shapeProps.spr_____100(4155, ShapeType.Non_Primitive);

		//Parse properties
		parseShapeStart(ctx);

		sprifaa.spr_____12526(ctx, shape.spr_____67());

		//Parse shape
		parseShapeElements(ctx, shapeName);

		//Copy shape properties from the temporary property set
		this.shapeProps.spr_____877(this.shape.spr_____67());

		sprifaa.spr_____12523(this.shape, (sprtkaa)ctx.spr___2332().spr_____14902(
				ctx.spr_____19952(), "", ctx.spr_____19892(), true));

		//Add shape to parent
		elementContainer.spr_____173(this.shape);
	}

	public void spr_____8811(boolean value)
	{
		this.useEmu = value;
	}

	/**
	 * Reads every attribute of the geometry element. Most cases write directly into shapeProps.
	 * text, stroke and fill are only collected here and handed to spr_____19941 once the loop
	 * ends, so that call sees all three no matter in which order the attributes appear.
	 */
	private void parseProperties(sprsjaa ctx)
	{
		sprheaa reader = ctx.spr_____19951();
		EffectFlags extrusionContentFlag = EffectFlags.NONE;
		String text = sprkwd.spr___8949("");
		boolean stroke = false;
		boolean fill = false;

		while (reader.spr___11085())
		{
			switch (keywordTable.spr___11988(reader.spr___4676()))
			{
				default:
					continue;
				case 1:
					text = reader.spr____116();
					continue;
				case 33:
					tokenizeFormula(reader.spr____116());
					continue;
				case 34:
					setAdjustValues(reader.spr____116());
					continue;
				case 35:
					// isTextBox becomes true only on an exact match with the compared literal;
					// when true it also sets key 241 and switches the shape type.
					isTextBox = "".equals(reader.spr____116());
					this.shapeProps.spr_____100(241, isTextBox);
					if (isTextBox)
					{
						this.shapeProps.spr_____100(4155, ShapeType.Text_Plain_Text);
					}
					continue;
				case 37:
					// Two flip attributes combine: if the other flip was seen first, the result is
					// FLIP_BOTH. For example, the case 38 attribute followed by the case 37
					// attribute gives FLIP_V and then FLIP_BOTH.
					extrusionContentFlag = (extrusionContentFlag == EffectFlags.FLIP_V)
							? EffectFlags.FLIP_BOTH
							: EffectFlags.FLIP_H;
					continue;
				case 38:
					extrusionContentFlag = (extrusionContentFlag == EffectFlags.FLIP_H)
							? EffectFlags.FLIP_BOTH
							: EffectFlags.FLIP_V;
					continue;
				case 39:
					stroke = true;
					continue;
				case 40:
					fill = true;
					continue;
				case 42:
					if ("".equals(reader.spr____116()))
					{
						this.shapeProps.spr_____100(700, true);
					}
					continue;
				case 43:
					this.shapeProps.spr_____100(713, "".equals(reader.spr____116()) ? sprxky.spr__2 : sprxky.spr__4);
					continue;
				case 44:
					if ("".equals(reader.spr____116()))
					{
						this.shapeProps.spr_____100(765, false);
					}
					continue;
				case 45:
					this.shapeProps.spr_____100(722, sprgdaa.spr_____10080(reader.spr____116()));
					continue;
				case 46:
					int gamma;
					// spr___14788 signals a failed parse with Integer.MIN_VALUE, so the key is
					// written only for a number. The stored value is the parsed number divided by
					// 10 with integer division: 455 becomes 45.
					if ((gamma = sprxrba.spr___14788(reader.spr____116()
							.replace("", ""))) != Integer.MIN_VALUE)
					{
						this.shapeProps.spr_____100(642, gamma / 10);
					}
					continue;
				case 47:
					this.shapeProps.spr_____100(640, sprgdaa.spr_____10080(reader.spr____116()));
					continue;
				case 48:
					this.shapeProps.spr_____100(641, sprgdaa.spr_____10080(reader.spr____116()));
					continue;
				case 49:
					if ("".equals(reader.spr____116()))
					{
						this.shapeProps.spr_____100(701, true);
					}
					continue;
				case 50:
					setThreeAttrs(this.shapeProps, 705, 704, -1, reader.spr____116());
					continue;
				case 51:
					setThreeAttrs(this.shapeProps, 718, 719, -1, reader.spr____116());
					continue;
				case 52:
					setThreeAttrs(this.shapeProps, 723, 724, 725, reader.spr____116());
					continue;
				case 53:
					setThreeAttrs(this.shapeProps, 727, 728, 729, reader.spr____116());
					continue;
				case 54:
					setThreeAttrs(this.shapeProps, 710, 711, 712, reader.spr____116());
					continue;
				case 55:
					String[] sizeTokens;
					// The value is stored only when it splits into exactly two space-separated
					// parts. The first part must parse as an integer to reach key 721; the second
					// is always converted for key 720.
					if ((sizeTokens = sprmeu.spr___8787(reader.spr____116(), ' ')).length == 2)
					{
						int count;
						if ((count = sprxrba.spr___14788(sizeTokens[0])) != Integer.MIN_VALUE)
						{
							this.shapeProps.spr_____100(721, count);
						}
						this.shapeProps.spr_____100(720, sprgdaa.spr_____10075(sizeTokens[1]));
					}
					continue;
				case 56:
					String[] glowTokens;
					if ((glowTokens = sprmeu.spr___8787(reader.spr____116(), ' ')).length == 2)
					{
						this.shapeProps.spr_____100(645, sprgdaa.spr_____10065(glowTokens[0]));
						this.shapeProps.spr_____100(644, sprxcca.spr___20656(
								sprxrba.spr___14795(glowTokens[1])));
					}
					continue;
				case 57:
					String[] infoTokens;
					// After the two literal replacements the value must split into exactly three
					// parts, one for each of keys 715–717; any other count writes nothing.
					if ((infoTokens = sprmeu.spr___8787(reader.spr____116()
							.replace("", "")
							.replace("", ""), ' ')).length == 3)
					{
						this.shapeProps.spr_____100(715, sprgdaa.spr_____10065(infoTokens[0]));
						this.shapeProps.spr_____100(716, sprgdaa.spr_____10065(infoTokens[1]));
						this.shapeProps.spr_____100(717, sprgdaa.spr_____10065(infoTokens[2]));
					}
					continue;
				case 58:
					this.shapeProps.spr_____100(726, sprgdaa.spr_____10040(reader.spr____116()));
					continue;
				case 59:
					this.shapeProps.spr_____100(730, sprgdaa.spr_____10040(reader.spr____116()));
					continue;
				case 60:
					if ("".equals(reader.spr____116()))
					{
						this.shapeProps.spr_____100(766, false);
					}
					continue;
				case 61:
					if ("".equals(reader.spr____116()))
					{
						this.shapeProps.spr_____100(767, true);
					}
					continue;
				case 62:
					if ("".equals(reader.spr____116()))
					{
						this.shapeProps.spr_____100(703, false);
					}
					continue;
				case 63:
					this.shapeProps.spr_____100(344,
							spraiaa.spr_____4413(reader.spr____116()));
					continue;
				case 36:
					pathValues = sprmeu.spr___8787(sprmeu.spr___25757(
							reader.spr____116()), ' ');
					continue;
				case 64:
					this.pathCoordinates = sprmeu.spr___8787(sprmeu.spr___25757(reader.spr____116()), ' ');
					continue;
				case 65:
					// One int per comma-separated entry, converted by spr_____10075, so the array
					// is as long as the entry count.
					String[] integerValues = sprmeu.spr___8787(reader.spr____116(), ',');
					int[] intValues = new int[integerValues.length];
					for (int i = 0; i < integerValues.length; i++)
					{
						intValues[i] = sprgdaa.spr_____10075(sprmeu.spr___25776(integerValues[i], ' '));
					}
					this.shapeProps.spr_____100(338, intValues);
					continue;
			}
		}

		//Parse fill & line properties
		sprsjaa.spr_____19941(ctx, text, stroke, fill,
				this.shapeProps);

		// loadViewport runs after spr_____19941, so keys 4125–4128 stored by that call are picked
		// up; formula evaluation later reads width and height from these fields.
		loadViewport();
		this.shapeProps.spr_____100(4096, extrusionContentFlag);
	}

	/**
	 * Copies only the keys that are present. A missing key keeps the field's earlier value, so
	 * this second call, after parseShapeStart's, overrides only what it finds.
	 */
	private void loadViewport()
	{
		Object valCore = this.shapeProps
				.spr_____880(4125), valCompat = this.shapeProps
						.spr_____880(4126), valConform = this.shapeProps
								.spr_____880(4127), valExtended = this.shapeProps
										.spr_____880(4128);
		if (valCore != null)
		{
			width = (Integer)valCore;
		}
		if (valCompat != null)
		{
			height = (Integer)valCompat;
		}
		if (valConform != null)
		{
			marginLeft = (Integer)valConform;
		}
		if (valExtended != null)
		{
			marginTop = (Integer)valExtended;
		}
	}

	/**
	 * Loops until the end of the element named rootName. The generic handlers get the first chance
	 * at each child and skip the keyword switch when they return true; only keyword 0 leads to the
	 * geometry parsing.
	 */
	private void parseShapeElements(sprsjaa ctx, String rootName)
	{
		sprheaa reader = ctx.spr_____19951();

		while (reader.spr___11071(rootName))
		{
			if (sprsjaa.spr_____19913(ctx, this.shape))
			{
				continue;
			}
			if (ctx.spr_____19919(this.shapeProps))
			{
				continue;
			}

			switch (keywordTable.spr___11988(reader.spr___4676()))
			{
				default:
					continue;
				case 0:
					parseShape(ctx);
					continue;
			}
		}

		if (this.isTextBox)
		{
			this.shape.getChildObjects()
					.clear();
		}

		// Handles go straight onto the shape's property set rather than shapeProps, and only when
		// parseFormulas found at least one.
		if (this.handles != null && this.handles.length > 0)
		{
			this.shape.spr_____67()
					.spr_____100(341, this.handles);
		}
	}

	/**
	 * parseProperties must come first because it loads adjustValues, the viewport and the path
	 * tokens. resolveAllFormulas must run before buildCoordinatePairs, buildPaths and
	 * buildGluePoints, because resolveFormulaValue finds a formula's value only after it has been
	 * resolved and otherwise yields 0.
	 */
	private void parseShape(sprsjaa ctx)
	{
		this.parseProperties(ctx);
		this.parseFormulas(ctx);
		this.resolveAllFormulas();
		this.buildCoordinatePairs();
		this.buildPaths();
		this.buildGluePoints();
	}

	private void parseShapeStart(sprsjaa ctx)
	{
		// Resets the context state before this shape's attributes are read.
		ctx.spr_____19917(null);
		sprheaa reader = ctx.spr_____19951();
		String lineBaseDark = "";

		while (reader.spr___11085())
		{
			if (ctx.spr_____19930(ctx.spr_____19951(), this.shapeProps))
			{
				continue;
			}
			if (sprsjaa.spr_____19914(ctx, this.shapeProps))
			{
				continue;
			}
			if (sprsjaa.spr_____19954(ctx, this.shapeProps))
			{
				continue;
			}

			switch (keywordTable.spr___11988(reader.spr___4676()))
			{
				default:
					break;
				case 1:
					sprsjaa.spr_____19941(ctx, reader.spr____116(), false, false, this.shapeProps);
					loadViewport();
					break;
				case 2:
					parsePoints(reader.spr____116());
					break;
				case 3:
					lineBaseDark = reader.spr____116();
					break;
			}
		}

		// lineBaseDark stays at its initial value when the case 3 attribute is absent; it is
		// applied only after every attribute has been seen.
		sprsjaa.spr_____19905(this.shapeProps, lineBaseDark);
	}

	/**
	 * Turns a space-separated list of "x,y" points into path text using formatting patterns. The
	 * first point starts from an empty path, and each later point first wraps the path in a
	 * separator pattern. An entry that does not split into exactly two parts at ',' adds the
	 * separator but no coordinates. The result then goes through the same tokenizer and segment
	 * builder as the geometry path.
	 */
	private void parsePoints(String value)
	{
		String path = null;
		String[] points = sprmeu.spr___8787(value, ' ');

		for (int i = 0; i < points.length; i++)
		{
			String point = points[i];
			path = path == null ? "" : sprmeu.spr_____9960(sprppu.spr___8949(""), path);
			String[] xy;
			if ((xy = sprmeu.spr___8787(point, ',')).length == 2)
			{
				path = sprmeu.spr_____9960(sprkwd.spr___8949(""), path, xy[0], xy[1]);
			}
		}

		if (path != null)
		{
			path = useEmu ? sprmeu.spr_____9960(sprppu.spr___8949(""), path)
					: sprmeu.spr_____9960(sprkwd.spr___8949(""), path);
		}
		tokenizeFormula(path);
		buildCoordinatePairs();
	}

	private ShapeHandle parseHandle(sprsjaa ctx)
	{
		sprheaa reader = ctx.spr_____19951();
		ShapeHandle handle = new ShapeHandle();
		// The bounds start at the full int range, so a handle without range attributes places no
		// limit; any range attribute also sets hasRange.
		handle.minX = new sprfjy(Integer.MIN_VALUE);
		handle.maxX = new sprfjy(Integer.MAX_VALUE);
		handle.minY = new sprfjy(Integer.MIN_VALUE);
		handle.maxY = new sprfjy(Integer.MAX_VALUE);

		while (reader.spr___11085())
		{
			switch (keywordTable.spr___11988(reader.spr___4676()))
			{
				default:
					continue;
				case 19:
					String[] tokens;
					if ((tokens = sprmeu.spr___8787(reader.spr____116(), ' ')).length ==
							2)
					{
						// The position is taken only when the value has exactly two
						// space-separated parts: the first is read as x, the second as y.
						handle.x = parseHandlePosition(tokens[0], true);
						handle.y = parseHandlePosition(tokens[1], false);
					}
					continue;
				case 20:
					handle.mirrorVertical = "".equals(reader.spr____116());
					continue;
				case 21:
					handle.mirrorHorizontal = "".equals(reader.spr____116());
					continue;
				case 22:
					handle.switched = "".equals(reader.spr____116());
					continue;
				case 23:
					handle.hasRange = true;
					handle.minX = parseCoordinate(reader.spr____116(), true);
					continue;
				case 24:
					handle.hasRange = true;
					handle.maxX = parseCoordinate(reader.spr____116(), true);
					continue;
				case 25:
					handle.hasRange = true;
					handle.minY = parseCoordinate(reader.spr____116(), false);
					continue;
				case 26:
					handle.hasRange = true;
					handle.maxY = parseCoordinate(reader.spr____116(), false);
					continue;
			}
		}

		return handle;
	}

	/**
	 * Reads child elements until the end of the enclosing element. Formulas are appended to the
	 * shared list, so indexes continue across calls. Handles are gathered locally and become the
	 * handles array only when there is at least one.
	 */
	private void parseFormulas(sprsjaa ctx)
	{
		sprheaa reader = ctx.spr_____19951();
		ArrayList localHandles = new ArrayList();

		while (reader.spr___11071(""))
		{
			switch (keywordTable.spr___11988(reader.spr___4676()))
			{
				default:
					continue;
				case 17:
					msArrayList.add(formulas, parseFormulaDefinition(ctx));
					continue;
				case 18:
					msArrayList.add(localHandles, parseHandle(ctx));
					continue;
			}
		}

		if (localHandles.size() > 0)
		{
			handles = (ShapeHandle[])
					msArrayList.toArray((java.util.ArrayList) ArrayList.toJava(localHandles), ShapeHandle.class);
		}
	}

	/**
	 * spr__6 receives the name that references match against, and spr_ receives the expression
	 * that convertToRpn later parses.
	 */
	private static sprokaa parseFormulaDefinition(sprsjaa ctx)
	{
		sprheaa reader = ctx.spr_____19951();
		sprokaa formula = new sprokaa();

		while (reader.spr___11085())
		{
			switch (keywordTable.spr___11988(reader.spr___4676()))
			{
				default:
					continue;
				case 31:
					formula.spr__6 = reader.spr____116();
					continue;
				case 32:
					formula.spr_ = reader.spr____116();
					continue;
			}
		}

		return formula;
	}

	/**
	 * Every formula is resolved in list order, even one that was already resolved as another's
	 * dependency. By then its spr_ holds its numeric result text, so the second pass only converts
	 * that number.
	 */
	private void resolveAllFormulas()
	{
		Iterator iterator = formulas.iterator();
		while (iterator.hasNext())
		{
			sprokaa formula = (sprokaa)iterator.next();

			resolveFormula(formula);
		}
	}

	/**
	 * Converts an infix expression into postfix tokens with an operator stack. The first pass
	 * marks a leading '+' or '-' as unary: one at the start, after '(' or an operator, or after
	 * spaces that follow them. The second pass copies operands to the output, pushes operators,
	 * parentheses and function names, and pops them by precedence. The result is the output split
	 * at spaces.
	 */
	private static String[] convertToRpn(String formula) {
		StringBuilder preprocessedFormula = new StringBuilder();

		// Preprocess input string to mark unary signs
		boolean allowNegative = true;
		for (int i = 0; i < formula.length(); i++) {
			char current = formula.charAt(i);
			if ((current == '+' || current == '-') && allowNegative) {
				sprgyt.spr_〨_55(preprocessedFormula, sprmeu.spr_____9960(sprppu.spr___8949(""), current));
				allowNegative = false;
			} else {
				preprocessedFormula.append(current);
			}
			// allowNegative stays true across spaces. In "3 * -2" the flag is set by '*', survives
			// the space, and the '-' is marked unary.
			allowNegative = (current == '(') || isArithmeticOperator(current) || (current == ' ' && allowNegative);
		}
		formula = preprocessedFormula.toString();

		Stack operators = new Stack();
		StringBuilder outputFormula = new StringBuilder();

		boolean negativeFound = false;
		boolean spaceBeforePar = false;
		boolean firstChar = true;

		// Convert an infix formula to a reverse Polish notation formula
		// made up of tokens separated by white space and arranged so that
		// RPN parsers can correctly evaluate them.
		for (int i = 0; i < formula.length(); i++) {
			char ch = formula.charAt(i);
			// getFunctionArity and getTokenKind both return the length of a known name at the
			// start of the remaining text, or 0; the length is then used to copy or skip that many
			// characters.
			int qtyfunction = getFunctionArity(formula.substring(i));
			int tq = getTokenKind(formula.substring(i));
			if (((ch == ' ') || (ch == '?') || (ch == ',')) || (ch == ')') || Character.isLetter(ch) || isArithmeticOperator(ch)) {
				// When digits were just written and the stack top is this marker string, the
				// marker is moved to the output before the separator, letter or operator is
				// handled.
				if ((operators.size() > 0) && (operators.peek() instanceof String) && (sprkwd.spr___8949("").equals(operators.peek()))) {
					if (spaceBeforePar) {
						sprgyt.spr_〨_48(outputFormula, sprppu.spr___8949(""), operators.pop());
					}
				}
				spaceBeforePar = false;
			}

			// negativeFound is set by '?' and cleared by ' ', ',', ')', '$' or an operator. While
			// it is set, letters and digits are copied as part of a reference name instead of
			// being read as functions or named values.
			if ((Character.isDigit(ch) || (ch == '.')) && !negativeFound || (Character.isLetterOrDigit(ch) && negativeFound)) {
				outputFormula.append(ch);
				spaceBeforePar = true;
			}

			if (!negativeFound) {
				if (tq != 0) {
					sprgyt.spr_〨_55(outputFormula, formula.substring(i, i + tq));
				}
				if (qtyfunction != 0) {
					String op = formula.substring(i, i + qtyfunction);
					operators.push(op);
					// Advances i past the whole function name; the loop's own increment covers the
					// last character.
					i += qtyfunction - 1;

				}
			}

			if (ch == ' ') {
				negativeFound = false;
			}

			if (ch == '(') {
				// Push the parenthesis to the stack
				operators.push(ch);
			} else if ((ch == ',') || (ch == ')')) {
				// Until the token at the top of the stack is a '(', pop
				// operators off the stack onto the output buffer.

				popUntilParen(operators, outputFormula, ch == ',');

				// A function name waiting under the '(' is written after its arguments, as postfix
				// form requires.
				if (ch == ')') {
					// if a function comes before the opening parenthesis
					if (((operators.size() > 0) && (getFunctionArity(operators.peek().toString()) > 0))) {
						sprgyt.spr_〨_48(outputFormula, sprkwd.spr___8949(""), operators.pop());
					}
				}
				negativeFound = false;
			} else if (ch == '$') {
				// Copying '$' keeps it directly in front of the digits that follow, so "$0" stays
				// one adjustment reference.
				outputFormula.append(ch);
				negativeFound = false;
			} else if (ch == '?') {
				outputFormula.append(ch);
				negativeFound = true;
			} else if (isArithmeticOperator(ch)) {
				pushOperator(ch, outputFormula, operators, i == 0, firstChar);

				negativeFound = false;
			}
			// firstChar tells pushOperator whether a '+' or '-' is in unary position: after '(' ,
			// an operator or a function name, or after spaces following one of them.
			firstChar = (ch == '(') || isArithmeticOperator(ch) || (qtyfunction != 0) || (ch == ' ' && firstChar);
		}

		// Pop the remaining items from the operator stack into the output buffer
		popOperators(outputFormula, operators);

		return sprmeu.spr___8787(outputFormula.toString(), ' ');
	}

	/**
	 * Drains the stack at the end. Arithmetic operators are written directly. For a run of other
	 * entries, function names are joined and parentheses are dropped. IllegalStateException is
	 * thrown when the collected text does not begin with a function name.
	 */
	private static void popOperators(StringBuilder outputQueue, Stack operatorStack) {

		while (operatorStack.size() != 0) {
			if (isRpnOperator(operatorStack.peek())) {
				sprgyt.spr_〨_48(outputQueue, sprppu.spr___8949(""), operatorStack.pop());
			} else {
				StringBuilder sb = new StringBuilder();

				while (!(operatorStack.size() == 0) && !isRpnOperator(operatorStack.peek())) {
					if ((operatorStack.peek() instanceof String) && (getFunctionArity(sprilp.spr___22040(operatorStack.peek(), String.class)) != 0)) {
						sprgyt.spr_〧_66(sb, operatorStack.pop());
					} else {
						operatorStack.pop();
					}
				}

				if (getFunctionArity(sb.toString()) == 0) {
					throw new IllegalStateException(sprppu.spr___8949(""));
				}
				sprgyt.spr_〨_48(outputQueue, sprkwd.spr___8949(""), sb);
			}
		}
	}

	/**
	 * Returns at once when the stack top is not a Character, such as a function name. For ')' the
	 * matching '(' is popped and discarded. For ',' the '(' is left in place so the next argument
	 * stays inside the same call, and a space separates the arguments. Running out of stack before
	 * '(' throws IllegalStateException.
	 */
	private static void popUntilParen(Stack operatorStack, StringBuilder outputQueue, boolean isComma) {
		if (!(operatorStack.peek() instanceof Character)) return;

		char stackCharacter = isComma?(Character)operatorStack.peek():(Character)operatorStack.pop();

		while (stackCharacter != '(') {
			if (isComma) {
				operatorStack.pop();
			}
			sprgyt.spr_〨_48(outputQueue, sprppu.spr___8949(""), stackCharacter);

			if (operatorStack.size() == 0) {
				throw new IllegalStateException(sprkwd.spr___8949(""));
			}
			stackCharacter = isComma?(Character)operatorStack.peek():(Character)operatorStack.pop();
		}

		if (isComma) {
			outputQueue.append(' ');
		}
	}

	/**
	 * Left-associative precedence: operators on the stack with equal or higher precedence are
	 * written first. In "1-2+3" the '+' pops '-', giving "1 2 - 3 +".
	 */
	private static void pushOperator(char token, StringBuilder outputQueue, Stack operatorStack, boolean isFormulaStart, boolean isUnaryPlusMinusPrevChar) {
		if ((token == '+') || (token == '-')) {
			if (isFormulaStart || isUnaryPlusMinusPrevChar) {
				// A unary sign at the formula start or after an operator gets an extra literal
				// written before it.
				sprgyt.spr_〨_55(outputQueue, "");
			}
		}
		outputQueue.append(' ');

		while ((operatorStack.size() != 0) && (operatorStack.peek() instanceof Character)) {
			char stackCharacter = (Character)operatorStack.peek();

			if (!isArithmeticOperator(stackCharacter)) break;
			if (operatorPrecedence(token) > operatorPrecedence(stackCharacter)) break;
			sprgyt.spr_〨_48(outputQueue, sprkwd.spr___8949(""), operatorStack.pop());
		}

		// Push the new operator to the operator stack
		operatorStack.push(token);
	}

	/**
	 * Operands are strings, popped right-hand first. Each result is pushed back as text through
	 * sprxrba.spr___14770, and evaluateValue parses it again when the next operator uses it. An
	 * unrecognized token leaves the stack unchanged.
	 */
	private void applyRpnOperator(Stack stack, String rpnPart) {
		switch (keywordTable.spr___11988(rpnPart)) {
			case 4: {
				String operand = (String) stack.pop();
				stack.push(sprxrba.spr___14770(-evaluateValue(operand)));
				return;
			}
			case 5: {
				String right = (String) stack.pop();
				String left = (String) stack.pop();
				stack.push(sprxrba.spr___14770(evaluateValue(left) + evaluateValue(right)));
				return;
			}
			case 6: {
				String right = (String) stack.pop();
				String left = (String) stack.pop();
				stack.push(sprxrba.spr___14770(evaluateValue(left) - evaluateValue(right)));
				return;
			}
			case 7: {
				String right = (String) stack.pop();
				String left = (String) stack.pop();
				stack.push(sprxrba.spr___14770(evaluateValue(left) * evaluateValue(right)));
				return;
			}
			case 8: {
				String right = (String) stack.pop();
				String left = (String) stack.pop();
				// With double division a zero divisor yields infinity or NaN, not an exception;
				// NaN is handled when the final result is stored.
				stack.push(sprxrba.spr___14770(evaluateValue(left) / evaluateValue(right)));
				return;
			}
			case 9: {
				String operand = (String) stack.pop();
				stack.push(sprxrba.spr___14770(Math.sin(evaluateValue(operand))));
				return;
			}
			case 10: {
				String operand = (String) stack.pop();
				stack.push(sprxrba.spr___14770(Math.cos(evaluateValue(operand))));
				return;
			}
			case 11: {
				// condition > 0 selects the first value, otherwise the second
				String elseValue = (String) stack.pop();
				String thenValue = (String) stack.pop();
				String condition = (String) stack.pop();
				stack.push(sprxrba.spr___14770(evaluateValue(evaluateValue(condition) > 0.0 ? thenValue : elseValue)));
				return;
			}
			case 12: {
				String operand = (String) stack.pop();
				stack.push(sprxrba.spr___14770(Math.abs(evaluateValue(operand))));
				return;
			}
			case 13: {
				double operand = evaluateValue((String) stack.pop());
				stack.push(sprxrba.spr___14770(Math.sqrt(operand)));
				return;
			}
			case 14: {
				double right = evaluateValue((String) stack.pop());
				double left = evaluateValue((String) stack.pop());
				stack.push(sprxrba.spr___14770(left < right ? left : right));
				return;
			}
			case 15: {
				double right = evaluateValue((String) stack.pop());
				double left = evaluateValue((String) stack.pop());
				stack.push(sprxrba.spr___14770(left > right ? left : right));
				return;
			}
			case 16: {
				double right = evaluateValue((String) stack.pop());
				double left = evaluateValue((String) stack.pop());
				// The first operand is passed as the y argument of atan2.
				stack.push(sprxrba.spr___14770(Math.atan2(left, right)));
				return;
			}
			default:
				return;
		}
	}

	private void resolveFormula(sprokaa formula) {
		// The mark is removed in finally, so an exception during resolution leaves no stale entry
		// that would later count as a cycle.
		resolvingFormulas.add(formula);
		try {
			resolveFormulaTokens(formula);
		} finally {
			resolvingFormulas.remove(formula);
		}
	}

	private void resolveFormulaTokens(sprokaa formula) {
		// The postfix tokens are cached on the formula and then changed in place as references are
		// replaced.
		formula.spr__2 = convertToRpn(formula.spr_);

		for (int i = 0; i < formula.spr__2.length; i++) {
			String token = formula.spr__2[i];

			// For a reference token, the name is the text after its first character. A formula
			// with no result yet is resolved first. If that formula is already on the resolve
			// chain the loop breaks, and the token is left as it is.
			if (token.startsWith("")) {
				Iterator iterator = formulas.iterator();
				while (iterator.hasNext()) {
					sprokaa tmp = (sprokaa)iterator.next();
					if (!sprmeu.spr___19252(tmp.spr__6, token.substring(1)))
						continue;
					if (tmp.spr__3 == null) {
						if (resolvingFormulas.contains(tmp)) {
							break;
						}
						resolveFormula(tmp);
					}

					formula.spr__2[i] = tmp.spr__3;
					break;
				}
			}
		}

		Stack stack = new Stack();

		for (String objToken : formula.spr__2) {
			if (isOperand(objToken)) {
				stack.push(objToken);
			} else if (isOperatorToken(objToken) || (getFunctionArity(objToken) > 0)) {
				this.applyRpnOperator(stack, objToken);
			}
		}

		// The single remaining stack entry is the formula's value; it is stored as text so that
		// references and resolveFormulaValue can read it.
		formula.spr__3 = sprxrba.spr___14770(evaluateValue((String)stack.pop()));

		double formulaCalc = sprxrba.spr___14753(formula.spr__3);
		// The expression is replaced by the formatted result, or by a fixed literal when the
		// result is NaN, so a later resolution parses a plain number.
		formula.spr_ = Double.isNaN(formulaCalc) ? "" : sprxrba.spr___14790(sprypba.spr___23764(formulaCalc));
	}

	/**
	 * Everything that is neither a function name nor a one-character arithmetic operator counts as
	 * an operand, including numbers, named values and references.
	 */
	private static boolean isOperand(String token) {
		return (getFunctionArity(token) == 0) && !isOperatorToken(token);
	}

	private static boolean isOperatorToken(String rpnToken) {
		return rpnToken.length() == 1 && isArithmeticOperator(rpnToken.charAt(0));
	}

	/**
	 * Accepts a Character pushed by the converter and a one-character String alike.
	 */
	private static boolean isRpnOperator(Object stackItem) {
		if (stackItem instanceof Character) {
			return isArithmeticOperator((Character)stackItem);
		} else if (stackItem instanceof String) {
			return isOperatorToken((String)stackItem);
		}

		return false;
	}

	private static boolean isArithmeticOperator(char op) {
		return (op == '+') || (op == '-') || (op == '*') || (op == '/');
	}

	private static int operatorPrecedence(char operator) {
		switch (operator) {
		case '+':
		case '-':
			return 1;
		case '*':
		case '/':
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Returns the length of the first matching function name, or 0, so "min", "max" and "tan" give
	 * 3. The first match wins, which makes the order of the tests significant; some tests
	 * lower-case the text and others are case-sensitive.
	 */
	private static int getFunctionArity(String item) {
		if (item.toLowerCase().startsWith(sprppu.spr___8949("")))
			return 3;
		if (item.toLowerCase().startsWith(sprkwd.spr___8949("")))
			return 3;
		if (item.toLowerCase().startsWith(""))
			return 2;
		if (item.startsWith(sprppu.spr___8949("")) || item.startsWith(sprkwd.spr___8949("")) || item.startsWith(sprppu.spr___8949("")) || item.startsWith("tan") || item.startsWith("min") || item.startsWith("max"))
			return 3;
		if (item.startsWith(sprkwd.spr___8949("")))
			return 5;
		if (item.startsWith(sprppu.spr___8949("")) || item.startsWith(sprkwd.spr___8949("")))
			return 4;

		return 0;
	}

	/**
	 * Same scheme as getFunctionArity, but for named values copied straight to the output: "top"
	 * gives 3.
	 */
	private static int getTokenKind(String item) {
		if (item.toLowerCase().startsWith(sprppu.spr___8949("")))
			return 2;
		if (item.toLowerCase().startsWith("top"))
			return 3;
		if (item.startsWith(""))
			return 4;
		if (item.startsWith("") || item.startsWith(""))
			return 5;
		if (item.startsWith("") || item.startsWith(""))
			return 6;
		if (item.startsWith(sprkwd.spr___8949("")))
			return 7;
		if (item.startsWith(sprppu.spr___8949("")) || item.startsWith(sprkwd.spr___8949("")) || item.startsWith(sprppu.spr___8949("")))
			return 8;
		if (item.startsWith(sprkwd.spr___8949("")) || item.startsWith(sprppu.spr___8949("")))
			return 9;

		return 0;
	}

	/**
	 * Resolution order: text that fails the sprapba check gives 0; named values give Math.PI,
	 * width, height or scaled sprsjaa statics; "$n" reads adjustValues[n]; anything else is parsed
	 * as a number, and 0 is the fallback. With adjustValues {"5400","0"}, "$1" gives 0.0, and "$2"
	 * gives 0 because the index is past the end.
	 */
	private double evaluateValue(String item) {
		if (!sprapba.spr___10555(item))
			return 0;

		if (sprppu.spr___8949("").equals(item.toLowerCase()))
			return Math.PI;
		if ("".equals(item.toLowerCase()))
			return width;
		if ("top".equals(item.toLowerCase()))
			return height;
		if ("".equals(item.toLowerCase())) {
			// The two statics are scaled by spr︴ only when the matching flag is set, matching the
			// scaling of equal raw values in parseValue.
			return sprsjaa.spr__13 ? (sprsjaa.spr__125 * sprsjaa.spr︴) : sprsjaa.spr__125;
		}
		if ("".equals(item.toLowerCase())) {
			return sprsjaa.spr__131 ? (sprsjaa.spr_ / sprsjaa.spr︴) : sprsjaa.spr_;
		}
		if (item.charAt(0) == '$') {
			int vF = sprxrba.spr___14788(item.substring(1));
			if (adjustValues == null)
			{
				return 0;
			}
			if (vF > adjustValues.length - 1) {
				return 0;
			}
			double result = sprxrba.spr___14753(adjustValues[vF]);

			// A non-numeric adjustment entry falls through to parsing the token text itself.
			if (!Double.isNaN(result))
			{
				return result;
			}
		}

		double valI = sprxrba.spr___14753(item);

		if (!java.lang.Double.isNaN(valI))
		{
			return valI;
		}

		return 0;
	}

	/**
	 * Each group of four values becomes one text area: left, top, right and bottom. Fewer than
	 * four values store nothing under key 343.
	 */
	private void buildPaths()
	{
		if (this.pathValues == null || this.pathValues.length < 4)
		{
			return;
		}

		ShapeTextArea[] pathList = new ShapeTextArea[this.pathValues.length / 4];

		for (int i = 0, j = 0; j < this.pathValues.length; i++, j += 4)
		{
			ShapeTextArea path = new ShapeTextArea();
			path.left = parseValue(this.pathValues[j], false, true);
			path.top = parseValue(this.pathValues[j + 1], false, false);
			path.right = parseValue(this.pathValues[j + 2], false, true);
			path.bottom = parseValue(this.pathValues[j + 3], false, false);
			pathList[i] = path;
		}

		this.shapeProps.spr_____100(343, pathList);
	}

	private void buildGluePoints()
	{
		if (this.pathCoordinates == null)
		{
			return;
		}
		// Integer division drops an odd trailing value, so five coordinates give two glue points.
		sprrqy[] gluePoints = new sprrqy[this.pathCoordinates.length / 2];

		for (int i = 0; i < gluePoints.length; i++)
		{
			sprfjy coordX = parseValue(this.pathCoordinates[i * 2], false, true);
			sprfjy coordY = parseValue(this.pathCoordinates[i * 2 + 1], false, false);
			gluePoints[i] = new sprrqy(coordX, coordY);
		}
		this.shapeProps.spr_____100(337, gluePoints);
	}

	/**
	 * Walks the tokens, turning command characters into segments and the String tokens after them
	 * into points. The segment kind decides how many coordinate pairs it takes: 0, 1, 3 or 4.
	 * Segments with coordinates are added once per coordinate group, so repeated groups after one
	 * command become repeated segments. Points go to key 325 and segments to key 326.
	 */
	private void buildCoordinatePairs() {
		ArrayList pointList = new ArrayList();
		ArrayList pathList = new ArrayList();
		// spr__140 is the kind tokenizeFormula treats as "not a command"; coordinates are ignored
		// while the current kind is still spr__140.
		spreky currentTokenKind = spreky.spr__140, prevTokenKind = spreky.spr__140;
		int currentToken = 0;
		sprtny currentPath = new sprtny();

		//Set while the previous token was a segment command.
		boolean isNewSubpath = true;

		while (currentToken < tokens.size())
		{
			//A command character starts a new segment.
			if (isOperatorChar(tokens.get(currentToken)))
			{
				isNewSubpath = true;
				currentTokenKind = spraiaa.spr_____4433(((Character)tokens.get(currentToken)).charValue());

				// The kinds spr__143 and spr__133 alternate. When the previous iteration ended
				// with one of them and the new command maps to the same kind, the segment gets the
				// other kind.
				if ((currentTokenKind == spreky.spr__143 || currentTokenKind == spreky.spr__133) &&
						currentTokenKind == prevTokenKind)
				{
					currentTokenKind = (currentTokenKind == spreky.spr__143)
							? spreky.spr__133
							: spreky.spr__143;
				}

				//expected coordinates for segment operator
				int points = 1;
				if (currentTokenKind == spreky.spr__144
						|| currentTokenKind == spreky.spr__10
						|| currentTokenKind == spreky.spr__8)
				{
					points = 0;
				}
				if (currentTokenKind == spreky.spr__6
						|| currentTokenKind == spreky.spr__136
						|| currentTokenKind == spreky.spr__135)
				{
					points = 4;
				}
				if (currentTokenKind == spreky.spr__5
						|| currentTokenKind == spreky.spr__145)
				{
					points = 3;
				}

				currentPath = new sprtny(currentTokenKind, points);
				//Add segment without coordinates.
				//Segments that need coordinates are added together with them below.
				if (currentPath.spr___21080() == 0)
				{
					msArrayList.add(pathList, currentPath);
				}
				currentToken++;
			}
			else
			{
				int groupStart = currentToken;
				if (currentTokenKind != spreky.spr__140)
				{
					//Repeated coordinate groups after the same command alternate between the two kinds.
					if (!isNewSubpath
							&& (currentTokenKind == spreky.spr__143
							|| currentTokenKind == spreky.spr__133)
							&& currentTokenKind == prevTokenKind)
					{
						currentTokenKind = (currentTokenKind == spreky.spr__143)
								? spreky.spr__133
								: spreky.spr__143;
						currentPath = new sprtny(currentTokenKind, currentPath.spr_____20851());
					}
					msArrayList.add(pathList, currentPath);

					//Variable p is the expected coordinate pair of the current segment.
					for (int p = 0; p < currentPath.spr___21080(); p++)
					{
						//The third pair of these segments holds angles.
						boolean isAngle = ((currentPath.spr_____20854() == spreky.spr__5
								|| currentPath.spr_____20854() == spreky.spr__145) && p == 2);
						// Reading stops early when fewer than two String tokens remain; the
						// segment has already been added, so it may hold fewer points than its
						// count.
						if (currentToken + 1 >= tokens.size()
								|| !(tokens.get(currentToken) instanceof String)
								|| !(tokens.get(currentToken + 1) instanceof String))
						{
							break;
						}
						String xToken = (String)tokens.get(currentToken);
						currentToken++;
						sprfjy coordX = parseValue(xToken, isAngle, true);
						String yToken = (String)tokens.get(currentToken);
						currentToken++;
						sprfjy coordY = parseValue(yToken, isAngle, false);
						//Convert to FixedPoint
						if (isAngle)
						{
							coordX = new sprfjy(coordX.getValue() * 65536);
							coordY = new sprfjy(coordY.getValue() * 65536);
						}
						sprrqy currentPoint = new sprrqy(coordX, coordY);
						msArrayList.add(pointList, currentPoint);
					}
				}
				isNewSubpath = false;
				// If nothing was consumed (a coordinate before any command, or a group that could
				// not be read), one token is skipped so the loop always advances.
				if (currentToken == groupStart)
				{
					currentToken++;
				}
			}
			prevTokenKind = currentTokenKind;
		}

		sprrqy[] gluePoints = new sprrqy[pointList.size()];
		for (int i = 0; i < pointList.size(); i++)
		{
			gluePoints[i] = (sprrqy)pointList.get(i);
		}
		sprtny[] pathData = new sprtny[pathList.size()];
		for (int i = 0; i < pathList.size(); i++)
		{
			pathData[i] =(sprtny)pathList.get(i);
		}

		shapeProps.spr_____100(325, gluePoints);
		shapeProps.spr_____100(326, pathData);
	}

	/**
	 * Command characters become single Character tokens. '$' and '?' start a new token. Digits,
	 * '-' and letters extend the current token, and any other character ends it. The command test
	 * comes first, so a letter that maps to a command splits a name. For example "?f1 $0" gives
	 * "?f1" and "$0".
	 */
	private void tokenizeFormula(String path) {
		for (int i = 0; i < path.length(); i++) {
			int cFound = (char)path.charAt(i);
			spreky kind = spraiaa.spr_____4433((char)cFound);

			if (kind != spreky.spr__140) {
				flushToken();
				msArrayList.add(tokens, Character.valueOf((char)cFound));
			} else if (cFound == '$' || cFound == '?') {
				flushToken();
				tokenBuffer.append((char)cFound);
			} else if (Character.isDigit((char)cFound) || cFound == '-' || Character.isLetter((char)cFound)) {
				tokenBuffer.append((char)cFound);
			} else {
				flushToken();
			}
		}
		// The final flush keeps a token that reaches the end of the text.
		flushToken();
	}

	private void flushToken() {
		if (tokenBuffer.toString().length() > 0) {
			msArrayList.add(tokens, tokenBuffer.toString());
		}
		tokenBuffer.setLength(0);
	}

	/**
	 * Only Character tokens can match, so a String token is never a command even when its text is
	 * one letter.
	 */
	private static boolean isOperatorChar(Object obj) {
		String operators = sprkwd.spr___8949("");
		if (obj instanceof Character) {
			char objChar = (Character)obj;
			return operators.indexOf(objChar) != -1;
		}
		return false;
	}

	/**
	 * Returns an sprfjy whose flag marks a stored-property value. An adjustment index from 0 to 9
	 * reads key 327 + index; setAdjustValues fills only keys 327–334. A formula reference takes
	 * the resolved formula value. Any other text parses as an integer, with angles kept raw
	 * because buildCoordinatePairs scales them itself. A failed case falls through to the default
	 * sprfjy.
	 */
	private sprfjy parseValue(String token, boolean isAngle, boolean isXCoordinate) {
		if (token.startsWith(sprkwd.spr___8949(""))) {
			int index = sprxrba.spr___14788(token.substring(1));
			if (index >= 0 && index < 10) {
				Object val = shapeProps.spr_____880(327 + index);
				if (val != null) {
					return new sprfjy(((Integer)val).intValue(), true);
				}
			}
		} else if (token.startsWith("")) {
			return new sprfjy(resolveFormulaValue(token.substring(1)), false);
		} else {
			int val = sprxrba.spr___14788(token);

			// Only a value exactly equal to the sprsjaa extent is rescaled, mirroring
			// evaluateValue: an x value by multiplying by spr︴, a y value by dividing by it.
			if (sprsjaa.spr__13 && isXCoordinate && val == sprsjaa.spr__125) {
				val = (int)(val * sprsjaa.spr︴);
			}
			if (sprsjaa.spr__131 && !isXCoordinate && val == sprsjaa.spr_) {
				val = (int)(val / sprsjaa.spr︴);
			}

			if (val != Integer.MIN_VALUE) {
				return new sprfjy(isAngle ? val : sprgdaa.spr_____10023(val));
			}
		}

		return new sprfjy();
	}

	/**
	 * Finds the first formula with this name that has a numeric result, truncates that result to
	 * int and converts it; 12.7 becomes 12 before spr_____10023. With no match, or before
	 * resolution, the result is 0.
	 */
	private int resolveFormulaValue(String name)
	{
		double val;

		Iterator iterator = formulas.iterator();
		while (iterator.hasNext())
		{
			sprokaa formula = (sprokaa)iterator.next();

			if (sprmeu.spr___19252(formula.spr__6, name)
					&& !Double.isNaN(val = sprxrba.spr___14753(formula.spr__3)))
			{
				return sprgdaa.spr_____10023((int)val);
			}
		}

		return 0;
	}

	/**
	 * Keywords 27–30 give fixed positions built from the viewport, swapping the sprdpy kind and
	 * the value between the x and y axes. A '?' reference takes the resolved formula value. A "$n"
	 * reference keeps the index n with kind spr__5. A plain integer is converted, and anything
	 * else gives the default sprzmy.
	 */
	private sprzmy parseHandlePosition(String token, boolean isX)
	{
		switch (keywordTable.spr___11988(token))
		{
			case 27:
				return new sprzmy((isX)
						? sprdpy.spr__14
						: sprdpy.spr__16, ((isX)
								? 0
								: width + marginLeft));
			case 28:
				return new sprzmy((isX)
						? sprdpy.spr__16
						: sprdpy.spr__14, ((isX)
								? height
								: 0));
			case 29:
				return new sprzmy((isX)
						? sprdpy.spr__3
						: sprdpy.spr__16, ((isX)
								? 0
								: width + marginLeft));
			case 30:
				return new sprzmy((isX)
						? sprdpy.spr__16
						: sprdpy.spr__3, ((isX)
								? height + marginTop
								: 0));
			default:
				if (token.charAt(0) == '?')
				{
					return new sprzmy(sprdpy.spr__16, resolveFormulaValue(token.substring(1)));
				}
				if (token.charAt(0) == '$')
				{
					int index;
					if ((index = sprxrba.spr___14788(token.substring(1))) != Integer.MIN_VALUE)
					{
						return new sprzmy(sprdpy.spr__5, index);
					}
					if (index != Integer.MIN_VALUE
							&& (index = sprxrba.spr___14788(this.adjustValues[index])) != Integer.MIN_VALUE)
					{
						return new sprzmy(sprdpy.spr__16, sprgdaa.spr_____10023(index));
					}
					return new sprzmy(sprdpy.spr__16, 0);
				}
				int val;
				if ((val = sprxrba.spr___14788(token)) != Integer.MIN_VALUE)
				{
					return new sprzmy(sprdpy.spr__16, sprgdaa.spr_____10023(val));
				}
				return new sprzmy();
		}
	}

	/**
	 * Unlike parseHandlePosition, references are encoded as numbers with the flag set. A formula
	 * at list index i gives 3 + i, so the third formula gives 5. "$n" gives 256 + n, so "$1" gives
	 * 257. A '?' name that matches no formula falls through and ends as 0.
	 */
	private sprfjy parseCoordinate(String token, boolean isX)
	{
		if (!sprapba.spr___10555(token))
		{
			return new sprfjy(0, false);
		}

		switch (keywordTable.spr___11988(token))
		{
			case 27:
				return new sprfjy((isX) ? 0 : width + marginLeft, true);
			case 28:
				return new sprfjy((isX) ? height : 0, true);
			case 29:
				return new sprfjy((isX) ? 1 : width + marginLeft, true);
			case 30:
				return new sprfjy((isX) ? height + marginTop : 1, true);
			default:
				if (token.charAt(0) == '?')
				{
					for (int i = 0; i < formulas.size(); i++)
					{
						sprokaa formula = (sprokaa)formulas.get(i);
						if (sprmeu.spr___19252(formula.spr__6, token.substring(1)))
						{
							return new sprfjy(3 + i, true);
						}
					}
				}
				if (token.charAt(0) == '$')
				{
					int cIndex;
					
					if ((cIndex = sprxrba.spr___14788(token.substring(1))) != Integer.MIN_VALUE)
					{
							return new sprfjy(256 + cIndex, true);
					}
				}

				int val;
				if ((val = sprxrba.spr___14788(token)) != Integer.MIN_VALUE)
				{
					return new sprfjy(sprgdaa.spr_____10023(val), false);
				}
		}

		return new sprfjy(0, false);
	}

	/**
	 * The full array is kept for evaluateValue, but only the first eight entries are written to
	 * keys 327 onward. A non-numeric entry writes nothing, yet i still advances, so keys stay
	 * aligned with positions: "10 x 30" fills 327 and 329 and leaves 328 empty.
	 */
	private void setAdjustValues(String adjString) {
		this.adjustValues = sprmeu.spr___8787(sprmeu.spr___25757(adjString), ' ');

		int i = 0;

		for (int j = 0; (j < this.adjustValues.length) && (j < 8); j++) {
			double val;
			if (!Double.isNaN(val = sprxrba.spr___14753(adjustValues[j]))) {
				int ov = sprgdaa.spr_____10023((sprypba.spr___23764(val)));
				this.shapeProps.spr_____100(327 + i, ov);
			}
			i++;
		}
	}

	/**
	 * After two literal replacements the value is split at spaces, and parts go to up to three
	 * keys in order. An attribute of -1 disables its slot, and parts beyond the available count
	 * are skipped.
	 */
	private static void setThreeAttrs(sprrjy shapePr, int attr1, int attr2, int attr3, String str) {
		str = str.replace("", "");
		str = str.replace("", "");
		String[] s = sprmeu.spr___8787(str, ' ');
		if (attr1 != -1) {
			setAttrIfValid(shapePr, attr1, s[0]);
		}
		if ((s.length > 1) && (attr2 != -1)) {
			setAttrIfValid(shapePr, attr2, s[1]);
		}
		if ((s.length > 2) && (attr3 != -1))
			setAttrIfValid(shapePr, attr3, s[2]);
	}

	private static void setAttrIfValid(sprrjy shapePr, int attr, String value) {
		// A value that fails the sprapba check leaves the key unset rather than writing a
		// converted default.
		if (!sprapba.spr___10555(value)) return;
		shapePr.spr_____100(attr, sprgdaa.spr_____10040(value));
	}
}
