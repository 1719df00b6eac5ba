package sync

/** Removes archived attachments (receipt photos and files) on the server. */
interface ArchiveSyncUseCase {
    suspend fun deleteAttachment(id: String)
}
