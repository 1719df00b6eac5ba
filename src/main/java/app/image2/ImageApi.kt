package app.image2

import ak.k_2
import ak.l_2
import ak.o_2
import ak.q_2
import ak.t_2
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import okhttp3.MultipartBody

interface ImageApi {

    /**
     * Multipart POST to "images", pinned to a fixed API version header, sending encrypted as a
     * query value.
     */
    @k_2("x-pelrario-version: 2018-09-01")
    @l_2
    @o_2("images")
    suspend fun uploadImage(
        @q_2 data: MultipartBody.Part,
        @t_2("encrypted") encrypted: Boolean
    ): PlatformImage
}
