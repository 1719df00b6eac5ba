/*
 * Delegate adapter whose only delegate draws TextItem rows and passes selections to the given
 * callback.
 */
package textitem

import android.content.Context
import driver.license.TextItemCallback
import ui.delegate.DelegateAdapter

class TextItemListAdapter(context: Context, listener: TextItemCallback) : DelegateAdapter(context) {

  init {
    addDelegate(TextItemDelegate(context, listener))
  }
}
