/*
 * Binds the fragment_tire_scanner layout, which has no variables and no expressions. The
 * constructor collects the views once through mapBindings and hands them to the base class. After
 * that, the single dirty flag only records that the first pass is pending, and executeBindings
 * just clears it.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.elmetra.R;
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.AutoFitSurfaceView;

public class FragmentTireScannerBindingImpl extends FragmentTireScannerBinding  {

    /**
     * Maps nine view ids to slots 1 to 9 of the bindings array; slot 0 is the root, hence the
     * 10-slot array in mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayViewFinder, 1);
        sViewsWithIds.put(R.id.overlayGroup, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.controlsLayout, 4);
        sViewsWithIds.put(R.id.switchCameraButton, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.horizontalGuideline, 7);
        sViewsWithIds.put(R.id.contentFrame, 8);
        sViewsWithIds.put(R.id.composeView, 9);
    }

    public FragmentTireScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentTireScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange is never given a change to act
        // on.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (Group) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (AutoFitSurfaceView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageButton) bindings[6]
            , (FrameLayout) bindings[8]
            , (ComposeView) bindings[9]
            , (FrameLayout) bindings[7]
            , (View) bindings[5]
            );
        // rootLayout is the root view at slot 0; its tag is cleared before setRootTag ties root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough because no other state is tracked; it keeps
                // hasPendingBindings true until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
