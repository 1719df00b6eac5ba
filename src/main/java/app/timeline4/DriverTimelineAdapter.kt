/*
 * Builds the driver timeline adapter. The base constructor registers its shared delegates first,
 * and this class's init then adds a TripAdapter configured with the trip action listener and the
 * driver bootstrap options. Header, text item, spacer, progress and retry delegates follow it, and
 * the retry delegate uses the same listener that was passed to the base.
 */
package app.timeline4

import android.content.Context
import app.timeline2.ProgressAdapter
import app.timeline2.RetryAdapter
import app.timeline2.SpacerAdapter
import app.timeline2.TextItemAdapter
import app.timeline2.TripAdapter
import header.HeaderAdapter
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions

class DriverTimelineAdapter(
    context: Context,
    clickListener: TripAdapter.TripActionListener,
    retryListener: RetryAdapter.RetryListener,
    bootstrapOptions: TimelineBootstrapOptions.Driverable
) : BaseTimelineAdapter(context, retryListener) {
	init {
		// == Displayable: Driver
		addDelegate(TripAdapter(context, clickListener, bootstrapOptions))
        addDelegate(HeaderAdapter(context))
        addDelegate(TextItemAdapter(context))
        addDelegate(SpacerAdapter(context))
        addDelegate(ProgressAdapter(context))
        addDelegate(RetryAdapter(context, retryListener))
	}
}
