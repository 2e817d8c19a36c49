/*
 * Translates a shape's property map to and from flat, numbered property collections whose ids are
 * grouped in blocks of 64. collectShapeProps walks the shape's properties and sends each value by
 * block to a storeGroup method. That method writes ints, strings or complex values into props or
 * propsEx, or packs boolean ids into per-block flag words that are written once at the end.
 * applyShapeProps walks a collection and sends each property by block to an applyGroup method that
 * sets it back on the shape. Image data moves through the drawing's blip store by index, and both
 * public methods set the shape and collection fields first, so one instance serves one call at a
 * time.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.LineDashing;
import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.ShapeLineStyle;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.VerticalOrigin;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * Bound to one DrawingGroup and reusable across shapes. blipIndexByKey is never cleared, so
 * identical images met by the same writer can share one blip store entry. Every other field is
 * overwritten at the start of the call that reads it.
 */
public class ShapePropertyWriter
{
	/**
	 * Source of the blip store. getPictureByBlipId tolerates a null store and returns null, but
	 * storeBlip reads and adds to the store directly, so a store must exist before images are
	 * collected.
	 */
	private DrawingGroup drawing;
	/**
	 * Shape of the call in progress. While collecting, the group methods read its type, coordinate
	 * space, hyperlink and picture state; while applying, they write attributes to it.
	 */
	private ShapeBase shape;
	
	// Blip store indices keyed by image hash
	private Hashtable blipIndexByKey = new Hashtable();
	
	/**
	 * Main output of collectShapeProps and the input of applyShapeProps, where case 261 also looks
	 * up 262 in this same collection.
	 */
	private PropertyCollection props;
	/**
	 * Second output of collectShapeProps, for the ids the store methods route there and for the
	 * flag words ending in Ex. applyShapeProps sets it to null, so no store method may run during
	 * apply.
	 */
	private PropertyCollection propsEx;
	
	/**
	 * Only keeps the drawing; all per-shape state is set by the two public methods.
	 */
	public ShapePropertyWriter(DrawingGroup drawing)
	{
		this.drawing = drawing;
	}
	
	/**
	 * One accumulator per flag block, named by the id under which it is written. The low 16 bits
	 * hold values and the high 16 bits mark which values were given, as built by setFlagBit.
	 */
	private int flags127;
	private int flags191;
	private int flags255;
	private int flags383;
	private int flags319;
	/**
	 * The Ex accumulators share their ids with plain twins (319, 447, 511, 959) but are written to
	 * propsEx instead of props; flags1343Ex has no twin.
	 */
	private int flags319Ex;
	private int flags447;
	private int flags447Ex;
	private int flags511Ex;
	private int flags511;
	private int flags575;
	private int flags639;
	private int flags703;
	private int flags767;
	private int flags831;
	private int flags895;
	private int flags959;
	private int flags959Ex;
	private int flags1343Ex;
	private int flags1983;

	/**
	 * Fills props and propsEx from the shape's property map in a fixed order. Fields and flag
	 * words are reset, values are dispatched one by one, then the flag words are written. Empty
	 * custom geometry comes last, added when the shape's own map holds no 325.
	 */
	public void collectShapeProps(ShapeBase shape, PropertyCollection props, PropertyCollection propsEx, boolean saveTextWrappingStyle)
	{
		this.shape = shape;
		this.props = props;
		this.propsEx = propsEx;
		
		// Every accumulator is cleared so flags from the previous shape cannot leak into this one;
		// blipIndexByKey is not reset.
		flags127 = 0;
		flags191 = 0;
		flags255 = 0;
		flags383 = 0;
		flags319 = 0;
		flags319Ex = 0;
		flags447 = 0;
		flags447Ex = 0;
		flags511Ex = 0;
		flags511 = 0;
		flags575 = 0;
		flags639 = 0;
		flags703 = 0;
		flags767 = 0;
		flags831 = 0;
		flags895 = 0;
		flags959 = 0;
		flags959Ex = 0;
		flags1343Ex = 0;
		flags1983 = 0;
		
		// Marks the 831 bit as present with value true before the loop, so the 831 word reaches
		// props even when no 826 to 830 value is set. The presence marker survives later updates
		// because setFlagBit only ORs presence bits in.
		if (saveTextWrappingStyle)
			flags831 = setFlagBit(
				flags831, BitMasks.maskOf(831), true);
		
		ShapeProperties shapeProps = shape.getShapeProperties();
		
		for (int i = 0; i < shapeProps.size(); i++)
		{
			// Values are read through valueAt with the shape, and nulls are skipped, so no store
			// method ever sees null. The block is found by clearing the low six bits: id 385 is
			// 0x181, and 0x181 & ~0x3F gives 0x180, the 384 block.
			int propId = shapeProps.keyAt(i);
			
			Object value = shapeProps.valueAt(i, shape);
			if (value == null)
				continue;
			
			// Properties are grouped in blocks of 64 ids
			switch (propId & ~0x3F)
			{
				case 0x000:
					storeGroup0Prop(propId, value);
					break;
				
				case 0x040:
					storeGroup64Prop(propId, value);
					break;
				
				case 0x080:
					storeGroup128Prop(propId, value);
					break;
				
				case 0x0C0:
					storeGroup192Prop(propId, value);
					break;
				
				case 0x100:
					storeGroup256Prop(propId, value);
					break;
				
				case 0x140:
					storeGroup320Prop(propId, value);
					break;
				
				case 0x180:
					// Taken only for shapes that report transparent colors, and only for ids 385
					// and 387; every other id of the block goes straight to storeGroup384Prop.
					if (shape.hasTransparentColors() && 
						(propId == 385 ||
						propId == 387))
					{
						// Split the alpha channel off into its own transparency property
						ColorValue c = (ColorValue)value;
						
						// The opacity is divided by 255 to give a fraction for
						// ColorMath.toByteAlpha, so an opacity of 255 passes 1.0f and 0 passes
						// 0.0f.
						int alpha = ColorMath.toByteAlpha(c.getOpacity() / 255.0f);
						c = ColorValue.fromHsb(
							c.getHue(),
							c.getSaturation(),
							c.getBrightness());
						
						storeGroup384Prop(propId, c);
						
						// The alpha goes to 386 for 385 and to 388 for 387, but only when the
						// shape has no value of its own under that id; otherwise the shape's own
						// value is written when the loop reaches it.
						if ((propId == 385) && 
							!shape.hasKey(386))
							storeGroup384Prop(386, alpha);
						else if (propId == 387 && 
							!shape.hasKey(388))
							storeGroup384Prop(388, alpha);
					}
					else
					{
						storeGroup384Prop(propId, value);
					}
					break;
				
				case 0x1C0:
					storeGroup448Prop(propId, value);
					break;
				
				case 0x200:
					storeGroup512Prop(propId, value);
					break;
				
				case 0x240:
					storeGroup576Prop(propId, value);
					break;
				
				case 0x280:
					storeGroup640Prop(propId, value);
					break;
				
				case 0x2C0:
					storeGroup704Prop(propId, value);
					break;
				
				case 0x300:
					storeGroup768Prop(propId, value);
					break;
				
				case 0x340:
					storeGroup832Prop(propId, value);
					break;
				
				case 0x380:
					storeGroup896Prop(propId, value);
					break;
				
				case 0x400:
					storeGroup1024Prop(propId, value);
					break;
				
				case 0x500:
					storeGroup1280Prop(propId, value);
					break;
				
				case 0x6C0:
					storeGroup1728Prop(propId, value);
					break;
				
				case 0x700:
					storeGroup1792Prop(propId, value);
					break;
				
				case 0x780:
					storeGroup1920Prop(propId, value);
					break;
				
				case 0x7C0:
					storeGroup1984Prop(propId, value);
					break;
				
				// The 0x1000 block covers ids 4096 to 4159, the shape's side data that
				// storeGroup4096Prop turns into regular ids or drops.
				case 0x1000:
					storeGroup4096Prop(propId, value);
					break;
				
				// Blocks not listed, such as 0x540, go to ignoreUnknownProp, which does nothing,
				// so their ids produce no output.
				default:
					ignoreUnknownProp(propId);
					break;
					
			}
		}
		
		// A flag word is written only when at least one of its bits was marked present, so blocks
		// without booleans leave no entry. The Ex words go to propsEx under the same ids as their
		// twins.
		putHighBitsFlags(props, 127, flags127);
		putHighBitsFlags(props, 191, flags191);
		putHighBitsFlags(props, 255, flags255);
		putHighBitsFlags(props, 383, flags383);
		putHighBitsFlags(props, 319, flags319);
		putHighBitsFlags(propsEx, 319, flags319Ex);
		putHighBitsFlags(props, 447, flags447);
		putHighBitsFlags(propsEx, 447, flags447Ex);
		putHighBitsFlags(props, 511, flags511);
		putHighBitsFlags(propsEx, 511, flags511Ex);
		putHighBitsFlags(props, 575, flags575);
		putHighBitsFlags(props, 639, flags639);
		putHighBitsFlags(props, 703, flags703);
		putHighBitsFlags(props, 767, flags767);
		putHighBitsFlags(props, 831, flags831);
		putHighBitsFlags(props, 895, flags895);
		putHighBitsFlags(props, 959, flags959);
		putHighBitsFlags(propsEx, 959, flags959Ex);
		putHighBitsFlags(propsEx, 1343, flags1343Ex);
		putHighBitsFlags(props, 1983, flags1983);

		// Runs after the flag words, so an empty path point list for a custom shape lacking its
		// own 325 is appended at the end of props.
		addCustomShapeGeometry(shape, props);
	}
	
	/**
	 * Sets every property of props on the shape, then fixes web components and normalizes the
	 * shape's property map. Properties are applied in collection order, which matters for 322 and
	 * 323, since those subtract the origins set by 320 and 321.
	 */
	public void applyShapeProps(PropertyCollection props, ShapeBase shape)
	{
		this.shape = shape;
		this.props = props;
		// There is no Ex collection when applying; ids the writer routes to propsEx are handled
		// here when they appear in props.
		this.propsEx = null;
		
		for (int i = 0; i < props.size(); i++)
		{
			Property prop = (Property)props.get(i);
			// Same block rule as collecting: 1343 is 0x53F, which masks to 0x500 and goes to
			// applyGroup1280Attr.
			int propGroup = prop.getId() & ~0x3F;
			
			switch (propGroup)
			{
				case 0x000:
					applyGroup0Attr(prop);
					break;
				
				case 0x040:
					applyGroup64Attr(prop);
					break;
				
				case 0x080:
					applyGroup128Attr(prop);
					break;
				
				case 0x0C0:
					applyGroup192Attr(prop);
					break;
				
				case 0x100:
					applyGroup256Attr(prop);
					break;
				
				case 0x140:
					applyGroup320Attr(prop);
					break;
				
				case 0x180:
					applyGroup384Attr(prop);
					break;
				
				case 0x1C0:
					// The block is passed along because applyGroup448Attr is shared with the
					// blocks 0x540 to 0x640 and acts only for 0x1C0.
					applyGroup448Attr(prop, propGroup);
					break;
				
				case 0x200:
					applyGroup512Attr(prop);
					break;
				
				case 0x240:
					applyGroup576Attr(prop);
					break;
				
				case 0x280:
					applyGroup640Attr(prop);
					break;
				
				case 0x2C0:
					applyGroup704Attr(prop);
					break;
				
				case 0x300:
					applyGroup768Attr(prop);
					break;
				
				case 0x340:
					applyGroup832Attr(prop);
					break;
				
				case 0x380:
					applyGroup896Attr(prop);
					break;
				
				case 0x400:
					applyGroup1024Attr(prop);
					break;
				
				case 0x500:
					applyGroup1280Attr(prop);
					break;
				
				// These blocks reach applyGroup448Attr with their own group value, which makes it
				// return at once, so they set nothing on the shape.
				case 0x540:
				case 0x580:
				case 0x5C0:
				case 0x600:
				case 0x640:
					applyGroup448Attr(prop, propGroup);
					break;
				
				// Properties in these blocks are skipped without any call, so side-data ids from
				// 4096 to 4159 never reach the shape through apply.
				case 0x680:
				case 0x740:
				case 0x1000:
					break;
				
				case 0x6C0:
					applyGroup1728Attr(prop);
					break;
				
				case 0x700:
					applyGroup1792Attr(prop);
					break;
				
				case 0x780:
					applyGroup1920Attr(prop);
					break;
				
				case 0x7C0:
					// The 1984 block, holding ids 1984 to 1989.
					applyFloatAttr(prop);
					break;
				
				default:
					ignoreUnknownProp(prop.getId());
					break;
			}
		}
		
		// After all properties, a web component that still lacks 1980 in its map gets it set to
		// true.
		if (this.shape.isWebComponent() && !this.shape.getShapeProperties().hasKey(1980))
		{
			this.shape.setShapeAttr(1980, true);
		}
		// Normalization runs once, after every attribute has been set, so it sees the final
		// combination.
		PropertyNormalizer.normalize(this.shape.getShapeProperties());
	}
	
	/**
	 * Writes the word only when one of its upper 16 presence bits is set. The mask is a long, so a
	 * word whose only presence bit is the sign bit still counts: 0x80000000 widens to a negative
	 * long that overlaps the mask, while 0x0000FFFF writes nothing.
	 */
	private static void putHighBitsFlags(PropertyCollection props, 
		int propKey, int flags)
	{
		if ((flags & 0xFFFF0000L) != 0)
			props.setInt(propKey, flags);
	}
	
	/**
	 * Decodes one boolean from a packed word. The value reaches the shape only when the bit's
	 * presence marker, the mask shifted up 16, is set, so a bit never marked leaves the attribute
	 * untouched. With a mask of 0x0002, the word 0x00020000 sets false and 0x00020002 sets true.
	 */
	private static void applyFlagBit(ShapeBase shape, 
		int propKey, int flags)
	{
		int flagMask = BitMasks.maskOf(propKey);
		int clearFlagMask = flagMask << 16;

		boolean flagSet = ((flags & clearFlagMask) != 0);

		if (flagSet)
		{
			boolean propValue = (flags & flagMask) != 0;
			shape.setShapeAttr(propKey, propValue);
		}
	}
	
	// The upper 16 bits mark which flag bits carry a value
	private static int setFlagBit(
		int dst, int flagMask, boolean set)
	{
		// With a mask of 0x0002 and set true, the result carries the value bit plus 0x00020000.
		// Presence is added whether set is true or false, which lets a false value be told apart
		// from an absent one.
		return (BitOps.setBits(dst, flagMask, set) | 
			(flagMask << 16));
	}
	
	/**
	 * True when any of the three TextUtil checks accepts the name; case 261 uses it to choose
	 * between 4104 and 897.
	 */
	private static boolean isPlaceholderName(String name)
	{
		return TextUtil.isTitle(name) || 
			TextUtil.isBody(name) || TextUtil.isSubTitle(name);
	}
	
	/**
	 * Touches only custom shapes whose own map lacks 325, adding an empty PathPoint2 array as 325
	 * so the output carries a vertex list for every such shape.
	 */
	private static void addCustomShapeGeometry(ShapeBase shape, PropertyCollection props)
	{
		ShapeType type = shape.getShapeType();
		if (type == ShapeType.Custom_Shape)
		{
			if (!shape.getShapeProperties().hasKey(325))
			{
				ComplexProperty prop = new ComplexProperty(
					325, new PathPoint2[0]);
				
				props.add(prop);
			}
		}
	}
	
	/**
	 * Has no body, so every unhandled id is dropped without error.
	 */
	private void ignoreUnknownProp(int propKey) {}
	
	/**
	 * Returns null when there is no blip store or no entry at that index, so callers must handle a
	 * missing picture.
	 */
	private Picture getPictureByBlipId(int blipId)
	{
		if (drawing.blipStore == null)
			return null;
		
		BlipStoreEntry entry = drawing.blipStore.getEntry(blipId);
		if (entry != null)
			return entry.getPicture();
		
		return null;
	}
	
	/**
	 * Only id 4 is written from block 0, and its value must be an Integer.
	 */
	private void storeGroup0Prop(int propKey, Object value)
	{
		switch (propKey)
		{
			case 4:
				props.setInt(propKey, (Integer)value);
				break;
			
			default:
				ignoreUnknownProp(propKey);
				break;
		}
	}
	
	/**
	 * Sets id 4 on the shape from the raw int value.
	 */
	private void applyGroup0Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
			case 4:
				shape.setShapeAttr(propKey, propValue);
				break;
			
			default:
				ignoreUnknownProp(prop.getId());
				break;
		}
	}
	
	/**
	 * Ids 119 to 127 are booleans packed into the 127 word; a value that is not a Boolean would
	 * fail the cast.
	 */
	private void storeGroup64Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 119:
		case 120:
		case 121:
		case 122:
		case 123:
		case 124:
		case 125:
		case 126:
		case 127:
			flags127 = setFlagBit(
				flags127, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	/**
	 * Only the packed word 127 is expected here. Each of its nine bits is decoded separately and
	 * sets its own id only if marked present.
	 */
	private void applyGroup64Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		switch (propKey)
		{
		case 127:
			applyFlagBit(shape, 119, propValue);
			applyFlagBit(shape, 120, propValue);
			applyFlagBit(shape, 121, propValue);
			applyFlagBit(shape, 122, propValue);
			applyFlagBit(shape, 123, propValue);
			applyFlagBit(shape, 124, propValue);
			applyFlagBit(shape, 125, propValue);
			applyFlagBit(shape, 126, propValue);
			applyFlagBit(shape, 127, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * EnumValue inputs are unwrapped first so every case below can cast to Integer.
	 */
	private void storeGroup128Prop(int propKey, Object value)
	{
		if (value instanceof EnumValue)
			value = ((EnumValue)value).getValue();
		
		switch (propKey)
		{
		case 128:
		case 129:
		case 130:
		case 131:
		case 132:
		case 134:
		case 138:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 133:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 135:
			// Ids 135 to 137 pass through their own code tables with fromCode and back with
			// getValue before writing. Apply uses the same tables' fromCode to turn the int back
			// into a value.
			props.setInt(propKey, LineStyleCodes.fromCode(
				(Integer)value).getValue());
			break;
			
		case 136:
			props.setInt(propKey, FillTypeCodes.fromCode(
				(Integer)value).getValue());
			break;
			
		case 137:
			props.setInt(propKey, ArrowCodes.fromCode(
				(Integer)value).getValue());
			break;
			
		case 139:
		case 140:
		case 141:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 187:
		case 188:
		case 189:
		case 190:
		case 191:
			// Ids 187 to 191 share the 191 word.
			flags191 = setFlagBit(flags191, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup128Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		// 128 is read but not applied.
		case 128:
			break;
			
		case 129:
		case 130:
		case 131:
		case 132:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 133:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 134:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 135:
			shape.setShapeAttr(propKey, LineStyleCodes.fromCode(propValue));
			break;
			
		case 136:
			shape.setShapeAttr(propKey, FillTypeCodes.fromCode(propValue));
			break;
			
		case 137:
			shape.setShapeAttr(propKey, ArrowCodes.fromCode(propValue));
			break;
			
		case 138:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 139:
		case 140:
		case 141:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		// Decodes the five booleans written through flags191.
		case 191:
			applyFlagBit(shape, 187, propValue);
			applyFlagBit(shape, 188, propValue);
			applyFlagBit(shape, 189, propValue);
			applyFlagBit(shape, 190, propValue);
			applyFlagBit(shape, 191, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * 192, 193 and 197 are strings; 194 accepts either an EnumValue or an Integer; 240 to 255 fill
	 * the 255 word.
	 */
	private void storeGroup192Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 192:
		case 193:
		case 197:
			props.setString(propKey, (String)value);
			break;
			
		case 194:
			if (value instanceof EnumValue)
				props.setInt(propKey, ((EnumValue)value).getValue());
			else
				props.setInt(propKey, (Integer)value);
			break;
			
		case 195:
		case 196:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 240:
		case 241:
		case 242:
		case 243:
		case 244:
		case 245:
		case 246:
		case 247:
		case 248:
		case 249:
		case 250:
		case 251:
		case 252:
		case 253:
		case 254:
		case 255:
			flags255 = setFlagBit(flags255, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup192Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 192:
		case 193:
		case 197:
			shape.setShapeAttr(propKey, ((StringProperty)prop).getString());
			break;
			
		case 194:
			// The stored int is turned back into a value through TextAlignCodes.
			shape.setShapeAttr(propKey, TextAlignCodes.fromCode(propValue));
			break;
			
		case 195:
		case 196:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 255:
			applyFlagBit(shape, 240, propValue);
			applyFlagBit(shape, 241, propValue);
			applyFlagBit(shape, 242, propValue);
			applyFlagBit(shape, 243, propValue);
			applyFlagBit(shape, 244, propValue);
			applyFlagBit(shape, 245, propValue);
			applyFlagBit(shape, 246, propValue);
			applyFlagBit(shape, 247, propValue);
			applyFlagBit(shape, 248, propValue);
			applyFlagBit(shape, 249, propValue);
			applyFlagBit(shape, 250, propValue);
			applyFlagBit(shape, 251, propValue);
			applyFlagBit(shape, 252, propValue);
			applyFlagBit(shape, 253, propValue);
			applyFlagBit(shape, 254, propValue);
			applyFlagBit(shape, 255, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * Most ids are copied as ints. 263 is a color written in fixed form, the ids 282, 283 and 285
	 * go to propsEx, and the booleans are split between flags319 and flags319Ex.
	 */
	private void storeGroup256Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 256:
		case 257:
		case 258:
		case 259:
			props.setInt(propKey, (Integer)value);
			break;
			
		// 260 and 261 are written back onto the shape rather than into props; their props entries
		// come from the 4102, 4103 and 4104 cases of storeGroup4096Prop.
		case 260:
		case 261:
			shape.setShapeAttr(propKey, value);
			break;
			
		case 263:
			props.setInt(propKey, FixedPoint.toFixed((ColorValue)value));
			break;
			
		case 264:
		case 265:
		case 266:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 267:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 268:
		case 269:
		case 270:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 282:
		case 283:
		case 285:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		// 313 is the only id of this block in the Ex word, which is written to propsEx under 319.
		case 313:
			flags319Ex = setFlagBit(
				flags319Ex, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		case 316:
		case 317:
		case 318:
		case 319:
			flags319 = setFlagBit(
				flags319, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup256Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 256:
		case 257:
		case 258:
		case 259:
			shape.setShapeAttr(propKey, propValue);
			break;

		// Turns a blip index back into picture bytes stored under 4102. A missing picture yields
		// an empty byte array rather than null, and the cast requires the shape to be a
		// ShapeObject.
		case 260:
		{
			Picture picture = getPictureByBlipId(propValue);
			byte[] bytes = picture != null ? picture.getBytes() : StringUtil.emptyBytes();

			ShapeObject shapeObject = (ShapeObject)shape;
			// instanceof is false for null, so a missing picture skips the metafile bound.
			if (picture instanceof MetafilePicture)
			{
				shapeObject.setMetafileBound(
					TypeUtil.cast(picture, MetafilePicture.class).getMetafileBound());
			}
			shapeObject.setShapeAttribute(4102, bytes);
			break;
		}
			
		// Routes the name by the 262 flags of the same collection, found by lookup so 262 may come
		// before or after 261. With HasText set, a placeholder name goes to 4104 and any other
		// name to 897; without HasText, the name goes to 4103.
		case 261:
		{
			String name = ((StringProperty)prop).getString();

			IntProperty flagProp = (IntProperty)props.getProperty(262);
			// A missing 262 counts as no flags, which sends the name to 4103.
			int flags = flagProp != null ? flagProp.getValue() : 0;

			int targetPropKey;
			
			if ((flags & TextFrameFlags.HasText.getValue()) != 0)
			{
				if (isPlaceholderName(name))
				{
					targetPropKey = 4104;
				}
				else
				{
					targetPropKey = 897;
				}
			}
			else
			{
				targetPropKey = 4103;
			}
			
			shape.setShapeAttr(targetPropKey, name);
			break;
		}
			
		// 262 is consumed by case 261 and not applied on its own.
		case 262:
			break;
			
		case 263:
			shape.setShapeAttr(propKey, FixedPoint.fromFixed(propValue));
			break;
			
		case 264:
		case 265:
		case 266:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 267:
			break;
			
		case 268:
		case 269:
		case 270:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 282:
		case 283:
		case 285:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 284:
		case 286:
		case 287:
			break;
			
		// Decodes the 319 word, including 313, whose bit is written through propsEx under the same
		// id.
		case 319:
			applyFlagBit(shape, 316, propValue);
			applyFlagBit(shape, 317, propValue);
			applyFlagBit(shape, 318, propValue);
			applyFlagBit(shape, 319, propValue);
			applyFlagBit(shape, 313, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * Array values are added as ComplexProperty entries wrapping the array; plain ints are set
	 * directly.
	 */
	private void storeGroup320Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		// A vertex list also writes the Custom path type under 324 alongside it.
		case 325:
			props.setInt(324, ShapePathType.Custom.getValue());
			props.add(new ComplexProperty(
				propKey, (PathPoint2[])value));
			break;
			
		case 326:
			props.add(new ComplexProperty(
				propKey, (PathSegment[])value));
			break;
			
		case 327:
		case 328:
		case 329:
		case 330:
		case 331:
		case 332:
		case 333:
		case 334:
		case 335:
		case 336:
			props.setInt(propKey, (Integer)value);
			break;
		
		case 337:
			props.add(new ComplexProperty(
				propKey, (PathPoint2[])value));
			break;
			
		case 338:
			props.add(new ComplexProperty(
				propKey, (int[])value));
			break;
			
		case 339:
		case 340:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 341:
			props.add(new ComplexProperty(
				propKey, (ShapeHandle[])value));
			break;
			
		case 342:
			props.add(new ComplexProperty(
				propKey, (ShapeFormula[])value));
			break;
			
		case 343:
			props.add(new ComplexProperty(
				propKey, (ShapeTextArea[])value));
			break;
			
		case 344:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 378:
		case 379:
		case 380:
		case 381:
		case 382:
		case 383:
			flags383 = setFlagBit(
				flags383, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	/**
	 * Coordinate ids 320 to 323 are ignored for shapes with a fixed coordinate space. The other
	 * ids map ints, code tables and complex arrays back onto the shape, and any array that comes
	 * back null is skipped.
	 */
	private void applyGroup320Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 320:
			if (!shape.hasFixedCoordSpace())
				shape.setCoordOriginX(propValue);
			break;
			
		case 321:
			if (!shape.hasFixedCoordSpace())
				shape.setCoordOriginY(propValue);
			break;
			
		// 322 and 323 are stored as origin plus size by the 4127 and 4128 cases, so the size is
		// the stored value minus the origin: 600 with an origin of 100 gives 500. This needs 320
		// and 321 earlier in the collection.
		case 322:
			if (!shape.hasFixedCoordSpace())
				shape.setCoordWidth(
					propValue - shape.getCoordOriginX());
			break;
			
		case 323:
			if (!shape.hasFixedCoordSpace())
				shape.setCoordHeight(
					propValue - shape.getCoordOriginY());
			break;
			
		case 324:
			shape.setShapeAttr(propKey, ShapePathType.fromCode(propValue));
			break;
			
		case 325:
		{
			ComplexProperty cProp = (ComplexProperty)prop;

			PathPoint2[] points = cProp.getPathPoints();
			if (points != null)
			{
				shape.setShapeAttr(propKey, points);
			}
			
			break;
		}
			
		case 326:
		{
			ComplexProperty cProp = (ComplexProperty)prop;

			PathSegment[] segmentInfos = cProp.getSegmentInfos();
			if (segmentInfos != null)
			{
				shape.setShapeAttr(propKey, segmentInfos);
			}
			
			break;
		}
			
		case 327:
		case 328:
		case 329:
		case 330:
		case 331:
		case 332:
		case 333:
		case 334:
		case 335:
		case 336:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 337:
		{
			ComplexProperty cProp = (ComplexProperty)prop;

			PathPoint2[] points = cProp.getPathPoints();
			if (points != null)
			{
				shape.setShapeAttr(propKey, points);
			}
			
			break;
		}
			
		case 338:
		{
			ComplexProperty cProp = (ComplexProperty)prop;
			
			int[] intArr = cProp.getIntArray();
			if (intArr != null)
			{
				shape.setShapeAttr(propKey, intArr);
			}
			
			break;
		}
			
		case 339:
		case 340:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 341:
		{
			ShapeHandle[] connectors;
			// Only this case checks the property's type before casting, so a 341 that is not a
			// ComplexProperty is skipped.
			if (prop instanceof ComplexProperty
				&& (connectors = ((ComplexProperty)prop).getConnectors()) != null)
			{
				shape.setShapeAttr(propKey, connectors);
			}
			
			break;
		}
			
		case 342:
		{
			ShapeFormula[] textRects = ((ComplexProperty)prop).getTextRects();
			if (textRects != null)
			{
				shape.setShapeAttr(propKey, textRects);
			}
			
			break;
		}
			
		case 343:
		{
			ComplexProperty cProp = (ComplexProperty)prop;
			
			ShapeTextArea[] guides = cProp.getGuides();
			if (guides != null)
			{
				shape.setShapeAttr(propKey, guides);
			}
			
			break;
		}
			
		// The int is mapped back through ConnectionSiteCodes, pairing with the EnumValue written
		// by case 344 of storeGroup320Prop.
		case 344:
			shape.setShapeAttr(propKey, ConnectionSiteCodes.fromCode(propValue));
			break;
			
		case 377:
			break;
			
		case 383:
			applyFlagBit(shape, 378, propValue);
			applyFlagBit(shape, 379, propValue);
			applyFlagBit(shape, 380, propValue);
			applyFlagBit(shape, 381, propValue);
			applyFlagBit(shape, 382, propValue);
			applyFlagBit(shape, 383, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * Colors 385 and 387 are written in fixed form; ids 414 to 423 except 417 go to propsEx; 417
	 * is never written; the booleans split between flags447 and flags447Ex.
	 */
	private void storeGroup384Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 384:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 385:
		case 387:
			// Plain text shapes pass the color through an RGB conversion and back before fixed
			// encoding; every other shape type encodes the ColorValue directly.
			if (shape.getShapeType().getValue() == 
				ShapeType.Text_Plain_Text.getValue())
			{
				props.setInt(propKey, FixedPoint.toFixed(
					ColorConverter.toColorValue(
						ColorConverter.toRgb(
							(ColorValue)value))));
			}
			else
				props.setInt(propKey, FixedPoint.toFixed((ColorValue)value));
			break;
			
		// 386 and 388 can also arrive from the alpha split in collectShapeProps, as the int
		// returned by ColorMath.toByteAlpha.
		case 386:
		case 388:
		case 389:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 391:
			props.setString(propKey, (String)value);
			break;
			
		case 392:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 393:
		case 394:
		case 395:
		case 396:
		case 397:
		case 398:
		case 399:
		case 400:
		case 401:
		case 402:
		case 403:
		case 404:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 405:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 407:
			props.add(new ComplexProperty(
				propKey, (ShapeHandle[])value));
			break;
			
		case 408:
		case 409:
		case 410:
		case 411:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 412:
			if (value instanceof EnumValue)
				props.setInt(propKey, ((EnumValue)value).getValue());
			else
				props.setInt(propKey, (Integer)value);
			break;
			
		case 414:
		case 415:
		case 416:
		case 418:
		case 419:
		case 420:
		case 421:
		case 422:
		case 423:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 417:
			break;
			
		// 441 and 442 go to the Ex word, written to propsEx under 447.
		case 441:
		case 442:
			flags447Ex = setFlagBit(
				flags447Ex, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		case 443:
		case 444:
		case 445:
		case 446:
		case 447:
			flags447 = setFlagBit(
				flags447, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	/**
	 * Maps the 384 block back; the colors 385 and 387 go to the fill and fill-back property
	 * objects instead of through setShapeAttr.
	 */
	private void applyGroup384Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 384:
			shape.setShapeAttr(propKey, FillStyleCodes.fromCode(propValue));
			break;
			
		case 385:
			shape.getShapeProperties().getFillProps().setColor(
				FixedPoint.fromFixed(propValue));
			break;
			
		case 386:
		case 388:
		case 389:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 387:
			shape.getShapeProperties().getFillBackProps().setColor(
				FixedPoint.fromFixed(propValue));
			break;
			
		case 390:
		{
			// A fill picture index restores both the image bytes under 4111 and the preset texture
			// under 4122; an unknown index sets neither.
			Picture pic = getPictureByBlipId(propValue);
			if (pic != null)
			{
				shape.setShapeAttr(4111, pic.getBytes());
				shape.setShapeAttr(4122, pic.getPresetTexture());
			}
			break;
		}
			
		case 391:
		{
			StringProperty sProp = (StringProperty)prop;
			shape.setShapeAttr(391, sProp.getString());
			break;
		}
			
		case 392:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 393:
		case 394:
		case 395:
		case 396:
		case 397:
		case 398:
		case 399:
		case 400:
		case 401:
		case 402:
		case 403:
		case 404:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 405:
			shape.setShapeAttr(propKey, SizeUnitCodes.fromCode(propValue));
			break;
			
		case 406:
			break;
			
		case 407:
		{
			ComplexProperty cProp = (ComplexProperty)prop;

			ShapeHandle[] handles = cProp.getHandles();
			if (handles != null)
			{
				shape.setShapeAttr(propKey, handles);
			}
			break;
		}
			
		case 408:
		case 409:
		case 410:
		case 411:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 412:
		{
			// ShadeType.fromCode may return null for an unknown code; the raw int is then stored
			// instead so the value is kept.
			ShadeType shadeType = ShadeType.fromCode(propValue);
			if (shadeType != null)
			{
				shape.setShapeAttr(propKey, shadeType);
				break;
			}
			shape.setShapeAttr(propKey, propValue);
			break;
		}
			
		case 414:
		case 415:
		case 416:
		case 418:
		case 419:
		case 420:
		case 421:
		case 422:
		case 423:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 417:
			break;
			
		case 442:
			break;
			
		// Decodes the 447 word, including 441 and 442, whose bits come through the Ex twin.
		case 447:
			applyFlagBit(shape, 443, propValue);
			applyFlagBit(shape, 444, propValue);
			applyFlagBit(shape, 445, propValue);
			applyFlagBit(shape, 446, propValue);
			applyFlagBit(shape, 447, propValue);
			applyFlagBit(shape, 441, propValue);
			applyFlagBit(shape, 442, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * Mirrors the 384 block for ids 448 to 511: colors in fixed form, several ids accepting
	 * EnumValue or Integer, Ex ids sent to propsEx and booleans split between flags511 and
	 * flags511Ex.
	 */
	private void storeGroup448Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 448:
		case 450:
			if (shape.getShapeType().getValue() == 
				ShapeType.Text_Plain_Text.getValue())
			{
				props.setInt(propKey, FixedPoint.toFixed(
					ColorConverter.toColorValue(
						ColorConverter.toRgb(
							(ColorValue)value))));
			}
			else
				props.setInt(propKey, FixedPoint.toFixed((ColorValue)value));
			break;
			
		case 449:
		case 451:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 452:
			if (value instanceof EnumValue)
				props.setInt(propKey, ((EnumValue)value).getValue());
			else
				props.setInt(propKey, (Integer)value);
			break;
			
		case 454:
			props.setString(propKey, (String)value);
			break;
			
		case 455:
		case 456:
		case 457:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 458:
			if (value instanceof EnumValue)
				props.setInt(propKey, ((EnumValue)value).getValue());
			else
				props.setInt(propKey, (Integer)value);
			break;
			
		case 459:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 460:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 461:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 462:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 464:
		case 465:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 466:
		case 468:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 467:
		case 469:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 470:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 471:
			if (value instanceof EnumValue)
				props.setInt(propKey, ((EnumValue)value).getValue()); 
			else
				props.setInt(propKey, (Integer)value); 
			break;
			
		case 473:
		case 474:
		case 475:
		case 476:
		case 477:
		case 478:
		case 479:
		case 481:
		case 482:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 503:
		case 504:
			flags511Ex = setFlagBit(
				flags511Ex, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		case 505:
		case 506:
		case 507:
		case 508:
		case 509:
		case 510:
		case 511:
			flags511 = setFlagBit(
				flags511, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	/**
	 * Shared with the 0x540 to 0x640 blocks; the guard makes it act only for ids 448 to 511.
	 */
	private void applyGroup448Attr(Property prop, int propGroup)
	{
		if (propGroup != 0x1C0)
			return;
		
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 448:
			// 448 goes to the line property object's color, while 450 is set as a plain attribute
			// from the same fixed form.
			shape.getShapeProperties().getLineProps().setColor(FixedPoint.fromFixed(propValue));
			break;
			
		case 449:
		case 451:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 450:
			shape.setShapeAttr(propKey, FixedPoint.fromFixed(propValue));
			break;
			
		case 452:
			shape.setShapeAttr(propKey, LineFillTypeCodes.fromCode(propValue));
			break;
			
		// A line picture index restores bytes under 4110 and the preset texture under 4121, the
		// ids storeGroup4096Prop reads to write 453.
		case 453:
		{
			Picture pic = getPictureByBlipId(propValue);
			if (pic != null)
			{
				shape.setShapeAttr(4110, pic.getBytes());
				shape.setShapeAttr(4121, pic.getPresetTexture());
			}
			break;
		}
			
		case 454:
			shape.setShapeAttr(propKey, ((StringProperty)prop).getString());
			break;
			
		case 455:
		case 456:
		case 457:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 458:
			shape.setShapeAttr(propKey, SizeUnitCodes.fromCode(propValue));
			break;
			
		case 459:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 460:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 461:
			shape.setShapeAttr(propKey, ShapeLineStyle.fromCode(propValue));
			break;
			
		case 462:
			shape.setShapeAttr(propKey, LineDashing.fromCode(propValue));
			break;
			
		case 463:
			break;
			
		case 464:
			shape.setShapeAttr(propKey, ArrowheadStyleCodes.fromCode(propValue));
			break;
			
		case 465:
			shape.setShapeAttr(propKey, ArrowheadStyleCodes.fromCode(propValue));
			break;
			
		case 466:
			shape.setShapeAttr(propKey, ArrowheadWidthCodes.fromCode(propValue));
			break;
			
		case 467:
			shape.setShapeAttr(propKey, ArrowheadLengthCodes.fromCode(propValue));
			break;
			
		case 468:
			shape.setShapeAttr(propKey, ArrowheadWidthCodes.fromCode(propValue));
			break;
			
		case 469:
			shape.setShapeAttr(propKey, ArrowheadLengthCodes.fromCode(propValue));
			break;
			
		case 470:
			shape.setShapeAttr(propKey, LineJoinCodes.fromCode(propValue));
			break;
			
		case 471:
			shape.setShapeAttr(propKey, LineCapCodes.fromCode(propValue));
			break;
			
		case 473:
		case 474:
		case 475:
		case 476:
		case 477:
		case 478:
		case 479:
		case 481:
		case 482:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 480:
			break;
			
		// 504 and 505 arriving as separate properties are ignored; they are only decoded from the
		// 511 word.
		case 504:
		case 505:
			break;
			
		case 511:
			applyFlagBit(shape, 505, propValue);
			applyFlagBit(shape, 506, propValue);
			applyFlagBit(shape, 507, propValue);
			applyFlagBit(shape, 508, propValue);
			applyFlagBit(shape, 509, propValue);
			applyFlagBit(shape, 510, propValue);
			applyFlagBit(shape, 511, propValue);
			applyFlagBit(shape, 503, propValue);
			applyFlagBit(shape, 504, propValue);
			break;
		
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * 512 is an enum, 513 and 514 are fixed-form colors, ids 530 to 539 go to propsEx, and 574 and
	 * 575 share the 575 word.
	 */
	private void storeGroup512Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 512:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 513:
		case 514:
			props.setInt(propKey, FixedPoint.toFixed((ColorValue)value));
			break;
			
		case 515:
		case 516:
		case 517:
		case 518:
		case 519:
		case 520:
		case 521:
		case 522:
		case 523:
		case 524:
		case 525:
		case 526:
		case 527:
		case 528:
		case 529:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 530:
		case 531:
		case 532:
		case 534:
		case 535:
		case 536:
		case 538:
		case 539:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 574:
		case 575:
			flags575 = setFlagBit(
				flags575, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup512Attr(Property prop) {
		
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 512:
			shape.setShapeAttr(propKey, ShadowTypeCodes.fromCode(propValue));
			break;
			
		case 513:
		case 514:
			shape.setShapeAttr(propKey, FixedPoint.fromFixed(propValue));
			break;
			
		case 515:
		case 516:
		case 517:
		case 518:
		case 519:
		case 520:
		case 521:
		case 522:
		case 523:
		case 524:
		case 525:
		case 526:
		case 527:
		case 528:
		case 529:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 530:
		case 531:
		case 532:
		case 534:
		case 535:
		case 536:
		case 538:
		case 539:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		// 533, 537 and 540 are read but not applied.
		case 533:
		case 537:
			break;
			
		case 540:
			break;
			
		case 575:
			applyFlagBit(shape, 574, propValue);
			applyFlagBit(shape, 575, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * 576 passes through PerspectiveTypeCodes before writing; 639 is the only boolean of this
	 * block.
	 */
	private void storeGroup576Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 576:
			props.setInt(propKey, PerspectiveTypeCodes.fromCode((Integer)value).getValue());
			break;
			
		case 577:
		case 578:
		case 579:
		case 580:
		case 581:
		case 582:
		case 583:
		case 584:
		case 585:
		case 586:
		case 587:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 639:
			flags639 = setFlagBit(
				flags639, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup576Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 576:
			shape.setShapeAttr(propKey, PerspectiveTypeCodes.fromCode(propValue));
			break;
			
		case 577:
		case 578:
		case 579:
		case 580:
		case 581:
		case 582:
		case 583:
		case 584:
		case 585:
		case 586:
		case 587:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 639:
			applyFlagBit(shape, 639, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * 646 is an enum and 647 a fixed-form color; 649, 650, 651 and 653 go to propsEx.
	 */
	private void storeGroup640Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 640:
		case 641:
		case 642:
		case 643:
		case 644:
		case 645:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 646:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 647:
			props.setInt(propKey, FixedPoint.toFixed((ColorValue)value));
			break;
			
		case 648:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 649:
		case 650:
		case 651:
		case 653:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 700:
		case 701:
		case 702:
		case 703:
			flags703 = setFlagBit(
				flags703, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup640Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 640:
		case 641:
		case 642:
		case 643:
		case 644:
		case 645:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 646:
			shape.setShapeAttr(propKey, ExtrudePlaneCodes.fromCode(propValue));
			break;
			
		case 647:
			shape.setShapeAttr(propKey, FixedPoint.fromFixed(propValue));
			break;
			
		case 648:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 649:
		case 650:
		case 651:
		case 653:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 652:
			break;
			
		case 703:
			applyFlagBit(shape, 700, propValue);
			applyFlagBit(shape, 701, propValue);
			applyFlagBit(shape, 702, propValue);
			applyFlagBit(shape, 703, propValue);
			break;
		
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * Every id from 704 to 730 except 713 is a plain int; 713 is an enum.
	 */
	private void storeGroup704Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 704:
		case 705:
		case 706:
		case 707:
		case 708:
		case 709:
		case 710:
		case 711:
		case 712:
		case 714:
		case 715:
		case 716:
		case 717:
		case 718:
		case 719:
		case 720:
		case 721:
		case 722:
		case 723:
		case 724:
		case 725:
		case 726:
		case 727:
		case 728:
		case 729:
		case 730:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 713:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 763:
		case 764:
		case 765:
		case 766:
		case 767:
			flags767 = setFlagBit(
				flags767, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup704Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 704:
		case 705:
		case 706:
		case 707:
		case 708:
		case 709:
		case 710:
		case 711:
		case 712:
		case 714:
		case 715:
		case 716:
		case 717:
		case 718:
		case 719:
		case 720:
		case 721:
		case 722:
		case 723:
		case 724:
		case 725:
		case 726:
		case 727:
		case 728:
		case 729:
		case 730:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 713:
			shape.setShapeAttr(propKey, RenderModeCodes.fromCode(propValue));
			break;
			
		case 767:
			applyFlagBit(shape, 763, propValue);
			applyFlagBit(shape, 764, propValue);
			applyFlagBit(shape, 765, propValue);
			applyFlagBit(shape, 766, propValue);
			applyFlagBit(shape, 767, propValue);
			break;
		
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * 777 and 778 accept EnumValue or Integer and are passed through their code tables into
	 * propsEx; 780 is added as a blob; 826 to 830 join the 831 word, which may already hold the
	 * text wrapping bit.
	 */
	private void storeGroup768Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 771:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 772:
		case 773:
		case 774:
			if (value instanceof EnumValue)
				props.setInt(propKey, ((EnumValue)value).getValue());
			else
				props.setInt(propKey, (Integer)value);
			break;
			
		case 777:
			propsEx.setInt(propKey, BlackWhiteModeCodes.fromCode(
				value instanceof EnumValue ? ((EnumValue)value).getValue()
					: ((Integer)value).intValue()).getValue());
			break;
			
		case 778:
			propsEx.setInt(propKey, PureBlackWhiteModeCodes.fromCode(
				value instanceof EnumValue ? ((EnumValue)value).getValue()
					: ((Integer)value).intValue()).getValue());
			break;
			
		case 779:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 780:
			props.add(new BlobProperty(780, (byte[])value));
			break;
			
		case 826:
		case 827:
		case 828:
		case 830:
			flags831 = setFlagBit(
				flags831, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup768Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 769:
			break;
			
		case 771:
			shape.setShapeAttr(propKey, ConnectorStyleCodes.fromCode(propValue));
			break;
			
		case 772:
		case 773:
		case 774:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 777:
			shape.setShapeAttr(propKey, BlackWhiteModeCodes.fromCode(propValue));
			break;
			
		case 778:
			shape.setShapeAttr(propKey, PureBlackWhiteModeCodes.fromCode(propValue));
			break;
			
		case 779:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 780:
			shape.setShapeAttr(propKey, ((BlobProperty)prop).getBytes());
			break;
			
		// Decodes four bits of the 831 word; 831's own bit, set when saveTextWrappingStyle is
		// true, is not decoded here.
		case 831:
			applyFlagBit(shape, 826, propValue);
			applyFlagBit(shape, 827, propValue);
			applyFlagBit(shape, 828, propValue);
			applyFlagBit(shape, 830, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * 832, 834 and 835 are enums that apply maps back through the callout code tables; the rest
	 * are ints or flag bits.
	 */
	private void storeGroup832Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 832:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 833:
		case 836:
		case 837:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 834:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 835:
			props.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 889:
		case 890:
		case 891:
		case 892:
		case 893:
		case 894:
		case 895:
			flags895 = setFlagBit(
				flags895, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup832Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 832:
			shape.setShapeAttr(propKey, CalloutTypeCodes.fromCode(propValue));
			break;
			
		case 833:
		case 836:
		case 837:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 834:
			shape.setShapeAttr(propKey, CalloutAngleCodes.fromCode(propValue));
			break;
			
		case 835:
			shape.setShapeAttr(propKey, CalloutDropCodes.fromCode(propValue));
			break;
			
		case 895:
			applyFlagBit(shape, 889, propValue);
			applyFlagBit(shape, 890, propValue);
			applyFlagBit(shape, 891, propValue);
			applyFlagBit(shape, 892, propValue);
			applyFlagBit(shape, 893, propValue);
			applyFlagBit(shape, 894, propValue);
			applyFlagBit(shape, 895, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * Text is written only when non-empty, so an empty or null string leaves no entry. 913 and 916
	 * rewrite alignments, and 948 and 954 add conditions to their flag bits.
	 */
	private void storeGroup896Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 896:
		case 897:
		case 909:
		{
			String text = (String)value;
			if (StringUtil.isNotEmpty(text))
			{
				props.setString(propKey, text);
			}
			break;
		}
			
		// The hyperlink is built from the shape's own accessors, not from the map value, and only
		// when the shape's href is non-empty.
		case 898:
			if (StringUtil.isNotEmpty(shape.getHref()))
			{
				HyperlinkProperty link = new HyperlinkProperty(propKey,
					shape.getHyperlinkAddress(), shape.getHyperlinkSubAddress(), shape.getTarget());
				props.add(link);
			}
			break;
			
		case 899:
			props.add(new ComplexProperty(
				propKey, (PathPoint2[])value));
			break;
			
		case 900:
		case 901:
		case 902:
		case 903:
			props.setInt(propKey, (Integer)value);
			break;
			
		case 910:
		case 919:
		case 922:
		{
			String text = (String)value;
			if (StringUtil.isNotEmpty(text))
			{
				propsEx.setString(propKey, text);
			}
			break;
		}
			
		case 911:
			propsEx.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 912:
			propsEx.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		// An Inline vertical alignment is written as Top, so applying it back yields Top.
		case 913:
		{
			int alignment = ((EnumValue)value).getValue();
			if (alignment == ShapeVerticalAlignment.Inline.getValue())
			{
				alignment = ShapeVerticalAlignment.Top.getValue();
			}
			propsEx.setInt(propKey, alignment);
			break;
		}
			
		case 914:
			propsEx.setInt(propKey, ((EnumValue)value).getValue());
			break;
			
		case 915:
			// The float is rounded by MathUtil.round; apply casts the int back to float, so
			// fractions do not survive.
			propsEx.setInt(propKey, (int)MathUtil.round(((Float)value).floatValue()));
			break;
			
		case 916:
		{
			ShapeHorizontalAlignment alignment;
			if (value instanceof EnumValue)
				alignment = ShapeHorizontalAlignment.fromPositionCode(((EnumValue)value).getValue());
			else
				alignment = ShapeHorizontalAlignment.fromValue((Integer)value);
			
			// Only Center and Right are written, as 1 and 2; every other alignment leaves 916
			// absent, and apply restores just those two.
			switch (alignment)
			{
			case Center:
				propsEx.setInt(propKey, 1);
				break;
				
			case Right:
				propsEx.setInt(propKey, 2);
				break;
				
			default:
				break;
			}
			break;
		}
			
		case 920:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 923:
		case 924:
		case 925:
		case 926:
			props.setInt(propKey, FixedPoint.toFixed((ColorValue)value));
			break;
			
		case 944:
		case 945:
		case 946:
		case 947:
		case 950:
		case 951:
		case 952:
			flags959Ex = setFlagBit(
				flags959Ex, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		// When 948 is true, the shape's height and width are also written to 917 and 918 after
		// ColorMath.toEmu; apply restores 917 and ignores 918.
		case 948:
		{
			boolean set = ((Boolean)value).booleanValue();
			flags959Ex = setFlagBit(
				flags959Ex, BitMasks.maskOf(propKey), set);
			if (set)
			{
				propsEx.setInt(917, ColorMath.toEmu(shape.getHeight()));
				propsEx.setInt(918, ColorMath.toEmu(shape.getWidth()));
			}
			break;
		}
			
		case 953:
		case 955:
		case 956:
		case 957:
		case 958:
		case 959:
			flags959 = setFlagBit(
				flags959, BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		// Temporary shapes never write 954.
		case 954:
			if (!shape.isTemporary())
			{
				flags959 = setFlagBit(
					flags959, BitMasks.maskOf(propKey), (Boolean)value);
			}
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	/**
	 * Applies the 896 block: strings come back for the ids stored as text, position codes go to
	 * dedicated setters, and the 959 word decodes fifteen bits, including those written through
	 * the Ex twin.
	 */
	private void applyGroup896Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 896:
		case 897:
		case 909:
		case 910:
		case 919:
		case 922:
		{
			StringProperty sProp = (StringProperty)prop;
			shape.setShapeAttr(propKey, sProp.getString());
			break;
		}
			
		case 898:
		{
			HyperlinkProperty link = (HyperlinkProperty)prop;
			// Address and sub-address are joined by TextUtil.buildHyperlink into one href; the
			// target is copied only when non-empty.
			shape.setHref(TextUtil.buildHyperlink(link.getAddress(), link.getSubAddress()));
			if (StringUtil.isNotEmpty(link.getTarget()))
			{
				shape.setTarget(link.getTarget());
			}
			break;
		}
			
		case 899:
		{
			ComplexProperty cProp = (ComplexProperty)prop;

			PathPoint2[] points = cProp.getPathPoints();
			if (points != null)
			{
				shape.setShapeAttr(propKey, points);
			}
			break;
		}
			
		case 900:
		case 901:
		case 902:
		case 903:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 904:
			break;
			
		case 911:
			shape.setHorizontalAlignment(ShapeHorizontalAlignment.fromPositionCode(propValue));
			break;
			
		case 912:
			shape.setHorizontalOrigin(HorizontalOrigin.fromPositionCode(propValue));
			break;
			
		case 913:
			shape.setVerticalAlignment(ShapeVerticalAlignment.fromPositionCode(propValue));
			break;
			
		case 914:
			shape.setVerticalOrigin(VerticalOrigin.fromPositionCode(propValue));
			break;
			
		case 915:
			shape.setShapeAttr(propKey, (float)propValue);
			break;
			
		case 916:
			switch (propValue)
			{
			case 1:
				shape.setShapeAttr(propKey, ShapeHorizontalAlignment.Center);
				break;
				
			case 2:
				shape.setShapeAttr(propKey, ShapeHorizontalAlignment.Right);
				break;
				
			default:
				break;
			}
			break;
			
		case 917:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 918:
			break;
			
		case 920:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		case 923:
		case 924:
		case 925:
		case 926:
			shape.setShapeAttr(propKey, FixedPoint.fromFixed(propValue));
			break;
			
		case 927:
		case 928:
			break;
			
		case 933:
			break;
			
		case 937:
			break;
			
		case 938:
			break;
			
		case 959:
			applyFlagBit(shape, 953, propValue);
			applyFlagBit(shape, 954, propValue);
			applyFlagBit(shape, 955, propValue);
			applyFlagBit(shape, 956, propValue);
			applyFlagBit(shape, 957, propValue);
			applyFlagBit(shape, 958, propValue);
			applyFlagBit(shape, 959, propValue);
			applyFlagBit(shape, 944, propValue);
			applyFlagBit(shape, 945, propValue);
			applyFlagBit(shape, 946, propValue);
			applyFlagBit(shape, 947, propValue);
			applyFlagBit(shape, 948, propValue);
			applyFlagBit(shape, 950, propValue);
			applyFlagBit(shape, 951, propValue);
			applyFlagBit(shape, 952, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	/**
	 * Ids from 4096 up are the shape's side data. The picture, name, border and coordinate ids are
	 * turned into regular ids or blip indices, 4097 may add the inline bit, and the other listed
	 * ids are dropped.
	 */
	private void storeGroup4096Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		// These ids write nothing.
		case 1984:
		case 1985:
		case 1986:
		case 1987:
		case 1988:
		case 1989:
		case 4112:
		case 4113:
		case 4114:
		case 4115:
		case 4116:
		case 4118:
		case 4119:
		case 4120:
		case 4124:
		case 4129:
		case 4130:
		case 4131:
		case 4132:
			break;
			
		case 4096:
			break;
			
		// An inline shape sets the Inline bit in flags1343Ex, which applyGroup1280Attr turns back
		// into the Inline wrapping style.
		case 4097:
			if (shape.isInline())
			{
				flags1343Ex = setFlagBit(
					flags1343Ex, ShapeFlag.Inline.getValue(), true);
			}
			break;
			
		case 4098:
		case 4099:
			break;
			
		// The bytes go to the blip store with no preset texture and any metafile bound from the
		// image info. The returned index becomes 260, and -1, for null or unknown-type bytes,
		// leaves 260 absent.
		case 4102:
		{
			MetafileBound bound = shape.getImageInfo() != null
				? shape.getImageInfo().getMetafileBound() : null;
			int blipIndex = storeBlip((byte[])value, PresetTexture.None.getValue(), bound);
			if (blipIndex == -1)
				break;
			props.setInt(260, blipIndex);
			break;
		}
			
		case 4103:
		{
			String name = (String)value;
			ShapeObject shapeObject;
			// The name goes to 261 only when it is non-empty and the shape has picture data that
			// is not linked; the cast requires a ShapeObject.
			if (StringUtil.isNotEmpty(name)
				&& (shapeObject = (ShapeObject)shape).getPictureData() != null
				&& !shapeObject.getPictureData().isLinked())
			{
				props.setString(261, (String)value);
			}
			break;
		}
			
		// A non-empty name fills 261 unless it is already present. 262 is built from the Base
		// flag, plus HasText when the picture is linked, plus Linked when it is linked and not
		// embedded.
		case 4104:
		{
			String name = (String)value;
			if (StringUtil.isNotEmpty(name))
			{
				if (!props.contains(261))
				{
					props.setString(261, name);
				}

				int flags = TextFrameFlags.Base.getValue();
				ShapeObject shapeObject = (ShapeObject)shape;
				if (shapeObject.getPictureData().isLinked())
				{
					flags |= TextFrameFlags.HasText.getValue();
				}
				if (shapeObject.getPictureData().isLinked() &&
					!shapeObject.isEmbedded())
				{
					flags |= TextFrameFlags.Linked.getValue();
				}
				props.setInt(262, flags);
			}
			break;
		}
			
		// Each of 4106 to 4109 accepts a BorderProps or a Border and writes its color to propsEx
		// under 923 to 926 respectively.
		case 4106:
		{
			BorderProps border = value instanceof BorderProps ? (BorderProps)value : toBorderProps(value);
			putBorderColor(propsEx, 923, border);
			break;
		}
			
		case 4107:
		{
			BorderProps border = value instanceof BorderProps ? (BorderProps)value : toBorderProps(value);
			putBorderColor(propsEx, 924, border);
			break;
		}
			
		case 4108:
		{
			BorderProps border = value instanceof BorderProps ? (BorderProps)value : toBorderProps(value);
			putBorderColor(propsEx, 925, border);
			break;
		}
			
		case 4109:
		{
			BorderProps border = value instanceof BorderProps ? (BorderProps)value : toBorderProps(value);
			putBorderColor(propsEx, 926, border);
			break;
		}
			
		// The line picture is stored with the preset texture from 4121; the unboxing requires 4121
		// to hold an Integer.
		case 4110:
		{
			int presetTexture = (Integer)shape.getShapeProperties().get(4121);
			int blipIndex = storeBlip((byte[])value, presetTexture, null);
			props.setInt(453, blipIndex);
			break;
		}
			
		// The fill picture uses 4122's preset texture, and 390 is written only for a non-negative
		// index.
		case 4111:
		{
			int presetTexture = (Integer)shape.getShapeProperties().get(4122);
			int blipIndex = storeBlip((byte[])value, presetTexture, null);
			if (blipIndex >= 0)
			{
				props.setInt(390, blipIndex);
			}
			break;
		}
			
		case 4117:
			break;
			
		case 4121:
		case 4122:
			break;
			
		// 4125 to 4128 feed the coordinate ids 320 to 323 unless the coordinate space is fixed.
		case 4125:
			if (!shape.hasFixedCoordSpace())
			{
				props.setInt(320, (Integer)value);
			}
			break;
			
		case 4126:
			if (!shape.hasFixedCoordSpace())
			{
				props.setInt(321, (Integer)value);
			}
			break;
			
		case 4127:
			if (!shape.hasFixedCoordSpace())
			{
				// The width is stored added to the origin: an origin of 100 and a width of 500
				// write 600, which applyGroup320Attr turns back into 500.
				props.setInt(322, shape.getCoordOriginX() + ((Integer)value).intValue());
			}
			break;
			
		case 4128:
			if (!shape.hasFixedCoordSpace())
			{
				props.setInt(323, shape.getCoordOriginY() + ((Integer)value).intValue());
			}
			break;
			
		case 4140:
		case 4141:
		case 4142:
		case 4143:
		case 4144:
		case 4145:
		case 4146:
			break;
			
		case 4154:
		case 4155:
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	/**
	 * Adds the image to the blip store, reusing an entry with the same hash
	 * where possible. Returns the blip index, or -1 if the image is unusable.
	 */
	private int storeBlip(byte[] imageBytes, int presetTexture, MetafileBound metaFileBound)
	{
		// A null array returns -1 before any hashing.
		if (imageBytes == null)
			return -1;
		
		ImageHash hash = HashUtil.computeHash(imageBytes);
		Object cachedIndex = blipIndexByKey.get(hash);
		// A cached hash is reused only for a non-temporary shape: the existing entry's reference
		// count goes up and no new picture is built. The cached index must point at an existing
		// store entry.
		if (!shape.isTemporary() && cachedIndex != null)
		{
			int index = (Integer)cachedIndex;
			BlipStoreEntry cachedEntry = drawing.blipStore.getEntry(index);
			cachedEntry.refCount++;
			return index;
		}
		
		// Unknown types return -1; supported types skip the conversion below.
		ImageType imageType = ImageTypeDetector.detect(imageBytes);
		if (imageType == ImageType.Unknown)
			return -1;
		if (imageType == ImageType.Unknown)
			return -1;
		
		// Unsupported formats are converted to PNG
		if (!ImageTypeDetector.isSupported(imageType))
		{
			// TIFF input is decoded and only its first frame is saved as PNG. The frame, output
			// stream and decoder are closed in finally blocks even if saving fails.
			if (imageType == ImageType.Tiff)
			{
				TiffDecoder decoder = new TiffDecoder();
				try
				{
					decoder.load(new MemoryStream(imageBytes));
					ImageFrame frame = decoder.getFirstFrame();
					try
					{
						MemoryStream output = new MemoryStream();
						try
						{
							frame.save(output, ImageFormat.getPng());
							imageBytes = StringUtil.toByteArray(output);
						}
						finally
						{
							output.close();
						}
					}
					finally
					{
						if (frame != null)
							frame.dispose();
					}
					// The type becomes Png after conversion, so the switch below builds a
					// BitmapPicture.
					imageType = ImageType.Png;
				}
				finally
				{
					decoder.close();
				}
			}
			else
			{
				// Other unsupported formats are re-encoded through RasterImage. On any exception
				// the failure is logged, and the original bytes and type go on to the switch
				// below.
				try
				{
					RasterImage image = new RasterImage(new MemoryStream(imageBytes));
					try
					{
						MemoryStream output = new MemoryStream();
						try
						{
							image.save(output, ImageFormat.getPng());
							imageBytes = StringUtil.toByteArray(output);
							imageType = ImageType.Png;
						}
						finally
						{
							output.close();
						}
					}
					finally
					{
						image.dispose();
					}
				}
				catch (Exception e)
				{
					DebugLog.write(StringDecoder.decode(""));
				}
			}
		}
		
		Picture picture;
		// Raster types become a BitmapPicture carrying the preset texture, EMF and WMF become a
		// MetafilePicture carrying the bound, and any other type throws IllegalStateException
		// naming the type.
		switch (imageType)
		{
		case Jpeg:
		case Dib:
		case Png:
		case Tiff:
			picture = new BitmapPicture(hash, imageBytes, presetTexture);
			break;
			
		case Emf:
		case Wmf:
			picture = new MetafilePicture(hash, imageBytes, metaFileBound);
			break;
			
		default:
			throw new IllegalStateException(new StringBuilder()
				.insert(0, ResourceStrings.decode(""))
				.append(imageType.getName()).append(" ").append(imageType.getValue()).toString());
		}
		
		BlipStoreEntry entry = new BlipStoreEntry();
		entry.getHeader().setInstance(picture.getBlipType().getValue());
		// The Windows blip type copies the picture's type except that Pict is recorded as Wmf; the
		// Mac type is always the picture's own.
		entry.winBlipType = picture.getBlipType() != BlipType.Pict
			? picture.getBlipType().getValue() : BlipType.Wmf.getValue();
		entry.macBlipType = picture.getBlipType().getValue();
		// The entry's uid is the image hash, the same value used as the cache key.
		entry.uid = picture.getImageHash().toBytes();
		// A new entry starts with a reference count of 1; each later reuse through the cache adds
		// one.
		entry.tag = 255;
		entry.refCount = 1;
		// Entries use a delay stream only when the store is a DelayedBlipStore.
		entry.setUseDelayStream(drawing.blipStore instanceof DelayedBlipStore);
		entry.setPicture(picture);
		
		// Reached for a temporary shape whose hash is already cached. The entry is still added to
		// the store, but the index returned is the one first recorded for that hash, and the cache
		// is unchanged.
		if (blipIndexByKey.get(hash) != null)
		{
			int index = (Integer)blipIndexByKey.get(hash);
			drawing.blipStore.add(entry);
			return index;
		}
		
		// On first sight of a hash, the index returned by the store's add is cached for later
		// shapes.
		int index = drawing.blipStore.add(entry);
		blipIndexByKey.addItem(hash, index);
		return index;
	}
	
	/**
	 * Only 1087 is kept, written to propsEx.
	 */
	private void storeGroup1024Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 1087:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup1024Attr(Property prop)
	{
		int propValue = prop.getValue();
		
		switch (prop.getId())
		{
		case 1087:
			shape.setShapeAttr(prop.getId(), propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
		
	}
	
	/**
	 * Nothing is written when the border's Unset flag is set, so an unset border leaves its color
	 * id absent.
	 */
	private static void putBorderColor(
		PropertyCollection propsEx, 
		int borderColorKey, BorderProps borderProps)
	{
		if (borderProps.hasFlag(BorderProps.Unset) == false)
		{
			propsEx.setInt(borderColorKey, 
				FixedPoint.toFixed(borderProps.getColor()));
		}
	}
	
	/**
	 * Copies style code, line width, color, space and shadow from a Border into a new BorderProps,
	 * narrowing the space to int with a cast. The argument must be a Border.
	 */
	public BorderProps toBorderProps(Object obj)
	{
		Border border = (Border)obj;
		BorderProps borderProps = new BorderProps();
		borderProps.setStyleCode(border.getStyleCode());
		borderProps.setLineWidth(border.getLineWidth());
		borderProps.setColor(border.getColorValue());
		borderProps.setSpace((int)border.getSpace());
		borderProps.setShadow(border.getShadow());
		return borderProps;
	}

	/**
	 * A fill mode equal to FillMode.NoneValue is not written. 1284 and 1288 are added as complex
	 * properties, and 1340 to 1343 join flags1343Ex, next to the inline bit from 4097.
	 */
	private void storeGroup1280Prop(int propKey, Object value)
	{
		switch (propKey)
		{
		case 1280:
		{
			int fillMode = ((EnumValue)value).getValue();
			if (fillMode != FillMode.NoneValue.getValue())
			{
				propsEx.setInt(propKey, fillMode);
			}
			break;
		}
			
		case 1281:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 1284:
			propsEx.add(
				new ComplexProperty(propKey, (PathSegment[])value));
			break;
			
		case 1285:
		case 1286:
		case 1287:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 1288:
			propsEx.add(
				new ComplexProperty(propKey, (int[])value));
			break;
			
		case 1289:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		case 1340:
		case 1341:
		case 1342:
		case 1343:
			flags1343Ex = setFlagBit(flags1343Ex, 
				BitMasks.maskOf(propKey), (Boolean)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	private void applyGroup1280Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
			case 1280:
				shape.setShapeAttr(propKey, FillMode.fromCode(propValue));
				break;
			
			case 1281:
				shape.setShapeAttr(propKey, propValue);
				break;
			
			case 1284:
			{
				ComplexProperty cp = (ComplexProperty)prop;
				PathSegment[] pathSegments = cp.getSegments();
				if (pathSegments != null)
				{
					shape.setShapeAttr(propKey, pathSegments);
				}
				break;
			}
			
			case 1285:
			case 1286:
			case 1287:
				shape.setShapeAttr(propKey, propValue);
				break;
			
			case 1288:
			{
				ComplexProperty cp = (ComplexProperty)prop;
				int[] intArr = cp.getIntArray();
				if (intArr != null)
				{
					shape.setShapeAttr(propKey, intArr);
				}
				break;
			}
			
			case 1289:
				shape.setShapeAttr(propKey, propValue);
				break;
			
			case 1343:
				applyFlagBit(shape, 1340, propValue);
				applyFlagBit(shape, 1341, propValue);
				applyFlagBit(shape, 1342, propValue);
				applyFlagBit(shape, 1343, propValue);
				// After the four bits are decoded, the Inline bit of the same word also sets the
				// Inline text wrapping style; this tests the value bit only, not its presence
				// marker.
				if ((propValue & ShapeFlag.Inline.getValue()) != 0)
				{
					shape.setTextWrappingStyle(TextWrappingStyle.Inline);
				}
				break;
			
			default:
				ignoreUnknownProp(prop.getId());
				break;
		}
	}
	
	/**
	 * Only 1791 is written, to propsEx; the other ids of the block are dropped.
	 */
	private void storeGroup1728Prop(int propKey ,Object value)
	{
		switch (propKey)
		{
		case 1791:
			propsEx.setInt(propKey, (Integer)value);
			break;
			
		default:
			ignoreUnknownProp(propKey);
			break;
		}
	}
	
	/**
	 * 1728 is read but not applied.
	 */
	private void applyGroup1728Attr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 1728:
			break;
			
		case 1791:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
	
	private void storeGroup1792Prop(int propKey, Object value)
	{
		switch (propKey)
		{
			case 1792:
				props.add(new ByteProperty(1792, (byte[])value));
				// 1792 is added as raw bytes together with a computed 1855 word: Readable, Mask
				// and Present always, plus Enabled when the shape is locked. The shape's own 1855
				// is not copied, because case 1855 writes nothing.
				int val = LockFlags.Readable.getValue() |
					LockFlags.Mask.getValue() |
					LockFlags.Present.getValue();
				if (shape.isLocked())
				{
					val |= LockFlags.Enabled.getValue();
				}
				props.setInt(1855, val);
				break;
				
			case 1855:
				break;
				
			default:
				break;
		}
	}
	
	private void applyGroup1792Attr(Property prop)
	{
		int propKey = prop.getId();
		
		switch (propKey)
		{
			case 1792:
				shape.setShapeAttr(propKey, ((ByteProperty)prop).getBytes());
				break;
				
			// 1855 is applied only when its Present bit is set, and then becomes a boolean taken
			// from the Enabled bit, so a word built for a locked shape applies true.
			case 1855:
				int propValue = prop.getValue();
				if ((propValue & LockFlags.Present.getValue()) != 0)
				{
					shape.setShapeAttr(1855, 
						(propValue & LockFlags.Enabled.getValue()) != 0);
				}
				break;
				
			default:
				ignoreUnknownProp(prop.getId());
				break;
		}
	}
    
	/**
	 * 1921 to 1928 are strings and 1980 to 1983 are packed into flags1983; every other id is
	 * dropped without calling ignoreUnknownProp.
	 */
	private void storeGroup1920Prop(int propKey, Object value)
	{
		switch (propKey)
		{
			case 1921:
			case 1922:
			case 1923:
			case 1924:
			case 1925:
			case 1926:
			case 1927:
			case 1928:
				props.setString(propKey, (String)value);
				break;
				
			case 1980:
			case 1981:
			case 1982:
			case 1983:
				flags1983 = setFlagBit(
					flags1983, BitMasks.maskOf(propKey), (Boolean)value);
				break;
				
			default:
				break;
		}
	}
	
	private void applyGroup1920Attr(Property prop)
	{
		int propKey = prop.getId();
		
		switch (propKey)
		{
			case 1921:
			case 1922:
			case 1923:
			case 1924:
			case 1925:
			case 1926:
			case 1927:
			case 1928:
				shape.setShapeAttr(propKey, ((StringProperty)prop).getString());
				break;
				
			// Decodes the four bits of the 1983 word, each only when marked present.
			case 1983:
				applyFlagBit(shape, 1981, prop.getValue());
				applyFlagBit(shape, 1980, prop.getValue());
				applyFlagBit(shape, 1982, prop.getValue());
				applyFlagBit(shape, 1983, prop.getValue());
				break;
				
			default:
				ignoreUnknownProp(prop.getId());
				break;
		}
	}
	
	private void storeGroup1984Prop(int propKey, Object value)
	{
		switch (propKey)
		{
			case 1984:
			case 1985:
			case 1986:
			case 1987:
				// The value's text is parsed as a float and truncated to int, so 12.7 writes 12
				// and -0.5 writes 0.
				propsEx.setInt(propKey, (int)Float.parseFloat(value.toString()));
				break;
				
			// 1988 and 1989 accept either an EnumValue or an Integer.
			case 1988:
			case 1989:
				if (value instanceof EnumValue)
					propsEx.setInt(propKey, ((EnumValue)value).getValue());
				else
					propsEx.setInt(propKey, (Integer)value);
				break;
				
			default:
				ignoreUnknownProp(propKey);
				break;
		}
		
	}
	
	/**
	 * 1984 to 1987 come back as floats of the stored int, so fractions dropped by
	 * storeGroup1984Prop do not return; 1988 and 1989 stay ints.
	 */
	private void applyFloatAttr(Property prop)
	{
		int propValue = prop.getValue();
		int propKey = prop.getId();
		
		switch (propKey)
		{
		case 1984:
		case 1985:
		case 1986:
		case 1987:
			shape.setShapeAttr(propKey, (float)propValue);
			break;
			
		case 1988:
		case 1989:
			shape.setShapeAttr(propKey, propValue);
			break;
			
		default:
			ignoreUnknownProp(prop.getId());
			break;
		}
	}
}
