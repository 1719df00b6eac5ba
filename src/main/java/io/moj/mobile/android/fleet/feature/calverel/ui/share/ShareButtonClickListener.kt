/*
 * Handles a tap on one of the dialog's two buttons by getting a clip link and passing it to the
 * dialog through the view model's events flow. A link cached in shareUrl is reused; otherwise one
 * is requested, and a failure shows an error message instead. The loading flag that matches
 * isShare stays raised while the request runs.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.share

import android.view.View
import app.helpers.ErrorMessages
import app.state.Resource2 as Resource
import kotlinx.coroutines.withContext

class ShareButtonClickListener(
  private val dialog: ZenlaNixBottomSheetDialog,
  private val isShare: Boolean
) : View.OnClickListener {

  override fun onClick(v: View) {
    val viewModel = dialog.viewModel
    viewModel.launchCoroutine {
      val isLoading = if (isShare) viewModel.isSharing else viewModel.isLoadingClip
      // Both flags are checked, so a copy cannot start while a share is running, and a share
      // cannot start while a copy is running.
      if (viewModel.isSharing.value) return@launchCoroutine
      if (viewModel.isLoadingClip.value) return@launchCoroutine
      isLoading.emit(true)
      // A link created earlier is reused instead of requesting a new one
      val url = viewModel.shareUrl ?: when (val result = withContext(viewModel.mainContext) {
        viewModel.clipsInteractor.shareClipLink(viewModel.zenlaNixParams.clipId)
      }) {
        is Resource.Success -> result.value
        is Resource.Failure -> {
          viewModel.emitMessage(ErrorMessages.getErrorTitleAndMessage(viewModel.appContext, result.cause).second)
          isLoading.emit(false)
          return@launchCoroutine
        }
      }
      viewModel.shareUrl = url

      viewModel.events.emit(isShare to url)
      isLoading.emit(false)
    }
  }
}
