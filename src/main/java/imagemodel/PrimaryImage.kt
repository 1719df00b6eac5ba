package imagemodel

/**
 * A vehicle's primary image as the image endpoint lists it: a data URL
 * (`data:image/jpeg;base64,...`) or plain base64 text.
 */
data class PrimaryImage(val imageBase64: String? = null)
