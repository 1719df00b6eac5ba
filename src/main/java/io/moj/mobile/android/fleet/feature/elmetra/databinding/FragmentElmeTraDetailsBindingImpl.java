/*
 * Keeps the scan-details layout in step with its two variables and the view model's five LiveData
 * values. Setters and LiveData changes set bits in one dirty mask, and executeBindings takes and
 * clears that mask under the lock. It then reruns only the sections whose mask shares a set bit.
 * Every mask includes the full-rebind bit 0x80, and each LiveData section also includes the
 * view-model bit 0x40. Each LiveData section re-registers its observer before reading the value,
 * so a new view model moves observation over to it.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import app.outcome.ViewState;
import com.google.android.material.card.MaterialCardView;
import io.moj.mobile.android.fleet.feature.elmetra.R;
import io.moj.mobile.android.fleet.feature.elmetra.ui.details.CalraVioDetailsEvent;
import io.moj.mobile.android.fleet.feature.elmetra.ui.details.CalraVioDetailsViewModel;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.AreaEffect;
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView;
import java.util.List;

/**
 * Binds one scan: the annotated tire photo with its tappable issues, the selected issue's name and
 * description, the hint, the progress while the photo loads, and the delete button.
 */
public class FragmentElmeTraDetailsBindingImpl extends FragmentElmeTraDetailsBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete_scan, 1);
        sViewsWithIds.put(R.id.details_progress_frame, 2);
        sViewsWithIds.put(R.id.details_card, 3);
        sViewsWithIds.put(R.id.details_image_progress, 4);
        sViewsWithIds.put(R.id.issue_title, 5);
        sViewsWithIds.put(R.id.issue_description, 6);
        sViewsWithIds.put(R.id.details_hint, 7);
        sViewsWithIds.put(R.id.tire_image, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_services_title, 10);
        sViewsWithIds.put(R.id.toolbar_subtitle, 11);
    }

    // Bits 0-4: load state, selected issue, hint, areas, bitmap; bit 5: tire location;
    // bit 6: view model; bit 7: all.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentElmeTraDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentElmeTraDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, local ids 0 to 4, one for each LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 5, (Button) bindings[1], (FrameLayout) bindings[2], (MaterialCardView) bindings[3],
                (ProgressBar) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (ClickableAreaImageView) bindings[8], (Toolbar) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The view model is read at click time, so a click before setViewModel does nothing
        // instead of failing.
        actionButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.showRemoveConfirmation();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which every section's mask contains, so the next pass
            // runs all of them.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setTireLocation(TireLocation tireLocation) {
        this.tireLocation = tireLocation;
        markDirty(0x20L);
    }

    @Override
    public void setViewModel(CalraVioDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(0x40L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of local fields 0 to 4 counts, and the local id is also the dirty bit.
        // For example, a change on the areas LiveData (id 3) sets 0x8, which only the 0xc8 section
        // tests. Returning true lets the base binding schedule the pass.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change that arrives while views
            // are being set marks it again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once keeps every section of this pass on the same instance.
        CalraVioDetailsViewModel vm = viewModel;
        if ((dirtyFlags & 0xa0L) != 0) {
            if (tireLocation != null) labelText.setText(tireLocation.getMessage());
            else labelText.setText((CharSequence) null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            updateLiveDataRegistration(0, vm != null ? vm.getLoadStateView() : null);
            Object state = vm != null ? vm.getLoadStateView().getValue() : null;
            // The progress frame shows only for Loading or Empty; any other state, or no view
            // model, hides it.
            container.setVisibility(state == ViewState.Loading.INSTANCE || state == ViewState.Empty.INSTANCE ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            updateLiveDataRegistration(1, vm != null ? vm.getSelectedTireIssueInfo() : null);
            Object info = vm != null ? vm.getSelectedTireIssueInfo().getValue() : null;
            // Any value other than an adjusted issue, null included, clears both texts.
            if (info instanceof CalraVioDetailsEvent.AdjustedIssue) {
                CalraVioDetailsEvent.AdjustedIssue issue = (CalraVioDetailsEvent.AdjustedIssue) info;
                statusText.setText(issue.getAdjustedTireIssue().getIssue().getName());
                detailText.setText(issue.getAdjustedTireIssue().getIssue().getDescription());
            } else {
                statusText.setText(null);
                detailText.setText(null);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            updateLiveDataRegistration(2, vm != null ? vm.getHintVisibleView() : null);
            Boolean hint = vm != null ? vm.getHintVisibleView().getValue() : null;
            // Only an explicit true shows the hint; null, as before the LiveData emits, hides it.
            valueText.setVisibility(Boolean.TRUE.equals(hint) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            updateLiveDataRegistration(3, vm != null ? vm.getClickableAreasView() : null);
            List<AreaEffect> areas = vm != null ? vm.getClickableAreasView().getValue() : null;
            // Clearing first replaces the old areas instead of appending to them; a null list
            // leaves the image with none.
            tireImage.getAreaEffects().clear();
            if (areas != null) {
                tireImage.getAreaEffects().addAll(areas);
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            updateLiveDataRegistration(4, vm != null ? vm.getAnnotatedBitmapView() : null);
            Bitmap bitmap = vm != null ? vm.getAnnotatedBitmapView().getValue() : null;
            // A null bitmap keeps whatever image is already shown.
            if (bitmap != null) {
                tireImage.setImageBitmap(bitmap);
            }
        }
    }
}
