package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.B_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.F_2;

import clickcallbacks.ClickCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bindingsupport.DataBindingComponent;
import bindingsupport.InverseBindingListener;

import bindingadapters.BindingAdapters;

import inputbinding.LabelBindingAdapter;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword.ResetPasswordVM;

/**
 * Binds the reset-password layout to a ResetPasswordVM. Six observed fields drive the text, the
 * error labels and the submit button, and two text watchers write edits back. A change sets a
 * dirty bit, and c() applies only the bindings whose mask overlaps the set bits.
 */
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements ClickCallback.ClickCallbackListener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values 6 to 9 are the array slots the constructor reads for the app bar, toolbar, text
        // view and linear layout. Slots 0 to 5 hold the root and the five bound views.
        sViewsWithIds.put(2131362001, 6);
        sViewsWithIds.put(2131363319, 7);
        sViewsWithIds.put(2131363306, 8);
        sViewsWithIds.put(2131362507, 9);
    }
    public final ClickCallback mCallback1;

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array is sized 10 to hold slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, one for each local field id 0 to 5 handled in i().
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
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.submitButton.setTag(null);
        m(root);
        // Callback id 1 is the sourceId later passed to _internalCallbackOnClick. It is created
        // before invalidateAll so the full rebind has a listener to attach.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set. Every mask tested in c() includes bit 7, so the next pass
                // re-reads all fields and attaches the watchers and the click listener.
                dirtyFlags = 0x80L;
        }
        k();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id for the view model. Any other id is reported as not set.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in every field mask, so a new view model makes the next pass re-read all
            // six fields.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        k();
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        // Each local field id matches the first argument used for that field in c(). Unknown ids
        // change nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginFleetCredentials((B_2) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordConfirmLiveData((F_2) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordErrorMessage((B_2) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordConfirmErrorMessage((B_2) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordLiveData((F_2) object, fieldId);
            case 5 :
                return onChangeViewModelShowKeypad((B_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginFleetCredentials(B_2 ViewModelLoginFleetCredentials, int fieldId) {
        // Only field id 0 sets the bit. Any other id returns false and leaves the flags unchanged;
        // the same rule holds in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmLiveData(F_2 ViewModelPasswordConfirmLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorMessage(B_2 ViewModelPasswordErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmErrorMessage(B_2 ViewModelPasswordConfirmErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordLiveData(F_2 ViewModelPasswordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowKeypad(B_2 ViewModelShowKeypad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeypad = false;
        ResetPasswordVM ViewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordLiveData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmErrorMessage = null;
        D_2 ViewModelPasswordErrorMessage = null;
        D_2 ViewModelPasswordConfirmErrorMessage = null;
        D_2 ViewModelShowKeypad = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmLiveData = null;
        F_2<java.lang.String> ViewModelPasswordConfirmLiveData = null;
        F_2 ViewModelLoginFleetCredentials = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoginFleetCredentials = false;
        F_2<java.lang.String> ViewModelPasswordLiveData = null;

        // 0xc1 is bit 0 plus bits 6 and 7, so it covers the login-credentials flag, a new view
        // model or a full rebind.
        if ((dirtyFlags & 0xc1L) != 0) {
                // A null view model leaves every field reference null. The text and error values
                // then stay null when they are passed to the setters below.
                if (ViewModel != null) {
                    ViewModelLoginFleetCredentials = ViewModel.loginFleetCredentials;
                }
                n(0, ViewModelLoginFleetCredentials);

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoginFleetCredentials = ViewDataBinding.l(ViewModelLoginFleetCredentials != null ? (java.lang.Boolean) ViewModelLoginFleetCredentials.e() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordConfirmLiveData = ViewModel.passwordConfirmLiveData;
                }
                n(1, ViewModelPasswordConfirmLiveData);

                if (ViewModelPasswordConfirmLiveData != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmLiveData = ViewModelPasswordConfirmLiveData.e();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordErrorMessage = ViewModel.passwordErrorMessage;
                }
                n(2, ViewModelPasswordErrorMessage);

                if (ViewModelPasswordErrorMessage != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorMessage = (java.lang.String) ViewModelPasswordErrorMessage.e();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordConfirmErrorMessage = ViewModel.passwordConfirmErrorMessage;
                }
                n(3, ViewModelPasswordConfirmErrorMessage);

                if (ViewModelPasswordConfirmErrorMessage != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmErrorMessage = (java.lang.String) ViewModelPasswordConfirmErrorMessage.e();
                }
        }
        // 0xd0 is bit 4 (password text) plus bits 6 and 7. 0xe0 is bit 5 plus the same two bits.
        if ((dirtyFlags & 0xd0L) != 0) {
                if (ViewModel != null) {
                    ViewModelPasswordLiveData = ViewModel.passwordLiveData;
                }
                n(4, ViewModelPasswordLiveData);

                if (ViewModelPasswordLiveData != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordLiveData = ViewModelPasswordLiveData.e();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                if (ViewModel != null) {
                    ViewModelShowKeypad = ViewModel.showKeypad;
                }
                n(5, ViewModelShowKeypad);

                androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeypad = ViewDataBinding.l(ViewModelShowKeypad != null ? (java.lang.Boolean) ViewModelShowKeypad.e() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The confirm-password value goes into inputField, which pairs with the watcher that
            // writes inputField back to the same LiveData.
            BindingAdapters.setTextValue(this.inputField, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmLiveData);
        }
        // Listeners are attached only on a full rebind, not on every data change, so they are set
        // once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setTextWatcher(this.inputField, emailinputFieldAndroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.passwordInput, passwordpasswordInputAndroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            LabelBindingAdapter.setErrorText(this.inputLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorMessage);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setTextValue(this.passwordInput, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordLiveData);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            LabelBindingAdapter.setErrorText(this.passwordLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordConfirmErrorMessage);
        }
        // The enabled state follows showKeypad, and the loading state below follows
        // loginFleetCredentials.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelShowKeypad);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.submitButton.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoginFleetCredentials);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only callback. With a null view model
        // the click does nothing.
        ResetPasswordVM ViewModel = mViewModel;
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
            // The view model is read when the change happens, so an edit goes to whichever view
            // model is current. If there is no view model or no LiveData, the edit is dropped.
            java.lang.String passwordConfirmLiveDataGetValue = BindingAdapters.getTextValue(inputField);
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            F_2<java.lang.String> ViewModelPasswordConfirmLiveData = null;
            ResetPasswordVM ViewModel = mViewModel;
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {
                ViewModelPasswordConfirmLiveData = ViewModel.passwordConfirmLiveData;

                if (ViewModelPasswordConfirmLiveData != null) {
                    ViewModelPasswordConfirmLiveData.l(((java.lang.String) passwordConfirmLiveDataGetValue));
                }
            }
        }
    };
    public final InverseBindingListener passwordpasswordInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as above: passwordInput text is written into passwordLiveData.
            java.lang.String passwordLiveDataGetValue = BindingAdapters.getTextValue(passwordInput);
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            F_2<java.lang.String> ViewModelPasswordLiveData = null;
            ResetPasswordVM ViewModel = mViewModel;
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {
                ViewModelPasswordLiveData = ViewModel.passwordLiveData;

                if (ViewModelPasswordLiveData != null) {
                    ViewModelPasswordLiveData.l(((java.lang.String) passwordLiveDataGetValue));
                }
            }
        }
    };
    // bits 0-5: observed view model fields, bit 6: view model, bit 7: full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
