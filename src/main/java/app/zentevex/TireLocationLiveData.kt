/*
 * A MutableLiveData tagged with a tire location, optionally created with an initial value;
 * equality and hash depend only on that location, never on the held value.
 */
package app.zentevex

import androidx.lifecycle.MutableLiveData
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

class TireLocationLiveData<T> : MutableLiveData<T> {
    val tireLocation: TireLocationEntity

    constructor(tireLocation: TireLocationEntity) : super() {
        this.tireLocation = tireLocation
    }

    constructor(tireLocation: TireLocationEntity, value: T) : this(tireLocation) {
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TireLocationLiveData<*>) return false

        // Equality needs the very same TireLocationEntity object, not merely an equal one.
        if (tireLocation !== other.tireLocation) return false

        return true
    }

    override fun hashCode(): Int = tireLocation.hashCode()

    override fun toString(): String = "TireLocationLiveData(tireLocation=$tireLocation)"
}
