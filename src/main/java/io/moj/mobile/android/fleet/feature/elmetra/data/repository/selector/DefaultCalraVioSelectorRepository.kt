/*
 * Uploads a photo of one tire and returns the resulting status as a domain entity. The image path
 * is wrapped as a multipart part with a random name and sent with the fleet, vehicle and location
 * wire string. The injected TireStatusMapper converts the API's answer.
 */
package io.moj.mobile.android.fleet.feature.elmetra.data.repository.selector

import tirescanrepository.CalraVioSelectorRepository

import app.tire.TireStatusMapper

import fleet.tire.model.TireImageEntity
import fleet.tire.model.CalraVioStatusEntity
import fleet.tire.model.VehicleEntity

import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireLocationModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import tirescanremote.CalraVioApi

internal class DefaultCalraVioSelectorRepository(
    private val mapper: TireStatusMapper,
    private val api: CalraVioApi
) : CalraVioSelectorRepository {

    override suspend fun uploadTire(
        vehicle: VehicleEntity,
        tireLocation: TireLocationEntity,
        tireImage: TireImageEntity
    ): CalraVioStatusEntity {
        // A random UUID with no extension names the part, so the local file name is not sent.
        val fileName = UUID.randomUUID().toString()
        val file = File(tireImage.imagePath)
        // The media type is always image/jpeg, whatever the file holds. OkHttp reads the file only
        // when the body is written, so the file must still exist when the request goes out.
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())

        val body = MultipartBody.Part.createFormData("image", fileName, requestFile)

        val status = api.uploadTire(
            fleetId = vehicle.fleetId,
            vehicleId = vehicle.vehicleId,
            tireLocation = TireLocationModel.fromEntity(tireLocation).type,
            images = body
        )
        return mapper.toEntity(status)
    }

}
