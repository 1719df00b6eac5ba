/*
 * Taps the sign-in screen's country code field to open the country picker, picks a row, and checks
 * the calling code written back into the field. It does this once directly and once after the
 * activity is recreated while the picker is open. SignInApp.stop runs after each test.
 */
package signin

import android.widget.EditText
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in phone field's country code is picked from the country list. */
@RunWith(RobolectricTestRunner::class)
class CountryCodeTest {
    @After fun tearDown() = SignInApp.stop()

    @Test
    fun pickedCountryGivesItsCallingCode() {
        val activity = SignInApp.signInScreen()
        val signIn = SignInApp.screen(activity)
        signIn.requireView().requireViewById<EditText>(R.id.etCountryCode).performClick()
        SignInApp.settle(500)

        // The picker is a child of the sign-in fragment, so it is searched in that fragment's
        // childFragmentManager. single fails if it is missing or shown twice.
        val picker = signIn.childFragmentManager.fragments.filterIsInstance<CountryCodeDialogFragment>().single()
        // The click goes to the label's parent, the row, not to the text view that matched.
        SignInApp.viewWithText(picker.requireView(), "Afghanistan")!!.let { it.parent as android.view.View }.performClick()
        SignInApp.settle(300)

        assertEquals("+93", signIn.requireView().requireViewById<EditText>(R.id.etCountryCode).text.toString())
    }

    @Test
    fun pickedCountryAfterRotationGivesItsCallingCode() {
        // The picker is opened first and the activity is recreated while it shows, so the picker
        // must come back in the new sign-in fragment and still deliver its choice.
        SignInApp.screen(SignInApp.signInScreen()).requireView().requireViewById<EditText>(R.id.etCountryCode).performClick()
        SignInApp.settle(500)
        SignInApp.controller.recreate()
        SignInApp.settle(500)

        // After recreate the controller holds a new activity, so the sign-in fragment is looked up
        // again instead of reused.
        val signIn = SignInApp.screen(SignInApp.controller.get() as androidx.fragment.app.FragmentActivity)
        val picker = signIn.childFragmentManager.fragments.filterIsInstance<CountryCodeDialogFragment>().single()
        SignInApp.viewWithText(picker.requireView(), "Afghanistan")!!.let { it.parent as android.view.View }.performClick()
        SignInApp.settle(300)

        assertEquals("+93", signIn.requireView().requireViewById<EditText>(R.id.etCountryCode).text.toString())
    }
}
