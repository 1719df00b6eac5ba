/*
 * Builds the selection timeline adapter. After the base registers its shared delegates, this
 * class's init adds a TripTimelineAdapter that reports selection clicks to the given listener.
 * Header, text item, spacer, progress and retry delegates follow it, and the retry delegate reuses
 * the base's retry listener.
 */
package app.timeline4

import header.HeaderAdapter
import android.content.Context
import app.timeline2.ProgressAdapter
import app.timeline2.RetryAdapter
import app.timeline2.SpacerAdapter
import app.timeline2.TextItemAdapter
import app.trips.TripTimelineAdapter

class SelectTimelineAdapter(
    context: Context,
    onSelectClickListener: TripTimelineAdapter.TripActionListener,
    retryListener: RetryAdapter.RetryListener
) : BaseTimelineAdapter(context, retryListener) {
	init {
		// == Selectable
		addDelegate(TripTimelineAdapter(context, onSelectClickListener))
        addDelegate(HeaderAdapter(context))
        addDelegate(TextItemAdapter(context))
        addDelegate(SpacerAdapter(context))
        addDelegate(ProgressAdapter(context))
        addDelegate(RetryAdapter(context, retryListener))
	}
}
