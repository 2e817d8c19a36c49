/*
 * Models a date and time as a count of 100 ns ticks from year 1 plus a kind flag, fixed once
 * built. Conversions go through toTicks and toLocalDateTime, which treat the ticks as zoneless
 * wall-clock fields by reading java.time values at offset zero. Zones enter only at the edges:
 * file times and strings with an offset or Z become system-zone local times, toFileTime shifts
 * back unless the kind is UTC, and the K and z format letters read the system offset. Equality,
 * hashing and ordering use the ticks alone.
 */
package com.zennonex.com.spire.ms.System;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * A date and time of day counted in ticks of 100 nanoseconds from 0001-01-01 00:00:00, with a kind
 * telling whether it is local time, universal time or unspecified.
 */
public final class DateTime implements Comparable<DateTime> {

    /**
     * Codes stored in kind; only KIND_UTC and KIND_LOCAL change behaviour, in toFileTime and the K
     * format letter.
     */
    private static final int KIND_UNSPECIFIED = 0;
    private static final int KIND_UTC = 1;
    private static final int KIND_LOCAL = 2;

    private static final long TICKS_PER_SECOND = 10_000_000L;
    /**
     * 86,400 seconds times 10,000,000 ticks gives 864,000,000,000 ticks per day.
     */
    private static final long TICKS_PER_DAY = 86_400L * TICKS_PER_SECOND;
    /** Ticks from 0001-01-01 to 1970-01-01. */
    private static final long UNIX_EPOCH_TICKS = 621_355_968_000_000_000L;
    /** Ticks from 0001-01-01 to 1601-01-01, where file times start. */
    private static final long FILE_TIME_EPOCH_TICKS = 504_911_232_000_000_000L;
    /** Ticks from 0001-01-01 to 1899-12-30, where OLE automation dates start. */
    private static final long OA_EPOCH_TICKS = 599_264_352_000_000_000L;
    /**
     * One tick before the start of year 10000; the constructor rejects any count above it.
     */
    private static final long MAX_TICKS = 3_155_378_975_999_999_999L;

    /**
     * MinValue is midnight of year 1 and MaxValue the last tick of year 9999, both of unspecified
     * kind.
     */
    public static final DateTime MinValue = new DateTime(0L);
    public static final DateTime MaxValue = new DateTime(MAX_TICKS);

    private final long ticks;
    private final int kind;

    public DateTime(long ticks) {
        this(ticks, KIND_UNSPECIFIED);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        // LocalDateTime.of throws DateTimeException for an out-of-range field such as month 13 or
        // day 30 in February; year 0 passes it but gives negative ticks, which the private
        // constructor rejects.
        this(toTicks(LocalDateTime.of(year, month, day, hour, minute, second)), KIND_UNSPECIFIED);
    }

    private DateTime(long ticks, int kind) {
        // Every constructor and factory ends here, so every instance holds ticks in 0..MAX_TICKS.
        if (ticks < 0 || ticks > MAX_TICKS) {
            throw new IllegalArgumentException("ticks");
        }
        this.ticks = ticks;
        this.kind = kind;
    }

    public static DateTime getNow() {
        // The local wall-clock fields are stored as zoneless ticks; only the kind records that
        // they are local.
        return new DateTime(toTicks(LocalDateTime.now()), KIND_LOCAL);
    }

    public static DateTime getUtcNow() {
        return new DateTime(toTicks(LocalDateTime.now(ZoneOffset.UTC)), KIND_UTC);
    }

    /** The local time of a file time (ticks from 1601-01-01 in universal time). */
    public static DateTime fromFileTime(long fileTime) {
        // The upper bound keeps fileTime + FILE_TIME_EPOCH_TICKS within MAX_TICKS, so the sum
        // cannot overflow.
        if (fileTime < 0 || fileTime > MAX_TICKS - FILE_TIME_EPOCH_TICKS) {
            throw new IllegalArgumentException("fileTime");
        }
        LocalDateTime utc = toLocalDateTime(fileTime + FILE_TIME_EPOCH_TICKS);
        // The universal time is shifted into the system zone, so one file time gives different
        // ticks in different zones, and a shift past MAX_TICKS throws in the constructor.
        LocalDateTime local = LocalDateTime.ofInstant(utc.toInstant(ZoneOffset.UTC), ZoneId.systemDefault());
        return new DateTime(toTicks(local), KIND_LOCAL);
    }

    /** The date of an OLE automation date: days since 1899-12-30, the fraction giving the time of day. */
    public static DateTime fromOADate(double value) {
        // Written as a negated test so NaN is rejected too, since any comparison with NaN is
        // false.
        if (!(value > -657435.0 && value < 2958466.0)) {
            throw new IllegalArgumentException("Not a legal OleAut date.");
        }
        // Days become milliseconds rounded half away from zero: 1.5 gives 129,600,000 ms, which is
        // noon of the day after the epoch.
        long millis = (long) (value * 86_400_000.0 + (value >= 0 ? 0.5 : -0.5));
        // Worked case: -1.25 gives -108,000,000 ms; the remainder -21,600,000 doubled is
        // subtracted, leaving -64,800,000 ms, which is 06:00 of the day before the epoch.
        if (millis < 0) {
            // before the epoch the fraction still counts forward from midnight
            millis -= (millis % 86_400_000L) * 2;
        }
        // 10,000 ticks per millisecond, so precision below a millisecond is lost.
        return new DateTime(OA_EPOCH_TICKS + millis * 10_000L, KIND_UNSPECIFIED);
    }

    /** The date {@code span} after {@code date}. */
    public static DateTime op_Addition(DateTime date, Duration span) {
        // Duration keeps whole seconds plus a non-negative nano part, so -1.5 s is -2 s and
        // 500,000,000 ns, giving -20,000,000 + 5,000,000 = -15,000,000 ticks.
        long spanTicks = span.getSeconds() * TICKS_PER_SECOND + span.getNano() / 100;
        // The kind is carried over; a sum outside 0..MAX_TICKS throws IllegalArgumentException.
        return new DateTime(date.ticks + spanTicks, date.kind);
    }

    public static boolean equals(DateTime a, DateTime b) {
        // Two nulls are equal and one null is not; kind is ignored, so UTC and local values with
        // the same ticks are equal.
        if (a == null || b == null) {
            return a == b;
        }
        return a.ticks == b.ticks;
    }

    /**
     * Reads a date written in ISO 8601 form or in the month/day/year form of the invariant
     * culture. The provider is not consulted.
     */
    public static DateTime parse(String text, Object provider) {
        if (text == null) {
            throw new NullPointerException("s");
        }
        // Whitespace at either end is dropped, then the forms are tried in a fixed order and the
        // first that parses wins.
        String s = text.trim();
        try {
            // A string with an explicit offset such as +02:00 is read as an instant and becomes
            // that instant's system-zone local time, with local kind.
            OffsetDateTime odt = OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            LocalDateTime local = LocalDateTime.ofInstant(odt.toInstant(), ZoneId.systemDefault());
            return new DateTime(toTicks(local), KIND_LOCAL);
        } catch (DateTimeParseException e) {
            // try the next form
        }
        // A trailing Z marks universal time: the rest is read in UTC and moved into the system
        // zone.
        if (s.endsWith("Z") || s.endsWith("z")) {
            try {
                LocalDateTime utc = LocalDateTime.parse(s.substring(0, s.length() - 1), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                LocalDateTime local = LocalDateTime.ofInstant(utc.toInstant(ZoneOffset.UTC), ZoneId.systemDefault());
                return new DateTime(toTicks(local), KIND_LOCAL);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        // Brackets make the seconds and fraction parts optional; the 12-hour pattern comes before
        // the 24-hour one so a string ending in PM is read with it, and Locale.US makes the a
        // field read AM and PM.
        String[] patterns = {
            "yyyy-MM-dd'T'HH:mm[:ss][.SSSSSSS][.SSSSSS][.SSS]",
            "yyyy-MM-dd HH:mm[:ss]",
            "M/d/yyyy h:mm[:ss] a",
            "M/d/yyyy H:mm[:ss]",
            "yyyy/M/d H:mm[:ss]",
        };
        for (String pattern : patterns) {
            try {
                // A pattern that cannot be built or does not match is skipped in the same way.
                DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern, Locale.US);
                return new DateTime(toTicks(LocalDateTime.parse(s, f)), KIND_UNSPECIFIED);
            } catch (DateTimeParseException | IllegalArgumentException e) {
                // try the next form
            }
        }
        // Date-only strings are tried last and give midnight of that day.
        String[] datePatterns = {"yyyy-MM-dd", "M/d/yyyy", "yyyy/M/d"};
        for (String pattern : datePatterns) {
            try {
                LocalDate date = LocalDate.parse(s, DateTimeFormatter.ofPattern(pattern, Locale.US));
                return new DateTime(toTicks(date.atStartOfDay()), KIND_UNSPECIFIED);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        // The message holds the text as given, before trimming.
        throw new IllegalArgumentException("String '" + text + "' was not recognized as a valid DateTime.");
    }

    /** This time as a file time: ticks from 1601-01-01 in universal time. */
    public long toFileTime() {
        long utcTicks = ticks;
        // UTC values are already universal; local and unspecified values are both taken as
        // system-zone local time and shifted to UTC.
        if (kind != KIND_UTC) {
            LocalDateTime local = toLocalDateTime(ticks);
            // In a gap of the system zone atZone moves the time forward, and in an overlap it
            // takes the earlier offset.
            Instant instant = local.atZone(ZoneId.systemDefault()).toInstant();
            utcTicks = toTicks(LocalDateTime.ofInstant(instant, ZoneOffset.UTC));
        }
        long fileTime = utcTicks - FILE_TIME_EPOCH_TICKS;
        // A universal time before the file-time epoch would give a negative count, so it throws.
        if (fileTime < 0) {
            throw new IllegalArgumentException("Not a valid Win32 FileTime.");
        }
        return fileTime;
    }

    public long getTicks() {
        return ticks;
    }

    public int getYear() {
        // Year and month come from the stored wall-clock fields, with no zone shift.
        return toLocalDateTime(ticks).getYear();
    }

    public int getMonth() {
        return toLocalDateTime(ticks).getMonthValue();
    }

    public DateTime Clone() {
        // Keeps the kind, which the public ticks constructor would reset to unspecified.
        return new DateTime(ticks, kind);
    }

    /**
     * Writes this time by a standard format (one letter such as d, D, f, F, g, G, M, O, s, t, T,
     * u, Y; empty or null means G) or by a custom pattern of yyyy, MM, MMM, dd, ddd, HH, hh, mm,
     * ss, f..., tt and quoted text, with the names of the invariant culture.
     */
    public String toString(String format, Object provider) {
        // The provider is ignored; names come from the fixed English tables below.
        return formatTime(toLocalDateTime(ticks), format);
    }

    public String toString(String format) {
        return toString(format, null);
    }

    @Override
    public String toString() {
        return toString(null, null);
    }

    @Override
    public int compareTo(DateTime other) {
        // Orders by ticks only, consistent with equals; a null other throws NullPointerException.
        return Long.compare(ticks, other.ticks);
    }

    @Override
    public boolean equals(Object obj) {
        // kind is ignored, matching compareTo and hashCode.
        return obj instanceof DateTime && ((DateTime) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(ticks);
    }

    /**
     * Indexed by DayOfWeek value minus one, since java.time counts Monday as 1.
     */
    private static final String[] DAY_NAMES = {
        "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    private static final String[] MONTH_NAMES = {
        "January", "February", "March", "April", "May", "June", "July", "August", "September",
        "October", "November", "December"};

    private String formatTime(LocalDateTime t, String format) {
        if (format == null || format.isEmpty()) {
            format = "G";
        }
        // A one-letter format is replaced by its expansion and then runs through the same pattern
        // loop; a lone letter outside the list throws.
        if (format.length() == 1) {
            switch (format.charAt(0)) {
                case 'd': format = "MM/dd/yyyy"; break;
                case 'D': format = "dddd, dd MMMM yyyy"; break;
                case 'f': format = "dddd, dd MMMM yyyy HH:mm"; break;
                case 'F': format = "dddd, dd MMMM yyyy HH:mm:ss"; break;
                case 'g': format = "MM/dd/yyyy HH:mm"; break;
                case 'G': format = "MM/dd/yyyy HH:mm:ss"; break;
                case 'm': case 'M': format = "MMMM dd"; break;
                // Seven fraction digits; K then adds Z, the system offset or nothing, depending on
                // kind.
                case 'o': case 'O': format = "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK"; break;
                case 'r': case 'R': format = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'"; break;
                case 's': format = "yyyy'-'MM'-'dd'T'HH':'mm':'ss"; break;
                case 't': format = "HH:mm"; break;
                case 'T': format = "HH:mm:ss"; break;
                case 'u': format = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'"; break;
                case 'U': format = "dddd, dd MMMM yyyy HH:mm:ss"; break;
                case 'y': case 'Y': format = "yyyy MMMM"; break;
                default: throw new IllegalArgumentException("Input string was not in a correct format.");
            }
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int n = format.length();
        // Reads runs of one repeated character, so yyyy is one token of length 4; each case uses
        // the whole run, while quotes, backslash and percent move i themselves and continue.
        while (i < n) {
            char c = format.charAt(i);
            int run = 1;
            while (i + run < n && format.charAt(i + run) == c) {
                run++;
            }
            switch (c) {
                case 'y': {
                    int year = t.getYear();
                    // One or two y give the year mod 100, so 1987 writes 87; longer runs pad the
                    // full year to the run width, so yyyyy of year 987 writes 00987.
                    if (run <= 2) {
                        pad(sb, year % 100, run);
                    } else {
                        pad(sb, year, run);
                    }
                    break;
                }
                case 'M':
                    if (run <= 2) {
                        pad(sb, t.getMonthValue(), run);
                    } else if (run == 3) {
                        // MMM gives the first three letters of the English name, and four or more
                        // M the full name.
                        sb.append(MONTH_NAMES[t.getMonthValue() - 1], 0, 3);
                    } else {
                        sb.append(MONTH_NAMES[t.getMonthValue() - 1]);
                    }
                    break;
                case 'd':
                    if (run <= 2) {
                        pad(sb, t.getDayOfMonth(), run);
                    } else if (run == 3) {
                        // ddd gives the first three letters of the day name, and four or more d
                        // the full name.
                        sb.append(DAY_NAMES[t.getDayOfWeek().getValue() - 1], 0, 3);
                    } else {
                        sb.append(DAY_NAMES[t.getDayOfWeek().getValue() - 1]);
                    }
                    break;
                case 'h': {
                    // Hour 0 shows as 12 and hour 13 as 1; runs longer than two still pad to two
                    // digits.
                    int h = t.getHour() % 12;
                    pad(sb, h == 0 ? 12 : h, Math.min(run, 2));
                    break;
                }
                case 'H':
                    pad(sb, t.getHour(), Math.min(run, 2));
                    break;
                case 'm':
                    pad(sb, t.getMinute(), Math.min(run, 2));
                    break;
                case 's':
                    pad(sb, t.getSecond(), Math.min(run, 2));
                    break;
                case 'f':
                case 'F': {
                    // Nanos divided by 100 give seven tick digits and the run keeps that many from
                    // the left, capped at seven: 123,450,000 ns gives 1234500, and fff writes 123.
                    String digits = String.format("%07d", t.getNano() / 100).substring(0, Math.min(run, 7));
                    // F also drops trailing zeros and, when none remain, the dot just written, so
                    // ss.FFF at a whole second ends with the seconds.
                    if (c == 'F') {
                        int end = digits.length();
                        while (end > 0 && digits.charAt(end - 1) == '0') {
                            end--;
                        }
                        digits = digits.substring(0, end);
                        if (digits.isEmpty() && sb.length() > 0 && sb.charAt(sb.length() - 1) == '.') {
                            sb.setLength(sb.length() - 1);
                        }
                    }
                    sb.append(digits);
                    break;
                }
                case 't': {
                    String ampm = t.getHour() < 12 ? "AM" : "PM";
                    // One t gives A or P; tt or longer gives AM or PM.
                    sb.append(run == 1 ? ampm.substring(0, 1) : ampm);
                    break;
                }
                case 'g':
                    // Any run of g writes the era text once.
                    sb.append("A.D.");
                    break;
                case 'K':
                    // UTC writes Z, local the system offset, and unspecified nothing.
                    if (kind == KIND_UTC) {
                        sb.append('Z');
                    } else if (kind == KIND_LOCAL) {
                        sb.append(offset(t, true));
                    }
                    break;
                case 'z': {
                    // The system offset at the stored wall time: for +05:30, z writes +5, zz
                    // writes +05 and zzz or more writes +05:30.
                    String off = offset(t, true);
                    if (run == 1) {
                        sb.append(off.charAt(0)).append(Integer.parseInt(off.substring(1, 3)));
                    } else if (run == 2) {
                        sb.append(off, 0, 3);
                    } else {
                        sb.append(off);
                    }
                    break;
                }
                case '\'':
                case '"': {
                    // Copies text up to the next matching quote literally; with no match it
                    // throws.
                    int end = format.indexOf(c, i + 1);
                    if (end < 0) {
                        throw new IllegalArgumentException("Cannot find a matching quote character.");
                    }
                    sb.append(format, i + 1, end);
                    i = end + 1;
                    continue;
                }
                case '\\':
                    // Copies the next character literally; a trailing backslash writes nothing.
                    if (i + 1 < n) {
                        sb.append(format.charAt(i + 1));
                    }
                    i += 2;
                    continue;
                case '%':
                    // Skipped so a one-letter custom pattern can be written as %d and still reach
                    // the loop.
                    i += 1;
                    continue;
                default:
                    // Any other character, separators included, is copied as it stands, the whole
                    // run.
                    for (int k = 0; k < run; k++) {
                        sb.append(c);
                    }
                    break;
            }
            i += run;
        }
        return sb.toString();
    }

    private static void pad(StringBuilder sb, int value, int width) {
        String digits = Integer.toString(value);
        // Left-pads with zeros to width; a longer number is written whole, never cut.
        for (int k = digits.length(); k < width; k++) {
            sb.append('0');
        }
        sb.append(digits);
    }

    private static String offset(LocalDateTime t, boolean colon) {
        // In an overlap the rules give the earlier offset for this wall time.
        int seconds = ZoneId.systemDefault().getRules().getOffset(t).getTotalSeconds();
        char sign = seconds < 0 ? '-' : '+';
        seconds = Math.abs(seconds);
        StringBuilder sb = new StringBuilder().append(sign);
        // For -19,800 seconds: sign -, 19,800 / 3,600 = 05 hours, then 19,800 / 60 % 60 = 30
        // minutes, giving -05:30.
        pad(sb, seconds / 3600, 2);
        if (colon) {
            sb.append(':');
        }
        pad(sb, seconds / 60 % 60, 2);
        return sb.toString();
    }

    private static long toTicks(LocalDateTime t) {
        // Reading the fields at offset zero gives seconds from 1970 with no zone; adding
        // UNIX_EPOCH_TICKS moves the origin to year 1, and nanos / 100 drops digits finer than a
        // tick.
        long seconds = t.toEpochSecond(ZoneOffset.UTC);
        return UNIX_EPOCH_TICKS + seconds * TICKS_PER_SECOND + t.getNano() / 100;
    }

    private static LocalDateTime toLocalDateTime(long ticks) {
        long sinceEpoch = ticks - UNIX_EPOCH_TICKS;
        // floorDiv and floorMod keep the nanos non-negative before 1970: sinceEpoch -1 gives
        // seconds -1 and 9,999,999 ticks, which is 999,999,900 ns.
        long seconds = Math.floorDiv(sinceEpoch, TICKS_PER_SECOND);
        int nanos = (int) Math.floorMod(sinceEpoch, TICKS_PER_SECOND) * 100;
        return LocalDateTime.ofEpochSecond(seconds, nanos, ZoneOffset.UTC);
    }
}
