/*
 * Callback that receives the chosen measuring system as a string.
 */
package profile

interface MeasurementListener {
    fun onMeasurementSelected(measurement: String)
}
