/*
 * Concrete binding for the camera permission screen that turns its three variables into view state
 * through a bitmask of dirty flags. Each setter stores its value, ORs in one bit under the
 * instance lock, announces the property id and requests a rebind. executeBindings later snapshots
 * and clears the mask and updates only the views whose bits are set. The constructor finds seven
 * views through mapBindings, clears their tags and calls invalidateAll so the first pass applies
 * every variable.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

public class FragmentCameraPermissionRequesterBindingImpl extends FragmentCameraPermissionRequesterBinding {

    public final Button clickButton;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with the
     * full-rebind bit 8.
     */
    public long dirtyFlags = -1L;
    /**
     * Extra entries for mapBindings that send three untagged views into array slots 4, 5 and 6 of
     * the seven-slot array. Slots 0 to 3 hold the tagged views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363319, 4);
        viewIdMap.put(2131363323, 5);
        viewIdMap.put(2131362222, 6);
    }

    public FragmentCameraPermissionRequesterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentCameraPermissionRequesterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[6], (Toolbar) objArr[4], (TextView) objArr[2], (TextView) objArr[1], (LinearLayout) objArr[5]);

        // Slot 3 holds the button that receives the click listener. It gets its own field here
        // because the abstract type declares none for it.
        Button button = (Button) objArr[3];
        this.clickButton = button;
        button.setTag((Object) null);

        this.subtitleView.setTag((Object) null);
        this.titleView.setTag((Object) null);

        ((ConstraintLayout) objArr[0]).setTag((Object) null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock before reading the variables means a setter that runs during
            // this pass leaves its bit set for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        String title = this.title;
        TireLocation tireLocation = this.subtitle;
        // Dirty bits: 1 = click listener, 2 = title, 4 = subtitle, 8 = full rebind.
        long titleFlags = 10 & flags;
        // Each mask combines one variable's bit with bit 8. After setTitle alone, flags are 2, so
        // 10 & 2 is nonzero and only titleView is updated. After invalidateAll, flags are 8, which
        // passes all three masks.
        long subtitleFlags = flags & 12;
        long clickListenerFlags = flags & 9;
        if (clickListenerFlags != 0) {
            this.clickButton.setOnClickListener(onClickListener);
        }
        if (subtitleFlags != 0) {
            // A null subtitle clears the text rather than leaving the previous message shown.
            if (tireLocation != null) this.subtitleView.setText(tireLocation.getMessage());
            else this.subtitleView.setText((CharSequence) null);
        }
        if (titleFlags != 0) {
            this.titleView.setText(title);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones the setters send through notifyPropertyChanged: 1 for the click
        // listener, 12 for the title and 10 for the subtitle. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        } else if (12 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (10 != variableId) {
            return false;
        } else {
            setSubtitle((TireLocation) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passes a local field count of
        // 0, so there is never a change to react to.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners hear of the change at once, but the views update only when executeBindings
        // later runs.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setSubtitle(TireLocation tireLocation) {
        this.subtitle = tireLocation;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
