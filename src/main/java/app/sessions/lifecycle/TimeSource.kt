/*
 * Declares one source of the current time, in microseconds.
 */
package app.sessions.lifecycle

interface TimeSource {
    fun currentTimeMicros(): Long
}
