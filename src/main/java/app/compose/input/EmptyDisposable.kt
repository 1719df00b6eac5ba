/*
 * A Disposable whose dispose does nothing, for callers that need one but have nothing to release.
 */
package app.compose.input

import runtime.Disposable

internal class EmptyDisposable() : Disposable {
    override fun dispose() {
    }
}
