/*
 * Streams each LocalDate from a start date up to, but not including, an end date by counting epoch
 * days, and rejects an end before the start.
 */
package j$.time;

import java.time.LocalDate;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public final class DesugarLocalDate {
    public static final LocalDate EPOCH = LocalDate.of(1970, 1, 1);

    public static Stream<LocalDate> datesUntil(LocalDate _this, LocalDate endExclusive) {
        long end = endExclusive.toEpochDay();
        long start = _this.toEpochDay();
        if (end < start) {
            throw new IllegalArgumentException(endExclusive + " < " + _this);
        }
        // Equal dates give an empty stream, and an end one day later gives only the start date.
        return LongStream.range(start, end).mapToObj(LocalDate::ofEpochDay);
    }
}
