/*
 * Requests a single runtime permission and reports the outcome as a Boolean. When the permission
 * is already granted, getSynchronousResult answers true without launching anything. Otherwise
 * createIntent puts the one permission name into an array extra, and parseResult reads the
 * returned grant array.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
/**
 * An [ActivityResultContract] to request the permission
 */
class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        val granted = ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED
        // A denial returns null rather than SynchronousResult(false), which signals that no
        // synchronous result exists, so the request can still be launched.
        return if (granted) SynchronousResult(true) else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Gives false for a null intent, a code other than RESULT_OK, or a missing grant array;
        // otherwise true if any entry is granted, e.g. [DENIED, GRANTED] gives true.
        return intent != null && resultCode == Activity.RESULT_OK &&
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                ?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
