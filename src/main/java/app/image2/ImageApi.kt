/*
 * A Retrofit endpoint that posts one multipart image part to "images" with a fixed version header
 * and an encrypted query flag, and returns the stored image.
 */
package app.image2

import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import okhttp3.MultipartBody

interface ImageApi {

    @Headers("x-pelrario-version: 2018-09-01")
    @Multipart
    @POST("images")
    suspend fun uploadImage(
        @Part data: MultipartBody.Part,
        @Query("encrypted") encrypted: Boolean
    ): PlatformImage
}
