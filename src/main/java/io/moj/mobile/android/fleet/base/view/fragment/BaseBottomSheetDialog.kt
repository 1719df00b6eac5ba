/*
 * Base bottom sheet that builds its ViewModel and view binding by reflection from its two type
 * arguments and wires them together. onCreateView inflates the binding, and onViewCreated then
 * calls bindViewModel. bindViewModel forwards navigation events to NavigationCommandHandler and
 * shows message events as short toasts. Subclasses must extend it directly with concrete types,
 * because both lookups read the generic superclass.
 */
package io.moj.mobile.android.fleet.base.view.fragment

import app.navigation.NavAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import navigation.NavigationCommandHandler
import org.koin.core.parameter.ParametersHolder
import viewmodel.resolveViewModel

@Suppress("LeakingThis", "UnusedPrivateProperty")
open class BaseBottomSheetDialog<VM : BaseViewModel, VB : Any> : BottomSheetDialogFragment() {

    open fun getParameters(): (() -> ParametersHolder)? = null

    /**
     * Defaults to the sheet itself as the ViewModel store owner.
     */
    open fun getVMOwnerDefinition(): Lazy<ViewModelStoreOwner> = lazy { this }

    /**
     * Type argument 0 is VM. It is resolved on first access, which happens in onViewCreated unless
     * a subclass reads it earlier.
     */
    val viewModel: VM by lazy {
        resolveViewModel(
            getVMOwnerDefinition().value,
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>,
            getParameters()
        )
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    private val navigationCommandHandler: NavigationCommandHandler by lazy {
        NavigationCommandHandler(
            { findNavController() },
            parentFragmentManager
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VB>

        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) with false,
        // so the root is not attached to container; the fragment framework attaches the returned
        // view.
        binding = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(
            null,
            inflater,
            container,
            false
        ) as VB

        // getRoot is also looked up by name, so VB needs no common binding supertype.
        return bindingClass.getMethod("getRoot").invoke(binding) as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel, binding)
    }

    open fun bindViewModel(viewModel: VM, viewBinding: VB) {
        viewModel.navigationEvents.observe(viewLifecycleOwner) { subscribeNavigation(it!!) }
        viewModel.messageEvents.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun subscribeNavigation(command: NavAction) {
        navigationCommandHandler.handle(requireActivity(), command)
    }
}
