package io.moj.mobile.android.fleet.feature.elmetra.domain.interactor.selector

import tirescanrepository.CalraVioFirstScanRepository
import app.dalvibex.ElmeTraGate

/**
 * Default implementation of [CalraVioFirstScanInteractor].
 *
 * This interactor answers the question:
 *   "Is this the user's first tire scan?"
 *
 * Behavior:
 * - If the repository reports a first scan, it is marked via
 *   [CalraVioFirstScanRepository.markFirstScan] and `true` is returned.
 * - Otherwise returns `false` immediately.
 *
 * @property repository Domain-layer repository that reads/writes first-scan flag state.
 */
class DefaultCalraVioFirstScanInteractor(
    private val repository: CalraVioFirstScanRepository
) : ElmeTraGate {

    /**
     * Returns `true` if this is the first scan,
     * and marks it in the repository.
     */
    override suspend fun isReady(): Boolean {
        // Read the flag once and return that value, so the answer reflects the state before
        // marking.
        val first = repository.isFirstScan()

        // Marking only on true means later calls return false once the repository stores the mark.
        if (first) {
            repository.markFirstScan()
        }

        return first
    }
}
