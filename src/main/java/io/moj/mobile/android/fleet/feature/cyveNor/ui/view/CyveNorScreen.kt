/*
 * Renders a launch gate whose view model state decides whether the screen forwards at once or
 * shows onboarding content with a continue button. CyveNorScreen reads the state and the event
 * stream, picks a case, and gives AdminCompleteOnboarding a click handler and a model.
 * AdminCompleteOnboarding places Content above the button. Navigation leaves only through the two
 * callbacks: every event emitted signs out, and a Skipped or Available result, or a tap on an
 * answered check that is not NoSubscription, goes further.
 */
package io.moj.mobile.android.fleet.feature.cyveNor.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.moj.mobile.android.fleet.base.util.extension.ErrorDialog
import io.moj.mobile.android.fleet.base.view.widget.AnimatedViewStateErrorContent
import io.moj.mobile.android.fleet.base.view.widget.StyledButton
import io.moj.mobile.android.fleet.R
import model.LaunchgateUiModel
import app.outcome.ResultWithError
import theme.MojTheme

/**
 * The gate screen shows onboarding content for a successful state, or stands it behind loading and
 * error. Once the check has answered, the continue button goes further, or signs out when the
 * account has no subscription.
 */
@Composable
internal fun CyveNorScreen(
    viewModel: CyveNorScreenViewModel,
    navigateFurther: () -> Unit,
    navigateLogout: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so
    // changes made in the background appear when the screen returns.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition; any event, whatever its value, calls navigateLogout.
    LaunchedEffect(Unit) { viewModel.events.collect { navigateLogout() } }

    // Loading and error states are not Success, so they give null here, which makes the button
    // inert and makes Skipped the fallback model.
    val viewStateData = (viewState as? ResultWithError.Success<LaunchgateUiModel>)?.result
    // A Skipped or Available result renders nothing and goes further once.
    if (viewStateData is LaunchgateUiModel.Skipped || viewStateData is LaunchgateUiModel.Available) {
        // Keyed on the result, so navigateFurther runs once per distinct Skipped or Available
        // value rather than on each recomposition; the return keeps the rest of the screen out of
        // composition.
        LaunchedEffect(viewStateData) { navigateFurther() }
        return
    }

    // Onboarding content, also shown behind the error dialog
    val default = @Composable {
        // With no result yet, Skipped is passed, which Content treats like any unmatched model:
        // title and illustration with no message.
        AdminCompleteOnboarding(
            onClick = {
                // Only a checked account goes further; without a subscription it signs out.
                when (viewStateData) {
                    // Null means the state is still loading or has failed, so a tap before the
                    // check answers does nothing.
                    null -> {}
                    is LaunchgateUiModel.NoSubscription -> viewModel.logout()
                    else -> navigateFurther()
                }
            },
            uiModel = viewStateData ?: LaunchgateUiModel.Skipped,
        )
    }

    // Loading shows the same onboarding content, and an error shows it with the dialog on top.
    // Both dialog callbacks write Loading straight into the view model's mutable state, which
    // replaces the error.
    AnimatedViewStateErrorContent(
        viewState = viewState,
        errorContent = { error ->
            default()
            ErrorDialog(
                error,
                { viewModel.mutableState.value = ResultWithError.Loading },
                { viewModel.mutableState.value = ResultWithError.Loading },
            )
        },
        loadingContent = default,
    ) {
        // Reached only for a Success result other than Skipped or Available, since those returned
        // earlier.
        default()
    }
}

/**
 * Shows a fixed title and illustration, then adds a message only for Onboarded (a congratulation
 * plus an all-set line) or OnboardedWithTwoFactor (one two-factor line); every other model gets no
 * message.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    uiModel: LaunchgateUiModel,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally, // Center items horizontally
    ) {
        Text(
            text = stringResource(R.string.lg_its_here),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.space_large)),
            color = colorResource(R.color.text_p300),
            style = MojTheme.typography.title_w500_24,
            fontSize = 28.sp,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_huge)))

        Image(
            painter = painterResource(R.drawable.illustration_lg_launch),
            contentDescription = stringResource(R.string.lg_launch_illustration_description),
        )

        when (uiModel) {
            is LaunchgateUiModel.Onboarded -> {
                Text(
                    text = stringResource(R.string.lg_congratulations),
                    modifier = Modifier.padding(top = 40.dp),
                    color = colorResource(R.color.text_action),
                    style = MojTheme.typography.title_w500_24,
                    fontSize = 28.sp,
                    lineHeight = 32.sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.lg_youre_all_set_message),
                    modifier = Modifier.padding(top = 27.dp),
                    color = colorResource(R.color.text_action),
                    style = MojTheme.typography.title_w500_24,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center,
                )
            }

            is LaunchgateUiModel.OnboardedWithTwoFactor -> {
                Text(
                    text = stringResource(R.string.lg_youre_all_set_2fa_on),
                    modifier = Modifier.padding(top = 40.dp),
                    color = colorResource(R.color.text_action),
                    style = MojTheme.typography.title_w500_24,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center,
                )
            }

            else -> {}
        }
    }
}

/**
 * Stacks Content over a continue button whose click comes from the caller, which decides whether a
 * tap goes further, signs out or does nothing.
 */
@Composable
fun AdminCompleteOnboarding(onClick: () -> Unit, uiModel: LaunchgateUiModel) {
    Column(
        modifier =
            Modifier
                .padding(dimensionResource(R.dimen.container_padding))
                .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) inside the full-size column lets Content take the leftover height, so the
        // button stays at the bottom.
        Content(
            modifier = Modifier.weight(1f),
            uiModel = uiModel,
        )
        StyledButton(
            text = stringResource(R.string.lg_continue),
            onClick = onClick,
        )
    }
}
