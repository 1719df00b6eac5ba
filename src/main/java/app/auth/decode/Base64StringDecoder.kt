/*
 * Decodes Base64 text into a UTF-8 string, mapping null input and any decode failure to null.
 */
package app.auth.decode

import android.util.Base64
import io.moj.java.sdk.model.interfaces.Base64Decoder
import java.io.UnsupportedEncodingException

class Base64StringDecoder : Base64Decoder {
    override fun decode(encoded: String?): String? {
        if (encoded == null) return null

        return try {
            // Base64.DEFAULT accepts line breaks and padding.
            String(Base64.decode(encoded, Base64.DEFAULT), charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

    }
}
