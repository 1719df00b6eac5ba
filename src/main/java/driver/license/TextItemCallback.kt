/*
 * Declares the callback that reports which TextItem was selected.
 */
package driver.license

import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem

interface TextItemCallback {
    fun onItemSelected(driverLicenseType: TextItem)
}
