/*
 * Builds a delegate-based list adapter that registers a VehicleAdapter for vehicle rows plus a
 * TwoLineItemDelegate, both created with the same context.
 */
package app.vehicle.list

import android.content.Context
import com.squareup.picasso.Picasso
import ui.delegate.DelegateAdapter
import ui.delegate2.TwoLineItemDelegate

class VehicleListAdapter(
    context: Context,
    picasso: Picasso,
    vehicleVOClickListener: VehicleAdapter.VehicleClickListener
) : DelegateAdapter(context) {
    
    init {
        addDelegate(VehicleAdapter(context, picasso, vehicleVOClickListener))
        addDelegate(TwoLineItemDelegate(context))
    }
}
