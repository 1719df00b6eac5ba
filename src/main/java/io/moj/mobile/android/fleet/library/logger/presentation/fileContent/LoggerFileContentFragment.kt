/*
 * Shows the text of one log file on its own screen. The view model is built from the navigation
 * arguments, and its content and loading flows drive the text view and the progress bar. The
 * layout's toolbar becomes the activity's action bar, with the up arrow sending the user back.
 */
package io.moj.mobile.android.fleet.library.logger.presentation.fileContent

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.library.logger.R
import io.moj.mobile.android.fleet.library.logger.databinding.FragmentLoggerFileContentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoggerFileContentFragment :
    BaseVMFragment<LoggerFileContentVM, FragmentLoggerFileContentBinding>(R.layout.fragment_logger_file_content) {
    
    /**
     * The delegate is lazy, so args is read only on first access, and parametersOf hands the file
     * params to the view model's constructor through Koin.
     */
    override val viewModel by viewModel<LoggerFileContentVM> {
        parametersOf(args.params)
    }

    private val args by navArgs<LoggerFileContentFragmentArgs>()
    
    override fun bindViewModel(viewModel: LoggerFileContentVM, binding: FragmentLoggerFileContentBinding) {
        super.bindViewModel(viewModel, binding)
        
        // Both sources are StateFlows, so each collector first gets the current value, which is
        // empty text and a hidden bar before loading starts.
        viewModel.content.collectWhenStarted(viewLifecycleOwner) { binding.tvLog.text = it }
        viewModel.fileLoading.collectWhenStarted(viewLifecycleOwner) { binding.progressBar.isVisible = it }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // This cast throws if the host activity is not a BaseActivity.
        val activity = requireActivity() as BaseActivity
        activity.setSupportActionBar(binding.vToolbar.toolbar)
        binding.vToolbar.toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        // This runs after setSupportActionBar; checkNotNull throws IllegalStateException if no
        // action bar is set.
        checkNotNull(activity.supportActionBar).setDisplayHomeAsUpEnabled(true)
        // ScrollingMovementMethod lets the TextView scroll long log text by itself.
        binding.tvLog.movementMethod = ScrollingMovementMethod.getInstance()
    }
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
