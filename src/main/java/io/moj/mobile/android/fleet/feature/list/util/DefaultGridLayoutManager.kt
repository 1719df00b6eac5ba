/*
 * Grid layout manager defaulting to two vertical spans, which installs the given span size lookup
 * right after construction; the default lookup gives every item one span.
 */
package io.moj.mobile.android.fleet.feature.list.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DefaultGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int = 2,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    spanSizeLookup: GridLayoutManager.SpanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    init {
        setSpanSizeLookup(spanSizeLookup)
    }
}
