/*
 * Exposes a MediaDataSource as Coil ImageSource metadata, holding it unchanged.
 */
package imageresult

import android.media.MediaDataSource
import coil.decode.ImageSource

class MediaDataSourceWrapper(val mediaDataSource: MediaDataSource) : ImageSource.Metadata()
