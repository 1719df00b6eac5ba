/*
 * Keeps a MediatorLiveData<Boolean> in step with an AlertPreferencesVM. Each source change calls
 * onChanged, which ignores the emitted value and rereads the view model's current LiveData values.
 * The public constructor used fixes the mode for the observer's lifetime.
 */
package app.alerts.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import io.moj.mobile.android.fleet.util.LoadableData
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertPreferencesVM

/**
 * Recomputes the enabled flag held by [mediator].
 * Mode 0 combines the saving flag with [AlertPreferencesVM.hasChanges]; mode 1 additionally
 * requires at least one enabled alert while the state is [Result.Success].
 */
internal class AlertPreferencesObserver private constructor(
    private val mode: Int,
    private val mediator: MediatorLiveData<Boolean>,
    private val viewModel: AlertPreferencesVM,
) : Observer<Any?> {

    /**
     * Passing the mediator first selects mode 0, and passing the viewModel first selects mode 1,
     * so swapping the arguments silently changes the rule.
     */
    constructor(mediator: MediatorLiveData<Boolean>, viewModel: AlertPreferencesVM) : this(0, mediator, viewModel)

    constructor(viewModel: AlertPreferencesVM, mediator: MediatorLiveData<Boolean>) : this(1, mediator, viewModel)

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // The !! throws if saveInProgressView has no value yet.
                mediator.value = !viewModel.saveInProgressView.value!! && viewModel.hasChanges()
            }

            else -> {
                val isSaving = viewModel.saveInProgressView.value!!
                // Null flags count as off, and only an explicit true makes this true.
                val hasActiveFilter = listOf(
                    viewModel.firstAlertEnabled,
                    viewModel.secondAlertEnabled,
                    viewModel.thirdAlertEnabled,
                    viewModel.fourthAlertEnabled,
                    viewModel.fifthAlertEnabled,
                    viewModel.sixthAlertEnabled,
                    viewModel.seventhAlertEnabled,
                    viewModel.eighthAlertEnabled,
                    viewModel.ninthAlertEnabled,
                    viewModel.tenthAlertEnabled,
                    viewModel.eleventhAlertEnabled,
                    viewModel.twelfthAlertEnabled,
                ).any { it.value == true }

                if (viewModel.publicState.value is LoadableData.Success) {
                    mediator.value = !isSaving && hasActiveFilter
                } else {
                    // Outside LoadableData.Success no enabled alert is required, so when not
                    // saving and with all twelve flags off this still gives true.
                    mediator.value = !isSaving
                }
            }
        }
    }
}
