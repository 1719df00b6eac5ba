package countrycode

import android.view.View
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText

/**
 * Separate listener that instructs CountryCodeSelectedEditText to handle onFocus states.
 * Mode 0 only applies the focus state; any other mode also notifies the edit text's focus listener.
 */
class CountryCodeFocusListener(private val editText: CountryCodeSelectedEditText,
                               private val dialCodeHint: Int,
                               private val maxNumberLength: Int,
                               private val mode: Int) : View.OnFocusChangeListener {

  /**
   * Both branches apply the focus state; only the non-zero mode also forwards to the edit text's
   * listener.
   */
  override fun onFocusChange(view: View, focused: Boolean) {
    when (mode) {
      0 -> CountryCodeSelectedEditText.applyFocusState(editText, focused, dialCodeHint, maxNumberLength)
      else -> {
        CountryCodeSelectedEditText.applyFocusState(editText, focused, dialCodeHint, maxNumberLength)

        // Pass-through to any user configured OnFocusListener.
        editText.focusChangedListener?.onFocusChanged(focused)
      }
    }
  }
}
