/*
 * Connects a ResetPasswordVM to the reset-password views. The getPassword() text feeds inputField
 * and getConfirmPassword() feeds confirmInput. getPasswordErrors() and getConfirmPasswordErrors()
 * set the error text of inputLayout and confirmLayout, getCanSubmit() enables submitButton, and
 * isLoading() sets its loading state. onFieldChange() marks bits 0 to 5 for those six LiveData
 * values, setViewModel() marks bit 6 and invalidateAll() marks bit 7, and each executeBindings()
 * pass consumes the marked bits. Two InverseBindingListener watchers copy typed text back into
 * getPassword() and getConfirmPassword(), and a tap on submitButton calls resetPasswordAndLogin()
 * on the current view model.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import inputbinding.LabelBindingAdapter;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword.ResetPasswordVM;

/**
 * Binds the reset-password layout to a ResetPasswordVM. Six observed fields drive the text, the
 * error labels and the submit button, and two text watchers write edits back. A change sets a
 * dirty bit, and executeBindings() applies only the bindings whose mask overlaps the set bits.
 */
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array.
     * The constructor casts slots 6 to 9 to the AppBarLayout, Toolbar, TextView and LinearLayout,
     * in that order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362001, 6);
        sViewsWithIds.put(2131363319, 7);
        sViewsWithIds.put(2131363306, 8);
        sViewsWithIds.put(2131362507, 9);
    }
    /**
     * Click callback with source id 1, attached to submitButton only during a full rebind; its
     * clicks arrive in _internalCallbackOnClick().
     */
    public final ClickCallback mCallback1;

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 10 slots: 0 to 5 hold the root and the five views whose tags the
        // private constructor clears, and 6 to 9 are filled through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, one for each local field id 0 to 5 handled in onFieldChange().
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (ProgressButton) bindings[1]
            , (TextView) bindings[8]
            , (Toolbar) bindings[7]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings() used to locate the bound views, so those views no
        // longer carry binding markers.
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.confirmInput.setTag(null);
        this.confirmLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so the first full pass has a listener to attach to
        // submitButton.
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first pass, which reads every field and attaches the watchers and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set. Every mask tested in executeBindings() includes bit 7, so the next pass
                // re-reads all fields and attaches the watchers and the click listener.
                dirtyFlags = 0x80L;
        }
        // Schedules executeBindings() instead of running it here; since the bits are OR-ed
        // together, everything marked before that pass runs is handled by it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value that the constructor
            // replaces with 0x80. A pass clears the bits, so this turns false after
            // executeBindings() until the next change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and leaves the binding
        // unchanged, so the caller can tell the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((ResetPasswordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ResetPasswordVM ViewModel) {
        // The field is written before bit 6 is set, so a pass triggered by that bit reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is part of every field mask but not of 0x80, so a new model re-reads
            // and re-registers all six LiveData values while the watchers and click listener stay
            // attached as they are.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the first argument used for that field in executeBindings(). Unknown ids
        // change nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginFleetCredentials((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordConfirmLiveData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordErrorMessage((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordConfirmErrorMessage((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordLiveData((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowKeypad((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers have the same shape. A fieldId of 0 sets that field's bit and returns true,
     * which asks for a rebind; any other fieldId returns false and leaves dirtyFlags unchanged.
     * This one sets 0x1, which the 0xc1 mask turns into a new loading state on submitButton.
     */
    private boolean onChangeViewModelLoginFleetCredentials(LiveData ViewModelLoginFleetCredentials, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for the getPassword() value, which reaches inputField through the 0xc2 mask.
     */
    private boolean onChangeViewModelPasswordConfirmLiveData(MutableLiveData ViewModelPasswordConfirmLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which updates inputLayout's error text through the 0xc4 mask.
     */
    private boolean onChangeViewModelPasswordErrorMessage(LiveData ViewModelPasswordErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which updates confirmLayout's error text through the 0xc8 mask.
     */
    private boolean onChangeViewModelPasswordConfirmErrorMessage(LiveData ViewModelPasswordConfirmErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for the getConfirmPassword() value, which reaches confirmInput through the 0xd0
     * mask.
     */
    private boolean onChangeViewModelPasswordLiveData(MutableLiveData ViewModelPasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for the getCanSubmit() value, which reaches submitButton's enabled state through
     * the 0xe0 mask.
     */
    private boolean onChangeViewModelShowKeypad(LiveData ViewModelShowKeypad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during the pass sets a
        // fresh bit and schedules another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeypad = false;
        // Read once, so every block in this pass works with the same model even if setViewModel()
        // runs meanwhile.
        ResetPasswordVM ViewModel = viewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordLiveData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmErrorMessage = null;
        LiveData ViewModelPasswordErrorMessage = null;
        LiveData ViewModelPasswordConfirmErrorMessage = null;
        LiveData ViewModelShowKeypad = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmLiveData = null;
        MutableLiveData<java.lang.String> ViewModelPasswordConfirmLiveData = null;
        LiveData ViewModelLoginFleetCredentials = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoginFleetCredentials = false;
        MutableLiveData<java.lang.String> ViewModelPasswordLiveData = null;

        // Each field mask is that field's own bit plus bits 6 and 7; here 0xc1 covers bits 0, 6
        // and 7. Example: if only the loading value changed, dirtyFlags is 0x1, and 0x1 & 0xc1 is
        // 0x1 while 0x1 & 0xc2 and the other masks give 0, so only setLoading runs.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (ViewModel != null) {
                    ViewModelLoginFleetCredentials = ViewModel.isLoading();
                }
                // Swaps the LiveData observed in slot 0 for the current one, or for null when
                // there is no model.
                updateLiveDataRegistration(0, ViewModelLoginFleetCredentials);

                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // leaves the button out of its loading state.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoginFleetCredentials = ViewDataBinding.safeUnbox(ViewModelLoginFleetCredentials != null ? (java.lang.Boolean) ViewModelLoginFleetCredentials.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordConfirmLiveData = ViewModel.getPassword();
                }
                updateLiveDataRegistration(1, ViewModelPasswordConfirmLiveData);

                if (ViewModelPasswordConfirmLiveData != null) {
                    // Stays null when the model or its LiveData is missing, and inputField then
                    // receives null text.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmLiveData = ViewModelPasswordConfirmLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordErrorMessage = ViewModel.getPasswordErrors();
                }
                updateLiveDataRegistration(2, ViewModelPasswordErrorMessage);

                if (ViewModelPasswordErrorMessage != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorMessage = (java.lang.String) ViewModelPasswordErrorMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordConfirmErrorMessage = ViewModel.getConfirmPasswordErrors();
                }
                updateLiveDataRegistration(3, ViewModelPasswordConfirmErrorMessage);

                if (ViewModelPasswordConfirmErrorMessage != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmErrorMessage = (java.lang.String) ViewModelPasswordConfirmErrorMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordLiveData = ViewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(4, ViewModelPasswordLiveData);

                if (ViewModelPasswordLiveData != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordLiveData = ViewModelPasswordLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                if (ViewModel != null) {
                    // With no model or no value this ends as false, which disables submitButton.
                    ViewModelShowKeypad = ViewModel.getCanSubmit();
                }
                updateLiveDataRegistration(5, ViewModelShowKeypad);

                androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeypad = ViewDataBinding.safeUnbox(ViewModelShowKeypad != null ? (java.lang.Boolean) ViewModelShowKeypad.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmLiveData);
        }
        // Only a full rebind attaches the watchers and the click listener, so setViewModel()
        // alone, which sets 0x40, does not attach them again.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, emailinputFieldAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, passwordpasswordInputAndroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            LabelBindingAdapter.setErrorText(this.inputLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorMessage);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordLiveData);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            LabelBindingAdapter.setErrorText(this.confirmLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmErrorMessage);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeypad);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Uses the isLoading() value computed under the same 0xc1 mask above.
            this.submitButton.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginFleetCredentials);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ResetPasswordVM ViewModel = viewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.resetPasswordAndLogin();
        }
    }
    // Two-way binding: pushes edited text back into the view model
    public final InverseBindingListener emailinputFieldAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the user edits inputField and stores the text in getPassword() with
            // setValue(), so it must run on the main thread. The rebind that follows hands
            // inputField the same text it already shows. Without a model or LiveData the edit is
            // not stored.
            java.lang.String passwordConfirmLiveDataGetValue = TextViewBindingAdapter.getTextString(inputField);
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> ViewModelPasswordConfirmLiveData = null;
            ResetPasswordVM ViewModel = viewModel;
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {
                ViewModelPasswordConfirmLiveData = ViewModel.getPassword();

                if (ViewModelPasswordConfirmLiveData != null) {
                    ViewModelPasswordConfirmLiveData.setValue(passwordConfirmLiveDataGetValue);
                }
            }
        }
    };
    public final InverseBindingListener passwordpasswordInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as above: confirmInput text is written into the confirmation.
            java.lang.String passwordLiveDataGetValue = TextViewBindingAdapter.getTextString(confirmInput);
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> ViewModelPasswordLiveData = null;
            ResetPasswordVM ViewModel = viewModel;
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {
                // getConfirmPassword() is also the source for confirmInput under mask 0xd0, so the
                // stored text comes back to the same view on the next pass.
                ViewModelPasswordLiveData = ViewModel.getConfirmPassword();

                if (ViewModelPasswordLiveData != null) {
                    ViewModelPasswordLiveData.setValue(passwordLiveDataGetValue);
                }
            }
        }
    };
    // bits 0-5: observed view model fields, bit 6: view model, bit 7: full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
