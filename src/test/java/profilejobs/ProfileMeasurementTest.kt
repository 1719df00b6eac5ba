package profilejobs

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import io.moj.mobile.android.fleet.feature.shared.profile.view.MeasurementDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.MeasurementListener

/** Job 71: the measurement-unit dialog of the profile reports the unit the user confirms. */
@RunWith(RobolectricTestRunner::class)
class ProfileMeasurementTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun job71_switchingImperialToMetricReportsMetric() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val dialog = MeasurementDialogFragment().apply {
            arguments = bundleOf(MeasurementDialogFragment.MEASUREMENT_VALUE_KEY to "imperial")
            listener = object : MeasurementListener {
                override fun onMeasurementSelected(measurement: String) { chosen += measurement }
            }
        }
        dialog.show(activity.supportFragmentManager, "measurement")
        idle()
        val binding = dialog.binding!!
        assertTrue(binding.firstOption.isChecked)
        // Confirming the value already set is not offered.
        assertFalse(binding.confirmButton.isEnabled)

        binding.secondOption.performClick()
        idle()
        assertTrue(binding.confirmButton.isEnabled)
        binding.confirmButton.performClick()
        idle()

        assertEquals(listOf("metric"), chosen)
        assertFalse(dialog.isAdded)
    }
}
