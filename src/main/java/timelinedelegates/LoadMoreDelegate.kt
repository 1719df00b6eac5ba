package timelinedelegates

import app.timeline2.RetryAdapter

object LoadMoreDelegate {
    /** What the timeline screen does when the list asks for more days. */
    interface TimelineActions : RetryAdapter.RetryListener
}
