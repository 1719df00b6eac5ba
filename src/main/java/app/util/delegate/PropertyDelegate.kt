/*
 * Read-only delegate contract: getValue supplies the value whenever the delegated property is
 * read.
 */
package app.util.delegate

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
