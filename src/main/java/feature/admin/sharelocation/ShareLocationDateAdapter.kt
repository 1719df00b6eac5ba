/*
 * Renders ShareLocationDateVO items as single text rows in an ArrayAdapter. getView and
 * getDropDownView both go through bindView and differ only in the isDropDown flag. The collapsed
 * view gets a button background and a trailing forward arrow, while dropdown rows get no
 * background. A recycled convertView is reused; otherwise the row layout is inflated without a
 * parent.
 */
package feature.admin.sharelocation

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.moj.mobile.android.fleet.R

class ShareLocationDateAdapter(context: Context, dataArray: List<ShareLocationDateVO>) :
    ArrayAdapter<ShareLocationDateVO>(context, R.layout.item_share_location_date, dataArray) {

    @SuppressLint("InflateParams")
    fun bindView(position: Int, convertView: View?, isDropDown: Boolean): View {
        val item = getItem(position)
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_share_location_date, null)

        val textView = view.findViewById<TextView>(R.id.text)!!
        // Set on every bind, including to null, so a recycled view does not keep the other mode's
        // background.
        textView.background = if (isDropDown) null else ContextCompat.getDrawable(context, R.drawable.cab673_mediaset_sharealarmitem_button)
        // Trailing icon by case: the collapsed view at any position gets the arrow, dropdown
        // position 0 gets the checkmark, and dropdown position 2 gets 0, meaning no drawable.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (!isDropDown) R.drawable.campaigns_noun_forward_note_5x8
            else if (position == 0 && isDropDown) R.drawable.ic_checkmark_black_24dp
            else 0,
            0
        )
        textView.text = item?.dateTitle
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, true)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, false)
    }
}
