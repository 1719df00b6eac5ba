/*
 * Carries a loaded drawable, a sampled flag and its DataSource as an ImageResult, with equality
 * over all three fields.
 */
package imageresult

import android.graphics.drawable.Drawable
import coil.decode.DataSource

class DrawableResult(
  val drawable: Drawable,
  val isSampled: Boolean,

  /** The [DataSource] that loaded the image. */
  val dataSource: DataSource
) : ImageResult() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is DrawableResult &&
      drawable == other.drawable &&
      isSampled == other.isSampled &&
      dataSource == other.dataSource
  }

  /**
   * Mixes the same three fields with multiplier 31, so equal results hash alike.
   */
  override fun hashCode(): Int {
    var result = drawable.hashCode()
    result = 31 * result + isSampled.hashCode()
    result = 31 * result + dataSource.hashCode()
    return result
  }
}
