/*
 * Sets up a DelegateAdapter with the delegates that timeline lists share: header, text item,
 * spacer, progress and retry. The retry delegate is wired to the caller's retry listener, and
 * subclasses add their own delegates in their init blocks.
 */
package app.timeline4

import header.HeaderAdapter
import android.content.Context
import app.timeline2.ProgressAdapter
import app.timeline2.RetryAdapter
import app.timeline2.SpacerAdapter
import app.timeline2.TextItemAdapter
import ui.delegate.DelegateAdapter

abstract class BaseTimelineAdapter(
    context: Context,
    retryListener: RetryAdapter.RetryListener
) : DelegateAdapter(context) {
    /**
     * Runs while the superclass is being constructed, before any subclass init block, so these
     * five delegates are registered ahead of any subclass delegates.
     */
    init {
        addDelegate(HeaderAdapter(context))
        addDelegate(TextItemAdapter(context))
        addDelegate(SpacerAdapter(context))
        addDelegate(ProgressAdapter(context))
        addDelegate(RetryAdapter(context, retryListener))
    }
}
