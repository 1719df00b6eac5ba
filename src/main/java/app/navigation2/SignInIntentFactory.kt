/*
 * Builds the intent that opens SignInActivity from the given activity, passing an empty Bundle.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.garsaro.IntentFactory
import io.moj.mobile.android.fleet.view.SignInActivity

class SignInIntentFactory : IntentFactory {
    override fun createIntent(activity: Activity): Intent =
        SignInActivity.createIntent(activity, Bundle())
}
