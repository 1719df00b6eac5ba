/*
 * Meets the sync archive contract by deleting an attachment through ArchiveRepository.
 */
package app.sync2

import archive.ArchiveRepository

class ArchiveSyncUseCase(
    private val archivesRepository: ArchiveRepository
) : sync.ArchiveSyncUseCase{
    override suspend fun deleteAttachment(id: String) {
        archivesRepository.delete(id)
    }
}
