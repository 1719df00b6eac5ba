/*
 * Writes a single clip to the repository's DAO through insertClips.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB

internal class TransferEventClipInsert(
    private val repository: DefaultClipsRepository,
) {
    suspend fun insert(clip: ClipDB) {
        repository.dao.insertClips(clip)
    }
}
