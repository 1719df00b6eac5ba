/*
 * Fixed catalogue of analytics events in which each constant carries the exact name that is
 * reported. getName hands that string back through AnalyticEvent, so any constant can go straight
 * to a TrackingListener's onEvent, as Analytic fans it out. The reported name comes only from the
 * string argument, never from the constant's identifier.
 */
package io.moj.mobile.android.fleet.analytics.data.event

import events.AnalyticEvent

/**
 * Renaming a constant leaves the reported name unchanged, but editing its string changes what gets
 * reported. The strings are case-sensitive and mix styles, such as Sign_In_with_Email with a
 * lower-case "with".
 */
enum class Event(val eventName: String) : AnalyticEvent {
    INSTALL_DEVICE_INITIATED("Install_Device_Initiated"),
    NO_DEVICES_AVAILABLE_MODAL("No_Devices_Available_Modal"),
    IN_APP_REVIEW_PROMPT_DISPLAYED("In_App_Review_Prompt_Displayed"),
    IN_APP_REVIEW_PROMPT_DISMISSED("In_App_Review_Prompt_Dismissed"),
    /**
     * Reported name drops "Prompt", unlike the two constants above, and reads
     * In_App_Review_Rating_Tapped.
     */
    IN_APP_REVIEW_PROMPT_RATING_TAPPED("In_App_Review_Rating_Tapped"),
    IN_APP_REVIEW_PROMPT_FEEDBACK_TAPPED("In_App_Review_Feedback_Tapped"),
    SIGN_IN_WITH_EMAIL("Sign_In_with_Email"),
    /**
     * Reported as Sign_In_with_Mobile, so searches for "PhoneNumber" will not find it.
     */
    SIGN_IN_WITH_PHONE_NUMBER("Sign_In_with_Mobile"),
    SIGN_IN_TAPPED("Sign_In_Tapped"),
    FORGOT_PASSWORD("Forgot_Password"),
    FORGOT_PASSWORD_SEND_LINK("Forgot_Password_Send_Link"),
    DRIVER_DETAILS_INVITE_SCREEN_INVITE_TAPPED("Mobile_DriverDetails_InviteScreen_Invite_Tapped"),
    MAP_FILTER_TAPPED("Mobile_Map_Filter_Tapped"),
    /**
     * The map filter strings leave out "Filter", so MAP_FILTER_ENROUTE_TAPPED reports
     * Mobile_Map_Enroute_Tapped.
     */
    MAP_FILTER_ENROUTE_TAPPED("Mobile_Map_Enroute_Tapped"),
    MAP_FILTER_PARKED_TAPPED("Mobile_Map_Parked_Tapped"),
    MAP_FILTER_OFFLINE_TAPPED("Mobile_Map_Offline_Tapped"),
    MAP_FILTER_UNPLUGGED_TAPPED("Mobile_Map_Unplugged_Tapped"),
    MAP_FILTER_SAVED_TAPPED("Mobile_Map_Save_Tapped"),
    MAP_VEHICLE_TAP("Map_Vehicle_Tap"),
    CAROUSEL_DISMISS("Carousel_Dismiss"),
    CAROUSEL_LEARN_MORE("Carousel_Learn_More"),
    GET_STARTED("Get_Started"),
    TUTORIAL_SKIP("Tutorial_Skip"),
    SHARE_LOCATION_CTA_TAPPED("ShareLocation_CTA_Tapped"),
    SHARE_LOCATION_COPY_LINK_TAPPED("ShareLocation_CopyLink_Tapped"),
    GOODYEAR_SHOP_TIRES_TAPPED("Goodyear_Shop_Tires_Tapped"),
    GOODYEAR_LETS_ROLL_TAPPED("Goodyear_Lets_Roll_Tapped"),
    /**
     * A fixed name with "ManagerApp" built in, rather than a template filled with a role.
     */
    ADMIN_SERVICES_TIRE_SCAN_VEHICLE_TAPPED("Mobile_ManagerApp_Services_CalraVio_Vehicle_Tapped"),
    ONBOARDING_INSTALL_MORE_TAPPED_FROM_LIVE("Install_More_Tapped_From_Live"),
    ONBOARDING_FINISHED_TAPPED_FROM_LIVE("Finished_Tapped_From_Live"),
    ONBOARDING_EXIT_BEFORE_LIVE_STREAM("Exit_Before_Live_Stream"),
    ONBOARDING_INSTALL_MORE_BEFORE_LIVE("Install_More_Before_Live"),
    ONBOARDING_LIVE_STREAM_START_CLICK("Live_Stream_Start_Click"),
    ONBOARDING_LIVESTREAM_SCREEN_TIPS_CLICK("Livestream_Screen_Tips_Click"),
    ONBOARDING_LIVESTREAM_VIEW_SOLUTIONS_CLICK("Livestream_View_Solutions_Click"),
    ONBOARDING_LIVESTREAM_VIEW_SOLUTIONS_SUBTITLE_CLICK("Livestream_View_Solutions_Subtitle_Click"),
    ONBOARDING_EDIT_SAVE_TAP("Onboard_Edit_Save_Tap"),
    ONBOARDING_CONFIRM_RESUME_SETUP_TAP("Confirm_Resume_Setup_Tap"),
    ONBOARDING_EXIT_SETUP_TAP("Confirm_Exit_Setup_Tap"),
    ONBOARDING_EXIT_SETUP_UNABLE_TO_DETECT_SCREEN("Exit_Setup_Unable_To_Detect_Screen"),
    ONBOARDING_TRY_AGAIN_TAP("Onboard_Try_Again_Tap");

    /**
     * Returns the constructor string, not the enum's built-in name.
     */
    override fun getName(): String = eventName
}
