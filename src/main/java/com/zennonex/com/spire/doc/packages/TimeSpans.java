package com.zennonex.com.spire.doc.packages;

import java.time.Duration;

/** Builds time spans. */
public final class TimeSpans {

    private TimeSpans() {
    }

    /** A span of the given number of days, fractions kept to the millisecond. */
    public static Duration fromDays(double days) {
        // Rounded to the nearest millisecond; for example, 1.5 days gives 129600000 ms.
        return Duration.ofMillis(Math.round(days * 86400000d));
    }
}
