/*
 * Picasso target that puts the loaded bitmap, or the error drawable on failure, into the binding's
 * chevronView, and sets a background resource in both cases.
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
class DriverThumbnailTarget(val binding: FragmentDriverDetailsOverviewBinding) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
        binding.chevronView.setBackgroundResource(2131230866)
        binding.chevronView.setImageBitmap(bitmap)
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        binding.chevronView.setBackgroundResource(2131230866)
        binding.chevronView.setImageDrawable(errorDrawable)
    }

    /**
     * While loading, the background is removed so only the placeholder drawable shows until a
     * result or failure arrives.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        binding.chevronView.setBackground(null)
        binding.chevronView.setImageDrawable(placeHolderDrawable)
    }
}
