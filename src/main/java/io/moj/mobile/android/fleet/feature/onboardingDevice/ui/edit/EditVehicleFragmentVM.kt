/*
 * Holds the edit-vehicle form state. The name, odometer, VIN and one extra field each live in a
 * MutableStateFlow seeded from EditVehicleParams, and the odometer is first converted to the
 * user's distance unit. Three StateFlows built with combine report whether the form can be
 * submitted, whether the name or odometer differs from the params, and whether the entity built
 * from the current fields differs from the one built from the starting values. submit turns the
 * current flow values into an EditVehicleEntity and sends it as a fragment result.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import app.resources.ResourceTextSource
import app.util3.stripNonDigits
import androidx.core.os.bundleOf

class EditVehicleFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val editVehicleParams: EditVehicleParams,
    userMeasurementUnit: UserMeasurementUnit,
    resourceManager: ResourceTextSource
) : BaseViewModel(coroutineContextProviderInterface) {
    companion object {
        /**
         * Applies both a superscript and a 60% text size to the range from start up to, but not
         * including, end; both indices must lie within text or setSpan throws. With
         * SPAN_EXCLUSIVE_EXCLUSIVE, characters typed at either edge stay outside the styled range.
         */
        fun buildSuperscriptText(start: Int, end: Int, text: String): SpannedString {
            val spannableStringBuilder = SpannableStringBuilder().append(text)
            spannableStringBuilder.setSpan(
                SuperscriptSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(0.6f),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Copies the builder into an immutable SpannedString, so later edits to the builder
            // cannot reach the result.
            return SpannedString(spannableStringBuilder)
        }
    }

    internal val vinLength = resourceManager.getVinLength()
    internal val measuringSystem = userMeasurementUnit.getMeasuringSystemType()
    /**
     * Lazy, so it reads convertedOdometer, which is declared below, only on first use; by then
     * that value is set. It is the baseline that buildChanged compares against.
     */
    private val savedEntity = lazy {
        EditVehicleEntity(
            vehicleName = editVehicleParams.vehicleName.orEmpty(),
            odometer = convertedOdometer?.truncate(),
            vin = editVehicleParams.vin.orEmpty()
        )
    }
    val convertedOdometer =
        editVehicleParams.updatedOdometer?.convertTo(userMeasurementUnit.distanceUnit)
    internal val nameFlow =
        MutableStateFlow(editVehicleParams.vehicleName.orEmpty())
    /**
     * Starts as the whole-number part of the converted, truncated odometer, and only when it is
     * positive. A missing, zero or negative odometer starts as an empty field, which canSubmit
     * treats as invalid.
     */
    internal val odometerFlow =
        MutableStateFlow(
            convertedOdometer
                ?.truncate()
                ?.value
                ?.let { it.toInt().takeIf { it > 0 } }
                ?.toString()
                .orEmpty()
        )
    internal val vinFlow = MutableStateFlow(editVehicleParams.vin.orEmpty())

    // Only has to be filled in when the fleet selector is enabled.
    internal val blankFlow = MutableStateFlow("")

    /**
     * Relies on the list order name, odometer, VIN, extra field. For example, a 16-character VIN
     * when vinLength is 17 keeps this false even when the name and odometer are filled. It starts
     * as false until combine emits.
     */
    val canSubmit = combine(
        listOf(
            nameFlow,
            odometerFlow,
            vinFlow,
            blankFlow
        )
    ) { values ->
        val isValid = !values[0].isBlank() &&
                !values[1].isBlank() &&
                values[2].length == vinLength

        // The extra field only counts toward validity when the fleet selector is enabled;
        // otherwise it is ignored.
        if (editVehicleParams.enableFleetSelector) {
            isValid && !values[3].isBlank()
        } else {
            isValid
        }
    }.flowOn(mainContext).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val hasChanges =
        combine(
            listOf(
                nameFlow,
                odometerFlow
            )
        ) { values ->
            val isValid = !values[0].isBlank() &&
                    !values[1].isBlank()

            // Compares against the raw nullable vehicleName, so a null name in the params counts
            // as different from any non-blank typed name.
            val isNameDifferent = values[0] != editVehicleParams.vehicleName
            // The baseline is the converted odometer cut to Int, so 1200.7 gives "1200"
            // while a null odometer gives "null", which any typed value differs from.
            val isOdometerDifferent =
                values[1] != convertedOdometer?.value?.toInt().toString()

            (isOdometerDifferent || isNameDifferent) && isValid
        }.flowOn(mainContext).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    internal val buildChanged =
        combine(
            listOf(
                nameFlow,
                odometerFlow,
                vinFlow
            )
        ) {
            // Builds a fresh entity on every change of the three flows and compares it by equality
            // with the starting entity.
            buildEntity() != savedEntity.value
        }.flowOn(coroutineContextProviderInterface.workerContext())
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Hands the edited vehicle to the setup screen under the params' request key, which closes this screen. */
    fun submit() {
        sendFragmentResult(editVehicleParams.requestKey, bundleOf(editVehicleParams.requestKey to buildEntity()))
    }

    internal fun buildEntity(): EditVehicleEntity {
        val name = nameFlow.value
        val odometerValue = odometerFlow.value
        // A blank field gives a null odometer. Otherwise the text left by stripNonDigits is parsed
        // as a Float; if parsing fails, the odometer is also null. The value is tagged with the
        // measuring system's long-distance unit.
        val odometer: DistanceEntity? = if (odometerValue.isBlank()) null else {
            odometerValue.stripNonDigits().toFloatOrNull()
                ?.let { DistanceEntity(value = it, unit = measuringSystem.longDistanceUnit) }
                ?.truncate()
        }
        val vin = vinFlow.value
        return EditVehicleEntity(name, odometer, vin)
    }

}
