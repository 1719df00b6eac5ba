package app.photo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import app.state.Resource2
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Writes a bitmap as a JPEG at full quality into a folderName/imageName directory and reports the
 * file or the error as a Resource2. Deleting a file simply returns File.delete's result.
 */
@SuppressLint("SimpleDateFormat")
class FileImageStorage : ImageStorage {

    override fun saveBitmap(bitmap: Bitmap, folderName: String, imageName: String): Resource2<File> {
        return try {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // Both the folder and the image name become directory levels, and mkdirs creates any
            // that are missing.
            val  storageDir : File =  File(folderName, imageName)
            storageDir.mkdirs()
            val  imageFileName : String = "JPEG_" + timeStamp + "_"
            // createTempFile adds generated characters between the prefix and the suffix, so two
            // saves in the same second still get different files.
            val  imageFile : File =  File.createTempFile(
                    imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
            )
            val fos = FileOutputStream(imageFile)
            fos.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            Resource2.Success(imageFile)
        } catch(e: Throwable) {
            Resource2.Failure(e)
        }
    }

    override fun deleteFile(imageFile: File): Boolean? {
        // Returns false if the file does not exist or cannot be removed.
        return imageFile.delete()
    }
}
