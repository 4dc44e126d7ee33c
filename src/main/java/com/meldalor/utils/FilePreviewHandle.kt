/*
 * Picks a preview image for a file and puts it in an ImageView. The type comes from the file
 * extension, and only image files are decoded, on a background thread at reduced size. The decoded
 * image is then center-cropped to the preview's aspect ratio and set on the UI thread. Other
 * types, and images that fail to decode, get the same placeholder drawable.
 */
package com.meldalor.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.meldalor.R
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber
import java.io.File

class FilePreviewHandle(val file: File, private val previewWidth: Int, private val previewHeight: Int) {
    enum class FileType { IMAGE, DOCUMENT, OTHER }

    fun getFileType(): FileType {
        // The extension is the text after the last dot, lowercased. A name with no dot, or whose
        // only dot is first (".gitignore"), yields an empty string and so falls to OTHER.
        val extension = file.name
                .let { name -> if(name.lastIndexOf('.') > 0) name.substring(name.lastIndexOf('.') + 1) else "" }
                .lowercase()

        when(extension) {
            "jpg", "jpeg", "gif", "png" -> return FileType.IMAGE
            "txt", "rtf", "log", "pdf", "doc", "docx" -> return FileType.DOCUMENT
            else -> return FileType.OTHER
        }
    }

    fun loadPreviewInto(imageView: ImageView) {
        when(getFileType()) {
            FileType.IMAGE -> doAsync {
                // Decoding runs on a background thread, and the view is only touched inside
                // uiThread.
                val preview = composePreview()

                //load after composing over
                uiThread {
                    if(preview == null) imageView.setImageResource(R.drawable.sport_1_football_100_w)
                    else imageView.setImageBitmap(preview)
                }
            }
            FileType.DOCUMENT -> imageView.setImageResource(R.drawable.sport_1_football_100_w)
            FileType.OTHER -> imageView.setImageResource(R.drawable.sport_1_football_100_w)
        }
    }

    private fun composePreview(): Bitmap? {
        try {
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
                // Decodes every 16th pixel in each dimension, so a 4000x3000 photo comes out at
                // about 250x188.
                inSampleSize = 16
            }
            // If decodeFile returns null, passing it to crop throws, the catch logs it and the
            // placeholder is shown.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)

            //cropping to fill preview window
            return crop(bitmap)
        } catch (e: Exception) { Timber.e(e); return null }
    }

    private fun crop(bitmap: Bitmap): Bitmap {
        val bmWidth = bitmap.width
        val bmHeight = bitmap.height

        val previewRatio = previewWidth.toDouble() / previewHeight.toDouble()

        val bitmapRatio = bmWidth.toDouble() / bmHeight.toDouble()

        //no cropping needed
        if(previewRatio == bitmapRatio)
            return bitmap
        else {
            var croppedWidth: Int
            var croppedHeight: Int
            val offsetX: Int
            val offsetY: Int

            // Example: for a 100x100 preview (ratio 1.0) and a 250x188 bitmap (ratio 1.33), the
            // cropped width is 188 and offsetX is 31, which keeps the middle 188x188 square.
            if(bitmapRatio > previewRatio) {
                //crop bitmap by width
                croppedHeight = bmHeight
                croppedWidth = (bmHeight * previewRatio).toInt()
                offsetY = 0
                offsetX = Math.abs(croppedWidth - bmWidth) / 2
            } else {
                //crop bitmap by height
                croppedWidth = bmWidth
                croppedHeight = (bmWidth / previewRatio).toInt()
                offsetX = 0
                offsetY = Math.abs(croppedHeight - bmHeight) / 2
            }

            return Bitmap.createBitmap(bitmap, offsetX, offsetY, croppedWidth, croppedHeight)
        }
    }
}
