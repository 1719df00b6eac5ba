/*
 * A sealed set of navigation requests that a consumer can match exhaustively. Every variant
 * carries hideKeyboard, which defaults to true in each case.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavDirections

sealed class NavAction private constructor(open val hideKeyboard: Boolean) {

    /**
     * popBackStackTo defaults to null and popInclusive to false, so a bare Back() names no target
     * destination.
     */
    data class Back(
        override val hideKeyboard: Boolean = true,
        val popBackStackTo: Int? = null,
        val popInclusive: Boolean = false,
    ) : NavAction(hideKeyboard)

    data class BackWithResult(
        val requestKey: String,
        val result: Bundle,
        override val hideKeyboard: Boolean = true,
    ) : NavAction(hideKeyboard)

    /**
     * To wraps generated directions; its extras and options are optional and default to null.
     */
    data class To(
        val direction: NavDirections,
        val navigationExtras: Navigator.Extras? = null,
        override val hideKeyboard: Boolean = true,
        val navOptions: NavOptions? = null,
    ) : NavAction(hideKeyboard)
}
