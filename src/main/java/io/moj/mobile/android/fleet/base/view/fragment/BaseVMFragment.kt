package io.moj.mobile.android.fleet.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import dialog.DefaultDialogCallback
import navigation.NavigationCommandHandler
import org.koin.core.parameter.ParametersHolder
import viewmodel.resolveViewModel

import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showAlertDialog
import io.moj.mobile.android.fleet.base.util.extension.showMessageDialog
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel

import java.lang.reflect.ParameterizedType

/**
 * Fragment bound to a view model of type [VM] and a view binding of type [VB].
 * Both classes are read from the subclass's generic superclass; the binding class
 * must provide a static `bind(View)` method.
 */
abstract class BaseVMFragment<VM: BaseViewModel, VB: Any>(@LayoutRes contentLayoutId: Int): BaseFragment(contentLayoutId) {

    lateinit var binding: VB

    open val viewModel: VM get() = viewModelLazy.value

    private val viewModelLazy = lazy {
        // The fragment itself is the store owner, so the view model is scoped to this fragment
        // rather than its activity.
        val owner: ViewModelStoreOwner = this
        @Suppress("UNCHECKED_CAST")
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        resolveViewModel(owner, viewModelClass, getParametersDefinition())
    }

    /**
     * Created once per fragment on first navigation event; the callback notifies child
     * BaseVMFragments before this fragment.
     */
    private val navigationCommandHandlerLazy = lazy { NavigationCommandHandler(
        this::findNavController,
        parentFragmentManager
    ) {
        childFragmentManager.fragments.forEach { child -> (child as? BaseVMFragment<*, *>)?.onNavigationCommand() }
        onNavigationCommand()
    } }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no layout id the view is null and binding stays uninitialized, so onViewCreated
        // would fail reading it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let{
            @Suppress("UNCHECKED_CAST")
            binding = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>).let { bindingClass ->
                bindingClass.getMethod("bind", View::class.java).invoke(null, it)
            } as VB
        }
        return view
    }

    /**
     * Supplies the parameters used when resolving the view model; none by default.
     */
    open fun getParametersDefinition(): (() -> ParametersHolder)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, and first access here also creates the view
        // model.
        bindViewModel(viewModel, binding)
    }

    /**
     * Observes the view model's navigation, message, alert and message dialog events.
     * Call super on overrides.
     */
    open fun bindViewModel(viewModel: VM, binding: VB) {
        // Observers use viewLifecycleOwner so they detach when the view is destroyed, not the
        // fragment.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            navigationCommandHandlerLazy.value.handle(requireActivity(), it)
        }
        viewModel.messageEvents.collectWhenStarted(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        viewModel.alertEvents.collectWhenStarted(viewLifecycleOwner) { alert ->
            val (title, message, buttonText) = alert
            // The alert is not cancelable.
            showAlertDialog(false, title, message, buttonText, { dialog, _ -> }, DefaultDialogCallback())
        }

        viewModel.pendingEvents.collectWhenStarted(viewLifecycleOwner) { message ->
            showMessageDialog(message.toString(), null)
        }
    }

    /**
     * Invoked by the navigation command handler on this fragment and on its [BaseVMFragment] children.
     */
    open fun onNavigationCommand() { }
}
