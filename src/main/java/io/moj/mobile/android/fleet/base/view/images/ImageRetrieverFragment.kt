/*
 * Fetches one image from the gallery or the camera as soon as the fragment is created, and stores
 * it as a file under cacheDir. The file is shrunk to fit 1080 px, turned by its EXIF orientation,
 * rewritten in place, and its path is handed to the subclass. onCreate picks the source from
 * getSource and starts the request. onActivityResult, which a refused camera permission also
 * reaches, processes the result and calls onImageSelected or onCancelled. pendingResult and
 * currentFilePath go into the instance state, so a recreated fragment does not start a second
 * request and still knows which file the camera wrote.
 */
package io.moj.mobile.android.fleet.base.view.images

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import app.graphics.ImageRotator
import io.moj.mobile.android.fleet.base.R
import logging.AppLogger
import app.util3.simpleClassName
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.min

abstract class ImageRetrieverFragment : Fragment() {

    /**
     * True while a picker or camera request is outstanding; onCreate starts nothing while it is
     * set, and each result branch clears it.
     */
    private var pendingResult: Boolean = false
    /**
     * Path of the latest file from createImageFile; the camera writes into it, and the next
     * createImageFile call deletes it first.
     */
    private var currentFilePath: String? = null

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // A grant opens the camera; a refusal is routed through onActivityResult as
                // REQUEST_CAMERA, so it reaches onCancelled.
                launchCamera()
            } else {
                onActivityResult(REQUEST_CAMERA, Activity.RESULT_CANCELED, null)
            }
        }

    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(extension: String): File {
        // At most one image file is kept per fragment: the previous one is deleted first, and a
        // failed delete is only logged.
        val previousPath = currentFilePath
        if (previousPath != null) {
            try {
                File(previousPath).delete()
            } catch (e: Exception) {
                AppLogger.error(simpleClassName, e)
            }
        }

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = File(requireContext().cacheDir, getImageDirectory())
        storageDir.mkdirs()
        // createTempFile adds a unique part after the prefix, so two calls in the same second get
        // different names; its IOException is caught by both callers.
        val file = File.createTempFile("IMAGE_${timeStamp}_", ".$extension", storageDir)
        currentFilePath = file.absolutePath

        return file
    }

    @Throws(IOException::class)
    private fun processImage(path: String) {
        val file = File(path)

        // decodeFile returns null for data it cannot decode, so a non-image file throws here.
        val cameraBitmap = BitmapFactory.decodeFile(path)!!

        val maxSize = 1080F

        val ratio: Float = maxSize / cameraBitmap.width
        val maxRatio: Float = maxSize / cameraBitmap.height

        // The smaller ratio fits both sides within 1080; a 4000x3000 photo gives min(0.27, 0.36) =
        // 0.27, about 1080x810.
        val sizeRatio = min(ratio, maxRatio)

        // Checks if the image is smaller than the target size
        val realBitmap = if (sizeRatio > 1.0) {
            cameraBitmap
        } else {
            Bitmap.createScaledBitmap(cameraBitmap, (cameraBitmap.width * sizeRatio).toInt(), (cameraBitmap.height * sizeRatio).toInt(), false)!!
        }

        // Image Rotation Start
        val exif = file.inputStream().use { inputStream ->
            ExifInterface(inputStream)
        }
        // The EXIF data is read before the FileOutputStream below truncates the file, and that
        // order is what keeps the tag. A missing tag gives 0, and mirrored orientations fall to
        // else, so in both cases the bitmap is left unturned.
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

        val rotatedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> ImageRotator.rotateBitmap(realBitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> ImageRotator.rotateBitmap(realBitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> ImageRotator.rotateBitmap(realBitmap, 270f)
            else -> realBitmap
        }

        // Image Rotation End

        val ostream: FileOutputStream = FileOutputStream(file, false)

        val uri = Uri.fromFile(file)
        // The extension is mapped to a MIME type and back; a lower-cased extension with no known
        // type falls back to jpg.
        val extension = MimeTypeMap
            .getSingleton()
            .getExtensionFromMimeType(
                MimeTypeMap
                    .getSingleton()
                    .getMimeTypeFromExtension(file.extension.lowercase())
            ) ?: "jpg"

        // Only jpg or jpeg is written as JPEG; any other extension, webp for example, gets PNG
        // content under its old name.
        val format =
            if (extension == "jpg" ||
                extension == "jpeg"
            ) {
                Bitmap.CompressFormat.JPEG
            } else {
                Bitmap.CompressFormat.PNG
            }

        // Quality 100; the PNG encoder ignores the quality value.
        rotatedBitmap.compress(format, 100, ostream)

        cameraBitmap.recycle()
        rotatedBitmap.recycle()
        realBitmap.recycle()

        ostream.flush()

        ostream.close()
    }

    private fun launchCamera() {
        val callCameraApplicationIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // We can only continue if there is an application to handle the intent
        if (callCameraApplicationIntent.resolveActivity(requireContext().packageManager) == null) {
            showMessage(R.string.camera_error)

            return
        }

        // Create the File where the photo should go
        val photoFile: File = try {
            // The target file is made before launch, so its path sits in currentFilePath when the
            // camera result arrives.
            createImageFile("jpg")
        } catch (e: IOException) {
            AppLogger.error(simpleClassName, e)
            showMessage(R.string.failed_to_open_file)

            return
        }

        photoFile.let {
            // The authority must match this app's FileProvider declaration; the camera app gets a
            // content URI, not a raw path.
            val photoUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", photoFile)

            callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

            // Set just before launch, so recreating the fragment while the camera is open does not
            // launch it again.
            pendingResult = true

            startActivityForResult(callCameraApplicationIntent, REQUEST_CAMERA)
        }
    }

    /**
     * Subfolder of cacheDir for image files; createImageFile creates it as needed.
     */
    abstract fun getImageDirectory(): String

    /**
     * Read only in onCreate, and only when no result is pending.
     */
    abstract fun getSource(): Source

    /**
     * Gets the path after processImage has rewritten the file; the next createImageFile call
     * deletes that file.
     */
    abstract fun onImageSelected(path: String)

    /**
     * Called for any non-OK gallery or camera result, including a refused camera permission.
     */
    abstract fun onCancelled()

    /**
     * Takes a string resource id; errors are shown through it, and then neither onImageSelected
     * nor onCancelled is called.
     */
    abstract fun showMessage(msg: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved values override the fields, so after recreation the pending flag and the camera
        // file path are back before the launch decision.
        pendingResult = savedInstanceState?.getBoolean(STATE_PENDING_RESULT, pendingResult) ?: pendingResult
        currentFilePath = savedInstanceState?.getString(STATE_CURRENT_FILE_PATH) ?: currentFilePath

        // Only a fresh start launches a request; a restored fragment with a pending result just
        // waits for onActivityResult.
        if (!pendingResult) {
            when (getSource()) {
                Source.GALLERY -> {
                    val callGalleryApplicationIntent = Intent(Intent.ACTION_PICK)

                    // We can only continue if there is an application to handle the intent
                    if (callGalleryApplicationIntent.resolveActivity(requireContext().packageManager) == null) {
                        showMessage(R.string.gallery_error)

                        return
                    }

                    callGalleryApplicationIntent.type = "image/*"

                    callGalleryApplicationIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))

                    pendingResult = true

                    startActivityForResult(callGalleryApplicationIntent, REQUEST_GALLERY)
                }
                Source.CAMERA -> {
                    // Without CAMERA permission it asks first; a grant opens the camera through
                    // permissionLauncher.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        launchCamera()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_GALLERY) {
            pendingResult = false
            if (resultCode != Activity.RESULT_OK) {
                onCancelled()
            } else {
                val uri = data?.data

                // A result with no URI shows an error and calls neither onImageSelected nor
                // onCancelled.
                if (uri == null) {
                    showMessage(R.string.gallery_load_image_error)
                } else {
                    // openInputStream can return null, and then this line throws.
                    val inputStream = requireContext().contentResolver.openInputStream(uri)!!

                    val photoFile: File? = try {
                        val extension = MimeTypeMap
                            .getSingleton()
                            .getExtensionFromMimeType(requireContext().contentResolver.getType(uri)) ?: "jpg"

                        createImageFile(extension)
                    } catch (e: IOException) {
                        AppLogger.error(simpleClassName, e)
                        showMessage(R.string.failed_to_open_file)
                        inputStream.close()

                        null
                    }

                    photoFile?.let {
                        val outputStream = FileOutputStream(it)

                        // readBytes loads the whole image into memory before writing the copy.
                        outputStream.write(inputStream.readBytes())

                        outputStream.flush()

                        outputStream.close()

                        inputStream.close()
                    }

                    // Only the file created for this result is processed.
                    photoFile?.absolutePath?.let {
                        // The file is rewritten before the subclass sees the path; an IOException
                        // from processImage is not caught here.
                        processImage(it)
                        onImageSelected(it)
                    }
                }
            }

            return
        }

        // The camera app wrote into the file from launchCamera, found again through
        // currentFilePath, which may come from saved state.
        if (requestCode == REQUEST_CAMERA) {
            pendingResult = false
            if (resultCode != Activity.RESULT_OK) {
                onCancelled()
            } else {
                currentFilePath?.let {
                    processImage(it)
                    onImageSelected(it)
                }

                return
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both values let a recreated fragment skip a new launch and still find the camera file.
        outState.putBoolean(STATE_PENDING_RESULT, pendingResult)
        outState.putString(STATE_CURRENT_FILE_PATH, currentFilePath)

        super.onSaveInstanceState(outState)
    }

    companion object {
        const val STATE_PENDING_RESULT: String = "state_pending_result"
        const val STATE_CURRENT_FILE_PATH: String = "state_current_file_path"
        /**
         * These codes tell the two results apart; any other request code passes through
         * onActivityResult unhandled.
         */
        const val REQUEST_GALLERY: Int = 1
        const val REQUEST_CAMERA: Int = 2
    }

    enum class Source {
        GALLERY, CAMERA
    }
}
