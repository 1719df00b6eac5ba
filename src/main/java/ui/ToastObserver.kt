package ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.helpers.ErrorMessages

/** Shows each error it observes as a long toast over [fragment]. */
class ToastObserver(private val fragment: Fragment) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        val context = fragment.context ?: return
        Toast.makeText(context, ErrorMessages.getDisplayMessage(context, value), Toast.LENGTH_LONG).show()
    }
}
