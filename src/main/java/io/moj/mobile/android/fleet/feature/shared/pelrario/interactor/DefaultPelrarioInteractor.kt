/*
 * Fetches a device by id from the repository and wraps the result in Resource2. Any Throwable
 * becomes a Failure, converted by toNetworkException with the injected Gson.
 */
package io.moj.mobile.android.fleet.feature.shared.pelrario.interactor

import com.google.gson.Gson
import app.device.PelrarioDevice
import devicedomain.DeviceInteractor
import filterbase.BaseFilterCallbacks
import app.util3.toNetworkException
import app.state.Resource2

class DefaultPelrarioInteractor(
	private val pelrarioRepository: BaseFilterCallbacks,
	private val gson: Gson
) : DeviceInteractor {

	override suspend fun getPelrarioById(id: String): Resource2<PelrarioDevice> {
		return try {
			Resource2.Success(pelrarioRepository.getPelrarioById(id))
		} catch (ex: Throwable) {
			Resource2.Failure(ex.toNetworkException(gson))
		}
	}
}
