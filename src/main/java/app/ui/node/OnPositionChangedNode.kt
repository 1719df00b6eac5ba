/*
 * Modifier that reports an offset to its callback only when it differs from the last one stored.
 * Two instances are equal when they share the same callback, whatever their inspector info or
 * stored offset.
 */
package app.ui.node

import app.ui.inspector.InspectorInfo
import app.ui.inspector.InspectorValueInfo
import app.ui.unit.IntSize
import app.ui.unit.intSizeOf

class OnPositionChangedNode(
    val onChanged: (IntSize) -> Unit,
    inspectorInfo: (InspectorInfo) -> Unit
) : InspectorValueInfo(inspectorInfo), PositionChangeModifier {

    /**
     * Starting at Int.MIN_VALUE on both axes makes the first real offset differ from this value,
     * so it gets reported.
     */
    var offset: IntSize = intSizeOf(Int.MIN_VALUE, Int.MIN_VALUE)

    override fun setOffset(offset: IntSize) {
        if (this.offset != offset) {
            onChanged.invoke(offset)
            this.offset = offset
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPositionChangedNode) return false
        return onChanged == other.onChanged
    }

    override fun hashCode(): Int = onChanged.hashCode()
}
