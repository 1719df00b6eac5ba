/*
 * Forwards a justification mode for a StaticLayout.Builder to NotificationCompatHelper;
 * RequiresApi limits callers to API 26, and StaticLayoutFactory checks SDK_INT first.
 */
package textlayout

import android.os.Build
import android.text.StaticLayout
import androidx.annotation.RequiresApi
import notifications.NotificationCompatHelper

internal object StaticLayoutApi26 {

  @JvmStatic
  @RequiresApi(Build.VERSION_CODES.O)
  fun setJustificationMode(
    layoutBuilder: StaticLayout.Builder,
    justificationMode: Int
  ) {
    NotificationCompatHelper.setJustificationModeCompat(layoutBuilder, justificationMode)
  }
}
