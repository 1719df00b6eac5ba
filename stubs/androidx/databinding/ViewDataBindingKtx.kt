// Stand-in for androidx.databinding:databinding-ktx, which Maven Central does not serve: written from
// how the app's binding classes call it. Lets a data binding observe a StateFlow like a LiveData.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    private val CREATE_STATE_FLOW_LISTENER = CreateWeakListener { binding, localFieldId, queue ->
        StateFlowListener(binding, localFieldId, queue).getListener()
    }

    /** Observes [flow] as local field [localFieldId] of [binding]; null stops observing. */
    @JvmStatic
    fun updateStateFlowRegistration(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?): Boolean =
        binding.updateRegistration(localFieldId, flow, CREATE_STATE_FLOW_LISTENER)

    /** Collects the flow while the binding's lifecycle owner is started; each value marks the field changed. */
    private class StateFlowListener(binding: ViewDataBinding?, localFieldId: Int, queue: ReferenceQueue<ViewDataBinding>) :
        ObservableReference<Flow<*>> {
        private var ownerRef: WeakReference<LifecycleOwner>? = null
        private var job: Job? = null
        private val listener = WeakListener<Flow<*>>(binding, localFieldId, this, queue)

        override fun getListener(): WeakListener<Flow<*>> = listener

        override fun addListener(target: Flow<*>?) {
            val owner = ownerRef?.get() ?: return
            if (target != null) collect(owner, target)
        }

        override fun removeListener(target: Flow<*>?) {
            job?.cancel()
            job = null
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (ownerRef?.get() === lifecycleOwner) return
            job?.cancel()
            ownerRef = lifecycleOwner?.let { WeakReference(it) }
            val target = listener.target
            if (lifecycleOwner != null && target != null) collect(lifecycleOwner, target)
        }

        private fun collect(owner: LifecycleOwner, flow: Flow<*>) {
            job?.cancel()
            job = owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { listener.binder?.handleFieldChange(listener.mLocalFieldId, listener.target, 0) }
                }
            }
        }
    }
}
