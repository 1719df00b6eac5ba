package app.util.delegate

import kotlin.reflect.KProperty

/**
 * Acts like a lateinit var: reading it before a value is set throws an [IllegalStateException].
 */
class ListenerDelegate<T : Any> : DelegateOwner<Any?, T> {
    /**
     * Public and writable; setting it back to null makes later reads throw again.
     */
    var value: T? = null

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        value?.let {value ->
            return value
        } ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    /**
     * Never throws, even before a value is set.
     */
    override fun toString(): String =
        "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
