/*
 * Holds fixed composable lambdas for the referral dialog: a button label, an icon whose
 * description comes from string resources, and a dialog instance. Resources are read only when
 * each lambda is composed.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history.referral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.moj.mobile.android.fleet.feature.elmetra.R

object `ComposableSingletons$GoodyearReferralDialogKt` {
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.tire_referral_btn_text))
  }

  val `lambda-2`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_action_view),
        stringResource(R.string.fleet__acc_review_goodyear_recommendations))
  }

  /**
   * Both arguments are empty lambdas, so nothing runs when the dialog calls them.
   */
  val `lambda-3`: @Composable () -> Unit = {
    GoodyearReferralDialog({ }, { })
  }
}
