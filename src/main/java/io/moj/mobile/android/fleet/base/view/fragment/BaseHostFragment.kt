/*
 * Host fragment whose validity mirrors its hosted fragment, and is false when there is none or it
 * is not Validatable.
 */
package io.moj.mobile.android.fleet.base.view.fragment

import androidx.fragment.app.Fragment
import app.callbacks.Validatable

abstract class BaseHostFragment : BaseFragment() {
    abstract fun getHostedFragment(): Fragment?

    override fun isValid(): Boolean {
        return (getHostedFragment() as? Validatable)?.isValid() ?: false
    }
}
