/*
 * Saves the time the app review was last shown in a long preference and reads it back. The stored
 * sentinel value is returned as null.
 */
package io.moj.mobile.android.fleet.library.appReview.data.repository

import app.preferences2.LongPreference
import io.moj.mobile.android.fleet.library.appReview.domain.model.LastAppReviewShownDate
import io.moj.mobile.android.fleet.library.appReview.domain.repository.LastAppReviewShownDateRepository

class PreferenceLastAppReviewShownDateRepository(
    private val lastAppReviewPreferenceStore: LongPreference
) : LastAppReviewShownDateRepository {

    override suspend fun get(): LastAppReviewShownDate? {
        // The value is in epoch milliseconds, as written by the interactor's recordAppReviewShown.
        val timestamp = lastAppReviewPreferenceStore.load()

        // -1 marks that no date has been stored yet
        return if (timestamp == -1L) null else LastAppReviewShownDate(timestamp)
    }

    /**
     * Passes the timestamp to the preference's toggle call; later get calls wrap the stored value
     * in a LastAppReviewShownDate.
     */
    override suspend fun saveLastShownDate(lastShownDate: LastAppReviewShownDate) =
        lastAppReviewPreferenceStore.toggle(lastShownDate.timestamp)
}
