/*
 * Connects the driver license form to DriverLicenseFragmentVM once both a view model and a
 * lifecycle owner are present. mapBindings fills a 20-slot array from the id table, with slot 7
 * holding the error include's binding, and the private constructor casts those slots into the
 * superclass fields. setViewModel marks the binding dirty and requests a rebind; executeBindings
 * then attaches LiveData observers and click and text listeners directly, guarded by
 * mBoundViewModel. The included error binding is invalidated, checked, given the lifecycle owner
 * and executed together with this one.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.lifecycle3.ResultLiveData;

import io.moj.mobile.android.fleet.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import io.moj.mobile.android.fleet.base.databinding.LayoutErrorBaseBinding;
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license.DriverLicenseFragmentVM;

/**
 * Binds fragment_driver_license: looks up its views, binds the included layouts and holds the driverLicenseFragmentVM variable.
 */
public class FragmentDriverLicenseBindingImpl extends FragmentDriverLicenseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the single include, layout_error_base, occupies slot 7, which is
        // why the id table below skips 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"layout_error_base"}, new int[] {7}, new int[] {R.layout.layout_error_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.vehicle_info, 4);
        sViewsWithIds.put(R.id.action_container, 5);
        sViewsWithIds.put(R.id.license_icon, 6);
        sViewsWithIds.put(R.id.expiry_info, 8);
        sViewsWithIds.put(R.id.number_input, 9);
        sViewsWithIds.put(R.id.name_input, 10);
        sViewsWithIds.put(R.id.state_input, 11);
        sViewsWithIds.put(R.id.photo_icon, 12);
        sViewsWithIds.put(R.id.save_button, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.issue_info, 15);
        sViewsWithIds.put(R.id.hint_view, 16);
        sViewsWithIds.put(R.id.class_info, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.title_view, 19);
    }

    @NonNull
    private final ViewDataBinding mboundView7;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * setViewModel adds 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDriverLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentDriverLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TitleWithInfoLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (LayoutErrorBaseBinding) bindings[7]
            , (TitleWithInfoLayout) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (ImageView) bindings[12]
            , (ProgressButton) bindings[13]
            , (ProgressBar) bindings[14]
            , (TitleWithInfoLayout) bindings[15]
            , (TextView) bindings[16]
            , (TitleWithInfoLayout) bindings[17]
            , (Toolbar) bindings[18]
            , (TextView) bindings[19]
            );
        ((View) bindings[0]).setTag(null);
        // Kept so the include can be invalidated, queried and executed along with this binding;
        // setContainedBinding registers it as a child of this one.
        this.mboundView7 = (ViewDataBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole screen, even when this
        // binding's own flags are 0.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes its LiveData under the same owner as this binding.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 14 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((DriverLicenseFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DriverLicenseFragmentVM driverLicenseFragmentVM) {
        // The field is assigned before the dirty bit is set, so the rebind it requests reads the
        // new view model.
        this.mViewModel = driverLicenseFragmentVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read; the only gate on wiring is the check below. A
        // pass that lacks either the view model or the owner does nothing, and a later pass that
        // has both still wires the views because mBoundViewModel is not yet set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DriverLicenseFragmentVM viewModel = mViewModel;
        LifecycleOwner owner = getLifecycleOwner();
        // The form's fields follow the view model's values both ways; errors show under their fields.
        if (viewModel != null && owner != null && viewModel != mBoundViewModel) {
            // Recorded first so this block runs once per view model instance; further passes with
            // the same instance skip it.
            mBoundViewModel = viewModel;
            // The expiry field is not a direct binding field, so it is looked up inside the
            // expiryInfo layout by its own id.
            EditText expiryInput = expiryInfo.findViewById(R.id.license_expiration_et);
            bindTwoWay(nameInput, viewModel.fullName, owner);
            bindTwoWay(numberInput, viewModel.licenseNumber, owner);
            bindTwoWay(stateInput, viewModel.state, owner);
            bindTwoWay(expiryInput, viewModel.expiryDate, owner);
            viewModel.fullNameError.observe(owner, vehicleInfo::setAdditionalInfoMessage);
            viewModel.licenseNumberError.observe(owner, issueInfo::setAdditionalInfoMessage);
            viewModel.stateError.observe(owner, classInfo::setAdditionalInfoMessage);
            viewModel.expiryDateError.observe(owner, expiryInfo::setAdditionalInfoMessage);
            // Boolean.TRUE.equals maps a null value to false, so only an explicit true enables the
            // save button or shows its loading state.
            viewModel.formValidity.observe(owner, valid -> saveButton.setEnabled(Boolean.TRUE.equals(valid)));
            viewModel.isLoading.observe(owner, loading -> saveButton.setLoading(Boolean.TRUE.equals(loading)));
            saveButton.setOnClickListener(v -> viewModel.save());
            // The error layout is visible only for an Error progress state; any other state, null
            // included, hides it.
            viewModel.getProgressStateLiveData().observe(owner, state ->
                errorBaseLayout.getRoot().setVisibility(state instanceof ResultLiveData.ResultState.Error ? View.VISIBLE : View.GONE));
        }
        // Runs the include's pending bindings after this binding's own work, on every pass.
        executeBindingsOn(mboundView7);
    }

    /**
     * Identity of the last view model wired in executeBindings; null until the first pass that has
     * both a view model and a lifecycle owner.
     */
    @Nullable
    private DriverLicenseFragmentVM mBoundViewModel;

    /**
     * Two-way link between a text field and a MutableLiveData: the observer writes each posted
     * value into the field, and the watcher writes the field's text back on every edit.
     * TextViewBindingAdapter.setText returns early when the text is unchanged, which stops the
     * write-back from looping.
     */
    private static void bindTwoWay(EditText view, MutableLiveData<String> value, LifecycleOwner owner) {
        value.observe(owner, text -> TextViewBindingAdapter.setText(view, text));
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, () -> value.setValue(view.getText().toString()));
    }
}
