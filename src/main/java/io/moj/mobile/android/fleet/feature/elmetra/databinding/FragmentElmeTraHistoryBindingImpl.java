/*
 * Keeps the scan-history layout in step with the title, the tire location and the view model's
 * scans LiveData. Each setter sets its own dirty bit and asks for a rebind, and a scans change
 * sets bit 0 through onFieldChange. executeBindings clears the mask under the lock and reruns the
 * title, subtitle or scans part when its bit or the full-rebind bit 0x10 is set. The scans part
 * re-registers the observer and hands the value to bindScans. bindScans derives the visibility of
 * the progress frame, retry button, empty text and list from that outcome and fills the adapter.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.elmetra.ui.TireWearAdapter;
import app.outcome.Outcome;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import io.moj.mobile.android.fleet.feature.elmetra.R;
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistoryViewModel;
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;
import java.util.ArrayList;
import java.util.List;
import ui.delegate.DelegateAdapter;

/**
 * Binds the scan history of one tire: the title, the tire's position and the view model's scans
 * (progress while they load, the list, or the empty and retry states).
 */
public class FragmentElmeTraHistoryBindingImpl extends FragmentElmeTraHistoryBinding {

    /**
     * One slot per id in the array mapBindings fills; the root takes slot 0, giving 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.history_progress_frame, 1);
        sViewsWithIds.put(R.id.history_app_bar, 2);
        sViewsWithIds.put(R.id.history_progress, 3);
        sViewsWithIds.put(R.id.history_list, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.history_collapsing, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.toolbar_subtitle, 10);
    }

    // Bit 0: scans changed, bit 1: title, bit 2: tire location, bit 3: view model, bit 4: all.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentElmeTraHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentElmeTraHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, local id 0, which is the scans LiveData.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (AppBarLayout) bindings[2], (ProgressBar) bindings[3],
                (RecyclerView) bindings[4], (MaterialButton) bindings[5], (TextView) bindings[6], (Toolbar) bindings[7],
                (CollapsingToolbarLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit; every section's mask includes 0x10.
            mDirtyFlags = 0x10L;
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
    public void setTitle(String title) {
        this.title = title;
        markDirty(0x2L);
    }

    @Override
    public void setTireLocation(TireLocation tireLocation) {
        this.tireLocation = tireLocation;
        markDirty(0x4L);
    }

    @Override
    public void setViewModel(CalraVioHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(0x8L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the scans LiveData is observed, so any other local field is ignored; true lets the
        // base binding schedule the pass.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes that land during binding for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            titleText.setText(title);
        }
        // With a null tire location the subtitle keeps its previous text.
        if ((dirtyFlags & 0x14L) != 0 && tireLocation != null) {
            subtitleText.setText(tireLocation.getMessage());
        }
        // Runs on a scans change, a new view model (0x8) or a full rebind. Without a view model
        // the observer is dropped and null is bound, which reads as loading.
        if ((dirtyFlags & 0x19L) != 0) {
            Object outcome = null;
            if (viewModel != null) {
                updateLiveDataRegistration(0, viewModel.getTireScans());
                outcome = viewModel.getTireScans().getValue();
            } else {
                updateLiveDataRegistration(0, null);
            }
            bindScans(outcome);
        }
    }

    private void bindScans(Object outcome) {
        // Null, Idle and Loading all count as loading, so the progress frame shows before the
        // first value arrives.
        boolean loading = outcome == null || outcome == Outcome.Idle.INSTANCE || outcome == Outcome.Loading.INSTANCE;
        container.setVisibility(loading ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(outcome instanceof Outcome.Error ? View.VISIBLE : View.GONE);
        List<Object> scans = new ArrayList<>();
        if (outcome instanceof Outcome.Success) {
            scans.addAll((List<?>) ((Outcome.Success<?>) outcome).getResult());
        }
        // The empty text shows only for a successful empty result. For example, Success with no
        // scans shows it and hides the list, while an Error hides both and shows only the retry
        // button.
        boolean empty = outcome instanceof Outcome.Success && scans.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        historyList.setVisibility(scans.isEmpty() ? View.GONE : View.VISIBLE);
        // Items reach the adapter only when it is a TireWearAdapter; otherwise only visibilities
        // change. Each scan is cast to a list item, so a success result has to hold list items.
        if (historyList.getAdapter() instanceof TireWearAdapter) {
            List<alerts.items.ListItem> items = new ArrayList<>();
            for (Object scan : scans) {
                items.add((alerts.items.ListItem) scan);
            }
            DelegateAdapter.Companion.setItems((DelegateAdapter) historyList.getAdapter(), items);
        }
    }
}
