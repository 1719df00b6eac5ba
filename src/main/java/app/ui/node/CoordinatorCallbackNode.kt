/*
 * Modifier node that forwards each positioning coordinator to its callback, which is a var and can
 * be swapped without recreating the node.
 */
package app.ui.node

import androidx.compose.ui.b_2
import androidx.compose.ui.node.NodeCoordinator
import app.ui.modifier.PositionAwareNode

class CoordinatorCallbackNode(
    var callback: (LayoutCoordinates) -> Unit
) : b_2.c_2(), PositionAwareNode {
    override fun onPositioned(coordinator: NodeCoordinator) {
        callback.invoke(coordinator)
    }
}
