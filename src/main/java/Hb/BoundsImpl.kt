package Hb

import app.geometry.Bounds
import io.moj.mobile.android.fleet.R

/**
 * The admin's texts for a driver's profile photo and licence screens, as string resource ids, in
 * the places DefaultProvider holds the driver's own: left the photo picker title, top the licence
 * title, right the licence saved message, bottom the step caption of the licence form.
 */
class BoundsImpl : Bounds {
    override val left: Int = R.string.admin_driver_profile_photo_title
    override val top: Int = R.string.admin_driver_license_title
    override val right: Int = R.string.admin_driver_license_updated
    override val bottom: Int = R.string.admin_driver_license_step_caption
}
