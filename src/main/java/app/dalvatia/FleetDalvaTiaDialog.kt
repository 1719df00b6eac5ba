/*
 * Shows a bottom sheet that lists the vehicles passed in the arguments and reports the one tapped.
 * The adapter is built in onCreate with the dialog as its click listener and is filled in
 * onViewCreated. Each tap goes from FleetVehiclePickDelegate to onVehicleClick, which forwards it
 * to listener and then dismisses the sheet. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.dalvatia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.dalvatia.FleetVehiclePickDelegate.OnVehicleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import decoration.ListDividerDecoration
import ui.delegate.DelegateAdapter.Companion.setItems
import io.moj.mobile.android.fleet.databinding.DialogDalvaTiaBinding
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.fleetVehiclesList.FleetVehiclePickVO

class FleetDalvaTiaDialog : BottomSheetDialogFragment(), OnVehicleClickListener {

  companion object {
    const val ARG_VEHICLES = "vehicles"
  }

  private var binding: DialogDalvaTiaBinding? = null
  /**
   * The caller sets this before a tap; it is cleared after the first forwarded click, so each
   * assignment reports at most one pick.
   */
  var listener: OnVehicleClickListener? = null
  private lateinit var fleetDalvaTiaAdapter: FleetDalvaTiaAdapter

  override fun getTheme(): Int {
    return 2132082992
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The adapter is built here, with the dialog as click listener, so it already exists when
    // onViewCreated attaches it to the list.
    fleetDalvaTiaAdapter = FleetDalvaTiaAdapter(requireContext(), this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DialogDalvaTiaBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment keeps no reference to a destroyed view hierarchy.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This is non-null here because onCreateView assigns it before this callback runs.
    val binding = binding!!
    val linearLayoutManager = LinearLayoutManager(requireContext())
    binding.vehicleList.layoutManager = linearLayoutManager
    binding.vehicleList.adapter = fleetDalvaTiaAdapter

    val dividerDecoration = ListDividerDecoration(requireContext(), DividerItemDecoration.VERTICAL, false)
    dividerDecoration.divider = requireContext().getDrawable(2131230933)!!
    binding.vehicleList.addItemDecoration(dividerDecoration)

    // A missing or empty list leaves the adapter with no items, so the sheet shows an empty list.
    val vehicles = requireArguments().getParcelableArrayList<FleetVehiclePickVO>(ARG_VEHICLES)
    if (!vehicles.isNullOrEmpty()) {
      // Exactly one vehicle is wrapped in FleetVehicleSingleItemModel, which SingleVehicleDelegate
      // renders without a click listener, so that row cannot be picked. For example, one vehicle
      // named A gives one plain row showing A.
      if (vehicles.size == 1) {
        listOf(FleetVehicleSingleItemModel(vehicles[0].vehicleId, vehicles[0].name))
            .also { fleetDalvaTiaAdapter.setItems(it) }
      } else if (vehicles.size > 1) {
        // Two or more vehicles stay FleetVehiclePickVO items and are rendered by
        // FleetVehiclePickDelegate as tappable rows.
        fleetDalvaTiaAdapter.setItems(vehicles)
      }
    }
  }

  override fun onVehicleClick(vo: FleetVehiclePickVO) {
    listener?.onVehicleClick(vo)
    // Cleared so that a second tap, made before the dismissal finishes, is not forwarded again.
    listener = null
    dialog?.dismiss()
  }
}
