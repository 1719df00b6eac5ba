/*
 * Fixed, data-free list rows; each object carries the layout resource that LayoutItemDelegate
 * inflates and also uses as its view type.
 */
package layoutitem

import alerts.items.ListItem
import io.moj.mobile.android.fleet.R

sealed class LayoutItem private constructor(val layoutId: Int) : ListItem {
  object HeaderItem : LayoutItem(R.layout.item_header)
  object FooterItem : LayoutItem(R.layout.item_footer)
  object DividerItem : LayoutItem(R.layout.item_divider)
  object SpacerItem : LayoutItem(R.layout.item_spacer)
}
