package io.moj.mobile.android.fleet.library.appReview.domain.repository

/** Remembers whether the account has made enough trips to be asked for a review. */
interface AccountReadyForReviewStore {
    suspend fun isAccountReadyForReview(): Boolean
    suspend fun setAccountReadyForReview(ready: Boolean)
}
