/*
 * Finds the Layout.Alignment entries named ALIGN_LEFT and ALIGN_RIGHT by scanning all values once
 * at object init.
 */
package textlayout

import android.text.Layout.Alignment

internal object AlignmentHolder {

  val leftAlignment: Alignment
  val rightAlignment: Alignment

  init {
    var tempLeft: Alignment = Alignment.ALIGN_NORMAL
    var tempRight: Alignment = Alignment.ALIGN_NORMAL

    // A name that is not found leaves its field at ALIGN_NORMAL.
    Alignment.values().forEach {
      when (it.name) {
        "ALIGN_LEFT" -> {
          tempLeft = it
        }
        "ALIGN_RIGHT" -> {
          tempRight = it
        }
        else ->
          Unit
      }
    }

    leftAlignment = tempLeft
    rightAlignment = tempRight
  }
}
