/*
 * Keeps six tire status views on a car layout in step with six LiveData values read from a
 * TireSelectorViewModel. Each LiveData is observed under its own local field id, 0 to 5. A change
 * to one comes back through onFieldChange, which sets that tire's bit in mDirtyFlags; setViewModel
 * and invalidateAll set bits that every tire shares. requestRebind then leads to executeBindings.
 * It snapshots and clears the bits, re-reads only the LiveData whose mask is hit, re-registers its
 * observer, and hands the current CalraVioStatus to CalraVioStatusComponent.bindTireWearStatus for
 * the matching view. Every access to mDirtyFlags is synchronized on the binding.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.elmetra.R;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent;

import app.observe.SingleLiveEvent;

import elmetra.selector.TireSelectorViewModel;

public class FragmentElmeTraTireSelector6BindingImpl extends FragmentElmeTraTireSelector6Binding  {

    /**
     * Maps the ids of the three views that take no expression to their slots in the bindings
     * array: the car image at 7 and the two guidelines at 8 and 9. Slot 0 holds the root layout
     * and slots 1 to 6 hold the status views, which is why mapBindings is asked for 10 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carImageView, 7);
        sViewsWithIds.put(R.id.column1CorridorGuideline, 8);
        sViewsWithIds.put(R.id.column2CorridorGuideline, 9);
    }

    public FragmentElmeTraTireSelector6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 10-slot array, which the
        // private constructor then unpacks into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentElmeTraTireSelector6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields this binding observes, one per tire LiveData,
        // matching ids 0 to 5 in onFieldChange and updateLiveDataRegistration. The status views
        // are passed in slot order 1, 4, 3, 2, 5, 6, and the super constructor's parameter order
        // decides which field each one becomes.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent) bindings[1]
            , (io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent) bindings[4]
            , (io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent) bindings[3]
            , (io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent) bindings[2]
            , (io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent) bindings[5]
            , (io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent) bindings[6]
            , (io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView) bindings[7]
            );
        // Each bound view's tag, including the root layout's at slot 0, is reset to null once
        // mapBindings has located it.
        this.tireStatus1.setTag(null);
        this.tireStatus2.setTag(null);
        this.tireStatus3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tireStatus4.setTag(null);
        this.tireStatus5.setTag(null);
        this.tireStatus6.setTag(null);
        setRootTag(root);
        // This call comes last so that the first rebind runs only after every view field is
        // assigned; it schedules the initial pass that reads all six values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) is in every mask tested in executeBindings (0xc1 through 0xe0), so
                // this one bit forces all six reads and all six bind calls. Plain assignment drops
                // any bits already pending, which the full pass covers anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means executeBindings has work not yet applied; this
            // binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id this binding uses for the viewModel variable, the same id setViewModel
        // passes to notifyPropertyChanged. Any other id returns false and changes nothing, telling
        // the caller that the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((TireSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TireSelectorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 6 (0x40) is part of every per-tire mask. A new model, or null, therefore makes
            // the next pass fetch all six LiveData afresh and move each observer registration from
            // the old model's LiveData to the new one's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration. Ids 0 to 5 map to the
        // right front, right rear outer, left rear inner, left front, right rear inner and left
        // rear outer LiveData. An unknown id returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightFrontAlias((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRightRearOuterAlias((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLeftRearInnerAlias((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLeftFrontAlias((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelRightRearInnerAlias((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelLeftRearOuterAlias((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightFrontAlias(LiveData ViewModelRightFrontAlias, int fieldId) {
        // Only a change to the whole value (0) marks the field dirty. Any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the right front handler but with bit 0x2. Each handler owns one
     * bit, so changes to different tires add up in mDirtyFlags until the next pass.
     */
    private boolean onChangeViewModelRightRearOuterAlias(LiveData ViewModelRightRearOuterAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftRearInnerAlias(LiveData ViewModelLeftRearInnerAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftFrontAlias(LiveData ViewModelLeftFrontAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightRearInnerAlias(LiveData ViewModelRightRearInnerAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftRearOuterAlias(LiveData ViewModelLeftRearOuterAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a change that arrives while this pass
        // runs sets a fresh bit and triggers another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null. A tire whose mask is not hit keeps null here, but its bind call
        // below is skipped as well, because that call tests the same mask.
        io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus viewModelRightFrontAliasGetValue = null;
        SingleLiveEvent viewModelRightFrontAlias = null;
        io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus viewModelRightRearOuterAliasGetValue = null;
        SingleLiveEvent viewModelRightRearOuterAlias = null;
        io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus viewModelLeftRearInnerAliasGetValue = null;
        SingleLiveEvent viewModelLeftRearInnerAlias = null;
        io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus viewModelLeftFrontAliasGetValue = null;
        SingleLiveEvent viewModelLeftFrontAlias = null;
        io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus viewModelRightRearInnerAliasGetValue = null;
        SingleLiveEvent viewModelRightRearInnerAlias = null;
        io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus viewModelLeftRearOuterAliasGetValue = null;
        SingleLiveEvent viewModelLeftRearOuterAlias = null;
        TireSelectorViewModel viewModel = this.viewModel;

        // 0xff covers all eight flags; when none is set, nothing is read and nothing is bound.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is viewModel (0x40) plus full refresh (0x80) plus right front (0x1).
            // Example: a right front change alone sets 0x1. Then 0x1 & 0xc1 = 0x1, so this block
            // runs, while 0x1 & 0xc2 through 0x1 & 0xe0 are all 0, so only tireStatus4 is rebound
            // below.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.rightFrontAlias
                    viewModelRightFrontAlias = null;
                if (viewModel != null) {
                    viewModelRightFrontAlias = viewModel.getRightFrontAlias();
                }
                // Registers the observer at local field 0 on whichever LiveData is current.
                // Passing null, which happens when the model is null, drops any earlier
                // registration, so an old model's LiveData stops driving this view.
                updateLiveDataRegistration(0, viewModelRightFrontAlias);

                // With no LiveData the value stays null, and a LiveData that has never been set
                // also gives null from getValue, so bindTireWearStatus must handle null.
                if (viewModelRightFrontAlias != null) {
                    // read viewModel.rightFrontAlias.getValue()
                    viewModelRightFrontAliasGetValue = (CalraVioStatus) viewModelRightFrontAlias.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.rightRearOuterAlias
                    viewModelRightRearOuterAlias = null;
                if (viewModel != null) {
                    viewModelRightRearOuterAlias = viewModel.getRightRearOuterAlias();
                }
                updateLiveDataRegistration(1, viewModelRightRearOuterAlias);

                if (viewModelRightRearOuterAlias != null) {
                    // read viewModel.rightRearOuterAlias.getValue()
                    viewModelRightRearOuterAliasGetValue = (CalraVioStatus) viewModelRightRearOuterAlias.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.leftRearInnerAlias
                    viewModelLeftRearInnerAlias = null;
                if (viewModel != null) {
                    viewModelLeftRearInnerAlias = viewModel.getLeftRearInnerAlias();
                }
                updateLiveDataRegistration(2, viewModelLeftRearInnerAlias);

                if (viewModelLeftRearInnerAlias != null) {
                    // read viewModel.leftRearInnerAlias.getValue()
                    viewModelLeftRearInnerAliasGetValue = (CalraVioStatus) viewModelLeftRearInnerAlias.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.leftFrontAlias
                    viewModelLeftFrontAlias = null;
                if (viewModel != null) {
                    viewModelLeftFrontAlias = viewModel.getLeftFrontAlias();
                }
                updateLiveDataRegistration(3, viewModelLeftFrontAlias);

                if (viewModelLeftFrontAlias != null) {
                    // read viewModel.leftFrontAlias.getValue()
                    viewModelLeftFrontAliasGetValue = (CalraVioStatus) viewModelLeftFrontAlias.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.rightRearInnerAlias
                    viewModelRightRearInnerAlias = null;
                if (viewModel != null) {
                    viewModelRightRearInnerAlias = viewModel.getRightRearInnerAlias();
                }
                updateLiveDataRegistration(4, viewModelRightRearInnerAlias);

                if (viewModelRightRearInnerAlias != null) {
                    // read viewModel.rightRearInnerAlias.getValue()
                    viewModelRightRearInnerAliasGetValue = (CalraVioStatus) viewModelRightRearInnerAlias.getValue();
                }
            }
            // 0xe0 is 0x80 plus 0x40 plus the left rear outer bit 0x20; the five blocks above
            // follow the same pattern with bits 0x1 to 0x10.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.leftRearOuterAlias
                    viewModelLeftRearOuterAlias = null;
                if (viewModel != null) {
                    viewModelLeftRearOuterAlias = viewModel.getLeftRearOuterAlias();
                }
                updateLiveDataRegistration(5, viewModelLeftRearOuterAlias);

                if (viewModelLeftRearOuterAlias != null) {
                    // read viewModel.leftRearOuterAlias.getValue()
                    viewModelLeftRearOuterAliasGetValue = (CalraVioStatus) viewModelLeftRearOuterAlias.getValue();
                }
            }
        }
        // binding adapter that shows each tire's scan status
        if ((dirtyFlags & 0xc8L) != 0) {
            // Views are paired with tires by position: tireStatus1 to 3 take the left front, left
            // rear inner and left rear outer values, and tireStatus4 to 6 take the right front,
            // right rear inner and right rear outer values. Each call reuses the mask of its read
            // block, so a view is rebound only when its own value was re-read.
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus1, viewModelLeftFrontAliasGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus2, viewModelLeftRearInnerAliasGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus3, viewModelLeftRearOuterAliasGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus4, viewModelRightFrontAliasGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus5, viewModelRightRearInnerAliasGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus6, viewModelRightRearOuterAliasGetValue);
        }
    }
    /**
     * Bits follow the mapping below. The field starts with all bits set, but the constructor's
     * invalidateAll replaces that with 0x80 before any pass runs, and only the low eight bits are
     * ever tested.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightFrontAlias
        flag 1 (0x2L): viewModel.rightRearOuterAlias
        flag 2 (0x4L): viewModel.leftRearInnerAlias
        flag 3 (0x8L): viewModel.leftFrontAlias
        flag 4 (0x10L): viewModel.rightRearInnerAlias
        flag 5 (0x20L): viewModel.leftRearOuterAlias
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
