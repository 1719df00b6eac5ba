/*
 * Builds the notification list by adding the vehicle-event and grouped delegates to a dismissible
 * delegate adapter. Both delegates share one click callback, while dismissal is handled by the
 * DismissCallback.
 */
package app.notification.cards

import android.content.Context
import com.squareup.picasso.Picasso
import ui.delegate.DismissCallback
import ui.delegate.DismissibleDelegateAdapter

class NotificationListAdapter<T : Any>(
    context: Context,
    picasso: Picasso,
    adapterCallback: NotificationCallback,
    dismissCallback: DismissCallback<T>
) : DismissibleDelegateAdapter<T>(context, dismissCallback) {

    init {
        addDelegate(VehicleEventAdapter(context, picasso, adapterCallback))
        addDelegate(GroupedNotificationAdapter(context, adapterCallback))
    }
}
