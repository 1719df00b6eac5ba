/*
 * Shows each environment row as a single-choice checked line whose check mark comes only from the
 * item's selected flag at bind time. A click does not change the row here; it passes the item to
 * the listener and waits for a new list to re-bind the row. This delegate takes only Item entries,
 * so other row types in the same list go to other delegates.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import ui.delegate2.AdapterDelegate
import alerts.items.ListItem

class EnvSwitcherAdapter(context: Context, val listener: OnEnvSelectedListener) : AdapterDelegate(context) {
    override fun getLayoutId(): Int = android.R.layout.simple_list_item_single_choice

    override fun accepts(item: ListItem, position: Int) = item is Item

    override fun bindViewHolder(vh: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        vh as CheckedItemViewHolder
        val envItem = item as Item
        with(vh.checkedTextView) {
            text = envItem.text
            isChecked = envItem.selected
            // The listener is set on every bind, so a recycled view always reports the item it is
            // currently showing.
            setOnClickListener {
                listener.onEnvSelected(envItem)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CheckedItemViewHolder(
            LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false),
        )

    class CheckedItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkedTextView: CheckedTextView = view.requireViewById(android.R.id.text1)
    }

    /**
     * Selected is a snapshot, so a change in selection means building a new Item, not mutating
     * this one.
     */
    data class Item(val id: String, val text: String, val selected: Boolean) : ListItem

    interface OnEnvSelectedListener {
        fun onEnvSelected(item: Item)
    }
}
