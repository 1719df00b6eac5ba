package io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome

import androidx.recyclerview.widget.RecyclerView

class ClipsHomeScrollListener(private val fragment: ClipsHomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val gridLayoutManager = fragment.gridLayoutManager ?: return

        val totalItemCount = gridLayoutManager.childCount
        val lastVisibleItem = gridLayoutManager.itemCount
        val firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition()

        // Request the next page once the end of the list comes into view
        if ((totalItemCount + firstVisibleItem) >= lastVisibleItem && firstVisibleItem >= 0) {
            val viewModel = fragment.viewModel

            // Loads only when no reload job is active, there is no load error, and
            // hasMorePages is false.
            if (viewModel.reloadJob?.isActive != true &&
                viewModel.loadError.value == null &&
                viewModel.hasMorePages == false
            ) {
                // Without a fleet yet the job is reset to null and nothing is loaded.
                viewModel.reloadJob = viewModel.loadNextPage()
            }
        }
    }
}
