/*
 * Shows a five-page admin tutorial in a view pager linked to a tab layout, and supplies the
 * navigateToOnboarding nav argument as the Koin parameter definition. The pages and their
 * PageAdapter are built once in onCreate and attached to the pager in onViewCreated, where a
 * page-change listener and three click listeners each receive this fragment. Building the last
 * page installs a static listener on TutorialContentPageFragment, and onDestroy removes it only if
 * it is still this fragment's. playPage either starts a page's animation now or flags it to run
 * once that page has a view.
 */
package io.moj.mobile.android.fleet.feature.admin.tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.databinding.FragmentAdminTutorialBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.tutorial.TutorialContentPageFragment
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import ui.widget.PageAdapter
import app.tutorial.AdminTutorialViewModel
import app.tutorial.TutorialContentPageListener
import app.tutorial.TutorialNavigationClickListener
import app.tutorial.TutorialPageChangeListener

class AdminTutorialFragment :
    BaseVMFragment<AdminTutorialViewModel, FragmentAdminTutorialBinding>(
        R.layout.fragment_admin_tutorial
    ) {

    /**
     * Read lazily, first when getParametersDefinition's block runs.
     */
    private val argsDelegate by navArgs<AdminTutorialFragmentArgs>()

    companion object {
        // Pager position played as soon as the adapter is attached.
        private const val START_PAGE = 0
    }

    private lateinit var pagerAdapter: PageAdapter
    /**
     * Built once in onCreate, and list order sets each page's pager position.
     */
    internal lateinit var pagesList: List<PageAdapter.Page>
    /**
     * Kept so onDestroy can tell whether the static listener is still the one this fragment
     * installed.
     */
    private var contentPageListener: TutorialContentPageListener? = null

    override fun getParametersDefinition(): ParametersDefinition = {
        parametersOf(argsDelegate.navigateToOnboarding)
    }

    /**
     * On any page, back ends the whole tutorial through the view model instead of moving the
     * pager.
     */
    override fun onBackPressed() = true.also { viewModel.completeTutorial() }

    fun playPage(pageId: Int) {
        // pageId is a pager position, and the cast holds for all five pages built in onCreate.
        val fragment = pagerAdapter.getItem(pageId) as TutorialContentPageFragment
        // Play right away once the page's view exists, otherwise defer until it is created
        fragment.animationRequested = if (fragment.binding != null) {
            // The animationPlayed check means a revisited page is not replayed, and the request
            // flag is cleared whether or not it plays.
            if (!fragment.animationPlayed) fragment.playAnimation()
            false
        } else {
            // Example: playPage(0) from onViewCreated, before page 0 has a view, sets
            // animationRequested to true.
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order of pages matter
        pagesList = listOf(
            PageAdapter.FragmentPage(null, TutorialContentPageFragment.newInstance(
                lottieFileName = "tutorial_page1.json",
                titleResId = R.string.admin_after_onboarding_tutorial_first_screen_title,
                onboardingDescriptionResId = R.string.admin_after_onboarding_tutorial_first_screen_description,
                hasNavButtons = false
            )),
            PageAdapter.FragmentPage(null, TutorialContentPageFragment.newInstance(
                lottieFileName = "tutorial_page2.json",
                titleResId = R.string.admin_after_onboarding_tutorial_second_screen_title,
                onboardingDescriptionResId = R.string.admin_after_onboarding_tutorial_second_screen_description,
                hasNavButtons = false
            )),
            PageAdapter.FragmentPage(null, TutorialContentPageFragment.newInstance(
                lottieFileName = "tutorial_page3.json",
                titleResId = R.string.admin_after_onboarding_tutorial_third_screen_title,
                onboardingDescriptionResId = R.string.admin_after_onboarding_tutorial_third_screen_description,
                hasNavButtons = false
            )),
            PageAdapter.FragmentPage(null, TutorialContentPageFragment.newInstance(
                lottieFileName = "tutorial_page4.json",
                titleResId = R.string.admin_after_onboarding_tutorial_fourth_screen_title,
                onboardingDescriptionResId = R.string.admin_after_onboarding_tutorial_fourth_screen_description,
                hasNavButtons = false
            )),
            PageAdapter.FragmentPage(null, TutorialContentPageFragment.newInstance(
                lottieFileName = "tutorial_page5.json",
                titleResId = R.string.admin_after_onboarding_tutorial_fifth_screen_title,
                onboardingDescriptionResId = R.string.admin_after_onboarding_tutorial_fifth_screen_description,
                hasNavButtons = true
            ).also {
                // Runs as a side effect of building the fifth page, so it happens once per
                // onCreate.
                contentPageListener = TutorialContentPageListener(this)
                // A static field shared by all instances, so a newer AdminTutorialFragment
                // replaces this one.
                TutorialContentPageFragment.listener = contentPageListener
            })
        )

        // The child fragment manager makes this fragment the owner of the page fragments.
        pagerAdapter = PageAdapter(
            pages = pagesList,
            fragmentManager = childFragmentManager
        )
    }

    override fun onDestroy() {
        // The identity check keeps an older fragment that is destroyed late from clearing a newer
        // fragment's listener.
        if (TutorialContentPageFragment.listener === contentPageListener) {
            TutorialContentPageFragment.listener = null
        }
        contentPageListener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val viewPager = viewPager
            // The same adapter from onCreate is reused each time the view is recreated.
            viewPager.adapter = pagerAdapter
            val tabLayout = tabLayout
            tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(
                TutorialPageChangeListener(
                    fragment = this@AdminTutorialFragment,
                    binding = this
                )
            )
            // Runs right after attaching the adapter, when page 0 may not have a view yet, so
            // playPage may defer it.
            playPage(START_PAGE)
        }
        // Each of the three views gets a TutorialNavigationClickListener with its own action code
        // of 0, 1 or 2.
        binding.titleText.setOnClickListener(
            TutorialNavigationClickListener(
                fragment = this@AdminTutorialFragment,
                action = 0
            )
        )
        binding.firstImage.setOnClickListener(
            TutorialNavigationClickListener(
                fragment = this@AdminTutorialFragment,
                action = 1
            )
        )
        binding.secondImage.setOnClickListener(
            TutorialNavigationClickListener(
                fragment = this@AdminTutorialFragment,
                action = 2
            )
        )
    }
}
