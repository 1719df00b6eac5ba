/*
 * Concrete binding for item_admin_vehicle that collects the layout's views in one tree walk and
 * hands them to the abstract parent. No variable state is kept, so the dirty-flag cycle only
 * records whether a pass is pending. In that cycle, invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it while writing nothing to the views.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import io.moj.mobile.android.fleet.R;

public class ItemAdminVehicleBindingImpl extends ItemAdminVehicleBinding {

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root card, so
     * twelve IDs plus the root make the thirteen slots passed to mapBindings.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.vehicleTitle, 1);
        idIndexMap.put(R.id.tableLayout, 2);
        idIndexMap.put(R.id.vinVal, 3);
        idIndexMap.put(R.id.unverifiedBy, 4);
        idIndexMap.put(R.id.vinTitle, 5);
        idIndexMap.put(R.id.status, 6);
        idIndexMap.put(R.id.licensePlateTitle, 7);
        idIndexMap.put(R.id.imageGroup, 8);
        idIndexMap.put(R.id.postedBy, 9);
        idIndexMap.put(R.id.guideline, 10);
        idIndexMap.put(R.id.licensePlateVal, 11);
        idIndexMap.put(R.id.statusInfo, 12);
    }

    public ItemAdminVehicleBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Example: vinVal is mapped to 3, so mapBindings stores that view at bindings[3], and the
        // private constructor passes it on as the imageView argument.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, idIndexMap));
    }

    private ItemAdminVehicleBindingImpl(DataBindingComponent bindingComponent, @NonNull View carView, @NonNull Object[] bindings) {
        super(bindingComponent, carView, 0, (View) bindings[9], (Guideline) bindings[12], (Guideline) bindings[11], (Group) bindings[8], (ImageView) bindings[3], (TextView) bindings[7], (FrameLayout) bindings[2], (View) bindings[6], (View) bindings[1], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[10]);
        // Starts at -1 so that every bit reads as dirty until invalidateAll overwrites it.
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        // The card's layout tag is removed first. setRootTag then stores this binding on the root
        // view so that it can be found again from the view.
        setRootTag(carView);
        // Resets the flags to 1 and requests a rebind, so the first frame runs executeBindings().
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
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        // No observable fields are registered, so no change is ever reported and no rebind follows
        // from one.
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
        // Accepts any variable ID and stores nothing, because this class has no variable state to
        // put it in.
        return true;
    }
}
