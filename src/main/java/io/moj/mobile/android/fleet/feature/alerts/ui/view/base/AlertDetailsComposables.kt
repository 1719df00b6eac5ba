/*
 * Provides the composable pieces for an alert details top bar: a centered title and a tinted back
 * icon. It also keeps private sample lambdas that pass fixed data to TopBar and ScreenContent. In
 * that data, the top items mix date, text and value states, and the details hold two icon-text
 * rows.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.base

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.alert.AlertDetailsTitle
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState

/**
 * Each lambda is stored as a val on a singleton object, so it is created once and every caller
 * shares the same instance.
 */
public object AlertDetailsComposables {
  /**
   * Centered title text; the passed string is not used.
   */
  public val topBarTitle: @Composable (String) -> Unit = { _ ->
    Box(contentAlignment = Alignment.Center) {
      // The title text comes from one fixed resource id. Its colour is read from MaterialTheme
      // during composition, so it follows whatever theme wraps the caller.
      Text(text = stringResource(2132017655), color =
          MaterialTheme.colors.onSurface)
    }
  }

  /**
   * Back navigation icon.
   */
  public val backIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(2131231033), contentDescription =
        "Back button", tint = colorResource(2131099838))
  }

  /**
   * Sample title with placeholder data.
   */
  private val sampleTitle: @Composable () -> Unit = {
    TopBar(AlertDetailsTitle(title =
        2132017361, subtitle = "Fleet1"), onBackClick = {  })
  }

  /**
   * Sample details content with placeholder data.
   */
  private val sampleContent: @Composable () -> Unit = {
    val alert = AdminAlertDetails(topItems = listOf(
        FleetScreenState.DateState(date = "Today 12.12.12"),
        FleetScreenState.TextState(iconRes = 2131231102, text =
            "Some titleSome titleSome titleSome titleSome titleSome title", styleRes =
            2131100560),
        FleetScreenState.ValueState(value = "This may indicate that the battery is failing or not charging properly. Check your battery.")
    ), details = listOf(
        FleetScreenState.IconTextState(code = 2132017619, value = "Value"),
        FleetScreenState.IconTextState(code = 2132017619, value =
            "Another Value")
    ))
    ScreenContent(items = alert, videoPlayerController = null) { }
  }
}
