/*
 * Represents an IPv6 address as eight 16-bit groups plus a prefix length and scope id, parsing
 * text into that form and formatting it back. tryParse strips brackets and a '/' prefix or '%'
 * scope suffix, decodes a dotted IPv4 tail into the last two groups through IPv4Address, and fills
 * the rest with parseGroups. parseGroups always writes from index 0, so a compressed address is
 * parsed right part first and then shifted into place. toString reverses this, printing
 * IPv4-compatible and IPv4-mapped forms through IPv4Address and otherwise compressing the longest
 * zero run. equals and hashCode work on the group values, and equals also matches an IPv4Address
 * whose bytes fill groups 6 and 7.
 */
package com.zennonex.com.spire.doc.packages;

@Marker.Flag
public class IPv6Address
{
    /**
     * Zero means no scope; toString appends a '%' suffix only when this is nonzero.
     */
    private long scopeId = NumberOps.toLong(0, 9);
    /**
     * Built when the class initialises; parse throws on text it rejects, so a bad resolved string
     * here stops the class from loading.
     */
    public static final IPv6Address UNSPECIFIED = parse(TextResources.resolve(""));

    public static final IPv6Address LOOPBACK = parse(Messages.resolve(""));

    /**
     * Exactly eight 16-bit values, index 0 first; the constructors keep the caller's array itself,
     * so later changes to it show through group and getGroups.
     */
    private int[] groups;

    /**
     * Stays zero unless a constructor with a prefix argument sets it, which keeps it within 0 to
     * 128.
     */
    private int prefixLength;

    public int group(final int index)
    {
        return groups[index];
    }

    public int getStringLength()
    {
        return 23;
    }

    /**
     * Inverse of the packing in tryParse: the bytes of groups 6 and 7 are each swapped and group 7
     * becomes the high half. Example: groups 6 and 7 of 0x7F00 and 0x0001 swap to 0x007F and
     * 0x0100, giving 0x0100007F.
     */
    private long toIpv4Long()
    {
        final int lo = swapBytes(groups[7]);
        final int hi = swapBytes(groups[6]);
        return NumberOps.unsignedLong((lo << 16) + hi, 9);
    }

    /**
     * Exchanges the two low bytes and drops anything above them; e.g. 0x1234 gives b0 0x12 and b1
     * 0x3400, so 0x3412.
     */
    private static int swapBytes(final int value)
    {
        final int b0 = (value >> 8) & 0xFF;
        final int b1 = (value << 8) & 0xFF00;

        return NumberOps.toInt(b0 + b1, 9);
    }

    /**
     * Rejects null and any array whose length is not 8; prefix length and scope id stay at zero.
     */
    public IPv6Address(final int[] address)
    {
        if (address == null)
        {
            throw new ArgumentNullException(TextResources.resolve(""));
        }

        if (ArrayCopier.wrap(address).length() != 8)
        {
            throw new ArgumentException(Messages.resolve(""));
        }
        this.groups = address;
    }

    /**
     * XORs the four values after shifting h2, h3 and h4 left by 13, 26 and 7 and ORing in their
     * upper bits shifted right by 19, 6 and 25, so each group pair lands at a different bit
     * position.
     */
    private static int mixHash(final int h1, final int h2, final int h3, final int h4)
    {
        return (h1 ^ ((h2 << 13) | (h2 >> 19)) ^ ((h3 << 26) | (h3 >> 6)) ^ ((h4 << 7) | (h4 >> 25)));
    }

    /**
     * Packs neighbouring groups into four ints, e.g. groups 0x2001 and 0x0db8 give 0x20010db8, and
     * mixes them; prefix length and scope id take no part, matching equals.
     */
    @Override
    public int hashCode()
    {
        return IPv6Address.mixHash((NumberOps.narrowToInt(this.groups[0], 8) << 16) + NumberOps.narrowToInt(this.groups[1], 8), (NumberOps.narrowToInt(this.groups[2], 8) << 16) + NumberOps.narrowToInt(this.groups[3], 8), (NumberOps.narrowToInt(this.groups[4], 8) << 16) + NumberOps.narrowToInt(this.groups[5], 8), (NumberOps.narrowToInt(this.groups[6], 8) << 16) + NumberOps.narrowToInt(this.groups[7], 8));
    }

    @Override
    public boolean equals(final Object value)
    {
        // Two IPv6 addresses are equal when all eight groups match, whatever their prefix length
        // or scope id.
        IPv6Address ipv6Value;
        ipv6Value = NumberOps.castTo(value, IPv6Address.class);
        if (ipv6Value != null)
        {
            for (int counter = 0; counter < 8; counter++)
            {
                if (NumberOps.toInt(this.groups[counter], 8) != NumberOps.toInt(ipv6Value.groups[counter], 8))
                {
                    return false;
                }
            }
            return true;
        }
        // An IPv4 value matches only if groups 0 to 4 are zero, group 5 is 0 or 0xFFFF, and groups
        // 6 and 7 hold its bytes as tryParse stores them.
        IPv4Address ipv4Value;
        ipv4Value = NumberOps.castTo(value, IPv4Address.class);
        if (ipv4Value != null)
        {
            for (int counter = 0; counter < 5; counter++)
            {
                if (NumberOps.toInt(this.groups[counter], 8) != 0)
                {
                    return false;
                }
            }
            if ((NumberOps.toInt(this.groups[5], 8) != 0) && (NumberOps.toInt(this.groups[5], 8) != 0xFFFF))
            {
                return false;
            }
            // Example: a value of 0x0100007F needs group 6 to be 0x7F00 (low byte 0x7F shifted up,
            // plus the next byte 0x00) and group 7 to be 0x0001.
            final long host = ipv4Value.getValue();
            if ((NumberOps.toInt(this.groups[6], 8) == NumberOps.toInt(NumberOps.toInt((NumberOps.narrowToInt(host & NumberOps.toLong(0xFF, 9), 11) << 8) + NumberOps.narrowToInt((host >> 8) & NumberOps.toLong(0xFF, 9), 11), 9), 8)) && (NumberOps.toInt(this.groups[7], 8) == NumberOps.toInt(NumberOps.toInt((NumberOps.narrowToInt((host >> 16) & NumberOps.toLong(0xFF, 9), 11) << 8) + NumberOps.narrowToInt((host >> 24) & NumberOps.toLong(0xFF, 9), 11), 9), 8)))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        final TextBuilder sb = new TextBuilder();
        // Compatible and mapped addresses print a resolved prefix, a second piece for mapped ones,
        // then the dotted IPv4 form rebuilt by toIpv4Long; the scope id is not written on this
        // path.
        if (isIpv4Compatible() || isIpv4Mapped())
        {
            sb.append2(TextResources.resolve(""));
            if (isIpv4Mapped())
            {
                sb.append2(Messages.resolve(""));
            }

            final IPv4Address ipv4Address = new IPv4Address(toIpv4Long());
            sb.append2(ipv4Address.toString());
            return sb.toString();
        }

        // Finds the longest run of zero groups; runs of one are ignored and the strict comparison
        // keeps the first of equal runs. Example: groups 2001, db8, 0, 0, 1, 0, 0, 0 record a run
        // of 2 at index 2, then the trailing run of 3 wins with start 5.
        int longestRun = 0;
        int longestRunStart = -1;
        int currentRun = 0;
        for (int c = 0; c < 8; c++)
        {
            if (NumberOps.toInt(this.groups[c], 8) != 0)
            {
                if (currentRun > longestRun)
                {
                    if (currentRun > 1)
                    {
                        longestRun = currentRun;
                        longestRunStart = c - currentRun;
                    }
                }
                currentRun = 0;
            }
            else
            {
                currentRun++;
            }
        }
        // A run that reaches the last group is closed here, since the loop only closes a run when
        // it meets a nonzero group.
        if (currentRun > longestRun)
        {
            if (currentRun > 1)
            {
                longestRun = currentRun;
                longestRunStart = 8 - currentRun;
            }
        }

        // A run starting at group 0 gets one extra append before the loop.
        if (longestRunStart == 0)
        {
            sb.append2("");
        }

        for (int c = 0; c < 8; c++)
        {
            // The whole run is written with one append, and the index jumps to the run's last
            // group so the loop's increment moves past it.
            if (c == longestRunStart)
            {
                sb.append2("");
                c += (longestRun - 1);
            }
            else
            {
                sb.appendFormat(TextResources.resolve(""), NumberOps.box(this.groups[c]));
                // Separators go between groups only, none after group 7.
                if ((c) < 7)
                {
                    sb.appendChar(':');
                }
            }
        }
        if (scopeId != 0)
        {
            sb.appendChar('%');
            sb.appendLong(scopeId);
        }

        return sb.toString();
    }

    /**
     * With expand set every group is written in full, the first seven through one format and the
     * last through another; prefix length and scope id are left out.
     */
    public String toExpandedString(final boolean expand)
    {
        if (!expand)
        {
            return this.toString();
        }

        final TextBuilder sb = new TextBuilder();

        for (int counter = 0; counter < ArrayCopier.wrap(this.groups).length() - 1; counter++)
        {
            sb.appendFormat(Messages.resolve(""), NumberOps.box(this.groups[counter]));
        }
        sb.appendFormat(TextResources.resolve(""), NumberOps.box(this.groups[ArrayCopier.wrap(this.groups).length() - 1]));

        return sb.toString();
    }

    /**
     * Wraps tryParse, turning failure into FormatException and null input into
     * ArgumentNullException.
     */
    public static IPv6Address parse(final String ipString)
    {
        if (ipString == null)
        {
            throw new ArgumentNullException(TextResources.resolve(""));
        }
        final IPv6Address[] ipAddress = {null};
        final boolean success = IPv6Address.tryParse(ipString, ipAddress);

        if (success)
        {
            return ipAddress[0];
        }
        else
        {
            throw new FormatException(Messages.resolve(""));
        }
    }

    public int[] getGroups()
    {
        return this.groups;
    }

    /**
     * Accepts prefix lengths 0 to 128 inclusive and throws ArgumentException otherwise, after the
     * array checks of the one-argument constructor.
     */
    public IPv6Address(final int[] address, final int prefixLength)
    {
        this(address);

        if ((prefixLength >= 0) && (prefixLength <= 128))
        {
            this.prefixLength = prefixLength;
        }
        else
        {
            throw new ArgumentException(Messages.resolve(""));
        }
    }

    public IPv6Address(final int[] address, final int prefixLength, final int scopeId)
    {
        this(address, prefixLength);
        this.scopeId = NumberOps.toLong(scopeId, 9);
    }

    public int getPrefixLength()
    {
        return this.prefixLength;
    }

    public long getScopeId()
    {
        return this.scopeId;
    }

    public void setScopeId(final long value)
    {
        this.scopeId = value;
    }

    /**
     * Requires groups 0 to 4 zero, group 5 exactly 0xFFFF and group 6 nonzero; group 7 is not
     * examined.
     */
    public boolean isIpv4Mapped()
    {
        for (int counter = 0; counter < 5; counter++)
        {
            if (NumberOps.toInt(this.groups[counter], 8) != 0)
            {
                return false;
            }
        }
        if (NumberOps.toInt(this.groups[6], 8) == 0)
        {
            return false;
        }
        if (NumberOps.toInt(this.groups[5], 8) != 0xFFFF)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Requires groups 0 to 5 zero and group 6 nonzero, and also needs the value rebuilt by
     * toIpv4Long to exceed 1.
     */
    public boolean isIpv4Compatible()
    {
        for (int counter = 0; counter < 6; counter++)
        {
            if (NumberOps.toInt(this.groups[counter], 8) != 0)
            {
                return false;
            }
        }

        if (NumberOps.toInt(this.groups[6], 8) == 0)
        {
            return false;
        }

        if (NumberOps.unsignedLong(this.toIpv4Long(), 10) > 1L)
        {
            return true;
        }

        return false;
    }

    // Last group must be 1, the first byte of the embedded IPv4 part 127 or 0,
    // and the prefix must be a compatible or mapped IPv4 form.
    public static boolean isLoopback(final IPv6Address address)
    {
        if (NumberOps.toInt(address.groups[7], 8) != 1)
        {
            return false;
        }
        int highByte;
        if (((highByte = NumberOps.narrowToInt(NumberOps.toInt(address.groups[6], 8) >> 8, 8)) != 127) && (highByte != 0))
        {
            return false;
        }
        for (int counter = 0; counter < 4; counter++)
        {
            if (NumberOps.toInt(address.groups[counter], 8) != 0)
            {
                return false;
            }
        }
        if ((NumberOps.toInt(address.groups[5], 8) != 0) && (NumberOps.toInt(address.groups[5], 8) != 0xFFFF))
        {
            return false;
        }
        return true;
    }

    /**
     * The result goes into address[0], which is set to null first so it holds null on every false
     * return; the array needs at least one slot.
     */
    public static boolean tryParse(final String ipString, final IPv6Address[] address)
    {
        String s = ipString;
        address[0] = null;
        if (s == null)
        {
            return false;
        }

        // Surrounding brackets are removed only when the text is longer than two characters.
        if (s.length() > 2)
        {
            if ((s.charAt(0) == '[') && (s.charAt(s.length() - 1) == ']'))
            {
                s = StringOps.substringRange(s, 1, (s.length() - 2));
            }
        }
        if (s.length() < 2)
        {
            return false;
        }

        int cidrLength = 0;
        int scopeId = 0;
        // Only one suffix is handled: when a '/' is present its tail must parse as a prefix length
        // of 0 to 128, and a '%' is then not looked for.
        int cidrIndex = StringOps.lastIndexOfCharEnd(s, '/');
        if (cidrIndex != -1)
        {
            {
                final String temp = StringOps.substringFrom(s, (cidrIndex + 1));
                final int[] tempRef_ = new int[]{cidrLength};
                final boolean tempRef_2 = !tryParseNumber(temp, tempRef_);
                cidrLength = tempRef_[0];
                if (tempRef_2)
                {
                    // -1 makes an unparsable prefix fail the range check below.
                    cidrLength = -1;
                }
            }

            if ((cidrLength < 0) || (cidrLength > 128))
            {
                return false;
            }
            s = StringOps.substringRange(s, 0, cidrIndex);
        }
        else if ((cidrIndex = StringOps.lastIndexOfCharEnd(s, '%')) != -1)
        {
            {
                final String temp = StringOps.substringFrom(s, (cidrIndex + 1));
                final int[] tempRef_2 = new int[]{scopeId};
                final boolean tempRef_3 = !tryParseNumber(temp, tempRef_2);
                scopeId = tempRef_2[0];
                if (tempRef_3)
                {
                    // An unparsable scope id is dropped as zero rather than failing the parse.
                    scopeId = 0;
                }
            }

            s = StringOps.substringRange(s, 0, cidrIndex);
        }

        final int[] address_ = new int[8];
        int ipv4Groups = 0;
        // Text with no ':' at all is rejected.
        if ((cidrIndex = StringOps.lastIndexOfCharEnd(s, ':')) != -1)
        {
            String ipv4;
            // A dot after the last ':' marks a dotted IPv4 tail, parsed by IPv4Address and packed
            // into groups 6 and 7 in the same byte order equals expects.
            if ((cidrIndex < (s.length() - 1)) && (StringOps.indexOfChar((ipv4 = StringOps.substringFrom(s, (cidrIndex + 1))), '.') != -1))
            {
                final IPv4Address[] ipv4Address = new IPv4Address[]{null};
                final boolean tempRef_4 = !IPv4Address.tryParse(ipv4, ipv4Address);
                final IPv4Address address1 = ipv4Address[0];
                if (tempRef_4)
                {
                    return false;
                }
                final long address_number = address1.getValue();
                address_[6] = NumberOps.toInt((NumberOps.narrowToInt(address_number & NumberOps.toLong(0xFF, 9), 11) << 8) + NumberOps.narrowToInt((address_number >> 8) & NumberOps.toLong(0xFF, 9), 11), 9);
                address_[7] = NumberOps.toInt((NumberOps.narrowToInt((address_number >> 16) & NumberOps.toLong(0xFF, 9), 11) << 8) + NumberOps.narrowToInt((address_number >> 24) & NumberOps.toLong(0xFF, 9), 11), 9);
                ipv4Groups = 2;

                // When the tail follows two colons, the colon at cidrIndex is kept so the pair of
                // colons before the IPv4 part stays whole for the split below; otherwise the
                // single colon is cut.
                if ((cidrIndex > 0) && (s.charAt(cidrIndex - 1) == ':'))
                {
                    s = StringOps.substringRange(s, 0, (cidrIndex + 1));
                }
                else
                {
                    s = StringOps.substringRange(s, 0, cidrIndex);
                }
            }
        }
        else
        {
            return false;
        }

        // If the resolved marker is found, the text splits into the part before it and the part
        // two characters after it; the right part is parsed first because parseGroups always
        // writes from index 0.
        if ((cidrIndex = StringOps.indexOfStringMode2(s, Messages.resolve(""), (short)4)) != -1)
        {
            final int right = parseGroups(address_, StringOps.substringFrom(s, (cidrIndex + 2)));
            if (right == -1)
            {
                return false;
            }

            if ((right + ipv4Groups) > 8)
            {
                return false;
            }
            // Moves the right groups to end just before any IPv4 groups and zeros their old slots
            // so the left part can be written there. Example: right part 2:3 with no IPv4 tail
            // gives right 2 and offset 6, so the groups move from slots 0 and 1 to slots 6 and 7.
            final int offset = (8 - ipv4Groups) - right;

            for (int counter = right; counter > 0; counter--)
            {
                address_[(counter + offset) - 1] = address_[counter - 1];
                address_[counter - 1] = NumberOps.toInt(0, 9);
            }

            final int left = parseGroups(address_, StringOps.substringRange(s, 0, cidrIndex));
            if (left == -1)
            {
                return false;
            }

            // The compressed gap must stand for at least one group, so at most seven groups may be
            // written out explicitly.
            if (((left + right) + ipv4Groups) > 7)
            {
                return false;
            }
        }
        else
        {
            // Without the marker the text must supply every group not taken by the IPv4 tail.
            if (parseGroups(address_, s) != (8 - ipv4Groups))
            {
                return false;
            }
        }

        address[0] = new IPv6Address(address_, cidrLength, scopeId);
        return true;
    }

    /**
     * value[0] receives the number; the result tells whether Int32Parser accepted the text under
     * the current culture and option flags 7.
     */
    public static boolean tryParseNumber(final String s, final int[] value)
    {
        return Int32Parser.tryParseWithOptions(s, 7, CultureComparer.current(), value);
    }

    /**
     * Writes hex groups from address[0] onward and returns how many it wrote, or -1 on a leading
     * or trailing colon, more than eight groups, more than four digits in a group, a non-hex
     * character, or text containing the resolved marker; empty text gives 0. Example: db8:1 writes
     * 0xdb8 and 1 and returns 2.
     */
    public static int parseGroups(final int[] address, final String s)
    {
        int offset = 0;
        if (s.length() == 0)
        {
            return 0;
        }

        if (StringOps.indexOfStringMode2(s, TextResources.resolve(""), (short)4) != -1)
        {
            return -1;
        }

        int zeros = 0;
        int value = 0;
        for (int counter = 0; counter < s.length(); counter++)
        {
            final char ch = s.charAt(counter);
            if (ch == ':')
            {
                if (counter == 0)
                {
                    return -1;
                }
                if (counter == (s.length() - 1))
                {
                    return -1;
                }

                if (offset == 8)
                {
                    return -1;
                }

                // Each colon closes the current group and resets the digit count.
                address[offset++] = NumberOps.toInt(value, 9);
                value = 0;
                zeros = 0;
            }
            else
            {
                if (++zeros > 4)
                {
                    return -1;
                }
                int offsetNumber = 0;

                if (('0' <= ch && ch <= '9'))
                {
                    offsetNumber = NumberOps.narrowToInt(ch, 4) - NumberOps.narrowToInt('0', 4);
                }
                else if (('a' <= ch && ch <= 'f'))
                {
                    offsetNumber = NumberOps.narrowToInt(ch, 4) - NumberOps.narrowToInt('a', 4) + 10;
                }
                else if (('A' <= ch && ch <= 'F'))
                {
                    offsetNumber = NumberOps.narrowToInt(ch, 4) - NumberOps.narrowToInt('A', 4) + 10;
                }
                else
                {
                    return -1;
                }
                value <<= 4;
                value += offsetNumber;
                if (value > NumberOps.toInt(0xFFFF, 8))
                {
                    return -1;
                }
            }
        }
        // Guards the final write, which would otherwise index past the eighth slot.
        if (offset == 8)
        {
            return -1;
        }

        address[offset++] = NumberOps.toInt(value, 9);
        return offset;
    }
}
