/*
 * Modifier element type that receives offset updates through setOffset.
 */
package app.ui.node

import androidx.compose.ui.b_2
import app.ui.unit.IntSize

interface PositionChangeModifier : b_2.b_3 {
    fun setOffset(offset: IntSize)
}
