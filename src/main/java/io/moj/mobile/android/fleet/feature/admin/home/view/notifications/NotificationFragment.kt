/*
 * Shows the dashboard's notification cards in a list that does not scroll and whose cards can be
 * swiped away, and hands taps and dismissals to a dashboard view model shared with the parent
 * fragment. onCreateView inflates the binding and binds the view model to it. onActivityCreated
 * then uses that binding to build the adapter, attach swipe handling and observe the cards, so
 * onCreateView must run first. Card taps are recorded as an analytics event before the view model
 * opens the card.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.notification.cards.NotificationCallback
import app.notification.cards.NotificationCard
import app.notification.cards.NotificationListAdapter
import com.squareup.picasso.Picasso
import ui.delegate.DismissCallback
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentNotificationBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardVM
import io.moj.mobile.android.fleet.util.extensions.getSharedInFragmentViewModel
import io.moj.mobile.android.fleet.util.extensions.requireParentFragmentLazy
import io.moj.mobile.android.fleet.util.extensions.sharedInFragmentViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import tracking.trackEvent
import ui.delegate.DelegateAdapter.Companion.setItems
import ui.widget.SwipeToDeleteCallback

/**
 * Shows basic notification feeds
 *
 */
class NotificationFragment : BaseFragment(), NotificationCallback, DismissCallback<NotificationCard> {

  /**
   * The view model is scoped to the parent fragment. Its constructor receives the
   * AdminHomeViewModel shared within the fragment three parents up, so this fragment must sit at
   * least that deep or requireParentFragment throws.
   */
  private val dashboardVM: AdminDashboardVM by sharedInFragmentViewModel(requireParentFragmentLazy()) {
    parametersOf(
      requireParentFragment().requireParentFragment().requireParentFragment()
        .getSharedInFragmentViewModel<AdminHomeViewModel>()
    )
  }

  private val picasso: Picasso by inject()

  internal lateinit var binding: FragmentNotificationBinding

  internal lateinit var notificationsAdapter: NotificationListAdapter<NotificationCard>

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    binding.titleText.setOnClickListener { dashboardVM.openNotificationDashboard() }

    // The fragment is passed as both the card callback and the dismiss callback.
    notificationsAdapter = NotificationListAdapter(requireContext(), picasso, this, this)

    binding.notificationList.setHasFixedSize(true)

    // Vertical scrolling is turned off, so the list never scrolls on its own.
    binding.notificationList.layoutManager = object : LinearLayoutManager(context) {
      override fun canScrollVertically() = false
    }

    // Swipes in either horizontal direction are routed through the adapter.
    val swipeHandler = SwipeToDeleteCallback(notificationsAdapter, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT)
    val itemTouchHelper = ItemTouchHelper(swipeHandler)
    itemTouchHelper.attachToRecyclerView(binding.notificationList)

    binding.notificationList.adapter = notificationsAdapter

    // Each emission replaces all of the adapter's items. Observing with the view lifecycle stops
    // updates once the view is destroyed.
    dashboardVM.notificationCards.observe(viewLifecycleOwner) { cards ->
      notificationsAdapter.setItems(cards)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentNotificationBinding.inflate(inflater, container, false)

    binding.viewModel = dashboardVM
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }

  override fun onCardClicked(card: NotificationCard) {
    // The analytics event is sent before the card is opened.
    trackEvent(analyticsTracker, Event.CAROUSEL_LEARN_MORE)
    dashboardVM.openNotificationCard(card)
  }

  /**
   * Dismissed cards are handed to the shared view model.
   */
  override fun onDismiss(item: NotificationCard) {
    dashboardVM.dismissNotification(item)
  }

  companion object {
    const val DEFAULT_ZERO = 0
  }
}
