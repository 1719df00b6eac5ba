package fleetcontroller

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.outcome.Outcome
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Binds a screen's fleet name and fleet menu to the admin's active fleet.
 */
interface FleetsController {
    fun activeFleetState(): MutableStateFlow<Outcome<Fleet>>

    fun bind(navigationText: TextView, menu: ConstraintLayout, signOut: View?)

    fun hasMultipleFleets(): Boolean
}
