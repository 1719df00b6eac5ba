/*
 * Wires the grouped notification row, whose only content is an included layout_notification_info
 * binding. The static tables tell mapBindings to collect six views, with slot 1 holding the
 * included binding. The constructor hands the collected views to the base class, adopts the
 * included binding as a child and marks everything dirty. The row has no variables, so
 * invalidation, pending checks, the lifecycle owner and each bind pass are forwarded to the
 * included binding. This class's own flag only records that a pass is due.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import io.moj.mobile.android.fleet.R;

/**
 * Binds item_notification_grouped: looks up its views, binds the included layouts.
 */
public class ItemNotificationGroupedBindingImpl extends ItemNotificationGroupedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the include at 1 and the four views with ids at 2 to 5. This
        // must match the count of 6 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include hangs under the root (index 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_notification_info"}, new int[] {1}, new int[] {R.layout.layout_notification_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_icon, 2);
        sViewsWithIds.put(R.id.group_title, 3);
        sViewsWithIds.put(R.id.relative_layout, 4);
        sViewsWithIds.put(R.id.image_view2, 5);
    }

    @NonNull
    private final ViewDataBinding mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationGroupedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNotificationGroupedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutNotificationInfoBinding) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // invalidateAll below dereferences mboundView1, so this field must be assigned before that
        // call.
        this.mboundView1 = (ViewDataBinding) bindings[1];
        // Registering the included binding as contained makes it part of this binding's tree.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing is bound here; it only marks that a pass is
            // pending.
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if either this binding or the included one still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its observers follow the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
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
        // The only work in a pass is running the included binding's pending bindings.
        executeBindingsOn(mboundView1);
    }
}
