/*
 * Retrofit endpoints for archives: a multipart POST that returns a PlatformImage, and a DELETE by
 * path id, both sending the same version header.
 */
package archive

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

import okhttp3.MultipartBody

import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ArchivesApi {
    @POST("archives")
    @Multipart
    @Headers("x-pelrario-version: 2018-09-01")
    suspend fun upload(@Part data: MultipartBody.Part, @Query("encrypted") encrypted: Boolean): PlatformImage

    @DELETE("archives/{id}")
    @Headers("x-pelrario-version: 2018-09-01")
    suspend fun delete(@Path("id") id: String)
}
