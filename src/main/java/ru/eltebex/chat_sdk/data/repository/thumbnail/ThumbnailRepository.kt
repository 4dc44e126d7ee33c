package ru.eltebex.chat_sdk.data.repository.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import java.io.File
import javax.inject.Inject

class ThumbnailRepository @Inject constructor(
    private val appContext: Context
) : IThumbnailRepository {

    override fun createThumbnail(fileInfo: EltebexFileInfo): String? {
        if (!fileInfo.isImage) return null
        val resolver = appContext.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(fileInfo.uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = resolver.openInputStream(fileInfo.uri)
            ?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val directory = File(appContext.cacheDir, DIRECTORY).apply { mkdirs() }
        val file = File(directory, "${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return Uri.fromFile(file).toString()
    }

    private companion object {
        const val DIRECTORY = "eltebex_chat_thumbnails"
        const val THUMBNAIL_SIZE = 320
        const val QUALITY = 80
    }
}
