/*
 * Measured size and alignment-line positions of a node, plus a way to request relayout.
 */
package app.ui.node

interface NodeLayoutInfo {
    val width: Int

    val height: Int

    val alignmentLines: Map<LayoutKey, Int>

    fun requestLayout()
}
