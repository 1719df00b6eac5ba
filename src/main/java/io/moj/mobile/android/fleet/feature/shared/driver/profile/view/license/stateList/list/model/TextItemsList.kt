/*
 * Wraps the TextItem list so it can be passed as one Parcelable argument.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextItemsList(
    val items: List<TextItem>
) : Parcelable
