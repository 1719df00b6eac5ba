/*
 * Maps a subscription-and-device state into the launch-gate UI state.
 */
package yc

import app.util.mapping.ReverseMapper
import cyvenor.CyveNorStateEntity
import model.LaunchgateUiModel

class VehicleAvailabilityMapper : ReverseMapper<CyveNorStateEntity, LaunchgateUiModel> {


    /**
     * Subscription is checked first, so an inactive subscription gives NoSubscription even when no
     * devices exist.
     */
    override fun mapFrom(item: CyveNorStateEntity): LaunchgateUiModel =
        if (!item.subscriptionActive) LaunchgateUiModel.NoSubscription
        else if (!item.hasAnyDevices) LaunchgateUiModel.NoDevices
        else LaunchgateUiModel.Available

}
