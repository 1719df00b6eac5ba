/*
 * Base for side-menu fragments. Once the view is built, the host activity's toolbar, title and
 * icon are set up through the interface's default method. The navigation icon is never highlighted
 * unless a subclass overrides the state flow.
 */
package io.moj.mobile.android.fleet.base.view.shared.home

import io.moj.mobile.android.fleet.R
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

abstract class BaseMenuFragment : BaseFragment(), MenuFragmentInterface {
    /**
     * Final, so subclasses cannot change it. nextAnim is ignored: each enter slides in from the
     * left and each exit slides out to the left.
     */
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.move_in_left)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.move_out_left)
        }

    override fun getNavigationIconState(): Flow<Boolean> = flowOf(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseActivity().apply {
            initializeToolbarTitleAndIcon(this, viewLifecycleOwner)
        }
    }
}
