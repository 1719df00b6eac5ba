/*
 * Supplies a ViewPager with fragments built from a list of Page objects, each giving one fragment
 * and an optional title. FragmentPage hands over a fragment that already exists. ClassPage builds
 * a new one through the fragment manager's FragmentFactory each time the adapter asks for that
 * position.
 */
package ui.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; the others stay at a
 * lower lifecycle state.
 */
internal class PageAdapter(
    pages: List<Page>,
    private val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Copied so that later changes to the caller's list cannot change the page count or positions.
     */
    private val pages = ArrayList(pages)

    interface Page {
        fun createFragment(fragmentManager: FragmentManager): Fragment
        fun getTitle(): String?
    }

    override fun getItem(position: Int) = pages[position].createFragment(fragmentManager)

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int) = pages[position].getTitle()

    data class FragmentPage(
        private val title: String?,
        private val fragment: Fragment
    ) : Page {
        // Returns the same instance on every call.
        override fun createFragment(fragmentManager: FragmentManager) = fragment
        override fun getTitle() = title
    }

    data class ClassPage(
        private val title: String,
        private val fragmentClass: Class<out Fragment>
    ) : Page {
        override fun createFragment(fragmentManager: FragmentManager) =
            fragmentManager.fragmentFactory.instantiate(
                fragmentClass.classLoader!!,
                fragmentClass.name
            )

        override fun getTitle() = title
    }
}
