/*
 * Displays an alert image from a file path, drawable resource or URL in a column between two
 * spacers. Loading is asynchronous through Coil, using the ImageLoader held in the global Koin
 * container and applying TorinoTransformation. A placeholder shows while loading and an error
 * drawable replaces it on failure.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import fleet.model.FleetScreenState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import imagetransform.TorinoTransformation
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.domain.ImageVO
import org.koin.core.context.GlobalContext

@Composable
fun ImageItem(
    adminAlertDetailItem: FleetScreenState.ImageState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.size_spacing_6))
        )
        // Each image kind is unwrapped to its raw value, which becomes the data of the Coil
        // request.
        val model: Any = when (val image = adminAlertDetailItem.image) {
            is ImageVO.File -> image.path
            is ImageVO.Resource -> image.resourceId
            is ImageVO.Url -> image.url
        }
        // Koin must already be started with an ImageLoader definition, otherwise this lookup
        // throws.
        val imageLoader = GlobalContext.get().get<ImageLoader>()
        val request = ImageRequest.Builder(LocalContext.current)
            .data(model)
            .placeholder(R.drawable.ic_image)
            .error(R.drawable.ic_image_error)
            .transformations(TorinoTransformation())
            .build()
        // The padding follows the fixed 162dp height, so it eats into that box and the drawn image
        // is 162dp minus twice the spacing tall. Crop fills that area and trims the overflow. The
        // null content description leaves the image unannounced by accessibility services.
        Image(
            painter = rememberAsyncImagePainter(
                model = request,
                imageLoader = imageLoader
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(162.dp)
                .padding(vertical = dimensionResource(id = R.dimen.size_spacing_6)),
            contentScale = ContentScale.Crop
        )
        // The bottom gap uses a larger spacing dimension than the top one, so the image does not
        // sit centered between the spacers.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.size_spacing_11))
        )
    }
}
