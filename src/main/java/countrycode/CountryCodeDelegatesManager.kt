/*
 * Country code list adapter built from three delegates: first-row header, letter group headers,
 * and ordinary selectable country rows.
 */
package countrycode

import android.content.Context
import ui.delegate.DelegateAdapter

class CountryCodeDelegatesManager(context: Context, listener: CountryCodeSelectedListener) :
    DelegateAdapter(context) {

  init {
    addDelegate(CountryCodeItemDelegate(context, listener))
    addDelegate(CountryCodeHeaderDelegate(context, listener))
    addDelegate(CountryCodeHeaderLetterDelegate(context))
  }
}
