/*
 * Binds the tire selector container screen to TireSelectorContainerViewModel. containerFrame is
 * shown with an animation while the status LiveData holds Outcome.Loading, and action button
 * clicks are routed to switchTireSelector. Setting the view model sets bit 1, a status change
 * reported through onFieldChange at index 0 sets bit 0, and invalidateAll sets bit 2.
 * executeBindings consumes these bits and re-registers the status LiveData at slot 0 on each pass,
 * which is how later value changes come back through onFieldChange. The click listener is attached
 * only on a full-rebind pass.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import androidx.databinding.DataBindingComponent
import callback.ClickCallback
import app.listeners2.VisibilityAnimator
import app.outcome.Outcome
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorContainerViewModel

class TireSelectorContainerFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : TireSelectorContainerFragmentBinding(
    component,
    view,
    1,
    bindings[4] as Guideline?,
    bindings[3] as Guideline?,
    bindings[9] as FragmentContainerView?,
    bindings[10] as ProgressBar?,
    bindings[2] as FrameLayout?,
    bindings[1] as MaterialButton?,
    bindings[8] as TextView?,
    bindings[5] as Toolbar?,
    bindings[7] as TextView?,
    bindings[6] as TextView?,
), ClickCallback.ClickCallbackListener {

    // Bit 0: status changed, bit 1: view model changed, bit 2: rebind everything.
    var dirtyFlags: Long = -1

    /**
     * Created with this binding as listener and id 1; clicks arrive in _internalCallbackOnClick.
     */
    val clickListener: ClickCallback

    /**
     * Eleven slots; sViewsWithIds lets views found by id rather than by tag fill indices 3 to 10.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds),
    )

    init {
        val root = bindings[0] as ConstraintLayout
        root.tag = null

        // These are the only child views whose tags are cleared here, and the only ones
        // executeBindings writes.
        containerFrame.tag = null
        actionButton.tag = null

        setRootTag(view)

        // Created before invalidateAll so that it exists by the first full pass, which attaches
        // it.
        clickListener = ClickCallback(this, 1)

        invalidateAll()
    }

    override fun onFieldChange(
        index: Int,
        value: Any?,
        fieldId: Int,
    ): Boolean = when (index) {
        // Slot 0 is the status LiveData registered in executeBindings.
        0 -> onChangeViewModelStatus(
            fieldId,
            value as LiveData<*>?,
        )

        else -> false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full rebind, the only case that attaches the click listener.
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            // Id 14 matches the id notified by setViewModel.
            14 -> setViewModel(value as TireSelectorContainerViewModel?).let { true }
            else -> false
        }
    }

    override fun setViewModel(viewModel: TireSelectorContainerViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    private fun onChangeViewModelStatus(fieldId: Int, flow: LiveData<*>?): Boolean {
        // Only fieldId 0 marks status dirty and returns true; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        val viewModel = viewModel

        var viewModelStatus: Outcome<*>? = null

        // Mask 7 admits any bit. With a null view model, slot 0 is registered with null and status
        // stays null.
        if (dirtyFlagsLocal and 7L != 0L) {
            val viewModelStatusLiveData = viewModel?.status

            updateLiveDataRegistration(0, viewModelStatusLiveData)
            if (viewModelStatusLiveData != null) {
                viewModelStatus = viewModelStatusLiveData.value
            }
        }

        if (dirtyFlagsLocal and 7L != 0L) {
            // Any non-Loading outcome, including a null status, hides the frame.
            VisibilityAnimator.animate(view = containerFrame, visible = viewModelStatus is Outcome.Loading)
        }
        // Not reattached when only status or the view model changed.
        if (dirtyFlagsLocal and 4L != 0L) {
            actionButton.setOnClickListener(clickListener)
        }
    }

    override fun _internalCallbackOnClick(id: Int, view: View?) {
        val viewModel = viewModel
        // A click before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.switchTireSelector()
        }
    }

    companion object {

        // View ids of views without bindings, mapped to their index in the bindings array.
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // The indices match the casts in the base constructor call; for example, index 9 is
            // the FragmentContainerView and index 10 is the ProgressBar.
            put(2131362093, 3)
            put(2131362090, 4)
            put(2131363319, 5)
            put(2131363322, 6)
            put(2131363321, 7)
            put(2131363306, 8)
            put(2131362159, 9)
            put(2131363000, 10)
        }
    }
}
