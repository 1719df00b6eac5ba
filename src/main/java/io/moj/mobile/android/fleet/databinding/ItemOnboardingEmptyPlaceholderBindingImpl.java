/*
 * Concrete binding for item_onboarding_empty_placeholder. mapBindings walks the root once and
 * fills a three-slot array, and the private constructor casts its entries into the parent's
 * arguments. No variable state is kept, so invalidateAll and executeBindings only set and clear a
 * single dirty flag.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import io.moj.mobile.android.fleet.R;

public class ItemOnboardingEmptyPlaceholderBindingImpl extends ItemOnboardingEmptyPlaceholderBinding {

    /**
     * tvOnboardingText goes to slot 1 and addVehicleButtonPermission to slot 2. Slot 0 holds the
     * root, which gives the array size of 3 in mapBindings.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.tvOnboardingText, 1);
        idIndexMap.put(R.id.addVehicleButtonPermission, 2);
    }

    public ItemOnboardingEmptyPlaceholderBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, idIndexMap));
    }

    private ItemOnboardingEmptyPlaceholderBindingImpl(DataBindingComponent bindingComponent, @NonNull View onboardingView, @NonNull Object[] bindings) {
        // bindings[0] is the root and becomes rootLayout, bindings[2] becomes actionButton, and
        // bindings[1] is passed as the text view.
        super(bindingComponent, onboardingView, 0, (MaterialButton) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // rootLayout was assigned by the super call, so the root's layout tag can be cleared
        // through it before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(onboardingView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, because invalidateAll leaves
        // the flag at 1.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports any variable ID as accepted but stores nothing, since this class keeps no
        // variable state.
        return true;
    }
}
