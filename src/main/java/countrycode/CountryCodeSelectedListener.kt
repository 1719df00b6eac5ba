/*
 * Receives a tapped country row's region ISO code and dial code.
 */
package countrycode

interface CountryCodeSelectedListener {
  fun onCountryCodeSelected(countryCode: String, phoneCode: String)
}
