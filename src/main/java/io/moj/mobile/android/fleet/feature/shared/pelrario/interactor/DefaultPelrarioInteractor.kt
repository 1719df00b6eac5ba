package io.moj.mobile.android.fleet.feature.shared.pelrario.interactor

import W8.i_2
import devicedata.DeviceRepository
import devicedomain.DeviceInteractor
import devicemodel.Device
import networkerror.toNetworkException
import resource.Resource

class DefaultPelrarioInteractor(
	private val pelrarioRepository: DeviceRepository,
	private val gson: i_2
) : DeviceInteractor {

	override suspend fun getPelrarioById(id: String): Resource<Device> {
		// Any Throwable, not just network errors, is turned into a Failure, so callers never see
		// an exception from this call.
		return try {
			Resource.Success(pelrarioRepository.getDeviceById(id))
		} catch (ex: Throwable) {
			Resource.Failure(ex.toNetworkException(gson))
		}
	}
}
