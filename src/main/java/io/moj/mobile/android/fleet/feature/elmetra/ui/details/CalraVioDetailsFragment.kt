/*
 * Screen that shows one scanned item on a tire image and lets the user delete it. The navigation
 * arguments build the view model, and the binding wires that view model into the layout. Layout
 * passes and image taps are forwarded to the view model. The view model's view events come back
 * here and become dialogs. A confirmed delete calls back into the view model, and a dismissal
 * posts a result for the previous screen.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flag.BooleanFlag
import io.moj.mobile.android.fleet.base.util.extension.showAlertDialog
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.util.extension.showMessageDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraDetailsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.navigation.results.setResult

class CalraVioDetailsFragment : BaseFragment() {

    private val args: CalraVioDetailsFragmentArgs by navArgs()
    /**
     * Koin hands these four arguments to the view model definition in this order, so any
     * reordering must match how that definition reads them.
     */
    private val viewModel: CalraVioDetailsViewModel by viewModel {
        parametersOf(
            args.calraVio,
            args.tireLocation,
            args.fleetId,
            args.vehicleId
        )
    }
    /**
     * Read only once, in onViewCreated, to show or hide the delete button.
     */
    private val deletePermission: BooleanFlag by inject()

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it; earlier access would
     * throw.
     */
    private lateinit var binding: FragmentElmeTraDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentElmeTraDetailsBinding.inflate(inflater, container, false).also {
        it.viewModel = viewModel
        it.tireLocation = args.tireLocation
        // Without a lifecycle owner, data binding does not observe LiveData, so bound values would
        // not refresh.
        it.lifecycleOwner = this
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tireImage.let { imageView ->
                // watch for layout changes to the image view
                imageView.viewTreeObserver.addOnGlobalLayoutListener {
                    this@CalraVioDetailsFragment.viewModel.updateImageCoordinateTransformations(imageView)
                }
            }

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            tireImage.missListener = {
                this@CalraVioDetailsFragment.viewModel.selectTireIssue()
            }

            // GONE also removes the button's space from the layout.
            actionButton.visibility = if (deletePermission.isEnabled) View.VISIBLE else View.GONE
        }

        // Scoped to the view's lifecycle, so events stop arriving once the view is destroyed.
        viewModel.viewEventsView.observe(viewLifecycleOwner) {
            when {
                // Dismissed and SelectedIssue are matched by equality as single values, while
                // RemoveConfirmation is matched by type because it carries the scan.
                it == CalraVioDetailsViewModel.ViewEvent.Dismissed -> {

                    showMessageDialog(this, getString(R.string.tire_check_item_deleted)) {
                        // The result is set only after the message dialog's callback runs, with
                        // the key "ITEM_DELETED_RESULT" and the value true.
                        this.setResult("ITEM_DELETED_RESULT", true)
                    }
                }
                it is CalraVioDetailsViewModel.ViewEvent.RemoveConfirmation -> {
                    // Captured from this event so the confirm action deletes exactly the scan it
                    // was shown for; a null id is sent as an empty string.
                    val calraVio = it.scan
                    showConfirmDialog(
                        fragment = this,
                        cancelable = true,
                        title = getString(R.string.tire_check_confirm_delete_title),
                        message = getString(R.string.tire_check_confirm_delete_message),
                        positiveText = getString(R.string.delete_button_text),
                        positiveAction = { _, _ ->
                            viewModel.deleteCalraVio(calraVio.id ?: "")
                        },
                        negativeText = getString(R.string.cancel_button_text),
                        negativeAction = { dialogInterface, _ ->
                            // do nothing
                        },
                    )
                }
                it == CalraVioDetailsViewModel.ViewEvent.SelectedIssue -> {
                    // This dialog only informs: its OK button does nothing beyond closing it.
                    showAlertDialog(
                        cancelable = true,
                        title = getString(R.string.tire_check_details_edit_title),
                        message = getString(R.string.tire_check_details_edit_message),
                        positiveText = getString(R.string.crash_fatal_ok),
                        positiveAction = { dialog, _ ->
                            // Do nothing
                        },
                        onCancel = null
                    )
                }
            }
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
