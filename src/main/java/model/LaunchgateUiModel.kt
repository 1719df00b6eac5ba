package model

/**
 * What the admin launch gate shows: nothing to show (Skipped), an onboarding message, or the
 * standing of the account and its devices.
 */
sealed class LaunchgateUiModel {
    object Skipped : LaunchgateUiModel()
    object Onboarded : LaunchgateUiModel()
    object OnboardedWithTwoFactor : LaunchgateUiModel()
    object NoSubscription : LaunchgateUiModel()
    object NoDevices : LaunchgateUiModel()
    object Available : LaunchgateUiModel()
}
