// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.utils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/** Timestamp helpers for the ISO-8601 strings the server sends. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Epoch millis of an ISO-8601 timestamp ("2024-05-01T10:00:00Z", with an offset, or without
     * one, read as UTC); null when it is null or cannot be read.
     */
    public static Long parseTimestamp(String timestamp) {
        if (timestamp == null || timestamp.isEmpty()) {
            return null;
        }
        try {
            return Instant.parse(timestamp).toEpochMilli();
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return OffsetDateTime.parse(timestamp).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return LocalDateTime.parse(timestamp).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
