/*
 * A text entry for the list dialog; its data string is what a tap returns.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model

import android.os.Parcelable
import alerts.items.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextItem(
    val data: String,
    val selected: Boolean = false
) : ListItem, Parcelable
