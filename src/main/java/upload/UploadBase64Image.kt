/*
 * Gson request body holding an image format and its bytes as text.
 */
package upload

import com.google.gson.annotations.SerializedName

data class UploadBase64Image(
    @SerializedName("imageFormat")  val imageFormat : String,
    @SerializedName("imageBytes")  val imageBytes : String
)
