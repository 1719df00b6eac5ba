/*
 * Shows a form for creating or editing a maintenance receipt, binding each field to
 * MaintenanceReceiptWizardVM and passing user actions back to it. bindViewModel connects
 * view-model flows to views, and onViewCreated sets up input formatters, click listeners and
 * confirmation dialogs. Picking a photo, service types or a date happens on other screens, which
 * report back through fragment results keyed by the companion constants. Each result is written
 * into the view model. Going back asks for confirmation only while canSave is true.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import android.icu.util.Currency
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import navigation.receiptwizard.ReceiptWizardToImageFlowArgs
import formatting.NumberInputFormatter
import io.moj.mobile.android.fleet.base.util.binding.bindEnabled
import io.moj.mobile.android.fleet.base.util.binding.bindLoading
import io.moj.mobile.android.fleet.base.util.binding.bindText
import io.moj.mobile.android.fleet.base.util.binding.bindVisible
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showAlertDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceReceiptWizardBinding
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceImageFlowParams
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.map
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate

/**
 * The base class supplies viewModel and binding, and the view model is built from the parameters
 * that getParametersDefinition returns.
 */
class MaintenanceReceiptWizardFragment : BaseVMFragment<MaintenanceReceiptWizardVM, FragmentMaintenanceReceiptWizardBinding>(
    R.layout.fragment_maintenance_receipt_wizard,
) {

    /**
     * Only params is read from these arguments, and it is handed to the view model.
     */
    private val navArgs: MaintenanceReceiptWizardFragmentArgs by navArgs()

    /**
     * Read once in onViewCreated to choose the distance unit label.
     */
    private val measuringSystemSettings by inject<UserMeasurementUnit>()

    private val picasso by inject<Picasso>()

    /**
     * Always returns true, so back is handled here. When canSave is true, a dialog lets the user
     * stay (the negative button does nothing) or leave; otherwise it navigates back at once.
     */
    override fun onBackPressed() = true.also {
        if (viewModel.canSave.value) {
            showAlertDialog(
                false,
                getString(R.string.maintenance_wizard_cancel_confirm_title),
                getString(R.string.maintenance_wizard_cancel_confirm_text),
                getString(R.string.maintenance_wizard_cancel_confirm_negative),
                { _, _ -> },
                getString(R.string.maintenance_wizard_cancel_confirm_positive),
                { _, _ -> viewModel.navigateBack() },
                null,
            )
        } else viewModel.navigateBack()
    }

    override fun bindViewModel(viewModel: MaintenanceReceiptWizardVM, binding: FragmentMaintenanceReceiptWizardBinding) {
        super.bindViewModel(viewModel, binding)

        // The title view is looked up by id in the inflated view rather than through binding, and
        // its text is replaced on every emission.
        viewModel.title.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            requireView().findViewById<TextView>(R.id.titleText)!!.text = it
        }
        // The delete button is shown only in edit mode.
        binding.firstButton.bindVisible(viewLifecycleOwner, viewModel.isEditMode)
        binding.fourthCell.valueEditText.bindText(viewLifecycleOwner, viewModel.serviceTypeFlow)
        binding.thirdCell.valueEditText.bindText(viewLifecycleOwner, viewModel.description)
        binding.secondInput.bindText(viewLifecycleOwner, viewModel.distance)
        binding.firstCell.valueEditText.bindText(viewLifecycleOwner, viewModel.cost)
        binding.secondCell.valueEditText.bindText(viewLifecycleOwner, viewModel.dateFlow)
        binding.firstInput.bindText(viewLifecycleOwner, viewModel.notes)

        // One flag drives two views: cellGroup is visible when attachmentFlow is true and
        // constraintLayout when it is false, so they alternate.
        viewModel.attachmentFlow.apply {
            binding.cellGroup.bindVisible(viewLifecycleOwner, this)
            binding.constraintLayout.bindVisible(viewLifecycleOwner, map { !it })
        }
        // The save button shows a spinner while isBusy is true and is enabled by saveEnabled.
        binding.secondButton.bindLoading(viewLifecycleOwner, viewModel.isBusy)
        binding.secondButton.bindEnabled(viewLifecycleOwner, viewModel.saveEnabled)

        // The delete button has its own loading state, separate from the save button.
        binding.firstButton.bindLoading(viewLifecycleOwner, viewModel.isDeleteInProgress)
        binding.firstButton.bindEnabled(viewLifecycleOwner, viewModel.deleteInProgress)

        // Each emitted URL is loaded into thirdImage with a placeholder drawable; the null
        // callback means load success or failure is not observed.
        viewModel.attachmentState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { imageUrl ->
            picasso.load(imageUrl)
                .placeholder(R.drawable.receipt_placeholder)
                .into(binding.thirdImage, null)
        }
    }

    // Hands the navigation params over to the view model.
    override fun getParametersDefinition(): () -> ParametersHolder = { parametersOf(navArgs.params) }

    /**
     * The image flow is opened with REQUEST_KEY_RECEIPT_PHOTO, so the chosen image returns to the
     * listener registered in onViewCreated.
     */
    fun addReceiptImage() {
        val params = MaintenanceImageFlowParams(REQUEST_KEY_RECEIPT_PHOTO)
        viewModel.navigate(ReceiptWizardToImageFlowArgs(params, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow navigates back directly and skips the unsaved-changes dialog that
        // onBackPressed shows.
        requireView().findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { viewModel.navigateBack() }
        binding.run {
            // The distance label comes from the unit's longDistanceStringRes.
            when (val measuringSystemType = measuringSystemSettings.getMeasuringSystemType()) {
                MeasuringSystemType.METRIC, MeasuringSystemType.IMPERIAL -> {
                    valueText.text = requireContext().getString(measuringSystemType.longDistanceStringRes)
                    // The distance field is displayed with US digit grouping, so 12345 is rendered
                    // as 12,345.
                    NumberInputFormatter(secondInput, 7, 0) {
                        NumberFormat.getNumberInstance(Locale.US).format(it).toString()
                    }.attach()
                    // The cost field accepts decimal numbers and is rendered with the US dollar
                    // symbol and grouping, so 1234.5 becomes $1,234.5.
                    firstCell.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    NumberInputFormatter(firstCell.valueEditText, 7, 2) {
                        "${Currency.getInstance("USD").getSymbol(Locale.US)}${NumberFormat.getNumberInstance(Locale.US).format(it)}"
                    }.attach()
                    // These cells open their pickers through the view model, and the chosen values
                    // come back through the result listeners below.
                    fourthCell.setValueOnClickListener { viewModel.addServiceTypes() }
                    secondCell.setValueOnClickListener { viewModel.addServiceDate() }
                    // Three separate views all start the same image flow.
                    firstImage.setOnClickListener { addReceiptImage() }
                    titleText.setOnClickListener { addReceiptImage() }
                    fourthImage.setOnClickListener { addReceiptImage() }
                    // The uploaded attachment is removed only after the user confirms; the
                    // negative button does nothing.
                    secondImage.setOnClickListener {
                        showAlertDialog(
                            false,
                            getString(R.string.maintenance_receipt_remove_image_confirm_title),
                            getString(R.string.maintenance_receipt_remove_image_confirm_text),
                            getString(R.string.maintenance_receipt_remove_image_confirm_negative),
                            { _, _ -> },
                            getString(R.string.maintenance_receipt_remove_image_confirm_positive),
                            { _, _ -> viewModel.removeUploadedAttachmentId() },
                            null,
                        )
                    }
                    secondButton.setOnClickListener { viewModel.save() }
                    // Deletion also requires confirmation; the positive button calls delete on the
                    // view model.
                    firstButton.setOnClickListener {
                        showAlertDialog(
                            false,
                            getString(R.string.maintenance_receipt_delete_confirm_title),
                            getString(R.string.maintenance_receipt_delete_confirm_text),
                            getString(R.string.maintenance_receipt_delete_confirm_negative),
                            { _, _ -> },
                            getString(R.string.maintenance_receipt_delete_confirm_positive),
                            { _, _ -> viewModel.delete() },
                            null,
                        )
                    }
                    // The bundle must hold a PlatformImage under the same key, and that image must
                    // have an id; either !! throws if the value is missing. Only the id is stored.
                    setFragmentResultListener(REQUEST_KEY_RECEIPT_PHOTO) { key, bundle ->
                        val image = bundle.getParcelable<PlatformImage>(key)!!
                        viewModel.setUploadedAttachmentId(image.id!!)
                    }
                    // The received list replaces the whole serviceTypes value rather than being
                    // merged into it.
                    setFragmentResultListener(REQUEST_KEY_SERVICE_TYPES) { key, bundle ->
                        viewModel.serviceTypes.value = bundle.getParcelableArrayList(key)!!
                    }
                    // The date arrives as a serialized LocalDate and is cast back before it is
                    // assigned.
                    setFragmentResultListener(REQUEST_KEY_DATE) { key, bundle ->
                        viewModel.date.value = bundle.getSerializable(key)!! as LocalDate
                    }
                }
            }
        }
    }

    /**
     * Each key is used both as the result request key and as the bundle key that the listener
     * reads the value from.
     */
    companion object {
        private const val REQUEST_KEY_RECEIPT_PHOTO = "request_key_receipt_photo"
        private const val REQUEST_KEY_SERVICE_TYPES = "request_key_service_types"
        private const val REQUEST_KEY_DATE = "request_key_date"
    }
}
