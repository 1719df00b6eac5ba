package analytics

import events.AnalyticEvent
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory

/** Builds the analytics event of [IUserRoleEventFactory.UserRoleEvent] under the app prefix of the user's role. */
object UserRoleEventFactory : IUserRoleEventFactory {

    fun create(
        event: IUserRoleEventFactory.UserRoleEvent,
        userRole: IUserRoleEventFactory.Role,
    ): AnalyticEvent {
        val name = String.format(event.formatString, userRole.formatArg)
        return object : AnalyticEvent {
            override fun getName(): String = name
        }
    }
}
