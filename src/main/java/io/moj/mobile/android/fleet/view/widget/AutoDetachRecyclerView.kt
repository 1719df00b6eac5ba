/*
 * RecyclerView that clears its adapter every time it is detached from the window.
 */
package io.moj.mobile.android.fleet.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AutoDetachRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Runs after super so the base detach logic still sees the adapter; a reattached view
        // shows nothing until a new adapter is set.
        adapter = null
    }
}
