/*
 * Exposes a content state, plus a callback interface for signalling completion.
 */
package app.ui.node

import app.ui.state.ContentState

interface ContentStateHolder {
    val contentState: ContentState

    interface Callback {
        fun onDone()
    }
}
