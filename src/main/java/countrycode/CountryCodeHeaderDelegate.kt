/*
 * Renders the first row of the country code list with its name and dial code, and reports a tap on
 * it to the selection listener. The delegate claims an ItemCountryCode only at position 0, so
 * whatever item sits first, even one flagged isHeaderLetter, is drawn with this layout.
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

class CountryCodeHeaderDelegate(context: Context, private val countryCodeSelectedListener: CountryCodeSelectedListener) : AdapterDelegate(context) {

  override fun getLayoutId(): Int {
    return R.layout.item_country_code_header
  }

  /**
   * The other two country code delegates both require a position above 0, so no item matches two
   * of them.
   */
  override fun accepts(item: ListItem, position: Int): Boolean {
    return item is ItemCountryCode && position == 0
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    val holder = holder as CountryCodeHeaderViewHolder
    val item = item as ItemCountryCode
    holder.countryNameView.text = item.countryName
    holder.phoneCodeView.text = item.countryPhoneCode
    // The listener receives the region ISO code first and the dial code second.
    holder.itemView.setOnClickListener {
      countryCodeSelectedListener.onCountryCodeSelected(item.regionISOCode, item.countryPhoneCode)
    }
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    CountryCodeHeaderViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

  class CountryCodeHeaderViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val countryNameView: TextView = itemView.requireViewById(R.id.text_country_name)
    val phoneCodeView: TextView = itemView.requireViewById(R.id.text_country_phone_code)
  }
}
