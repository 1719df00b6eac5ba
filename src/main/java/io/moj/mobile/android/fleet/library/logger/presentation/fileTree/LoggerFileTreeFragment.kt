/*
 * Lists log files, lets the user open or delete one, and exports them as a zip to a place the user
 * picks. The view model's file list fills the adapter, and its exporting flag decides whether the
 * export menu items are enabled. An export action opens the system create-document picker; the
 * chosen uri goes to the view model together with whether the logs should be deleted after export.
 * Each row's tap opens the file's content screen, and its popup offers delete.
 */
package io.moj.mobile.android.fleet.library.logger.presentation.fileTree

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import ui.delegate.DelegateAdapter
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.library.logger.R
import io.moj.mobile.android.fleet.library.logger.databinding.FragmentLoggerFileTreeBinding
import io.moj.mobile.android.fleet.library.logger.presentation.fileContent.LoggerFileParams
import logger.LoggerFileItemDelegate
import model.LoggerFileItem as LoggerFileItemModel
import ui.delegate.DelegateAdapter.Companion.setItems
import logger.LoggerNavDirections
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoggerFileTreeFragment :
    BaseVMFragment<LoggerFileTreeVM, FragmentLoggerFileTreeBinding>(R.layout.fragment_logger_file_tree) {

    /**
     * Set only by the "Export and clean up" action and read once the document picker returns; it
     * tells exportFiles whether to delete the logs after exporting them, and it is cleared after
     * every pick so a later plain export does not delete them.
     */
    private var exportPending = false

    override val viewModel: LoggerFileTreeVM by viewModel()
    private lateinit var adapter: DelegateAdapter
    private lateinit var createDocumentResult: ActivityResultLauncher<String>

    override fun bindViewModel(viewModel: LoggerFileTreeVM, binding: FragmentLoggerFileTreeBinding) {
        super.bindViewModel(viewModel, binding)

        // Each list emission replaces the adapter's items; this relies on the adapter being
        // assigned in onViewCreated first, since reading an unassigned lateinit property throws.
        viewModel.nonNullFileList.collectWhenStarted(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        // Only the change matters: invalidating makes onPrepareOptionsMenu run again and read the
        // current flag.
        viewModel.exportingStatus.collectWhenStarted(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The launcher is registered in onCreate because AndroidX rejects registration once the
        // fragment is past the created state.
        createDocumentResult = registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri ->
            onExportUriPicked(uri)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.logger_file_tree_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_export_logs -> {
                // The string is the suggested file name in the picker; exportPending stays false,
                // so the logs are kept.
                createDocumentResult.launch("exportedLogs.zip")
                true
            }
            R.id.action_export_share -> {
                // Set before launch so onExportUriPicked can read it when the picker returns.
                exportPending = true
                createDocumentResult.launch("exportedLogs.zip")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // While exporting is true both export items are disabled, so a second export cannot start
        // until the flag drops.
        val exporting = viewModel.exportingStatus.value
        menu.findItem(R.id.action_export_logs).isEnabled = !exporting
        menu.findItem(R.id.action_export_share).isEnabled = !exporting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as BaseActivity
        activity.setSupportActionBar(binding.vToolbar.toolbar)
        binding.vToolbar.toolbar.setNavigationOnClickListener {
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // The toolbar was made the action bar just above, so supportActionBar is set here.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val context = requireContext()

        adapter = DelegateAdapter(context)
        // The delegate gets the tap and popup callbacks; inside run, this is the delegate, so the
        // fragment's adapter needs the qualified this.
        LoggerFileItemDelegate(
            context,
            ::navigateToFileContent,
            ::displayFileItemPopup
        ).run { this@LoggerFileTreeFragment.adapter.addDelegate(this) }
        binding.rvLoggerTree.adapter = adapter
    }

    private fun onExportUriPicked(uri: Uri?) {
        if (uri != null) {
            viewModel.exportFiles(
                exportPending,
                requireContext().contentResolver,
                uri
            )
        }
        // Cleared also when the picker is cancelled and the uri is null, so the clean-up choice
        // never carries over to the next export.
        exportPending = false
    }

    private fun deleteFileItem(fileItemModel: LoggerFileItemModel, popupWindow: PopupWindow?) {
        // A single item is wrapped in a list for the view model; the popup is then dismissed if
        // there is one.
        viewModel.deleteFiles(listOf(fileItemModel))
        popupWindow?.dismiss()
    }

    private fun navigateToFileContent(fileItemModel: LoggerFileItemModel) {
        // The file's absolute path is the only thing passed on to the content screen.
        val action = LoggerNavDirections(
            LoggerFileParams(
                fileItemModel.absolutePath
            ),
            0
        )
        findNavController().navigate(action)
    }

    private fun displayFileItemPopup(view: View, fileItemModel: LoggerFileItemModel) {
        val layoutInflater = LayoutInflater.from(requireContext())
        val popupView = layoutInflater.inflate(R.layout.logger_file_tree_item_popup, null)
        val deleteButton: TextView = popupView.findViewById(R.id.buttonDelete)!!

        // Declared before the listener so the click lambda can capture it; it is assigned before
        // the popup is shown, so a click always sees the window.
        var popupWindow: PopupWindow? = null

        deleteButton.setOnClickListener {
            deleteFileItem(fileItemModel, popupWindow)
        }

        // The last argument makes the popup focusable.
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.elevation = 10f
        // Shown below the tapped row, shifted 100 pixels to the right.
        popupWindow.showAsDropDown(view, 100, 0)
    }
}
