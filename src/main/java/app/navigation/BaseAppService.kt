/*
 * Abstract base for Android services; it adds no members to Service.
 */
package app.navigation

import android.app.Service

abstract class BaseAppService : Service() {

}
