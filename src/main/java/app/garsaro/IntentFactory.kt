/*
 * Contract for producing an Intent from a given Activity.
 */
package app.garsaro

import android.app.Activity
import android.content.Intent

interface IntentFactory {
    fun createIntent(activity: Activity): Intent
}
