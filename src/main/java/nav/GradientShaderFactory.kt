/*
 * Supplies the faint top-to-bottom gradient shader for the swatch overlay, rebuilt on each resize.
 */
package nav

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

class GradientShaderFactory : ShapeDrawable.ShaderFactory() {
  override fun resize(width: Int, height: Int): Shader {
    // The line runs down the horizontal center; for a 100×80 swatch it goes from (50,0) to
    // (50,80), with stops at y 0, 36.8, 43.2 and 80.
    return LinearGradient(
      width.toFloat() / 2,
      0F,
      width.toFloat() / 2,
      height.toFloat(),
      intArrayOf(
        0x0ADCDCDC,
        0x0FF7F7DC,
        0x0A000000,
        0x00000000,
      ),
      floatArrayOf(
        0F,
        0.46F,
        0.54F,
        1F
      ),
      Shader.TileMode.REPEAT
    )
  }
}
