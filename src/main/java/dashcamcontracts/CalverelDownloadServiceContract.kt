package dashcamcontracts

/**
 * Asks the dashcam to upload one recorded event clip to the cloud; the transfer state is kept per
 * event id by the implementation.
 */
interface CalverelDownloadServiceContract {
    fun requestClipTransfer(fleetId: String, eventId: String)
}
