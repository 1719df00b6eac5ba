/*
 * Both methods go through the one injected boolean preference: the check loads it, and the setter
 * passes it the new value.
 */
package io.moj.mobile.android.fleet.library.appReview.data.store

import app.util.coroutines.SuspendAction
import io.moj.mobile.android.fleet.library.appReview.domain.repository.AccountReadyForReviewStore

/** Keeps the account-ready flag in a boolean preference. */
class AccountReadyForReviewStoreImpl(
    private val preference: SuspendAction<Boolean>
) : AccountReadyForReviewStore {
    override suspend fun isAccountReadyForReview(): Boolean = preference.load()
    override suspend fun setAccountReadyForReview(ready: Boolean) = preference.toggle(ready)
}
