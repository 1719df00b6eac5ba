package io.moj.mobile.android.fleet.data.remote.images

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import imagemodel.PrimaryImage
import io.moj.java.sdk.model.response.ListResponse
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.util3.simpleClassName

/**
 * For requests whose path matches [requestPathFilterRegex], replaces the JSON list of base64 images
 * with the decoded first image as a JPEG body, or answers 404 when there is no image.
 */
class ImageDispatcherInterceptor(
    private val requestPathFilterRegex: Regex,
    private val gson: Gson,
) : Interceptor {

    /**
     * Type token keeps the generic ListResponse<PrimaryImage> shape, which a plain class literal
     * would erase.
     */
    private val serializeType = object : TypeToken<ListResponse<PrimaryImage>>() {}.type

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // The network call always happens; only matching, successful responses are rewritten,
        // everything else passes through unchanged.
        if (!requestPathFilterRegex.matches(request.url.encodedPath) || !response.isSuccessful) return response

        val images =
            try {
                // Reading the stream consumes the body, so every later path must build a new body
                // or status rather than reuse it.
                val reader = response.body!!.charStream()
                gson.fromJson<ListResponse<PrimaryImage>>(reader, serializeType).data
            } catch (e: Exception) {
                AppLogger.error(simpleClassName(), "Exception while deserialization", e)
                // Malformed JSON is treated like an empty list and becomes a 404; any other
                // failure propagates to the caller.
                if (e is JsonIOException || e is JsonSyntaxException) {
                    emptyList<PrimaryImage>()
                } else {
                    throw e
                }

            }

        return try {
            // Only the first image is used; a missing, null or blank first image yields 404 with
            // the original headers.
            if (images.isEmpty() || images[0].imageBase64.isNullOrBlank()) {
                response.newBuilder().code(404).build()
            } else {
                // Drop a data URI prefix such as "data:image/jpeg;base64," if present
                val encodedImage =
                    images[0].imageBase64!!.substring(images[0].imageBase64!!.indexOf(",") + 1)
                // Base64.decode throws IllegalArgumentException on bad input, which the catch
                // below turns into a 404 with an empty body.
                val decodedImage: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
                val mediaType = "image/jpeg".toMediaTypeOrNull()
                response.newBuilder()
                    .body(decodedImage.toResponseBody(mediaType))
                    .build()
            }
        } catch (e: Exception) {
            AppLogger.error(simpleClassName(), "Exception while decoding and creating response", e)
            if(e is IllegalArgumentException){
                return response.newBuilder().code(404).body(ByteArray(0).toResponseBody()).build()
            }else {
                throw e
            }

        }
    }
}
