/*
 * Looks up each view of the driver overview screen directly by id instead of through a bindings
 * array, so this class has no static include or id tables. The constructor does all the work: it
 * passes the found views to the superclass in a fixed positional order, wraps the error include's
 * view in its own LayoutErrorBindingImpl, then tags the root. Every other override is a no-op, so
 * the binding never turns dirty and executeBindings has nothing to refresh.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.view.widget.CircleProgressView;

/**
 * Binding of fragment_driver_details_overview. The views the fragment uses are found by id; the
 * constructor's layout-only views are absent from the layout and passed as null. No variables.
 */
public class FragmentDriverDetailsOverviewBindingImpl extends FragmentDriverDetailsOverviewBinding {

    public FragmentDriverDetailsOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Arguments are positional and must follow the superclass constructor's parameter order
        // exactly; a view shifted by one slot would be cast to the wrong type or stored in the
        // wrong field. The 0 declares no tracked observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0,
                (MaterialButton) root.findViewById(R.id.overview_action_button),
                (TextView) root.findViewById(R.id.overview_title_view),
                null, null,
                (ScrollView) root.findViewById(R.id.overview_scroll_view),
                (CircleProgressView) root.findViewById(R.id.overview_progress_view),
                null,
                (ImageView) root.findViewById(R.id.overview_icon_view),
                (ImageView) root.findViewById(R.id.overview_status_icon),
                null,
                (TextView) root.findViewById(R.id.overview_subtitle_view),
                (MaterialButton) root.findViewById(R.id.overview_secondary_button),
                new LayoutErrorBindingImpl(bindingComponent, root.findViewById(R.id.overview_error_layout)),
                (Button) root.findViewById(R.id.overview_retry_button),
                (ImageView) root.findViewById(R.id.overview_avatar_view),
                null,
                (TextView) root.findViewById(R.id.overview_name_view),
                null, null, null,
                (ProgressBar) root.findViewById(R.id.overview_loading_bar),
                null,
                (TextView) root.findViewById(R.id.overview_email_view),
                null, null, null, null, null,
                root.findViewById(R.id.overview_invite_info),
                (TextView) root.findViewById(R.id.overview_address_view),
                null, null,
                (TextView) root.findViewById(R.id.overview_phone_view),
                (ImageView) root.findViewById(R.id.overview_chevron_view),
                (TextView) root.findViewById(R.id.overview_footer_view),
                null,
                (TextView) root.findViewById(R.id.overview_invite_button));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so this always reports no pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id while storing nothing, so setting a variable has no
        // effect on the views.
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
