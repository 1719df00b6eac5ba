package app.sync2

import archive.ArchiveRepository

/**
 * Implements sync.ArchiveSyncUseCase by routing every sync request to the archive repository.
 */
class ArchiveSyncUseCase(
    private val archivesRepository: ArchiveRepository
) : sync.ArchiveSyncUseCase{
    override suspend fun syncArchive(id: String) {
        // Syncing an archive removes the stored archive with this id.
        archivesRepository.delete(id)
    }
}
