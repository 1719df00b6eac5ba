/*
 * List adapter that shows only vehicle color swatches, reporting picks to the listener.
 */
package nav

import android.content.Context
import ui.delegate.DelegateAdapter

class ColorPickerView (context: Context, listener: ColorSelectedListener) : DelegateAdapter(context) {
  init {
    addDelegate(ColorAdapter(context, listener))
  }
}
