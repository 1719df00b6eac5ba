/*
 * Holds a fragment's view-bound value as a property delegate and clears it each time a view
 * lifecycle ends. At the fragment's onCreate it starts observing viewLifecycleOwnerLiveData. Every
 * non-null view owner then gets a DestroyCallbackObserver, which on that view's destroy hands the
 * value to the optional callback and sets it to null.
 */
package io.moj.mobile.android.fleet.base.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that gets cleaned up when the fragment's view is destroyed.
 * <p>
 * Accessing this variable before it is set or after it was cleared will throw an IllegalStateException.
 */
class AutoClearedValue<T : Any> constructor(
    val fragment: Fragment,
    private val callback: ((T?) -> Unit)? = null
) : ReadWriteProperty<Fragment, T> {

    /**
     * Internal so DestroyCallbackObserver can read and clear it; null means never set or already
     * cleared.
     */
    internal var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val viewLifecycleOwnerLiveDataObserver =
                    Observer<LifecycleOwner?> {
                        // The live data posts null once a view is gone; that is skipped because
                        // clearing belongs to the destroy observer.
                        val viewLifecycleOwner = it ?: return@Observer

                        viewLifecycleOwner.lifecycle.addObserver(
                            DestroyCallbackObserver(
                                callback,
                                this@AutoClearedValue
                            )
                        )
                    }

                // Observed with the fragment as owner, so it keeps running across view recreations
                // and a new destroy observer is added per view.
                fragment.viewLifecycleOwnerLiveData.observe(
                    this@AutoClearedValue.fragment,
                    viewLifecycleOwnerLiveDataObserver
                )
            }
        })
    }

    /**
     * Throws while value is null, that is before the first set or after a view destroy.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
