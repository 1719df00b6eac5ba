/*
 * Keeps the driver add-license form and a BaseLicenseFragmentVM in sync in both directions. Each
 * LiveData field the binding reads is registered by index through updateLiveDataRegistration. When
 * one changes, onFieldChange routes that index to a handler that ORs the field's bit into
 * mDirtyFlags, and the base class schedules executeBindings(). executeBindings() takes and clears
 * the flags under the lock, re-reads only the fields whose masks match and pushes their values
 * into the views. Text typed into three EditTexts and the state label flows back into the view
 * model's MutableLiveData through the InverseBindingListener fields, and the two ClickCallback
 * objects send clicks to _internalCallbackOnClick.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import callback.ClickCallback;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout;
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.BaseLicenseFragmentVM;

/**
 * Binds the add-license form to a BaseLicenseFragmentVM. Each of the ten observed view-model
 * fields owns one dirty bit, from 0x1 to 0x200. Bit 0x400 marks a new view model and bit 0x800
 * forces a full rebind. Every field mask in executeBindings() includes both 0x400 and 0x800, so either one
 * refreshes every field.
 */
public class FragmentDriverAddLicenseDataBindingImpl extends FragmentDriverAddLicenseDataBinding implements ClickCallback.ClickCallbackListener {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings places views that carry an id but no binding expression at these slots, 16
        // to 19. The private constructor casts them to the app bar, the toolbar and two text
        // views, so a slot number here must agree with the cast applied there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 16);
        sViewsWithIds.put(2131363319, 17);
        sViewsWithIds.put(2131363306, 18);
        sViewsWithIds.put(2131363211, 19);
    }
    // inverse binding event handlers
    public final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher that executeBindings() attaches to mboundView1, after each
        // change to its text. If the view model or its expiryDate is null, the typed value is
        // dropped.
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.expiryDate
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelExpiryDateJavaLangObjectNull = false;
            // viewModel.expiryDate
            MutableLiveData<java.lang.String> viewModelExpiryDate = null;
            // viewModel.expiryDate != null
            boolean viewModelExpiryDateSetValueCallbackArg0JavaLangObjectNull = false;
            // viewModel
            BaseLicenseFragmentVM viewModel = mViewModel;

            viewModelExpiryDateJavaLangObjectNull = (viewModel) != (null);
            if (viewModelExpiryDateJavaLangObjectNull) {

                viewModelExpiryDate = viewModel.expiryDate;

                viewModelExpiryDateSetValueCallbackArg0JavaLangObjectNull = (viewModelExpiryDate) != (null);
                if (viewModelExpiryDateSetValueCallbackArg0JavaLangObjectNull) {

                    // If this LiveData is registered as field 9, the new value sets bit 0x200 and
                    // the next pass writes the same string back through
                    // TextViewBindingAdapter.setText. That adapter skips the write when the
                    // contents are unchanged.
                    viewModelExpiryDate.setValue(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Reads mboundView12, not mboundView3, and writes into fullName. executeBindings() fills the same view
        // from fullName under mask 0xd00.
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.fullName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView12);
            // viewModel != null
            boolean viewModelFullNameJavaLangObjectNull = false;
            // viewModel.fullName
            MutableLiveData<java.lang.String> viewModelFullName = null;
            // viewModel.fullName != null
            boolean viewModelFullNameSetValueCallbackArg0JavaLangObjectNull = false;
            // viewModel
            BaseLicenseFragmentVM viewModel = mViewModel;

            viewModelFullNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFullNameJavaLangObjectNull) {

                viewModelFullName = viewModel.fullName;

                viewModelFullNameSetValueCallbackArg0JavaLangObjectNull = (viewModelFullName) != (null);
                if (viewModelFullNameSetValueCallbackArg0JavaLangObjectNull) {

                    // Uses the same two null guards as the expiry listener, so with no view model
                    // or no fullName LiveData the typed name is lost rather than stored.
                    viewModelFullName.setValue(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Reads mboundView13 and writes into licenseNumber, mirroring the setText on that view
        // under mask 0xc20 in executeBindings().
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.licenseNumber
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView13);
            // viewModel != null
            boolean viewModelLicenseNumberJavaLangObjectNull = false;
            // viewModel.licenseNumber
            MutableLiveData<java.lang.String> viewModelLicenseNumber = null;
            // viewModel.licenseNumber != null
            boolean viewModelLicenseNumberSetValueCallbackArg0JavaLangObjectNull = false;
            // viewModel
            BaseLicenseFragmentVM viewModel = mViewModel;

            viewModelLicenseNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLicenseNumberJavaLangObjectNull) {

                viewModelLicenseNumber = viewModel.licenseNumber;

                viewModelLicenseNumberSetValueCallbackArg0JavaLangObjectNull = (viewModelLicenseNumber) != (null);
                if (viewModelLicenseNumberSetValueCallbackArg0JavaLangObjectNull) {

                    // licenseNumber is field 5, so this write raises bit 0x20 and the next pass
                    // sets the same text back on mboundView13.
                    viewModelLicenseNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Attached to tvCountryLabel, a TextView that also has a click listener. It fires on any
     * change to the label's text, including the setText that executeBindings() applies from state
     * under mask 0xc02.
     */
    public final InverseBindingListener tvCountryLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.state
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCountryLabel);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state
            MutableLiveData<java.lang.String> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel
            BaseLicenseFragmentVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelState = viewModel.state;

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {

                    viewModelState.setValue(callbackArg_0);
                }
            }
        }
    };
    // views
    /** The form's views under the names this binding reads them; the base class holds them under its own names. */
    public final LinearLayout formContainer;
    public final EditText mboundView1;
    public final TitleWithInfoLayout mboundView11;
    public final EditText mboundView12;
    public final EditText mboundView13;
    public final ProgressButton progressButton;
    /**
     * Gets both a text watcher and a click listener. Clicks reach publishStateList through
     * mCallback21, and text changes reach state through tvCountryLabelandroidTextAttrChanged.
     */
    public final TextView tvCountryLabel;
    /**
     * Holds bindings[2]; executeBindings() shows fullNameError on it under mask 0xc80.
     */
    public final TitleWithInfoLayout mboundView22;
    /**
     * Holds bindings[4], not the view at index 3; executeBindings() shows licenseNumberError on it.
     */
    public final TitleWithInfoLayout mboundView3;
    /**
     * Holds bindings[6]; executeBindings() shows stateError on it.
     */
    public final TitleWithInfoLayout mboundView5;
    // listeners
    public final ClickCallback mCallback21;
    /**
     * The int given to each ClickCallback comes back as sourceId in _internalCallbackOnClick. Id 1
     * calls publishStateList and id 2 calls save.
     */
    public final ClickCallback mCallback22;

    /**
     * Builds a 20-slot bindings array, slots 0 to 19, from root and passes it to the private
     * constructor. Views without binding expressions are placed through sViewsWithIds.
     */
    public FragmentDriverAddLicenseDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentDriverAddLicenseDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observed local fields. It must match the ten cases in onFieldChange() and the
        // indexes 0 to 9 passed to updateLiveDataRegistration in executeBindings().
        super(bindingComponent, root, 10
            , (AppBarLayout) bindings[16]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[9]
            , (TitleWithInfoLayout) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (ProgressButton) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (Toolbar) bindings[17]
            );
        // The base constructor has already stored the views in its inherited fields, so these
        // copies refer to the same objects under the names this class reads.
        this.formContainer = linearLayout;
        this.mboundView1 = addStreetEditText;
        this.mboundView11 = licenseCountryLayout;
        this.mboundView12 = licenseFirstNameEditText;
        this.mboundView13 = licenseLastNameEditText;
        this.progressButton = nextButton;
        this.tvCountryLabel = streetLabelTextView;
        // mapBindings finds bound views through tags set by the layout. Each view's tag is set to
        // null once the view has been captured.
        this.formContainer.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView11.setTag(null);
        this.mboundView12.setTag(null);
        this.mboundView13.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // included divider layouts
        Object divider1 = bindings[11];
        // Slots 11 to 15 hold included divider layouts. Each one is bound only when its slot is
        // non-null, and the returned binding is not kept.
        if (divider1 != null) {
            SolidDivider4dpBinding.bind((View) divider1);
        }
        Object divider2 = bindings[12];
        if (divider2 != null) {
            SolidDivider4dpBinding.bind((View) divider2);
        }
        Object divider3 = bindings[13];
        if (divider3 != null) {
            SolidDivider4dpBinding.bind((View) divider3);
        }
        Object divider4 = bindings[14];
        if (divider4 != null) {
            SolidDivider4dpBinding.bind((View) divider4);
        }
        Object divider5 = bindings[15];
        if (divider5 != null) {
            SolidDivider4dpBinding.bind((View) divider5);
        }
        // These three views are TitleWithInfoLayout and receive the error messages in executeBindings(). Their
        // field names do not follow their slot numbers (2, 4, 6).
        this.mboundView22 = (TitleWithInfoLayout) bindings[2];
        this.mboundView22.setTag(null);
        this.mboundView3 = (TitleWithInfoLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TitleWithInfoLayout) bindings[6];
        this.mboundView5.setTag(null);
        this.progressButton.setTag(null);
        this.tvCountryLabel.setTag(null);
        // Stores this binding on the root view, so a later lookup through DataBindingUtil on the
        // root returns this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new ClickCallback(this, 1);
        // Both callbacks exist before invalidateAll, because executeBindings() attaches them on the pass that
        // sees flag 0x800.
        mCallback22 = new ClickCallback(this, 2);
        // Replaces the all-ones starting value with only 0x800. Since every mask in executeBindings() contains
        // 0x800, the first pass still reads every field and attaches all listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so bits set earlier are discarded. Nothing is lost, because 0x800
     * alone passes every mask in executeBindings().
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings() taking the flags, or
        // with a change handler ORing in a bit.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings() instead of running it at once, so several invalidations
        // before the next frame cost a single pass.
        requestRebind();
    }

    /**
     * True from construction, since the flags start as all ones, until executeBindings() clears them. Any change
     * handler that sets a bit makes it true again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 14, so a caller can tell the variable was not accepted.
     * A value of the wrong type for id 14 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14: view model variable id
        if (14 == variableId) {
            setViewModel((BaseLicenseFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x400, not 0x800. Every field section re-reads the new model, but text watchers
     * and click listeners are not re-attached; they read mViewModel when they fire. Passing null
     * makes executeBindings() read every field as absent.
     */
    @Override
    public void setViewModel(BaseLicenseFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells any property callbacks registered on this binding that variable 14 changed. The
        // rebind itself is requested on the next line.
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Each local field id is the index that executeBindings() passed to
     * updateLiveDataRegistration, and case n sets bit 1 << n: case 0 sets 0x1 and case 9 sets
     * 0x200. Returning true lets the base class request a rebind. An unknown id returns false and
     * leaves the flags alone.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLicenseNumberError((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelState((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelExpiryDateError((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelStateError((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelLicenseNumber((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelFormValidity((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelFullNameError((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelFullName((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelExpiryDate((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what the LiveData listener passes when the value changes, and any other id is
     * ignored. All ten handlers below have this shape and differ only in the bit they set.
     */
    private boolean onChangeViewModelLicenseNumberError(LiveData ViewModelLicenseNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiryDateError(LiveData ViewModelExpiryDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateError(LiveData ViewModelStateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicenseNumber(MutableLiveData ViewModelLicenseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormValidity(LiveData ViewModelFormValidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullNameError(LiveData ViewModelFullNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(MutableLiveData ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is the highest field bit, which leaves 0x400 for a new view model and 0x800 for a full
     * rebind.
     */
    private boolean onChangeViewModelExpiryDate(MutableLiveData ViewModelExpiryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a change that arrives during the pass sets
     * bits for the following pass and is not lost. Each section runs when its own bit, 0x400 or
     * 0x800 is set. For example, flags 0x20 give 0x20 & 0xc20 != 0 while every other mask yields
     * 0, so only licenseNumber is re-read and only mboundView13 gets new text.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view write below uses the same mask as the read that fills its local. A default
        // here therefore reaches a view only when the view model or its LiveData is null; a null
        // licenseNumberError, for example, sends a null message to mboundView3.
        java.lang.String viewModelLicenseNumberErrorGetValue = null;
        java.lang.String viewModelStateGetValue = null;
        LiveData viewModelExpiryDateError = null;
        java.lang.String viewModelExpiryDateErrorGetValue = null;
        java.lang.String viewModelExpiryDateGetValue = null;
        java.lang.String viewModelStateErrorGetValue = null;
        MutableLiveData viewModelIsLoading = null;
        LiveData viewModelLicenseNumberError = null;
        boolean viewModelFormValidityGetValue = false;
        java.lang.String viewModelFullNameErrorGetValue = null;
        LiveData viewModelFormValidity = null;
        LiveData viewModelStateError = null;
        java.lang.String viewModelFullNameGetValue = null;
        boolean viewModelIsLoadingGetValue = false;
        MutableLiveData<java.lang.String> viewModelState = null;
        MutableLiveData<java.lang.String> viewModelLicenseNumber = null;
        java.lang.Boolean viewModelFormValidityGetValueJavaLangObjectNull1 = null;
        LiveData viewModelFullNameError = null;
        MutableLiveData<java.lang.String> viewModelFullName = null;
        MutableLiveData<java.lang.String> viewModelExpiryDate = null;
        java.lang.String viewModelLicenseNumberGetValue = null;
        java.lang.String progressButtonAndroidStringGlobalProgressButtonDefaultText = null;
        java.lang.Boolean viewModelIsLoadingJavaLangObjectNull = null;
        boolean viewModelJavaLangObjectNull = false;
        boolean isLoadingComViewModelIsLoadingGetValueJavaLangBooleanFalse = false;

        // Read once into a local. Each section tests it for null again before reading a field.
        BaseLicenseFragmentVM viewModel = mViewModel;

        // 0xfff covers the ten field bits plus 0x400 and 0x800. Higher bits are only ORed into the
        // local copy later in this method.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 is field bit 0x1 | 0x400 | 0x800. Each section below follows the same
            // pattern with its own field bit.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.licenseNumberError
                    viewModelLicenseNumberError = viewModel.licenseNumberError;
                }

                // Runs even when the field is null. Index 0 must stay equal to case 0 in onFieldChange() and
                // to bit 0x1.
                updateLiveDataRegistration(0, viewModelLicenseNumberError);


                if (viewModelLicenseNumberError != null) {
                    // read viewModel.licenseNumberError.value
                    viewModelLicenseNumberErrorGetValue = (java.lang.String) viewModelLicenseNumberError.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.state
                    viewModelState = viewModel.state;
                }

                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.expiryDateError
                    viewModelExpiryDateError = viewModel.expiryDateError;
                }

                updateLiveDataRegistration(2, viewModelExpiryDateError);


                if (viewModelExpiryDateError != null) {
                    // read viewModel.expiryDateError.value
                    viewModelExpiryDateErrorGetValue = (java.lang.String) viewModelExpiryDateError.getValue();
                }
            }
            // safeUnbox treats a null value as false. With no view model or no isLoading, the
            // button is therefore not loading and shows the default text.
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }

                updateLiveDataRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.value
                    viewModelIsLoadingJavaLangObjectNull = (java.lang.Boolean) viewModelIsLoading.getValue();
                }
                // read safeUnbox(viewModel.isLoading.value)
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingJavaLangObjectNull);
            if((dirtyFlags & 0xc08L) != 0) {
                if(viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !safeUnbox(viewModel.isLoading.value)
                isLoadingComViewModelIsLoadingGetValueJavaLangBooleanFalse = !(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0xc08L) != 0) {
                if(isLoadingComViewModelIsLoadingGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // the button shows its default text only while not loading
                progressButtonAndroidStringGlobalProgressButtonDefaultText = isLoadingComViewModelIsLoadingGetValueJavaLangBooleanFalse ? progressButton.getResources().getString(2132018694) : null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.stateError
                    viewModelStateError = viewModel.stateError;
                }

                updateLiveDataRegistration(4, viewModelStateError);


                if (viewModelStateError != null) {
                    // read viewModel.stateError.value
                    viewModelStateErrorGetValue = (java.lang.String) viewModelStateError.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.licenseNumber
                    viewModelLicenseNumber = viewModel.licenseNumber;
                }

                updateLiveDataRegistration(5, viewModelLicenseNumber);


                if (viewModelLicenseNumber != null) {
                    // read viewModel.licenseNumber.value
                    viewModelLicenseNumberGetValue = viewModelLicenseNumber.getValue();
                }
            }
            // safeUnbox maps a missing or null formValidity to false, so the progress button stays
            // disabled until the LiveData holds true.
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.formValidity
                    viewModelFormValidity = viewModel.formValidity;
                }

                updateLiveDataRegistration(6, viewModelFormValidity);


                if (viewModelFormValidity != null) {
                    // read viewModel.formValidity.value
                    viewModelFormValidityGetValueJavaLangObjectNull1 = (java.lang.Boolean) viewModelFormValidity.getValue();
                }
                // read safeUnbox(viewModel.formValidity.value)
                viewModelFormValidityGetValue = ViewDataBinding.safeUnbox(viewModelFormValidityGetValueJavaLangObjectNull1);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.fullNameError
                    viewModelFullNameError = viewModel.fullNameError;
                }

                updateLiveDataRegistration(7, viewModelFullNameError);


                if (viewModelFullNameError != null) {
                    // read viewModel.fullNameError.value
                    viewModelFullNameErrorGetValue = (java.lang.String) viewModelFullNameError.getValue();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.fullName
                    viewModelFullName = viewModel.fullName;
                }

                updateLiveDataRegistration(8, viewModelFullName);


                if (viewModelFullName != null) {
                    // read viewModel.fullName.value
                    viewModelFullNameGetValue = viewModelFullName.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.expiryDate
                    viewModelExpiryDate = viewModel.expiryDate;
                }

                updateLiveDataRegistration(9, viewModelExpiryDate);


                if (viewModelExpiryDate != null) {
                    // read viewModel.expiryDate.value
                    viewModelExpiryDateGetValue = viewModelExpiryDate.getValue();
                }
            }
        }
        // mboundView1 gets its text here, before its watcher is attached below. Its first setText
        // therefore does not call back into expiryDate. The other two EditTexts and the state
        // label get their text after their watchers are attached, so a non-empty value set on the
        // first pass is written back into the same LiveData.
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelExpiryDateGetValue);
        }
        // setTextWatcher removes the watcher it added on an earlier call before adding the new
        // one. A second full rebind therefore does not stack duplicate watchers on the same view.
        if ((dirtyFlags & 0x800L) != 0) {

            // The three null arguments leave out the before, on and after callbacks, so the
            // watcher reports changes only through the InverseBindingListener.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView5androidTextAttrChanged);
            this.progressButton.setOnClickListener(mCallback22);
            this.tvCountryLabel.setOnClickListener(mCallback21);
            TextViewBindingAdapter.setTextWatcher(this.tvCountryLabel, null, null, null, tvCountryLabelandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView11.setAdditionalInfoMessage(viewModelExpiryDateErrorGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelFullNameGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelLicenseNumberGetValue);
        }
        // Each error view takes the string as read, so a null error LiveData or a null value
        // clears the message shown.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.mboundView22.setAdditionalInfoMessage(viewModelFullNameErrorGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView3.setAdditionalInfoMessage(viewModelLicenseNumberErrorGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView5.setAdditionalInfoMessage(viewModelStateErrorGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.progressButton.setEnabled(viewModelFormValidityGetValue);
        }
        // Text and loading state come from one isLoading read. When loading, the text is null and
        // setLoading(true) is called; when not loading, the text is the default string and
        // setLoading(false) is called.
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.progressButton, progressButtonAndroidStringGlobalProgressButtonDefaultText);
            this.progressButton.setLoading(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.tvCountryLabel, viewModelStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases ignore the clicked view and do nothing when no view model is set. An id other
        // than 1 or 2 falls through the switch without effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLicenseFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.publishStateList();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLicenseFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.licenseNumberError
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.expiryDateError
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel.stateError
        flag 5 (0x20L): viewModel.licenseNumber
        flag 6 (0x40L): viewModel.formValidity
        flag 7 (0x80L): viewModel.fullNameError
        flag 8 (0x100L): viewModel.fullName
        flag 9 (0x200L): viewModel.expiryDate
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): rebind all
        flag 12 (0x1000L): !safeUnbox(viewModel.isLoading.value)
        flag 13 (0x2000L): safeUnbox(viewModel.isLoading.value)
        flag 14 (0x4000L): safeUnbox(viewModel.isLoading.value), default button text not read
        flag 15 (0x8000L): !safeUnbox(viewModel.isLoading.value), default button text read
    flag mapping end*/
}
