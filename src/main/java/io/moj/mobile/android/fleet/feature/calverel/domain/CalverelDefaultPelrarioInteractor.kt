/*
 * Turns a repository lookup of one device by id into a Resource2 result, so callers get Success or
 * Failure instead of an exception.
 */
package io.moj.mobile.android.fleet.feature.calverel.domain

import com.google.gson.Gson
import calverel.clips.CalverelStatusApi
import app.device.PelrarioDevice
import filterbase.BaseFilterCallbacks
import app.util3.toNetworkException
import app.state.Resource2

class CalverelDefaultPelrarioInteractor(
    private val pelrarioRepository: BaseFilterCallbacks,
    private val gson: Gson,
) : CalverelStatusApi {
    override suspend fun getCalverelStatus(pelrarioId: String): Resource2<PelrarioDevice?> =
        try {
            Resource2.Success(pelrarioRepository.getPelrarioById(pelrarioId))
        } catch (throwable: Throwable) {
            // Any Throwable, not only I/O errors, is converted through Gson into a network
            // exception.
            Resource2.Failure(throwable.toNetworkException(gson))
        }
}
