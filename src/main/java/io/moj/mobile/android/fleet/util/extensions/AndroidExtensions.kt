/*
 * Fragment and activity helpers for hiding the soft keyboard, looking up the parent fragment
 * lazily, and showing a success dialog that reports through a one-shot lifecycle callback when it
 * has resumed.
 */
package io.moj.mobile.android.fleet.util.extensions

import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.base.view.fragment.dialog.InfoDialogFragment
import io.moj.mobile.android.fleet.base.view.fragment.dialog.SuccessDialogFragment

fun Fragment.hideKeyboardInFragment() {
    this.requireActivity().let {
        it.hideKeyboard()
    }
}

fun FragmentActivity.hideKeyboard() {
    // Hiding the keyboard needs the focused view's window token, so when nothing has focus the
    // call does nothing.
    val view = currentFocus
    if (view != null) {
        val imm: InputMethodManager? = getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * The lookup waits until the first read, and requireParentFragment throws if that read happens
 * while the fragment has no parent.
 */
fun Fragment.requireParentFragmentLazy() = lazy { requireParentFragment() }

fun Fragment.showSuccessDialog(
    message: String,
    onShown: (() -> Unit)?
) {
    val fragmentManager = requireActivity().supportFragmentManager
    // This is registered before show so the dialog's resume is caught, and it unregisters after
    // the first SuccessDialogFragment resume, so onShown runs once.
    fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f is SuccessDialogFragment) {
                onShown?.invoke()
                fragmentManager.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }, true)

    val dialog = SuccessDialogFragment().apply {
        arguments = bundleOf(
            InfoDialogFragment.EXTRA_MESSAGE to message
        )
    }
    dialog.show(
        requireActivity().supportFragmentManager,
        dialog.simpleClassName()
    )
}
