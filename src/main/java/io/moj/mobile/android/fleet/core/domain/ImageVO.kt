/*
 * Wraps one image source (a drawable resource, remote URL or local file path) as a parcelable
 * value and turns it into a Picasso request, with shared defaults for placeholder and error
 * images.
 */
package io.moj.mobile.android.fleet.core.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import io.moj.mobile.android.fleet.R
import kotlinx.parcelize.Parcelize

sealed class ImageVO : Parcelable {
    @Parcelize
    data class Resource(@DrawableRes val resourceId: Int) : ImageVO()

    @Parcelize
    data class Url(val url: String) : ImageVO()

    @Parcelize
    data class File(val path: String) : ImageVO()

    /**
     * The when needs no else because the class is sealed, so a new variant must add its branch
     * here.
     */
    fun createRequest(picasso: Picasso): RequestCreator = when (this) {
        is File -> picasso.load(java.io.File(path))
        is Url -> picasso.load(url)
        is Resource -> picasso.load(resourceId)
    }

    companion object {
        @JvmField
        val placeholder = Resource(R.drawable.placeholder_device)

        @JvmField
        val errorPlaceholder = Resource(R.drawable.img_error_state_logo)
    }
}
