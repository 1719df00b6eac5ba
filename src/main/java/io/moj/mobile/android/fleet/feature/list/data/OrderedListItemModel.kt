/*
 * List item model for one entry of a bulleted, numbered or lettered list, with a marker string
 * derived once at construction from its 1-based index and point mode. fromTexts builds a whole
 * list from plain strings, and equality and hashing cover the four constructor fields but not the
 * derived marker.
 */
package io.moj.mobile.android.fleet.feature.list.data

import alerts.items.ListItem
import java.util.Locale

class OrderedListItemModel(
    val index: Int,
    val text: String,
    val paddingLeft: Int = 0,
    val pointMode: PointMode
) : ListItem {

    val marker: String = when (pointMode) {
        PointMode.Dot -> "•"
        PointMode.Number -> "$index."
        // Index 3 gives "c."; Letter mode needs an index in 1..26, else the lookup throws.
        PointMode.Letter -> "${letters[index - 1]}."
    }

    override fun hashCode(): Int =
        ((index.hashCode() * 31 + text.hashCode()) * 31 + paddingLeft.hashCode()) * 31 + pointMode.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderedListItemModel) return false

        if (this.index != other.index) return false
        if (this.text != other.text) return false
        if (this.paddingLeft != other.paddingLeft) return false
        if (this.pointMode != other.pointMode) return false

        return true
    }

    override fun toString(): String =
        "OrderedListItemModel(index=$index, text=$text, paddingLeft=$paddingLeft, pointMode=$pointMode)"

    enum class PointMode {
        Letter, // a, b, c
        Number, // 1., 2., 3.
        Dot // •
    }

    companion object {
        private val letters = ('A'..'Z').map { it.toString().lowercase(Locale.ROOT) }

        fun fromTexts(
            list: List<String>,
            pointMode: PointMode,
            paddingLeft: Int
        ): List<OrderedListItemModel> {
            // mapIndexed counts from 0, so index + 1 makes the first item 1, or "a." in Letter
            // mode.
            return list.mapIndexed { index, text ->
                OrderedListItemModel(index + 1, text, paddingLeft, pointMode)
            }
        }
    }
}
