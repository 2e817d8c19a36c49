/*
 * Defines the abstract base for converting chars to bytes and back for one code page, together
 * with a static registry that hands out instances by number or by name. Subclasses supply four
 * primitives: encodeChars, countEncodedBytes, decodeChars and countDecodedChars. The
 * array-returning helpers here size an exact output array with a count call and then fill it with
 * the matching encode or decode call, so each pair must agree. forName resolves a name through
 * aliasTable, nameIndex, aliasIndex and javaNameIndex to a number, and forCodePage turns that
 * number into an instance, reusing instanceCache or a lazily built singleton field under the
 * shared lock. The isMutable field gates the checked policy setters, and deepClone gives a copy
 * with it cleared, which is how withPolicies and withPoliciesByName attach their own policies
 * without touching shared instances.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * Base class of all code page encodings. Shared instances are created
 * lazily and cached by code page number; lookups by name go through the
 * alias and name indexes built in the static initializers.
 */
@CodecMarker
public abstract class CodePage implements Codec, Cloneable {
    /**
     * Raw map from an autoboxed Integer code page number to its shared CodePage. HashMap is not
     * thread-safe, so every read and write in this class happens inside synchronized (lock).
     */
    private static HashMap instanceCache = new HashMap();
    /**
     * Single monitor guarding instanceCache and the double-checked creation of every singleton
     * field. Java monitors are reentrant, so forCodePage may call the singleton getters while it
     * already holds the lock.
     */
    private static Object lock = new Object();

    /**
     * Rejects a null info before any field is touched, so a constructed instance (other than
     * through the no-arg constructor) has a non-null info. Policies are not set here; they stay
     * null unless the int constructor or a subclass assigns them.
     */
    public CodePage(CodePageInfo info) {
        if (info == null) {
            throw new ArgumentNullException("");
        }

        this.info = info;
        // Copies info's values into fields so getters such as getCodePage and getMimeName read
        // them directly. getDisplayName and getStyleName still fall back to info when their field
        // is null, and isMutableFlag reads only info.
        this.fallbackStyle = info.getFallbackStyle();
        this.codePage = info.getCodePage();
        this.maxCharsBuffer = info.getMaxCharsBuffer();
        this.styleName = info.getStyleName();
        this.mimeName = info.getMimeName();
        this.hasEncoding = this.info.hasEncodingFlag();
        this.isMultiByte = this.info.isMultiByteFlag();
        this.singleByte = this.info.isSingleByte();
        this.isUnicode = this.info.isUnicodeFlag();
        this.isMutable = this.info.isMutableFlag();
    }

    /**
     * Writes the encoded form of chars[offset, offset+count) into dst starting at dstOffset.
     * encodeRange and encodeToBytes allocate exactly countEncodedBytes bytes before calling this,
     * so an implementation must not write more than that count reports.
     */
    public abstract int encodeChars(final char[] str, int offset, int count, final byte[] dst, int dstOffset);

    /**
     * Must report the exact byte length that encodeChars produces for the same range, because the
     * helpers use it as the output array size.
     */
    public abstract int countEncodedBytes(final char[] in, final int offset, final int count);

    /**
     * Decodes a range of bytes into characters.
     * 
     * @param in
     *            - byte data to read.
     * @param offset
     *            - offset of the first byte in the read block.
     * @param sz
     *            - length of the byte block.
     * @param out
     *            - array of output characters.
     * @param outOffset
     *            - offset within the output array.
     */
    public abstract int decodeChars(final byte[] in, int offset, final int sz, final char[] out, int outOffset);

    /**
     * Returns the number of chars that result when the specified range of bytes is decoded.
     * 
     * @param bytes
     *            - input byte array.
     * @param offset
     *            - offset of the first byte in the array.
     * @param sz
     *            - length of the block in bytes.
     */
    public abstract int countDecodedChars(final byte[] bytes, int offset, final int sz);

    /**
     * Returns the display name, falling back to the one of the code page info.
     */
    public String getDisplayName() {
        // displayName is a public field that no constructor sets, so unless a caller assigns it
        // the name comes from info.
        CodePage cp = this;
        return cp.displayName != null ? cp.displayName : cp.info.getDisplayName();
    }

    /**
     * Returns a shared UTF-8 instance without byte order mark that is not registered in the cache.
     * 
     * @return the default instance
     */
    public static CodePage getDefaultInstance() {

        // Double-checked locking on a volatile field: the unlocked read skips the monitor once the
        // instance exists, and the second check stops two racing threads from each building one.
        // This instance is never put in instanceCache, so forCodePage never returns it.
        if (defaultInstance == null) {
            synchronized (lock) {
                if (defaultInstance == null) {
                    defaultInstance = new UnicodeCodec(false, false);
                }
            }
        }

        return defaultInstance;
    }

    /** Same as {@link #getDefaultInstance()}. */
    public static CodePage getDefault() {
        return getDefaultInstance();
    }

    /**
     * Returns a shared UTF-8 instance without byte order mark that uses a replacement decode policy.
     * 
     * @return the read-only instance
     */
    public static CodePage getUtf8ReplacementInstance() {
        // Same double-checked pattern. The policy is set before the field becomes visible outside
        // the lock, so callers never see the instance without its replacement policy. Like the
        // default instance, it is not registered in instanceCache.
        if (utf8ReplacementInstance == null) {
            synchronized (lock) {
                if (utf8ReplacementInstance == null) {
                    utf8ReplacementInstance = new UnicodeCodec(false, false);
                    // unlock, set the policy, then lock the shared instance again
                    utf8ReplacementInstance.isMutable = false;
                    // setDecodePolicyUnchecked throws ReadOnlyException while isMutable2() is
                    // true, so this call works only because isMutable was set to false just
                    // before.
                    utf8ReplacementInstance.setDecodePolicyUnchecked(new ReplacementDecodePolicy(StringUtil.EMPTY));
                    // Setting isMutable back to true makes later calls to the checked setters on
                    // this shared instance throw ReadOnlyException.
                    utf8ReplacementInstance.isMutable = true;
                }
            }
        }
        return utf8ReplacementInstance;
    }

    /**
     * Estimates the number of bytes needed to encode the given number of chars.
     * 
     * @param charCount
     *            - the number of characters to estimate.
     * @return maximum number of bytes the encoded characters can occupy.
     */
    public int maxEncodedLength(final int charCount) {
        // A fresh encoder is built on every call, which resolves the Java charset through
        // getJavaCharset and can throw IllegalStateException if the charset name is unknown.
        float mpc = newEncoder().maxBytesPerChar();
        // The float product is truncated toward zero. For example, 5 chars at 3.0 bytes per char
        // give 15, and 3 chars at 1.1 give 3.3, which becomes 3. A product beyond the int range
        // saturates at Integer.MAX_VALUE under Java's float-to-int conversion.
        return (int) (charCount * mpc); // return bytes per char == max length
    }

    public int getMaxCharsBuffer() {
        return this.maxCharsBuffer;
    }

    /**
     * Encodes a string to a byte array.
     * 
     * @param s
     *            - string to encode
     * @return the converted byte array
     */
    public byte[] encodeString(final String s) {
        // The null check comes first, so a null string gives ArgumentNullException instead of
        // failing inside StringUtil.toCharArray.
        if (s == null) {
            throw new ArgumentNullException("");
        }

        char[] chars = StringUtil.toCharArray(s);
        return encodeRange(chars, 0, chars.length);
    }

    /**
     * Resolves the info through CodePageInfo.valueOf and delegates to the info constructor, which
     * throws ArgumentNullException when valueOf yields null. It then writes the policy fields
     * directly, bypassing the isMutable check in the setters.
     */
    public CodePage(final int codePage2) {
        this(CodePageInfo.valueOf(codePage2));

        // Chooses default policies by code page number. The six numbers in the first group get the
        // unicodeDefault policies, while 20127, 54936 and every other number share the
        // legacyDefault pair.
        switch (codePage2) {
        case 1200:
        case 1201:
        case 12000:
        case 12001:
        case 65001:
        case 65000:
            decodePolicy = DecodePolicy.unicodeDefault();
            encodePolicy = EncodePolicy.unicodeDefault();
            break;
        case 20127:
        case 54936:
            decodePolicy = DecodePolicy.legacyDefault();
            encodePolicy = EncodePolicy.legacyDefault();
            break;
        default:
            decodePolicy = DecodePolicy.legacyDefault();
            encodePolicy = EncodePolicy.legacyDefault();
        }
    }

    /**
     * Returns the number of bytes that the specified string encodes to.
     * 
     * @param s
     *            - the string to encode.
     * 
     * @return the number of bytes required to encode the given string.
     */
    public int countEncodedString(final String s) {
        if (s == null) {
            throw new ArgumentNullException("");
        }
        // An empty string returns 0 without calling the subclass counter, so any output that
        // countEncodedBytes might add for an empty range is not counted here.
        if (s.length() == 0) {
            return 0;
        } // special case
        final char[] chars = StringUtil.toCharArray(s);
        return countEncodedBytes(chars, 0, chars.length);
    }

    /**
     * Returns the current decoding policy.
     * 
     * @return DecodePolicy of current encoding.
     */
    public DecodePolicy getDecodePolicy() {
        return decodePolicy;
    }

    /**
     * Reads the flag from info rather than the isMutable field, so deepClone and the singleton
     * getters that change isMutable do not change what this reports.
     */
    public boolean isMutableFlag() {
        return info.isMutableFlag();
    }

    /**
     * Builds an EncodingStream adapter whose encode and count calls go straight to this code page.
     * The flush argument is dropped, so no partial input is held between calls and each call must
     * cover whole characters.
     */
    public EncodingStream newDecoderStream() {
        final CodePage owner = this;

        return new EncodingStream() {
            {
                // Instance initializer of the anonymous stream: the owner's encode policy is
                // copied only when non-null, so a null policy leaves the stream with whatever
                // policy it starts with.
                EncodePolicy policy = owner.getEncodePolicy();
                if (policy != null) {
                    setEncodePolicy(policy);
                }
            }

            @Override
            public int countEncodedBytes(final char[] chars, final int offset, final int count, final boolean flush) {
                // Delegates with the same offset and count and ignores flush, matching the encode
                // path below, so the counted length fits what encodeChars writes.
                return owner.countEncodedBytes(chars, offset, count);
            }

            @Override
            public int encodeChars(final char[] chars, final int offset, final int count, final byte[] bytes, final int byteOffset, final boolean flush) {
                return owner.encodeChars(chars, offset, count, bytes, byteOffset);
            }

        };
    }

    /**
     * Decoding counterpart of newDecoderStream. Each decode or count call is forwarded unchanged
     * to this code page, so the stream keeps no bytes of its own between calls.
     */
    public DecodingStream newDecodingStream() {
        final CodePage owner = this;

        return new DecodingStream() {
            {
                // Copies the owner's decode policy into the stream only when one is set. A null
                // policy is skipped because the stream's setter is not called with it.
                DecodePolicy policy = owner.getDecodePolicy();
                if (policy != null) {
                    setDecodePolicy(policy);
                }
            }

            @Override
            public int decodeChars(final byte[] bytes, final int offset, final int count, final char[] chars, final int charOffset) {
                // Forwards directly, so a multi-byte sequence split across two calls is decoded by
                // each call separately rather than being joined.
                return owner.decodeChars(bytes, offset, count, chars, charOffset);
            }

            @Override
            public int countDecodedChars(final byte[] bytes, final int offset, final int count) {
                return owner.countDecodedChars(bytes, offset, count);
            }

        };
    }

    public String getMimeName() {
        return mimeName;
    }

    /**
     * No null or bounds checks here; a bad range fails wherever countEncodedBytes or encodeChars
     * first touch the array.
     */
    public byte[] encodeRange(final char[] chars, final int offset, final int count) {
        // The array is sized from countEncodedBytes. The byte count that encodeChars returns is
        // ignored, so the two methods must agree for the array to be filled exactly.
        byte[] bytes = new byte[countEncodedBytes(chars, offset, count)];
        encodeChars(chars, offset, count, bytes, 0);
        return bytes;
    }

    /**
     * Resolves and caches the Java Charset of the given code page object.
     * 
     * @param cp
     * 
     * @return Java Charset object for cp
     */
    public static Charset getJavaCharset(final CodePage cp) {
        // A null argument yields null rather than an exception, which lets callers pass an
        // unresolved code page through.
        if (cp == null) {
            return null;
        } else if (cp.javaCharset != null) {
            return cp.javaCharset;
        } else {
            try {
                // Charset.forName throws IllegalArgumentException or one of its subclasses for a
                // null, illegal or unsupported name, so every such failure lands in the catch
                // below.
                cp.javaCharset = Charset.forName(cp.info.getJavaName());
            } catch (IllegalArgumentException x) {
                // Rethrown as IllegalStateException whose message is the table text followed by
                // the code page number, keeping the original as the cause.
                throw new IllegalStateException(StringTableA.lookup("") + cp.getCodePage(), x);
            }
            return cp.javaCharset;
        }
    }

    /**
     * @param flags
     *            - flags argument for encoder
     * @return true if this is a Utf7Codec and flags is 1.
     */
    public boolean isUtf7(final int flags) {
        // Both conditions must hold. For example, isUtf7(1) on a Utf7Codec gives true, while
        // isUtf7(0) on the same object or isUtf7(1) on any other subclass gives false.
        if (flags == 1 && this instanceof Utf7Codec) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decodes a range of bytes into a new char array.
     * 
     * @param bytes
     *            - input byte array.
     * @param offset
     *            - offset of the first byte in the array.
     * @param count
     *            - length of the block in bytes.
     */
    public char[] decodeRangeToChars(final byte[] bytes, final int offset, final int count) {
        // Two passes over the same range: the first counts the chars to size the array exactly,
        // and the second decodes into it. The char count that decodeChars returns is ignored.
        char[] chars = new char[countDecodedChars(bytes, offset, count)];
        decodeChars(bytes, offset, count, chars, 0);
        return chars;
    }

    /**
     * Decodes a whole byte array into a new char array.
     */
    public char[] decodeToChars(final byte[] bytes) {
        // Unlike decodeRangeToChars, this checks for null itself, so a null array gives
        // ArgumentNullException.
        if (bytes == null) {
            throw new ArgumentNullException("");
        }
        char[] chars = new char[countDecodedChars(bytes, 0, bytes.length)];
        decodeChars(bytes, 0, bytes.length, chars, 0);
        return chars;
    }

    /**
     * Returns a CodePage that matches the default system encoding for the current
     * platform.
     * 
     * @return codePage for system running.
     */
    public static CodePage getSystemInstance() {
        // Double-checked creation of the platform instance. Both branches register it in
        // instanceCache under its own code page number, not under 0.
        if (systemInstance == null) {
            synchronized (lock) {
                if (systemInstance == null) {
                    try {
                        // The JVM default charset name goes through forName, so it must match an
                        // alias, an index name or a Java name known to CodePageInfo. Any
                        // exception, including ArgumentException for an unmatched name, falls
                        // through to the catch.
                        systemInstance = forName(Charset.defaultCharset().name());
                        instanceCache.put(systemInstance.getCodePage(), systemInstance);
                    } catch (Exception x) {
                        // The fallback forName call sits outside any try, so if the fallback name
                        // cannot be resolved either, its exception leaves getSystemInstance and
                        // systemInstance stays null for the next attempt.
                        systemInstance = forName(StringTableB.lookup("")); // failover if necessary and cache
                        instanceCache.put(systemInstance.getCodePage(), systemInstance);
                    }
                }
            }
        }

        return systemInstance;
    }

    /**
     * Returns a CodePage that matches the specified name.
     * 
     * @param name
     *            - an alias, index name or registered alias of the code page
     * @return Code page instance
     */
    public static CodePage forName(String name) {
        // Rejects null and empty names before any lookup, so an empty string never reaches the
        // tables.
        if (name == null || name.length() <= 0) {
            throw new ArgumentException(StringTableA.lookup(""));
        }

        // first, check for special cases

        int cp = 0;
        // Walks aliasTable in order: each Integer entry sets the current code page, and the String
        // entries after it are compared against the normalized name. The first match wins. For
        // example, "Ab-C" is compared as "ab_c".
        for (Object e : aliasTable) {
            if (e instanceof Integer) {
                cp = ((Integer) e).intValue();
            } else {
                if (((String) e).equals(name.toLowerCase().replace('-', '_'))) {
                    return forCodePage(cp);
                }
            }
        }

        // next check the index names:
        CodePageInfo info = (CodePageInfo) nameIndex.get(name);
        // nameIndex uses case-insensitive ordering, so the index name matches regardless of letter
        // case, but without the dash-to-underscore change made for aliasTable.
        if (info != null) {
            return forCodePage(info.getCodePage());
        } // otherwise, check alias table:
        // aliasIndex holds the lowercased, trimmed pieces built from codePageNames. Its comparator
        // ignores case, so the raw name is used as the key.
        if (aliasIndex.containsKey(name)) {
            return forCodePage((Integer) aliasIndex.get(name));
        } else if (Charset.isSupported(name) && javaNameIndex.containsKey(Charset.forName(name).name())) {
            return forCodePage(((CodePageInfo) javaNameIndex.get(Charset.forName(name).name())).getCodePage());
        } else { // could not find by name
            // Reached only when no table and no Java charset mapping knows the name. The name is
            // formatted into the message.
            throw new ArgumentException(StringUtil.format(StringTableB.lookup(""), name));
        }
    }

    /**
     * Encodes a range of characters from a given string.
     * 
     * @param s
     *            - string containing the characters.
     * @param charOffset
     *            - offset of the first position within the string.
     * @param charCount
     *            - number of characters to be encoded.
     * @param bytes
     *            - byte array to receive encoded characters.
     * @param byteOffset
     *            - offset of the first byte position.
     * @return the number of bytes required to encode the characters.
     */
    public int encodeStringRange(final String s, final int charOffset, final int charCount, final byte[] bytes, final int byteOffset) {
        // Only null is checked here. charOffset, charCount and byteOffset are checked, if at all,
        // by the subclass encodeChars.
        if (s == null) {
            throw new ArgumentNullException("");
        }
        return encodeChars(StringUtil.toCharArray(s), charOffset, charCount, bytes, byteOffset);
    }

    /**
     * Returns a writable copy of the named code page that uses the given policies.
     */
    public static CodePage withPoliciesByName(final String cpName, final EncodePolicy ep, final DecodePolicy dp) {
        // Both policies are mandatory, unlike setPolicies, which skips null arguments.
        if (ep == null) {
            throw new ArgumentNullException(StringTableA.lookup(""));
        }
        if (dp == null) {
            throw new ArgumentNullException(StringTableB.lookup(""));
        }

        // Clones the registered instance instead of changing it, so the shared or cached object
        // from forName keeps its own policies.
        Object copy = forName(cpName).deepClone();
        CodePage result = copy instanceof CodePage ? (CodePage) copy : null;

        // The fields are assigned directly, so the isMutable value does not matter for these
        // writes. Clearing it also lets the checked setters change this copy later. The copy is
        // never put in instanceCache.
        result.isMutable = false;
        result.encodePolicy = ep;
        result.decodePolicy = dp;

        return result;
    }

    /**
     * Returns a writable copy of the code page with the given number that uses the given policies.
     */
    public static CodePage withPolicies(final int codePage, final EncodePolicy ep, final DecodePolicy dp) {
        // Same contract as withPoliciesByName, but resolves through forCodePage, so the number
        // must be in the range 0 to 0xffff and known to the registry.
        if (ep == null) {
            throw new ArgumentNullException(StringTableA.lookup(""));
        }
        if (dp == null) {
            throw new ArgumentNullException(StringTableB.lookup(""));
        }

        // forCodePage may return a cached singleton or a freshly built subclass instance; in
        // either case the clone below separates the new policies from it.
        Object copy = forCodePage(codePage).deepClone();
        CodePage result = copy instanceof CodePage ? (CodePage) copy : null;

        result.isMutable = false;
        result.encodePolicy = ep;
        result.decodePolicy = dp;

        return result;
    }

    /**
     * A convenience function creates a new encoder of the underlying java charset.
     * 
     * @return an instance of CharsetEncoder to match the instance of this codePage. All error
     *         actions are set to "replace".
     */
    public CharsetEncoder newEncoder() {
        // A new encoder is built on every call, because CharsetEncoder holds state and is not
        // thread-safe. Malformed and unmappable input is replaced rather than raising
        // CharacterCodingException.
        CharsetEncoder encoder = getJavaCharset(this).newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPLACE);
        encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        return encoder;
    }

    /**
     * A convenience function creates a new decoder of the underlying java charset.
     * 
     * @return an instance of CharsetDecoder to match the instance of this codePage. All error
     *         actions are set to "replace".
     */
    public CharsetDecoder newDecoder() {
        // Built fresh on every call, like newEncoder, with malformed and unmappable bytes set to
        // be replaced rather than reported.
        CharsetDecoder decoder = getJavaCharset(this).newDecoder();
        decoder.onMalformedInput(CodingErrorAction.REPLACE);
        decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        decoder.replaceWith("");
        return decoder;
    }

    /**
     * Estimates the number of chars that the given number of bytes can decode to.
     * 
     * @return possible maximum length of the decoded char array
     */
    public int maxCharsPerBytes(final int byteCount) {
        // Truncates the float product, so 4 bytes at 1.0 chars per byte give 4, and 3 bytes at 0.5
        // give 1.
        float mcpb = newDecoder().maxCharsPerByte();
        return (int) (byteCount * mcpb);
    }

    /**
     * Leaves info null, every copied field at its default, isMutable true and both policies null.
     * Methods that read info, such as hashCode, isMutableFlag, getJavaCharset and the name
     * fallbacks, then need info assigned first.
     */
    public CodePage() {
    }

    public int getCodePage() {
        return codePage;
    }

    /**
     * Returns its argument unchanged. transcodeRange passes its table messages through it.
     */
    public static String identity(final String s) {
        return s;
    }

    public boolean isSingleByte() {
        return singleByte;
    }

    /**
     * Builds a Utf16Codec(false, true) once and registers it under 1200, which is the number
     * forCodePage maps to this getter.
     */
    public static CodePage getAnsiInstance() {
        if (ansiInstance == null) {
            synchronized (lock) {
                if (ansiInstance == null) {
                    // The singleton is created and registered while the lock is held, so
                    // forCodePage's cache lookup and this write never interleave.
                    ansiInstance = new Utf16Codec(false, true);
                    instanceCache.put(1200, ansiInstance);
                }
            }
        }
        return ansiInstance;
    }

    public String getStyleName() {
        return styleName != null ? styleName : info.getStyleName();
    }

    /**
     * Builds a Utf16Codec(true, true) and stores it in the utf7Instance field. It is registered
     * under the number the codec itself reports, which forCodePage(1201) then finds in the cache
     * on later calls.
     */
    public static CodePage getUtf16Instance() {
        if (utf7Instance == null) {
            synchronized (lock) {
                if (utf7Instance == null) {
                    utf7Instance = new Utf16Codec(true, true);
                    instanceCache.put(utf7Instance.getCodePage(), utf7Instance);
                }
            }
        }
        return utf7Instance;
    }

    /**
     * Builds a Utf32Codec(true, true) once and registers it under 12001.
     */
    public static CodePage getUtf32BeInstance() {
        if (utf32BeInstance == null) {
            synchronized (lock) {
                if (utf32BeInstance == null) {
                    utf32BeInstance = new Utf32Codec(true, true);
                    instanceCache.put(12001, utf32BeInstance);
                }
            }
        }
        return utf32BeInstance;
    }

    /**
     * Builds a UnicodeCodec(true) once, stores it in the utf16Instance field and registers it
     * under 65001.
     */
    public static CodePage getUtf8SigInstance() {
        if (utf16Instance == null) {
            synchronized (lock) {
                if (utf16Instance == null) {
                    utf16Instance = new UnicodeCodec(true);
                    // Setting isMutable to true makes the checked setters throw ReadOnlyException,
                    // so callers cannot change the policies of this cached instance.
                    utf16Instance.isMutable = true;
                    instanceCache.put(65001, utf16Instance);
                }
            }
        }
        return utf16Instance;
    }

    /**
     * Wraps the checked exception. Because CodePage implements Cloneable, Object.clone does not
     * throw here; only a subclass overriding clone could.
     */
    public Object cloneUnchecked() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Anything that is not a CodePage, including null, compares unequal.
     */
    @Override
    public boolean equals(final Object recipSpire) {
        CodePage sarge = (recipSpire instanceof CodePage) ? (CodePage) recipSpire : null;

        // Equality needs the same code page number and equal decode and encode policies under
        // ObjectUtil.areEqual. For example, two separately built instances for 1252 with equal
        // policies are equal, while a withPolicies copy with different policies is not.
        if (sarge != null && this.codePage == sarge.codePage && ObjectUtil.areEqual(this.getDecodePolicy(), sarge.getDecodePolicy())
                && ObjectUtil.areEqual(this.getEncodePolicy(), sarge.getEncodePolicy())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decodes an array of bytes into a string.
     * 
     * @param bytes
     *            - the bytes to decode.
     * @param byteOffset
     *            - offset of the first byte to decode.
     * @param byteCount
     *            - number of bytes.
     * 
     * @return the decoded string.
     */
    public String decodeToString(final byte[] bytes, final int byteOffset, final int byteCount) {
        return StringUtil.valueOfChars(decodeRangeToChars(bytes, byteOffset, byteCount));
    }

    /**
     * Decodes the whole array with the source code page and encodes the chars with the
     * destination. No preamble is added or stripped by this method.
     */
    public static byte[] transcode(final CodePage srcCodePage, final CodePage dstCodePage, byte[] bytes) {
        if (srcCodePage == null) {
            throw new ArgumentNullException(StringTableA.lookup(""));
        }
        if (dstCodePage == null) {
            throw new ArgumentNullException(StringTableB.lookup(""));
        }
        if (bytes == null) {
            throw new ArgumentNullException("");
        }

        // Two full passes with an intermediate char array. For example, 6 input bytes that decode
        // to 3 chars come back as however many bytes dstCodePage's countEncodedBytes reports for
        // those 3 chars.
        return dstCodePage.encodeToBytes(srcCodePage.decodeRangeToChars(bytes, 0, bytes.length));
    }

    /**
     * @return the result of isUtf7(1)
     */
    public boolean isUnicodeEncoding() {
        // Equivalent to isUtf7(1), so it is true only for Utf7Codec instances.
        return isUtf7(1);
    }

    /**
     * Creates a copy of this code page whose policies can be changed.
     * 
     * @return the writable copy
     */
    @Override
    public Object deepClone() {
        // A shallow clone: policies, info and javaCharset are shared with the source, and only the
        // isMutable flag differs.
        CodePage obj;

        obj = (CodePage) cloneUnchecked();
        // Clearing isMutable lets the checked setters accept new policies on the copy while the
        // source instance stays read-only.
        obj.isMutable = false;

        return obj;
    }

    public String getFallbackStyle() {
        return this.fallbackStyle;
    }

    /**
     * Lazily builds the table without locking, so concurrent first callers may each build an
     * array, and the last assignment is kept.
     */
    public static HyphenTable[] getHyphenTable() {
        if (cache == null) {

            // The array length follows this list of numbers, with one HyphenTable constructed per
            // listed number.
            int codepages[] = (new int[]{});
            cache = new HyphenTable[codepages.length];

            for (int i = 0; i < codepages.length; i++) {
                cache[i] = new HyphenTable(codepages[i]);
            }
        }
        return cache;
    }

    /**
     * Default encode to bytes implementation.
     */
    public byte[] encodeToBytes(final char[] chars) {
        // Same size-then-fill pattern as encodeRange over the whole array. A null array throws
        // NullPointerException at chars.length.
        byte[] bytes = new byte[countEncodedBytes(chars, 0, chars.length)];
        encodeChars(chars, 0, chars.length, bytes, 0);
        return bytes;
    }

    public boolean isMultiByteFlag() {
        return isMultiByte;
    }

    /**
     * Null maps to null. Otherwise the charset's display name goes through forName, so the full
     * alias, index and Java-name search applies.
     */
    public static CodePage fromCharset(final Charset javaCharset) {
        if (javaCharset == null) {
            return null;
        } else {
            // Charset.displayName() defaults to the canonical name, which forName can match
            // through javaNameIndex when no earlier table knows it.
            return forName(javaCharset.displayName());
        }
    }

    /**
     * Hashes info, so an instance built with the no-arg constructor throws NullPointerException
     * here until info is assigned.
     */
    @Override
    public int hashCode() {
        return info.hashCode();
    }

    /**
     * Builds a Utf7Codec once, stores it in the utf8Instance field and registers it under 20127.
     */
    public static CodePage getUtf7Instance() {
        if (utf8Instance == null) {
            synchronized (lock) {
                if (utf8Instance == null) {
                    utf8Instance = new Utf7Codec();
                    instanceCache.put(20127, utf8Instance);
                }
            }
        }
        return utf8Instance;
    }

    /**
     * Builds a Utf8SigCodec once, stores it in the utf8SigInstance field and registers it under
     * 65000.
     */
    public static CodePage getUtf8Instance() {

        if (utf8SigInstance == null) {
            synchronized (lock) {
                if (utf8SigInstance == null) {
                    utf8SigInstance = new Utf8SigCodec();
                    instanceCache.put(65000, utf8SigInstance);
                }
            }
        }
        return utf8SigInstance;
    }

    public boolean isUnicodeFlag() {
        return isUnicode;
    }

    /**
     * Returns the registered instance for a number, or builds one. Singletons and GenericCodec
     * results are cached, while the numbered Cp classes are built anew on each call.
     */
    public static CodePage forCodePage(final int codePage) {

        // Only numbers from 0 to 0xffff pass. For example, -1 and 70000 both throw
        // ArgumentOutOfRangeException before any lookup.
        if (codePage < 0 || codePage > 0xffff) {
            throw new ArgumentOutOfRangeException(StringTableB.lookup(""), StringTableA.lookup(""));
        }

        CodePage result; // temp variable

        // The cache is read under the lock because HashMap gives no safe concurrent reads while
        // another thread may be inserting.
        synchronized (lock) {
            result = (CodePage) instanceCache.get(codePage);
        }

        // A miss triggers a second, locked lookup, so two threads that both missed do not both
        // build and cache a GenericCodec; the second one finds the first one's entry.
        if (result == null) {
            synchronized (lock) {
                result = (CodePage) instanceCache.get(codePage);
                if (result == null) {
                    switch (codePage) {
                    case 0:
                        // 0 selects the platform instance. That instance is cached under its real
                        // number, so each call with 0 misses the cache and returns it through this
                        // case.
                        return getSystemInstance();

                    case 1201:
                        return getUtf16Instance();

                    case 12000:
                        return getUtf32LeInstance();

                    case 65001:
                        return getUtf8SigInstance();

                    case 20127:
                        return getUtf7Instance();

                    case 1:
                    case 2:
                    case 3:
                    case 42:
                        // These four numbers are rejected with ArgumentException whose message
                        // starts with the number.
                        throw new ArgumentException(codePage + StringTableB.lookup(""));

                    case 28591:
                        return getIso8859Instance();

                    case 65000:
                        return getUtf8Instance();

                    case 1200:
                        return getAnsiInstance();

                    case 12001:
                        return getUtf32BeInstance();

                    // Each numbered Cp case returns a new object and stores nothing in
                    // instanceCache, so repeated calls give distinct instances that are still
                    // equal under equals when their policies match.
                    case 37:
                        return new Cp37();
                    case 437:
                        return new Cp437();
                    case 500:
                        return new Cp500();
                    case 708:
                        return new Cp708();
                    case 720:
                        return new Cp720();
                    case 737:
                        return new Cp737();
                    case 775:
                        return new Cp775();
                    case 850:
                        return new Cp850();
                    case 852:
                        return new Cp852();
                    case 855:
                        return new Cp855();
                    case 857:
                        return new Cp857();
                    case 858:
                        return new Cp858();
                    case 860:
                        return new Cp860();
                    case 861:
                        return new Cp861();
                    case 862:
                        return new Cp862();
                    case 863:
                        return new Cp863();
                    case 864:
                        return new Cp864();
                    case 865:
                        return new Cp865();
                    case 866:
                        return new Cp866();
                    case 869:
                        return new Cp869();
                    case 870:
                        return new Cp870();
                    case 874:
                        return new Cp874();
                    case 875:
                        return new Cp875();
                    case 932:
                        return new Cp932();
                    case 936:
                        return new Cp936();
                    case 949:
                        return new Cp949();
                    case 950:
                        return new Cp950();
                    case 1026:
                        return new Cp1026();
                    case 1047:
                        return new Cp1047();
                    case 1140:
                        return new Cp1140();
                    case 1141:
                        return new Cp1141();
                    case 1142:
                        return new Cp1142();
                    case 1143:
                        return new Cp1143();
                    case 1144:
                        return new Cp1144();
                    case 1145:
                        return new Cp1145();
                    case 1146:
                        return new Cp1146();
                    case 1147:
                        return new Cp1147();
                    case 1148:
                        return new Cp1148();
                    case 1149:
                        return new Cp1149();
                    case 1250:
                        return new Cp1250();
                    case 1251:
                        return new Cp1251();
                    case 1252:
                        return new Cp1252();
                    case 1253:
                        return new Cp1253();
                    case 1254:
                        return new Cp1254();
                    case 1255:
                        return new Cp1255();
                    case 1256:
                        return new Cp1256();
                    case 1257:
                        return new Cp1257();
                    case 1258:
                        return new Cp1258();
                    case 1361:
                        return new Cp1361();
                    case 10000:
                        return new Cp10000();
                    case 10001:
                        return new Cp10001();
                    case 10002:
                        return new Cp10002();
                    case 10003:
                        return new Cp10003();
                    case 10004:
                        return new Cp10004();
                    case 10005:
                        return new Cp10005();
                    case 10006:
                        return new Cp10006();
                    case 10007:
                        return new Cp10007();
                    case 10008:
                        return new Cp10008();
                    case 10010:
                        return new Cp10010();
                    case 10017:
                        return new Cp10017();
                    case 10021:
                        return new Cp10021();
                    case 10029:
                        return new Cp10029();
                    case 10079:
                        return new Cp10079();
                    case 10081:
                        return new Cp10081();
                    case 10082:
                        return new Cp10082();
                    case 29001:
                        return new Cp29001();
                    case 38598:
                        return new Cp38598();
                    case 50220:
                        return new Cp50220();
                    case 50221:
                        return new Cp50221();
                    case 50222:
                        return new Cp50222();
                    case 50225:
                        return new Cp50225();
                    case 50227:
                        return new Cp50227();
                    case 51932:
                        return new Cp51932();
                    case 51936:
                        return new Cp51936();
                    case 51949:
                        return new Cp51949();
                    case 52936:
                        return new Cp52936();
                    case 54936:
                        return new Cp54936();
                    case 57002:
                        return new Cp57002();
                    case 57003:
                        return new Cp57003();
                    case 57004:
                        return new Cp57004();
                    case 57005:
                        return new Cp57005();
                    case 57006:
                        return new Cp57006();
                    case 57007:
                        return new Cp57007();
                    case 57008:
                        return new Cp57008();
                    case 57009:
                        return new Cp57009();
                    case 57010:
                        return new Cp57010();
                    case 57011:
                        return new Cp57011();
                    case 20000:
                        return new Cp20000();
                    case 20001:
                        return new Cp20001();
                    case 20002:
                        return new Cp20002();
                    case 20003:
                        return new Cp20003();
                    case 20004:
                        return new Cp20004();
                    case 20005:
                        return new Cp20005();
                    case 20105:
                        return new Cp20105();
                    case 20106:
                        return new Cp20106();
                    case 20107:
                        return new Cp20107();
                    case 20108:
                        return new Cp20108();
                    case 20261:
                        return new Cp20261();
                    case 20269:
                        return new Cp20269();
                    case 20273:
                        return new Cp20273();
                    case 20277:
                        return new Cp20277();
                    case 20278:
                        return new Cp20278();
                    case 20280:
                        return new Cp20280();
                    case 20284:
                        return new Cp20284();
                    case 20285:
                        return new Cp20285();
                    case 20290:
                        return new Cp20290();
                    case 20297:
                        return new Cp20297();
                    case 20420:
                        return new Cp20420();
                    case 20423:
                        return new Cp20423();
                    case 20424:
                        return new Cp20424();
                    case 20833:
                        return new Cp20833();
                    case 20838:
                        return new Cp20838();
                    case 20866:
                        return new Cp20866();
                    case 20871:
                        return new Cp20871();
                    case 20880:
                        return new Cp20880();
                    case 20905:
                        return new Cp20905();
                    case 20924:
                        return new Cp20924();
                    case 20932:
                        return new Cp20932();
                    case 20936:
                        return new Cp20936();
                    case 20949:
                        return new Cp20949();
                    case 21025:
                        return new Cp21025();
                    case 21866:
                        return new Cp21866();
                    case 28592:
                        return new Cp28592();
                    case 28593:
                        return new Cp28593();
                    case 28594:
                        return new Cp28594();
                    case 28595:
                        return new Cp28595();
                    case 28596:
                        return new Cp28596();
                    case 28597:
                        return new Cp28597();
                    case 28598:
                        return new Cp28598();
                    case 28599:
                        return new Cp28599();
                    case 28603:
                        return new Cp28603();
                    case 28605:
                        return new Cp28605();

                    // Any other number is looked up in infoByName, which is keyed by code page
                    // number.
                    default:
                        // look up information on this codePage:
                        CodePageInfo info = (CodePageInfo) infoByName.get(codePage);
                        // Known numbers get a GenericCodec that is cached, so later calls for the
                        // same number return the same object.
                        if (info != null) {
                            result = new GenericCodec(info);
                            instanceCache.put(codePage, result);
                        } else {
                            // Unknown numbers raise NotSupportedException with the number
                            // formatted into the message. Nothing is cached, so a later call
                            // repeats the lookup.
                            throw new NotSupportedException(StringUtil.format(StringTableA.lookup(""), Integer.valueOf(codePage)));
                        }
                    }
                }
            }
        }

        // Non-null here: either a cache hit or the GenericCodec just stored. Every other switch
        // branch returns or throws directly.
        return result;
    }

    /**
     * Decodes an array of bytes to an array of characters.
     * 
     * @param src
     *            - bytes to decode.
     * @param srcOffset
     *            - offset of the first byte to decode.
     * @param count
     *            - number of bytes to read.
     * @param dst
     *            - array to receive the decoded characters.
     * @param dstOffset
     *            - first index written in dst.
     * @param cmax
     *            - maximum number of decoded characters allowed.
     * @return number of decoded characters.
     */
    public int decodeRange(final byte[] src, final int srcOffset, final int count, final char[] dst, final int dstOffset, final int cmax) {
        // Checks nulls and negative counts but not srcOffset or dstOffset. An out-of-range offset
        // surfaces as ArrayIndexOutOfBoundsException during the copies.
        if (src == null) {
            throw new ArgumentNullException("");
        }
        if (dst == null) {
            throw new ArgumentNullException(StringTableB.lookup(""));
        }
        if (cmax < 0) {
            throw new ArgumentOutOfRangeException(StringTableA.lookup(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException(StringTableB.lookup(""));
        }

        // limit the source to count:
        byte[] limited_src = new byte[count];
        // Copies the requested range into its own array so the decode below sees only count bytes
        // starting at index 0.
        for (int i = 0; i < count; i++) {
            limited_src[i] = src[srcOffset + i];
        }
        char[] chars = decodeRangeToChars(limited_src, 0, count);
        final int limit = chars.length;

        // The limit applies to the decoded length, not the byte count. For example, 4 bytes
        // decoding to 4 chars with cmax 3 throw ArgumentException before anything is written to
        // dst.
        if (limit > cmax) {
            throw new ArgumentException(StringTableA.lookup(""), StringTableB.lookup(""));
        }

        // cmax is not compared with dst's length, so dst must have at least limit slots after
        // dstOffset, or the copy fails partway with some chars already written.
        for (int i = 0; i < limit; i++) {
            dst[dstOffset + i] = chars[i];
        }

        return limit;
    }

    /**
     * Encodes an array of characters into an array of bytes.
     * 
     * @param src
     *            - characters to encode.
     * @param srcOffset
     *            - offset in the range to start encoding at.
     * @param count
     *            - number of characters to encode.
     * @param dst
     *            - array to contain encoded bytes.
     * @param dstOffset
     *            - offset of first byte in the array.
     * @param bmax
     *            - maximum number of bytes occupied by the array.
     * 
     * @return number of bytes required for encoding.
     */
    public int encodeRangeTo(final char[] src, final int srcOffset, final int count, final byte[] dst, final int dstOffset, final int bmax) {
        // Mirrors decodeRange for encoding, with the same unchecked srcOffset and dstOffset.
        if (dst == null) {
            throw new ArgumentNullException("");
        }
        if (src == null) {
            throw new ArgumentNullException(StringTableA.lookup(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException(StringTableB.lookup(""));
        }
        if (bmax < 0) {
            throw new ArgumentOutOfRangeException(StringTableA.lookup(""));
        }

        // limit the source to count:
        char[] limited_src = new char[count];
        // Takes a private copy of the range so encodeRange works on an array that starts at 0 and
        // holds exactly count chars.
        for (int i = 0; i < count; i++) {
            limited_src[i] = src[srcOffset + i];
        }

        byte[] bytes = encodeRange(limited_src, 0, count);
        final int length = bytes.length;

        // The limit applies to the encoded length. For example, 3 chars that encode to 6 bytes
        // with bmax 4 throw ArgumentException, and dst is left unchanged.
        if (length > bmax) {
            throw new ArgumentException(StringTableB.lookup(""), StringTableA.lookup(""));
        } // otherwise we can copy the array:
        for (int k = 0; k < length; k++) {
            dst[dstOffset + k] = bytes[k];
        }

        // Returns the number of bytes actually copied into dst, which equals length.
        return bytes.length;
    }

    /**
     * Returns the number of chars the whole byte array decodes to.
     * 
     * @return number of chars needed to hold the decoded characters
     */
    public int countDecodedBytes(final byte[] bytes) {
        // Despite the name, returns the number of chars that the whole array decodes to.
        if (bytes == null) {
            throw new ArgumentNullException("");
        }
        return countDecodedChars(bytes, 0, bytes.length);
    }

    /**
     * Returns the number of bytes the whole char array encodes to.
     */
    public int countEncodedBytes(final char[] chars) {
        // A null array gives ArgumentNullException instead of failing on chars.length.
        if (chars != null) {
            return countEncodedBytes(chars, 0, chars.length);
        }
        throw new ArgumentNullException(StringTableA.lookup(""));
    }

    /**
     * Builds a Utf32Codec(false, true) once and registers it under 12000.
     */
    public static CodePage getUtf32LeInstance() {
        if (utf32Instance == null) {
            synchronized (lock) {
                if (utf32Instance == null) {
                    utf32Instance = new Utf32Codec(false, true);
                    instanceCache.put(12000, utf32Instance);
                }
            }
        }
        return utf32Instance;
    }

    /**
     * Private: reached only through forCodePage(28591). Builds an Iso88591Codec once and registers
     * it under that number.
     */
    private static CodePage getIso8859Instance() {
        if (iso8859Instance == null) {
            synchronized (lock) {
                if (iso8859Instance == null) {
                    iso8859Instance = new Iso88591Codec();
                    instanceCache.put(28591, iso8859Instance);
                }
            }
        }
        return iso8859Instance;
    }

    /**
     * Decodes a whole byte array into a string.
     * 
     * @return the converted string
     */
    public String decodeBytesToString(final byte[] bytes) {
        // Null is rejected here because decodeToString reads bytes.length indirectly through
        // decodeRangeToChars.
        if (bytes == null) {
            throw new ArgumentNullException("");
        }
        return decodeToString(bytes, 0, bytes.length);
    }

    /**
     * A new zero-length array is returned on each call, so a caller that changes the array cannot
     * affect any other caller.
     */
    public byte[] getPreamble() {
        return new byte[0];
    }

    /**
     * Decodes a range of bytes with the source code page and encodes the result with the
     * destination code page.
     * 
     * @return the transcoded bytes.
     */
    public static byte[] transcodeRange(final CodePage srcCodePage, final CodePage dstCodePage, byte[] bytes, final int byteOffset, final int byteCount) {
        // Unlike transcode, this validates the range up front, so a bad range throws
        // ArgumentOutOfRangeException before any decoding starts.
        if (srcCodePage == null) {
            throw new ArgumentNullException(StringTableA.lookup(""));
        }
        if (dstCodePage == null) {
            throw new ArgumentNullException(StringTableB.lookup(""));
        }
        if (bytes == null) {
            throw new ArgumentNullException("");
        }
        // byteOffset may equal bytes.length, which together with a byteCount of 0 gives an empty
        // result.
        if (byteOffset < 0 || byteOffset > bytes.length) {
            throw new ArgumentOutOfRangeException("", identity(StringTableA.lookup("")));
        }
        // Written as a subtraction so the check cannot overflow. For example, a length of 10 with
        // byteOffset 8 allows byteCount up to 2, and 3 throws.
        if (byteCount < 0 || bytes.length - byteOffset < byteCount) {
            throw new ArgumentOutOfRangeException("", identity(StringTableB.lookup("")));
        }

        return dstCodePage.encodeToBytes(srcCodePage.decodeRangeToChars(bytes, byteOffset, byteCount));
    }

    /**
     * No read-only check is made, and a null argument leaves that policy as it was, so this can
     * also change the policies of a cached instance.
     */
    public void setPolicies(final EncodePolicy ep, final DecodePolicy dp) {
        if (ep != null) {
            encodePolicy = ep;
        }
        if (dp != null) {
            decodePolicy = dp;
        }
    }

    /**
     * Sets the encode policy.
     * 
     * @throws ReadOnlyException
     *             if this instance is read-only
     * @throws ArgumentNullException
     */
    public void setDecodePolicy(final EncodePolicy policy) {
        // Despite the method name, this stores the given EncodePolicy into encodePolicy. The
        // read-only check runs before the null check, so a read-only instance throws
        // ReadOnlyException even for null.
        if (this.isMutable2()) {
            throw new ReadOnlyException(StringTableA.lookup(""));
        } else if (policy == null) {
            throw new ArgumentNullException();
        } else {
            this.encodePolicy = policy;
        }
    }

    /**
     * Copied from info in the constructor and left false by the no-arg constructor.
     */
    public boolean hasEncoding, isMultiByte;

    /**
     * @return the hasEncoding flag
     */
    public boolean hasEncodingFlag() {
        return hasEncoding;
    }

    /**
     * Copied from info at construction and returned unchanged by getMaxCharsBuffer.
     */
    public int maxCharsBuffer;

    /**
     * Holds the Utf16Codec that getUtf16Instance builds. It is volatile so the double-checked read
     * outside the lock sees a fully built object.
     */
    public static volatile CodePage utf7Instance;

    /**
     * Copied from info at construction. When styleName is null, getStyleName asks info instead.
     */
    public String mimeName, fallbackStyle, styleName;

    /**
     * Both policies are null until the int constructor, a setter or withPolicies assigns them.
     * equals compares them, and the streams copy them only when non-null.
     */
    private EncodePolicy encodePolicy;
    private DecodePolicy decodePolicy;

    /**
     * Non-null for every instance built through the info or int constructors; shared, not copied,
     * by clone.
     */
    public CodePageInfo info;

    /**
     * Filled lazily by getHyphenTable and kept for all later calls.
     */
    public static HyphenTable[] cache;

    /**
     * Sets the decode policy.
     * 
     * @throws ReadOnlyException
     *             if this instance is read-only
     */
    public void setDecodePolicyUnchecked(final DecodePolicy policy) {
        // The read-only check comes before the null check, as in setDecodePolicy.
        // getUtf8ReplacementInstance clears isMutable for the moment of its call so this setter
        // accepts the policy.
        if (this.isMutable2()) {
            throw new ReadOnlyException(StringTableB.lookup(""));
        } else if (policy == null) {
            throw new ArgumentNullException();
        } else {
            this.decodePolicy = policy;
        }
    }

    /**
     * Returns true when this instance is read-only and its policies may not be changed.
     */
    public boolean isMutable2() {
        // True means the checked setters reject changes. The value comes from the instance field,
        // which deepClone clears and the UTF singletons set, not from info.
        return isMutable;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone already copies every field, so policy objects and info are shared with the
        // source rather than duplicated.
        CodePage clone = (CodePage) super.clone();
        clone.maxCharsBuffer = this.maxCharsBuffer;
        clone.isMutable = this.isMutable;
        // Carrying the resolved Charset over means the clone does not resolve the name again in
        // getJavaCharset.
        clone.javaCharset = this.javaCharset;
        clone.info = this.info;
        return clone;
    }

    /**
     * Returns the current encoding policy.
     * 
     * @return encode policy.
     */
    public EncodePolicy getEncodePolicy() {
        // May be null when no constructor, setter or withPolicies call has assigned one.
        return encodePolicy;
    }

    /**
     * Java charset of this code page, resolved lazily by getJavaCharset.
     */
    public Charset javaCharset = null;
    /**
     * Starts as true, so an instance rejects checked policy changes. The info constructor
     * overwrites it with info.isMutableFlag(), and deepClone sets it to false.
     */
    public boolean isMutable = true;
    /**
     * The number equals compares and the key under which the singleton getters and forCodePage's
     * default branch cache an instance.
     */
    public int codePage;
    /**
     * Never set by the constructors. When it is null, getDisplayName uses the name from info.
     */
    public String displayName;

    /**
     * The singletons built by getAnsiInstance and getUtf8SigInstance respectively. Like the fields
     * below, they are volatile for the double-checked locking in their getters.
     */
    public static volatile CodePage ansiInstance, utf16Instance;
    public static volatile CodePage utf8Instance, utf8SigInstance, iso8859Instance;
    public static volatile CodePage utf32Instance, utf32BeInstance;
    public static volatile CodePage defaultInstance, systemInstance;
    public static volatile CodePage utf8ReplacementInstance;
    public boolean singleByte, isUnicode;

    /**
     * Keyed by the Integer code page number. forCodePage's default branch uses it to decide
     * whether a GenericCodec can be built.
     */
    private final static HashMap infoByName = new HashMap();
    /**
     * All three indexes compare keys case-insensitively, so forName("ABC") and forName("abc") find
     * the same entry.
     */
    private final static TreeMap aliasIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER), nameIndex = new TreeMap(
            String.CASE_INSENSITIVE_ORDER), javaNameIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    /**
     * Flat array mixing Integer code page markers with String aliases. Each string belongs to the
     * most recent Integer before it, and forName scans it first.
     */
    private final static Object[] aliasTable;

    static {
        // Builds the three lookups from every CodePageInfo value. A later value with the same
        // number, index name or Java name replaces the earlier entry.
        for (CodePageInfo info : CodePageInfo.values()) {
            infoByName.put(info.getCodePage(), info);
            nameIndex.put(info.getIndexName(), info);
            javaNameIndex.put(info.getJavaName(), info);
        }
    }

    /**
     * Number-to-name table read only by the static block below, which splits each name into the
     * keys of aliasIndex.
     */
    final private static HashMap codePageNames = new HashMap();
    private static final char[] emptyChars = new char[0];

    static {
        // Each supported number gets one name string from the string tables, and the loop after
        // these puts turns that string into alias keys.
        codePageNames.put(37, StringTableA.lookup(""));
        codePageNames.put(437, StringTableB.lookup(""));
        codePageNames.put(500, StringTableA.lookup(""));
        codePageNames.put(708, StringTableB.lookup(""));
        codePageNames.put(720, StringTableA.lookup(""));
        codePageNames.put(737, StringTableB.lookup(""));
        codePageNames.put(775, StringTableA.lookup(""));
        codePageNames.put(850, StringTableB.lookup(""));
        codePageNames.put(852, StringTableA.lookup(""));
        codePageNames.put(855, StringTableB.lookup(""));
        codePageNames.put(857, StringTableA.lookup(""));
        codePageNames.put(858, StringTableB.lookup(""));
        codePageNames.put(860, StringTableA.lookup(""));
        codePageNames.put(861, StringTableB.lookup(""));
        codePageNames.put(862, StringTableA.lookup(""));
        codePageNames.put(863, StringTableB.lookup(""));
        codePageNames.put(864, StringTableA.lookup(""));
        codePageNames.put(865, StringTableB.lookup(""));
        codePageNames.put(866, StringTableA.lookup(""));
        codePageNames.put(869, StringTableB.lookup(""));
        codePageNames.put(870, StringTableA.lookup(""));
        codePageNames.put(874, StringTableB.lookup(""));
        codePageNames.put(875, StringTableA.lookup(""));
        codePageNames.put(932, StringTableB.lookup(""));
        codePageNames.put(936, StringTableA.lookup(""));
        codePageNames.put(949, StringTableB.lookup(""));
        codePageNames.put(950, StringTableA.lookup(""));
        codePageNames.put(1026, StringTableB.lookup(""));
        codePageNames.put(1047, StringTableA.lookup(""));
        codePageNames.put(1140, StringTableB.lookup(""));
        codePageNames.put(1141, StringTableA.lookup(""));
        codePageNames.put(1142, StringTableB.lookup(""));
        codePageNames.put(1143, StringTableA.lookup(""));
        codePageNames.put(1144, StringTableB.lookup(""));
        codePageNames.put(1145, StringTableA.lookup(""));
        codePageNames.put(1146, StringTableB.lookup(""));
        codePageNames.put(1147, StringTableA.lookup(""));
        codePageNames.put(1148, StringTableB.lookup(""));
        codePageNames.put(1149, StringTableA.lookup(""));
        codePageNames.put(1200, StringTableB.lookup(""));
        codePageNames.put(1201, StringTableA.lookup(""));
        codePageNames.put(1250, StringTableB.lookup(""));
        codePageNames.put(1251, StringTableA.lookup(""));
        codePageNames.put(1252, StringTableB.lookup(""));
        codePageNames.put(1253, StringTableA.lookup(""));
        codePageNames.put(1254, StringTableB.lookup(""));
        codePageNames.put(1255, StringTableA.lookup(""));
        codePageNames.put(1256, StringTableB.lookup(""));
        codePageNames.put(1257, StringTableA.lookup(""));
        codePageNames.put(1258, StringTableB.lookup(""));
        codePageNames.put(1361, StringTableA.lookup(""));
        codePageNames.put(10000, StringTableB.lookup(""));
        codePageNames.put(10001, StringTableA.lookup(""));
        codePageNames.put(10002, StringTableB.lookup(""));
        codePageNames.put(10003, StringTableA.lookup(""));
        codePageNames.put(10004, StringTableB.lookup(""));
        codePageNames.put(10005, StringTableA.lookup(""));
        codePageNames.put(10006, StringTableB.lookup(""));
        codePageNames.put(10007, StringTableA.lookup(""));
        codePageNames.put(10008, StringTableB.lookup(""));
        codePageNames.put(10010, StringTableA.lookup(""));
        codePageNames.put(10017, StringTableB.lookup(""));
        codePageNames.put(10021, StringTableA.lookup(""));
        codePageNames.put(10029, StringTableB.lookup(""));
        codePageNames.put(10079, StringTableA.lookup(""));
        codePageNames.put(10081, StringTableB.lookup(""));
        codePageNames.put(10082, StringTableA.lookup(""));
        codePageNames.put(12000, StringTableB.lookup(""));
        codePageNames.put(12001, StringTableA.lookup(""));
        codePageNames.put(20000, StringTableB.lookup(""));
        codePageNames.put(20001, StringTableA.lookup(""));
        codePageNames.put(20002, StringTableB.lookup(""));
        codePageNames.put(20003, StringTableA.lookup(""));
        codePageNames.put(20004, StringTableB.lookup(""));
        codePageNames.put(20005, StringTableA.lookup(""));
        codePageNames.put(20105, StringTableB.lookup(""));
        codePageNames.put(20106, StringTableA.lookup(""));
        codePageNames.put(20107, StringTableB.lookup(""));
        codePageNames.put(20108, StringTableA.lookup(""));
        codePageNames.put(20127, StringTableB.lookup(""));
        codePageNames.put(20261, StringTableA.lookup(""));
        codePageNames.put(20269, StringTableB.lookup(""));
        codePageNames.put(20273, StringTableA.lookup(""));
        codePageNames.put(20277, StringTableB.lookup(""));
        codePageNames.put(20278, StringTableA.lookup(""));
        codePageNames.put(20280, StringTableB.lookup(""));
        codePageNames.put(20284, StringTableA.lookup(""));
        codePageNames.put(20285, StringTableB.lookup(""));
        codePageNames.put(20290, StringTableA.lookup(""));
        codePageNames.put(20297, StringTableB.lookup(""));
        codePageNames.put(20420, StringTableA.lookup(""));
        codePageNames.put(20423, StringTableB.lookup(""));
        codePageNames.put(20424, StringTableA.lookup(""));
        codePageNames.put(20833, StringTableB.lookup(""));
        codePageNames.put(20838, StringTableA.lookup(""));
        codePageNames.put(20866, StringTableB.lookup(""));
        codePageNames.put(20871, StringTableA.lookup(""));
        codePageNames.put(20880, StringTableB.lookup(""));
        codePageNames.put(20905, StringTableA.lookup(""));
        codePageNames.put(20924, StringTableB.lookup(""));
        codePageNames.put(20932, StringTableA.lookup(""));
        codePageNames.put(20936, StringTableB.lookup(""));
        codePageNames.put(20949, StringTableA.lookup(""));
        codePageNames.put(21025, StringTableB.lookup(""));
        codePageNames.put(21866, StringTableA.lookup(""));
        codePageNames.put(28591, StringTableB.lookup(""));
        codePageNames.put(28592, StringTableA.lookup(""));
        codePageNames.put(28593, StringTableB.lookup(""));
        codePageNames.put(28594, StringTableA.lookup(""));
        codePageNames.put(28595, StringTableB.lookup(""));
        codePageNames.put(28596, StringTableA.lookup(""));
        codePageNames.put(28597, StringTableB.lookup(""));
        codePageNames.put(28598, StringTableA.lookup(""));
        codePageNames.put(28599, StringTableB.lookup(""));
        codePageNames.put(28603, StringTableA.lookup(""));
        codePageNames.put(28605, StringTableB.lookup(""));
        codePageNames.put(29001, StringTableA.lookup(""));
        codePageNames.put(38598, StringTableB.lookup(""));
        codePageNames.put(50220, StringTableA.lookup(""));
        codePageNames.put(50221, StringTableB.lookup(""));
        codePageNames.put(50222, StringTableA.lookup(""));
        codePageNames.put(50225, StringTableB.lookup(""));
        codePageNames.put(50227, StringTableA.lookup(""));
        codePageNames.put(51932, StringTableB.lookup(""));
        codePageNames.put(51936, StringTableA.lookup(""));
        codePageNames.put(51949, StringTableB.lookup(""));
        codePageNames.put(52936, StringTableA.lookup(""));
        codePageNames.put(54936, StringTableB.lookup(""));
        codePageNames.put(57002, StringTableA.lookup(""));
        codePageNames.put(57003, StringTableB.lookup(""));
        codePageNames.put(57004, StringTableA.lookup(""));
        codePageNames.put(57005, StringTableB.lookup(""));
        codePageNames.put(57006, StringTableA.lookup(""));
        codePageNames.put(57007, StringTableB.lookup(""));
        codePageNames.put(57008, StringTableA.lookup(""));
        codePageNames.put(57009, StringTableB.lookup(""));
        codePageNames.put(57010, StringTableA.lookup(""));
        codePageNames.put(57011, StringTableB.lookup(""));
        codePageNames.put(65000, StringTableA.lookup(""));
        codePageNames.put(65001, StringTableB.lookup(""));

        // HashMap iteration order is unspecified, so if two numbers produce the same alias, which
        // number aliasIndex keeps does not follow the order of the puts above.
        for (Integer cp : (Set<Integer>) codePageNames.keySet()) {
            final String value = (String) codePageNames.get(cp);
            // Each piece is lowercased and trimmed before use, so surrounding spaces and letter
            // case do not create separate keys.
            final String[] parts = value.split("");
            for (String alias : parts) {
                final String key = alias.toLowerCase().trim();
                // Pieces that are empty after trimming are skipped, so no empty key is added to
                // aliasIndex.
                if (!key.equals("")) {
                    aliasIndex.put(key, cp);
                }
            }
        }

        // each code page number is followed by the aliases that map to it
        aliasTable = new Object[]{
        20127, StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), 65000, StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), 65001, StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), StringTableB.lookup(""), 1200, StringTableA.lookup(""), StringTableB.lookup(""),
        StringTableA.lookup(""), "", StringTableB.lookup(""), 1201, StringTableA.lookup(""), StringTableB.lookup(""), 12000, StringTableA.lookup(""),
        StringTableB.lookup(""), StringTableA.lookup(""), 12001, StringTableB.lookup(""), 28591, StringTableA.lookup(""), StringTableB.lookup("") };
    }
}
