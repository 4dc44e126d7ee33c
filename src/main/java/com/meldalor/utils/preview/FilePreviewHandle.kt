/*
 * Fills an ImageView with a preview of a local file. Image files are decoded at reduced size off
 * the main thread and center-cropped to the preview's aspect ratio. Documents, other files and
 * failed decodes all get one fixed drawable.
 */
package com.meldalor.utils.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.meldalor.R
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber
import java.io.File
import kotlin.math.abs

class FilePreviewHandle(
    val file: File,
    private val previewWidth: Int,
    private val previewHeight: Int
) {

    val fileType: PreviewFileType
        get() {
            // Only a dot after the first character counts, so "photo.JPG" gives "jpg" and IMAGE,
            // while ".png" or "README" give an empty extension and OTHER.
            val extension = file.name
                .let { name ->
                    name.lastIndexOf('.')
                        .takeIf { it > 0 }
                        ?.let {
                            name.substring(it + 1)
                        }
                        ?: ""
                }
                .lowercase()
            return PreviewUtils.getFileTypeByExtension(extension)
        }

    fun loadPreviewInto(imageView: ImageView) {
        when (fileType) {
            PreviewFileType.IMAGE -> doAsync {
                val bitmap: Bitmap? = composePreview()
                uiThread {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                    } else {
                        imageView.setImageResource(R.drawable.sport_1_football_100_w)
                    }
                }
            }
            PreviewFileType.DOCUMENT -> imageView.setImageResource(R.drawable.sport_1_football_100_w)
            PreviewFileType.OTHER -> imageView.setImageResource(R.drawable.sport_1_football_100_w)
        }
    }

    private fun composePreview(): Bitmap? {
        return try {
            BitmapFactory.Options()
                .apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                    // Subsamples each side by 16, so a 4000x3000 photo decodes to roughly 250x188
                    // pixels before cropping.
                    inSampleSize = 16
                }
                .let {
                    BitmapFactory.decodeFile(file.absolutePath, it)
                }
                .let {
                    crop(it)
                }
        } catch (e: Exception) {
            // Any exception, including one from a failed decode, is logged and becomes null, so
            // the placeholder is shown.
            Timber.e(e)
            null
        }
    }

    private fun crop(bitmap: Bitmap): Bitmap {
        var width = bitmap.width
        var x = 0
        var height = bitmap.height
        var y = 0
        val reqRatio = previewWidth.toDouble() / previewHeight
        val bitmapRatio = bitmap.width.toDouble() / bitmap.height.toDouble()
        if (reqRatio == bitmapRatio) {
            return bitmap
        }
        // Example: a 250x188 bitmap for a 100x100 preview has ratio 1.33, above 1.0, so width
        // becomes 188 and x becomes 31, keeping the central square. A taller bitmap trims rows
        // from the top and bottom instead.
        if (bitmapRatio > reqRatio) {
            width = (reqRatio * height).toInt()
            x = abs(width - bitmap.width) / 2
        } else {
            height = (width / reqRatio).toInt()
            y = abs(height - bitmap.height) / 2
        }
        return Bitmap.createBitmap(bitmap, x, y, width, height)
    }
}
