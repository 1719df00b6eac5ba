/*
 * Modifier element type exposing a single invalidate hook.
 */
package app.ui.node

import androidx.compose.ui.b_2

interface LifecycleModifier : b_2.b_3 {
    fun invalidate()
}
