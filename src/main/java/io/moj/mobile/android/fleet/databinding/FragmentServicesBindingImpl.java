/*
 * Drives the services screen. The list held by getServices() is pushed into servicesList with
 * RecyclerViewBindingAdapter.setItems(). The included toolbar binding is treated as a child whose
 * invalidation, pending state, lifecycle owner and execution follow this binding. Bits in
 * dirtyFlags mark what changed, and executeBindings() clears them under the lock and re-reads the
 * list only when bits 1 to 3 are involved.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.shared.services.list.view.ServicesViewModel;

import java.util.List;

import listbinding.RecyclerViewBindingAdapter;

public class FragmentServicesBindingImpl extends FragmentServicesBinding {

    /**
     * Describes one include under binding slot 0, the root: the layout named
     * admin_home_services_toolbar goes into slot 2 with the given layout resource. The size 3
     * matches the slot count passed to mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"admin_home_services_toolbar"}, new int[] {2}, new int[] {2131558437});
    }

    public FragmentServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root ConstraintLayout, 1 is servicesList, and 2 is the toolbar's
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FragmentServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields, matching onFieldChange(): 0 is the included toolbar and 1 is
        // the services LiveData.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            , (AdminHomeServicesToolbarBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.servicesList.setTag(null);
        // marks this binding as the container of the included toolbar binding
        ViewDataBinding adminHomeServicesToolbar = this.adminHomeServicesToolbar;
        if (adminHomeServicesToolbar != null) {
            setContainedBinding(adminHomeServicesToolbar);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Invalidating the toolbar too means a full rebind refreshes both layouts in one request.
        adminHomeServicesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own bits are
        // clear.
        if (adminHomeServicesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        adminHomeServicesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((ServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is inside the 0xe mask, so a new model re-reads getServices() and
            // re-registers it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdminHomeServicesToolbar((AdminHomeServicesToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOnViewState((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A toolbar change sets bit 0, which no mask in executeBindings() tests. It only makes
     * hasPendingBindings() true, and the pass that follows just runs executeBindingsOn() for the
     * toolbar.
     */
    private boolean onChangeAdminHomeServicesToolbar(AdminHomeServicesToolbarBinding AdminHomeServicesToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnViewState(LiveData ViewModelOnViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServicesViewModel ViewModel = mViewModel;
        List ViewModelOnViewStateLoadComponentsList = null;
        MutableLiveData ViewModelOnViewState = null;

        // 0xe covers bits 1, 2 and 3. Example: a new list value sets 0x2, and 0x2 & 0xe is 0x2, so
        // the list is read and set; a toolbar-only change (0x1) skips both blocks.
        if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    ViewModelOnViewState = ViewModel.getServices();
                }
                updateLiveDataRegistration(1, ViewModelOnViewState);

                if (ViewModelOnViewState != null) {
                    // Left null when there is no model or no LiveData, and setItems() then
                    // receives null.
                    ViewModelOnViewStateLoadComponentsList = (List) ViewModelOnViewState.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerViewBindingAdapter.setItems(this.servicesList, ViewModelOnViewStateLoadComponentsList);
        }
        // runs the pending bindings of the included toolbar
        executeBindingsOn(adminHomeServicesToolbar);
    }
    // bit 0: included toolbar, bit 1: observed list, bit 2: view model, bit 3: full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
