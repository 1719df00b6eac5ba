/*
 * Concrete binding that keeps four tire status views in step with four LiveData streams from a
 * TireSelector4ViewModel. setViewModel and the LiveData callbacks only set bits in dirtyFlags.
 * executeBindings snapshots and clears the mask, then re-registers and reads each stream whose own
 * bit, the model bit or the full-rebind bit is set. It passes each status to
 * CalraVioStatusComponent.bindTireWearStatus. The local field count of 4 in the super call
 * reserves observer slots 0 to 3, and onFieldChange turns a change in slot n into dirty bit 1
 * shifted left by n.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent;

import app.observe.SingleLiveEvent;

import app.elmetra.selector.TireSelector4ViewModel;

public class FragmentElmeTraTireSelector4BindingImpl extends FragmentElmeTraTireSelector4Binding {

    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 32.
     */
    public long dirtyFlags = -1L;
    /**
     * Sends three untagged views to slots 5, 6 and 7 of the eight-slot array: the tire image and
     * the two guidelines.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363467, 5);
        viewIdMap.put(2131362091, 6);
        viewIdMap.put(2131362092, 7);
    }

    public FragmentElmeTraTireSelector4BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private FragmentElmeTraTireSelector4BindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Array slots and status numbers differ for the middle pair: slot 3 fills tireStatus2 and
        // slot 2 fills tireStatus3.
        super(bindingComponent, view, 4, (Guideline) objArr[6], (Guideline) objArr[7], (CalraVioStatusComponent) objArr[1], (CalraVioStatusComponent) objArr[3], (CalraVioStatusComponent) objArr[2], (CalraVioStatusComponent) objArr[4], (ClickableAreaImageView) objArr[5]);

        // Tags are cleared after mapBindings has used them to locate the views.
        this.tireStatus1.setTag((Object) null);
        this.tireStatus2.setTag((Object) null);

        this.tireStatus3.setTag((Object) null);
        this.tireStatus4.setTag((Object) null);

        ((ConstraintLayout) objArr[0]).setTag((Object) null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The mask is swapped out under the lock. LiveData changes that arrive during this pass
        // set fresh bits and cause another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TireSelector4ViewModel tireSelector4ViewModel = this.viewModel;
        CalraVioStatus calraVioStatus1;
        CalraVioStatus calraVioStatus2;
        CalraVioStatus calraVioStatus3;
        CalraVioStatus calraVioStatus4;
        // Dirty bits 1, 2, 4 and 8 follow the four observed statuses, 16 the view model, 32 a full rebind.
        if ((j & 63) != 0) {
            // Mask 49 is 32 + 16 + 1: a full rebind, a new view model, or a change in observer
            // slot 0, which holds the status 3 stream.
            if ((j & 49) != 0) {
                SingleLiveEvent observable;
                if (tireSelector4ViewModel != null) {
                    observable = tireSelector4ViewModel.getTireStatus3Event();
                } else {
                    observable = null;
                }
                // Replaces the LiveData observed in slot 0. With no view model, passing null drops
                // the previous registration.
                updateLiveDataRegistration(0, observable);
                // The current value is read directly, so a stream that has no value yet yields
                // null.
                calraVioStatus3 = observable != null ? (CalraVioStatus) observable.getValue() : null;
            } else {
                calraVioStatus3 = null;
            }
            // Mask 50 uses bit 2 instead: observer slot 1, the status 1 stream.
            if ((j & 50) != 0) {
                SingleLiveEvent observable;
                if (tireSelector4ViewModel != null) {
                    observable = tireSelector4ViewModel.getTireStatus1Event();
                } else {
                    observable = null;
                }
                updateLiveDataRegistration(1, observable);
                calraVioStatus1 = observable != null ? (CalraVioStatus) observable.getValue() : null;
            } else {
                calraVioStatus1 = null;
            }
            // Mask 52 uses bit 4: observer slot 2, the status 2 stream.
            if ((j & 52) != 0) {
                SingleLiveEvent observable;
                if (tireSelector4ViewModel != null) {
                    observable = tireSelector4ViewModel.getTireStatus2Event();
                } else {
                    observable = null;
                }
                updateLiveDataRegistration(2, observable);
                calraVioStatus2 = observable != null ? (CalraVioStatus) observable.getValue() : null;
            } else {
                calraVioStatus2 = null;
            }
            // Mask 56 uses bit 8: observer slot 3, the status 4 stream.
            if ((j & 56) != 0) {
                SingleLiveEvent observable;
                if (tireSelector4ViewModel != null) {
                    observable = tireSelector4ViewModel.getTireStatus4Event();
                } else {
                    observable = null;
                }
                updateLiveDataRegistration(3, observable);
                calraVioStatus4 = observable != null ? (CalraVioStatus) observable.getValue() : null;
            } else {
                calraVioStatus4 = null;
            }
        } else {
            calraVioStatus4 = null;
            calraVioStatus3 = null;
            calraVioStatus2 = null;
            calraVioStatus1 = null;
        }
        // Example: the status 1 stream emits, and onFieldChange(1, ..., 0) sets bit 2. Flags
        // become 2 and only the mask 50 matches, so tireStatus1 alone is re-read and rebound.
        if ((j & 50) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus1, calraVioStatus1);
        }
        if ((j & 52) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus2, calraVioStatus2);
        }
        if ((j & 49) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus3, calraVioStatus3);
        }
        if ((j & 56) != 0) {
            CalraVioStatusComponent.bindTireWearStatus(this.tireStatus4, calraVioStatus4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so the pass that follows reads and binds all four streams.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 14 is accepted, the same id that setViewModel announces.
        if (14 != i) {
            return false;
        }
        setViewModel((TireSelector4ViewModel) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot i maps to bit 1 shifted left by i, and any field id other than 0 is ignored.
        // Returning true lets the framework schedule a rebind.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    LiveData changed = (LiveData) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                LiveData changed = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            LiveData changed = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        LiveData changed = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(TireSelector4ViewModel tireSelector4ViewModel) {
        this.viewModel = tireSelector4ViewModel;
        synchronized (this) {
            // Bit 16 is in all four masks, so a new model re-registers and rebinds every status
            // view.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
