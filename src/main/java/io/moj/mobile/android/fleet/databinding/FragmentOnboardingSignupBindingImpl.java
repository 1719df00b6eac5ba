/*
 * Concrete data binding that keeps the sign-up form and a SignUpVM in sync in both directions.
 * Eleven LiveData values from the model are observed through local field slots 0 to 10; a change
 * in slot n makes onFieldChange set dirty bit 1 << n, setViewModel sets bit 2048 and invalidateAll
 * sets 4096, and each path requests a rebind. executeBindings takes and clears the flags under the
 * lock, rereads only the values whose bits are set and pushes them into the views. Four
 * InverseBindingListeners copy edited text back into the model's LiveData, which returns through
 * the same dirty-bit path.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import inputbinding.LabelBindingAdapter;

import io.moj.mobile.android.fleet.base.view.widget.ProgressButton;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpVM;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpVM.SaveEnabledMediator;
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText;

/**
 * Dirty bits 0 to 10 track the observable fields by local field id, bit 11 (2048) the view model,
 * bit 12 (4096) a full rebind; bits 13 to 18 are set only inside executeBindings() to record which branch a
 * value took.
 */
public class FragmentOnboardingSignupBindingImpl extends FragmentOnboardingSignupBinding {

    // view ids that have no bindings, mapped to their slot in the bound views array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Text-change listeners for the four editable inputs; each writes its field's current text
     * into the matching model LiveData and is attached in executeBindings when the full-rebind bit
     * is set.
     */
    public final InverseBindingListener emailWatcher;
    public final InverseBindingListener passwordWatcher;
    public final InverseBindingListener confirmWatcher;
    public final InverseBindingListener phoneWatcher;
    /**
     * Guarded by synchronized (this) everywhere after construction, so bits set by observers or
     * setters are never lost between a read and a clear.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 11 to 18 follow the bound views at slots 0 to 10 in the array that mapBindings
        // fills.
        sparseIntArray.put(2131362050, 11);
        sparseIntArray.put(2131363448, 12);
        sparseIntArray.put(2131362072, 13);
        sparseIntArray.put(2131363250, 14);
        sparseIntArray.put(2131363249, 15);
        sparseIntArray.put(2131361992, 16);
        sparseIntArray.put(2131362988, 17);
        sparseIntArray.put(2131362468, 18);
    }

    public FragmentOnboardingSignupBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into an array of 19 slots, which the private constructor
        // unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, sViewsWithIds));
    }

    /**
     * Works in two phases: it first computes each needed value from the snapshot of dirty bits,
     * then writes only to views whose bits are set.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being dropped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignUpVM signUpVM = this.viewModel;
        Boolean noValue = null;
        boolean submitEnabled;
        String password;
        String phone;
        String passwordErrorText;
        boolean showLoading;
        String emailErrorText;
        String submitText;
        boolean idle;
        String email;
        boolean inputsEnabled;
        String confirmErrorText;
        String confirm;
        String phoneErrorText;
        // 0x1fff covers bits 0 to 12; when none is set every value keeps its default and no view
        // is touched, because each update below tests a subset of these bits.
        if ((dirty & 0x1fffL) != 0L) {
            // 0x1809 is the loading slot (bit 0), the reset-sent slot (bit 3), the model bit and
            // the rebind bit; bit 3 is included because the confirm and phone inputs depend on
            // both the loading and the reset-sent values.
            if ((dirty & 0x1809L) != 0L) {
                MutableLiveData loadingData = signUpVM != null ? signUpVM.isLoadingOut() : null;
                // Registers an observer on local field 0 so a change to loading sets dirty bit 1
                // via onFieldChange().
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a missing model, LiveData or value into false, so the form
                // counts as not loading until a true value arrives.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if ((dirty & 0x1801L) != 0L) {
                    dirty |= isLoading ? 16384L : 8192L;
                }
                if ((dirty & 0x1801L) != 0L) {
                    showLoading = isLoading;
                } else {
                    showLoading = false;
                }
                inputsEnabled = !isLoading;
                if ((dirty & 0x1809L) != 0L) {
                    // Bit 16 (65536), set when not loading, is what lets the step after the main
                    // section read and observe the reset-sent LiveData; while loading that read is
                    // skipped.
                    dirty |= inputsEnabled ? 65536L : 32768L;
                }
                if ((dirty & 0x1801L) != 0L) {
                    dirty |= inputsEnabled ? 262144L : 131072L;
                }
                if ((dirty & 0x1801L) != 0L) {
                    // Example: isLoading false gives the submit label from resources; isLoading
                    // true gives an empty label while setLoading(true) is applied below.
                    if (inputsEnabled) {
                        submitText = this.submitButton.getResources().getString(2132018694);
                    } else {
                        submitText = "";
                    }
                    idle = inputsEnabled;
                } else {
                    // Only bit 3 changed here: the label and inputsEnabled values are never
                    // applied, because their view update tests 0x1801, which is clear in this
                    // case; idle still carries the real loading state for the confirm and phone
                    // inputs.
                    idle = inputsEnabled;
                    submitText = null;
                    inputsEnabled = false;
                }
            } else {
                submitText = null;
                inputsEnabled = false;
                idle = false;
                showLoading = false;
            }
            // Each remaining block follows one pattern: slot n is reread and reregistered when bit
            // n, the model bit or the rebind bit is set, so swapping the model moves every
            // observer to the new model's LiveData.
            if ((dirty & 0x1802L) != 0L) {
                LiveData emailErrorData = signUpVM != null ? signUpVM.getEmailErrorOut() : null;
                updateLiveDataRegistration(1, emailErrorData);
                emailErrorText = emailErrorData != null ? (String) emailErrorData.getValue() : null;
            } else {
                emailErrorText = null;
            }
            if ((dirty & 0x1804L) != 0L) {
                MutableLiveData<String> emailData = signUpVM != null ? signUpVM.getEmail() : null;
                updateLiveDataRegistration(2, emailData);
                if (emailData != null) {
                    email = emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirty & 0x1810L) != 0L) {
                MutableLiveData<String> phoneData = signUpVM != null ? signUpVM.getPhoneNumber() : null;
                updateLiveDataRegistration(4, phoneData);
                if (phoneData != null) {
                    phone = phoneData.getValue();
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }
            if ((dirty & 0x1820L) != 0L) {
                // The mediator is observed like any other LiveData, at slot 5; a missing model or
                // value leaves submitEnabled false and the button disabled.
                SaveEnabledMediator saveEnabledMediator = signUpVM != null ? signUpVM.getSaveEnabled() : null;
                updateLiveDataRegistration(5, saveEnabledMediator);
                submitEnabled = ViewDataBinding.safeUnbox(saveEnabledMediator != null ? saveEnabledMediator.getValue() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirty & 0x1840L) != 0L) {
                LiveData passwordErrorData = signUpVM != null ? signUpVM.getPasswordErrorOut() : null;
                updateLiveDataRegistration(6, passwordErrorData);
                if (passwordErrorData != null) {
                    passwordErrorText = (String) passwordErrorData.getValue();
                } else {
                    passwordErrorText = null;
                }
            } else {
                passwordErrorText = null;
            }
            if ((dirty & 0x1880L) != 0L) {
                MutableLiveData<String> passwordData = signUpVM != null ? signUpVM.getPassword() : null;
                updateLiveDataRegistration(7, passwordData);
                if (passwordData != null) {
                    password = passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirty & 0x1900L) != 0L) {
                LiveData phoneErrorData = signUpVM != null ? signUpVM.getPhoneNumberErrorOut() : null;
                updateLiveDataRegistration(8, phoneErrorData);
                if (phoneErrorData != null) {
                    phoneErrorText = (String) phoneErrorData.getValue();
                } else {
                    phoneErrorText = null;
                }
            } else {
                phoneErrorText = null;
            }
            if ((dirty & 0x1a00L) != 0L) {
                LiveData confirmErrorData = signUpVM != null ? signUpVM.getPasswordConfirmErrorOut() : null;
                updateLiveDataRegistration(9, confirmErrorData);
                confirmErrorText = confirmErrorData != null ? (String) confirmErrorData.getValue() : null;
            } else {
                confirmErrorText = null;
            }
            if ((dirty & 0x1c00L) != 0L) {
                MutableLiveData<String> confirmData = signUpVM != null ? signUpVM.getPasswordConfirm() : null;
                updateLiveDataRegistration(10, confirmData);
                if (confirmData != null) {
                    confirm = confirmData.getValue();
                } else {
                    confirm = null;
                }
            } else {
                confirm = null;
            }
        } else {
            confirm = null;
            phoneErrorText = null;
            confirmErrorText = null;
            email = null;
            submitText = null;
            emailErrorText = null;
            phone = null;
            passwordErrorText = null;
            password = null;
            inputsEnabled = false;
            idle = false;
            showLoading = false;
            submitEnabled = false;
        }
        boolean secondaryEnabled;
        // Slot 3 is read and registered only on a pass through the loading group while not
        // loading. Example: a null reset-sent value unboxes to false, making secondaryEnabled
        // true; a true value makes it false.
        if ((dirty & 0x10000L) != 0L) {
            MutableLiveData lockedData = signUpVM != null ? signUpVM.getPasswordResetSentOut() : null;
            updateLiveDataRegistration(3, lockedData);
            secondaryEnabled = !ViewDataBinding.safeUnbox(lockedData != null ? (Boolean) lockedData.getValue() : noValue);
        } else {
            secondaryEnabled = false;
        }
        // Confirm and phone end up enabled only when the loading group changed and the form is
        // idle; for example, loading true makes idle false and disables both whatever the
        // reset-sent value is.
        long loadingDirty = dirty & 0x1809L;
        if (loadingDirty == 0L || !idle) {
            secondaryEnabled = false;
        }
        if ((dirty & 0x1804L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // stops the round trip through the text watchers from looping.
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // Email, password and country code follow only the loading state; submit text is empty
        // exactly when showLoading is true, since both come from the same isLoading value.
        if ((dirty & 0x1801L) != 0L) {
            this.emailInput.setEnabled(inputsEnabled);
            this.passwordInput.setEnabled(inputsEnabled);
            this.countryCodeInput.setEnabled(inputsEnabled);
            TextViewBindingAdapter.setText(this.submitButton, submitText);
            this.submitButton.setLoading(showLoading);
        }
        // Bit 4096 is set only by invalidateAll, so the watchers are attached on the first pass
        // and not when only the model changes; the listeners read viewModel at call time and
        // follow a new model without being reattached.
        if ((dirty & 0x1000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.confirmWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
        }
        if ((dirty & 0x1802L) != 0L) {
            LabelBindingAdapter.setErrorText(this.emailLayout, emailErrorText);
        }
        if ((dirty & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirty & 0x1840L) != 0L) {
            LabelBindingAdapter.setErrorText(this.passwordLayout, passwordErrorText);
        }
        if ((dirty & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInput, confirm);
        }
        // Uses the same loadingDirty mask that gated secondaryEnabled, so the forced false from a
        // skipped branch is never written to the views.
        if (loadingDirty != 0L) {
            this.confirmInput.setEnabled(secondaryEnabled);
            this.phoneInput.setEnabled(secondaryEnabled);
        }
        if ((dirty & 0x1a00L) != 0L) {
            LabelBindingAdapter.setErrorText(this.confirmLayout, confirmErrorText);
        }
        if ((dirty & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirty & 0x1900L) != 0L) {
            LabelBindingAdapter.setErrorText(this.phoneLayout, phoneErrorText);
        }
        if ((dirty & 0x1820L) != 0L) {
            // Driven only by the mediator slot, the model bit and the rebind bit, not by the
            // loading state.
            this.submitButton.setEnabled(submitEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits raised after the last pass cleared its
            // snapshot.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Maps slot n to dirty bit 1 << n for n from 0 to 10, for example slot 7 (password) to
        // 128; LiveData observers report fieldId 0, and any other fieldId or slot returns false so
        // no rebind is requested.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        if (localFieldId != 8) {
                                            if (localFieldId != 9) {
                                                if (localFieldId != 10) {
                                                    return false;
                                                }
                                                if (fieldId == 0) {
                                                    synchronized (this) {
                                                        this.dirtyFlags |= 1024;
                                                    }
                                                    return true;
                                                }
                                                return false;
                                            } else if (fieldId == 0) {
                                                synchronized (this) {
                                                    this.dirtyFlags |= 512;
                                                }
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        } else if (fieldId == 0) {
                                            synchronized (this) {
                                                this.dirtyFlags |= 256;
                                            }
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    } else if (fieldId == 0) {
                                        synchronized (this) {
                                            this.dirtyFlags |= 128;
                                        }
                                        return true;
                                    } else {
                                        return false;
                                    }
                                } else if (fieldId == 0) {
                                    synchronized (this) {
                                        this.dirtyFlags |= 64;
                                    }
                                    return true;
                                } else {
                                    return false;
                                }
                            } else if (fieldId == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 32;
                                }
                                return true;
                            } else {
                                return false;
                            }
                        } else if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        } else {
                            return false;
                        }
                    } else if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    } else {
                        return false;
                    }
                } else if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else {
                    return false;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else {
                return false;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags rather than adding, then requests a rebind; bit 4096 alone makes
            // every masked check in executeBindings() pass.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // 14 is the variable id this binding accepts for the model, the same id setViewModel
        // notifies; any other id is refused with false.
        if (14 != variableId) {
            return false;
        }
        setViewModel((SignUpVM) obj);
        return true;
    }

    private FragmentOnboardingSignupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Unpacks the mapped array by slot, bound views at 0 to 10 and id-only views at 11 to 18;
        // 11 is the number of local field slots observed.
        super(dataBindingComponent, view, 11, (TextView) objArr[16], (LinearLayout) objArr[11], (TextView) objArr[13], (TextInputEditText) objArr[5], (TextInputLayout) objArr[4], (FrameLayout) objArr[18], (TextInputEditText) objArr[2], (TextInputLayout) objArr[1], (TextInputEditText) objArr[9], (TextInputLayout) objArr[8], (TextInputEditText) objArr[7], (TextInputLayout) objArr[6], (CountryCodeSelectedEditText) objArr[3], (MaterialButton) objArr[17], (ScrollView) objArr[0], (ProgressButton) objArr[10], (MaterialButton) objArr[15], (TextView) objArr[14], (ImageView) objArr[12]);
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the edited text into the model's email LiveData; with no model or
                // LiveData, the edit stays only in the view.
                String textString = TextViewBindingAdapter.getTextString(FragmentOnboardingSignupBindingImpl.this.emailInput);
                FragmentOnboardingSignupBindingImpl fragmentOnboardingSignupBindingImpl = FragmentOnboardingSignupBindingImpl.this;
                SignUpVM signUpVM = fragmentOnboardingSignupBindingImpl.viewModel;
                if (signUpVM != null) {
                    MutableLiveData<String> liveText = signUpVM.getEmail();
                    if (liveText != null) {
                        liveText.setValue(textString);
                    }
                }
            }
        };
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentOnboardingSignupBindingImpl.this.passwordInput);
                FragmentOnboardingSignupBindingImpl fragmentOnboardingSignupBindingImpl = FragmentOnboardingSignupBindingImpl.this;
                SignUpVM signUpVM = fragmentOnboardingSignupBindingImpl.viewModel;
                if (signUpVM != null) {
                    MutableLiveData<String> liveText = signUpVM.getPassword();
                    if (liveText != null) {
                        liveText.setValue(textString);
                    }
                }
            }
        };
        this.confirmWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentOnboardingSignupBindingImpl.this.confirmInput);
                FragmentOnboardingSignupBindingImpl fragmentOnboardingSignupBindingImpl = FragmentOnboardingSignupBindingImpl.this;
                SignUpVM signUpVM = fragmentOnboardingSignupBindingImpl.viewModel;
                if (signUpVM != null) {
                    MutableLiveData<String> liveText = signUpVM.getPasswordConfirm();
                    if (liveText != null) {
                        liveText.setValue(textString);
                    }
                }
            }
        };
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentOnboardingSignupBindingImpl.this.phoneInput);
                FragmentOnboardingSignupBindingImpl fragmentOnboardingSignupBindingImpl = FragmentOnboardingSignupBindingImpl.this;
                SignUpVM signUpVM = fragmentOnboardingSignupBindingImpl.viewModel;
                if (signUpVM != null) {
                    MutableLiveData<String> liveText = signUpVM.getPhoneNumber();
                    if (liveText != null) {
                        liveText.setValue(textString);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        // Clears each bound view's tag now that mapping is done; setRootTag then tags the root
        // with this binding.
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmInput.setTag(null);
        this.confirmLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.countryCodeInput.setTag(null);
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        // Sets the rebind bit and requests a pass, so the first executeBindings reads every value
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void setViewModel(SignUpVM signUpVM) {
        // Stored before bit 2048 is set so the pass triggered by requestRebind reads the new
        // model; bit 2048 is in every value mask, so all values and observers are refreshed.
        this.viewModel = signUpVM;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
