/*
 * Byte output stream exposing its live backing array; only the first size() bytes hold written
 * data.
 */
package imagecache

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    val buffer get() = buf

}
