/*
 * Bottom sheet that offers a clip link either to copy or to send by email. Its navigation
 * arguments are passed to the view model as injection parameters. Both buttons get a
 * ShareButtonClickListener, and each button shows the loading state of its own flag. The dialog
 * then acts on the (isShare, url) pairs that the listeners emit into viewModel.events.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.zenlanix.ClipSharingViewModel
import app.helpers.ContextUtils
import io.moj.mobile.android.fleet.base.util.binding.bindLoading
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showMessage
import io.moj.mobile.android.fleet.base.view.fragment.BaseBottomSheetDialog
import org.koin.core.parameter.parametersOf
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.databinding.DialogBottomSheetZenlaNixBinding

class ZenlaNixBottomSheetDialog : BaseBottomSheetDialog<ClipSharingViewModel, DialogBottomSheetZenlaNixBinding>() {

  private val navArgs: ZenlaNixBottomSheetDialogArgs by navArgs()

  override fun getParameters(): (() -> org.koin.core.parameter.ParametersHolder) = {
    parametersOf(navArgs.params)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.run {
      // Passing false sends this button down the copy branch below and pairs it with
      // isLoadingClip. The secondary button passes true, which gives it the share branch and
      // isSharing.
      primaryButton.setOnClickListener(ShareButtonClickListener(this@ZenlaNixBottomSheetDialog, false))
      secondaryButton.setOnClickListener(ShareButtonClickListener(this@ZenlaNixBottomSheetDialog, true))
    }
  }

  override fun bindViewModel(viewModel: ClipSharingViewModel, binding: DialogBottomSheetZenlaNixBinding) {
    super.bindViewModel(viewModel, binding)

    binding.run {
      primaryButton.bindLoading(viewLifecycleOwner, viewModel.isLoadingClip)
      secondaryButton.bindLoading(viewLifecycleOwner, viewModel.isSharing)
    }

    viewModel.events.collectWhenStarted(viewLifecycleOwner) { (isShare, url) ->
      if (isShare) {
        val context = requireActivity()
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.putExtra(Intent.EXTRA_TEXT, url)
        // With ACTION_SENDTO, the mailto: scheme and no address, only email apps are offered and
        // the user picks the recipient, while the link goes in as the body text.
        intent.data = Uri.parse("mailto:")
        context.startActivity(intent)
        dismiss()
      } else {
        ContextUtils.copyToClipboard(requireContext(), url)
        dismiss()
        showMessage(getString(R.string.comm_clip_copied_to_clipboard), null)
      }
    }
  }
}
