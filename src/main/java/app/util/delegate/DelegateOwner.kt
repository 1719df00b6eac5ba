/*
 * Sub-interface of PropertyDelegate that adds no members of its own.
 */
package app.util.delegate

interface DelegateOwner<T, V> : PropertyDelegate<T, V>
