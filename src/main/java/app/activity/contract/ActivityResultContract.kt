package app.activity.contract

import android.content.Context
import android.content.Intent

/**
 * An [ActivityResultContract<I, O>][ActivityResultContract] defines how to build the
 * [Intent] for an input [I] and how to turn the returned result into an output [O].
 *
 * The implementations here include:
 * * [RequestPermission]
 * * [StartActivityForResult]
 *
 * @param I type of the input required to launch
 * @param O type of the output produced from the result
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Create an Intent from the given context and input.
     *
     * @param context Context to use for startActivity
     * @param input input passed to launch.
     * @return Intent that can launch the ActivityResultContract's
     * destination.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Provides a short circuit to avoid launching the Activity if there is
     * a synchronous result available for the given [input].
     *
     * Otherwise, return null to indicate that you can't provide a synchronous result.
     * @param context Context to use to check for a synchronous result
     * @param input input passed to launch
     * @return [SynchronousResult] holding the result, or `null` if you
     * can't provide a synchronous result.
     * @see parseResult
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Returning null means the destination is always launched unless a subclass supplies a
        // result up front.
        return null
    }

    /**
     * Convert the result code and intent returned by the destination
     * into an output value
     * @param resultCode The integer result code returned by the ActivityResultContract's
     * destination.
     * @param intent The Intent returned by the ActivityResultContract's destination.
     * Note that the Intent may be null.
     * @return the output
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * A final class representing a synchronous result.
     *
     * It can be returned from [getSynchronousResult] to indicate that
     * the [ActivityResultContract] can provide a synchronous result.
     * @param T Any result type.
     */
    class SynchronousResult<T>(val value: T)
}
