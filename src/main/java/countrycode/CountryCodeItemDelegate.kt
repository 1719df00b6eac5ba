/*
 * Draws ordinary country rows after the first position, showing name and dial code, and forwards a
 * tap to the selection listener with the row's region ISO code and dial code. It splits the rows
 * with the two header delegates: this one takes items past position 0 whose isHeaderLetter is
 * false, so each ItemCountryCode at position 0 or later lands in exactly one of the three.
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

class CountryCodeItemDelegate(context: Context,
                              private val countryCodeSelectedListener: CountryCodeSelectedListener) : AdapterDelegate(context) {

  override fun accepts(item: ListItem, position: Int): Boolean {
    return item is ItemCountryCode && position > 0 && !item.isHeaderLetter
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    val viewHolder = holder as CountryCodeItemViewHolder
    val countryCodeItem = item as ItemCountryCode
    viewHolder.countryNameView.text = countryCodeItem.countryName
    viewHolder.phoneCodeView.text = countryCodeItem.countryPhoneCode
    // The click listener is replaced on every bind, so a recycled view reports the item it now
    // shows, not an earlier one.
    viewHolder.itemView.setOnClickListener {
      countryCodeSelectedListener.onCountryCodeSelected(countryCodeItem.regionISOCode, countryCodeItem.countryPhoneCode)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.item_country_code
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
      CountryCodeItemViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

  class CountryCodeItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val countryNameView: TextView = itemView.requireViewById(R.id.text_country_name)
    val phoneCodeView: TextView = itemView.requireViewById(R.id.text_country_phone_code)
  }
}
