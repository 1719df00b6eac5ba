/*
 * Draws the letter rows that divide the country code list into groups, taking any ItemCountryCode
 * flagged isHeaderLetter past position 0. No click listener is set, so tapping these rows selects
 * no code.
 */
package countrycode

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import ui.delegate2.AdapterDelegate

class CountryCodeHeaderLetterDelegate(context: Context) : AdapterDelegate(context) {
  override fun getLayoutId(): Int {
    return R.layout.item_country_code_group_header
  }

  override fun accepts(item: ListItem, position: Int): Boolean {
    return item is ItemCountryCode && position > 0 && item.isHeaderLetter
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    val holder = holder as CountryCodeHeaderLetterViewHolder
    val listItem = item as ItemCountryCode
    // Letter rows carry their group letter in the countryName field, which is shown in the
    // text_country_name view.
    holder.letterView.text = listItem.countryName
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    CountryCodeHeaderLetterViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

  class CountryCodeHeaderLetterViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val letterView: TextView = itemView.requireViewById(R.id.text_country_name)
  }
}
