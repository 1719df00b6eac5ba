/*
 * Gives wall-clock microseconds as milliseconds times 1000, so precision stays at milliseconds.
 */
package app.sessions.lifecycle

object SystemTimeSource : TimeSource {
    override fun currentTimeMicros(): Long = System.currentTimeMillis() * 1000L
}
