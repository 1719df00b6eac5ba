/*
 * Contract for turning LayoutParams into a StaticLayout; StaticLayoutFactory implements it.
 */
package textlayout

import android.text.StaticLayout

internal interface LayoutBuilder {

  fun build(params: LayoutParams): StaticLayout
}
