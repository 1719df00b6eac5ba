/*
 * Concrete binding for item_select_vehicle that copies a SelectableVehicle onto two images and two
 * text views. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and, when either low bit
 * was set, pushes the item's values through the binding adapters. A null item passes null to all
 * four adapters.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.selectvehicle.SelectableVehicle;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.core.domain.ImageVO;
import io.moj.mobile.android.fleet.feature.vehicleList.R;
import io.moj.mobile.android.fleet.feature.vehicleList.util.BindingAdaptersKt;

public class ItemSelectVehicleBindingImpl extends ItemSelectVehicleBinding {
    /**
     * Views found by id rather than by binding tag, placed at slots 5 and 6 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit value 1 marks a changed item and bit value 2 a full invalidation. The -1 set in the
     * constructor is replaced by 2 when invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.startSpacer, 5);
        sViewsWithIds.put(R.id.vehicleLabelText, 6);
    }

    public ItemSelectVehicleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root card at 0, the views cast at 1 to 4, and the two id-mapped views
        // at 5 and 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private ItemSelectVehicleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (View) objArr[5], (TextView) objArr[6], (ImageView) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        // Tags used to locate views during mapBindings are cleared once the views are held in
        // fields. setRootTag then stores this binding on the root view.
        this.thumbnailView.setTag((Object) null);
        ((MaterialCardView) objArr[0]).setTag((Object) null);
        this.logoView.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 5 is handled. Any other id returns false, so the caller knows it was
        // not set here.
        if (5 != i) {
            return false;
        }
        setItem((SelectableVehicle) obj);
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setItem(@Nullable SelectableVehicle selectableVehicle) {
        this.mItem = selectableVehicle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        ImageVO imageVO;
        ImageVO imageVO2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectableVehicle selectableVehicle = this.mItem;
        // Masks both dirty bits. For example, flags 2 after construction plus setItem's bit give
        // 3, so the views update, while 0 means no view is touched.
        long j2 = j & 3;
        String str3 = null;
        if (j2 == 0 || selectableVehicle == null) {
            imageVO = null;
            imageVO2 = null;
            str = null;
            str2 = null;
        } else {
            ImageVO vehicleImage = selectableVehicle.getVehicleImageUrl();
            str3 = selectableVehicle.getVehicleDisplayName();
            String vehicleLicensePlate = selectableVehicle.getVehicleLicensePlate();
            ImageVO additionalImage = selectableVehicle.getAdditionalImage();
            str2 = vehicleLicensePlate;
            imageVO2 = additionalImage;
            str = str3;
            imageVO = vehicleImage;
        }
        if (j2 != 0) {
            BindingAdaptersKt.setImageCircle(this.thumbnailView, imageVO2);
            BindingAdaptersKt.setImageUrlWithoutFuelWatermark(this.logoView, imageVO);
            // subtitleText receives the display name and titleText the license plate, as read into
            // str and str2 above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str2);
        }
    }
}
