package underlay

/**
 * The buttons of one swiped row. [scale] is how far the row moves when swiped all the way: the
 * buttons' widths added up. [buttonWidth] is what the revealed width is divided by to give each
 * button its share: the number of buttons.
 */
class UnderlayButtons(val buttons: List<UnderlayButton>) {
    val scale: Float = buttons.sumOf { it.width.toDouble() }.toFloat()
    val buttonWidth: Float = buttons.size.toFloat()
}
