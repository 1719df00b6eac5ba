/*
 * Carries an image source, its optional MIME type and its DataSource as an ImageResult, with
 * equality over all three fields.
 */
package imageresult

import coil.decode.DataSource
import coil.decode.ImageSource

class SourceResult(
  val source: ImageSource,
  val mimeType: String?,

  /** The [DataSource] that loaded the image. */
  val dataSource: DataSource
) : ImageResult() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is SourceResult &&
      source == other.source &&
      mimeType == other.mimeType &&
      dataSource == other.dataSource
  }

  override fun hashCode(): Int {
    var result = source.hashCode()
    // A null mimeType hashes as 0, consistent with two null types comparing equal.
    result = 31 * result + (mimeType?.hashCode() ?: 0)
    result = 31 * result + dataSource.hashCode()
    return result
  }
}
