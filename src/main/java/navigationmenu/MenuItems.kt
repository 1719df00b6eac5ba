package navigationmenu

import android.view.Menu
import menu.item.MenuItem2

/**
 * Replaces the items of a bottom navigation menu with [items] (id, order, title, icon), checking
 * the item whose id is [selectedItemId] when it is among them.
 */
fun updateMenuItems(menu: Menu, items: List<MenuItem2>, selectedItemId: Int?) {
    menu.clear()
    items.forEach { item ->
        menu.add(Menu.NONE, item.itemId, item.order, item.titleRes).setIcon(item.icon)
    }
    selectedItemId?.let { menu.findItem(it)?.isChecked = true }
}
