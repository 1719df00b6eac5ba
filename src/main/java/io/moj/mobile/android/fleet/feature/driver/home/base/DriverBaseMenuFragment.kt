/*
 * Base for driver menu fragments. It binds the shared HomeVM's name pair to the title view and to
 * a subtitle view supplied by each subclass.
 */
package io.moj.mobile.android.fleet.feature.driver.home.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.moj.mobile.android.fleet.base.view.shared.home.BaseMenuFragment
import io.moj.mobile.android.fleet.feature.driver.home.HomeVM
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class DriverBaseMenuFragment : BaseMenuFragment() {

  abstract fun getSubtitleView(): TextView
  protected val viewModel: HomeVM by sharedViewModel()

  /**
   * It is final so subclasses cannot skip this binding. Observing on viewLifecycleOwner stops the
   * updates once the view is destroyed.
   */
  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.driverNameLive.observe(viewLifecycleOwner) { (name, number) ->
      getTitleView().text = name
      getSubtitleView().text = number
    }
  }
}
