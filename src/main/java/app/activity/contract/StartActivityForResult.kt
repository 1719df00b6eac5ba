package app.activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that launches the given intent as it is and
 * wraps the returned result code and intent in an [ActivityResult].
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        // The caller's intent is launched unchanged.
        return input
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ActivityResult {
        // The result code and intent are passed through without checks, so the intent may be null.
        return ActivityResult(resultCode, intent)
    }

    companion object
}
