/*
 * Binds the trip details screen, whose only bound parts are two included layouts:
 * layout_trip_details_item in slot 15 and layout_trip_details_infraction_labels in slot 17. It has
 * no variables and observes nothing. Its own work is to find the views and pass each lifecycle
 * call on to both included bindings in turn: invalidating, checking for pending work, setting the
 * lifecycle owner and running the bindings.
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

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Binds fragment_vehicle_trip_details: looks up its views, binds the included layouts.
 */
public class FragmentVehicleTripDetailsBindingImpl extends FragmentVehicleTripDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Both includes sit in the root view (index 0); the arrays pair each layout name with its
        // slot and layout resource by position.
        sIncludes.setIncludes(0, new String[] {"layout_trip_details_item", "layout_trip_details_infraction_labels"}, new int[] {15, 17}, new int[] {R.layout.layout_trip_details_item, R.layout.layout_trip_details_infraction_labels});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.previous_trip_button, 2);
        sViewsWithIds.put(R.id.next_trip_button, 3);
        sViewsWithIds.put(R.id.trip_summary_layout, 4);
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.timeline_container, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.content_container, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.trip_title_text, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.trip_date_text, 12);
        sViewsWithIds.put(R.id.separator_view, 13);
        sViewsWithIds.put(R.id.trip_map_icon, 14);
        sViewsWithIds.put(R.id.infraction_icon, 16);
        sViewsWithIds.put(R.id.distance_text, 18);
        sViewsWithIds.put(R.id.duration_text, 19);
        sViewsWithIds.put(R.id.max_speed_text, 20);
        sViewsWithIds.put(R.id.average_speed_text, 21);
        sViewsWithIds.put(R.id.start_time_text, 22);
        sViewsWithIds.put(R.id.end_time_text, 23);
        sViewsWithIds.put(R.id.trip_notes_text, 24);
    }

    @NonNull
    private final ViewDataBinding mboundView15;
    @NonNull
    private final ViewDataBinding mboundView17;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVehicleTripDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, one more than the highest index, 24, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleTripDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[8]
            , (ScrollView) bindings[9]
            , (TextView) bindings[10]
            , (Toolbar) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (ImageView) bindings[14]
            , (LayoutTripDetailsItemBinding) bindings[15]
            , (ImageView) bindings[16]
            , (LayoutTripDetailsInfractionLabelsBinding) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView15 = (ViewDataBinding) bindings[15];
        // Each included binding is tied to this one, so its rebinds run through here.
        setContainedBinding(this.mboundView15);
        this.mboundView17 = (ViewDataBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks that a pass is pending; executeBindings never tests it.
            mDirtyFlags = 0x1L;
        }
        mboundView15.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending as soon as either include has work, even when this binding's own flags are
        // clear.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the includes in slot order, 15 then 17.
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView17);
    }
}
