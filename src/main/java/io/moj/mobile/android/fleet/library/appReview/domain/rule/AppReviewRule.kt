package io.moj.mobile.android.fleet.library.appReview.domain.rule

/** When the review prompt may be shown: days between two prompts and trips needed first. */
interface AppReviewRule {
    fun getInterval(): Interval
    fun getMinTrips(): Int

    data class Interval(val days: Long)
}

class AppReviewRuleImpl : AppReviewRule {
    override fun getInterval(): AppReviewRule.Interval = AppReviewRule.Interval(INTERVAL_DAYS)
    override fun getMinTrips(): Int = MIN_TRIPS

    private companion object {
        const val INTERVAL_DAYS = 30L
        const val MIN_TRIPS = 10
    }
}
