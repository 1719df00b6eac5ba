/*
 * Drives the password reset form from ForgotPasswordVM through dirty bits. onFieldChange maps
 * changes in the five observed LiveData sources to bits 0 to 4, setViewModel sets bit 5 and
 * invalidateAll sets bit 6. executeBindings takes a snapshot of the bits and clears them,
 * re-registers the LiveData, reads every current value, then updates only the views whose mask
 * overlaps the snapshot. Edits in the e-mail field flow back through
 * emailEditTextAndroidTextAttrChanged, while the click listeners are attached once in the
 * constructor and read mViewModel at click time.
 */
package io.moj.mobile.android.fleet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordVM;

/**
 * Binding of fragment_forgot_password to ForgotPasswordVM: the e-mail two-way, its error and the
 * field shown for the mode, the mode buttons to onModeClick, and the submit button to
 * isSubmitEnabled, the loading state and sendResetPasswordLink().
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
    sViewsWithIds.put(R.id.mode1, 5);
    sViewsWithIds.put(R.id.mode2, 6);
    sViewsWithIds.put(R.id.countryCodeEditText, 7);
    sViewsWithIds.put(R.id.emailLayout, 8);
    sViewsWithIds.put(R.id.emailEditText, 9);
    sViewsWithIds.put(R.id.submitButton, 10);
  }

  /**
   * Pushes the e-mail field's text into getEmail() on each change and drops the edit while no view
   * model is set.
   */
  private final InverseBindingListener emailEditTextAndroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      ForgotPasswordVM viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getEmail().setValue(TextViewBindingAdapter.getTextString(emailEditText));
      }
    }
  };

  public FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 declares five observed LiveData slots, which are the registration indices 0 to 4 used
    // in executeBindings.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText) bindings[7]
        , (io.moj.mobile.android.fleet.base.view.widget.ProgressButton) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // One listener serves both mode buttons; it reads mViewModel at click time, so a view model
    // set later is used, and clicks do nothing while none is set.
    View.OnClickListener modeClick = v -> {
      ForgotPasswordVM viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.onModeClick(v);
      }
    };
    ((View) bindings[5]).setOnClickListener(modeClick);
    ((View) bindings[6]).setOnClickListener(modeClick);
    this.submitButton.setOnClickListener(v -> {
      ForgotPasswordVM viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.sendResetPasswordLink();
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 6 is set, but every mask in executeBindings includes 0x40, so a full invalidation
      // refreshes every view and reinstalls the text watcher.
      mDirtyFlags = 0x40L;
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
    // Any variable id is accepted as long as the value is null or a ForgotPasswordVM; any other
    // value returns false.
    if (variable == null || variable instanceof ForgotPasswordVM) {
      setViewModel((ForgotPasswordVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ForgotPasswordVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 5 (0x20) is part of every view mask except the watcher's 0x40, so a new view model
      // refreshes all shown values without reinstalling the watcher.
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only registration slots 0 to 4 exist, and for them the slot index is the bit; for example, a
    // change in emailErrors, slot 3, sets 1L << 3 = 0x8.
    if (localFieldId < 0 || localFieldId > 4) {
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
    synchronized(this) {
      // Read and cleared under the lock, so a change that arrives during the pass sets fresh bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ForgotPasswordVM viewModel = mViewModel;
    boolean emailMode = false;
    boolean submitEnabled = false;
    boolean loading = false;
    String emailError = null;
    String email = null;

    if (viewModel != null) {
      LiveData<ForgotPasswordVM.Mode> mode = viewModel.getModeState();
      LiveData<Boolean> enabled = viewModel.isSubmitEnabled();
      LiveData<Boolean> loadingState = viewModel.getLoadingState();
      LiveData<String> error = viewModel.getEmailErrors();
      MutableLiveData<String> emailData = viewModel.getEmail();
      updateLiveDataRegistration(0, mode);
      updateLiveDataRegistration(1, enabled);
      updateLiveDataRegistration(2, loadingState);
      updateLiveDataRegistration(3, error);
      updateLiveDataRegistration(4, emailData);
      // Only Mode.EMAIL shows the e-mail layout; any other mode, or a null mode, hides it.
      emailMode = mode.getValue() == ForgotPasswordVM.Mode.EMAIL;
      submitEnabled = Boolean.TRUE.equals(enabled.getValue());
      loading = Boolean.TRUE.equals(loadingState.getValue());
      emailError = error.getValue();
      email = emailData.getValue();
    }

    // 0x61 combines bit 0 (mode), bit 5 (view model) and bit 6 (invalidate all); for example, a
    // mode change alone gives flags 0x1, which matches this mask and none of the others.
    if ((dirtyFlags & 0x61L) != 0) {
      emailLayout.setVisibility(emailMode ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      submitButton.setEnabled(submitEnabled);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      submitButton.setLoading(loading);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // An empty error string is treated like null, so the layout clears its error.
      emailLayout.setError(emailError == null || emailError.isEmpty() ? null : emailError);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // setText skips text that is unchanged, so a value the watcher just wrote back does not feed
      // back into the field.
      TextViewBindingAdapter.setText(emailEditText, email);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, emailEditTextAndroidTextAttrChanged);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0-4: modeState, isSubmitEnabled, loadingState, emailErrors, email
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
