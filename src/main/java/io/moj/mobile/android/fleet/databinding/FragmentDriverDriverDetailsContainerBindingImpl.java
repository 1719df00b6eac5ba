/*
 * Finds the fragment host and the toolbar include directly by id and wraps the toolbar's view in
 * its own TitleSubtitleToolbarBindingImpl. The constructor does all the work; the remaining
 * overrides keep nothing dirty and bind nothing.
 */
package io.moj.mobile.android.fleet.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import io.moj.mobile.android.fleet.R;

/**
 * Binding of fragment_driver_driver_details_container: the toolbar include and the host of the
 * driver's overview. No variables, so nothing is ever rebound.
 */
public class FragmentDriverDriverDetailsContainerBindingImpl extends FragmentDriverDriverDetailsContainerBinding {

    public FragmentDriverDriverDetailsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, and the toolbar binding is created here rather than
        // taken from a bindings array.
        super(bindingComponent, root, 0,
                (FragmentContainerView) root.findViewById(R.id.driver_overview_host),
                new TitleSubtitleToolbarBindingImpl(bindingComponent, root.findViewById(R.id.toolbar_layout)));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
