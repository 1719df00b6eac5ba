/*
 * Event-name templates that are specialised by the user's role. Each UserRoleEvent holds a pattern
 * with one %s slot, and each Role supplies the text for that slot. The interface itself declares
 * no functions, only these two nested enums.
 */
package io.moj.mobile.android.fleet.analytics.data.event

interface IUserRoleEventFactory {

    /**
     * formatArg is the text placed into a template's %s slot. Only two values exist, so every
     * template yields exactly two possible names.
     */
    enum class Role(val formatArg: String) {
        Admin("ManagerApp"),
        Driver("DriverApp")
    }

    /**
     * Unlike Event, these constants do not implement AnalyticEvent, and formatString must be
     * filled before use. Example: filling DRIVER_LICENSE_SAVE_TAPPED with Admin gives
     * Mobile_ManagerApp_DriverLicense_Save_Tapped, and with Driver gives
     * Mobile_DriverApp_DriverLicense_Save_Tapped.
     */
    enum class UserRoleEvent(val formatString: String) {
        DRIVER_LICENSE_ADD_LICENSE_TAPPED("Mobile_%s_DriverLicense_AddLicense_Tapped"),
        DRIVER_LICENSE_TAKE_PHOTO_TAPPED("Mobile_%s_DriverLicense_TakeAPhoto_Tapped"),
        DRIVER_LICENSE_UPLOAD_ALBUM_TAPPED("Mobile_%s_DriverLicense_UploadAlbum_Tapped"),
        DRIVER_LICENSE_USE_PHOTO_TAPPED("Mobile_%s_DriverLicense_UsePhoto_Tapped"),
        DRIVER_LICENSE_CANCEL_TAPPED("Mobile_%s_DriverLicense_Cancel_Tapped"),
        DRIVER_LICENSE_SAVE_TAPPED("Mobile_%s_DriverLicense_Save_Tapped"),
        DRIVER_LICENSE_EDIT_LICENSE_TAPPED("Mobile_%s_DriverLicense_EditLicense_Tapped"),
        DRIVER_LICENSE_REUPLOAD_IMAGE_ICON_TAPPED("Mobile_%s_DriverLicense_ReuploadImageIcon_Tapped"),
        DRIVER_PROFILE_PHOTO_UPDATE_TAPPED("Mobile_%s_DriverProfilePhoto_Update_Tapped"),
        DRIVER_PROFILE_PHOTO_TAKE_A_PHOTO_TAPPED("Mobile_%s_DriverProfilePhoto_TakeAPhoto_Tapped"),
        DRIVER_PROFILE_PHOTO_UPLOAD_ALBUM_TAPPED("Mobile_%s_DriverProfilePhoto_UploadAlbum_Tapped"),
        DRIVER_PROFILE_PHOTO_USE_PHOTO_TAPPED("Mobile_%s_DriverProfilePhoto_UsePhoto_Tapped"),
        SERVICES_TAPPED("Mobile_%s_Services_Tapped"),
        SERVICES_TIRE_SCAN_TAPPED("Mobile_%s_Services_CalraVio_Tapped"),
        TIRE_SCAN_TIRE_TAPPED("Mobile_%s_Services_CalraVio_Tire_Tapped"),
        TIRE_SCAN_TIRE_CLICK_PHOTO_TAPPED("Mobile_%s_Services_CalraVio_Tire_ClickPhoto_Tapped"),
        TIRE_SCAN_TIRE_TAKE_PHOTO_TAPPED("Mobile_%s_Services_CalraVio_Tire_TakePhoto_Tapped"),
        /**
         * Reported name says PastScan, not History.
         */
        TIRE_SCAN_HISTORY_TAPPED("Mobile_%s_Services_CalraVio_Tire_PastScan_Tapped"),
        TIRE_SCAN_DELETE_SCAN_TAPPED("Mobile_%s_Services_CalraVio_Tire_DeleteScan_Tapped"),
        TIRE_SCAN_CONFIRM_DELETE_SCAN_TAPPED("Mobile_%s_Services_CalraVio_Tire_ConfirmDeleteScan_Tapped"),
        TIRE_SCAN_ISSUE_TAPPED("Mobile_%s_Services_CalraVio_Tire_Scan_Issue_Tapped");
    }
}
