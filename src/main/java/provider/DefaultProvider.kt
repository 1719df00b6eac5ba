package provider

import app.geometry.Bounds
import io.moj.mobile.android.fleet.R

/**
 * The driver's own texts for the profile photo and licence screens, as string resource ids: left
 * the photo picker title, top the licence title, right the licence saved message, bottom the step
 * caption of the licence form.
 */
class DefaultProvider : Bounds {
    override val left: Int = R.string.driver_profile_photo_title
    override val top: Int = R.string.driver_license_title
    override val right: Int = R.string.license_successfully_updated
    override val bottom: Int = R.string.driver_license_step_caption
}
