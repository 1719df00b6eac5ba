package io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome

import androidx.recyclerview.widget.RecyclerView

class ClipsHomeScrollListener(private val fragment: ClipsHomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val gridLayoutManager = fragment.layoutManager

        val totalItemCount = gridLayoutManager.w()
        val lastVisibleItem = gridLayoutManager.E()
        val firstVisibleItem = gridLayoutManager.Q0()

        // Request the next page once the end of the list comes into view
        if ((totalItemCount + firstVisibleItem) >= lastVisibleItem && firstVisibleItem >= 0) {
            val viewModel = fragment.getViewModel()

            // Loads only when no reload job reports c() true, there is no load error, and
            // hasMorePages is false.
            if (viewModel.reloadJob?.c() != true &&
                viewModel.loadError.value == null &&
                viewModel.hasMorePages == false
            ) {
                val nextPage = viewModel.pageState.nextPageParams.value
                // Without next page parameters the job is reset to null and nothing is loaded.
                viewModel.reloadJob = if (nextPage == null) null else {
                    // The next page is identified by a cursor plus the event type filter it was
                    // built for.
                    val (cursor, eventTypes) = nextPage
                    viewModel.launchScoped {
                        viewModel.loadPage(cursor, eventTypes)
                    }
                }
            }
        }
    }
}
