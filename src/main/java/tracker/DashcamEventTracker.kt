package tracker

/** Records that a driver's dashcam clip was opened from the timeline. */
interface DashcamEventTracker {
    suspend fun track(driverId: String, clipId: String)
}
