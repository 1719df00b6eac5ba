/*
 * Maps layout keys to indices. The default key is null unless an implementation overrides it.
 */
package app.ui.node

interface KeyedValueSource {
    fun getDefaultKey(): Any? = null

    fun indexOf(key: LayoutKey): Int
}
