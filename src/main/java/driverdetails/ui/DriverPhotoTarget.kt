/*
 * Picasso target that puts the loaded driver photo, or the error drawable on failure, into the
 * binding's statusIcon view, and adds a background resource in both cases.
 */
package driverdetails.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.moj.mobile.android.fleet.databinding.FragmentDriverDetailsOverviewBinding

/**
 * Bitmap target for [DriverDetailsOverviewFragment]
 */
class DriverPhotoTarget(val binding: FragmentDriverDetailsOverviewBinding) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        binding.statusIcon.setBackgroundResource(2131230868)
        binding.statusIcon.setImageBitmap(bitmap)
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        binding.statusIcon.setBackgroundResource(2131230868)
        binding.statusIcon.setImageDrawable(errorDrawable)
    }

    /**
     * While loading, the background is cleared so the placeholder is shown without it.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        binding.statusIcon.setBackground(null)
        binding.statusIcon.setImageDrawable(placeHolderDrawable)
    }
}
