/*
 * Keeps the sign-in screen and a SignInVM in step. A change in any of the view model's seven
 * LiveData values arrives through onFieldChange as a dirty bit. executeBindings then reads every
 * value but updates only the views whose bits are set. Typing flows the other way: the email and
 * password inverse listeners and a text watcher on the phone widget write into the view model's
 * mutable data. Setting a view model or invalidating marks extra bits, so the next pass refreshes
 * everything those bits cover.
 */
package io.moj.mobile.android.fleet.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.SignInVM;

/**
 * Binding of fragment_sign_in to SignInVM, as the data binding compiler writes it: email and
 * password two-way, the phone number from the country code widget, the mode to the visible
 * field, loading to the overlay, the error message to the password field, and the sign-in
 * button to signInEnabled and signIn().
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding {

  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the root
   * view.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.logo, 5);
    sViewsWithIds.put(R.id.country_code_input, 6);
    sViewsWithIds.put(R.id.email_layout, 7);
    sViewsWithIds.put(R.id.email_input, 8);
    sViewsWithIds.put(R.id.password_layout, 9);
    sViewsWithIds.put(R.id.password_input, 10);
    sViewsWithIds.put(R.id.login_button, 11);
    sViewsWithIds.put(R.id.login_switch_button, 12);
    sViewsWithIds.put(R.id.sign_in_reset_password_button, 13);
    sViewsWithIds.put(R.id.sign_up_button, 14);
    sViewsWithIds.put(R.id.sign_in_env_switcher_help, 15);
    sViewsWithIds.put(R.id.loading_overlay, 16);
    sViewsWithIds.put(R.id.progress_bar, 17);
  }

  /**
   * Held here so executeBindings can set the password error on it.
   */
  private final TextInputLayout passwordLayout;

  /**
   * Copies the email field's text into the view model's email on every change. executeBindings
   * hooks it up, and it does nothing while no view model is set.
   */
  private final InverseBindingListener emailInputAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      SignInVM viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getEmail().setValue(TextViewBindingAdapter.getTextString(emailInput));
      }
    }
  };

  /**
   * Works like the email listener, for the password field and the view model's password.
   */
  private final InverseBindingListener passwordInputAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      SignInVM viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getPassword().setValue(TextViewBindingAdapter.getTextString(passwordInput));
      }
    }
  };

  public FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 is the slot count, one more than the highest index in sViewsWithIds; null because no
    // layouts are included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 7 is the number of observed LiveData slots, matching registrations 0 to 6 in
    // executeBindings.
    super(bindingComponent, root, 7
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (android.widget.ProgressBar) bindings[17]
        , (android.view.View) bindings[16]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText) bindings[6]
        , (android.widget.ScrollView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (android.widget.TextView) bindings[15]
        );
    this.passwordLayout = (TextInputLayout) bindings[9];
    ((View) bindings[0]).setTag(null);
    // mViewModel is read at click time, so a view model set later is used, and a click before one
    // is set does nothing.
    this.loginButton.setOnClickListener(v -> {
      SignInVM viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.signIn();
      }
    });
    // "Forgot password?" opens the forgot-password screen with the login typed so far.
    this.signInResetPasswordButton.setOnClickListener(v -> {
      SignInVM viewModel = mViewModel;
      android.os.Bundle args = new android.os.Bundle();
      args.putString("phoneNumber", viewModel == null ? null : viewModel.getPhoneNumber().getValue());
      args.putString("email", viewModel == null ? null : viewModel.getEmail().getValue());
      // Navigation happens even without a view model; both arguments are then null.
      androidx.navigation.Navigation.findNavController(v).navigate(R.id.action_signIn_to_forgotPassword, args);
    });
    // The widget keeps the country code apart; the view model gets the full number.
    this.countryCodeInput.getPhoneEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        SignInVM viewModel = mViewModel;
        if (viewModel != null) {
          // An emptied field stores an empty string rather than asking the widget for its number.
          // The flow is one way only: executeBindings never writes the phone number back to the
          // widget.
          viewModel.getPhoneNumber().setValue(s.length() == 0 ? "" : countryCodeInput.getPhoneNumber());
        }
      }
    });
    setRootTag(root);
    // invalidateAll sets bit 8, so the first pass fills every view and installs the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 8 alone is enough, because every mask in executeBindings includes it; the watcher
      // block tests nothing else.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 14 goes to setViewModel; any other id is rejected with false.
    if (14 == variableId) {
      setViewModel((SignInVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(SignInVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 7 (0x80) is in every view mask but not the watcher mask. A new view model therefore
      // refreshes all views without reinstalling the text watchers.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 from local slots 0 to 6 is accepted. For example, a change in the loading
    // status, slot 3, sets bit 0x8, which the 0x188 mask picks up to show or hide the overlay.
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared under the lock, so a change arriving during the pass sets fresh
    // bits that the next pass handles.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SignInVM viewModel = mViewModel;
    boolean emailVisible = false;
    boolean phoneVisible = false;
    boolean signInEnabled = false;
    boolean loading = false;
    String errorMessage = null;
    String email = null;
    String password = null;

    // With no view model every value keeps its default: both fields and the overlay hidden, the
    // button disabled, no error and empty text.
    if (viewModel != null) {
      LiveData<Boolean> isEmailVisible = viewModel.isEmailVisible();
      LiveData<Boolean> isPhoneNumberVisible = viewModel.isPhoneNumberVisible();
      LiveData<Boolean> enabled = viewModel.getSignInEnabled();
      LiveData<Boolean> loadingStatus = viewModel.getLoadingStatus();
      LiveData<String> error = viewModel.getErrorMessage();
      MutableLiveData<String> emailData = viewModel.getEmail();
      MutableLiveData<String> passwordData = viewModel.getPassword();
      // Every pass re-registers all seven LiveData under their slot numbers, which tells
      // onFieldChange which bit to set. These numbers must match the bits in the masks below.
      updateLiveDataRegistration(0, isEmailVisible);
      updateLiveDataRegistration(1, isPhoneNumberVisible);
      updateLiveDataRegistration(2, enabled);
      updateLiveDataRegistration(3, loadingStatus);
      updateLiveDataRegistration(4, error);
      updateLiveDataRegistration(5, emailData);
      updateLiveDataRegistration(6, passwordData);
      // A null Boolean counts as false.
      emailVisible = Boolean.TRUE.equals(isEmailVisible.getValue());
      phoneVisible = Boolean.TRUE.equals(isPhoneNumberVisible.getValue());
      signInEnabled = Boolean.TRUE.equals(enabled.getValue());
      loading = Boolean.TRUE.equals(loadingStatus.getValue());
      errorMessage = error.getValue();
      email = emailData.getValue();
      password = passwordData.getValue();
    }

    // Each mask is one LiveData bit plus 0x180 (view model and invalidate). For example, 0x181
    // reacts to isEmailVisible in slot 0.
    if ((dirtyFlags & 0x181L) != 0) {
      emailLayout.setVisibility(emailVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      countryCodeInput.setVisibility(phoneVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      loginButton.setEnabled(signInEnabled);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      int visibility = loading ? View.VISIBLE : View.GONE;
      progressBar.setVisibility(visibility);
      loadingOverlay.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      // An empty message clears the error just as null does.
      passwordLayout.setError(errorMessage == null || errorMessage.isEmpty() ? null : errorMessage);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      // setText leaves the field alone when its text already matches, so the value the inverse
      // listener just wrote does not loop back.
      TextViewBindingAdapter.setText(emailInput, email);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      TextViewBindingAdapter.setText(passwordInput, password);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Runs only after invalidateAll, the one place that sets bit 8.
      TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailInputAndroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInputAndroidTextAttrChanged);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0-6: isEmailVisible, isPhoneNumberVisible, signInEnabled, loadingStatus,
                  errorMessage, email, password
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
