/*
 * Keeps two separate lazy caches. An instance holds a string table that is read through its
 * locator on the first lookup and kept from then on. Each static getShapeN, on its first call,
 * wraps the Clone of ShapeDefinitions.getShapeN() in a ShapeWrapper and stores it in the public
 * static field shapeN; later calls return that stored object. The static getters touch only the
 * static fields, and lookup touches only instance fields, so neither cache depends on the other.
 * No call order is required, because each cache fills itself the first time it is used.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.packages.StrokeShape;
import com.zennonex.com.spire.doc.packages.ShapeWrapper;

// Lazily created wrappers around cloned shape definitions, cached after first use.
public final class ResourceCache 
{

	/**
	 * Each shapeN field is filled only by the getter with the same number, and null is the only
	 * marker for "not built yet". Declaration order has nothing to do with the numbers: this first
	 * field is shape68, and the last one declared is shape13. The fields are public and non-final,
	 * so code outside the class can read or overwrite them, and the getters react to whatever
	 * value they find.
	 */
	public static ShapeWrapper shape68;
	public static ShapeWrapper shape121;
	public static ShapeWrapper shape6;
	public static ShapeWrapper shape93;
	public static ShapeWrapper shape110;
	public static ShapeWrapper shape74;
	public static ShapeWrapper shape45;
	public static ShapeWrapper shape5;
	public static ShapeWrapper shape1;
	public static ShapeWrapper shape127;
	public static ShapeWrapper shape118;
	public static ShapeWrapper shape84;
	public static ShapeWrapper shape12;
	public static ShapeWrapper shape36;
	public static ShapeWrapper shape123;
	public static ShapeWrapper shape114;
	public static ShapeWrapper shape130;
	public static ShapeWrapper shape124;
	public static ShapeWrapper shape85;
	public static ShapeWrapper shape76;
	public static ShapeWrapper shape71;
	public static ShapeWrapper shape35;
	public static ShapeWrapper shape138;
	public static ShapeWrapper shape64;
	public static ShapeWrapper shape29;
	public static ShapeWrapper shape90;
	public static ShapeWrapper shape86;
	public static ShapeWrapper shape10;
	public static ShapeWrapper shape17;
	public static ShapeWrapper shape87;
	public static ShapeWrapper shape131;
	public static ShapeWrapper shape122;
	public static ShapeWrapper shape141;
	public static ShapeWrapper shape75;
	public static ShapeWrapper shape59;
	public static ShapeWrapper shape32;
	public static ShapeWrapper shape96;
	public static ShapeWrapper shape73;
	public static ShapeWrapper shape4;
	public static ShapeWrapper shape116;
	public static ShapeWrapper shape104;
	public static ShapeWrapper shape50;
	public static ShapeWrapper shape51;
	public static ShapeWrapper shape42;
	public static ShapeWrapper shape88;
	public static ShapeWrapper shape52;
	public static ShapeWrapper shape61;
	public static ShapeWrapper shape117;
	public static ShapeWrapper shape63;
	public static ShapeWrapper shape136;
	public static ShapeWrapper shape135;
	public static ShapeWrapper shape111;
	public static ShapeWrapper shape108;
	public static ShapeWrapper shape133;
	public static ShapeWrapper shape37;
	public static ShapeWrapper shape119;
	public static ShapeWrapper shape106;
	public static ShapeWrapper shape92;
	public static ShapeWrapper shape120;
	public static ShapeWrapper shape105;
	public static ShapeWrapper shape9;
	public static ShapeWrapper shape66;
	public static ShapeWrapper shape69;
	public static ShapeWrapper shape40;
	public static ShapeWrapper shape11;
	public static ShapeWrapper shape79;
	public static ShapeWrapper shape97;
	public static ShapeWrapper shape72;
	public static ShapeWrapper shape49;
	public static ShapeWrapper shape28;
	public static ShapeWrapper shape48;
	public static ShapeWrapper shape16;
	public static ShapeWrapper shape132;
	public static ShapeWrapper shape15;
	public static ShapeWrapper shape101;
	public static ShapeWrapper shape140;
	public static ShapeWrapper shape57;
	public static ShapeWrapper shape134;
	public static ShapeWrapper shape137;
	public static ShapeWrapper shape55;
	public static ShapeWrapper shape94;
	public static ShapeWrapper shape62;
	public static ShapeWrapper shape95;
	public static ShapeWrapper shape125;
	public static ShapeWrapper shape30;
	public static ShapeWrapper shape109;
	public static ShapeWrapper shape81;
	public static ShapeWrapper shape70;
	public static ShapeWrapper shape21;
	public static ShapeWrapper shape102;
	public static ShapeWrapper shape3;
	public static ShapeWrapper shape18;
	public static ShapeWrapper shape26;
	public static ShapeWrapper shape7;
	public static ShapeWrapper shape128;
	public static ShapeWrapper shape22;
	public static ShapeWrapper shape20;
	public static ShapeWrapper shape60;
	public static ShapeWrapper shape80;
	public static ShapeWrapper shape14;
	public static ShapeWrapper shape38;
	public static ShapeWrapper shape53;
	public static ShapeWrapper shape43;
	public static ShapeWrapper shape33;
	public static ShapeWrapper shape19;
	public static ShapeWrapper shape107;
	public static ShapeWrapper shape113;
	public static ShapeWrapper shape23;
	public static ShapeWrapper shape77;
	public static ShapeWrapper shape44;
	public static ShapeWrapper shape8;
	public static ShapeWrapper shape89;
	public static ShapeWrapper shape83;
	public static ShapeWrapper shape103;
	public static ShapeWrapper shape54;
	public static ShapeWrapper shape24;
	public static ShapeWrapper shape34;
	public static ShapeWrapper shape100;
	public static ShapeWrapper shape91;
	public static ShapeWrapper shape126;
	public static ShapeWrapper shape65;
	public static ShapeWrapper shape56;
	public static ShapeWrapper shape129;
	public static ShapeWrapper shape98;
	public static ShapeWrapper shape47;
	public static ShapeWrapper shape2;
	public static ShapeWrapper shape139;
	public static ShapeWrapper shape67;
	public static ShapeWrapper shape115;
	public static ShapeWrapper shape27;
	public static ShapeWrapper shape82;
	public static ShapeWrapper shape112;
	public static ShapeWrapper shape58;
	public static ShapeWrapper shape31;
	public static ShapeWrapper shape99;
	public static ShapeWrapper shape46;
	public static ShapeWrapper shape39;
	public static ShapeWrapper shape78;
	public static ShapeWrapper shape41;
	public static ShapeWrapper shape25;
	/**
	 * A direct read of any of these fields returns null until its getter has run once. A caller
	 * that needs a built shape should go through getShapeN, which builds the wrapper before
	 * returning it.
	 */
	public static ShapeWrapper shape13;

	/**
	 * Both final fields have to be assigned in every constructor, so this one sets them to null.
	 * An instance made here has no locator, and lookup needs one to load its table. Because the
	 * constructor is private, no other class can call it directly, and nothing in this class calls
	 * it.
	 */
	private ResourceCache() {
		this.baseName = null;
		this.locator = null;
	}

	// A table of named strings read from a bundled properties resource, for lookup.
	private final String baseName;
	/**
	 * The locator turns baseName into the InputStream that lookup reads. Since strings stays
	 * non-null after the first lookup, locate is called at most once per instance.
	 */
	private final ResourceLocator locator;
	/**
	 * The field is null until the first lookup. From then on it is never null again, even when
	 * loading failed, and that is what stops later lookups from trying to read again.
	 */
	private java.util.Properties strings;

	/**
	 * The constructor does no I/O and does not check its arguments. A missing resource or a null
	 * locator only shows up on the first lookup.
	 */
	public ResourceCache(String baseName, ResourceLocator locator) {
		this.baseName = baseName;
		this.locator = locator;
	}

	/** The string stored under the name, or null when the table has none (or cannot be read). */
	public String lookup(String name) {
		// The first call on an instance loads the table, and every later call goes straight to the
		// getProperty below.
		if (strings == null) {
			// The table is assigned before anything is read. If opening or reading fails, strings
			// is still non-null, so later calls skip the load and use whatever the table holds.
			// This also applies to unchecked exceptions from locate or load: they propagate to the
			// first caller, but the table stays assigned and no retry happens.
			strings = new java.util.Properties();
			// Try-with-resources closes the stream after load returns or throws, so the stream is
			// not left open either way.
			try (java.io.InputStream in = locator.locate(baseName)) {
				// Reading through an InputStreamReader decodes the resource as UTF-8. The
				// InputStream overload of Properties.load would read ISO 8859-1 instead. For
				// example, a value containing é stored as two UTF-8 bytes comes back here as one
				// character; the byte-stream overload would return two.
				strings.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
			} catch (java.io.IOException e) {
				// no table: every lookup misses
			}
		}
		// getProperty returns null when the key is absent, and this table has no defaults behind
		// it. Keys are matched exactly, so with a line "title=Report" loaded, lookup("title")
		// returns "Report" while lookup("Title") returns null.
		return strings.getProperty(name);
	}

	/**
	 * The getter checks shape1, and only while it is null does it fetch definition 1, call Clone
	 * on it, wrap the result, and store it. Every call then returns the stored field, so the work
	 * happens once and later calls cost a single null check.
	 */
	public static StrokeShape getShape1() {
		// Only null triggers a build. Any non-null value already in the field is returned as is,
		// including one assigned from outside this class.
		if (shape1 == null) {
			// Clone is applied to the object ShapeDefinitions returns, and the wrapper receives
			// that Clone result rather than the definition object itself.
			// ShapeDefinitions.getShape1 is consulted only on a build, never when the field is
			// already set.
			shape1 = new ShapeWrapper(ShapeDefinitions.getShape1().Clone());
		}
		// The field is typed ShapeWrapper but the method returns StrokeShape. Callers therefore
		// see the stored wrapper only through StrokeShape's members, while the field keeps the
		// full ShapeWrapper type.
		return shape1;
	}

	/**
	 * Each getter stands alone. Calling getShape2 reads and writes only shape2 and calls only
	 * ShapeDefinitions.getShape2, so building one number never builds or resets any other.
	 */
	public static StrokeShape getShape2() {
		if (shape2 == null) {
			shape2 = new ShapeWrapper(ShapeDefinitions.getShape2().Clone());
		}
		return shape2;
	}

	public static StrokeShape getShape3() {
		if (shape3 == null) {
			shape3 = new ShapeWrapper(ShapeDefinitions.getShape3().Clone());
		}
		return shape3;
	}

	public static StrokeShape getShape4() {
		if (shape4 == null) {
			shape4 = new ShapeWrapper(ShapeDefinitions.getShape4().Clone());
		}
		return shape4;
	}

	public static StrokeShape getShape5() {
		if (shape5 == null) {
			shape5 = new ShapeWrapper(ShapeDefinitions.getShape5().Clone());
		}
		return shape5;
	}

	public static StrokeShape getShape6() {
		if (shape6 == null) {
			shape6 = new ShapeWrapper(ShapeDefinitions.getShape6().Clone());
		}
		return shape6;
	}

	/**
	 * Worked case: the first getShape7() finds shape7 null, so it wraps
	 * ShapeDefinitions.getShape7().Clone(), stores the wrapper in shape7 and returns it. A second
	 * getShape7() finds shape7 set and returns that same object, so the two results compare equal
	 * with ==.
	 */
	public static StrokeShape getShape7() {
		if (shape7 == null) {
			shape7 = new ShapeWrapper(ShapeDefinitions.getShape7().Clone());
		}
		return shape7;
	}

	public static StrokeShape getShape8() {
		if (shape8 == null) {
			shape8 = new ShapeWrapper(ShapeDefinitions.getShape8().Clone());
		}
		return shape8;
	}

	public static StrokeShape getShape9() {
		if (shape9 == null) {
			shape9 = new ShapeWrapper(ShapeDefinitions.getShape9().Clone());
		}
		return shape9;
	}

	public static StrokeShape getShape10() {
		if (shape10 == null) {
			shape10 = new ShapeWrapper(ShapeDefinitions.getShape10().Clone());
		}
		return shape10;
	}

	public static StrokeShape getShape11() {
		if (shape11 == null) {
			shape11 = new ShapeWrapper(ShapeDefinitions.getShape11().Clone());
		}
		return shape11;
	}

	public static StrokeShape getShape12() {
		if (shape12 == null) {
			shape12 = new ShapeWrapper(ShapeDefinitions.getShape12().Clone());
		}
		return shape12;
	}

	public static StrokeShape getShape13() {
		if (shape13 == null) {
			shape13 = new ShapeWrapper(ShapeDefinitions.getShape13().Clone());
		}
		return shape13;
	}

	public static StrokeShape getShape14() {
		if (shape14 == null) {
			shape14 = new ShapeWrapper(ShapeDefinitions.getShape14().Clone());
		}
		return shape14;
	}

	public static StrokeShape getShape15() {
		if (shape15 == null) {
			shape15 = new ShapeWrapper(ShapeDefinitions.getShape15().Clone());
		}
		return shape15;
	}

	public static StrokeShape getShape16() {
		if (shape16 == null) {
			shape16 = new ShapeWrapper(ShapeDefinitions.getShape16().Clone());
		}
		return shape16;
	}

	public static StrokeShape getShape17() {
		if (shape17 == null) {
			shape17 = new ShapeWrapper(ShapeDefinitions.getShape17().Clone());
		}
		return shape17;
	}

	public static StrokeShape getShape18() {
		if (shape18 == null) {
			shape18 = new ShapeWrapper(ShapeDefinitions.getShape18().Clone());
		}
		return shape18;
	}

	public static StrokeShape getShape19() {
		if (shape19 == null) {
			shape19 = new ShapeWrapper(ShapeDefinitions.getShape19().Clone());
		}
		return shape19;
	}

	public static StrokeShape getShape20() {
		if (shape20 == null) {
			shape20 = new ShapeWrapper(ShapeDefinitions.getShape20().Clone());
		}
		return shape20;
	}

	public static StrokeShape getShape21() {
		if (shape21 == null) {
			shape21 = new ShapeWrapper(ShapeDefinitions.getShape21().Clone());
		}
		return shape21;
	}

	public static StrokeShape getShape22() {
		if (shape22 == null) {
			// If ShapeDefinitions.getShape22, Clone or the ShapeWrapper constructor throws, the
			// assignment never happens and shape22 stays null. The exception reaches the caller,
			// and the next call runs the whole build again.
			shape22 = new ShapeWrapper(ShapeDefinitions.getShape22().Clone());
		}
		return shape22;
	}

	public static StrokeShape getShape23() {
		if (shape23 == null) {
			shape23 = new ShapeWrapper(ShapeDefinitions.getShape23().Clone());
		}
		return shape23;
	}

	public static StrokeShape getShape24() {
		if (shape24 == null) {
			shape24 = new ShapeWrapper(ShapeDefinitions.getShape24().Clone());
		}
		return shape24;
	}

	public static StrokeShape getShape25() {
		if (shape25 == null) {
			shape25 = new ShapeWrapper(ShapeDefinitions.getShape25().Clone());
		}
		return shape25;
	}

	public static StrokeShape getShape26() {
		if (shape26 == null) {
			shape26 = new ShapeWrapper(ShapeDefinitions.getShape26().Clone());
		}
		return shape26;
	}

	public static StrokeShape getShape27() {
		if (shape27 == null) {
			shape27 = new ShapeWrapper(ShapeDefinitions.getShape27().Clone());
		}
		return shape27;
	}

	public static StrokeShape getShape28() {
		if (shape28 == null) {
			shape28 = new ShapeWrapper(ShapeDefinitions.getShape28().Clone());
		}
		return shape28;
	}

	public static StrokeShape getShape29() {
		if (shape29 == null) {
			shape29 = new ShapeWrapper(ShapeDefinitions.getShape29().Clone());
		}
		return shape29;
	}

	public static StrokeShape getShape30() {
		if (shape30 == null) {
			shape30 = new ShapeWrapper(ShapeDefinitions.getShape30().Clone());
		}
		return shape30;
	}

	public static StrokeShape getShape31() {
		if (shape31 == null) {
			shape31 = new ShapeWrapper(ShapeDefinitions.getShape31().Clone());
		}
		return shape31;
	}

	public static StrokeShape getShape32() {
		if (shape32 == null) {
			shape32 = new ShapeWrapper(ShapeDefinitions.getShape32().Clone());
		}
		return shape32;
	}

	public static StrokeShape getShape33() {
		if (shape33 == null) {
			shape33 = new ShapeWrapper(ShapeDefinitions.getShape33().Clone());
		}
		return shape33;
	}

	/**
	 * Every caller gets the same stored instance. Any change made through the returned StrokeShape
	 * by one caller is therefore seen by every later caller of getShape34, until shape34 is
	 * replaced.
	 */
	public static StrokeShape getShape34() {
		if (shape34 == null) {
			shape34 = new ShapeWrapper(ShapeDefinitions.getShape34().Clone());
		}
		return shape34;
	}

	public static StrokeShape getShape35() {
		if (shape35 == null) {
			shape35 = new ShapeWrapper(ShapeDefinitions.getShape35().Clone());
		}
		return shape35;
	}

	public static StrokeShape getShape36() {
		if (shape36 == null) {
			shape36 = new ShapeWrapper(ShapeDefinitions.getShape36().Clone());
		}
		return shape36;
	}

	public static StrokeShape getShape37() {
		if (shape37 == null) {
			shape37 = new ShapeWrapper(ShapeDefinitions.getShape37().Clone());
		}
		return shape37;
	}

	public static StrokeShape getShape38() {
		if (shape38 == null) {
			shape38 = new ShapeWrapper(ShapeDefinitions.getShape38().Clone());
		}
		return shape38;
	}

	public static StrokeShape getShape39() {
		if (shape39 == null) {
			shape39 = new ShapeWrapper(ShapeDefinitions.getShape39().Clone());
		}
		return shape39;
	}

	public static StrokeShape getShape40() {
		if (shape40 == null) {
			shape40 = new ShapeWrapper(ShapeDefinitions.getShape40().Clone());
		}
		return shape40;
	}

	public static StrokeShape getShape41() {
		if (shape41 == null) {
			shape41 = new ShapeWrapper(ShapeDefinitions.getShape41().Clone());
		}
		return shape41;
	}

	public static StrokeShape getShape42() {
		if (shape42 == null) {
			shape42 = new ShapeWrapper(ShapeDefinitions.getShape42().Clone());
		}
		return shape42;
	}

	public static StrokeShape getShape43() {
		if (shape43 == null) {
			shape43 = new ShapeWrapper(ShapeDefinitions.getShape43().Clone());
		}
		return shape43;
	}

	public static StrokeShape getShape44() {
		if (shape44 == null) {
			shape44 = new ShapeWrapper(ShapeDefinitions.getShape44().Clone());
		}
		return shape44;
	}

	public static StrokeShape getShape45() {
		if (shape45 == null) {
			shape45 = new ShapeWrapper(ShapeDefinitions.getShape45().Clone());
		}
		return shape45;
	}

	public static StrokeShape getShape46() {
		if (shape46 == null) {
			shape46 = new ShapeWrapper(ShapeDefinitions.getShape46().Clone());
		}
		return shape46;
	}

	public static StrokeShape getShape47() {
		if (shape47 == null) {
			shape47 = new ShapeWrapper(ShapeDefinitions.getShape47().Clone());
		}
		return shape47;
	}

	public static StrokeShape getShape48() {
		if (shape48 == null) {
			shape48 = new ShapeWrapper(ShapeDefinitions.getShape48().Clone());
		}
		return shape48;
	}

	/**
	 * Setting shape49 to null from outside makes the next call build a fresh wrapper from a new
	 * Clone. That new object is a different instance from the one returned earlier, so references
	 * held from before no longer match the cache.
	 */
	public static StrokeShape getShape49() {
		if (shape49 == null) {
			shape49 = new ShapeWrapper(ShapeDefinitions.getShape49().Clone());
		}
		return shape49;
	}

	public static StrokeShape getShape50() {
		if (shape50 == null) {
			shape50 = new ShapeWrapper(ShapeDefinitions.getShape50().Clone());
		}
		return shape50;
	}

	public static StrokeShape getShape51() {
		if (shape51 == null) {
			shape51 = new ShapeWrapper(ShapeDefinitions.getShape51().Clone());
		}
		return shape51;
	}

	public static StrokeShape getShape52() {
		if (shape52 == null) {
			shape52 = new ShapeWrapper(ShapeDefinitions.getShape52().Clone());
		}
		return shape52;
	}

	public static StrokeShape getShape53() {
		if (shape53 == null) {
			shape53 = new ShapeWrapper(ShapeDefinitions.getShape53().Clone());
		}
		return shape53;
	}

	public static StrokeShape getShape54() {
		if (shape54 == null) {
			shape54 = new ShapeWrapper(ShapeDefinitions.getShape54().Clone());
		}
		return shape54;
	}

	public static StrokeShape getShape55() {
		if (shape55 == null) {
			shape55 = new ShapeWrapper(ShapeDefinitions.getShape55().Clone());
		}
		return shape55;
	}

	public static StrokeShape getShape56() {
		if (shape56 == null) {
			shape56 = new ShapeWrapper(ShapeDefinitions.getShape56().Clone());
		}
		return shape56;
	}

	public static StrokeShape getShape57() {
		if (shape57 == null) {
			shape57 = new ShapeWrapper(ShapeDefinitions.getShape57().Clone());
		}
		return shape57;
	}

	public static StrokeShape getShape58() {
		if (shape58 == null) {
			shape58 = new ShapeWrapper(ShapeDefinitions.getShape58().Clone());
		}
		return shape58;
	}

	public static StrokeShape getShape59() {
		if (shape59 == null) {
			shape59 = new ShapeWrapper(ShapeDefinitions.getShape59().Clone());
		}
		return shape59;
	}

	public static StrokeShape getShape60() {
		if (shape60 == null) {
			shape60 = new ShapeWrapper(ShapeDefinitions.getShape60().Clone());
		}
		return shape60;
	}

	public static StrokeShape getShape61() {
		if (shape61 == null) {
			shape61 = new ShapeWrapper(ShapeDefinitions.getShape61().Clone());
		}
		return shape61;
	}

	public static StrokeShape getShape62() {
		if (shape62 == null) {
			shape62 = new ShapeWrapper(ShapeDefinitions.getShape62().Clone());
		}
		return shape62;
	}

	public static StrokeShape getShape63() {
		if (shape63 == null) {
			shape63 = new ShapeWrapper(ShapeDefinitions.getShape63().Clone());
		}
		return shape63;
	}

	public static StrokeShape getShape64() {
		if (shape64 == null) {
			shape64 = new ShapeWrapper(ShapeDefinitions.getShape64().Clone());
		}
		return shape64;
	}

	public static StrokeShape getShape65() {
		if (shape65 == null) {
			shape65 = new ShapeWrapper(ShapeDefinitions.getShape65().Clone());
		}
		return shape65;
	}

	public static StrokeShape getShape66() {
		if (shape66 == null) {
			shape66 = new ShapeWrapper(ShapeDefinitions.getShape66().Clone());
		}
		return shape66;
	}

	public static StrokeShape getShape67() {
		if (shape67 == null) {
			shape67 = new ShapeWrapper(ShapeDefinitions.getShape67().Clone());
		}
		return shape67;
	}

	/**
	 * If outside code has stored its own wrapper in shape68, this check passes and that wrapper is
	 * returned unchanged. ShapeDefinitions.getShape68 is then never consulted.
	 */
	public static StrokeShape getShape68() {
		if (shape68 == null) {
			shape68 = new ShapeWrapper(ShapeDefinitions.getShape68().Clone());
		}
		return shape68;
	}

	public static StrokeShape getShape69() {
		if (shape69 == null) {
			shape69 = new ShapeWrapper(ShapeDefinitions.getShape69().Clone());
		}
		return shape69;
	}

	public static StrokeShape getShape70() {
		if (shape70 == null) {
			shape70 = new ShapeWrapper(ShapeDefinitions.getShape70().Clone());
		}
		return shape70;
	}

	public static StrokeShape getShape71() {
		if (shape71 == null) {
			shape71 = new ShapeWrapper(ShapeDefinitions.getShape71().Clone());
		}
		return shape71;
	}

	public static StrokeShape getShape72() {
		if (shape72 == null) {
			shape72 = new ShapeWrapper(ShapeDefinitions.getShape72().Clone());
		}
		return shape72;
	}

	public static StrokeShape getShape73() {
		if (shape73 == null) {
			shape73 = new ShapeWrapper(ShapeDefinitions.getShape73().Clone());
		}
		return shape73;
	}

	public static StrokeShape getShape74() {
		if (shape74 == null) {
			shape74 = new ShapeWrapper(ShapeDefinitions.getShape74().Clone());
		}
		return shape74;
	}

	public static StrokeShape getShape75() {
		if (shape75 == null) {
			shape75 = new ShapeWrapper(ShapeDefinitions.getShape75().Clone());
		}
		return shape75;
	}

	public static StrokeShape getShape76() {
		if (shape76 == null) {
			shape76 = new ShapeWrapper(ShapeDefinitions.getShape76().Clone());
		}
		return shape76;
	}

	public static StrokeShape getShape77() {
		if (shape77 == null) {
			shape77 = new ShapeWrapper(ShapeDefinitions.getShape77().Clone());
		}
		return shape77;
	}

	public static StrokeShape getShape78() {
		if (shape78 == null) {
			shape78 = new ShapeWrapper(ShapeDefinitions.getShape78().Clone());
		}
		return shape78;
	}

	public static StrokeShape getShape79() {
		if (shape79 == null) {
			shape79 = new ShapeWrapper(ShapeDefinitions.getShape79().Clone());
		}
		return shape79;
	}

	public static StrokeShape getShape80() {
		if (shape80 == null) {
			shape80 = new ShapeWrapper(ShapeDefinitions.getShape80().Clone());
		}
		return shape80;
	}

	public static StrokeShape getShape81() {
		if (shape81 == null) {
			shape81 = new ShapeWrapper(ShapeDefinitions.getShape81().Clone());
		}
		return shape81;
	}

	public static StrokeShape getShape82() {
		if (shape82 == null) {
			shape82 = new ShapeWrapper(ShapeDefinitions.getShape82().Clone());
		}
		return shape82;
	}

	public static StrokeShape getShape83() {
		if (shape83 == null) {
			shape83 = new ShapeWrapper(ShapeDefinitions.getShape83().Clone());
		}
		return shape83;
	}

	public static StrokeShape getShape84() {
		if (shape84 == null) {
			shape84 = new ShapeWrapper(ShapeDefinitions.getShape84().Clone());
		}
		return shape84;
	}

	public static StrokeShape getShape85() {
		if (shape85 == null) {
			shape85 = new ShapeWrapper(ShapeDefinitions.getShape85().Clone());
		}
		return shape85;
	}

	public static StrokeShape getShape86() {
		if (shape86 == null) {
			shape86 = new ShapeWrapper(ShapeDefinitions.getShape86().Clone());
		}
		return shape86;
	}

	public static StrokeShape getShape87() {
		if (shape87 == null) {
			shape87 = new ShapeWrapper(ShapeDefinitions.getShape87().Clone());
		}
		return shape87;
	}

	public static StrokeShape getShape88() {
		if (shape88 == null) {
			shape88 = new ShapeWrapper(ShapeDefinitions.getShape88().Clone());
		}
		return shape88;
	}

	public static StrokeShape getShape89() {
		if (shape89 == null) {
			shape89 = new ShapeWrapper(ShapeDefinitions.getShape89().Clone());
		}
		return shape89;
	}

	public static StrokeShape getShape90() {
		if (shape90 == null) {
			shape90 = new ShapeWrapper(ShapeDefinitions.getShape90().Clone());
		}
		return shape90;
	}

	/**
	 * The result is exactly the object held in shape91. Reading the field directly after this call
	 * yields the same instance, typed as ShapeWrapper instead of StrokeShape.
	 */
	public static StrokeShape getShape91() {
		if (shape91 == null) {
			shape91 = new ShapeWrapper(ShapeDefinitions.getShape91().Clone());
		}
		return shape91;
	}

	public static StrokeShape getShape92() {
		if (shape92 == null) {
			shape92 = new ShapeWrapper(ShapeDefinitions.getShape92().Clone());
		}
		return shape92;
	}

	public static StrokeShape getShape93() {
		if (shape93 == null) {
			shape93 = new ShapeWrapper(ShapeDefinitions.getShape93().Clone());
		}
		return shape93;
	}

	public static StrokeShape getShape94() {
		if (shape94 == null) {
			shape94 = new ShapeWrapper(ShapeDefinitions.getShape94().Clone());
		}
		return shape94;
	}

	public static StrokeShape getShape95() {
		if (shape95 == null) {
			shape95 = new ShapeWrapper(ShapeDefinitions.getShape95().Clone());
		}
		return shape95;
	}

	public static StrokeShape getShape96() {
		if (shape96 == null) {
			shape96 = new ShapeWrapper(ShapeDefinitions.getShape96().Clone());
		}
		return shape96;
	}

	public static StrokeShape getShape97() {
		if (shape97 == null) {
			shape97 = new ShapeWrapper(ShapeDefinitions.getShape97().Clone());
		}
		return shape97;
	}

	public static StrokeShape getShape98() {
		if (shape98 == null) {
			shape98 = new ShapeWrapper(ShapeDefinitions.getShape98().Clone());
		}
		return shape98;
	}

	public static StrokeShape getShape99() {
		if (shape99 == null) {
			shape99 = new ShapeWrapper(ShapeDefinitions.getShape99().Clone());
		}
		return shape99;
	}

	public static StrokeShape getShape100() {
		if (shape100 == null) {
			shape100 = new ShapeWrapper(ShapeDefinitions.getShape100().Clone());
		}
		return shape100;
	}

	public static StrokeShape getShape101() {
		if (shape101 == null) {
			shape101 = new ShapeWrapper(ShapeDefinitions.getShape101().Clone());
		}
		return shape101;
	}

	public static StrokeShape getShape102() {
		if (shape102 == null) {
			shape102 = new ShapeWrapper(ShapeDefinitions.getShape102().Clone());
		}
		return shape102;
	}

	public static StrokeShape getShape103() {
		if (shape103 == null) {
			shape103 = new ShapeWrapper(ShapeDefinitions.getShape103().Clone());
		}
		return shape103;
	}

	public static StrokeShape getShape104() {
		if (shape104 == null) {
			shape104 = new ShapeWrapper(ShapeDefinitions.getShape104().Clone());
		}
		return shape104;
	}

	public static StrokeShape getShape105() {
		if (shape105 == null) {
			shape105 = new ShapeWrapper(ShapeDefinitions.getShape105().Clone());
		}
		return shape105;
	}

	public static StrokeShape getShape106() {
		if (shape106 == null) {
			shape106 = new ShapeWrapper(ShapeDefinitions.getShape106().Clone());
		}
		return shape106;
	}

	public static StrokeShape getShape107() {
		if (shape107 == null) {
			shape107 = new ShapeWrapper(ShapeDefinitions.getShape107().Clone());
		}
		return shape107;
	}

	public static StrokeShape getShape108() {
		if (shape108 == null) {
			shape108 = new ShapeWrapper(ShapeDefinitions.getShape108().Clone());
		}
		return shape108;
	}

	public static StrokeShape getShape109() {
		if (shape109 == null) {
			shape109 = new ShapeWrapper(ShapeDefinitions.getShape109().Clone());
		}
		return shape109;
	}

	public static StrokeShape getShape110() {
		if (shape110 == null) {
			shape110 = new ShapeWrapper(ShapeDefinitions.getShape110().Clone());
		}
		return shape110;
	}

	public static StrokeShape getShape111() {
		if (shape111 == null) {
			shape111 = new ShapeWrapper(ShapeDefinitions.getShape111().Clone());
		}
		return shape111;
	}

	public static StrokeShape getShape112() {
		if (shape112 == null) {
			shape112 = new ShapeWrapper(ShapeDefinitions.getShape112().Clone());
		}
		return shape112;
	}

	public static StrokeShape getShape113() {
		if (shape113 == null) {
			shape113 = new ShapeWrapper(ShapeDefinitions.getShape113().Clone());
		}
		return shape113;
	}

	public static StrokeShape getShape114() {
		if (shape114 == null) {
			shape114 = new ShapeWrapper(ShapeDefinitions.getShape114().Clone());
		}
		return shape114;
	}

	public static StrokeShape getShape115() {
		if (shape115 == null) {
			shape115 = new ShapeWrapper(ShapeDefinitions.getShape115().Clone());
		}
		return shape115;
	}

	public static StrokeShape getShape116() {
		if (shape116 == null) {
			shape116 = new ShapeWrapper(ShapeDefinitions.getShape116().Clone());
		}
		return shape116;
	}

	public static StrokeShape getShape117() {
		if (shape117 == null) {
			shape117 = new ShapeWrapper(ShapeDefinitions.getShape117().Clone());
		}
		return shape117;
	}

	public static StrokeShape getShape118() {
		if (shape118 == null) {
			shape118 = new ShapeWrapper(ShapeDefinitions.getShape118().Clone());
		}
		return shape118;
	}

	public static StrokeShape getShape119() {
		if (shape119 == null) {
			shape119 = new ShapeWrapper(ShapeDefinitions.getShape119().Clone());
		}
		return shape119;
	}

	/**
	 * The number in each name ties three things together: the field, this getter and the
	 * ShapeDefinitions method. Renumbering one without the others would make the getter cache
	 * under, or build from, the wrong number.
	 */
	public static StrokeShape getShape120() {
		if (shape120 == null) {
			shape120 = new ShapeWrapper(ShapeDefinitions.getShape120().Clone());
		}
		return shape120;
	}

	public static StrokeShape getShape121() {
		if (shape121 == null) {
			shape121 = new ShapeWrapper(ShapeDefinitions.getShape121().Clone());
		}
		return shape121;
	}

	public static StrokeShape getShape122() {
		if (shape122 == null) {
			shape122 = new ShapeWrapper(ShapeDefinitions.getShape122().Clone());
		}
		return shape122;
	}

	public static StrokeShape getShape123() {
		if (shape123 == null) {
			shape123 = new ShapeWrapper(ShapeDefinitions.getShape123().Clone());
		}
		return shape123;
	}

	public static StrokeShape getShape124() {
		if (shape124 == null) {
			shape124 = new ShapeWrapper(ShapeDefinitions.getShape124().Clone());
		}
		return shape124;
	}

	public static StrokeShape getShape125() {
		if (shape125 == null) {
			shape125 = new ShapeWrapper(ShapeDefinitions.getShape125().Clone());
		}
		return shape125;
	}

	public static StrokeShape getShape126() {
		if (shape126 == null) {
			shape126 = new ShapeWrapper(ShapeDefinitions.getShape126().Clone());
		}
		return shape126;
	}

	public static StrokeShape getShape127() {
		if (shape127 == null) {
			shape127 = new ShapeWrapper(ShapeDefinitions.getShape127().Clone());
		}
		return shape127;
	}

	public static StrokeShape getShape128() {
		if (shape128 == null) {
			shape128 = new ShapeWrapper(ShapeDefinitions.getShape128().Clone());
		}
		return shape128;
	}

	public static StrokeShape getShape129() {
		if (shape129 == null) {
			shape129 = new ShapeWrapper(ShapeDefinitions.getShape129().Clone());
		}
		return shape129;
	}

	public static StrokeShape getShape130() {
		if (shape130 == null) {
			shape130 = new ShapeWrapper(ShapeDefinitions.getShape130().Clone());
		}
		return shape130;
	}

	public static StrokeShape getShape131() {
		if (shape131 == null) {
			shape131 = new ShapeWrapper(ShapeDefinitions.getShape131().Clone());
		}
		return shape131;
	}

	public static StrokeShape getShape132() {
		if (shape132 == null) {
			shape132 = new ShapeWrapper(ShapeDefinitions.getShape132().Clone());
		}
		return shape132;
	}

	public static StrokeShape getShape133() {
		if (shape133 == null) {
			shape133 = new ShapeWrapper(ShapeDefinitions.getShape133().Clone());
		}
		return shape133;
	}

	public static StrokeShape getShape134() {
		if (shape134 == null) {
			shape134 = new ShapeWrapper(ShapeDefinitions.getShape134().Clone());
		}
		return shape134;
	}

	public static StrokeShape getShape135() {
		if (shape135 == null) {
			shape135 = new ShapeWrapper(ShapeDefinitions.getShape135().Clone());
		}
		return shape135;
	}

	public static StrokeShape getShape136() {
		if (shape136 == null) {
			shape136 = new ShapeWrapper(ShapeDefinitions.getShape136().Clone());
		}
		return shape136;
	}

	public static StrokeShape getShape137() {
		if (shape137 == null) {
			shape137 = new ShapeWrapper(ShapeDefinitions.getShape137().Clone());
		}
		return shape137;
	}

	public static StrokeShape getShape138() {
		if (shape138 == null) {
			shape138 = new ShapeWrapper(ShapeDefinitions.getShape138().Clone());
		}
		return shape138;
	}

	public static StrokeShape getShape139() {
		if (shape139 == null) {
			shape139 = new ShapeWrapper(ShapeDefinitions.getShape139().Clone());
		}
		return shape139;
	}

	public static StrokeShape getShape140() {
		if (shape140 == null) {
			shape140 = new ShapeWrapper(ShapeDefinitions.getShape140().Clone());
		}
		return shape140;
	}

	/**
	 * This is the highest-numbered getter. Fields and getters pair up one to one for the numbers 1
	 * through 141, so adding shape 142 needs a new field, a new getter and a matching getShape142
	 * in ShapeDefinitions.
	 */
	public static StrokeShape getShape141() {
		if (shape141 == null) {
			// As in every getter, Clone and the wrapper constructor run only on a build. Repeated
			// calls for an already built shape do no work beyond the null check and the return.
			shape141 = new ShapeWrapper(ShapeDefinitions.getShape141().Clone());
		}
		return shape141;
	}
}
