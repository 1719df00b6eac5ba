package app.util.delegate

import kotlin.reflect.KProperty

/**
 * Property delegate that calls [beforeChange] before each new value is stored.
 */
abstract class ObservableProperty<V>(
    private var value: V,
) : DelegateOwner<Any?, V> {

    /** Called with the property before a new value is stored. */
    open fun beforeChange(property: KProperty<*>) {
    }

    /**
     * Not an operator and takes no thisRef, so it is called directly. If beforeChange throws, the
     * old value is kept.
     */
    fun setValue(value: V, property: KProperty<*>) {
        beforeChange(property)
        this.value = value
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun toString(): String = "ObservableProperty(value=$value)"
}
