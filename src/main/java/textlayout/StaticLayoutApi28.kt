/*
 * Forwards the fallback line spacing flag for a StaticLayout.Builder to StaticLayoutBuilderCompat;
 * RequiresApi limits callers to API 28, and StaticLayoutFactory checks SDK_INT first.
 */
package textlayout

import android.os.Build
import android.text.StaticLayout
import androidx.annotation.RequiresApi
import textcompat.StaticLayoutBuilderCompat

internal object StaticLayoutApi28 {

  @JvmStatic
  @RequiresApi(Build.VERSION_CODES.P)
  fun setUseLineSpacingFromFallbacks(
    layoutBuilder: StaticLayout.Builder,
    useLineSpacingFromFallbacks: Boolean
  ) {
    StaticLayoutBuilderCompat.setUseLineSpacingFromFallbacks(layoutBuilder, useLineSpacingFromFallbacks)
  }
}
