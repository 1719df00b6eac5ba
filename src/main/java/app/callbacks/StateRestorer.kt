/*
 * Contract for rebuilding state from a Bundle that may be null, so implementers must handle null.
 */
package app.callbacks

import android.os.Bundle

interface StateRestorer {
    fun restoreState(savedInstanceState: Bundle?)
}
