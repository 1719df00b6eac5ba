/*
 * Runs a paged walkthrough of coach marks over an activity. Callers group marks into pages,
 * startFlow attaches one full-window overlay and shows the first page, and each tap advances
 * through showNextPage until none is left, when dismiss detaches it. Pages move from READY to
 * SHOWING to SHOWN in list order, and dalmeDex holds the marks currently given to the view.
 */
package io.moj.motion.libraries.dalmedex

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.moj.mobile.android.fleet.base.util.view.throttleClick
import dalmedex.overlay.ArrowCoachMark
import dalmedex.overlay.CoachMarkBase

class DalmedexFlowManager(
    val context: Context,
    val onFlowFinished: (() -> Unit)? = null,
) {
    private val pages: ArrayList<CoachMarkPage> = arrayListOf()
    private val view = DalmedexView.ViewSettings(context).let { settings ->
        DalmedexView(settings.context).apply { overlayColor = settings.color }
    }
    private var started = false
    private var dalmeDex = arrayListOf<CoachMarkBase>()

    enum class DalmeDexPageState {
        READY,
        SHOWING,
        SHOWN,
    }

    private class CoachMarkPage(
        var dalmeDex: List<CoachMarkBase>,
        var state: DalmeDexPageState = DalmeDexPageState.READY
    )

    fun addCoachMark(
        item: ArrowCoachMark,
        page: Int,
    ) {
        /**
         * Page -1 joins whatever is on screen; with nothing showing it starts a new page instead.
         */
        if (page == -1) {
            if (dalmeDex.isEmpty()) {
                pages.add(CoachMarkPage(dalmeDex = listOf(item)))
            } else {
                dalmeDex.add(item)
                view.updateRenderers(dalmeDex)
            }
            return
        }
        /**
         * An index past the end appends one page at the end, not at that index, so page 5 on an
         * empty list becomes page 0.
         */
        if (page >= pages.size) {
            pages.add(CoachMarkPage(dalmeDex = listOf(item)))
        } else {
            val currentPage = pages[page]
            when (currentPage.state) {
                DalmeDexPageState.READY -> {
                    currentPage.dalmeDex =
                        ArrayList(currentPage.dalmeDex).apply { this.add(item) }
                }
                DalmeDexPageState.SHOWING -> {
                    val list = ArrayList(currentPage.dalmeDex)
                    list.add(item)
                    currentPage.dalmeDex = list
                    dalmeDex.add(item)
                    view.updateRenderers(dalmeDex)
                }
                // A page already shown cannot grow, so the mark goes to a new page at the end.
                DalmeDexPageState.SHOWN -> {
                    pages.add(CoachMarkPage(dalmeDex = listOf(item)))
                }
            }
        }
    }

    fun startFlow(lifecycleOwner: LifecycleOwner) {
        if (started) {
            return
        }
        // Needs an Activity context, and the overlay covers its whole window.
        val currentRootView = (context as Activity).window.decorView as ViewGroup
        currentRootView.addView(view)

        view.throttleClick(lifecycleOwner.lifecycleScope) {
            showNextPage()
        }
        showNextPage()
        started = true
    }

    private fun showNextPage() {
        // Trace with pages A and B both READY: the first call leaves A alone and then shows it; a
        // tap marks A SHOWN and shows B; the next tap marks B SHOWN, finds nothing and dismisses.
        val pageToShow = pages.firstOrNull { it.state != DalmeDexPageState.SHOWN }
            ?: return dismiss()

        if (pageToShow.state == DalmeDexPageState.SHOWING) {
            pageToShow.state = DalmeDexPageState.SHOWN
        }

        val nextPage = pages.firstOrNull { it.state != DalmeDexPageState.SHOWN } ?: return dismiss()
        nextPage.state = DalmeDexPageState.SHOWING
        // Copied so later marks added to the screen list leave the page's own list unchanged.
        dalmeDex = ArrayList(nextPage.dalmeDex)
        view.updateRenderers(dalmeDex)
    }

    fun dismiss() {
        val currentRootView = (context as Activity).window.decorView as ViewGroup
        currentRootView.removeView(view)
        // The callback fires only for a flow that was started.
        if (started) {
            onFlowFinished?.invoke()
        }
        pages.clear()
        dalmeDex.clear()
        started = false
    }
}
