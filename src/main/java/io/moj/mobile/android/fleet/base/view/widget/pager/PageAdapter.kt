/*
 * Feeds ViewPager2 from a fixed list of Page objects. The item count is the list size, and each
 * position's fragment comes from that Page's own factory, which is given the adapter's
 * FragmentManager.
 */
package io.moj.mobile.android.fleet.base.view.widget.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class PageAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    internal val pages: List<Page>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    interface Page {
        val id: String
        val title: String

        fun createFragment(fragmentManager: FragmentManager): Fragment
    }

    data class FragmentPage(
        override val id: String,
        override val title: String,
        val fragmentFunc: () -> Fragment
    ) : Page {
        /**
         * Calls the supplied lambda each time and ignores the FragmentManager argument.
         */
        override fun createFragment(fragmentManager: FragmentManager): Fragment = fragmentFunc()
    }

    final override fun getItemCount(): Int = pages.size

    final override fun createFragment(position: Int): Fragment =
        pages[position].createFragment(fragmentManager)

}
