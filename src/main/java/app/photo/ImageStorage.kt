/*
 * Saves bitmaps to files and deletes saved files for the photo features.
 */
package app.photo

import android.graphics.Bitmap
import app.state.Resource2
import java.io.File

interface ImageStorage {
    fun saveBitmap(bitmap: Bitmap, folderName: String, imageName: String): Resource2<File>

    fun deleteFile(imageFile: File): Boolean?
}
