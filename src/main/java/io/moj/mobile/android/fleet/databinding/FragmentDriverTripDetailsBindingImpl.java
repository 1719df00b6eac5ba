/*
 * Binds the driver trip details screen, whose views are static except for two included layouts:
 * infraction labels in slot 15 and a trip details item in slot 25. mapBindings fills a 26-slot
 * array from the id and include tables, and the private constructor casts each slot into the
 * superclass fields in order. With no variables or observed fields, every lifecycle method here
 * forwards to both includes, handling slot 15 before slot 25 each time.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.moj.mobile.android.fleet.R;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

/**
 * Binds fragment_driver_trip_details: looks up its views, binds the included layouts.
 */
public class FragmentDriverTripDetailsBindingImpl extends FragmentDriverTripDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 14 and 16 to 24 come from the id table, and slots 15 and
        // 25 hold the includes; a slot that does not match the superclass argument order would
        // cast the wrong view.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"layout_trip_details_infraction_labels", "layout_trip_details_item"}, new int[] {15, 25}, new int[] {R.layout.layout_trip_details_infraction_labels, R.layout.layout_trip_details_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_info_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.menu_button, 3);
        sViewsWithIds.put(R.id.start_time_text, 4);
        sViewsWithIds.put(R.id.end_time_text, 5);
        sViewsWithIds.put(R.id.score_progress, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.distance_text, 8);
        sViewsWithIds.put(R.id.duration_text, 9);
        sViewsWithIds.put(R.id.driver_name_text, 10);
        sViewsWithIds.put(R.id.vehicle_text, 11);
        sViewsWithIds.put(R.id.report_button, 12);
        sViewsWithIds.put(R.id.safety_progress, 13);
        sViewsWithIds.put(R.id.infractions_container, 14);
        sViewsWithIds.put(R.id.frame_layout, 16);
        sViewsWithIds.put(R.id.map_container, 17);
        sViewsWithIds.put(R.id.empty_state_text, 18);
        sViewsWithIds.put(R.id.content_frame, 19);
        sViewsWithIds.put(R.id.details_scroll_view, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.status_text, 22);
        sViewsWithIds.put(R.id.trip_type_text, 23);
        sViewsWithIds.put(R.id.divider, 24);
    }

    @NonNull
    private final ViewDataBinding mboundView15;
    @NonNull
    private final ViewDataBinding mboundView25;
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverTripDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentDriverTripDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed LiveData or observable fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (CircleProgressView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (Button) bindings[12]
            , (CircleProgressView) bindings[13]
            , (LinearLayout) bindings[14]
            , (LayoutTripDetailsInfractionLabelsBinding) bindings[15]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[18]
            , (FrameLayout) bindings[19]
            , (ScrollView) bindings[20]
            , (Toolbar) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (View) bindings[24]
            , (LayoutTripDetailsItemBinding) bindings[25]
            );
        ((View) bindings[0]).setTag(null);
        // Both includes are kept as generic bindings and registered as contained, so this binding
        // can invalidate and execute them.
        this.mboundView15 = (ViewDataBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView25 = (ViewDataBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each include is invalidated as well, so a full refresh reaches their views too.
        mboundView15.invalidateAll();
        mboundView25.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this binding report pending; its own flags are
        // checked first.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so any LiveData they observe follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared although nothing here reads them; the only work is flushing both
        // includes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView25);
    }
}
