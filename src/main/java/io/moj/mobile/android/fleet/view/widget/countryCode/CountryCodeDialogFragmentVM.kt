/*
 * Builds the country-code list for the picker dialog once and publishes it through a
 * coroutine-backed LiveData. Each available locale with a non-blank, not-yet-seen display country
 * and a nonzero calling code adds a name and a ("+code", region) pair. The names are sorted, and a
 * letter header is inserted before each new first letter. A US default entry is then put at the
 * top.
 */
package io.moj.mobile.android.fleet.view.widget.countryCode

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import phone.PhoneNumberFormatter
import countrycode.ItemCountryCode
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.util.livedata.CoroutineLiveData
import kotlinx.coroutines.withContext
import java.util.Locale

class CountryCodeDialogFragmentVM(coroutineContextProviderInterface: CoroutineContextProvider) :
    BaseViewModel(coroutineContextProviderInterface) {

    val countryList = CoroutineLiveData<List<ItemCountryCode>>(viewModelScope) { liveData ->
        if (liveData.value == null) {
            withContext(mainContext) {
                val availableLocales = Locale.getAvailableLocales()

                val countryNames = arrayListOf<String>()
                val groupedListItems = arrayListOf<ItemCountryCode>()
                val groupedPairItems = hashMapOf<String, Pair<String, String>>()

                availableLocales.forEach {
                    val countryName = it.displayCountry
                    // Many locales share one display country, so names are deduplicated and the
                    // first matching locale supplies the region.
                    if (countryName.trim().isNotEmpty() && !countryNames.contains(countryName)) {
                        // A calling code of 0 is treated as no code, and that locale adds nothing.
                        PhoneNumberFormatter.getCountryCodeForRegion(it.country).takeIf { countryCode -> countryCode != 0 }?.let { countryCode ->
                            countryNames.add(countryName)
                            groupedPairItems[countryName] = "+$countryCode" to it.country
                        }
                    }
                }

                // sort list
                countryNames.sort()

                // The sort above uses plain String order by char code, so an initial such as "Å"
                // comes after "Z". The space start lets the first name open a section. For
                // example, Canada, Chile and Denmark become header C, Canada, Chile, header D,
                // Denmark.
                var previousLetter = ' '
                for (countryName in countryNames) {
                    val firstLetter = countryName[0]
                    if (previousLetter != firstLetter) {
                        previousLetter = firstLetter
                        // Header rows carry only the letter, with empty code and region and the
                        // flag set to true.
                        groupedListItems.add(ItemCountryCode(firstLetter.toString(), "", "", true))
                    }
                    // Each sorted name was added together with its map entry, so this lookup finds
                    // the pair.
                    groupedPairItems[countryName]?.let { item ->
                        groupedListItems.add(ItemCountryCode(countryName, item.first, item.second, false))
                    }
                }

                run {
                    val defaultCode = Locale.US
                    val defaultCountryString =
                        "${defaultCode.displayCountry} ${appContext.getString(R.string.country_code_default)}"
                    // Index 0 puts the default above the first header. The US entry also stays in
                    // its sorted place, so it appears twice.
                    groupedListItems.add(
                        0,
                        ItemCountryCode(defaultCountryString, "+${PhoneNumberFormatter.getCountryCodeForRegion(defaultCode.country)}", defaultCode.country, false)
                    )
                }

                groupedListItems
            }.also { liveData.value = it }
        }
    }
}
