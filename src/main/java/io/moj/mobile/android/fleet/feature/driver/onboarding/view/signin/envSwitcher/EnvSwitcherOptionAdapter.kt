/*
 * Renders environment choices as checkable rows in a delegated RecyclerView list, using Android's
 * built-in multiple-choice row for EnvOption items. A tap does not toggle the row; it passes the
 * bound option to the listener, so the checkmark changes only when an option with a new selected
 * value is bound.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import alerts.items.ListItem
import ui.delegate2.AdapterDelegate

class EnvSwitcherOptionAdapter(
    context: Context,
    val listener: OnOptionClickListener
) : AdapterDelegate(context) {

    override fun accepts(
        item: ListItem,
        position: Int
    ): Boolean = item is EnvOption

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: ListItem,
        position: Int
    ) {
        // Both casts rely on accepts having matched the item and on createViewHolder having built
        // the holder.
        val itemHolder = viewHolder as ItemHolder
        val itemData = item as EnvOption
        with(itemHolder) {
            checkedText.text = itemData.text
            checkedText.isChecked = itemData.selected
            // Reset on every bind so a recycled row reports the option it now shows.
            checkedText.setOnClickListener { listener.onOptionClick(itemData) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        return ItemHolder(view)
    }

    interface OnOptionClickListener {
        fun onOptionClick(item: EnvOption)
    }

    override fun getLayoutId(): Int = android.R.layout.simple_list_item_multiple_choice

    data class EnvOption(
        val id: String,
        val text: String,
        val selected: Boolean,
    ) : ListItem {
        override fun toString(): String = "Item(id=$id, text=$text, selected=$selected)"
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The built-in row's root is a CheckedTextView with id text1; requireViewById throws
         * rather than returning null if it is missing.
         */
        val checkedText: CheckedTextView = view.requireViewById(android.R.id.text1)
    }
}
