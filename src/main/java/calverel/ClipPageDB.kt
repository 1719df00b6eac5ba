package calverel

/**
 * A page record for one fleet and vehicle. fromTimestamp and fetchedItems are stored as integer
 * columns of calverel_clips_page.
 */
data class ClipPageDB(
    val fleetId: String,
    // Optional; defaults to the empty UUID.
    val fleetedVehicleId: String = "00000000-0000-0000-0000-000000000000",
    val fromTimestamp: Long,
    val fetchedItems: Int,
) {
    /**
     * Returns a changed copy; this instance keeps its old count.
     */
    fun withFetchedItems(fetchedItems: Int): ClipPageDB {
        return this.copy(fetchedItems = fetchedItems)
    }
}
