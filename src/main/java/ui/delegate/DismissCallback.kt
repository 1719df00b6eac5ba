/*
 * Receives an item of type T through onDismiss once it is dismissed.
 */
package ui.delegate

interface DismissCallback<in T> {

    fun onDismiss(item: T)
}
