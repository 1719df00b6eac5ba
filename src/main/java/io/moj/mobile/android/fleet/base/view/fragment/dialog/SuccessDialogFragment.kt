/*
 * Same timed info dialog, but its icon is always the check drawable, whatever EXTRA_ICON holds.
 */
package io.moj.mobile.android.fleet.base.view.fragment.dialog

import io.moj.mobile.android.fleet.base.R
import io.moj.mobile.android.fleet.core.domain.ImageVO

class SuccessDialogFragment : InfoDialogFragment() {

    override val icon: ImageVO.Resource = ImageVO.Resource(R.drawable.ic_check_black_24dp)
}
