/*
 * Defers resolving a Picasso from Koin by qualifier until picassoLazy is first read, and the
 * synchronized lazy runs that lookup once.
 */
package io.moj.mobile.android.fleet.util.binding

import com.squareup.picasso.Picasso
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PicassoLazyKoin1(qualifier: org.koin.core.qualifier.Qualifier?) : KoinComponent {
    val picassoLazy: Lazy<Picasso> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Picasso>(qualifier)
    }
}
